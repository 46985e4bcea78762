/*
 * Checks Block.judge against the level's wanted counts. The two panels of the colour wanted twice
 * succeed and count up; a third is a Miss and does not raise the count. A colour wanted zero times
 * misses, and so does colour 0, the blank.
 */
package com.dalnenor.game.item.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.obj.ButtonList;
import com.dalnenor.game.main.Player;

import org.junit.Test;

public class BlockTest {

	/**
	 * Builds a 1 by 1 block on its own ButtonList and gives it a colour; colours 1 to 4 index the
	 * count arrays at c - 1.
	 */
	private static Block block(final int color) {
		final Block b = new Block(new ButtonList(), 1, 1, 1, 1);
		b.init(color);
		return b;
	}

	@Test
	public void aColourCountsUntilItsLevelCountThenMisses() {
		// Level 26 wants 2, 1, 1 and 0 panels of its four colours (in shuffled order).
		Player.init(25, 0);
		final int[] want = Player.levelObj.correctCount;
		int two = 0, none = 0;
		for (int c = 1; c <= 4; c++) {
			// The colour order is shuffled, so the colours wanted 2 and 0 times are found by
			// searching rather than fixed.
			if (want[c - 1] == 2) two = c;
			if (want[c - 1] == 0) none = c;
		}
		for (int i = 1; i <= 2; i++) {
			final Block b = block(two);
			assertTrue(b.judge());
			assertEquals(Block.State.Ok, b.state);
			assertEquals(i, Player.userCorrectCount[two - 1]);
		}
		// Once the count reaches 2, a further block of that colour is judged a Miss.
		final Block third = block(two);
		assertFalse(third.judge());
		assertEquals(Block.State.Miss, third.state);
		assertEquals(2, Player.userCorrectCount[two - 1]);

		assertFalse(block(none).judge());
		final Block blank = block(0);
		assertFalse(blank.judge());
		assertEquals(Block.State.Miss, blank.state);
		assertEquals(0, Player.userCorrectCount[none - 1]);
	}
}
