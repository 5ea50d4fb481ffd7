// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.ui;

/** OnCreateSceneCallback. */
public interface c {
	void a(org.andengine.c.d.e scene);
}
