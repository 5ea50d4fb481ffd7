package com.ixvalia.wotlivewallpaper;

/**
 * The settings screen's Other apps button: the same as the launcher's.
 */
class SettingsOtherAppsListener extends WallpaperOtherAppsListener {
    SettingsOtherAppsListener(LiveWallpaperSettings settings) {
        super(settings);
    }
}
