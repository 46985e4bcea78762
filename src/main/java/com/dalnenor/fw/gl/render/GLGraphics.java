/*
 * Holds the GL10 handed over in onSurfaceCreated and the view whose pixel size the cameras use;
 * getGL returns null until setGL is called.
 */
package com.dalnenor.fw.gl.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * GLグラフィックス（GLとビューの保持）<br>
 * ＜履歴＞<br>
 */
public class GLGraphics {

	/** ビュー */
	private final GLSurfaceView glView;
	/** GL（onSurfaceCreatedで設定） */
	private GL10 gl;

	public GLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	public GL10 getGL() {
		return gl;
	}

	public void setGL(GL10 gl) {
		this.gl = gl;
	}

	/** ビューの幅（ピクセル） */
	public int getWidth() {
		return glView.getWidth();
	}

	/** ビューの高さ（ピクセル） */
	public int getHeight() {
		return glView.getHeight();
	}
}
