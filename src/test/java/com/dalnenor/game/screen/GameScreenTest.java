/*
 * Drives the game screen through the host by tapping board panels at their world positions, then
 * checks the World and GameScreen state machines frame by frame. The start helper makes a new
 * host, so every test calls it first; running waits for the countdown to end; cells, wrong and
 * findAll pick panels by colour and the target counts in Player.levelObj. The tests share the host
 * field and the static Player and Settings state. One test plays a challenge round through a miss,
 * the star, a clear, Next, and three misses to game over; the other checks Next in level mode and
 * its stop at sublevel 15.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.world.World;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Set by start; every helper reads it, so start must run before anything else in a test.
	 */
	private GLThreadStandIn host;

	private GameScreen gs() {
		// Cast is valid only once the host has reached a GameScreen; on any other screen it throws
		// ClassCastException.
		return (GameScreen) host.screen();
	}

	private void start() {
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 5));
	}

	/** Countdown and flash, until the panels take taps. */
	private World running() {
		Play.runUntil(host, GameScreen.State.Running);
		// The test keeps this reference across Next, because Next reuses the same World object
		// rather than making a new one.
		return gs().world;
	}

	/** Cells of a colour: 0 blank, 1-4 colours, 5 the star. */
	private static List<Block> cells(final World w, final int color) {
		final List<Block> list = new ArrayList<>();
		// Rows are walked in storage order, so the list is stable and get(0) or wrong(w, n) always
		// pick the same panels for a given board.
		for (final Block[] row : w.block) {
			for (final Block b : row) {
				if (b.color == color) list.add(b);
			}
		}
		return list;
	}

	private void tap(final Block b) {
		host.tap(b.position.x, b.position.y);
	}

	/** Finds every target; the world is in Clear_act after the last one. */
	private void findAll(final World w) {
		for (int c = 1; c <= 4; c++) {
			final List<Block> list = cells(w, c);
			// correctCount is indexed 0 to 3 for colours 1 to 4; only the first correctCount[c -
			// 1] panels of colour c are tapped, and the world must stay Running until the very
			// last one.
			for (int i = 0; i < Player.levelObj.correctCount[c - 1]; i++) {
				assertEquals(World.State.Running, w.state);
				tap(list.get(i));
				assertEquals(Block.State.Ok, list.get(i).state);
			}
		}
		assertEquals(World.State.Clear_act, w.state);
		// The clear animation ends between 0.9 and 1.1 seconds after the last target: still
		// Clear_act at 0.9, Clear after another 0.2.
		host.run(0.9f);
		assertEquals(World.State.Clear_act, w.state);
		host.run(0.2f);
		assertEquals(World.State.Clear, w.state);
		assertEquals(GameScreen.State.Clear, gs().state);
	}

	/** A wrong panel: blank, or a colour with no targets. */
	private static Block wrong(final World w, final int n) {
		// Blank panels come first, then every panel of a colour with no targets, so n = 0, 1, 2
		// pick three distinct wrong panels.
		final List<Block> list = cells(w, 0);
		for (int c = 1; c <= 4; c++) {
			if (Player.levelObj.correctCount[c - 1] == 0) list.addAll(cells(w, c));
		}
		return list.get(n);
	}

	@Test
	public void challengeMissStarClearNextAndGameOver() {
		start();
		// Round 16 of today's challenge; the level list's cursor sits on level 6.
		Settings.logonCntDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
		Settings.playChallengeLevel = 15;
		Settings.ySelLevel = 5;
		// The menu's Challenge button.
		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 5));
		World w = running();

		final Block miss = wrong(w, 0);
		tap(miss);
		assertEquals(Block.State.Miss, miss.state);
		// A miss takes one star, 3 to 2, and Player.starCnt follows the world's count.
		assertEquals(2, w.starCnt);
		assertEquals(2, Player.starCnt);
		assertEquals(5, w.msg.starFragmentList.size());

		// Colour 5 is the single star panel; tapping it gives the star back (2 to 3) and starts
		// the timer of the third star slot.
		final Block star = cells(w, 5).get(0);
		tap(star);
		assertEquals(Block.State.Ok, star.state);
		assertEquals(3, w.starCnt);
		assertTrue(gs().starTime[2] > 0);

		findAll(w);
		assertTrue(gs().nextButton.isEnabled);
		// The Next button. In challenge mode it moves the round from 15 to 16, sets level to -1
		// and leaves ySelLevel at 5; the star count carries over.
		host.tap(4.0f, 4.5f);
		assertEquals(16, Settings.playChallengeLevel);
		assertEquals(16, Player.sublevel);
		assertEquals(-1, Player.level);
		assertEquals(5, Settings.ySelLevel);
		assertEquals(GameScreen.State.Ready, gs().state);
		assertSame(w, gs().world);
		assertEquals(World.State.Running, w.state);
		assertEquals(3, w.starCnt);

		running();
		// Three distinct wrong panels take stars 3, 2, 1 to 0. The world enters Over_act while the
		// screen is still Running, and both reach Over after 1.1 seconds.
		for (int i = 0; i < 3; i++) {
			assertEquals(World.State.Running, w.state);
			tap(wrong(w, i));
		}
		assertEquals(0, w.starCnt);
		assertEquals(World.State.Over_act, w.state);
		assertEquals(GameScreen.State.Running, gs().state);
		host.run(1.1f);
		assertEquals(World.State.Over, w.state);
		assertEquals(GameScreen.State.Over, gs().state);
	}

	@Test
	public void nextMovesToTheNextSublevelButNotPastSublevel15() {
		start();
		// Gives sublevels 14 and 15 of the first level state 1 before the grid opens; the tap
		// below must be able to start sublevel 14.
		Settings.levelState[0][14] = 1;
		Settings.levelState[0][15] = 1;
		Play.openGrid(host);
		// The cell at x = 1.3 + column × 1.8 and y = 9.375 − row × 2.2 opens sublevel row × 4 +
		// column: column 2, row 3 gives (4.9, 2.775) and sublevel 14.
		host.tap(1.3f + 2 * 1.8f, 9.375f - 3 * 2.2f);
		assertTrue(host.runUntil(GameScreen.class, 5));
		assertEquals(14, Player.sublevel);
		World w = running();
		// Sublevel 14's board is 5 by 5, and after Next sublevel 15's board is 6 by 6.
		assertEquals(5, w.xyLen);
		findAll(w);

		host.tap(4.0f, 4.5f);
		assertEquals(0, Player.level);
		assertEquals(15, Player.sublevel);
		assertEquals(GameScreen.State.Ready, gs().state);
		assertEquals(World.State.Running, w.state);
		assertEquals(6, w.xyLen);
		// Next resets the reused World: no correct taps, and every panel is back to Off.
		assertEquals(0, w.userCcorrectAllCount);
		for (final Block[] row : w.block) {
			for (final Block b : row) {
				assertEquals(Block.State.Off, b.state);
			}
		}

		// Sublevel 15 offers no Next in level mode: the tap does nothing.
		running();
		findAll(w);
		assertFalse(gs().nextButton.isEnabled);
		host.tap(4.0f, 4.5f);
		host.run(0.5f);
		assertTrue(host.screen() instanceof GameScreen);
		assertEquals(GameScreen.State.Clear, gs().state);
		assertEquals(0, Player.level);
		assertEquals(15, Player.sublevel);
	}
}
