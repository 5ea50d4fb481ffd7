// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.ui;

/** OnPopulateSceneCallback. */
public interface d {
	void a();
}
