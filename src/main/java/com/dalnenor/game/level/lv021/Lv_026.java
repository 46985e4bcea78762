/*
 * Feeds AbsLevel a fixed correct-count array plus incorrect counts, xylen values and flash times
 * that all depend on Player.sublevel. The incorrect counts rise across three bands.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_026 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {2, 1, 1, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Bands cover one-based sublevels 1-4, 5-10 and 11 onward. Any value not listed, whether
		// above 10 or below 1, lands in default.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			int[] incorrectData02 = {0, 2, 2, 0};
			return incorrectData02;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {2, 3, 3, 0};
			return incorrectData04;
		default:
			int[] incorrectData06 = {2, 3, 3, 4};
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
		float[] flashtimeData = {1.24f, 1.45f, 0.87f, 1.02f, 0.61f, 0.72f, 0.82f, 0.43f, 0.51f, 0.58f, 0.30f, 0.36f, 0.41f, 0.21f, 0.25f, 0.29f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 9;
	}
}
