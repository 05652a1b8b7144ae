/* Stand-in for the 2D engine's vertex buffer shared by many sprites; nothing is drawn. */
package b.a.c.g.b;

import org.andengine.opengl.d.BufferManager;

public class c {

	private final int capacity;
	private final org.andengine.opengl.d.a_2 drawType;

	public c(BufferManager bufferManager, int capacity, org.andengine.opengl.d.a_2 drawType,
			boolean autoDispose, int vertexSize) {
		this.capacity = capacity;
		this.drawType = drawType;
	}
}
