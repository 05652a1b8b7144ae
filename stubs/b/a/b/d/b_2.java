/* Stand-in for the 2D engine's options; nothing is drawn. */
package b.a.b.d;

/** How the engine runs: full screen or not, orientation, resolution policy and camera. */
public class b_2 {

	private final boolean fullscreen;
	private final e orientation;
	private final b.a.b.d.i.c resolutionPolicy;
	private final b.a.b.b.a_2 camera;
	private final SubOptions subOptions = new SubOptions();

	public b_2(boolean fullscreen, e orientation, b.a.b.d.i.c resolutionPolicy, b.a.b.b.a_2 camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public SubOptions d() {
		return subOptions;
	}

	public e getOrientation() {
		return orientation;
	}

	public b.a.b.b.a_2 getCamera() {
		return camera;
	}

	/** A group of options with one switch. */
	public static class SubOptions {

		private boolean enabled;

		public SubOptions a(boolean enabled) {
			this.enabled = enabled;
			return this;
		}
	}
}
