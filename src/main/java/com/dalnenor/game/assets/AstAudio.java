/*
 * Holds one background music track and the sound effects as static fields, created from files
 * under the audio folder through Info.activity's audio factory. load must run before playSound,
 * because the sound fields stay null until then. load also sets the opening track through
 * selectMusic, which replaces whatever track is current. Music and effect playback each check a
 * Settings flag at the time of every call.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.io.audio.Music;
import com.dalnenor.fw.io.audio.Sound;
import com.dalnenor.game.main.Settings;

import java.io.File;

/**
 * ＜説明＞<br>
 * 音の素材クラス<br>
 * ＜履歴＞<br>
 */
public class AstAudio {
	
	/** フォルダ名 サウンド */
	public static final String AUDIO_DIR = "audio" + File.separator;
	/** ファイル名 音楽（ゲーム中） */
	public static final String FILE_NAME_BGM_GAME = AUDIO_DIR + "music2.mp3";
	/** ファイル名 音楽（タイトル他） */
	public static final String FILE_NAME_BGM_OPENING = AUDIO_DIR + "music.mp3";
	/** ファイル名 音楽（クリア時） */
	public static final String FILE_NAME_BGM_CLEAR = AUDIO_DIR + "clear.mp3";
	/** ファイル名 音楽（クリア時） */
	public static final String FILE_NAME_BGM_CLEAR2 = AUDIO_DIR + "clear2.mp3";
	/** BGM */
	public static Music music;
	/** サウンド　クリック */
	public static Sound clickSound;
	/** サウンド　OK */
	public static Sound okSound;
	/** サウンド ミス */
	public static Sound missSound;
	/** サウンド カウントダウン */
	public static Sound countdownSound;
	/** サウンド ハート */
	public static Sound hartSound;
	/** サウンド ホイッスル */
	public static Sound whistleSound;
	
	/**
	 * load
	 */
	public static void load() {
		// 初期BGM
		selectMusic(FILE_NAME_BGM_OPENING, true);
		// サウンド
		clickSound = Info.activity.getAudio().newSound(AUDIO_DIR + "click.ogg");
		okSound = Info.activity.getAudio().newSound(AUDIO_DIR + "ok.ogg");
		missSound = Info.activity.getAudio().newSound(AUDIO_DIR + "miss.ogg");
		countdownSound = Info.activity.getAudio().newSound(AUDIO_DIR + "countdown.ogg");
		hartSound = Info.activity.getAudio().newSound(AUDIO_DIR + "hart.ogg");
		whistleSound = Info.activity.getAudio().newSound(AUDIO_DIR + "whistle.ogg");
	}
	
	/**
	 * Disposes the previous track before creating the new one, so only one Music is held. The new
	 * track starts at once only when BGM is enabled; otherwise it stays stopped until playMusic
	 * runs with BGM enabled.
	 */
	public static void selectMusic(final String music_file, final boolean isLooping) {
		if (music != null)
			music.dispose();
		music = Info.activity.getAudio().newMusic(music_file);
		music.setLooping(isLooping);
		music.setVolume(1F);
		
		if (Settings.bgmEnabled)
			music.play();
	}
	
	public static void playMusic() {
		if (Settings.bgmEnabled && music != null)
			music.play();
	}
	
	public static void pauseMusic() {
		if (Settings.bgmEnabled && music != null)
			music.pause();
	}

	/**
	 * Plays at volume 1 only when sound effects are enabled. The sound must be non-null, so load
	 * must have run.
	 */
	public static void playSound(final Sound sound) {
		if (Settings.seEnabled)
			sound.play(1);
	}
}
