/* Stand-in for the 2D engine's scale modifier: it runs for real, frame by frame. */
package b.a.c.d;

/** Scales an entity evenly from one value to another. */
public class g extends d {

	private final float from;
	private final float to;

	public g(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(b.a.c.a_2 entity, float done) {
		entity.e(from + (to - from) * done);
	}
}
