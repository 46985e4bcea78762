/*
 * Maps a zero-based level index to a new level object: indexes 0 through 41 pick Lv_001 through
 * Lv_042, and any other index, including negative ones, falls through to Lv_Today. Each call
 * builds a new instance, so the AbsLevel constructor runs every time, drawing from the shared
 * random stream and overwriting Player.playedCorrectCount.
 */
package com.dalnenor.game.level;

import com.dalnenor.game.level.lv001.Lv_001;
import com.dalnenor.game.level.lv001.Lv_002;
import com.dalnenor.game.level.lv001.Lv_003;
import com.dalnenor.game.level.lv001.Lv_004;
import com.dalnenor.game.level.lv001.Lv_005;
import com.dalnenor.game.level.lv001.Lv_006;
import com.dalnenor.game.level.lv001.Lv_007;
import com.dalnenor.game.level.lv001.Lv_008;
import com.dalnenor.game.level.lv001.Lv_009;
import com.dalnenor.game.level.lv001.Lv_010;
import com.dalnenor.game.level.lv011.Lv_011;
import com.dalnenor.game.level.lv011.Lv_012;
import com.dalnenor.game.level.lv011.Lv_013;
import com.dalnenor.game.level.lv011.Lv_014;
import com.dalnenor.game.level.lv011.Lv_015;
import com.dalnenor.game.level.lv011.Lv_016;
import com.dalnenor.game.level.lv011.Lv_017;
import com.dalnenor.game.level.lv011.Lv_018;
import com.dalnenor.game.level.lv011.Lv_019;
import com.dalnenor.game.level.lv011.Lv_020;
import com.dalnenor.game.level.lv021.Lv_021;
import com.dalnenor.game.level.lv021.Lv_022;
import com.dalnenor.game.level.lv021.Lv_023;
import com.dalnenor.game.level.lv021.Lv_024;
import com.dalnenor.game.level.lv021.Lv_025;
import com.dalnenor.game.level.lv021.Lv_026;
import com.dalnenor.game.level.lv021.Lv_027;
import com.dalnenor.game.level.lv021.Lv_028;
import com.dalnenor.game.level.lv021.Lv_029;
import com.dalnenor.game.level.lv021.Lv_030;
import com.dalnenor.game.level.lv031.Lv_031;
import com.dalnenor.game.level.lv031.Lv_032;
import com.dalnenor.game.level.lv031.Lv_033;
import com.dalnenor.game.level.lv031.Lv_034;
import com.dalnenor.game.level.lv031.Lv_035;
import com.dalnenor.game.level.lv031.Lv_036;
import com.dalnenor.game.level.lv031.Lv_037;
import com.dalnenor.game.level.lv031.Lv_038;
import com.dalnenor.game.level.lv031.Lv_039;
import com.dalnenor.game.level.lv031.Lv_040;
import com.dalnenor.game.level.lv041.Lv_041;
import com.dalnenor.game.level.lv041.Lv_042;

public class FctLevel {
	/**
	 * One is added to level so the case labels match the one-based class names, e.g. level 9
	 * returns Lv_010.
	 */
	public static AbsLevel create(int level){
		//レベル作成用ファクトリー
		switch(level + 1){
        case 1:
        	return new Lv_001();
        case 2:
        	return new Lv_002();
        case 3:
        	return new Lv_003();
        case 4:
        	return new Lv_004();
        case 5:
        	return new Lv_005();
        case 6:
        	return new Lv_006();
        case 7:
        	return new Lv_007();
        case 8:
        	return new Lv_008();
        case 9:
        	return new Lv_009();
        case 10:
        	return new Lv_010();
        // Each package holds ten consecutive levels starting here with lv011; lv041 holds only
        // two.
        case 11:
        	return new Lv_011();
        case 12:
        	return new Lv_012();
        case 13:
        	return new Lv_013();
        case 14:
        	return new Lv_014();
        case 15:
        	return new Lv_015();
        case 16:
        	return new Lv_016();
        case 17:
        	return new Lv_017();
        case 18:
        	return new Lv_018();
        case 19:
        	return new Lv_019();
        case 20:
        	return new Lv_020();
        case 21:
        	return new Lv_021();
        case 22:
        	return new Lv_022();
        case 23:
        	return new Lv_023();
        case 24:
        	return new Lv_024();
        case 25:
        	return new Lv_025();
        case 26:
        	return new Lv_026();
        case 27:
        	return new Lv_027();
        case 28:
        	return new Lv_028();
        case 29:
        	return new Lv_029();
        case 30:
        	return new Lv_030();
        case 31:
        	return new Lv_031();
        case 32:
        	return new Lv_032();
        case 33:
        	return new Lv_033();
        case 34:
        	return new Lv_034();
        case 35:
        	return new Lv_035();
        case 36:
        	return new Lv_036();
        case 37:
        	return new Lv_037();
        case 38:
        	return new Lv_038();
        case 39:
        	return new Lv_039();
        case 40:
        	return new Lv_040();
        case 41:
        	return new Lv_041();
        case 42:
        	return new Lv_042();
        // Level 42 or above, or below 0, yields Lv_Today, whose settings depend on Player.sublevel
        // and the random stream.
        default:
        	return new Lv_Today();
        }
	}
}
