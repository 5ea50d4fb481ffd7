// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** FadeOutModifier: alpha from 1 to 0. */
public class g extends a {
	public g(float duration) {
		super(duration, 1, 0);
	}
}
