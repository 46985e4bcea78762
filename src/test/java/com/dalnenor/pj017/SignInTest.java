/*
 * Checks the game service link: results held while signed out, sign-in started from the menu's
 * leaderboard and achievement buttons, and results sent after a game once signed in. tapNoIdle
 * draws one frame without the main looper, so the sign-in answer is still pending and the pending
 * SignInAction can be seen. challenge plays a challenge to a clear and taps back to the menu,
 * using Play.toEnd.
 */
package com.dalnenor.pj017;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.games.GamesService;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.GameScreen;
import com.dalnenor.game.screen.MainMenuScreen;
import com.dalnenor.game.screen.Play;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	GLThreadStandIn host;

	/** Taps, then one frame without the looper, so the sign-in answer is still pending. */
	private void tapNoIdle(final float x, final float y) {
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, x, y);
		// Calls the activity's draw directly with the GL from Info.glGraphics, so the main looper
		// is not run.
		host.activity.onDrawFrame(Info.glGraphics.getGL());
	}

	private void challenge() {
		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		assertEquals(GameScreen.State.Clear, Play.toEnd(host, true));
		// The menu button on the clear screen.
		host.tap(2.05f, 5.7f);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
	}

	@Test
	public void boardsAfterSignInAndResultsAfterEachGame() {
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		final GamesService games = Info.games;
		final String ruby = Info.resources.getString(R.string.achievement_ruby);
		final String daily = Info.resources.getString(R.string.leaderboard_daily_challenge);

		challenge();
		assertEquals(1, Settings.playGameCount);
		// After a game while signed out, the play count is kept and nothing is sent.
		assertTrue(games.bestScores.isEmpty() && games.achievementSteps.isEmpty());

		// The leaderboard button records its action, signs in once the looper runs, shows the
		// boards once and then clears the action.
		tapNoIdle(1.25f, 11.31f);
		assertEquals(MainActivity.SignInAction.Leaderboards, host.activity.act);
		assertFalse(games.signedIn);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(games.signedIn);
		assertEquals(1, games.leaderboardsShown);
		assertEquals(MainActivity.SignInAction.None, host.activity.act);

		// Signed out again so that the achievements button also has to sign in first.
		games.signedIn = false;
		tapNoIdle(2.9f, 11.31f);
		assertEquals(MainActivity.SignInAction.Achievements, host.activity.act);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, games.achievementsShown);
		assertEquals(MainActivity.SignInAction.None, host.activity.act);

		challenge();
		// Ruby steps are 2, counting the game played while signed out. The play count goes back to
		// 0 once sent, and the daily board gets the current challenge score.
		assertEquals(Integer.valueOf(2), games.achievementSteps.get(ruby));
		assertEquals(0, Settings.playGameCount);
		assertTrue(Settings.challengeScore > 0);
		assertEquals(Long.valueOf(Settings.challengeScore), games.bestScores.get(daily));
	}
}
