/* Stand-in for one of the 2D engine's ease functions. */
package b.a.f.l.i;

/** Moves evenly: the share of the movement is the share of the time. */
public class b_2 implements Ease {

	private static final b_2 INSTANCE = new b_2();

	public static b_2 a() {
		return INSTANCE;
	}

	@Override
	public float fraction(float done) {
		return done;
	}
}
