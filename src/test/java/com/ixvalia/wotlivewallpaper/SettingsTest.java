/*
 * Robolectric tests of LiveWallpaperSettings against SettingsStore: values stored before opening
 * appear in labels, bars and toggles; moving a bar updates its label and leaving the screen saves
 * it; back with no scene is refused; and the store buttons match the launcher's. restartedStore
 * clears the singleton and reloads it from the application's preferences, so any assertion made
 * after it checks what was saved, not what was only held in memory. The @Before reset keeps a
 * store from an earlier test from carrying over.
 */
package com.ixvalia.wotlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * A back release flagged as tracked, handed straight to onKeyUp so that no key dispatch is
	 * needed.
	 */
	private static final KeyEvent BACK_UP =
			new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING);

	/** The app's process starts again: the store loads anew from its preferences. */
	private static SettingsStore restartedStore() {
		// Clearing the static field makes getInstance build a new store, which loadSettings then
		// fills from the saved preferences alone.
		ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
		SettingsStore.getInstance().loadSettings(RuntimeEnvironment.getApplication());
		return SettingsStore.getInstance();
	}

	private static String text(LiveWallpaperSettings settings, int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	private static int progress(LiveWallpaperSettings settings, int id) {
		return ((SeekBar) settings.findViewById(id)).getProgress();
	}

	@Before
	public void newProcess() {
		ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
	}

	@Test
	public void showsTheStoredValuesInLabelsBarsAndToggles() {
		SettingsStore store = restartedStore();
		store.setSparkCount(0.7f);
		store.setRainCount(1.2f);
		store.setBackChangeTime(30);
		store.setLightningTime(12);
		store.setScenesEnabled(true, false, true, false);

		// The values set above are already stored when the activity is created and reads them.
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);

		assertEquals("Sparks: 70%", text(settings, R.id.SparkCountTextView));
		// The asserted pairs give each bar's offset from its label: sparks 70% at progress 20 and
		// rain 120% at 70 (percent minus 50), scene time 30 s at 20 (seconds minus 10), lightning
		// 12 s at 7 (seconds minus 5).
		assertEquals(20, progress(settings, R.id.SparkSeekBar));
		// Smoke was not set in this test, so it shows 100%.
		assertEquals("Smoke: 100%", text(settings, R.id.textViewSmokeCount));
		assertEquals("Rain: 120%", text(settings, R.id.textViewRainCount));
		assertEquals(70, progress(settings, R.id.seekBarRain));
		assertEquals("Scene change time, s: 30", text(settings, R.id.textViewBackSwitchTime));
		assertEquals(20, progress(settings, R.id.seekBarSceneSwitchTime));
		assertEquals("Lightning interval, s: 12", text(settings, R.id.textViewLightningTime));
		assertEquals(7, progress(settings, R.id.seekBarLightningTime));
		assertTrue(((ToggleButton) settings.findViewById(R.id.toggleButtonScene1)).isChecked());
		assertFalse(((ToggleButton) settings.findViewById(R.id.toggleButtonScene2)).isChecked());
		assertTrue(((ToggleButton) settings.findViewById(R.id.toggleButtonScene3)).isChecked());
		assertFalse(((ToggleButton) settings.findViewById(R.id.toggleButtonScene4)).isChecked());
	}

	@Test
	public void movingABarChangesItsLabelAndLeavingStoresIt() {
		ActivityController<LiveWallpaperSettings> controller = Robolectric.buildActivity(LiveWallpaperSettings.class).setup();
		LiveWallpaperSettings settings = controller.get();

		((SeekBar) settings.findViewById(R.id.seekBarSceneSwitchTime)).setProgress(36);
		((SeekBar) settings.findViewById(R.id.seekBarLightningTime)).setProgress(0);
		((SeekBar) settings.findViewById(R.id.seekBarSnow)).setProgress(100);
		// The same offsets apply: progress 36 plus 10 gives 46 s, 0 plus 5 gives 5 s, and 100 plus
		// 50 gives 150%.
		assertEquals("Scene change time, s: 46", text(settings, R.id.textViewBackSwitchTime));
		assertEquals("Lightning interval, s: 5", text(settings, R.id.textViewLightningTime));
		assertEquals("Snow: 150%", text(settings, R.id.textViewSnowCount));

		// The screen leaves by pause, stop and destroy, and the restart that follows checks that
		// the moved values were saved along that path.
		controller.pause().stop().destroy();
		SettingsStore store = restartedStore();
		assertEquals(46, store.getBackChangeTime());
		assertEquals(5, store.getLightningTime());
		assertEquals(1.5f, store.getSnowCount(), 0.001f);
		// Smoke's bar was not moved, so its value is still 1.0 after the restart.
		assertEquals(1.0f, store.getSmokeCount(), 0.001f);
	}

	@Test
	public void backWithNoSceneShowsTheErrorAndStaysElseStoresTheScenes() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		int[] toggles = {R.id.toggleButtonScene1, R.id.toggleButtonScene2, R.id.toggleButtonScene3, R.id.toggleButtonScene4};
		for (int id : toggles) ((ToggleButton) settings.findViewById(id)).setChecked(false);

		// With all four toggles off, back is consumed: onKeyUp returns true, the error toast shows
		// and the activity does not finish.
		assertTrue(settings.onKeyUp(KeyEvent.KEYCODE_BACK, BACK_UP));
		assertEquals(settings.getString(R.string.error_scen_selection), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());

		((ToggleButton) settings.findViewById(R.id.toggleButtonScene2)).setChecked(true);
		((ToggleButton) settings.findViewById(R.id.toggleButtonScene4)).setChecked(true);
		// With scenes 2 and 4 on, back finishes the activity, and the reloaded store holds a count
		// of 2 and exactly those flags.
		settings.onKeyUp(KeyEvent.KEYCODE_BACK, BACK_UP);
		assertTrue(settings.isFinishing());

		SettingsStore store = restartedStore();
		assertEquals(2, store.getSceneCount());
		assertFalse(store.isScene1Enabled());
		assertTrue(store.isScene2Enabled());
		assertFalse(store.isScene3Enabled());
		assertTrue(store.isScene4Enabled());
	}

	@Test
	public void rateAndOtherAppsOpenTheStoreAsOnTheLauncher() {
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);

		settings.findViewById(R.id.buttonRate).performClick();
		// The settings screen gives the same addresses as the launcher because its listeners only
		// pass the activity to the launcher's listener classes.
		assertEquals("market://details?id=com.ixvalia.wotlivewallpaper", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.buttonOtherApps).performClick();
		assertEquals("market://search?q=pub:ixvalia", shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
