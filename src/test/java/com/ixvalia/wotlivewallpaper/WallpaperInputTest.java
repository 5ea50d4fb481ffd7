/*
 * Robolectric tests of how the wallpaper answers input and its lifecycle: launcher offsets, touch
 * drags reported through PageScroller, hiding and showing, and rotation. Each test starts a host
 * through WallpaperTest.start with all four scenes, then steps frames by hand. backgroundX and
 * sceneX read the first and second children of the main scene, and drag also idles the main looper
 * so that scrolling posted to it can finish.
 */
package com.ixvalia.wotlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.b.a.a_2;
import org.andengine.c.b.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperInputTest {

	private static float backgroundX(WallpaperHost host) {
		return host.service.mainScene.b(0).i();
	}

	private static float sceneX(WallpaperHost host) {
		return host.service.mainScene.b(1).i();
	}

	/** The positions that PageScroller hands its listeners, while the main looper runs its scrolling. */
	private static List<Float> drag(WallpaperHost host, float fromX, float toX, long millis) {
		List<Float> positions = new ArrayList<>();
		// The listener is added before the drag so that every position the scroller reports is
		// collected.
		host.service.pageScroller.addListener(positions::add);
		host.drag(fromX, toX, millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return positions;
	}

	private static float last(List<Float> positions) {
		return positions.get(positions.size() - 1);
	}

	private static boolean paused(e system) {
		// A system counts as paused only when it neither spawns nor takes updates.
		return !system.isSpawning() && system.isIgnoreUpdate();
	}

	@Test
	public void homeScreenOffsetsMoveBackgroundAndSceneAndLockOutTouchScrolling() {
		WallpaperHost host = WallpaperTest.start(45, true, true, true, true);
		int width = host.service.getResources().getDisplayMetrics().widthPixels;
		// The height as a fraction of 1080 px, the factor that scales the scene's extra movement.
		float scale = host.service.getResources().getDisplayMetrics().heightPixels / 1080f;
		host.frames(3);
		float background = backgroundX(host);
		float scene = sceneX(host);

		host.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		host.frames(0.02f);
		// One frame (0.02 s runs a single 1/30 s update) covers 30% of the background's move of
		// 0.25 widths; after 3 s it has covered all of it, and the scene has moved 1 + 0.4 × scale
		// times as far.
		assertEquals(0.3f * 0.25f * width, backgroundX(host) - background, 0.5f);
		host.frames(3);
		assertEquals(0.25f * width, backgroundX(host) - background, 0.5f);
		assertEquals((1 + 0.4f * scale) * 0.25f * width, sceneX(host) - scene, 0.5f);

		scene = sceneX(host);
		// Once the launcher has sent offsets, a drag of half a screen leaves the scene within 0.01
		// of where it was.
		drag(host, width * 0.75f, width * 0.25f, 100);
		host.frames(3);
		assertEquals(scene, sceneX(host), 0.01f);
	}

	@Test
	public void aDragAndFlingScrollsThePagesAndTheSceneFollows() {
		WallpaperHost host = WallpaperTest.start(45, true, true, true, true);
		int width = host.service.getResources().getDisplayMetrics().widthPixels;
		host.frames(3);
		float scene = sceneX(host);

		// Dragging half a width leftwards in 100 ms carries the scroller to at least 0.6, and the
		// scene then moves left by more than a tenth of the width.
		assertTrue(last(drag(host, width * 0.75f, width * 0.25f, 100)) >= 0.6f);
		host.frames(3);
		assertTrue(sceneX(host) < scene - 0.1f * width);
	}

	@Test
	public void aDragPastTheOuterPagesSnapsBack() {
		WallpaperHost host = WallpaperTest.start(45, true, true, true, true);
		int width = host.service.getResources().getDisplayMetrics().widthPixels;

		// Slow drags far beyond either edge settle at 0.9 on the right and 0.1 on the left.
		assertEquals(0.9f, last(drag(host, width, -1.5f * width, 3000)), 0.001f);
		assertEquals(0.1f, last(drag(host, 0, 5f * width, 3000)), 0.001f);
	}

	@Test
	public void hidingPausesTheEffectsAndShowingResumesOrRebuildsFromTheSettings() throws Exception {
		WallpaperHost host = WallpaperTest.start(45, true, true, true, true);
		Thread.sleep(1000);
		host.hide();
		// The system checked is child 0 of the current layer's group, index 0 at start.
		e currentSystem = (e) ((org.andengine.c.a_2) host.service.sceneEntities.get(0)).b(0);
		assertTrue(paused(currentSystem));
		assertTrue(paused(host.service.auroraSystem) && paused(host.service.rainSplashSystem));
		assertTrue(paused(host.service.smokeLeftSprite) && paused(host.service.smokeRightSprite));

		host.show(false);
		// A tenth of a second of frames does not resume it; the loop below waits up to 30 × 100 ms
		// of real time, and the rain splash stays paused because its layer is not current.
		host.frames(0.1f);
		assertTrue(paused(currentSystem));
		for (int wait = 0; wait < 30 && paused(currentSystem); wait++) Thread.sleep(100);
		assertFalse(paused(currentSystem));
		assertTrue(paused(host.service.rainSplashSystem));

		host.hide();
		// Scenes changed while hidden: showing again rebuilds two layers, back at index 0, with
		// the aurora spawning for scene 2.
		SettingsStore.getInstance().setScenesEnabled(false, true, false, true);
		host.show(false);
		host.frames(0.1f);
		assertEquals(2, host.service.layers.size());
		assertEquals(0, host.service.currentLayerIndex);
		assertTrue(host.service.auroraSystem.isSpawning());
	}

	@Test
	public void rotationRebuildsTheSceneForTheSwappedSize() {
		WallpaperHost host = WallpaperTest.start(45, true, true, true, true);
		int width = host.service.getResources().getDisplayMetrics().widthPixels;
		int height = host.service.getResources().getDisplayMetrics().heightPixels;
		Object layers = host.service.layers;

		// The land qualifier swaps the sides: the camera's width becomes the old height, the
		// layers are built anew, the background sits at half the new width, and the second child's
		// value becomes 1920 scaled by the new height over 1080.
		RuntimeEnvironment.setQualifiers("+land");
		host.service.onConfigurationChanged(host.service.getResources().getConfiguration());
		host.frames(0.1f);

		a_2 camera = host.service.l().getEngineOptions().getCamera();
		assertEquals(height, camera.getWidth(), 0);
		assertEquals(width, camera.getHeight(), 0);
		assertNotSame(layers, host.service.layers);
		assertEquals(height / 2, backgroundX(host), 0);
		assertEquals(1920f * width / 1080f, ((org.andengine.c.a_2) host.service.mainScene.b(1)).k(), 0.01f);
	}
}
