/*
 * Update handler whose a_ callback calls service.updateLayout and ignores the elapsed time; a()
 * does nothing.
 */
package com.ixvalia.wotlivewallpaper;

class ServiceUpdateListener implements org.andengine.b.b.d {
	final LiveWallpaperExtensionService service;

	ServiceUpdateListener(LiveWallpaperExtensionService service) {
		this.service = service;
	}

	@Override public void a() {}
	@Override public void a_(float pSecondsElapsed) {
		this.service.updateLayout();
	}
}
