// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.a.b.a;

/** BlackPawnTextureAtlasBuilder. */
public class a {
	private final int sourceSpacing;
	private final int sourcePadding;
	private final int destinationPadding;

	public a(int sourceSpacing, int sourcePadding, int destinationPadding) {
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
		this.destinationPadding = destinationPadding;
	}
}
