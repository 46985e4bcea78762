/*
 * Opens the help screen from the menu, turns its pages with the arrow buttons, and checks that the
 * page index stays between 0 and 2. It then leaves once by the close button and once by the back
 * key.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

	@Test
	public void arrowsTurnPagesAndCloseReturnsToMenu() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.tap(6.45f, 13.13f);
		assertTrue(host.runUntil(HelpScreen.class, 2));
		final HelpScreen help = (HelpScreen) host.screen();
		// Each pair is an arrow's x and the page expected afterwards. A left press on page 0 and a
		// third right press on page 2 leave the page unchanged.
		final float[][] steps = {{0.45f, 0}, {7.55f, 1}, {7.55f, 2}, {7.55f, 2}, {0.45f, 1}, {0.45f, 0}};
		for (final float[] step : steps) {
			host.tap(step[0], 6.85f);
			assertEquals((int) step[1], help.nowScreenNo);
		}
		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.tap(6.45f, 13.13f);
		assertTrue(host.runUntil(HelpScreen.class, 2));
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
	}
}
