/* Stand-in for the 2D engine's loop modifier: it runs for real, frame by frame. */
package b.a.c.d;

/** Restarts its modifier each time it ends, for ever. */
public class e extends d {

	private final d modifier;

	public e(d modifier) {
		super(0, null);
		this.modifier = modifier;
	}

	@Override
	protected void b(float secondsElapsed, Object item) {
		modifier.update(secondsElapsed, item);
		if (modifier.finished()) {
			modifier.reset();
		}
	}

	@Override
	public boolean finished() {
		return false;
	}
}
