/*
 * Robolectric tests of SetWallpaperActivity's buttons: the first opens a fresh activity, clicks
 * each button and checks the Intent each one starts, and the second makes unresolvable intents
 * fail so the preview button must fall back. click performs the click and then takes the next
 * started Intent from the activity's shadow, so clicks made one after another each read their own
 * Intent.
 */
package com.ixvalia.wotlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private Intent click(SetWallpaperActivity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Returns null when the click started nothing, which the fallback test relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachButtonSendsItsIntent() {
		SetWallpaperActivity activity = Robolectric.setupActivity(SetWallpaperActivity.class);

		Intent preview = click(activity, R.id.buttonGoToPreview);
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", preview.getAction());
		assertEquals(new ComponentName(activity, LiveWallpaperExtensionService.class),
				preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertEquals(LiveWallpaperSettings.class.getName(), click(activity, R.id.buttonToSettings).getComponent().getClassName());
		// The package com.ixvalia.wotlivewallpaper gives both addresses: the whole name for
		// details, and the second dot-separated part, ixvalia, for the publisher search.
		assertEquals("market://details?id=com.ixvalia.wotlivewallpaper", click(activity, R.id.buttonRate).getDataString());
		assertEquals("market://search?q=pub:ixvalia", click(activity, R.id.buttonOtherApps).getDataString());
	}

	@Test
	public void previewFallsBackToTheChooserThenToTheToastAlone() {
		// With activity checking on, starting an Intent that no activity resolves throws
		// ActivityNotFoundException instead of being recorded, so the preview Intent fails here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		SetWallpaperActivity activity = Robolectric.setupActivity(SetWallpaperActivity.class);

		// Neither the preview nor the chooser resolves yet, so nothing is started, but the toast
		// is still expected.
		assertNull(click(activity, R.id.buttonGoToPreview));
		assertEquals(activity.getString(R.string.select_my_lwp), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();

		Intent chooser = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "android";
		info.activityInfo.name = "Chooser";
		// Once a resolver exists for the chooser action, the second click starts the chooser, and
		// the same toast shows again, so it appears on both branches.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chooser, info);

		assertEquals(chooser.getAction(), click(activity, R.id.buttonGoToPreview).getAction());
		assertEquals(activity.getString(R.string.select_my_lwp), ShadowToast.getTextOfLatestToast());
	}
}
