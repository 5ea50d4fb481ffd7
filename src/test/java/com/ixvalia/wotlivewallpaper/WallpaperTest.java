/*
 * Robolectric tests of the scene cycle: one layer per enabled scene, timed switching with its
 * effects, wrapping, a single scene, and the particle initializers. start saves the settings
 * through the store, clears the singleton so that the service loads them afresh as in a new
 * process, builds a host whose loop does not run, and steps a tenth of a second, so that time
 * passes only through frames(). layer, shown, groupSpawns and field read the service's state for
 * the assertions.
 */
package com.ixvalia.wotlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.c.a_2;
import org.andengine.c.b.e;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperTest {

	/** Stores the settings as the settings screen does; the wallpaper then starts in a new process. */
	static WallpaperHost start(int switchTime, boolean... scenes) {
		// The first reset drops any store left from an earlier test; the second, after saving,
		// makes the service read the preferences just written.
		ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
		SettingsStore.getInstance().loadSettings(RuntimeEnvironment.getApplication());
		SettingsStore.getInstance().setBackChangeTime(switchTime);
		// The lightning interval is fixed at 5 s so that the lightning timing asserted below
		// holds.
		SettingsStore.getInstance().setLightningTime(5);
		SettingsStore.getInstance().setScenesEnabled(scenes[0], scenes[1], scenes[2], scenes[3]);
		ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
		WallpaperHost host = new WallpaperHost(false);
		// About three updates of 1/30 s, enough to build the layers before the assertions.
		host.frames(0.1f);
		return host;
	}

	static a_2 layer(WallpaperHost host, int index) {
		return (a_2) host.service.layers.get(index);
	}

	static boolean shown(a_2 entity) {
		// Both r() and the scale must be positive; either at zero counts as hidden.
		return entity.r() > 0 && entity.getScale() > 0;
	}

	/** Whether every particle system of the layer's group spawns. */
	static boolean groupSpawns(WallpaperHost host, int index) {
		a_2 group = (a_2) host.service.sceneEntities.get(index);
		// A group with no children counts as not spawning.
		boolean spawns = group.t() > 0;
		for (int i = 0; i < group.t(); i++) spawns &= ((e) group.b(i)).isSpawning();
		return spawns;
	}

	static e field(WallpaperHost host, String name) {
		return ReflectionHelpers.getField(host.service, name);
	}

	@Test
	public void buildsOneLayerPerStoredSceneShowingOnlyTheCurrent() {
		WallpaperHost host = start(45, true, true, true, true);

		assertEquals(4, host.service.layers.size());
		// Layers come in tag order 0, 2, 1, 3, not in scene order, and only index 0 is shown and
		// spawning at start.
		int[] tags = {0, 2, 1, 3};
		for (int i = 0; i < 4; i++) {
			assertEquals(tags[i], layer(host, i).g());
			assertEquals(i == 0, shown(layer(host, i)));
			assertEquals(i == 0, groupSpawns(host, i));
		}
		host.frames(1);
		e sparks = (e) ((a_2) host.service.sceneEntities.get(0)).b(0);
		assertTrue(sparks.getParticleCount() > 0);
	}

	@Test
	public void afterTheSwitchTimeTheNextLayerAndItsEffectComeIn() {
		WallpaperHost host = start(10, true, true, true, true);
		e aurora = host.service.auroraSystem;
		a_2 lightning = ReflectionHelpers.getField(host.service, "lightningSprite");
		a_2 cloud = ReflectionHelpers.getField(host.service, "cloudLayer");

		// With a 10 s switch time, index 1 is current by 10.5 s and the aurora spawns at once, but
		// the layer is only fully shown 1.5 s later, when layer 0 is hidden.
		host.frames(10.5f);
		assertEquals(1, host.service.currentLayerIndex);
		assertTrue(aurora.isSpawning());
		host.frames(1.5f);
		assertTrue(shown(layer(host, 1)));
		assertFalse(shown(layer(host, 0)));
		assertTrue(groupSpawns(host, 1));
		assertFalse(groupSpawns(host, 0));

		// At about 21 s index 2 takes over: the aurora stops, the rain splash starts, and
		// lightning stays at zero until about 4.2 s later, under the 5 s interval set in start.
		host.frames(9);
		assertEquals(2, host.service.currentLayerIndex);
		assertFalse(aurora.isSpawning());
		assertTrue(host.service.rainSplashSystem.isSpawning());
		assertEquals(0, lightning.r(), 0);
		host.frames(4.2f);
		assertTrue(lightning.r() > 0);
		assertTrue(cloud.r() > 0);

		// At about 26 s index 3 brings both smoke systems, and the lightning value stays fixed for
		// the next 6 s.
		host.frames(5);
		assertEquals(3, host.service.currentLayerIndex);
		assertFalse(host.service.rainSplashSystem.isSpawning());
		assertTrue(host.service.smokeLeftSprite.isSpawning() && host.service.smokeRightSprite.isSpawning());
		float flash = lightning.r();
		host.frames(6);
		assertEquals(flash, lightning.r(), 0);
	}

	@Test
	public void withOneSceneItNeverSwitches() {
		WallpaperHost host = start(10, false, false, true, false);

		// With a single scene, 25 s (more than two switch times) pass with no switch.
		host.frames(25);
		assertEquals(1, host.service.layers.size());
		assertEquals(0, host.service.currentLayerIndex);
		assertTrue(shown(layer(host, 0)));
		assertTrue(host.service.rainSplashSystem.isSpawning());
	}

	@Test
	public void theLastLayerWrapsToTheFirst() {
		// Scenes 2 and 4 give two layers: index 1 brings the smoke at about 11 s, and 10 s later
		// index 0 returns with the aurora.
		WallpaperHost host = start(10, false, true, false, true);

		host.frames(11);
		assertEquals(1, host.service.currentLayerIndex);
		assertFalse(host.service.auroraSystem.isSpawning());
		assertTrue(host.service.smokeLeftSprite.isSpawning());
		host.frames(10);
		assertEquals(0, host.service.currentLayerIndex);
		assertTrue(shown(layer(host, 0)));
		assertFalse(shown(layer(host, 1)));
		assertTrue(host.service.auroraSystem.isSpawning());
		assertFalse(host.service.smokeLeftSprite.isSpawning());
	}

	@Test
	public void particlesRunTheProjectsInitializersAndTheirSineWavesMoveThem() {
		WallpaperHost host = start(10, false, true, false, false);
		host.frames(2);
		e aurora = host.service.auroraSystem;
		// The emitter is read by reflection, and some particle's a().j() must differ from its
		// centre Y, showing that the particles have moved away from it.
		float emitterY = ((org.andengine.c.b.a.d) ReflectionHelpers.getField(aurora, "emitter")).getCenterY();
		boolean moved = false;
		for (int i = 0; i < aurora.getParticleCount(); i++) moved |= aurora.getParticle(i).a().j() != emitterY;
		assertTrue(moved);

		// Each start call resets the store and builds a new host, so each scene is checked alone.
		host = start(10, false, false, false, true);
		host.frames(2);
		e stars = (e) ((a_2) host.service.sceneEntities.get(0)).b(0);
		float emitterX = ((org.andengine.c.b.a.f) ReflectionHelpers.getField(stars, "emitter")).getCenterX();
		moved = false;
		for (int i = 0; i < stars.getParticleCount(); i++) moved |= stars.getParticle(i).a().i() != emitterX;
		assertTrue(moved);

		host = start(10, false, false, true, false);
		host.frames(0.5f);
		assertTrue(host.service.rainSplashSystem.getParticleCount() > 0);
		// The splash particle's a() must be an org.andengine.c.f.a_2.
		assertTrue(host.service.rainSplashSystem.getParticle(0).a() instanceof org.andengine.c.f.a_2);
	}
}
