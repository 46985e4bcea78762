/*
 * Supplies AbsLevel with this level's settings: seven targets in the first colour and no decoys.
 * The grids run from 6 to 8, and the flash time is looked up by Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_017 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {7, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		int[] incorrectData = {0, 0, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_021's times x 1.1.
		float[] flashtimeData = {0.97f, 1.49f, 0.77f, 1.19f, 0.62f, 0.95f, 1.46f, 0.50f, 0.76f, 1.17f, 0.40f, 0.61f, 0.94f, 0.32f, 0.48f, 0.75f};
		// Sublevel 13 gives the shortest flash, 0.32, on a grid of 6.
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 5;
	}
}
