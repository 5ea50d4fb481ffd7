package com.ixvalia.wotlivewallpaper;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the wallpaper manager's part for an engine that no wallpaper manager attached: it answers
 * isPreview and isVisible from fields the caller sets, and keeps whether the engine asked for touches.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	boolean preview;
	boolean visible;
	boolean touchEventsEnabled;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}

	@Implementation
	protected boolean isVisible() {
		return visible;
	}

	@Implementation
	protected void setTouchEventsEnabled(boolean enabled) {
		touchEventsEnabled = enabled;
	}
}
