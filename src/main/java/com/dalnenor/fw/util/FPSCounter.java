/*
 * Counts frames and logs the count once at least a second has passed, then starts a new count.
 */
package com.dalnenor.fw.util;

import android.util.Log;

/**
 * ＜説明＞<br>
 * FPS計測<br>
 * ＜履歴＞<br>
 */
public class FPSCounter {

	/** 計測開始時刻（ナノ秒） */
	private long startTime = System.nanoTime();
	/** フレーム数 */
	private int frames;

	/**
	 * フレーム記録（1秒ごとにログ出力）
	 */
	public void logFrame() {
		frames++;
		if (System.nanoTime() - startTime >= 1000000000L) {
			Log.d("FPSCounter", "fps: " + frames);
			frames = 0;
			// The new start time is taken after the log call.
			startTime = System.nanoTime();
		}
	}
}
