/* Stand-in for the 2D engine's vertex buffer manager; nothing is drawn. */
package org.andengine.opengl.d;

public class BufferManager {
}
