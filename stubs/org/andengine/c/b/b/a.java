// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** AccelerationParticleInitializer. */
public class a extends org.andengine.c.b.b.KeptValues {
	public a(float minX, float maxX, float minY, float maxY) {
		super(minX, maxX, minY, maxY);
	}
}
