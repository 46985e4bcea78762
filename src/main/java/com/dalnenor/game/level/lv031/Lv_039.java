/*
 * Supplies this level's constants to AbsLevel; the sublevel-dependent ones look up Player.sublevel
 * afresh on every call.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_039 extends AbsLevel{

	@Override
	protected int getCharNo() {
		return 15;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 4, 2, 2, 0 };

		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// Sublevel 2 is case 3, giving {2, 3, 3, 0}, and sublevel 9 is case 10, giving {4, 6, 6,
		// 0}. Any higher sublevel gets the default.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 2, 3, 3, 0 };

		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 4, 6, 6, 0 };
		default:
			return new int[] { 4, 6, 6, 8 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.58f, 2.43f, 1.26f, 1.94f,
				1.01f, 1.55f, 2.39f, 0.81f,
				1.24f, 1.91f, 0.65f, 0.99f,
				1.53f, 0.52f, 0.79f, 1.22f };

		// Needs a sublevel of 0-15; sublevel 0 returns 1.58f.
		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8 };

		return xyLen[Player.sublevel];
	}

}
