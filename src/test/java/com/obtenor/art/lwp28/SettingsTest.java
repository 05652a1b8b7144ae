/*
 * Checks that changes made on a live SettingsActivity reach the running wallpaper without a
 * restart. The activity and the service share the default shared preferences, so each setValue or
 * setChecked is written and acted on before the next assertion. The test reads its effects from
 * sprite visibility, the background shown and whether the service still listens to the
 * accelerometer.
 */
package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's changes reach the running wallpaper at once. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The varargs parameter lets arrays of sprites be passed straight in.
	 */
	private static void assertShown(boolean shown, b.a.c.a_2... sprites) {
		for (b.a.c.a_2 sprite : sprites) {
			assertEquals(shown, sprite.isVisible());
		}
	}

	@Test
	public void eachSettingTakesEffectAtOnce() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		LiveWallpaperService service = wallpaper.service;
		// setup() runs onCreate, so the preference tree inflated from R.xml.preferences exists
		// before findPreference.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

		ListPreference background = (ListPreference) settings.findPreference("BACKGROUND");
		assertEquals(13, background.getEntries().length);
		// The value "7" shows background 7, counted in backgrounds() order.
		background.setValue("7");
		assertEquals(7, wallpaper.shownBackground());
		wallpaper.doubleTap();
		// With DOUBLE_TAP still on, a double tap steps from 7 to 8.
		assertEquals(8, wallpaper.shownBackground());

		CheckBoxPreference stars = (CheckBoxPreference) settings.findPreference("STAR");
		CheckBoxPreference clouds = (CheckBoxPreference) settings.findPreference("CLOUD");
		CheckBoxPreference shootingStars = (CheckBoxPreference) settings.findPreference("SHOOTING_STAR");
		// Turning all three off must hide every sprite of each kind, and turning them on must show
		// them all again.
		stars.setChecked(false);
		clouds.setChecked(false);
		shootingStars.setChecked(false);
		assertShown(false, service.starSprites);
		assertShown(false, wallpaper.clouds());
		assertShown(false, service.shootingStarSprites);
		stars.setChecked(true);
		clouds.setChecked(true);
		shootingStars.setChecked(true);
		assertShown(true, service.starSprites);
		assertShown(true, wallpaper.clouds());
		assertShown(true, service.shootingStarSprites);

		((CheckBoxPreference) settings.findPreference("PARALLAX")).setChecked(false);
		// Turning PARALLAX off releases the accelerometer even though the wallpaper stays visible.
		assertFalse(wallpaper.sensors.hasListener(service));
		((CheckBoxPreference) settings.findPreference("PARALLAX")).setChecked(true);
		assertTrue(wallpaper.sensors.hasListener(service));

		// each change applies the saved background again
		((CheckBoxPreference) settings.findPreference("DOUBLE_TAP")).setChecked(false);
		assertEquals(7, wallpaper.shownBackground());
		wallpaper.doubleTap();
		// With DOUBLE_TAP off, a double tap leaves background 7 shown.
		assertEquals(7, wallpaper.shownBackground());
	}
}
