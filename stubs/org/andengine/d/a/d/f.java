// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.d.a.d;

/** A Runnable with a flag that d() sets and b() reads. */
public abstract class f implements Runnable {
	private boolean flag;

	public boolean b() { return flag; }
	public void d() { flag = true; }
}
