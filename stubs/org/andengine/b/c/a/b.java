// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b.c.a;

/** Resolution policy. */
public class b {
	private final float width;
	private final float height;

	public b(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
