/*
 * Supplies AbsLevel with this level's settings: seven targets in the first colour and seven decoys
 * in the second. The grids run from 6 to 8, and the flash time is looked up by Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_018 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {7, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_017 plus one decoy color.
		int[] incorrectData = {0, 7, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		// Sublevel 2 gives 6, so 36 cells hold the 7 targets and 7 decoys.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_022's times x 1.1.
		float[] flashtimeData = {1.03f, 1.60f, 0.83f, 1.28f, 0.66f, 1.02f, 1.55f, 0.53f, 0.81f, 1.24f, 0.42f, 0.65f, 0.99f, 0.33f, 0.52f, 0.79f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 7;
	}
}
