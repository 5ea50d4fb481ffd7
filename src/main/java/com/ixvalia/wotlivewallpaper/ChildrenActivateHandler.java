/*
 * A modifier handler whose a(Object) casts the target to c_2 and runs the base a() on it. It then
 * calls c(true) and b(false) on each child, casting each child to org.andengine.c.b.e.
 */
package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

class ChildrenActivateHandler extends org.andengine.c.a.m {
	final LiveWallpaperExtensionService service;

	ChildrenActivateHandler(LiveWallpaperExtensionService service, org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.service = service;
	}

	@Override
	protected void a(Object o) {
		activateChildren((c_2) o);
	}

	protected void activateChildren(c_2 parent) {
		super.a(parent);

		for (int i = 0; i < parent.t(); i++) {
			org.andengine.c.b.e child = (org.andengine.c.b.e) parent.b(i);
			child.c(true);
			child.b(false);
		}
	}
}
