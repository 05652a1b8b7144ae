/* Stand-in for the 2D engine's texture region; nothing is drawn. */
package org.andengine.opengl.c.j;

/** A part of an atlas that holds one image. */
public class a_2 {

	private final float width;
	private final float height;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float g() {
		return width;
	}

	public float a() {
		return height;
	}
}
