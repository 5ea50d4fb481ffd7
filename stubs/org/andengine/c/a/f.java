// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.a;

/** FadeInModifier: alpha from 0 to 1. */
public class f extends a {
	public f(float duration) {
		super(duration, 0, 1);
	}
}
