// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** SingleValueSpan: a value that runs from one number to another over the duration. */
public abstract class n extends BaseModifier {
	private final float from;
	private final float to;

	public n(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void a(Object item) {
		a(item, from);
	}

	@Override
	protected void progress(Object item, float percent) {
		a(item, percent, from + (to - from) * percent);
	}

	protected abstract void a(Object item, float value);

	protected abstract void a(Object item, float percent, float value);
}
