package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_024 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {8, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// The sublevel number is one-based. Numbers 1, 3, 5, 8, 11 and 14 are exactly the sublevels
		// whose xylenData entry is 6, and those get 7 instead of 8.
		int subLevelNo = Player.sublevel + 1;
		if (subLevelNo == 1 || subLevelNo == 3 || subLevelNo == 5 || subLevelNo == 8 || subLevelNo == 11 || subLevelNo == 14) {
			int[] incorrectData = {0, 7, 7, 7};
			return incorrectData;
		} else {
			int[] incorrectData = {0, 8, 8, 8};
			return incorrectData;
		}
	}

	@Override
	protected int getXYLen() {
		// Keep this in step with the sublevel list in getIncorrectCount.
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		float[] flashtimeData = {1.06f, 1.58f, 0.85f, 1.26f, 0.68f, 1.01f, 1.56f, 0.54f, 0.81f, 1.25f, 0.43f, 0.65f, 1.00f, 0.34f, 0.52f, 0.80f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 15;
	}
}
