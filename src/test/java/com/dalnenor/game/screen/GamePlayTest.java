package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	private GLThreadStandIn host;

	/**
	 * Starts a fresh host, opens the sublevel grid and taps the cell at this x in the row at y
	 * 9.375.
	 */
	private GameScreen startSublevel(final float x) {
		host = new GLThreadStandIn();
		Play.openGrid(host);
		host.tap(x, 9.375f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		return (GameScreen) host.screen();
	}

	/**
	 * Back opens the quit dialog. After the click, idling the main looper runs the posted work,
	 * and one frame lets the game react.
	 */
	private void answerQuit(final int button) {
		host.back();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		host.frame();
	}

	@Test
	public void countdownFlashClearThenRetryNextQuit() {
		final GameScreen game = startSublevel(1.3f);
		assertEquals(GameScreen.State.Ready, game.state);
		// Ready still holds at 2.5 s and has changed to Flash by 3.1 s.
		host.run(2.5f);
		assertEquals(GameScreen.State.Ready, game.state);
		host.run(0.6f);
		assertEquals(GameScreen.State.Flash, game.state);
		Play.runUntil(host, GameScreen.State.Running);
		assertTrue(Play.tapPanel(host, 0));
		// Each correct panel tap raises starCnt: 2 after panel 0 and 3 after panel 5.
		assertEquals(2, game.world.starCnt);
		assertTrue(Play.tapPanel(host, 5));
		assertEquals(3, game.world.starCnt);
		Play.clear(host);
		// Three stars store 4 and open sublevel 3, but not sublevel 4.
		assertEquals(4, Settings.levelState[0][0]);
		assertEquals(1, Settings.levelState[0][3]);
		assertEquals(0, Settings.levelState[0][4]);

		// This button replays sublevel 0, and the tap at (4.0, 4.5) goes on to sublevel 1.
		host.tap(5.95f, 5.7f);
		assertEquals(GameScreen.State.Ready, game.state);
		assertEquals(0, Player.sublevel);
		Play.runUntil(host, GameScreen.State.Running);
		Play.clear(host);
		host.tap(4.0f, 4.5f);
		assertEquals(GameScreen.State.Ready, game.state);
		assertEquals(1, Player.sublevel);
		Play.runUntil(host, GameScreen.State.Running);
		Play.clear(host);
		assertEquals(4, Settings.levelState[0][1]);
		assertEquals(1, Settings.levelState[0][4]);

		// With rateMsgCount at 16, leaving for the level select shows the rating dialog.
		Settings.rateMsgCount = 16;
		host.tap(2.05f, 5.7f);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void wrongPanelsEndTheGameAndBackAsksBeforeQuitting() {
		final GameScreen game = startSublevel(4.9f);
		Play.runUntil(host, GameScreen.State.Running);
		// Answering no keeps the same screen and the game keeps running.
		answerQuit(AlertDialog.BUTTON_NEGATIVE);
		host.run(0.3f);
		assertSame(game, host.screen());
		assertEquals(GameScreen.State.Running, game.state);
		// Three taps on panel 0 end this sublevel with no stars. Its state stays 1 and the next
		// sublevel stays closed.
		for (int i = 0; i < 3; i++) {
			assertTrue(Play.tapPanel(host, 0));
		}
		Play.runUntil(host, GameScreen.State.Over);
		assertEquals(0, game.world.starCnt);
		assertEquals(1, Settings.levelState[0][2]);
		assertEquals(0, Settings.levelState[0][3]);

		host.tap(5.95f, 5.7f);
		assertEquals(GameScreen.State.Ready, game.state);
		Play.runUntil(host, GameScreen.State.Running);
		// Back twice before answering: two dialogs, and quitting counts the play once.
		final int played = Settings.playGameCount;
		host.back();
		final AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		answerQuit(AlertDialog.BUTTON_POSITIVE);
		// Both dialogs get a positive answer, yet playGameCount rises by only 1.
		first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(played + 1, Settings.playGameCount);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
	}
}
