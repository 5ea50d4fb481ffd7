// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** ScaleParticleInitializer. */
public class j extends org.andengine.c.b.b.KeptValues {
	public j(float scale) {
		super(scale);
	}
	public j(float minScale, float maxScale) {
		super(minScale, maxScale);
	}
}
