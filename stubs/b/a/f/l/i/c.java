/* Stand-in for one of the 2D engine's ease functions. */
package b.a.f.l.i;

/** Starts slowly and speeds up. */
public class c implements Ease {

	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float fraction(float done) {
		return done * done;
	}
}
