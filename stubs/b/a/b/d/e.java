/* Stand-in for the 2D engine's screen orientations. */
package b.a.b.d;

public enum e {
	LANDSCAPE_FIXED,
	PORTRAIT_FIXED
}
