/*
 * Wraps one MediaPlayer that is prepared synchronously from an asset descriptor. play and pause
 * check isPlaying first, so repeated calls do nothing, and dispose stops and releases the player.
 */
package com.dalnenor.fw.io.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * ＜説明＞<br>
 * 音楽（MediaPlayer）<br>
 * ＜履歴＞<br>
 */
public class Music {

	final MediaPlayer mediaPlayer = new MediaPlayer();

	Music(final AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		assetDescriptor.close();
	}

	public void play() {
		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void setLooping(final boolean isLooping) {
		mediaPlayer.setLooping(isLooping);
	}

	public void setVolume(final float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public void dispose() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		// After release the player cannot be used again, so dispose must be the last call on this
		// object.
		mediaPlayer.release();
	}
}
