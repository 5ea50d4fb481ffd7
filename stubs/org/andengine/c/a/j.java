// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** LoopEntityModifier: repeats its modifier forever. */
public class j extends BaseModifier {
	private final h modifier;

	public j(h modifier) {
		super(0);
		this.modifier = modifier;
	}

	@Override
	protected float advance(float seconds, Object item) {
		float used = 0;
		while (used < seconds) {
			float step = modifier.update(seconds - used, item);
			used += step;
			if (!modifier.isFinished()) break;
			modifier.c();
			if (step == 0) break;
		}
		return seconds;
	}

	@Override
	protected boolean done() { return false; }

	@Override
	public void c() {
		super.c();
		modifier.c();
	}
}
