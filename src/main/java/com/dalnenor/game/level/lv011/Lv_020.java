/*
 * Supplies one level's parameters to AbsLevel through overrides: seven target panels of the first
 * colour, seven decoys of each other colour, and a per-sublevel grid size and flash time.
 */
package com.dalnenor.game.level.lv011;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_020 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {7, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Lv_017 plus 3 decoy colors.
		int[] incorrectData = {0, 7, 7, 7};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		// Both tables have 16 entries and are indexed by Player.sublevel, so a sublevel outside 0
		// to 15 throws here.
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_024's times x 1.1.
		float[] flashtimeData = {1.17f, 1.74f, 0.94f, 1.39f, 0.75f, 1.11f, 1.72f, 0.59f, 0.89f, 1.38f, 0.47f, 0.72f, 1.10f, 0.37f, 0.57f, 0.88f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 13;
	}
}
