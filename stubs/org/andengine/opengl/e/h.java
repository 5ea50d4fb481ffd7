// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.e;

/** IRendererListener. */
public interface h {
}
