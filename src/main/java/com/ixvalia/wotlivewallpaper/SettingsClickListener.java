/*
 * Opens the LiveWallpaperSettings screen when the bound view is clicked, using an explicit intent
 * built from the activity's application context.
 */
package com.ixvalia.wotlivewallpaper;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    private final SetWallpaperActivity activity;

    SettingsClickListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity.getApplicationContext(), LiveWallpaperSettings.class);
        activity.startActivity(intent);
    }
}
