package com.ixvalia.wotlivewallpaper;

class SlideAdvanceHandler extends org.andengine.c.d.e {
	final LiveWallpaperExtensionService service;

	SlideAdvanceHandler(LiveWallpaperExtensionService service) {
		this.service = service;
	}
	
	@Override
	protected void a(float pSecondsElapsed) {
		// sceneSwitchTime is the switch time from the store. With one layer it never switches.
		if (service.secondsSinceSwitch >= service.sceneSwitchTime && service.sceneCount > 1) {			
			// time to switch to the next layer
			service.swapLayers(service.nextLayerIndex, service.lastLayerIndex);
			
			service.currentLayerIndex = service.nextLayerIndex;
			
			service.secondsSinceSwitch = 0;
			
			// With 3 layers, next 2 wraps to next 0 and last 2.
			if (service.nextLayerIndex >= service.sceneCount - 1) {// end of the layer list reached
				service.nextLayerIndex = 0;// wrap around to the first layer
				service.lastLayerIndex = service.sceneCount - 1;
			} else {
				// set up for next cycle
				service.nextLayerIndex++;
				service.lastLayerIndex = service.nextLayerIndex - 1;
			}
			
		}
		
		// Added after a switch too, so the new interval already includes this frame.
		service.secondsSinceSwitch += pSecondsElapsed;
		
		super.a(pSecondsElapsed);
	}
}
