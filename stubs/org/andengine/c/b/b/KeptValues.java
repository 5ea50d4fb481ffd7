// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.b;

/** The stand-in's own initializers and particle modifiers keep their values and do nothing. */
public class KeptValues implements h {
	protected final float[] values;

	public KeptValues(float... values) {
		this.values = values;
	}

	public void a(org.andengine.c.b.d particle) {
	}
}
