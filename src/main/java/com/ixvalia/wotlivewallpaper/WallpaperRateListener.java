package com.ixvalia.wotlivewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store app. The other store buttons extend it with their own address.
 */
class WallpaperRateListener implements View.OnClickListener {
    private final Activity activity;

    WallpaperRateListener(Activity activity) {
        this.activity = activity;
    }

    String storeAddress(String packageName) {
        return "market://details?id=" + packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeAddress(activity.getPackageName()))));
        } catch (ActivityNotFoundException exception) {
            // No store app is installed, so there is nothing to open.
        }
    }
}
