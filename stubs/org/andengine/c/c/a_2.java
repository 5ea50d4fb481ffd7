// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.c;

/** Rectangle. */
public class a_2 extends org.andengine.c.a_2 {
	private float red = 1;
	private float green = 1;
	private float blue = 1;

	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height);
	}

	public void a(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		f(alpha);
	}
}
