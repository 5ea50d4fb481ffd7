// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.c;

/** AlphaParticleModifier. */
public class a extends org.andengine.c.b.b.KeptValues {
	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		super(fromTime, toTime, fromAlpha, toAlpha);
	}
}
