package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

class SceneExitHandler extends org.andengine.c.a.k {
	final LiveWallpaperExtensionService service;

	SceneExitHandler(LiveWallpaperExtensionService service, org.andengine.c.a.h ... modifiers) {
		super(modifiers);
		this.service = service;
	}

	/**
	 * Base handling runs first, then a sprite whose g() is 2 puts auroraSystem back to c(false),
	 * b(true).
	 */
	protected void onSceneExited(c_2 sprite) {
		super.b(sprite);

		if (sprite.g() == 2) {
			service.auroraSystem.c(false);
			service.auroraSystem.b(true);
		}
	}

	@Override
	protected void b(Object o) {
		onSceneExited((c_2) o);
	}
}
