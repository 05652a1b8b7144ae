/*
 * Checks the state right after the wallpaper starts in portrait and in landscape. The camera takes
 * its size from the screen qualifiers. The test checks which sprites are attached to the scene
 * root and that stars hang under parallax layer 2. It also checks that background 0 alone is shown
 * and that large images are centred by half the size difference.
 */
package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Android binds the service and creates the engine's surface. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@Config(qualifiers = "w450dp-h800dp")
	public void startsInPortraitWithBackgroundZero() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		LiveWallpaperService service = wallpaper.service;

		// Under the w450dp-h800dp qualifiers, the camera is 450 wide and 800 high.
		assertEquals(450f, service.getEngineOptions().getCamera().getWidth(), 0.01f);
		assertEquals(800f, service.getEngineOptions().getCamera().getHeight(), 0.01f);

		List<b.a.c.a_2> attached = service.getScene().getChildren();
		// The root holds exactly 29 children.
		assertEquals(29, attached.size());
		assertTrue(attached.containsAll(Arrays.asList(wallpaper.backgrounds())));
		assertTrue(attached.containsAll(Arrays.asList(wallpaper.clouds())));
		assertTrue(attached.containsAll(Arrays.asList(service.shootingStarSprites)));
		assertTrue(attached.contains(service.parallaxLayer2Sprite));
		assertTrue(attached.contains(service.parallaxLayer3Sprite));
		// Stars are children of layer 2, not of the root, so they move with it; list equality also
		// fixes their order.
		assertEquals(Arrays.asList(service.starSprites), service.parallaxLayer2Sprite.getChildren());

		assertEquals(0, wallpaper.shownBackground());
		// an 800 x 800 image centred in a 450 x 800 scene, a 1300 x 1300 layer likewise
		assertEquals(-175f, service.backgroundSprite0.g(), 0.01f);
		assertEquals(0f, service.backgroundSprite0.h(), 0.01f);
		// -425 = (450 - 1300) / 2 and -250 = (800 - 1300) / 2.
		assertEquals(-425f, service.parallaxLayer3Sprite.g(), 0.01f);
		assertEquals(-250f, service.parallaxLayer3Sprite.h(), 0.01f);
	}

	@Test
	@Config(qualifiers = "w800dp-h450dp-land")
	public void startsInLandscape() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		LiveWallpaperService service = wallpaper.service;

		// The landscape qualifiers give an 800 x 450 camera.
		assertEquals(800f, service.getEngineOptions().getCamera().getWidth(), 0.01f);
		assertEquals(450f, service.getEngineOptions().getCamera().getHeight(), 0.01f);
		assertEquals(0, wallpaper.shownBackground());
		assertEquals(0f, service.backgroundSprite0.g(), 0.01f);
		// In landscape the 800-high background is centred along y: (450 - 800) / 2 = -175.
		assertEquals(-175f, service.backgroundSprite0.h(), 0.01f);
	}
}
