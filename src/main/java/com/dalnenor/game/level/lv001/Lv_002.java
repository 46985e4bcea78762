/*
 * Supplies level parameters to AbsLevel. It uses the same required counts and per-sublevel table
 * as Lv_001, adds decoys, and reads the row for Player.sublevel on each call.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_002 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {4, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_001 plus one decoy color.
		int[] incorrectData = {0, 4, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// The table is indexed by Player.sublevel, which must be 0 to 15. For example, sublevel 3
		// gives 5.
		int[] xylenData = {4, 5, 4, 5, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_022's times x 1.5.
		float[] flashtimeData = {1.41f, 2.18f, 1.13f, 1.74f, 0.90f, 1.40f, 2.12f, 0.72f, 1.11f, 1.70f, 0.57f, 0.89f, 1.35f, 0.45f, 0.71f, 1.08f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		// This number differs in each of these level classes.
		return 1;
	}
}
