package com.obtenor.art.lwp28;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A double tap moves the background one step. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

	@Test
	public void doubleTapStepsThroughAllBackgroundsAndBack() {
		RunningWallpaper wallpaper = new RunningWallpaper();

		wallpaper.doubleTap();
		assertEquals(1, wallpaper.shownBackground());
		// With 13 backgrounds, the 13th double tap wraps back to 0.
		for (int step = 2; step <= 13; step++) {
			wallpaper.doubleTap();
			assertEquals(step % 13, wallpaper.shownBackground());
		}
	}

	@Test
	public void singleOrSlowTapsChangeNothing() throws InterruptedException {
		RunningWallpaper wallpaper = new RunningWallpaper();

		wallpaper.tap();
		assertEquals(0, wallpaper.shownBackground());
		// A real 350 ms pause, which must count as too slow to pair with the tap before it.
		Thread.sleep(350);
		wallpaper.tap();
		assertEquals(0, wallpaper.shownBackground());
		// too late to pair with the first tap, the second pairs with the next quick one
		wallpaper.tap();
		assertEquals(1, wallpaper.shownBackground());
		// a third quick tap starts a new pair
		wallpaper.tap();
		assertEquals(1, wallpaper.shownBackground());
	}
}
