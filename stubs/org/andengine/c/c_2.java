// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c;

/** IEntity. */
public interface c_2 {
	int t();
	c_2 b(int index);
	int g();
	float i();
	float j();
	void b(float x);
	void c(float y);
	void onUpdate(float seconds);
}
