/*
 * Gives AbsLevel correct counts of one per slot, plus sublevel-indexed xylen and flash-time
 * tables. The incorrect counts rise evenly from 1 to 3 per slot across three sublevel bands.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_027 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {1, 1, 1, 1};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Adding one makes the cases match one-based sublevel numbers. For example, sublevel 10
		// becomes case 11 and takes default, giving {3, 3, 3, 3}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			int[] incorrectData02 = {1, 1, 1, 1};
			return incorrectData02;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {2, 2, 2, 2};
			return incorrectData04;
		default:
			int[] incorrectData06 = {3, 3, 3, 3};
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
		float[] flashtimeData = {1.25f, 1.52f, 0.88f, 1.07f, 0.62f, 0.75f, 0.87f, 0.44f, 0.53f, 0.61f, 0.31f, 0.37f, 0.43f, 0.22f, 0.26f, 0.30f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 4;
	}
}
