/*
 * Supplies fixed per-level count arrays to AbsLevel through its overrides, and picks the xylen and
 * flash-time values by the current Player.sublevel.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_021 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {8, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		int[] incorrectData = {0, 0, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		// This table is indexed by Player.sublevel, so the sublevel must be 0 to 15. For example,
		// sublevel 0 gives 6 and sublevel 6 gives 8.
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		float[] flashtimeData = {0.88f, 1.35f, 0.70f, 1.08f, 0.56f, 0.86f, 1.33f, 0.45f, 0.69f, 1.06f, 0.36f, 0.55f, 0.85f, 0.29f, 0.44f, 0.68f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 2;
	}
}
