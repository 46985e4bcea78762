/*
 * Supplies level parameters to AbsLevel. It uses Lv_005's required count and per-sublevel table,
 * and each value is read for the current Player.sublevel when called.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_006 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {5, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_005 plus one decoy color.
		int[] incorrectData = {0, 5, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// Each entry is Lv_005's entry at the same index. For example, sublevel 1 gives 6, and any
		// sublevel past 15 throws.
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_022's times x 1.4.
		float[] flashtimeData = {1.32f, 2.03f, 1.05f, 1.62f, 0.84f, 1.30f, 1.97f, 0.67f, 1.04f, 1.58f, 0.53f, 0.83f, 1.26f, 0.42f, 0.66f, 1.01f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		// This number differs in each of these level classes.
		return 5;
	}
}
