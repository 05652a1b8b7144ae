/* Stand-in for the 2D engine's list of update handlers. */
package b.a.c.h;

import java.util.ArrayList;
import java.util.List;

/** The handlers that the engine calls each frame. */
public class UpdateHandlerList implements b_2 {

	private final List<b_2> handlers = new ArrayList<>();

	public void a(b_2 handler) {
		handlers.add(handler);
	}

	@Override
	public void a(float secondsElapsed) {
		for (b_2 handler : handlers) {
			handler.a(secondsElapsed);
		}
	}
}
