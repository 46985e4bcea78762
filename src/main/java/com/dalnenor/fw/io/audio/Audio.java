/*
 * Loads sound assets in two ways: newSound hands the asset to one shared SoundPool and wraps the
 * ID it returns, while newMusic opens a file descriptor that a Music object prepares for playback.
 * Load failures are rethrown unchecked with the file name.
 */
package com.dalnenor.fw.io.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * ＜説明＞<br>
 * assets の音を効果音（SoundPool）と音楽（MediaPlayer）として読み込む<br>
 * ＜履歴＞<br>
 */
public class Audio {

	final AssetManager assets;
	final SoundPool soundPool;

	public Audio(final Activity activity) {
		// The hardware volume keys then change the media volume while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 sound streams can play at the same time.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20)
				.setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
				.build();
	}

	/**
	 * @param fileName assets 内のパス
	 * @return 音楽
	 */
	public Music newMusic(final String fileName) {
		try {
			return new Music(assets.openFd(fileName));
		} catch (final IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	/**
	 * @param fileName assets 内のパス
	 * @return 効果音
	 */
	public Sound newSound(final String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			// SoundPool loads asynchronously, so the ID is returned at once; the descriptor is
			// closed by try-with-resources after load returns.
			return new Sound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (final IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
