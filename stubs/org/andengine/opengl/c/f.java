/* Stand-in for the 2D engine's texture options; nothing is drawn, so they carry no settings. */
package org.andengine.opengl.c;

public class f {

	public static final f g = new f();
}
