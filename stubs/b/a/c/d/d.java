/* Stand-in for the 2D engine's entity modifier: it runs for real, frame by frame. */
package b.a.c.d;

/**
 * Changes an entity over a run of the given seconds. Its listener hears when the run starts and
 * when it ends.
 */
public abstract class d implements b.a.f.l.e {

	/** Told when a run ends (a) and when it starts (b). */
	public interface a_2 {
		void a(b.a.f.l.e modifier, Object item);

		void b(b.a.f.l.e modifier, Object item);
	}

	private final float duration;
	private final a_2 listener;
	private float elapsed;
	private boolean started;

	protected d(float duration, a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** One frame of the run. */
	public void update(float secondsElapsed, Object item) {
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b(this, item);
			}
		}
		b(secondsElapsed, item);
		if (finished() && listener != null) {
			listener.a(this, item);
		}
	}

	/** Advances the run and applies the share of it that is done. */
	protected void b(float secondsElapsed, Object item) {
		elapsed = Math.min(duration, elapsed + secondsElapsed);
		apply((b.a.c.a_2) item, elapsed / duration);
	}

	/** Sets the entity's state for the share of the run that is done, 0 to 1. */
	protected void apply(b.a.c.a_2 entity, float done) {
	}

	public boolean finished() {
		return elapsed >= duration;
	}

	/** Makes the modifier ready to run again from the start. */
	public void reset() {
		elapsed = 0;
		started = false;
	}
}
