// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.a;

/** RectangleParticleEmitter. */
public class f extends BaseEmitter {
	private final float width;
	private final float height;

	public f(float centerX, float centerY, float width, float height) {
		super(centerX, centerY);
		this.width = width;
		this.height = height;
	}
}
