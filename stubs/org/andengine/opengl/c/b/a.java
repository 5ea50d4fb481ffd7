// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.b;

/** Bitmap texture format. */
public enum a {
	RGBA_4444,
	RGB_565
}
