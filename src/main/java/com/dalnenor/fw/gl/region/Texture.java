/*
 * Wraps one OpenGL texture name. An asset PNG or a given bitmap is decoded, uploaded with linear
 * filtering, and its pixel size is kept in width and height so that TextureRegion can turn pixels
 * into texture coordinates. Every GL call goes through Info.glGraphics, so construction, reload,
 * bind and dispose have to run on the GL thread after the GL has been set.
 */
package com.dalnenor.fw.gl.region;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.dalnenor.fw.Info;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * ＜説明＞<br>
 * テクスチャ（assetsのPNG、またはビットマップから生成）<br>
 * ＜履歴＞<br>
 */
public class Texture {

	/** 幅（ピクセル） */
	public int width;
	/** 高さ（ピクセル） */
	public int height;

	private final Context context;
	private final String fileName;
	private int textureId;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param fileName assets内のファイル名
	 */
	public Texture(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
		load();
	}

	/**
	 * コンストラクタ（ビットマップから、TextureString用）
	 * @param bitmap ビットマップ（アップロード後に破棄）
	 */
	Texture(Bitmap bitmap) {
		this.context = null;
		this.fileName = null;
		upload(bitmap);
	}

	/**
	 * 再ロード（GLコンテキスト消失後）
	 */
	public void reload() {
		// Decodes the asset again and generates a new texture name, so textureId, width and height
		// are all replaced.
		load();
	}

	/**
	 * バインド
	 */
	public void bind() {
		Info.glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	/**
	 * 破棄
	 */
	public void dispose() {
		Info.glGraphics.getGL().glDeleteTextures(1, new int[] { textureId }, 0);
	}

	private void load() {
		try (InputStream in = context.getAssets().open(fileName)) {
			upload(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	/** GLテクスチャを生成してビットマップを転送 */
	private void upload(Bitmap bitmap) {
		GL10 gl = Info.glGraphics.getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Nothing is left bound after upload; bind must be called before this texture is drawn.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// The bitmap is recycled once it is uploaded, so the caller must not use it afterward.
		bitmap.recycle();
	}
}
