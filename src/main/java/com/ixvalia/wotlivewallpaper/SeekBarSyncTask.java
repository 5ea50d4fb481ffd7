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
        // The time bars hold the stored time less the 10 and 5 that SeekBarChangeListener adds
        // back, so the stored 45 puts the switch bar at 35. No listener is attached yet, so
        // nothing is written back.
        settings.sceneSwitchSeekBar.setProgress(settings.sceneSwitchTime - 10);
        settings.lightningSeekBar.setProgress(settings.lightningTime - 5);
        // Each bar gets the field that the listener writes for it.
        settings.sparkSeekBar.setProgress(settings.sparkIntensity);
        settings.smokeSeekBar.setProgress(settings.smokeIntensity);
        settings.snowSeekBar.setProgress(settings.snowIntensity);
        settings.rainSeekBar.setProgress(settings.rainIntensity);
    }
}
