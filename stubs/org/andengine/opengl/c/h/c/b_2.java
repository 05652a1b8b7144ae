/* Stand-in for the 2D engine's texture region factory: it reads the real image sizes; nothing is drawn. */
package org.andengine.opengl.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Places images from the assets in atlases. */
public final class b_2 {

	private static String basePath = "";

	private b_2() {
	}

	/** The folder under assets/ that later file names are read from. */
	public static void a(String basePath) {
		b_2.basePath = basePath;
	}

	/** Opens the asset and returns a region of the image's size at (x, y) in the atlas. */
	public static org.andengine.opengl.c.j.a_2 a(a_2 atlas, Context context, String file, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + file)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException ex) {
			throw new IllegalArgumentException("Cannot read asset " + basePath + file, ex);
		}
		if (bounds.outWidth <= 0 || x + bounds.outWidth > atlas.getWidth()
				|| y + bounds.outHeight > atlas.getHeight()) {
			throw new IllegalArgumentException(basePath + file + " does not fit its atlas");
		}
		return new org.andengine.opengl.c.j.a_2(bounds.outWidth, bounds.outHeight);
	}
}
