package com.ixvalia.wotlivewallpaper;

/**
 * Task that updates all percentage labels and time labels
 * on the Settings activity UI.
 */
class LabelUpdateTask extends org.andengine.d.a.d.f {

    private final LiveWallpaperSettings settings;

    LabelUpdateTask(LiveWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        // Update all percentage labels (offset by 50)
        settings.sparkCountLabel.setText(settings.getString(R.string.sparks_count_text) + " " + String.valueOf(settings.sparkIntensity + 50) + "%");
        // Each label reads the field that its own seek bar writes in SeekBarChangeListener. A
        // progress of 0 shows 50%, and 30 shows 80%.
        settings.smokeCountLabel.setText(settings.getString(R.string.smoke_count_text) + " " + String.valueOf(settings.smokeIntensity + 50) + "%");
        settings.snowCountLabel.setText(settings.getString(R.string.snow_count_text) + " " + String.valueOf(settings.snowIntensity + 50) + "%");
        settings.rainCountLabel.setText(settings.getString(R.string.rain_count_text) + " " + String.valueOf(settings.rainIntensity + 50) + "%");

        // Update time labels
        settings.backSwitchTimeLabel.setText(settings.getString(R.string.back_change_time) + " " + settings.sceneSwitchTime);
        // Times are shown as stored, already including the +10 and +5 that the listener adds.
        settings.lightningTimeLabel.setText(settings.getString(R.string.lightning_time) + " " + settings.lightningTime);
    }
}
