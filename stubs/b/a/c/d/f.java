/* Stand-in for the 2D engine's move modifier: it runs for real, frame by frame. */
package b.a.c.d;

import b.a.f.l.i.Ease;

/** Moves an entity from one point to another through an ease function. */
public class f extends d {

	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;
	private final Ease ease;

	public f(float duration, float fromX, float toX, float fromY, float toY,
			b.a.c.d.d.a_2 listener, Ease ease) {
		super(duration, listener);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.ease = ease;
	}

	@Override
	protected void apply(b.a.c.a_2 entity, float done) {
		float eased = ease.fraction(done);
		entity.c(fromX + (toX - fromX) * eased, fromY + (toY - fromY) * eased);
	}
}
