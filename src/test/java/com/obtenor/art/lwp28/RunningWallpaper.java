/*
 * Starts LiveWallpaperService under Robolectric in the order Android uses, then gives tests
 * handles to drive it. The constructor adds a shadow accelerometer before the engine exists. It
 * then runs the engine's onCreate, onSurfaceCreated (which builds resources, scene and population
 * once), a 450 x 800 surface change and visibility, which starts the 16 ms frame loop. Tests
 * advance frames by idling the main looper, send taps through the engine and read sprites through
 * fixed index orders.
 */
package com.obtenor.art.lwp28;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Starts the wallpaper as Android does: binds the service, then drives its engine's callbacks. */
final class RunningWallpaper {

	/**
	 * setupService runs the service's onCreate, which builds the engine options.
	 */
	final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
	final ShadowSensorManager sensors;
	final WallpaperService.Engine engine;

	RunningWallpaper() {
		sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		// This 450 x 800 size reaches the service's a(glState, width, height) whatever the
		// qualifiers say.
		engine.onSurfaceChanged(null, PixelFormat.RGBX_8888, 450, 800);
		engine.onVisibilityChanged(true);
	}

	void tap() {
		// Each tap is a lone ACTION_UP at (10, 10).
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	void doubleTap() {
		// The two taps are sent with no time between them.
		tap();
		tap();
	}

	/** Runs the frames of the given milliseconds on the main looper. */
	void runFrames(long millis) {
		// idleFor moves the paused looper's clock on and runs each frame that falls due, so 160 ms
		// runs about ten frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	b.a.c.g.a_2[] backgrounds() {
		LiveWallpaperService s = service;
		// The sprites are listed in index order 0 to 12, the order the BACKGROUND values use.
		return new b.a.c.g.a_2[] {s.backgroundSprite0, s.backgroundSprite1, s.backgroundSprite2,
				s.backgroundSprite3, s.backgroundSprite4, s.backgroundSprite5, s.backgroundSprite6,
				s.backgroundSprite7, s.backgroundSprite8, s.backgroundSprite9, s.backgroundSprite10,
				s.backgroundSprite11, s.backgroundSprite12};
	}

	/** The one background that shows, or -1 when not exactly one does. */
	int shownBackground() {
		int shown = -1;
		b.a.c.g.a_2[] all = backgrounds();
		for (int i = 0; i < all.length; i++) {
			if (all[i].isVisible()) {
				// A second visible background gives -1 at once, so having none shown or several
				// shown both give -1.
				if (shown != -1) {
					return -1;
				}
				shown = i;
			}
		}
		return shown;
	}

	b.a.c.g.a_2[] clouds() {
		LiveWallpaperService s = service;
		// Groups A to D fill indices 0-2, 3-5, 6-8 and 9-11, three clouds each.
		b.a.c.g.a_2[] all = new b.a.c.g.a_2[12];
		for (int i = 0; i < 3; i++) {
			all[i] = s.cloudGroupA[i];
			all[3 + i] = s.cloudGroupB[i];
			all[6 + i] = s.cloudGroupC[i];
			all[9 + i] = s.cloudGroupD[i];
		}
		return all;
	}
}
