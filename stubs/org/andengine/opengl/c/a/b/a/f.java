// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.a.b.a;

/** TextureAtlasBuilderException. */
public class f extends Exception {
	public f(String message) {
		super(message);
	}
}
