// Stand-in for the AndEngine library (stubs/): not the engine itself; it draws nothing.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

/** Scene: runs its update handlers, then the entity's update. */
public class e extends org.andengine.c.a_2 {
	private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<>();
	private org.andengine.c.d.a.a background;

	public e() {
	}

	public void a(org.andengine.b.b.d handler) { updateHandlers.add(handler); }
	public void a(org.andengine.c.d.a.a background) { this.background = background; }

	@Override
	protected void a(float seconds) {
		for (int index = 0; index < updateHandlers.size(); index++) updateHandlers.get(index).a_(seconds);
		super.a(seconds);
	}
}
