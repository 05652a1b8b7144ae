/* Stand-in for the 2D engine's modifier, as its listeners receive it. */
package b.a.f.l;

/** Something that changes an item over a run of frames. */
public interface e {
}
