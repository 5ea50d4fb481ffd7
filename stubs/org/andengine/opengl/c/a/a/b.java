// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Region factory: a region has the size of its image, read from the assets. */
public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static org.andengine.opengl.c.c.b a(c atlas, Context context, String name) {
		BitmapFactory.Options size = readSize(context, name);
		return new org.andengine.opengl.c.c.b(size.outWidth, size.outHeight);
	}

	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String name, int x, int y, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, name);
		return new org.andengine.opengl.c.c.f(size.outWidth, size.outHeight, columns, rows);
	}

	private static BitmapFactory.Options readSize(Context context, String name) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + name)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset " + basePath + name, e);
		}
		return options;
	}
}
