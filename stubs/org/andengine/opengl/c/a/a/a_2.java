// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.a.a;

/** BitmapTextureAtlas. */
public class a_2 {
	private final int width;
	private final int height;
	private boolean loaded;

	public a_2(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	/** Loads the atlas. */
	public void f() { loaded = true; }
}
