/* Stand-in for the 2D engine's texture manager; nothing is drawn. */
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** Keeps the textures that are loaded. */
public class TextureManager {

	private final List<Object> loaded = new ArrayList<>();

	public void load(Object texture) {
		loaded.add(texture);
	}
}
