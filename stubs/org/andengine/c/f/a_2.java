// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.f;

/** AnimatedSprite: a sprite the size of one tile. */
public class a_2 extends e {
	private long frameTime;

	public a_2(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e bufferManager) {
		super(x, y, region.getWidth() / region.getColumns(), region.getHeight() / region.getRows(), region, bufferManager);
	}

	public void a(long frameTime) { this.frameTime = frameTime; }
}
