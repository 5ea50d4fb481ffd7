// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.b.a;

/** The part the emitters share: their centre. */
public abstract class BaseEmitter {
	private float centerX;
	private final float centerY;

	protected BaseEmitter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void d(float centerX) { this.centerX = centerX; }
	public float getCenterX() { return centerX; }
	public float getCenterY() { return centerY; }
}
