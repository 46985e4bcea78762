/*
 * Supplies count arrays and sublevel-indexed tables to AbsLevel. Unlike the fixed levels, its
 * incorrect counts grow in steps as Player.sublevel rises, and its xylen values start one lower,
 * at 5.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_025 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {2, 2, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Cases are one-based. For example, sublevel 4 becomes case 5 and returns {2, 2, 4, 0},
		// while sublevels 10 through 15 reach default.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
			int[] incorrectData00 = {0, 0, 0, 0};
			return incorrectData00;
		case 3:
		case 4:
			int[] incorrectData02 = {2, 2, 0, 0};
			return incorrectData02;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			int[] incorrectData04 = {2, 2, 4, 0};
			return incorrectData04;
		default:
			int[] incorrectData06 = {2, 2, 4, 4};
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
		float[] flashtimeData = {1.15f, 1.38f, 0.81f, 0.97f, 0.57f, 0.68f, 0.81f, 0.40f, 0.48f, 0.57f, 0.28f, 0.34f, 0.40f, 0.20f, 0.24f, 0.28f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 0;
	}
}
