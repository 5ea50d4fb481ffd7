/*
 * Screen that shows activity_set_wallpaper and attaches one click listener to each of four
 * buttons: preview, settings, rate and other apps. Each listener is built with this activity, and
 * the button actions live in those listener classes.
 */
package com.ixvalia.wotlivewallpaper;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;

public class SetWallpaperActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_set_wallpaper);
		
		((Button)findViewById(R.id.buttonGoToPreview)).setOnClickListener(new WallpaperChooserClickListener(this));
		((Button)findViewById(R.id.buttonToSettings)).setOnClickListener(new SettingsClickListener(this));
		((Button)findViewById(R.id.buttonRate)).setOnClickListener(new WallpaperRateListener(this));
		((Button)findViewById(R.id.buttonOtherApps)).setOnClickListener(new WallpaperOtherAppsListener(this));
	}

}
