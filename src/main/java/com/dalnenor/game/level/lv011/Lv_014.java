/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and six decoys in
 * the second. The grids run from 6 to 8, and the flash time is looked up by Player.sublevel.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_014 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_013 plus one decoy color.
		int[] incorrectData = {0, 6, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_022's times x 1.2.
		float[] flashtimeData = {1.13f, 1.74f, 0.90f, 1.39f, 0.72f, 1.12f, 1.69f, 0.58f, 0.89f, 1.36f, 0.46f, 0.71f, 1.08f, 0.36f, 0.56f, 0.86f};
		// Sublevel 3 gives a grid of 7 with a flash time of 1.39.
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 13;
	}
}
