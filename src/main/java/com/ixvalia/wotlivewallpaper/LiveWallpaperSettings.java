/*
 * Settings screen that reads SettingsStore into four intensity fields, two time fields and four
 * scene toggles, and writes them back. Stored counts become bar positions in onCreate and are
 * converted back in onPause, which also saves both times. All six seek bars share one
 * SeekBarChangeListener, built with this activity and a LabelUpdateTask. Scene toggles are saved
 * only when back is released with at least one of them on; with none on, a toast appears and back
 * is consumed.
 */
package com.ixvalia.wotlivewallpaper;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class LiveWallpaperSettings extends ActionBarActivity {
	
	
	SeekBar smokeSeekBar;
	SeekBar snowSeekBar;
	SeekBar rainSeekBar;
	
	TextView sparkCountLabel;
	TextView smokeCountLabel;
	TextView snowCountLabel;
	TextView rainCountLabel;

	/**
	 * Set in onCreate and read in onPause; no other method in this class writes them.
	 */
	int sparkIntensity;
	int smokeIntensity;
	int snowIntensity;
	int rainIntensity;
	
	
	SeekBar sceneSwitchSeekBar;
	TextView backSwitchTimeLabel;
    /**
     * Copied from getBackChangeTime and saved back by onPause with no conversion.
     */
    int sceneSwitchTime;
    
    SeekBar lightningSeekBar;
    TextView lightningTimeLabel;
    int lightningTime;
    
    SeekBar sparkSeekBar;
    
    /**
     * Their states are saved only in onKeyUp, never in onPause.
     */
    private ToggleButton scene1Toggle;
    private ToggleButton scene2Toggle;
    private ToggleButton scene3Toggle;
    private ToggleButton scene4Toggle;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_main);
		
		backSwitchTimeLabel = (TextView)findViewById(R.id.textViewBackSwitchTime);
		lightningTimeLabel = (TextView)findViewById(R.id.textViewLightningTime);
		sparkCountLabel = (TextView)findViewById(R.id.SparkCountTextView);
		smokeCountLabel = (TextView)findViewById(R.id.textViewSmokeCount);
		snowCountLabel = (TextView)findViewById(R.id.textViewSnowCount);
		rainCountLabel = (TextView)findViewById(R.id.textViewRainCount);
		
		LabelUpdateTask labelTask = new LabelUpdateTask(this);
		
		SettingsStore.getInstance().loadSettings(this);
		
		// A stored count maps to a bar position as count × 100 − 50, so 1.0 → 50 and 0.5 → 0.
		this.sparkIntensity = (int)(SettingsStore.getInstance().getSparkCount() * 100.0f - 50);
		// The int cast truncates toward zero, which moves counts toward 0.5 on a load and save
		// round trip: a count of 0.257 gives −24.3, truncated to −24, and is saved back as 0.26.
		this.smokeIntensity = (int)(SettingsStore.getInstance().getSmokeCount() * 100.0f - 50);
		this.snowIntensity = (int)(SettingsStore.getInstance().getSnowCount() * 100.0f - 50);
		this.rainIntensity = (int)(SettingsStore.getInstance().getRainCount() * 100.0f - 50);
		this.sceneSwitchTime = SettingsStore.getInstance().getBackChangeTime();
		this.lightningTime = SettingsStore.getInstance().getLightningTime();
		boolean scene1Enabled = SettingsStore.getInstance().isScene1Enabled();
		boolean scene2Enabled = SettingsStore.getInstance().isScene2Enabled();
		boolean scene3Enabled = SettingsStore.getInstance().isScene3Enabled();
		boolean scene4Enabled = SettingsStore.getInstance().isScene4Enabled();
		
		// Called from the UI thread, runOnUiThread runs the task at once, after the values above
		// are loaded.
		runOnUiThread(labelTask);
		
		scene1Toggle = (ToggleButton)this.findViewById(R.id.toggleButtonScene1);
		scene2Toggle = (ToggleButton)this.findViewById(R.id.toggleButtonScene2);
		scene3Toggle = (ToggleButton)this.findViewById(R.id.toggleButtonScene3);
		scene4Toggle = (ToggleButton)this.findViewById(R.id.toggleButtonScene4);
		
		
		// The toggles start from the stored scene flags; the locals hold those flags until the
		// views are found.
		scene1Toggle.setChecked(scene1Enabled);
		scene2Toggle.setChecked(scene2Enabled);
		scene3Toggle.setChecked(scene3Enabled);
		scene4Toggle.setChecked(scene4Enabled);
		
		
		sceneSwitchSeekBar = (SeekBar)findViewById(R.id.seekBarSceneSwitchTime);
		lightningSeekBar = (SeekBar)findViewById(R.id.seekBarLightningTime);
		
		sparkSeekBar = (SeekBar)findViewById(R.id.SparkSeekBar);
		smokeSeekBar = (SeekBar)findViewById(R.id.seekBarSmoke);
		snowSeekBar = (SeekBar)findViewById(R.id.seekBarSnow);
		rainSeekBar = (SeekBar)findViewById(R.id.seekBarRain);
		
		
		// This also runs at once, after every bar is found. The listeners are attached only
		// afterwards, so any progress set during it reaches no listener.
		runOnUiThread(new SeekBarSyncTask(this));
		
		// One listener instance serves all six bars and is given the label task.
		SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, labelTask);
		
		sceneSwitchSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		lightningSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		sparkSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		smokeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		snowSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		rainSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
		
		((Button)findViewById(R.id.buttonRate)).setOnClickListener(new SettingsRateListener(this));
		((Button)findViewById(R.id.buttonOtherApps)).setOnClickListener(new SettingsOtherAppsListener(this));
	}
	
	/**
	 * Only back is intercepted. Returning true while every toggle is off consumes the release, so
	 * the default back handling does not run and the screen stays open.
	 */
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!scene1Toggle.isChecked() && !scene2Toggle.isChecked() && 
				!scene3Toggle.isChecked() && !scene4Toggle.isChecked())
			{
				Toast.makeText(getApplicationContext(), R.string.error_scen_selection, Toast.LENGTH_SHORT).show();
				result = true;
			}
			else
			{
				// Scene flags are written only here, so leaving by any route other than back keeps
				// the scenes stored before.
				SettingsStore.getInstance().setScenesEnabled(scene1Toggle.isChecked(),
						scene2Toggle.isChecked(), scene3Toggle.isChecked(), scene4Toggle.isChecked());
				
				result = super.onKeyUp(keyCode, event);
			}
		}
		else
			result = super.onKeyUp(keyCode, event);
		
		return result;
	}

	/**
	 * Runs on every pause, so counts and times are saved however the screen is left.
	 */
	@Override
	protected void onPause() {	
		// This is the inverse of the onCreate mapping: (position + 50) / 100, so 0 → 0.5 and 50 → 1.0.
		SettingsStore.getInstance().setSparkCount((float)(this.sparkIntensity + 50) / 100.0f);
		SettingsStore.getInstance().setSmokeCount((float)(this.smokeIntensity + 50) / 100.0f);
		SettingsStore.getInstance().setSnowCount((float)(this.snowIntensity + 50) / 100.0f);
		SettingsStore.getInstance().setRainCount((float)(this.rainIntensity + 50) / 100.0f);
		
		SettingsStore.getInstance().setBackChangeTime(this.sceneSwitchTime);
		SettingsStore.getInstance().setLightningTime(this.lightningTime);
		
		super.onPause();
	}
	
	/**
	 * Runs on each gain and loss of focus. By then the first toggle has been laid out, so its
	 * width is real, and the container gets full width and a height equal to that width.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
				
		LinearLayout togglesContainer = (LinearLayout)findViewById(R.id.togglesContainer);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, this.scene1Toggle.getWidth());
		
		togglesContainer.setLayoutParams(containerParams);
	}
	
}
