/*
 * Has the same layout as Lv_021, but adds a nonzero second incorrect entry and uses slightly
 * longer flash times, all read through Player.sublevel.
 */
package com.dalnenor.game.level.lv021;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_022 extends AbsLevel {

	@Override
	protected int[] getCorrectCount() {
		int[] correctData = {8, 0, 0, 0};
		return correctData;
	}

	@Override
	protected int[] getIncorrectCount() {
		// Only the second slot is set here. Compared with Lv_021, this is the only change in the
		// count arrays.
		int[] incorrectData = {0, 8, 0, 0};
		return incorrectData;
	}

	@Override
	protected int getXYLen() {
		int[] xylenData = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		return xylenData[Player.sublevel];
	}

	@Override
	protected float getFlashTime() {
		float[] flashtimeData = {0.94f, 1.45f, 0.75f, 1.16f, 0.60f, 0.93f, 1.41f, 0.48f, 0.74f, 1.13f, 0.38f, 0.59f, 0.90f, 0.30f, 0.47f, 0.72f};
		return flashtimeData[Player.sublevel];
	}

	@Override
	protected int getCharNo() {
		return 6;
	}
}
