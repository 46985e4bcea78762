/*
 * Level constants for AbsLevel, where the incorrect counts, flash time and XY length follow the
 * current Player.sublevel.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_037 extends AbsLevel{

	@Override
	protected int getCharNo() {
		return 7;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 6, 2, 0, 0 };

		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// The first band is sublevels 0-3, the second 4-9, and the default the rest. Sublevel 5 is
		// case 6 and gives {2, 6, 8, 0}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 2, 6, 0, 0 };

		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 2, 6, 8, 0 };
		default:
			return new int[] { 2, 6, 8, 8 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.49f, 2.31f, 1.19f, 1.85f,
				0.95f, 1.48f, 2.26f, 0.76f,
				1.18f, 1.81f, 0.61f, 0.94f,
				1.45f, 0.49f, 0.75f, 1.16f };

		// Sublevel 6 returns 2.26f; values outside 0-15 throw.
		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8 };

		return xyLen[Player.sublevel];
	}

}
