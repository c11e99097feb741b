/*
 * Test helpers that take the app from its launcher intent through each screen it opens, advance
 * Robolectric's main looper by hand, and feed accelerometer readings and dialog answers. Each
 * screen is built from the intent the previous screen started, so it receives its extras exactly
 * as the app sent them.
 */
package com.zenbelia.familyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Follows the app as a user runs it: the launcher intent first, then each screen the code opens.
 */
final class Screens {

	/** Launches the manifest's launcher, FamilySplash, and follows it into MainActivity. */
	static MainActivity start() throws InterruptedException {
		new Diccionario();
		// The device plays every sound it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		FamilySplash splash = Robolectric.buildActivity(FamilySplash.class, launch).setup().get();
		Intent next = null;
		// Polled with real sleeps every 50 ms, up to 200 × 50 ms = 10 s, because the splash has
		// not started its next screen by the time setup returns.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opened nothing", next);
		return opened(next, MainActivity.class).setup().get();
	}

	/** The screen that the last click or callback on from opened, built from its own intent. */
	static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue, so each call moves on to the
		// following screen.
		return opened(shadowOf(from).getNextStartedActivity(), screen);
	}

	/** Taps a category tile, then Info's Play; returns the round that opens, its timer not yet run. */
	static ActivityController<PlayMode> round(MainActivity main, int tile) {
		main.findViewById(tile).performClick();
		ActivityController<Info> info = opened(main, Info.class).create().start().resume();
		info.get().findViewById(R.id.buttonPlay).performClick();
		// Info is paused, as it would be once the round covers it, before the round is built.
		info.pause();
		return opened(info.get(), PlayMode.class).create().start().resume();
	}

	/**
	 * Moves the clock on and runs what is due. PlayMode's and Info's timers repost themselves with no
	 * delay, so the looper is never idle while they run: tasks are run one by one.
	 */
	static void tick(long millis) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		// Ten tasks are run per call rather than until idle; any due tasks beyond those are left
		// for the next tick.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/** Feeds an accelerometer reading with the given z, in m/s², to the round's listeners. */
	static void tilt(PlayMode play, float z) {
		SensorManager sensors = (SensorManager) play.getSystemService(Activity.SENSOR_SERVICE);
		// ShadowSensor.newInstance supplies the accelerometer Sensor object that the event needs;
		// x and y stay 0 in the reading.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, z}).build());
	}

	/** Presses Back on the screen and answers the dialog that it shows with the given button. */
	static void back(Activity screen, int button) {
		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// tick(0) runs whatever the click left on the main looper, without moving the clock.
		tick(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> ActivityController<T> opened(Intent intent, Class<T> screen) {
		assertNotNull("no screen was opened", intent);
		// The started intent must name exactly the expected activity class before that screen is
		// built from it.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent);
	}
}
