/*
 * Wraps the renderer so that after the first frame that follows requestCapture, the view reads the
 * frame buffer back, turns it into an ARGB bitmap with its rows running top to bottom, and passes
 * it to the listener on the GL thread. The size read is the one last reported to onSurfaceChanged.
 */
package com.dalnenor.fw.gl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * キャプチャ可能なGLSurfaceView（描画直後の画面をBitmapで通知）<br>
 * ＜履歴＞<br>
 */
public class CaptureView extends GLSurfaceView {

	/** キャプチャ通知 */
	public interface OnCaptureListener {
		void onCapture(Bitmap bitmap);
	}

	private OnCaptureListener listener;
	/**
	 * Volatile because requestCapture can be called from a thread other than the GL thread that
	 * reads and clears the flag.
	 */
	private volatile boolean captureRequested;
	private int width;
	private int height;

	public CaptureView(Context context) {
		super(context);
	}

	public void setOnCaptureListener(OnCaptureListener listener) {
		this.listener = listener;
	}

	/**
	 * 次のフレーム描画後にキャプチャ
	 */
	public void requestCapture() {
		captureRequested = true;
	}

	/**
	 * レンダラーをラップして設定（描画後にキャプチャを行う）
	 */
	@Override
	public void setRenderer(final Renderer renderer) {
		super.setRenderer(new Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				renderer.onSurfaceCreated(gl, config);
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int w, int h) {
				width = w;
				height = h;
				renderer.onSurfaceChanged(gl, w, h);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				renderer.onDrawFrame(gl);
				if (captureRequested) {
					// Cleared before reading, so one request yields one bitmap.
					captureRequested = false;
					listener.onCapture(capture(gl));
				}
			}
		});
	}

	/** 画面を読み取ってBitmapにする */
	private Bitmap capture(GL10 gl) {
		int[] src = new int[width * height];
		int[] dst = new int[width * height];
		gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(src));
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Bytes R,G,B,A read as an int are ABGR; swap R and B, and flip the rows
				int p = src[y * width + x];
				// GL rows start at the bottom and Bitmap rows at the top, so read row 0 lands in
				// row height - 1; an opaque red read as 0xFF0000FF becomes 0xFFFF0000.
				dst[(height - 1 - y) * width + x] = (p & 0xff00ff00) | ((p << 16) & 0x00ff0000) | ((p >> 16) & 0xff);
			}
		}
		return Bitmap.createBitmap(dst, width, height, Bitmap.Config.ARGB_8888);
	}
}
