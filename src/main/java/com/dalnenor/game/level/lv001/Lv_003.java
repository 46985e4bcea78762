/*
 * Supplies level parameters to AbsLevel. It uses the same required counts and per-sublevel table
 * as Lv_001, with two decoy entries of 4, and each value is read for Player.sublevel on each call.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_003 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		// Only the first of the four counts is non-zero here.
		int[] correctData = {4, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_001 plus 2 decoy colors.
		int[] incorrectData = {0, 4, 4, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// For example, sublevel 9 gives 6, and any sublevel outside 0 to 15 throws.
		int[] xylenData = {4, 5, 4, 5, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_023's times x 1.5.
		float[] flashtimeData = {1.49f, 2.24f, 1.19f, 1.79f, 0.95f, 1.43f, 2.24f, 0.75f, 1.14f, 1.79f, 0.60f, 0.92f, 1.43f, 0.48f, 0.74f, 1.14f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 2;
	}
}
