// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c;

/** TextureManager. */
public class TextureManager {
}
