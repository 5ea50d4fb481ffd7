package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

class SceneEntryHandler extends org.andengine.c.a.k {
	final LiveWallpaperExtensionService service;

	SceneEntryHandler(LiveWallpaperExtensionService service, org.andengine.c.a.h ... modifiers) {
		super(modifiers);
		this.service = service;
	}

	@Override
	protected void a(Object o) {
		onSceneEntered((c_2) o);
	}

	/**
	 * Base handling runs first. Only a sprite whose g() is 2 sets auroraSystem c(true), b(false);
	 * SceneExitHandler reverses this.
	 */
	protected void onSceneEntered(c_2 sprite) {
		super.a(sprite);

		if (sprite.g() == 2) {
			service.auroraSystem.c(true);
			service.auroraSystem.b(false);
		}
	}
}
