/* Stand-in for the 2D engine's scene; nothing is drawn. */
package b.a.c.e;

/** The root entity that the engine updates each frame. */
public class c extends b.a.c.a_2 {
}
