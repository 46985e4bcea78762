package com.dalnenor.fw;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.ad.AdManager;
import com.dalnenor.fw.games.GamesService;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.fw.gl.view.CaptureView;
import com.dalnenor.fw.io.audio.Audio;
import com.dalnenor.fw.io.file.FileIO;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.game.assets.Assets;
import com.dalnenor.game.main.Settings;

import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * OpenGL のアクティビティ。GL ビューのレンダラとしてフレームを回し、現在の画面を更新・描画する。<br>
 * ＜履歴＞<br>
 */
public abstract class GLGameActivity extends Activity implements GLSurfaceView.Renderer {

	CaptureView glView;
	GLGraphics glGraphics;
	Input input;
	Audio audio;
	FileIO fileIO;
	/** 現在の画面（GL スレッドが最初の onSurfaceCreated で作る） */
	AbstractScreen screen;
	/** 前フレームの時刻（ナノ秒） */
	long lastTime;
	/** GL スレッドのフレームと UI スレッドの一時停止を排他する */
	final Object stateLock = new Object();

	/**
	 * @return 起動時の画面
	 */
	public abstract AbstractScreen getStartScreen();

	/**
	 * サインインが成功した時（UI スレッド）
	 */
	protected void onSignedIn() {
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new CaptureView(this);
		glView.setRenderer(this);
		// The back key reaches the game through the view's key listener, so the view takes focus.
		glView.setFocusable(true);
		glView.setFocusableInTouchMode(true);
		setContentView(glView);
		glView.requestFocus();

		glGraphics = new GLGraphics(glView);
		input = new Input(glView);
		audio = new Audio(this);
		fileIO = new FileIO(this);

		Info.activity = this;
		Info.glGraphics = glGraphics;
		Info.resources = getResources();
		Info.handler = new Handler(Looper.getMainLooper());
		Info.lang = Locale.getDefault().getLanguage();
		Info.ad = new AdManager();
		Info.games = new GamesService();
	}

	@Override
	public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
		glGraphics.setGL(gl);
		synchronized (stateLock) {
			if (screen == null) {
				// Progress first: Settings is read by the screens and by the music choice.
				Settings.load(fileIO);
				screen = getStartScreen();
				// resume() sets the background and panel textures that Assets.load cuts regions from.
				screen.resume();
				Assets.load();
			} else {
				// The GL context was lost: textures come back, then the screen's own.
				Assets.reload();
				screen.resume();
			}
		}
		lastTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
	}

	@Override
	public void onDrawFrame(final GL10 gl) {
		final long now = SystemClock.elapsedRealtimeNanos();
		final float deltaTime = (now - lastTime) / 1000000000.0f;
		lastTime = now;
		synchronized (stateLock) {
			screen = screen.frame(deltaTime);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	protected void onPause() {
		synchronized (stateLock) {
			if (screen != null) {
				screen.pause();
				Settings.save(fileIO);
				if (isFinishing()) {
					screen.dispose();
					Assets.dispose();
				}
			}
		}
		glView.onPause();
		super.onPause();
	}

	public Input getInput() {
		return input;
	}

	public Audio getAudio() {
		return audio;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public CaptureView getGLSurfaceView() {
		return glView;
	}

	public AbstractScreen getCurrentScreen() {
		return screen;
	}
}
