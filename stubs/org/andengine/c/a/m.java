// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** SequenceEntityModifier: its modifiers one after another. */
public class m extends BaseModifier {
	private final h[] modifiers;
	private int current;

	public m(h... modifiers) {
		super(0);
		this.modifiers = modifiers;
	}

	@Override
	protected float advance(float seconds, Object item) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].update(seconds - used, item);
			if (!modifiers[current].isFinished()) break;
			current++;
		}
		return used;
	}

	@Override
	protected boolean done() { return current >= modifiers.length; }

	@Override
	public void c() {
		super.c();
		current = 0;
		for (h modifier : modifiers) modifier.c();
	}
}
