/* Stand-in for the 2D engine's camera; nothing is drawn. */
package b.a.b.b;

/** The visible part of the scene. */
public class a_2 {

	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private boolean flag;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a(boolean flag) {
		this.flag = flag;
	}

	/** What a(boolean) set last. */
	public boolean l() {
		return flag;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
