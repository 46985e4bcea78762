/*
 * Overrides the AbsLevel hooks with this level's fixed values, several of them chosen by the
 * static Player.sublevel.
 */
package com.dalnenor.game.level.lv031;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.main.Player;

public class Lv_040 extends AbsLevel {
	
	@Override
	protected int getCharNo() {
		return 1;
	}

	@Override
	protected int[] getCorrectCount() {
		// A new array on each call, so changes made by a caller do not carry over.
		int[] ary = {5,1,1,1};	
		return ary;
	}

	@Override
	protected int[] getIncorrectCount() {
			
		// Sublevels 0-3 give {2, 2, 2, 2}, 4-9 give {1, 5, 5, 5}, and 10 upward get the default.
		// Sublevel 11 is case 12, so it gives {3, 7, 7, 7}.
		switch (Player.sublevel + 1) {
		case 1:
		case 2:
		case 3:
		case 4:
			return new int[]{2, 2, 2, 2};
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return new int[]{1, 5, 5, 5};
		default:
			return new int[]{3, 7, 7, 7};
		}
	}

	@Override
	protected float getFlashTime() {
		float time[] = {1.66f, 2.55f, 1.33f, 2.04f, 1.06f, 1.63f, 2.5f, 0.85f, 1.3f, 2.0f, 0.68f, 1.04f, 1.6f, 0.54f, 0.83f, 1.28f};
		
		return time[Player.sublevel];
	}

	@Override
	protected int getXYLen() {
		int xyLen[] = {6, 7, 6, 7, 6, 7, 8, 6, 7, 8, 6, 7, 8, 6, 7, 8};
		
		return xyLen[Player.sublevel];
	}

}
