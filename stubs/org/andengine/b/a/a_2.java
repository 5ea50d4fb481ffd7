// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.b.a;

/** Camera. */
public class a_2 {
	private float x;
	private float y;
	private float width;
	private float height;

	public a_2(float x, float y, float width, float height) {
		a(x, y, width, height);
	}

	public void a(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }
	public float getHeight() { return height; }
}
