/*
 * Supplies AbsLevel with this level's settings: seven targets in the first colour and seven decoys
 * in each of the second and third. The grids run from 6 to 8, and the flash time is looked up by
 * Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_019 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {7, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_017 plus 2 decoy colors.
		int[] incorrectData = {0, 7, 7, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		// Sublevel 0 gives 6, so 21 panels share 36 cells for a flash of 1.09.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_023's times x 1.1.
		float[] flashtimeData = {1.09f, 1.64f, 0.87f, 1.31f, 0.69f, 1.05f, 1.64f, 0.55f, 0.84f, 1.31f, 0.44f, 0.67f, 1.05f, 0.35f, 0.54f, 0.84f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 9;
	}
}
