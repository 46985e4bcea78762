/*
 * Cuts a texture into a grid of equal glyph regions and draws strings from them into a batch the
 * caller has already begun on the same texture. Each character passes through replaceGlyph, has
 * its advance scaled by getGlyphsW, and is looked up by its distance from firstChar. The alignment
 * methods only move the left edge, by the width that getWidth sums with the same two hooks, so
 * measuring and drawing agree.
 */
package com.dalnenor.fw.gl.region;

import com.dalnenor.fw.gl.render.SpriteBatcher;

/**
 * ＜説明＞<br>
 * ビットマップフォント（テクスチャ内の等間隔グリフ）<br>
 * 呼び出し側のバッチ内（同じテクスチャ）で描画する<br>
 * ＜履歴＞<br>
 */
public class Font {

	private final TextureRegion[] glyphs;
	private final char firstChar;

	/**
	 * コンストラクタ
	 * @param texture テクスチャ
	 * @param offsetX 左上X（ピクセル）
	 * @param offsetY 左上Y（ピクセル）
	 * @param glyphsPerRow 1行のグリフ数
	 * @param rows 行数
	 * @param glyphWidth グリフ幅（ピクセル）
	 * @param glyphHeight グリフ高さ（ピクセル）
	 * @param firstChar 先頭の文字
	 * @param gap グリフ間の間隔（ピクセル）
	 */
	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int rows, int glyphWidth, int glyphHeight, char firstChar, int gap) {
		this.firstChar = firstChar;
		glyphs = new TextureRegion[glyphsPerRow * rows];
		// Glyphs run left to right, then row by row; with 16 per row, width 8 and gap 2, index 17
		// sits at offsetX + 10 and offsetY + glyphHeight + gap.
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * (glyphWidth + gap),
					offsetY + (i / glyphsPerRow) * (glyphHeight + gap), glyphWidth, glyphHeight);
	}

	/** 文字の置き換え */
	protected int replaceGlyph(int c) {
		// Returns the character unchanged here; draw and getWidth both call it, so an override
		// changes measuring and drawing alike.
		return c;
	}

	/** 文字幅の倍率 */
	protected float getGlyphsW(int c) {
		return 1.0f;
	}

	/** 左揃え（xが左端、yが中心） */
	public void drawTextL(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight, float r, float g, float b, float a) {
		draw(batcher, text, x, y, glyphWidth, glyphHeight, r, g, b, a);
	}

	/** 中央揃え */
	public void drawTextC(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight, float r, float g, float b, float a) {
		draw(batcher, text, x - getWidth(text, glyphWidth) / 2, y, glyphWidth, glyphHeight, r, g, b, a);
	}

	/** 右揃え（xが右端） */
	public void drawTextR(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight, float r, float g, float b, float a) {
		draw(batcher, text, x - getWidth(text, glyphWidth), y, glyphWidth, glyphHeight, r, g, b, a);
	}

	/** 中央揃え（全体幅を文字数で割ったグリフ幅） */
	public void drawTextW(SpriteBatcher batcher, String text, float x, float y, float totalWidth, float glyphHeight, float r, float g, float b, float a) {
		drawTextC(batcher, text, x, y, totalWidth / text.length(), glyphHeight, r, g, b, a);
	}

	/** 文字列の幅 */
	private float getWidth(String text, float glyphWidth) {
		float w = 0;
		for (int i = 0; i < text.length(); i++)
			w += glyphWidth * getGlyphsW(replaceGlyph(text.charAt(i)));
		return w;
	}

	/** 左端xから描画（範囲外の文字は描かずに送る） */
	private void draw(SpriteBatcher batcher, String text, float x, float y, float glyphWidth, float glyphHeight, float r, float g, float b, float a) {
		for (int i = 0; i < text.length(); i++) {
			int c = replaceGlyph(text.charAt(i));
			float advance = glyphWidth * getGlyphsW(c);
			int index = c - firstChar;
			// A character below firstChar or past the last glyph draws nothing but still advances
			// x, which leaves a blank of its width; a drawn glyph keeps the full glyphWidth even
			// when its advance is scaled.
			if (index >= 0 && index < glyphs.length)
				batcher.drawSprite(x + advance / 2, y, glyphWidth, glyphHeight, r, g, b, a, glyphs[index]);
			// The pen moves by the scaled advance; drawSprite takes a centre, which is why the
			// glyph was placed half an advance to the right.
			x += advance;
		}
	}
}
