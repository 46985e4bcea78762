package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dalnenor.game.item.block.Block;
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

	static void runUntil(final GLThreadStandIn host, final GameScreen.State state) {
		final GameScreen game = (GameScreen) host.screen();
		for (int i = 0; i < 1000 && game.state != state; i++) {
			host.frame();
		}
		assertEquals(state, game.state);
		host.frame();
	}

	private static boolean isTarget(final int colour) {
		return colour >= 1 && colour <= 4 && Player.levelObj.correctCount[colour - 1] > Player.userCcorrectCount[colour - 1];
	}

	/** Taps an untouched panel of that colour (0 blank, 5 star, -1 any target); false if none. */
	static boolean tapPanel(final GLThreadStandIn host, final int colour) {
		for (final Block[] row : ((GameScreen) host.screen()).world.block) {
			for (final Block block : row) {
				if (block.state == Block.State.Off && (colour < 0 ? isTarget(block.color) : block.color == colour)) {
					host.tap(block.position.x, block.position.y);
					return true;
				}
			}
		}
		return false;
	}

	static void clear(final GLThreadStandIn host) {
		while (tapPanel(host, -1)) {
			// taps every target
		}
		runUntil(host, GameScreen.State.Clear);
	}

	private GameScreen startSublevel(final float x) {
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		host.tap(4f, 11.55f);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
		host.tap(x, 9.375f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		return (GameScreen) host.screen();
	}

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
		host.run(2.5f);
		assertEquals(GameScreen.State.Ready, game.state);
		host.run(0.6f);
		assertEquals(GameScreen.State.Flash, game.state);
		runUntil(host, GameScreen.State.Running);
		assertTrue(tapPanel(host, 0));
		assertEquals(2, game.world.starCnt);
		assertTrue(tapPanel(host, 5));
		assertEquals(3, game.world.starCnt);
		clear(host);
		assertEquals(4, Settings.levelState[0][0]);
		assertEquals(1, Settings.levelState[0][3]);
		assertEquals(0, Settings.levelState[0][4]);

		host.tap(5.95f, 5.7f);
		assertEquals(GameScreen.State.Ready, game.state);
		assertEquals(0, Player.sublevel);
		runUntil(host, GameScreen.State.Running);
		clear(host);
		host.tap(4.0f, 4.5f);
		assertEquals(GameScreen.State.Ready, game.state);
		assertEquals(1, Player.sublevel);
		runUntil(host, GameScreen.State.Running);
		clear(host);
		assertEquals(4, Settings.levelState[0][1]);
		assertEquals(1, Settings.levelState[0][4]);

		Settings.rateMsgCount = 16;
		host.tap(2.05f, 5.7f);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void wrongPanelsEndTheGameAndBackAsksBeforeQuitting() {
		final GameScreen game = startSublevel(4.9f);
		runUntil(host, GameScreen.State.Running);
		answerQuit(AlertDialog.BUTTON_NEGATIVE);
		host.run(0.3f);
		assertSame(game, host.screen());
		assertEquals(GameScreen.State.Running, game.state);
		for (int i = 0; i < 3; i++) {
			assertTrue(tapPanel(host, 0));
		}
		runUntil(host, GameScreen.State.Over);
		assertEquals(0, game.world.starCnt);
		assertEquals(1, Settings.levelState[0][2]);
		assertEquals(0, Settings.levelState[0][3]);

		host.tap(5.95f, 5.7f);
		assertEquals(GameScreen.State.Ready, game.state);
		runUntil(host, GameScreen.State.Running);
		answerQuit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
	}
}
