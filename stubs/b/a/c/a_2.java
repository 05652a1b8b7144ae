/* Stand-in for the 2D engine's entity: it keeps its state and runs its modifiers; nothing is drawn. */
package b.a.c;

import java.util.ArrayList;
import java.util.List;

/** A thing in the scene with a position, rotation, scale, alpha, visibility and children. */
public class a_2 {

	private float x;
	private float y;
	private float rotation;
	private float scaleX = 1;
	private float scaleY = 1;
	private float alpha = 1;
	private boolean visible = true;
	private final List<a_2> children = new ArrayList<>();
	private final List<b.a.c.d.d> modifiers = new ArrayList<>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float g() {
		return x;
	}

	public float h() {
		return y;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public void d(float rotation) {
		this.rotation = rotation;
	}

	public void e(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public void f(float scaleX) {
		this.scaleX = scaleX;
	}

	public void g(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/** Registers a modifier; it runs from the next frame on until it is finished. */
	public void a(b.a.c.d.d modifier) {
		modifiers.add(modifier);
	}

	/** Attaches a child, which is updated after this entity. */
	public void b(a_2 child) {
		children.add(child);
	}

	/**
	 * One frame: each modifier advances, and a finished one leaves; then the children. A listener
	 * may register new modifiers meanwhile: they run from the next frame.
	 */
	public void update(float secondsElapsed) {
		for (b.a.c.d.d modifier : new ArrayList<>(modifiers)) {
			modifier.update(secondsElapsed, this);
			if (modifier.finished()) {
				modifiers.remove(modifier);
			}
		}
		for (a_2 child : children) {
			child.update(secondsElapsed);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public float getRotation() {
		return rotation;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAlpha() {
		return alpha;
	}

	public List<a_2> getChildren() {
		return children;
	}

	public List<b.a.c.d.d> getModifiers() {
		return modifiers;
	}
}
