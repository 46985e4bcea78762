/*
 * Supplies level parameters to AbsLevel. The number of decoys depends on Player.sublevel, and the
 * other values come from sixteen-entry tables indexed by the same sublevel.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_004 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {4, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Counts 1, 3, 5, 8, 11, 14 are the 4x4 sublevels; one decoy fewer per color there leaves room to generate.
		int count = Player.sublevel + 1;
		// For example, sublevel 7 gives count 8 and {0, 3, 3, 3}, while sublevel 8 gives count 9
		// and {0, 4, 4, 4}.
		if (count == 1 || count == 3 || count == 5 || count == 8 || count == 11 || count == 14) {
			int[] incorrectData = {0, 3, 3, 3};
			return incorrectData;
		} else {
			int[] incorrectData = {0, 4, 4, 4};
			return incorrectData;
		}
	}

	@Override
	protected int getXYLen() {
		// Entries equal to 4 sit at sublevels 0, 2, 4, 7, 10 and 13, which are the counts tested
		// above minus one.
		int[] xylenData = {4, 5, 4, 5, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_024's times x 1.5.
		float[] flashtimeData = {1.59f, 2.37f, 1.28f, 1.89f, 1.02f, 1.52f, 2.34f, 0.81f, 1.22f, 1.88f, 0.65f, 0.98f, 1.50f, 0.51f, 0.78f, 1.20f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 3;
	}
}
