/* Stand-in for the 2D engine's resolution policy; nothing is drawn. */
package b.a.b.d.i;

/** Keeps the scene at a fixed width and height. */
public class c {

	private final float width;
	private final float height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
