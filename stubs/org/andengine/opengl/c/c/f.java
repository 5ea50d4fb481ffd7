// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.c;

/** TiledTextureRegion: an image of columns by rows tiles. */
public class f extends b {
	private final int columns;
	private final int rows;

	public f(float width, float height, int columns, int rows) {
		super(width, height);
		this.columns = columns;
		this.rows = rows;
	}

	public int getColumns() { return columns; }
	public int getRows() { return rows; }
}
