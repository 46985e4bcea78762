/*
 * Supplies AbsLevel with this level's settings: five targets in the first colour and five decoys
 * in each of the other three. Its grid size and flash time are looked up by Player.sublevel in
 * 16-entry tables.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_008 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {5, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_005 plus 3 decoy colors.
		int[] incorrectData = {0, 5, 5, 5};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_024's times x 1.4.
		float[] flashtimeData = {1.48f, 2.21f, 1.19f, 1.76f, 0.95f, 1.41f, 2.18f, 0.76f, 1.13f, 1.75f, 0.60f, 0.91f, 1.40f, 0.48f, 0.73f, 1.12f};
		// Sublevel 0 flashes for 1.48 on a grid of 5, and sublevel 15 flashes for 1.12 on a grid
		// of 7.
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 7;
	}
}
