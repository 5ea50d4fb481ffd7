/*
 * Live wallpaper engine that forwards touches to the service's PageScroller and reacts to
 * visibility. When hidden, it sets c(false) and b(true) on the aurora, the rain splash, both smoke
 * entities and each child of the current layer entity. When shown, it reloads the settings from
 * SettingsStore into the service. If the scene exists or a setting changed, it calls l() on
 * service.l() and queues SceneResetTask. Each show then schedules EffectToggleTask and starts a
 * RenderLoop thread.
 */
package com.ixvalia.wotlivewallpaper;

import android.view.MotionEvent;

import java.util.Timer;

import org.andengine.c.a_2;

public class WallpaperEngine extends org.andengine.extension.ui.livewallpaper.d {
	final LiveWallpaperExtensionService service;
	// One Timer for the engine's life; each show schedules EffectToggleTask on it.
	private final Timer timer = new Timer();

	public WallpaperEngine(LiveWallpaperExtensionService service, org.andengine.opengl.e.h pEngineOptions) {
		super(service, pEngineOptions);
		this.service = service;

		this.a(0);
		setTouchEventsEnabled(true);
	}

	private void startLoaderThread() {
		// A new RenderLoop thread is started on each show.
		new Thread(new RenderLoop(this)).start();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Touches are ignored until pageScroller is set.
		if (service.pageScroller != null)
			service.pageScroller.handleTouch(event);
	}

	@Override
	public void onVisibilityChanged(boolean pVisible) {
		if (!pVisible) {
			// Each effect may still be null, so each one is checked on its own.
			if (service.auroraSystem != null) {
				service.auroraSystem.c(false);
				service.auroraSystem.b(true);
			}

			if (service.rainSplashSystem != null) {
				service.rainSplashSystem.c(false);
				service.rainSplashSystem.b(true);
			}

			if (service.smokeLeftSprite != null) {
				service.smokeLeftSprite.c(false);
				service.smokeLeftSprite.b(true);
			}

			if (service.smokeRightSprite != null) {
				service.smokeRightSprite.c(false);
				service.smokeRightSprite.b(true);
			}
			
			// Failures while walking the current layer, such as a failed cast, are swallowed so
			// hiding still finishes.
			try {
				if (service.sceneEntities != null) {
					a_2 curr = (a_2) service.sceneEntities.get(service.currentLayerIndex);
					if (curr != null) {
						for (int i = 0; i < curr.t(); i++) {
							org.andengine.c.b.e part = (org.andengine.c.b.e) curr.b(i);
							part.c(false);
							part.b(true);
						}
					}
				}
			}
			catch(Exception ex) {
				
			}
			
		} else {
			// The old values are kept so the test below can compare them with the ones just read.
			float oldSparkScale = service.sparkScale;
			float oldSmokeScale = service.smokeScale;
			float oldSnowScale = service.snowScale;
			float oldRainScale = service.rainScale;
			
			int oldSceneSwitchTime = service.sceneSwitchTime;
			int oldLightningTime = service.lightningTime;
			
			boolean oldHasSparks = service.hasSparks;
			boolean oldHasSnow = service.hasSnow;
			boolean oldHasRain = service.hasRain;
			boolean oldHasSmoke = service.hasSmoke;
			
			service.sparkScale = SettingsStore.getInstance().getSparkCount();
			service.smokeScale = SettingsStore.getInstance().getSmokeCount();
			service.snowScale = SettingsStore.getInstance().getSnowCount();
			service.rainScale = SettingsStore.getInstance().getRainCount();
			
			service.sceneSwitchTime = SettingsStore.getInstance().getBackChangeTime();
			service.lightningTime = SettingsStore.getInstance().getLightningTime();
			service.hasSparks = SettingsStore.getInstance().isScene1Enabled();
			service.hasSnow = SettingsStore.getInstance().isScene2Enabled();
			service.hasRain = SettingsStore.getInstance().isScene3Enabled();
			service.hasSmoke = SettingsStore.getInstance().isScene4Enabled();
			
			// sceneCount is reloaded but is not part of the change test.
			service.sceneCount = SettingsStore.getInstance().getSceneCount();
			
			// && binds tighter than ||, so this runs when the engine was created and the scene
			// exists, or when any of the ten compared settings differs. Floats are compared
			// exactly.
			if (service.engineCreated && service.mainScene != null || oldLightningTime != service.lightningTime 
					|| service.sparkScale != oldSparkScale || service.smokeScale != oldSmokeScale || service.snowScale != oldSnowScale
							|| service.rainScale != oldRainScale || oldSceneSwitchTime != service.sceneSwitchTime || oldHasSparks != service.hasSparks
							|| oldHasSnow != service.hasSnow || oldHasRain != service.hasRain
							|| oldHasSmoke != service.hasSmoke) {
				
				// Only a scene toggle change restarts the cycle: current and last index become 0,
				// next becomes 1, and the timer becomes 0.
				if (oldHasSparks != service.hasSparks || oldHasSnow != service.hasSnow || 
						oldHasRain != service.hasRain || oldHasSmoke != service.hasSmoke) {
					
					service.currentLayerIndex = 0;
					service.secondsSinceSwitch = 0;
					service.lastLayerIndex = service.currentLayerIndex;
					service.nextLayerIndex = service.lastLayerIndex + 1;
				}
				
				service.l().l();
			
				service.b_3.a(new SceneResetTask(this));
				
				// This stays true only for a preview engine, so later shows of any other engine
				// run this block only when a setting changed.
				service.engineCreated = isPreview();
			}
			
			// The engine's Timer runs EffectToggleTask once after 500 ms, on each show.
			timer.schedule(new EffectToggleTask(this), 500);
			
			startLoaderThread();
		}
	}

	/**
	 * Cancelling the Timer drops any pending EffectToggleTask, and this Timer can't schedule again
	 * afterwards.
	 */
	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	
}
