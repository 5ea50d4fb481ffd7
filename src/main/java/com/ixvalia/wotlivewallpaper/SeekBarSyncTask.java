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
        // Each bar gets the same crossed field the listener writes, so the spark bar shows
        // smokeIntensity.
        settings.sparkSeekBar.setProgress(settings.smokeIntensity);
        settings.smokeSeekBar.setProgress(settings.snowIntensity);
        settings.snowSeekBar.setProgress(settings.rainIntensity);
        settings.rainSeekBar.setProgress(settings.sparkIntensity);
    }
}
