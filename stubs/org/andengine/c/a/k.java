// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** ParallelEntityModifier: its modifiers together; it finishes when all have. */
public class k extends BaseModifier {
	private final h[] modifiers;

	public k(h... modifiers) {
		super(0);
		this.modifiers = modifiers;
	}

	@Override
	protected float advance(float seconds, Object item) {
		float used = 0;
		for (h modifier : modifiers) used = Math.max(used, modifier.update(seconds, item));
		return used;
	}

	@Override
	protected boolean done() {
		for (h modifier : modifiers) if (!modifier.isFinished()) return false;
		return true;
	}

	@Override
	public void c() {
		super.c();
		for (h modifier : modifiers) modifier.c();
	}
}
