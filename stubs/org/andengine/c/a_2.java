// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** Entity: keeps what is set, and updates its modifiers and then its children. */
public class a_2 implements c_2 {
	private float x;
	private float y;
	private float width;
	private float height;
	private float alpha = 1;
	private float scale = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private int tag;
	private final List<c_2> children = new ArrayList<>();
	private final List<org.andengine.c.a.h> modifiers = new ArrayList<>();

	public a_2() {
	}

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a(int tag) { this.tag = tag; }
	public int g() { return tag; }
	public void f(float alpha) { this.alpha = alpha; }
	public float r() { return alpha; }
	public void e(float scale) { this.scale = scale; }
	public float getScale() { return scale; }
	public void a(boolean visible) { this.visible = visible; }
	public boolean d() { return visible; }
	/**
	 * Adds the child without checking or setting a parent, so attaching an entity that already has
	 * one succeeds here, unlike AndEngine, which throws IllegalStateException.
	 */
	public void b(c_2 child) { children.add(child); }
	public void u() { children.clear(); }
	public int t() { return children.size(); }
	public c_2 b(int index) { return children.get(index); }
	public void a(org.andengine.c.a.h modifier) { modifiers.add(modifier); }
	public void b(org.andengine.c.a.h modifier) { modifiers.remove(modifier); }
	public float k() { return width; }
	public float i() { return x; }
	public float j() { return y; }
	public void b(float x) { this.x = x; }
	public void c(float y) { this.y = y; }
	public void b(float x, float y) { this.x = x; this.y = y; }
	public void setIgnoreUpdate(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }
	public boolean isIgnoreUpdate() { return ignoreUpdate; }

	public void onUpdate(float seconds) {
		if (!ignoreUpdate) a(seconds);
	}

	/** onManagedUpdate: a finished modifier leaves the entity. */
	protected void a(float seconds) {
		for (int index = 0; index < modifiers.size(); index++) {
			org.andengine.c.a.h modifier = modifiers.get(index);
			modifier.update(seconds, this);
			if (modifier.isFinished()) modifiers.remove(index--);
		}
		for (int index = 0; index < children.size(); index++) children.get(index).onUpdate(seconds);
	}
}
