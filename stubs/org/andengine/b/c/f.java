// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b.c;

/** ScreenOrientation. */
public enum f {
	PORTRAIT_FIXED
}
