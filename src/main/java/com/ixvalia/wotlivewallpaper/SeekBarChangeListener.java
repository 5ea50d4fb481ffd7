package com.ixvalia.wotlivewallpaper;

import android.widget.SeekBar;

/**
 * Shared seek bar change listener that routes progress changes
 * to the corresponding settings field based on the seek bar ID,
 * then triggers a label update.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    private final LiveWallpaperSettings settings;
    private final org.andengine.d.a.d.f updateTask;

    SeekBarChangeListener(LiveWallpaperSettings settings, org.andengine.d.a.d.f updateTask) {
        this.settings = settings;
        this.updateTask = updateTask;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Route progress to the appropriate settings field by seek bar ID
        if (seekBar.getId() == R.id.SparkSeekBar) {
            settings.sparkIntensity = progress;
        } else if (seekBar.getId() == R.id.seekBarSmoke) {
            settings.smokeIntensity = progress;
        } else if (seekBar.getId() == R.id.seekBarSnow) {
            settings.snowIntensity = progress;
        } else if (seekBar.getId() == R.id.seekBarRain) {
            settings.rainIntensity = progress;
        } else if (seekBar.getId() == R.id.seekBarSceneSwitchTime) {
            // Progress 0 stores 10; for example, progress 35 stores 45.
            settings.sceneSwitchTime = progress + 10;
        } else if (seekBar.getId() == R.id.seekBarLightningTime) {
            // Progress 0 stores 5; for example, progress 3 stores 8.
            settings.lightningTime = progress + 5;
        }

        // Update labels on UI thread
        settings.runOnUiThread(updateTask);

        if (!updateTask.b()) {
            updateTask.d();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
