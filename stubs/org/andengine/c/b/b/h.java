// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** IParticleInitializer. */
public interface h {
	void a(org.andengine.c.b.d particle);
}
