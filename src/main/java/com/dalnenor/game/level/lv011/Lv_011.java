/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and six decoys in
 * each of the second and third. Its grid size and flash time are looked up by Player.sublevel in
 * 16-entry tables.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_011 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_009 plus 2 decoy colors.
		int[] incorrectData = {0, 6, 6, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		// Sublevel 0 gives 5, so 25 cells hold 6 targets and 12 decoys.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_023's times x 1.3.
		float[] flashtimeData = {1.29f, 1.94f, 1.03f, 1.55f, 0.82f, 1.24f, 1.94f, 0.65f, 0.99f, 1.55f, 0.52f, 0.79f, 1.24f, 0.42f, 0.64f, 0.99f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 10;
	}
}
