// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** DelayModifier: only waits. */
public class b extends BaseModifier {
	public b(float duration) {
		super(duration);
	}
}
