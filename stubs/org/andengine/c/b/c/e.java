// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.c;

/** ColorParticleModifier. */
public class e extends org.andengine.c.b.b.KeptValues {
	public e(float fromTime, float toTime, float fromRed, float fromGreen, float fromBlue, float toRed, float toGreen, float toBlue) {
		super(fromTime, toTime, fromRed, fromGreen, fromBlue, toRed, toGreen, toBlue);
	}
}
