/*
 * Generates level settings from Player.sublevel and the shared random stream. AbsLevel calls
 * getXYLen first, then getCorrectCount, which stores colorCnt and cCnt, so getIncorrectCount and
 * getFlashTime can read them afterward.
 */
package com.dalnenor.game.level;

import com.dalnenor.fw.Info;
import com.dalnenor.game.main.Player;

/* 本日のレベル */
public class Lv_Today extends AbsLevel{

	int colorCnt;
	int cCnt;
	int icCnt;
	
    /* コンストラクタ */
    public Lv_Today() {
    }
    
	protected int[] getCorrectCount() {
		//色数
		int i = Info.rand.nextInt(100);
		// Sublevels below 2 always use one color; otherwise 70, 15, 5 and 10 percent chances give
		// 1, 2, 3 and 4 colors.
		if (i < 70 || Player.sublevel < 2)
			this.colorCnt = 1;
		else if (i < 85)
			this.colorCnt = 2;
		else if (i < 90)
			this.colorCnt = 3;
		else
			this.colorCnt = 4;

		//正解数
		if (this.xYLen <= 5 || Player.sublevel < 4){
			this.cCnt = 5 + Info.rand.nextInt(2);
		}else{
			if(xYLen == 6)
				this.cCnt = 5 + Info.rand.nextInt(4);
			else
				this.cCnt = 6 + Info.rand.nextInt(3);
		}

		int[] correctCount = new int[] { 0, 0, 0, 0 };

		for (i = 0; i < this.cCnt; i++) {
			// Only the first colorCnt slots receive correct answers.
			correctCount[Info.rand.nextInt(this.colorCnt)]++;
		}

		return correctCount;
	}

	protected int[] getIncorrectCount() {
		//誤答数
		this.icCnt = (int)(this.cCnt * 1.5) + Info.rand.nextInt((int)Math.floor(cCnt * 1.5)) + 1;
		if (this.xYLen == 5 && this.icCnt > 15){
			this.icCnt = 15;
		}else if (this.xYLen == 6 && this.icCnt > 18){
			this.icCnt = 18;
		}else if (this.xYLen == 7 && this.icCnt > 21){
			this.icCnt = 21;
		}else if (this.xYLen == 8 && this.icCnt > 24){
			this.icCnt = 24;
		}

		int[] incorrectCount = new int[] { 0, 0, 0, 0 };

		for (int i = 0; i < this.icCnt; i++) {
			int colorNo = Info.rand.nextInt(4);
			// A draw that would push a color's total past cCnt is rejected and retried by stepping
			// i back.
			if (this.correctCount[colorNo] + incorrectCount[colorNo] + 1 > this.cCnt) {
				i--;
			}
			else {
				incorrectCount[colorNo]++;
			}
		}

		return incorrectCount;
	}

	protected int getXYLen() {
		int result = 0;
		
		if (Player.sublevel < 7){
			int[] ary ={ 5, 6, 7, 5, 6, 7, 8 };
			// Sublevels 0 to 6 follow a fixed size sequence, and later sublevels pick 5 to 8 at
			// random.
			result = ary[Player.sublevel];
		}else{
			result = Info.rand.nextInt(4) + 5;
		}
		
		return result;
	}

	protected float getFlashTime() {
		float flashTime = 0.70f + (0.1f * (this.cCnt - 5)) + (this.colorCnt > 1 ? 0.1f + (0.1f * this.colorCnt) : 0) + (xYLen == 6 ? 0.1f : 0) + (xYLen == 7 ? 0.3f : 0) + (xYLen == 8 ? 0.7f : 0);

		for (int i = 0; i < Player.sublevel; i++)
			flashTime = flashTime * 0.8f;

		float minFlashTime = 0.08f + (0.04f * (this.colorCnt - 1)) + (xYLen == 6 ? 0.04f : 0) + (xYLen == 7 ? 0.12f : 0) + (xYLen == 8 ? 0.28f : 0);

		if (flashTime < minFlashTime)
			flashTime = minFlashTime;
		
		flashTime = (float)(Math.floor(flashTime * 100)) / 100f;

        return flashTime;
	}

	protected int getCharNo() {
		return Info.rand.nextInt(16);
	}
}
