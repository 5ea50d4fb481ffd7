// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** IEntityModifier. */
public interface h {
	/** Runs the modifier on its item for up to the given seconds; answers the seconds it used. */
	float update(float seconds, Object item);
	boolean isFinished();
	void c();
}
