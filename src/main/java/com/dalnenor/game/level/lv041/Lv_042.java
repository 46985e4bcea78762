/*
 * Supplies level-specific tuning values to the AbsLevel base, using character number 12 and equal
 * counts for all four slots. Incorrect counts rise from 2 to 4 to 6 by sublevel band. The XY
 * length and flash time are looked up per zero-based Player.sublevel.
 */
package com.dalnenor.game.level.lv041;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_042 extends AbsLevel {
	
	/**
	 * @see com.dalnenor.game.level.AbsLevel#getCharNo()
	 */
	@Override
	protected int getCharNo() {
		return 12;
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getCorrectCount()
	 */
	@Override
	protected int[] getCorrectCount() {
		final int[] count = {2,2,2,2};
		return count;
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getIncorrectCount()
	 */
	@Override
	protected int[] getIncorrectCount() {
		// Adding 1 to the zero-based sublevel maps 0–3 to 2s, 4–9 to 4s, and anything higher to
		// 6s. For example, sublevel 12 falls to the default and returns {6,6,6,6}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4: final int[] c1 = {2,2,2,2}; return c1;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10: final int[] c2 = {4,4,4,4}; return c2;
		default: final int[] c3 = {6,6,6,6}; return c3;
		}
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getXYLen()
	 */
	@Override
	protected int getXYLen() {
		// There is one entry per sublevel, so Player.sublevel must stay within 0–15.
		final int[] len = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return len[Player.sublevel];
	}

	/**
	 * @see com.dalnenor.game.level.AbsLevel#getFlashTime()
	 */
	@Override
	protected float getFlashTime() {
		// For example, sublevel 13 gives the shortest time, 0.54f, with length 6.
		final float[] time = {1.66f, 2.55f, 1.33f, 2.04f, 1.06f, 1.63f, 2.50f,
				0.85f, 1.30f, 2.00f, 0.68f, 1.04f, 1.60f, 0.54f, 0.83f, 1.28f};
		return time[Player.sublevel];
	}

}
