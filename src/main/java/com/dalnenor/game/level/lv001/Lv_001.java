/*
 * Supplies one level's parameters to AbsLevel. It gives two four-entry count arrays and
 * per-sublevel values picked by Player.sublevel on each call.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_001 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		// A fresh array is built on every call, so callers may change it.
		int[] correctData = {4, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		int[] incorrectData = {0, 0, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// There are sixteen entries, so Player.sublevel must be 0 to 15. For example, sublevel 6
		// gives 6.
		int[] xylenData = {4, 5, 4, 5, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_021's times x 1.5.
		float[] flashtimeData = {1.32f, 2.03f, 1.05f, 1.62f, 0.84f, 1.29f, 2.00f, 0.68f, 1.04f, 1.59f, 0.54f, 0.83f, 1.28f, 0.44f, 0.66f, 1.02f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 0;
	}
}
