package com.ixvalia.wotlivewallpaper;

import android.app.Activity;

/**
 * Opens the publisher's list in the store app; the publisher is the second part of the package name.
 */
class WallpaperOtherAppsListener extends WallpaperRateListener {
    WallpaperOtherAppsListener(Activity activity) {
        super(activity);
    }

    @Override
    String storeAddress(String packageName) {
        return "market://search?q=pub:" + packageName.split("\\.")[1];
    }
}
