package com.ixvalia.wotlivewallpaper;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Process-wide singleton that holds the running wallpaper service, so that RenderUtils reaches its
 * engine without a reference to it.
 */
class ServiceRegistry {
	private static ServiceRegistry instance;
	private BaseLiveWallpaperService service;

	static ServiceRegistry getInstance() {
		if (instance == null)
			instance = new ServiceRegistry();

		return instance;
	}

	void register(BaseLiveWallpaperService service) {
		this.service = service;
	}

	BaseLiveWallpaperService getService() {
		return service;
	}
}
