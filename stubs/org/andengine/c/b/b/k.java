// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** VelocityParticleInitializer. */
public class k extends org.andengine.c.b.b.KeptValues {
	public k(float minX, float maxX, float minY, float maxY) {
		super(minX, maxX, minY, maxY);
	}
}
