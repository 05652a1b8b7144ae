/* Stand-in for the 2D engine's sprite; nothing is drawn. */
package b.a.c.g;

import org.andengine.opengl.d.BufferManager;

/** An entity that shows a texture region. */
public class a_2 extends b.a.c.a_2 {

	/** Floats per vertex in a sprite buffer: x, y, colour, u and v. */
	public static final int S = 5;

	private final org.andengine.opengl.c.j.a_2 region;

	public a_2(float x, float y, org.andengine.opengl.c.j.a_2 region, BufferManager bufferManager) {
		super(x, y);
		this.region = region;
	}

	public a_2(float x, float y, org.andengine.opengl.c.j.a_2 region, b.a.c.g.b.c sharedBuffer) {
		super(x, y);
		this.region = region;
	}
}
