/* Stand-in for the 2D engine's alpha modifier: it runs for real, frame by frame. */
package b.a.c.d;

/** Fades an entity from one alpha to another. */
public class a_2 extends d {

	private final float from;
	private final float to;

	public a_2(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(b.a.c.a_2 entity, float done) {
		entity.setAlpha(from + (to - from) * done);
	}
}
