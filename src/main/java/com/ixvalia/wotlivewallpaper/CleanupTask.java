/*
 * Runnable that calls u() on service.mainScene and drops the service's layers and sceneEntities
 * references. It then requests garbage collection and rebuilds mainScene through buildScene.
 */
package com.ixvalia.wotlivewallpaper;

class CleanupTask implements Runnable {
	final LiveWallpaperExtensionService service;

	CleanupTask(LiveWallpaperExtensionService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.mainScene.u();
		service.layers = null;
		service.sceneEntities = null;
		System.gc();
		service.buildScene(service.mainScene);
	}
}
