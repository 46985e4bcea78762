package com.dalnenor.host;

import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.game.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under Robolectric (the README's start command): builds MainActivity, runs it through
 * the GL thread stand-in for a few seconds of game time and prints each screen as it becomes
 * current. It must reach the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		final GLThreadStandIn host = new GLThreadStandIn();
		AbstractScreen shown = null;
		boolean menu = false;
		for (int frame = 0; frame < 300; frame++) {
			host.frame();
			if (host.screen() != shown) {
				shown = host.screen();
				System.out.println("screen: " + shown.getClass().getSimpleName());
				menu |= shown instanceof MainMenuScreen;
			}
		}
		assertTrue("the main menu was not reached", menu);
	}
}
