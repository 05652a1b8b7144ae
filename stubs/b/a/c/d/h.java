/* Stand-in for the 2D engine's sequence modifier: it runs for real, frame by frame. */
package b.a.c.d;

/** Runs its modifiers one after another. */
public class h extends d {

	private final d[] modifiers;
	private int current;

	public h(d... modifiers) {
		super(0, null);
		this.modifiers = modifiers;
	}

	@Override
	protected void b(float secondsElapsed, Object item) {
		modifiers[current].update(secondsElapsed, item);
		if (modifiers[current].finished()) {
			current++;
		}
	}

	@Override
	public boolean finished() {
		return current == modifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (d modifier : modifiers) {
			modifier.reset();
		}
	}
}
