/* Stand-in for the 2D engine's buffer draw types. */
package org.andengine.opengl.d;

public enum a_2 {
	STATIC
}
