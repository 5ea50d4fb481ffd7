// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c;

/** TextureOptions. */
public class f {
	public static final f a = new f();
	public static final f f = new f();
}
