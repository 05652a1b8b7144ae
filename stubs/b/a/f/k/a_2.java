/* Stand-in for the 2D engine's math helpers. */
package b.a.f.k;

public final class a_2 {

	private a_2() {
	}

	/** The angle of the point (x, y) in radians. */
	public static float a(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float a(float radians) {
		return (float) Math.toDegrees(radians);
	}
}
