/*
 * Supplies AbsLevel with fixed correct counts, plus incorrect counts, xylen values and flash times
 * driven by Player.sublevel. The incorrect counts step up over three sublevel bands.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_029 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {2, 2, 1, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Converts to one-based numbering. For example, sublevel 5 becomes case 6 and returns {3,
		// 3, 4, 0}, and the fourth slot is filled only from case 11 on.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			int[] incorrectData00 = {1, 1, 3, 0};
			return incorrectData00;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {3, 3, 4, 0};
			return incorrectData04;
		default:
			int[] incorrectData06 = {3, 3, 4, 5};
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
		float[] flashtimeData = {1.25f, 1.52f, 0.92f, 1.12f, 0.68f, 0.82f, 0.97f, 0.50f, 0.60f, 0.71f, 0.37f, 0.44f, 0.52f, 0.27f, 0.32f, 0.38f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 10;
	}
}
