/*
 * Supplies AbsLevel with this level's settings: six targets in the first colour and no decoys. Its
 * grid size and flash time are looked up by Player.sublevel in 16-entry tables.
 */
package com.dalnenor.game.level.lv001;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_009 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {6, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// With all zeros, no decoy colour is asked for, so only first-colour targets need finding.
		int[] incorrectData = {0, 0, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {5, 6, 5, 6, 5, 6, 7, 5, 6, 7, 5, 6, 7, 5, 6, 7};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		// Lv_021's times x 1.3.
		float[] flashtimeData = {1.14f, 1.76f, 0.91f, 1.40f, 0.73f, 1.12f, 1.73f, 0.59f, 0.90f, 1.38f, 0.47f, 0.72f, 1.11f, 0.38f, 0.57f, 0.88f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 8;
	}
}
