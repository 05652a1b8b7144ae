/*
 * Checks that the frame loop animates the scene only while the wallpaper is visible. The test
 * starts a RunningWallpaper and records each cloud's first move. It then advances the main
 * looper's clock with runFrames and compares clouds, star scales and shooting-star headings before
 * and after. The base service's frame Runnable reposts itself every 16 ms only between o() and
 * l(), which onVisibilityChanged(true) and onVisibilityChanged(false) call.
 */
package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import b.a.c.d.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** While visible, the engine advances the scene every frame. */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {

	/**
	 * Returns the first move modifier in the entity's live list, so after a finished move leaves
	 * and a listener registers another, the result is a different object.
	 */
	private static f move(b.a.c.a_2 sprite) {
		for (b.a.c.d.d modifier : sprite.getModifiers()) {
			if (modifier instanceof f) {
				return (f) modifier;
			}
		}
		throw new AssertionError("no move registered");
	}

	@Test
	public void visibleSceneAnimatesAndHiddenSceneStands() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		LiveWallpaperService service = wallpaper.service;
		b.a.c.g.a_2[] clouds = wallpaper.clouds();
		f[] firstMoves = new f[clouds.length];
		for (int i = 0; i < clouds.length; i++) {
			// Every cloud starts at x 1000 before any frame has run.
			assertEquals(1000f, clouds[i].g(), 0.01f);
			firstMoves[i] = move(clouds[i]);
		}
		float[] starScales = new float[40];

		// Nine seconds at 16 ms a frame is about 560 updates.
		wallpaper.runFrames(9000);
		for (int i = 0; i < clouds.length; i++) {
			assertTrue(clouds[i].g() < 1000f);
			// the longest first run lasts 8 seconds; each listener has started another
			assertNotSame(firstMoves[i], move(clouds[i]));
		}
		for (int i = 0; i < 40; i++) {
			starScales[i] = service.starSprites[i].getScaleX();
		}
		// Shooting stars are sampled one after another, so each later sample starts from a later
		// frame.
		for (b.a.c.a_2 shootingStar : service.shootingStarSprites) {
			float x = shootingStar.g();
			float y = shootingStar.h();
			wallpaper.runFrames(16);
			// The heading of one frame's displacement, atan2(dy, dx) in degrees, must equal the
			// sprite's rotation.
			double direction = Math.toDegrees(Math.atan2(shootingStar.h() - y, shootingStar.g() - x));
			assertEquals(direction, shootingStar.getRotation(), 0.01);
		}
		wallpaper.runFrames(16);
		for (int i = 0; i < 40; i++) {
			float scale = service.starSprites[i].getScaleX();
			// One more frame must change every one of the 40 star scales and keep each within 0.8
			// to 1.8.
			assertTrue(scale != starScales[i] && scale >= 0.8f && scale <= 1.8f);
		}

		// l() removes the pending frame, so 2000 ms of idling runs no update and the values must
		// match exactly.
		wallpaper.engine.onVisibilityChanged(false);
		float cloudX = clouds[0].g();
		float starScale = service.starSprites[0].getScaleX();
		float shootingStarX = service.shootingStarSprites[0].g();
		wallpaper.runFrames(2000);
		assertEquals(cloudX, clouds[0].g(), 0f);
		assertEquals(starScale, service.starSprites[0].getScaleX(), 0f);
		assertEquals(shootingStarX, service.shootingStarSprites[0].g(), 0f);
	}
}
