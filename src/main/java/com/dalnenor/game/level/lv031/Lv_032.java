/*
 * Supplies this level's constants to AbsLevel, with the incorrect counts, flash time and XY length
 * varying with the current Player.sublevel.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_032 extends AbsLevel {

	@Override
	protected int getCharNo() {
		return 12;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 2, 2, 2, 0 };
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// The switch makes three bands: 0-3, 4-9, and everything else (including negatives) as the
		// default. Sublevel 10 is case 11, so it gives {4, 4, 4, 6}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 2, 2, 2, 0 };

		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 4, 4, 4, 0 };
		default:
			return new int[] { 4, 4, 4, 6 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.39f, 1.61f, 1.06f, 1.23f,
				0.81f, 0.94f, 1.1f, 0.62f,
				0.72f, 0.84f, 0.47f, 0.55f,
				0.64f, 0.36f, 0.42f, 0.49f };

		// Both 16-entry tables need a sublevel of 0-15.
		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7 };

		return xyLen[Player.sublevel];
	}

}
