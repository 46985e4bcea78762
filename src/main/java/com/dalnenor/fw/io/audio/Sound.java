/*
 * Plays one sound effect that is already loaded into a SoundPool and identified by its id.
 */
package com.dalnenor.fw.io.audio;

import android.media.SoundPool;

/**
 * ＜説明＞<br>
 * 効果音<br>
 * ＜履歴＞<br>
 */
public class Sound {

	final SoundPool soundPool;
	final int soundId;

	Sound(final SoundPool soundPool, final int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	/**
	 * @param volume 音量（0〜1）
	 */
	public void play(final float volume) {
		// The same volume goes to both sides, with priority 0, no loop and normal rate.
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
