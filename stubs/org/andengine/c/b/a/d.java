// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.a;

/** CircleParticleEmitter. */
public class d extends BaseEmitter {
	private final float radiusX;
	private final float radiusY;

	public d(float centerX, float centerY, float radius) {
		this(centerX, centerY, radius, radius);
	}

	public d(float centerX, float centerY, float radiusX, float radiusY) {
		super(centerX, centerY);
		this.radiusX = radiusX;
		this.radiusY = radiusY;
	}
}
