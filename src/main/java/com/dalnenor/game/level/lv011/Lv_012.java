/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour, with decoys in
 * the other three colours whose number depends on the grid. Its grid size and flash time are
 * looked up by Player.sublevel in 16-entry tables.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_012 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Counts 1, 3, 5, 8, 11, 14 are the 5x5 sublevels; one decoy fewer per color there leaves room to generate.
		int count = Player.sublevel + 1;
		if (count == 1 || count == 3 || count == 5 || count == 8 || count == 11 || count == 14) {
			int[] incorrectData = {0, 5, 5, 5};
			return incorrectData;
		} else {
			int[] incorrectData = {0, 6, 6, 6};
			return incorrectData;
		}
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_024's times x 1.3.
		float[] flashtimeData = {1.38f, 2.05f, 1.11f, 1.64f, 0.88f, 1.31f, 2.03f, 0.70f, 1.05f, 1.63f, 0.56f, 0.85f, 1.30f, 0.44f, 0.68f, 1.04f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 11;
	}
}
