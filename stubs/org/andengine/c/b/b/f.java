// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** ColorParticleInitializer. */
public class f extends org.andengine.c.b.b.KeptValues {
	public f(float red, float green, float blue) {
		super(red, green, blue);
	}
}
