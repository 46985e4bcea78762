package com.dalnenor.fw.gl.region;

import android.content.Context;

import com.dalnenor.fw.gl.render.SpriteBatcher;

/**
 * ＜説明＞<br>
 * 2行の文字列テクスチャ（"\n"、なければ中央に最も近い空白で改行）<br>
 * ＜履歴＞<br>
 */
public class TextureStringTwoline extends TextureString {

	/** 行を収める最大幅 */
	private final float width;
	/** 行の間隔（中心間） */
	private final float interval;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param text 文字列
	 * @param size 文字サイズ（ピクセル）
	 * @param width 行を収める最大幅
	 * @param interval 行の間隔（中心間）
	 */
	public TextureStringTwoline(Context context, String text, int size, float width, float interval) {
		super(context, text, size);
		this.width = width;
		this.interval = interval;
	}

	/**
	 * 再ロード（GLコンテキスト消失後）
	 */
	@Override
	public void reload() {
		int split = text.indexOf('\n');
		if (split < 0) {
			// The space nearest the middle
			int mid = text.length() / 2;
			for (int i = text.indexOf(' '); i >= 0; i = text.indexOf(' ', i + 1))
				if (split < 0 || Math.abs(i - mid) < Math.abs(split - mid))
					split = i;
		}
		if (split < 0)
			load(text, "");
		else
			load(text.substring(0, split), text.substring(split + 1));
	}

	/**
	 * 描画（2行を(x, y)を中心に、中心間intervalで）
	 */
	@Override
	public void drawSprite(SpriteBatcher batcher, float x, float y, float w, float h, float angle, float r, float g, float b, float a, Align align) {
		float fw = Math.min(w, width);
		batcher.beginBatch(texture);
		drawLine(batcher, regions[0], x, y, fw, h, interval / 2, angle, r, g, b, a, align);
		drawLine(batcher, regions[1], x, y, fw, h, -interval / 2, angle, r, g, b, a, align);
		batcher.endBatch();
	}
}
