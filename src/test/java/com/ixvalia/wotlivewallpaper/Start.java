package com.ixvalia.wotlivewallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host:
 * launcher | settings (each saved as target/NAME.png), or
 * wallpaper SECONDS SWITCH_TIME SCENES (SCENES as four 0/1 flags, e.g. 1111).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		System.setProperty("start.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		String[] args = System.getProperty("start.args", "launcher").split(" ");
		if (args[0].equals("launcher")) screen(SetWallpaperActivity.class, "launcher");
		else if (args[0].equals("settings")) screen(LiveWallpaperSettings.class, "settings");
		else if (args[0].equals("wallpaper")) wallpaper(Integer.parseInt(args[1]), Integer.parseInt(args[2]), args[3]);
		else throw new IllegalArgumentException("launcher, settings or wallpaper, not " + Arrays.toString(args));
	}

	static void screen(Class<? extends Activity> activityClass, String name) throws Exception {
		Activity activity = Robolectric.setupActivity(activityClass);
		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/" + name + ".png");
	}

	static void wallpaper(int seconds, int switchTime, String scenes) throws Exception {
		SettingsStore store = SettingsStore.getInstance();
		store.loadSettings(RuntimeEnvironment.getApplication());
		store.setBackChangeTime(switchTime);
		store.setScenesEnabled(scenes.charAt(0) == '1', scenes.charAt(1) == '1', scenes.charAt(2) == '1', scenes.charAt(3) == '1');
		WallpaperHost host = new WallpaperHost(true);
		for (int second = 0; second <= seconds; second++) {
			synchronized (host.service.l()) {
				StringBuilder line = new StringBuilder("t=" + second + "s layer " + host.service.currentLayerIndex);
				if (host.service.layers != null) {
					line.append(" tag ").append(((org.andengine.c.a_2) host.service.layers.get(host.service.currentLayerIndex)).g()).append(" shown:");
					for (Object layer : host.service.layers) {
						org.andengine.c.a_2 entity = (org.andengine.c.a_2) layer;
						line.append(String.format(" [tag %d alpha %.2f scale %.2f]", entity.g(), entity.r(), entity.getScale()));
					}
				}
				System.out.println(line);
			}
			Thread.sleep(1000);
		}
		host.hide();
	}
}
