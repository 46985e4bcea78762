/*
 * Supplies AbsLevel with this level's settings: five targets in the first colour and five decoys
 * in each of the second and third. Its grid size and flash time are looked up by Player.sublevel
 * in 16-entry tables.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_007 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {5, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_005 plus 2 decoy colors.
		int[] incorrectData = {0, 5, 5, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		// Player.sublevel must lie in 0 to 15 for these tables; sublevel 6 gives 7, the largest
		// grid here.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_023's times x 1.4.
		float[] flashtimeData = {1.39f, 2.09f, 1.11f, 1.67f, 0.88f, 1.33f, 2.09f, 0.70f, 1.06f, 1.67f, 0.56f, 0.85f, 1.33f, 0.45f, 0.69f, 1.06f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 6;
	}
}
