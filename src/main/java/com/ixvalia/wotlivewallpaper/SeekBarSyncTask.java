package com.ixvalia.wotlivewallpaper;

/**
 * Runnable task that synchronizes seek bar progress values
 * with the current settings state.
 */
class SeekBarSyncTask implements Runnable {

    private final LiveWallpaperSettings settings;

    SeekBarSyncTask(LiveWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        // setProgress fires the seek bar change listener, so each call also writes back into
        // settings and runs a label update.
        settings.sceneSwitchSeekBar.setProgress(settings.sceneSwitchTime);
        settings.lightningSeekBar.setProgress(settings.lightningTime);
        // Each bar gets the same crossed field the listener writes, so the spark bar shows
        // smokeIntensity.
        settings.sparkSeekBar.setProgress(settings.smokeIntensity);
        settings.smokeSeekBar.setProgress(settings.snowIntensity);
        settings.snowSeekBar.setProgress(settings.rainIntensity);
        settings.rainSeekBar.setProgress(settings.sparkIntensity);
    }
}
