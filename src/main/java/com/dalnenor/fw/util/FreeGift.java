/*
 * Tracks a claimable free gift. getFreeGift records today's yyyyMMdd date, counts claims and
 * starts a countdown timer that update lowers. A newer calendar day resets the count and allows a
 * claim even while the timer runs. isFreeGift checks the same condition without changing state,
 * and toString shows the remaining time.
 */
package com.dalnenor.fw.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ＜説明＞<br>
 * 無料ギフト用のクラス<br>
 * ＜履歴＞<br>
 */
public class FreeGift {

	/** 最終取得日（yyyyMMdd） */
	public String acquiredDate = "20181001";
	/** 本日の取得回数 */
	public int acquiredCount = 0;
	/** 時間（秒） */
	public double timer = 0;
	
	/**
	 * フリーギフトを取得できるか
	 * @return フリーギフトを取得できるか
	 */
	public boolean isFreeGift() {
		final String currentDate = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(new Date( ));
		return (Integer.parseInt(acquiredDate) < Integer.parseInt(currentDate))? true:
			(timer == 0)? true: false;
	}
	
	/**
	 * 時間更新
	 * @param deltaTime 待ち時間
	 */
	public void update(final float deltaTime) {
		timer = (timer - deltaTime < 0)? 0: timer - deltaTime;
	}
	
	/**
	 * フリーギフトを取得
	 * @return 取得出来たか
	 */
	public boolean getFreeGift() {
		final String currentDate = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(new Date( ));
		if (Integer.parseInt(acquiredDate) < Integer.parseInt(currentDate)) {
			acquiredDate = currentDate;
			acquiredCount = 0;
		}
		else {
			if (timer > 0)
				return false;
		}
		
		// 取得処理
		
		acquiredCount++;
		// The wait grows with today's claims: 600 s after the first, 3600 s after the second, and
		// 21600 s after every later one.
		timer = (acquiredCount == 1)? 10 * 60:
			(acquiredCount == 2)? 60 * 60: 6 * 60 * 60;
		return true;
	}
	
	/**
	 * toString
	 */
	@Override
	public String toString() {
		// Rounds up, so 59.2 s remaining shows as 00:01:00 rather than 00:00:59.
		int i = (int)Math.ceil(timer);
		final int hour = i / (60 * 60);
		i %= (60 * 60);
		final int min = i / 60;
		i %= 60;
		final int sec = i / 1;
		
		return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
	}
}
