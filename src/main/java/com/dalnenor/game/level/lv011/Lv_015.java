/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and six decoys in
 * each of the second and third. The grids run from 6 to 8, and the flash time is looked up by
 * Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_015 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_013 plus 2 decoy colors.
		int[] incorrectData = {0, 6, 6, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_023's times x 1.2.
		float[] flashtimeData = {1.19f, 1.79f, 0.95f, 1.43f, 0.76f, 1.14f, 1.79f, 0.60f, 0.91f, 1.43f, 0.48f, 0.73f, 1.14f, 0.38f, 0.59f, 0.91f};
		// Sublevel 0 gives a grid of 6, so 36 cells hold 18 panels for a flash of 1.19.
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 14;
	}
}
