// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.f;

/** Sprite: an entity with a texture region. */
public class e extends org.andengine.c.a_2 {
	private final org.andengine.opengl.c.c.b region;

	public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height);
		this.region = region;
	}

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e bufferManager) {
		this(x, y, region.getWidth(), region.getHeight(), region, bufferManager);
	}
}
