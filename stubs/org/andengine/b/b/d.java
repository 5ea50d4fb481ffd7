// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b.b;

/** IUpdateHandler. */
public interface d {
	void a();
	void a_(float seconds);
}
