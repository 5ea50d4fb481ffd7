package com.ixvalia.wotlivewallpaper;

/**
 * The settings screen's Rate button: the same as the launcher's.
 */
class SettingsRateListener extends WallpaperRateListener {
    SettingsRateListener(LiveWallpaperSettings settings) {
        super(settings);
    }
}
