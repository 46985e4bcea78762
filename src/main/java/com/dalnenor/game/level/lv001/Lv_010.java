/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and six decoys in
 * the second. Its grid size and flash time are looked up by Player.sublevel in 16-entry tables.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_010 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_009 plus one decoy color.
		int[] incorrectData = {0, 6, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		// Sublevel 9 gives 7, so 49 cells hold the 6 targets and 6 decoys.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_022's times x 1.3.
		float[] flashtimeData = {1.22f, 1.89f, 0.98f, 1.51f, 0.78f, 1.21f, 1.83f, 0.62f, 0.96f, 1.47f, 0.49f, 0.77f, 1.17f, 0.39f, 0.61f, 0.94f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 9;
	}
}
