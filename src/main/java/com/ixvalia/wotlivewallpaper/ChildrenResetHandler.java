/*
 * The reverse of ChildrenActivateHandler, on the b(Object) path. After the base b() runs on the
 * c_2 target, each child, cast to org.andengine.c.b.e, gets c(false), then b(true), then a().
 */
package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

class ChildrenResetHandler extends org.andengine.c.a.m {
	final LiveWallpaperExtensionService service;

	ChildrenResetHandler(LiveWallpaperExtensionService service, org.andengine.c.a.h... modifiers) {
		super(modifiers);
		this.service = service;
	}

	protected void resetChildren(c_2 parent) {
		super.b(parent);

		for (int i = 0; i < parent.t(); i++) {
			org.andengine.c.b.e child = (org.andengine.c.b.e) parent.b(i);
			child.c(false);
			child.b(true);
			child.a();
		}
	}

	@Override
	protected void b(Object o) {
		resetChildren((c_2) o);
	}
}
