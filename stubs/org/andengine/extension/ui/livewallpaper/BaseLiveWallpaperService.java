// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

/** BaseLiveWallpaperService: makes the Engine when created, and the game when its GL engine's surface first comes. */
public abstract class BaseLiveWallpaperService extends WallpaperService implements org.andengine.opengl.e.h {
	public org.andengine.b.Engine b_3;

	@Override
	public void onCreate() {
		super.onCreate();
		b_3 = new org.andengine.b.Engine(a());
	}

	/** Engine options. */
	public abstract org.andengine.b.c.c a();

	/** Create resources. */
	public abstract void a(org.andengine.ui.b callback);

	/** Create scene. */
	public abstract void a(org.andengine.ui.c callback);

	/** Populate scene. */
	public abstract void a(org.andengine.c.d.e scene, org.andengine.ui.d callback);

	public org.andengine.opengl.d.e m() { return b_3.getVertexBufferObjectManager(); }
	public org.andengine.opengl.c.TextureManager n() { return b_3.getTextureManager(); }
	public org.andengine.b.Engine l() { return b_3; }

	public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
	}

	/** Resources, then scene, then populate, each begun by the previous one's callback. */
	void createGame() {
		a(() -> a(scene -> {
			b_3.setScene(scene);
			a(scene, () -> { });
		}));
	}
}
