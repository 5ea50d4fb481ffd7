// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.a.a;

/** BuildableBitmapTextureAtlas. */
public class c {
	private final int width;
	private final int height;
	private boolean built;
	private boolean loaded;

	public c(org.andengine.opengl.c.TextureManager textureManager, int width, int height) {
		this(textureManager, width, height, org.andengine.opengl.c.b.a.RGBA_4444, org.andengine.opengl.c.f.a);
	}

	public c(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this(textureManager, width, height, org.andengine.opengl.c.b.a.RGBA_4444, options);
	}

	public c(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.b.a format) {
		this(textureManager, width, height, format, org.andengine.opengl.c.f.a);
	}

	public c(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.b.a format,
			org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	/** Builds the atlas. */
	public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
		// Only sets a flag: nothing is packed and the exception is never thrown, unlike AndEngine,
		// which throws it when the sources do not fit.
		built = true;
	}

	/** Loads the atlas. */
	public void f() { loaded = true; }
}
