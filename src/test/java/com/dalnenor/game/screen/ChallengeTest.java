/*
 * Plays one challenge clear and then starts a challenge on a new day. With today's date, level 4
 * and score 10, the clear raises the level to 5 and the score to 12, and the menu shows 12. An old
 * logon date then makes the next start reset the level to 0.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnenor.game.level.Lv_Today;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	@Test
	public void clearRaisesLevelAndScoreAndANewDayStartsAtZero() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
		// Today's date keeps the daily bonus from resetting the level when the game starts.
		Settings.logonCntDate = today;
		Settings.playChallengeLevel = 4;
		Settings.challengeScore = 10;

		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		// Challenge mode is gameMode 1, and the challenge level becomes the sublevel of Lv_Today.
		assertEquals(1, Player.gameMode);
		assertEquals(4, Player.sublevel);
		assertTrue(Player.levelObj instanceof Lv_Today);
		Play.runUntil(host, GameScreen.State.Running);
		assertTrue(Play.tapPanel(host, 0));
		Play.clear(host);
		// The clear adds 1 to the level and 2 to the score.
		assertEquals(5, Settings.playChallengeLevel);
		assertEquals(12, Settings.challengeScore);

		host.tap(2.05f, 5.7f);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		assertEquals("12", ((MainMenuScreen) host.screen()).pnt02Str);

		// An old logon date turns the next start into a new day: the date moves to today and the
		// level restarts at 0.
		Settings.logonCntDate = "20181001";
		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		assertEquals(today, Settings.logonCntDate);
		assertEquals(0, Settings.playChallengeLevel);
		assertEquals(0, Player.sublevel);
	}
}
