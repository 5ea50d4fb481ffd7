// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** AlphaParticleInitializer. */
public class b extends org.andengine.c.b.b.KeptValues {
	public b(float alpha) {
		super(alpha);
	}
}
