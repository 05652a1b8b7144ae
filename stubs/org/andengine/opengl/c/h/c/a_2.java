/* Stand-in for the 2D engine's texture atlas; nothing is drawn. */
package org.andengine.opengl.c.h.c;

import org.andengine.opengl.c.TextureManager;

/** A texture of a fixed size that images are placed in. */
public class a_2 {

	private final TextureManager textureManager;
	private final int width;
	private final int height;
	private final org.andengine.opengl.c.f options;

	public a_2(TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.options = options;
	}

	/** Reserves an empty area. Nothing is drawn, so it needs no pixels. */
	public void a(int x, int y, int width, int height) {
	}

	/** Loads the atlas through its texture manager. */
	public void e() {
		textureManager.load(this);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
