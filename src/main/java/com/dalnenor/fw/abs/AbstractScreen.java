package com.dalnenor.fw.abs;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.ButtonList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * 画面の基底クラス。setFadeout で次の画面へフェードアウト・フェードインする。<br>
 * ＜履歴＞<br>
 */
public abstract class AbstractScreen {

	/** フェードにかける時間（秒） */
	static final float FADE_TIME = 0.3f;
	/** フェード用の全面の四角形（0〜1） */
	static final FloatBuffer FADE_QUAD = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	static {
		FADE_QUAD.put(new float[] {0, 0, 1, 0, 0, 1, 1, 1}).flip();
	}

	/** GUI カメラ */
	protected Camera2D guiCam;
	/** バッチャー */
	protected SpriteBatcher batcher;
	/** ボタンリスト */
	protected final ButtonList btnList = new ButtonList();
	/** フェードイン中 */
	protected boolean isFadein;
	/** フェードアウト後の画面（フェードアウト中のみ） */
	protected AbstractScreen next;
	/** フェード経過時間 */
	private float fadeTime;

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void resume();

	public abstract void dispose();

	/**
	 * @return 広告バナーを出すか
	 */
	protected abstract boolean isOutBannerAd();

	public abstract void updateRewarde(float deltaTime);

	/**
	 * 一時停止（押下中のボタンを離す）
	 */
	public void pause() {
		btnList.pointerClear();
	}

	/**
	 * この画面をフェードアウトし、次の画面へ切り替える
	 * @param next 次の画面
	 */
	protected void setFadeout(final AbstractScreen next) {
		// Only the first request of a fade counts.
		if (this.next == null) {
			this.next = next;
			fadeTime = 0;
		}
	}

	/**
	 * 1フレーム分の更新・描画（GLGameActivity から）。画面のロックを持って動くので、
	 * 同じロックを持つ UI スレッドからの操作はフレームの間に入る
	 * @param deltaTime 前フレームからの時間
	 * @return このフレームの後の現在の画面
	 */
	public synchronized AbstractScreen frame(final float deltaTime) {
		Info.ad.setBannerVisible(isOutBannerAd());
		// While fading out the screen is only drawn, so no second tap acts on it.
		if (next == null) {
			update(deltaTime);
			updateRewarde(deltaTime);
		} else {
			fadeTime += deltaTime;
		}
		present(deltaTime);

		if (next != null) {
			drawFade(fadeTime / FADE_TIME);
			if (fadeTime >= FADE_TIME) {
				pause();
				dispose();
				// Input given during the fade is dropped.
				Info.activity.getInput().getTouchEvents();
				Info.activity.getInput().getKeyEvents();
				next.resume();
				next.isFadein = true;
				return next;
			}
		} else if (isFadein) {
			fadeTime += deltaTime;
			drawFade(1 - fadeTime / FADE_TIME);
			if (fadeTime >= FADE_TIME) {
				isFadein = false;
			}
		}
		return this;
	}

	/**
	 * 全面を黒で覆う
	 * @param alpha 濃さ（0〜1）
	 */
	static void drawFade(final float alpha) {
		final GL10 gl = Info.glGraphics.getGL();
		// The whole view as 0..1 on both axes.
		new Camera2D(Info.glGraphics, 1, 1).setViewportAndMatrices();
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(0, 0, 0, Math.max(0, Math.min(1, alpha)));
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, FADE_QUAD);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColor4f(1, 1, 1, 1);
		gl.glDisable(GL10.GL_BLEND);
	}
}
