package com.dalnenor.fw.gl.region;

/**
 * ＜説明＞<br>
 * テクスチャ領域（ピクセル指定、原点左上）<br>
 * ＜履歴＞<br>
 */
public class TextureRegion {

	public final float u1, v1;
	public final float u2, v2;
	public final Texture texture;

	/**
	 * コンストラクタ
	 * @param texture テクスチャ
	 * @param x 左上X（ピクセル）
	 * @param y 左上Y（ピクセル）
	 * @param width 幅（ピクセル）
	 * @param height 高さ（ピクセル）
	 */
	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = (x + width) / texture.width;
		this.v2 = (y + height) / texture.height;
		this.texture = texture;
	}
}
