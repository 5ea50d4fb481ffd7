// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.ui;

/** OnCreateResourcesCallback. */
public interface b {
	void a();
}
