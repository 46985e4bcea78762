/*
 * Checks the main menu: both score strings on a new start, then the sums shown after the stored
 * progress and challenge score change. tapAndBack opens each screen and returns with the back key.
 * The test then checks the developer store link and that back from the menu finishes the activity.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

	private GLThreadStandIn host;

	private void tapAndBack(final float x, final float y, final Class<? extends AbstractScreen> reached) {
		host.tap(x, y);
		// The screen's class name is the failure message, so a failed wait names the screen that
		// never appeared.
		assertTrue(reached.getSimpleName(), host.runUntil(reached, 2));
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
	}

	@Test
	public void showsScoresAndOpensEachScreen() {
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		MainMenuScreen menu = (MainMenuScreen) host.screen();
		// Both scores read "0" on a new start.
		assertEquals("0", menu.pnt01Str);
		assertEquals("0", menu.pnt02Str);

		Settings.levelState[0][0] = 4;
		Settings.levelState[5][2] = 3;
		Settings.challengeScore = 12;
		// The menu is read again after the round trip. pnt01Str is 5 = 3 (state 4) + 2 (state 3);
		// pnt02Str shows challengeScore.
		tapAndBack(4.0f, 4.3f, LargeLevelSelectScreen.class);
		menu = (MainMenuScreen) host.screen();
		assertEquals("5", menu.pnt01Str);
		assertEquals("12", menu.pnt02Str);

		tapAndBack(6.45f, 13.13f, HelpScreen.class);
		tapAndBack(7.5f, 13.13f, OptionsScreen.class);

		host.tap(6.75f, 11.31f);
		final Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

		assertFalse(host.activity.isFinishing());
		host.back();
		assertTrue(host.activity.isFinishing());
	}
}
