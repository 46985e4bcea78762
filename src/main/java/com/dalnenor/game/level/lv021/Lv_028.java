/*
 * Supplies AbsLevel with a fixed correct-count array and, per Player.sublevel, incorrect counts,
 * xylen values and flash times. Each band of incorrect counts keeps the earlier slots and fills
 * one more.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_028 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {4, 1, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Cases are one-based: sublevels 0-3 give {1, 4, 0, 0}, sublevels 4-9 add a 5 in the third
		// slot, and sublevels 10-15 add one in the fourth.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			int[] incorrectData00 = {1, 4, 0, 0};
			return incorrectData00;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {1, 4, 5, 0};
			return incorrectData04;
		default:
			int[] incorrectData06 = {1, 4, 5, 5};
			return incorrectData06;
		}
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		float[] flashtimeData = {1.20f, 1.44f, 0.88f, 1.06f, 0.65f, 0.78f, 0.91f, 0.48f, 0.57f, 0.67f, 0.35f, 0.42f, 0.49f, 0.26f, 0.31f, 0.36f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 11;
	}
}
