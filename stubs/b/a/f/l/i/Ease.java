/* Stand-in for the 2D engine's ease function type. */
package b.a.f.l.i;

public interface Ease {

	/** The share of the movement made when the given share of the run's time is done. */
	float fraction(float done);
}
