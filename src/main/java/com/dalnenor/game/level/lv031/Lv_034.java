/*
 * Fixed settings for this level via the AbsLevel hooks, three of them indexed or switched on
 * Player.sublevel when called.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_034 extends AbsLevel{

	@Override
	protected int getCharNo() {
		return 14;
	}

	@Override
	protected int[] getCorrectCount() {
		int[] ary = { 5, 2, 0, 0 };
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {

		// Sublevels 0-3 return {2, 5, 0, 0}, 4-9 add a third entry of 7, and 10 upward add a
		// fourth. For example, sublevel 7 is case 8, giving {2, 5, 7, 0}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[] { 2, 5, 0, 0 };
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[] { 2, 5, 7, 0 };
		default:
			return new int[] { 2, 5, 7, 7 };
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = { 1.19f, 1.85f, 0.95f, 1.48f,
				0.76f, 1.18f, 1.8f, 0.61f,
				0.94f, 1.44f, 0.49f, 0.75f,
				1.15f, 0.39f, 0.6f, 0.92f };

		// Works only for sublevel 0-15; sublevel 1 returns 1.85f.
		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = { 6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8 };

		return xyLen[Player.sublevel];
	}

}
