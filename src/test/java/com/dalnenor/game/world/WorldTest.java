/*
 * Builds a World on the challenge game screen and tests board generation and game over directly,
 * without taps. allBoards regenerates the same World for each of 42 levels × 16 sublevels and for
 * 5 challenge days × 16 rounds, and check tests each board. The generation runs on a daemon worker
 * with a 60-second deadline, and an ExecutionException is unwrapped to its cause so an assertion
 * failure reports as itself. gameOverHappensOnce drives update by hand to time the game-over
 * animation.
 */
package com.dalnenor.game.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.GameScreen;
import com.dalnenor.game.screen.MainMenuScreen;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	/** A World on the GameScreen that the menu's Challenge button opens. */
	private static World world() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 5));
		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 5));
		// A second World beside the screen's own, built with null as its second argument;
		// allBoards and the game-over test change only this one.
		return new World(Info.glGraphics, null, (GameScreen) host.screen());
	}

	@Test
	public void everyBoardFollowsThePlacementRuleInBoundedTime() throws Throwable {
		final World w = world();
		// Robolectric ignores @Test(timeout): the boards are made on a worker thread with a deadline.
		final FutureTask<Void> boards = new FutureTask<>(() -> {
			allBoards(w);
			return null;
		});
		final Thread worker = new Thread(boards);
		// A daemon thread, so a generator that never returns cannot keep the JVM alive after the
		// deadline.
		worker.setDaemon(true);
		worker.start();
		try {
			// A generator that runs past 60 seconds ends in a TimeoutException, which fails the
			// test.
			boards.get(60, TimeUnit.SECONDS);
		} catch (final ExecutionException e) {
			throw e.getCause();
		}
	}

	private static void allBoards(final World w) {
		for (int level = 0; level < 42; level++) {
			for (int sub = 0; sub < 16; sub++) {
				Player.init(level, sub);
				w.generateLevel();
				check(w, "level " + (level + 1) + " sublevel " + sub);
			}
		}
		for (int day = 0; day < 5; day++) {
			// Each day's date string gives the challenge a different seed date; rounds 0 to 15 are
			// generated for each.
			Settings.logonCntDate = String.valueOf(20240101 + day);
			for (int sub = 0; sub < 16; sub++) {
				Settings.playChallengeLevel = sub;
				Player.initChallenge();
				w.generateLevel();
				check(w, "challenge " + Settings.logonCntDate + " level " + sub);
			}
		}
	}

	private static void check(final World w, final String what) {
		final int n = Player.levelObj.xYLen;
		assertEquals(what, n, w.xyLen);
		final int[] count = new int[6];
		for (int j = 0; j < n; j++) {
			for (int i = 0; i < n; i++) {
				// Colours index count directly, so any colour outside 0 to 5 throws and fails.
				count[w.block[j][i].color]++;
			}
		}
		for (int c = 1; c <= 4; c++) {
			assertEquals(what + " colour " + c, Player.levelObj.panelCount[c - 1], count[c]);
			for (int k = 0; k < n; k++) {
				// One pass over m checks row k through block[k][m] and column k through
				// block[m][k]. In each, colour c appears at most twice and never in two
				// neighbouring cells.
				int row = 0, col = 0;
				for (int m = 0; m < n; m++) {
					if (w.block[k][m].color == c) {
						row++;
						assertFalse(what + " row " + k, m > 0 && w.block[k][m - 1].color == c);
					}
					if (w.block[m][k].color == c) {
						col++;
						assertFalse(what + " column " + k, m > 0 && w.block[m - 1][k].color == c);
					}
				}
				assertTrue(what + " line " + k, row <= 2 && col <= 2);
			}
		}
		// Exactly one star panel per board.
		assertEquals(what + " stars", 1, count[5]);
	}

	@Test
	public void gameOverHappensOnce() {
		final World w = world();
		// The first call enters Over_act; a second call 0.5 seconds later keeps the state and does
		// not reset stateTime.
		w.gameOver();
		assertEquals(World.State.Over_act, w.state);
		w.update(0.5f, new ArrayList<>());
		w.gameOver();
		assertEquals(World.State.Over_act, w.state);
		assertEquals(0.5f, w.stateTime, 1e-6f);
		// 0.5 + 0.6 = 1.1 seconds moves Over_act to Over.
		w.update(0.6f, new ArrayList<>());
		assertEquals(World.State.Over, w.state);
		// After Over, a pointer on block[0][0] is still registered as a touch, and another
		// gameOver call leaves the state at Over.
		w.btnList.putPointer(0, new Vector2(w.block[0][0].position.x, w.block[0][0].position.y));
		w.gameOver();
		assertEquals(World.State.Over, w.state);
		assertTrue(w.block[0][0].isTouch());
	}
}
