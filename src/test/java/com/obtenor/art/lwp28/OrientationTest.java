/*
 * Checks how onConfigurationChanged reshapes the scene when the screen turns away from the
 * orientation the wallpaper started in, and back. The root's x and y scales become the ratios of
 * the started size, and the background is recentred along the other axis. Turning back to the
 * start orientation restores scale 1 on both axes.
 */
package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A configuration change rescales the scene root and lays the sprites out again. */
@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

	/**
	 * Only orientation is set; every other field keeps its default.
	 */
	private static Configuration turnedTo(int orientation) {
		Configuration configuration = new Configuration();
		configuration.orientation = orientation;
		return configuration;
	}

	@Test
	@Config(qualifiers = "w450dp-h800dp")
	public void startedInPortraitTurnsToLandscapeAndBack() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		LiveWallpaperService service = wallpaper.service;
		b.a.c.a_2 root = service.getScene();

		service.onConfigurationChanged(turnedTo(Configuration.ORIENTATION_LANDSCAPE));
		// Started at 450 x 800, landscape scales x by 450/800 = 0.5625 and y by 800/450, about
		// 1.778.
		assertEquals(450f / 800f, root.getScaleX(), 0.0001f);
		assertEquals(800f / 450f, root.getScaleY(), 0.0001f);
		assertEquals(0f, service.backgroundSprite0.g(), 0.01f);
		// -175 = (450 - 800) / 2, so the 800-wide background is now centred along y instead of x.
		assertEquals(-175f, service.backgroundSprite0.h(), 0.01f);

		service.onConfigurationChanged(turnedTo(Configuration.ORIENTATION_PORTRAIT));
		assertEquals(1f, root.getScaleX(), 0f);
		assertEquals(1f, root.getScaleY(), 0f);
		assertEquals(-175f, service.backgroundSprite0.g(), 0.01f);
		assertEquals(0f, service.backgroundSprite0.h(), 0.01f);
	}

	@Test
	@Config(qualifiers = "w800dp-h450dp-land")
	public void startedInLandscapeTurnsToPortrait() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		b.a.c.a_2 root = wallpaper.service.getScene();

		wallpaper.service.onConfigurationChanged(turnedTo(Configuration.ORIENTATION_PORTRAIT));
		// Started at 800 x 450, both ratios are the other way round.
		assertEquals(800f / 450f, root.getScaleX(), 0.0001f);
		assertEquals(450f / 800f, root.getScaleY(), 0.0001f);
	}

	@Test
	public void changesBeforeTheSceneExistsAreIgnored() {
		// No surface has been created, so getScene() is still null; the test passes if neither
		// call throws.
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		service.onConfigurationChanged(turnedTo(Configuration.ORIENTATION_LANDSCAPE));
		service.onCreateEngine().onVisibilityChanged(false);
	}
}
