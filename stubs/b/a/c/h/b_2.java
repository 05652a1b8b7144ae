/* Stand-in for the 2D engine's update handler. */
package b.a.c.h;

/** Called once a frame with the seconds since the last one. */
public interface b_2 {
	void a(float secondsElapsed);
}
