// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.c;

/** ScaleParticleModifier. */
public class h extends org.andengine.c.b.b.KeptValues {
	public h(float fromTime, float toTime, float fromScale, float toScale) {
		super(fromTime, toTime, fromScale, toScale);
	}
}
