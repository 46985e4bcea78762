/*
 * Overrides the AbsLevel hooks with fixed values for this level. getIncorrectCount, getFlashTime
 * and getXYLen choose their values by the static Player.sublevel, read at each call.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_031 extends AbsLevel {

	@Override
	protected int getCharNo() {
		return 3;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 3, 3, 0, 0 };
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// Adding one makes the cases 1-based: sublevels 0-3 take the first array, 4-9 the second,
		// and all others the default. For example, sublevel 4 gives {3, 3, 6, 0}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 3, 3, 0, 0 };
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 3, 3, 6, 0 };
		default:
			return new int[] { 3, 3, 6, 6 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.32f, 1.53f, 1.01f, 1.17f,
				0.77f, 0.89f, 1.06f, 0.59f,
				0.68f, 0.81f, 0.45f, 0.52f,
				0.62f, 0.34f, 0.4f, 0.47f };

		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7 };

		return xyLen[Player.sublevel];
	}

}
