/*
 * Tries three ways to reach a live wallpaper picker, moving on only when startActivity throws
 * ActivityNotFoundException. The first opens this package's LiveWallpaperExtensionService
 * directly. The second opens the general live wallpaper list with a toast asking the user to pick
 * this wallpaper. The third sends a device-specific action.
 */
package com.ixvalia.wotlivewallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WallpaperChooserClickListener implements View.OnClickListener {
    private final SetWallpaperActivity activity;

    WallpaperChooserClickListener(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The class name is built from the package name, so it follows the package if that
            // changes.
            ComponentName serviceComponent = new ComponentName(activity.getPackageName(), activity.getPackageName() + ".LiveWallpaperExtensionService");
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", serviceComponent);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            try {
                Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                activity.startActivity(intent);
                // Shown only after the chooser starts, because a throw from startActivity skips
                // it.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.select_my_lwp), Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException exception2) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException exception3) {
                    // When no picker exists at all, only the toast appears.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.select_my_lwp), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
