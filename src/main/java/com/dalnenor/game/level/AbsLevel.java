/*
 * Builds a level's settings in its constructor by calling the abstract getters in a fixed order:
 * grid size, correct counts, incorrect counts, flash time, then character number. It sums correct
 * and incorrect counts into per-color panel totals, shuffles the four color slots together, and
 * reshuffles until the arrangement of correct counts differs from Player.playedCorrectCount, which
 * it then updates. Each getter can read fields set by earlier getters, so getIncorrectCount may
 * use correctCount and xYLen.
 */
package com.dalnenor.game.level;

import com.dalnenor.fw.Info;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;

import java.util.Date;

public abstract class AbsLevel {
	
	/**  XYの最大値 */
	public int xYLen;
	
	/**  色正解数 */
	public int[] correctCount;
	
	/**  色総数 */
	public int[] panelCount;
	
	/**  点灯時間 */
	public float flashTime;
	
	/**  文字番号 */
	public int CharNo;
	
	/**
	 * Subclass field initializers run only after this constructor, so state that getters share
	 * must live in fields set by the getters themselves.
	 */
	protected AbsLevel(){
		//乱数初期化
		if(Player.gameMode == 1){
			// In gameMode 1 the random stream is seeded from Settings.logonCntDate and the
			// challenge level, so the same date and level yield the same grid settings.
			Info.rand.setSeed(Long.parseLong(Settings.logonCntDate) * 24 * 3600 + Settings.playChallengeLevel);
			Info.rand.nextInt();
		}
		
		//XYの最大値
		this.xYLen = this.getXYLen();
		
		//色正解数
		this.correctCount = this.getCorrectCount();
		
		//色誤答数
		int[] incorrectCount = this.getIncorrectCount();
		
		//色総数
		this.panelCount = new int[4];
		for(int i = 0;i < this.panelCount.length;i ++){
			//色総数 = 色正解数 + 色誤答数
			this.panelCount[i] = this.correctCount[i] + incorrectCount[i];
		}
		
		//点灯時間
		this.flashTime = this.getFlashTime();
		
		//文字番号
		if(Player.gameMode == 1){
			// Reseeding from the clock makes the character and the color shuffle vary between
			// plays even in gameMode 1.
			Info.rand.setSeed(new Date().getTime());
			Info.rand.nextInt();
		}
		this.CharNo = this.getCharNo();
		
		//色メッシュ順番シャッフル
		for(int j = 0;j < this.panelCount.length;j++){
			// Fisher-Yates step with k in j..3; correctCount and panelCount swap together so each
			// color keeps its own pair.
			int k = j + Info.rand.nextInt(4 - j);
			//正解数セットシャッフル
			int x = this.correctCount[j];
			this.correctCount[j] = this.correctCount[k];
			this.correctCount[k] = x;
			//色パネル総数セットシャッフル
			x = this.panelCount[j];
			this.panelCount[j] = this.panelCount[k];
			this.panelCount[k] = x;
		}
		
		//前回と同じ正解の組合せ回避（全色同数ならシャッフルしても変わらないので回避しない）
		while( !(this.correctCount[0] == this.correctCount[1] && this.correctCount[0] == this.correctCount[2] && this.correctCount[0] == this.correctCount[3]) &&
				( this.correctCount[0] == Player.playedCorrectCount[0]&&this.correctCount[1] == Player.playedCorrectCount[1]&&this.correctCount[2] == Player.playedCorrectCount[2]&&this.correctCount[3] == Player.playedCorrectCount[3]	)){
			// Reshuffles while the result matches the previous play, except when all four counts
			// are equal, where no shuffle could change it and the loop would never end.
			for(int j = 0;j < this.panelCount.length;j++){
				int k = j + Info.rand.nextInt(4 - j);
				//正解数セットシャッフル
				int x = this.correctCount[j];
				this.correctCount[j] = this.correctCount[k];
				this.correctCount[k] = x;
				//色パネル総数セットシャッフル
				x = this.panelCount[j];
				this.panelCount[j] = this.panelCount[k];
				this.panelCount[k] = x;
			}
		}
		// Records this arrangement for the next level's comparison.
		Player.playedCorrectCount[0] = this.correctCount[0];
		Player.playedCorrectCount[1] = this.correctCount[1];
		Player.playedCorrectCount[2] = this.correctCount[2];
		Player.playedCorrectCount[3] = this.correctCount[3];
	}
	
	abstract protected int getXYLen();
	
	abstract protected int[] getCorrectCount();
	
	abstract protected int[] getIncorrectCount();
	
	abstract protected float getFlashTime();
	
	abstract protected int getCharNo();
}
