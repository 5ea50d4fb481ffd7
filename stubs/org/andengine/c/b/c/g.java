// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.c;

/** RotationParticleModifier. */
public class g extends org.andengine.c.b.b.KeptValues {
	public g(float fromTime, float toTime, float fromRotation, float toRotation) {
		super(fromTime, toTime, fromRotation, toRotation);
	}
}
