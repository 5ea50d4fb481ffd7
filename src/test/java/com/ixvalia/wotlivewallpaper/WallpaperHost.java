package com.ixvalia.wotlivewallpaper;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

/**
 * Does what Android's wallpaper manager does with the wallpaper, in its order: create the service,
 * onCreateEngine, onCreate, the surface, then visible and onVisibilityChanged(true).
 */
class WallpaperHost {
	final LiveWallpaperExtensionService service = Robolectric.setupService(LiveWallpaperExtensionService.class);
	final WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
	final ShadowWallpaperEngine manager = Shadow.extract(engine);

	/** With runLoop false, isVisible stays false, so RenderLoop ends at once and the caller steps the frames. */
	WallpaperHost(boolean runLoop) {
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		show(runLoop);
	}

	void show(boolean runLoop) {
		manager.visible = runLoop;
		engine.onVisibilityChanged(true);
	}

	void hide() {
		manager.visible = false;
		engine.onVisibilityChanged(false);
	}

	/** The engine's updates for the given seconds, in frames of a thirtieth of a second. */
	void frames(float seconds) {
		for (float spent = 0; spent < seconds; spent += 1 / 30f) {
			service.l().onUpdate(1 / 30f);
		}
	}

	/** A touch at the given time in ms reaches the engine only when it asked for touches. */
	void touch(int action, float x, long time) {
		if (manager.touchEventsEnabled) {
			engine.onTouchEvent(MotionEvent.obtain(0, time, action, x, 100, 0));
		}
	}

	/** A finger put down at fromX, moved to toX in ten steps over the given ms, and lifted. */
	void drag(float fromX, float toX, long millis) {
		long start = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, fromX, start);
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, start + millis * step / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, start + millis);
	}
}
