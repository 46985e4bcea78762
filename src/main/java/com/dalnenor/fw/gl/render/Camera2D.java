/*
 * Maps a world of frustumWidth by frustumHeight, with its origin at the bottom left, onto the GL
 * view. It sets the viewport and an orthographic projection, and it converts touch pixels back
 * into world units. Both use the view's current pixel size, read through GLGraphics.
 */
package com.dalnenor.fw.gl.render;

import com.dalnenor.fw.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * 2Dカメラ（原点左下、0..frustumWidth × 0..frustumHeight）<br>
 * ＜履歴＞<br>
 */
public class Camera2D {

	private final GLGraphics glGraphics;
	private final float frustumWidth;
	private final float frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	/**
	 * ビューポートと行列設定（画面全体）
	 */
	public void setViewportAndMatrices() {
		setViewportAndMatrices(0, 0, frustumWidth, frustumHeight);
	}

	/**
	 * ビューポートと行列設定（ワールド座標の矩形に切り抜き）
	 * @param x 左下X
	 * @param y 左下Y
	 * @param w 幅
	 * @param h 高さ
	 */
	public void setViewportAndMatrices(float x, float y, float w, float h) {
		GL10 gl = glGraphics.getGL();
		// World units to view pixels
		float sx = glGraphics.getWidth() / frustumWidth;
		float sy = glGraphics.getHeight() / frustumHeight;
		gl.glViewport(Math.round(x * sx), Math.round(y * sy), Math.round(w * sx), Math.round(h * sy));
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(x, x + w, y, y + h, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * タッチ座標（ピクセル、Y下向き）をワールド座標（Y上向き）に変換
	 * @param touch 変換する座標（上書き）
	 */
	public void touchToWorld(Vector2 touch) {
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
		// Y is flipped: on a 1920-pixel tall view with a world height of 16, a touch at y 480
		// gives (1 - 0.25) * 16 = 12.
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
	}
}
