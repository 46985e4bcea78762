/*
 * Supplies level-specific tuning values to the AbsLevel base, indexed by the zero-based
 * Player.sublevel. The character number and correct counts are fixed. Incorrect counts step up
 * across three sublevel bands. The XY length and flash time come from 16-entry tables.
 */
package com.dalnenor.game.level.lv041;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_041 extends AbsLevel {
	
	/**
	 * @see com.dalnenor.game.level.AbsLevel#getCharNo()
	 */
	@Override
	protected int getCharNo() {
		return 0;
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getCorrectCount()
	 */
	@Override
	protected int[] getCorrectCount() {
		final int[] count = {3,3,1,1};
		return count;
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getIncorrectCount()
	 */
	@Override
	protected int[] getIncorrectCount() {
		// Player.sublevel is zero-based, so adding 1 maps sublevels 0–3 to the first set, 4–9 to
		// the second, and 10 or more to the default. For example, sublevel 9 hits case 10 and
		// returns {3,3,5,5}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4: final int[] c1 = {1,1,3,3}; return c1;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: final int[] c2 = {3,3,5,5}; return c2;
		default: final int[] c3 = {5,5,7,7}; return c3;
		}
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getXYLen()
	 */
	@Override
	protected int getXYLen() {
		// This table has one entry per sublevel, matching Settings.SUB_LEVEL_CNT; a sublevel
		// outside 0–15 throws ArrayIndexOutOfBoundsException.
		final int[] len = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return len[Player.sublevel];
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getFlashTime()
	 */
	@Override
	protected float getFlashTime() {
		// This uses the same index as getXYLen, so sublevel 6 pairs length 8 with 2.50f.
		final float[] time = {1.66f, 2.55f, 1.33f, 2.04f, 1.06f, 1.63f, 2.50f,
				0.85f, 1.30f, 2.00f, 0.68f, 1.04f, 1.60f, 0.54f, 0.83f, 1.28f};
		return time[Player.sublevel];
	}

}
