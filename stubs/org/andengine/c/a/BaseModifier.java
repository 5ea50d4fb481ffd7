// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** The part every modifier shares: its duration, the time spent, and the started and finished hooks. */
public abstract class BaseModifier implements h {
	private final float duration;
	private float elapsed;
	private boolean started;
	private boolean finished;

	protected BaseModifier(float duration) {
		this.duration = duration;
	}

	public boolean isFinished() { return finished; }

	/** Resets the modifier to start again. */
	public void c() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	public float update(float seconds, Object item) {
		if (finished) return 0;
		if (!started) {
			started = true;
			a(item);
		}
		float used = advance(seconds, item);
		if (done()) {
			finished = true;
			b(item);
		}
		return used;
	}

	/** Spends what is left of the duration, at most the given seconds. */
	protected float advance(float seconds, Object item) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		progress(item, duration == 0 ? 1 : elapsed / duration);
		return used;
	}

	protected boolean done() { return elapsed >= duration; }

	protected void progress(Object item, float percent) {}

	/** Called when the modifier starts on an item. */
	protected void a(Object item) {}

	/** Called when the modifier finishes on an item. */
	protected void b(Object item) {}
}
