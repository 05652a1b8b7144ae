/* Stand-in for the 2D engine's GL state; nothing is drawn. */
package org.andengine.opengl.util;

public class b_2 {
}
