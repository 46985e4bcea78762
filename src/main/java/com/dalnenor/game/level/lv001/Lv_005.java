/*
 * Supplies level parameters to AbsLevel, with five required and no decoys. Each getXYLen entry is
 * one more than Lv_001's entry at the same sublevel.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_005 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		// Only the first of the four counts is non-zero.
		int[] correctData = {5, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		int[] incorrectData = {0, 0, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// For example, sublevel 6 gives 7. Player.sublevel must stay within 0 to 15.
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_021's times x 1.4.
		float[] flashtimeData = {1.23f, 1.89f, 0.98f, 1.51f, 0.78f, 1.20f, 1.86f, 0.63f, 0.97f, 1.48f, 0.50f, 0.77f, 1.19f, 0.41f, 0.62f, 0.95f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 4;
	}
}
