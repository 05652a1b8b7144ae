/* Stand-in for the 2D engine's game callbacks; the engine itself is not served under these names. */
package b.a.e;

/**
 * What a game hands the engine: its options, then resources, scene and population, each started
 * from the callback of the one before.
 */
public interface a_2 {

	b.a.b.d.b_2 a();

	void a(a_3 resourcesCallback);

	void a(b_2 sceneCallback);

	void a(b.a.c.e.c scene, c populateCallback);

	/** Told when the resources are loaded. */
	interface a_3 {
		void a();
	}

	/** Told the scene that was created. */
	interface b_2 {
		void a(b.a.c.e.c scene);
	}

	/** Told when the scene is populated. */
	interface c {
		void a();
	}
}
