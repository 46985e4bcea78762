/*
 * Gives AbsLevel this level's constants. The per-sublevel ones read Player.sublevel each time, so
 * changing it between calls changes what is returned.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_035 extends AbsLevel{

	@Override
	protected int getCharNo() {
		return 3;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 3, 2, 2, 0 };
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// Cases 1-4, 5-10 and the default cover sublevels 0-3, 4-9 and 10 upward. Sublevel 3 is
		// case 4 and still gets {1, 3, 3, 0}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 1, 3, 3, 0 };
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 4, 5, 5, 0 };
		default:
			return new int[] { 4, 5, 5, 7 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.25f, 1.94f, 1.0f, 1.55f,
				0.8f, 1.24f, 1.89f, 0.64f,
				0.99f, 1.51f, 0.51f, 0.79f,
				1.21f, 0.41f, 0.63f, 0.97f };

		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8 };

		// Sublevel 6 yields 8.
		return xyLen[Player.sublevel];
	}

}
