/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and no decoys. At
 * each sublevel the grid is one larger than Lv_009's, and the flash time is looked up by
 * Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_013 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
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
		// Sublevel 6 gives 8, the largest grid among these tables.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_021's times x 1.2.
		float[] flashtimeData = {1.06f, 1.62f, 0.84f, 1.30f, 0.67f, 1.03f, 1.60f, 0.54f, 0.83f, 1.27f, 0.43f, 0.66f, 1.02f, 0.35f, 0.53f, 0.82f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 12;
	}
}
