/*
 * Supplies AbsLevel with fixed correct counts, plus incorrect counts, xylen values and flash times
 * driven by Player.sublevel. The incorrect counts change in three bands, and the first slot drops
 * before it rises.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_030 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {2, 1, 1, 1};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Bands are one-based: 1-4 mirror the correct counts exactly, 5-10 give {1, 3, 3, 3}, and
		// 11 onward give {3, 4, 4, 4}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			int[] incorrectData02 = {2, 1, 1, 1};
			return incorrectData02;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {1, 3, 3, 3};
			return incorrectData04;
		default:
			int[] incorrectData06 = {3, 4, 4, 4};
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
		float[] flashtimeData = {1.33f, 1.59f, 0.98f, 1.17f, 0.72f, 0.86f, 0.99f, 0.53f, 0.63f, 0.73f, 0.39f, 0.46f, 0.54f, 0.29f, 0.34f, 0.40f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 13;
	}
}
