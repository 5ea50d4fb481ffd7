// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** BaseWallpaperGLEngine: creates the game on the first surface, and runs frames. */
public class d extends WallpaperService.Engine {
	private final BaseLiveWallpaperService service;
	private int renderMode;
	private boolean gameCreated;
	private long lastFrameNanos;

	public d(BaseLiveWallpaperService service, org.andengine.opengl.e.h rendererListener) {
		service.super();
		this.service = service;
	}

	public void a(int renderMode) { this.renderMode = renderMode; }

	/** One frame: the Engine's update by the seconds since the last frame. */
	public synchronized void runFrame() {
		long now = System.nanoTime();
		float seconds = lastFrameNanos == 0 ? 0 : (now - lastFrameNanos) / 1e9f;
		lastFrameNanos = now;
		service.l().onUpdate(seconds);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		if (!gameCreated) {
			gameCreated = true;
			service.createGame();
		}
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
		service.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
	}
}
