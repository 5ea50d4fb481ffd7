/*
 * Runs the app from the command line with Robolectric as the host: main puts the arguments in the
 * start.args property and runs this class through JUnitCore, so that the Android environment is
 * set up by the Robolectric runner; start then reads the property back and picks a mode. launcher
 * and settings draw an activity's decor view into a PNG. wallpaper drives a WallpaperHost second
 * by second, applies the events scheduled for each second and prints a state line. The @Config
 * qualifiers fix the screen size, and native graphics mode makes the drawing produce real pixels.
 */
package com.ixvalia.wotlivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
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
 * wallpaper SECONDS SWITCH_TIME SCENES [SECOND:EVENT ...] (SCENES as four 0/1 flags, e.g. 1111; EVENT one of
 * offset=X, drag=SCREEN_WIDTHS, hide, show, scenes=FLAGS, rotate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		// The test method takes no parameters, so the arguments travel through a system property,
		// joined by spaces here and split by spaces in start.
		System.setProperty("start.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		// The exit code is 0 only when the run succeeded; the trace of each failure is printed to
		// stderr first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// With no property set, as when a test runner runs the class directly, the launcher screen
		// is drawn.
		String[] args = System.getProperty("start.args", "launcher").split(" ");
		if (args[0].equals("launcher")) screen(SetWallpaperActivity.class, "launcher");
		else if (args[0].equals("settings")) screen(LiveWallpaperSettings.class, "settings");
		else if (args[0].equals("wallpaper")) wallpaper(args);
		else throw new IllegalArgumentException("launcher, settings or wallpaper, not " + Arrays.toString(args));
	}

	static void screen(Class<? extends Activity> activityClass, String name) throws Exception {
		Activity activity = Robolectric.setupActivity(activityClass);
		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// No window lays out the decor view here, so it is measured and laid out at the exact
		// screen size; with w360dp at xhdpi's density of 2 the width is 720 px.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory, so the target directory must already
		// exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/" + name + ".png");
	}

	static void wallpaper(String[] args) throws Exception {
		SettingsStore store = SettingsStore.getInstance();
		store.loadSettings(RuntimeEnvironment.getApplication());
		// args[1] is the run length in seconds, args[2] the switch time, args[3] the scene flags,
		// and any later arguments are events; a non-number throws NumberFormatException.
		store.setBackChangeTime(Integer.parseInt(args[2]));
		scenes(args[3]);
		// Passing true keeps the shadow's visible flag on, so frames come from the service's own
		// loop rather than from host.frames.
		WallpaperHost host = new WallpaperHost(true);
		// The bound is inclusive: SECONDS 3 prints t=0s to t=3s, four lines in all.
		for (int second = 0; second <= Integer.parseInt(args[1]); second++) {
			for (int i = 4; i < args.length; i++) {
				// An event runs at its second, before that second's state line, and events sharing
				// a second run in argument order; a prefix such as "1:" does not match "11:hide".
				if (args[i].startsWith(second + ":")) event(host, args[i].substring(args[i].indexOf(':') + 1));
			}
			// Holding the monitor of host.service.l() keeps a synchronized onUpdate on that
			// object, as in Engine, from changing the scene while the line is built.
			synchronized (host.service.l()) {
				System.out.println(state(host, second));
			}
			// The real sleep gives the loop thread a second of frames; idleFor then moves the main
			// looper's clock by a second so that its posted work runs.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		// Leaving visible false lets the loop end before the process exits.
		host.hide();
	}

	/** Stores the scenes as the settings screen does, from four 0/1 flags. */
	private static void scenes(String flags) {
		// Any character other than '1' counts as off; a string shorter than four characters throws
		// StringIndexOutOfBoundsException.
		SettingsStore.getInstance().setScenesEnabled(flags.charAt(0) == '1', flags.charAt(1) == '1', flags.charAt(2) == '1', flags.charAt(3) == '1');
	}

	/** What Android does: the launcher's offsets, a finger's drag (in screen widths), hiding, showing, rotation; or the settings screen storing scenes. */
	private static void event(WallpaperHost host, String event) {
		System.out.println("event " + event);
		String[] parts = event.split("=");
		int width = host.service.getResources().getDisplayMetrics().widthPixels;
		// The x offset is X, with an x step of 0.25, as for five home-screen pages.
		if (parts[0].equals("offset")) host.engine.onOffsetsChanged(Float.parseFloat(parts[1]), 0, 0.25f, 0, 0, 0);
		else if (parts[0].equals("drag")) host.drag(width * 0.5f, width * (0.5f + Float.parseFloat(parts[1])), 100);
		else if (parts[0].equals("hide")) host.hide();
		else if (parts[0].equals("show")) host.show(true);
		else if (parts[0].equals("scenes")) scenes(parts[1]);
		else if (parts[0].equals("rotate")) {
			// Adding the land qualifier switches the configuration, which the service then
			// receives as Android would deliver it.
			RuntimeEnvironment.setQualifiers("+land");
			host.service.onConfigurationChanged(host.service.getResources().getConfiguration());
		} else throw new IllegalArgumentException("unknown event " + event);
	}

	private static String state(WallpaperHost host, int second) {
		LiveWallpaperExtensionService service = host.service;
		StringBuilder line = new StringBuilder("t=" + second + "s");
		// layers is null until a scene has been built, so only the time is printed.
		if (service.layers == null) return line.append(" no scene").toString();
		line.append(" layer ").append(service.currentLayerIndex).append(" tag ")
				.append(((org.andengine.c.a_2) service.layers.get(service.currentLayerIndex)).g()).append(" layers:");
		for (Object layer : service.layers) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) layer;
			line.append(String.format(" [tag %d alpha %.2f scale %.2f]", entity.g(), entity.r(), entity.getScale()));
		}
		// sceneEntities is read at the same index as layers, and its child 0 is taken as that
		// layer's particle system.
		org.andengine.c.a_2 particles = (org.andengine.c.a_2) service.sceneEntities.get(service.currentLayerIndex);
		return line.append(String.format(" | background x %.0f scene x %.0f | spawning: layer %s aurora %s splash %s smoke %s",
				service.mainScene.b(0).i(), service.mainScene.b(1).i(), spawning((org.andengine.c.b.e) particles.b(0)),
				spawning(service.auroraSystem), spawning(service.rainSplashSystem), spawning(service.smokeLeftSprite))).toString();
	}

	private static String spawning(org.andengine.c.b.e system) {
		// "-" marks a system that has not been created.
		return system == null ? "-" : system.isSpawning() ? "on" : "off";
	}
}
