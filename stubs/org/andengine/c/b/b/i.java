// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** RotationParticleInitializer. */
public class i extends org.andengine.c.b.b.KeptValues {
	public i(float rotation) {
		super(rotation);
	}
	public i(float minRotation, float maxRotation) {
		super(minRotation, maxRotation);
	}
}
