/*
 * Checks that settings survive a full restart of the app. Taps on the options screen turn off
 * music and effects and change shosu. Two backs finish the activity, and the controller runs it
 * through pause, stop and destroy. Then a fresh host starts and the values are read back.
 */
package com.dalnenor.game.main;

import static org.junit.Assert.*;

import com.dalnenor.game.screen.MainMenuScreen;
import com.dalnenor.game.screen.OptionsScreen;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	@Test
	public void settingsComeBackAfterTheAppIsClosedAndStartedAgain() {
		GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		assertTrue(Settings.seEnabled && Settings.bgmEnabled);
		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(OptionsScreen.class, 2));
		// After these three taps, the checks after the restart expect music and effects off and
		// shosu changed.
		host.tap(1.25f, 2.71f);
		host.tap(2.9f, 2.71f);
		host.tap(1.5f, 4.63f);
		final String shosu = Settings.shosu;
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.back();
		assertTrue(host.activity.isFinishing());
		host.controller.pause().stop().destroy();

		// Settings.init(true) runs before the new host starts, so the checks below rely on what
		// that start reads.
		Settings.init(true);
		host = new GLThreadStandIn();
		assertFalse(Settings.bgmEnabled);
		assertFalse(Settings.seEnabled);
		assertEquals(shosu, Settings.shosu);
		// The kept shosu differs from the lang_number resource, so the restored value is not just
		// the default.
		assertNotEquals(host.activity.getString(com.dalnenor.pj017.R.string.lang_number), shosu);
	}
}
