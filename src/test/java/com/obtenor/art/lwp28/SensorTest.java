/*
 * Checks accelerometer parallax and how the accelerometer listener follows visibility. Readings go
 * straight to the shadow SensorManager's listeners, and the test reads the offsets of parallax
 * layers 2 and 3. A filtered tilt of 4 moves layer 2 by 8 and layer 3 by 12, so the layers move by
 * twice and three times the tilt. After a display rotation and surface change, a tilt along x
 * moves the layers along the screen's -y axis.
 */
package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Tilt parallax, pause and resume, surface change. */
@RunWith(RobolectricTestRunner.class)
public class SensorTest {

	/**
	 * z stays at 9.8 and only x and y vary between readings.
	 */
	private static SensorEvent reading(float x, float y) {
		return SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, 9.8f})
				.build();
	}

	@Test
	public void tiltShiftsTheLayersAlongTheScreenAxes() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		b.a.c.a_2 layer2 = wallpaper.service.parallaxLayer2Sprite;
		b.a.c.a_2 layer3 = wallpaper.service.parallaxLayer3Sprite;
		float x2 = layer2.g();
		float y2 = layer2.h();
		float x3 = layer3.g();
		float y3 = layer3.h();

		// the filter keeps 0.8 of a first reading: tilt 4 along x
		wallpaper.sensors.sendSensorEventToListeners(reading(5, 0));
		assertEquals(x2 + 8, layer2.g(), 0.001f);
		// A reading with y 0 leaves both layers' y where it was.
		assertEquals(y2, layer2.h(), 0.001f);
		assertEquals(x3 + 12, layer3.g(), 0.001f);
		assertEquals(y3, layer3.h(), 0.001f);

		// turned 90 degrees, the same reading (filtered tilt now 5 - 1.8 = 3.2) moves them along -y
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		wallpaper.engine.onSurfaceChanged(null, PixelFormat.RGBX_8888, 800, 450);
		wallpaper.sensors.sendSensorEventToListeners(reading(5, 0));
		// x stays where the first reading left it, since the second reading moves only y.
		assertEquals(x2 + 8, layer2.g(), 0.001f);
		// The filtered tilt of 3.2 gives 3.2 × 2 = 6.4 for layer 2 and 3.2 × 3 = 9.6 for layer 3.
		assertEquals(y2 - 6.4f, layer2.h(), 0.001f);
		assertEquals(x3 + 12, layer3.g(), 0.001f);
		assertEquals(y3 - 9.6f, layer3.h(), 0.001f);
	}

	@Test
	public void hidingReleasesTheAccelerometerAndShowingTakesItAgain() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		// The service itself must be the registered listener.
		assertTrue(wallpaper.sensors.hasListener(wallpaper.service));

		wallpaper.engine.onVisibilityChanged(false);
		// Hiding unregisters the listener and showing registers it again, so nothing is read while
		// the wallpaper is hidden.
		assertFalse(wallpaper.sensors.hasListener(wallpaper.service));

		wallpaper.engine.onVisibilityChanged(true);
		assertTrue(wallpaper.sensors.hasListener(wallpaper.service));
	}
}
