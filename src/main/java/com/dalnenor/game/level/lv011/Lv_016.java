/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and six decoys in
 * each of the other three. The grids run from 6 to 8, and the flash time is looked up by
 * Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_016 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_013 plus 3 decoy colors.
		int[] incorrectData = {0, 6, 6, 6};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		// Sublevel 0 gives 6, so 24 panels share 36 cells; the smallest grid here is 6, so the
		// decoy count never needs to drop as Lv_012's does.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_024's times x 1.2.
		float[] flashtimeData = {1.27f, 1.90f, 1.02f, 1.51f, 0.82f, 1.21f, 1.87f, 0.65f, 0.97f, 1.50f, 0.52f, 0.78f, 1.20f, 0.41f, 0.62f, 0.96f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 15;
	}
}
