/*
 * Returns this level's constant settings through the AbsLevel overrides, looking up all but
 * getCharNo and getCorrectCount by Player.sublevel.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_033 extends AbsLevel {

	@Override
	protected int getCharNo() {
		return 11;
	}

	@Override
	protected int[] getCorrectCount() {
		// Built fresh on each call, so a caller changing the array cannot alter later results.
		int[] ary = { 2, 2, 1, 1 };
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// Sublevel 9 maps to case 10, the last of the middle band, giving {2, 2, 4, 4}. Sublevel
		// 10 already drops to the default.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 1, 1, 2, 2 };
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 2, 2, 4, 4 };
		default:
			return new int[] { 4, 4, 5, 5 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.43f, 1.72f, 1.09f, 1.31f,
				0.83f, 1.0f, 1.17f, 0.63f,
				0.76f, 0.89f, 0.48f, 0.58f,
				0.68f, 0.37f, 0.44f, 0.52f };

		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7 };

		return xyLen[Player.sublevel];
	}

}
