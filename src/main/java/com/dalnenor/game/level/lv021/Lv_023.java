/*
 * Supplies count arrays and sublevel-indexed xylen and flash-time tables to AbsLevel through its
 * overrides. It adds a third incorrect slot over Lv_022.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_023 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {8, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		int[] incorrectData = {0, 8, 8, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Holds sixteen entries to match xylenData. For example, sublevel 3, whose xylen entry is
		// 7, reads 1.19. Any index past 15 throws.
		float[] flashtimeData = {0.99f, 1.49f, 0.79f, 1.19f, 0.63f, 0.95f, 1.49f, 0.50f, 0.76f, 1.19f, 0.40f, 0.61f, 0.95f, 0.32f, 0.49f, 0.76f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 8;
	}
}
