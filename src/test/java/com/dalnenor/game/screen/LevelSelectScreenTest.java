/*
 * Checks level 1's sublevel grid, reached through Play.openGrid on a new host. The first test
 * covers the arrow buttons by tap and by hold, a cell that leaves the grid showing, and a cell
 * that starts a level-mode game. The second covers the rate prompt raised by Player.isEvaluateMsg,
 * where each of its three buttons has its own effect on rateMsgEnabled, then the review, share and
 * close buttons. Dialog clicks idle the main looper so that posted work runs before the asserts.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectScreenTest {

	private GLThreadStandIn host;

	private LevelSelectScreen openGrid() {
		host = new GLThreadStandIn();
		return Play.openGrid(host);
	}

	/**
	 * The grid's selLevel, Settings.ySelLevel and Player.level are kept equal after every change.
	 */
	private void assertLevel(final LevelSelectScreen grid, final int level) {
		assertEquals(level, grid.selLevel);
		assertEquals(level, Settings.ySelLevel);
		assertEquals(level, Player.level);
	}

	private AlertDialog ratePrompt() {
		// Setting the flag and drawing one frame makes the grid show the dialog.
		Player.isEvaluateMsg = true;
		host.frame();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(final AlertDialog dialog, final int button) {
		dialog.getButton(button).performClick();
		// Runs the work the click posted to the main looper, so its effect on Settings can be
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void arrowsTapAndHoldAndOpenSublevelsStartGames() {
		final LevelSelectScreen grid = openGrid();
		assertLevel(grid, 0);
		// The cell at column 3, row 0 (sublevel 3) leaves the grid showing, even after half a
		// second.
		host.tap(6.7f, 9.375f);
		host.run(0.5f);
		assertSame(grid, host.screen());
		// The left arrow on level 0 stays at 0; the right arrow goes to 1.
		host.tap(0.95f, 11.625f);
		assertLevel(grid, 0);
		host.tap(7.05f, 11.625f);
		assertLevel(grid, 1);
		host.tap(0.95f, 11.625f);
		assertLevel(grid, 0);

		// Holding the right arrow does nothing for 0.35 seconds, but after a full second it has
		// stepped at least 5 levels; the release lands away from the arrow.
		host.touch(MotionEvent.ACTION_DOWN, 7.05f, 11.625f);
		host.run(0.35f);
		assertLevel(grid, 0);
		host.run(0.65f);
		host.touch(MotionEvent.ACTION_UP, 4f, 0.5f);
		host.frame();
		assertTrue(grid.selLevel >= 5);
		assertLevel(grid, grid.selLevel);

		// Column 2, row 0 opens sublevel 2 in gameMode 0, on the level reached by holding.
		host.tap(4.9f, 9.375f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		assertEquals(2, Player.sublevel);
		assertEquals(grid.selLevel, Player.level);
		assertEquals(0, Player.gameMode);
	}

	@Test
	public void ratePromptShareReviewAndClose() {
		openGrid();
		assertTrue(Settings.rateMsgEnabled);
		AlertDialog dialog = ratePrompt();
		// Negative keeps the prompt enabled; neutral turns it off; positive turns it off and also
		// opens a VIEW intent.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Settings.rateMsgEnabled);
		dialog = ratePrompt();
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(Settings.rateMsgEnabled);
		Settings.rateMsgEnabled = true;
		dialog = ratePrompt();
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(Settings.rateMsgEnabled);
		assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());

		host.tap(5.4f, 13.13f);
		final Intent review = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.dalnenor.pj017", review.getDataString());
		host.tap(6.45f, 13.13f);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(host.activity).getNextStartedActivity().getAction());

		// The close button in the grid returns to the level list, not to the menu.
		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
	}
}
