// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** AlphaModifier. */
public class a extends n {
	public a(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void a(Object item, float value) {
		((org.andengine.c.a_2) item).f(value);
	}

	@Override
	protected void a(Object item, float percent, float value) {
		((org.andengine.c.a_2) item).f(value);
	}
}
