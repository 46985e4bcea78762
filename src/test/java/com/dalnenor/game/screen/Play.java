package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.world.World;
import com.dalnenor.host.GLThreadStandIn;

/** Plays the game as a player would: to level 1's sublevel grid, and the current GameScreen's board. */
public final class Play {

	/** A new start, then Play and the first row of the level list: level 1's sublevel grid. */
	static LevelSelectScreen openGrid(final GLThreadStandIn host) {
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		host.tap(4f, 11.55f);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
		return (LevelSelectScreen) host.screen();
	}

	/** Frames until the game is in that state, then one more. */
	static void runUntil(final GLThreadStandIn host, final GameScreen.State state) {
		final GameScreen game = (GameScreen) host.screen();
		for (int i = 0; i < 1000 && game.state != state; i++) {
			host.frame();
		}
		assertEquals(state, game.state);
		host.frame();
	}

	private static boolean isTarget(final int colour) {
		return colour >= 1 && colour <= 4 && Player.levelObj.correctCount[colour - 1] > Player.userCorrectCount[colour - 1];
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

	/** Taps every target, then frames until Clear. */
	static void clear(final GLThreadStandIn host) {
		while (tapPanel(host, -1)) {
			// taps every target
		}
		runUntil(host, GameScreen.State.Clear);
	}

	/** From the countdown to the end: every target (clear) or blank panels (game over). */
	public static GameScreen.State toEnd(final GLThreadStandIn host, final boolean clear) {
		runUntil(host, GameScreen.State.Running);
		if (clear) {
			clear(host);
		} else {
			while (((GameScreen) host.screen()).world.state == World.State.Running && tapPanel(host, 0)) {
				// three misses end it
			}
			runUntil(host, GameScreen.State.Over);
		}
		return ((GameScreen) host.screen()).state;
	}
}
