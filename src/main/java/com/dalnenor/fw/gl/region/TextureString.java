/*
 * Draws text with a Canvas into an ARGB bitmap whose sides are rounded up to powers of two,
 * uploads it as a texture of its own and keeps one region per line. Drawing begins and ends its
 * own batch on that texture, so it has to be called outside any other batch. Each line is scaled
 * to the requested height, shrunk evenly when wider than the box, shifted by alignment and rotated
 * about the given centre. Subclasses pass several lines to load and draw each one with a vertical
 * offset.
 */
package com.dalnenor.fw.gl.region;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.Button;

/**
 * ＜説明＞<br>
 * 文字列テクスチャ（Canvasで描いた文字列を専用テクスチャにする）<br>
 * 描画は自前でバッチを開始・終了するので、バッチの外で呼ぶこと<br>
 * ＜履歴＞<br>
 */
public class TextureString {

	/** 揃え */
	public enum Align { Left, Center, Right }

	/** ボタン下に置くラベルの高さ */
	private static final float UNDER_LABEL_HEIGHT = 0.3f;

	protected final String text;
	protected final int size;
	protected Texture texture;
	/** 行ごとの領域 */
	protected TextureRegion[] regions;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param text 文字列
	 * @param size 文字サイズ（ピクセル）
	 */
	public TextureString(Context context, String text, int size) {
		this.text = text;
		this.size = size;
		reload();
	}

	/**
	 * 再ロード（GLコンテキスト消失後）
	 */
	public void reload() {
		load(text);
	}

	/**
	 * 破棄
	 */
	public void dispose() {
		texture.dispose();
	}

	/**
	 * 指定の高さで描いたときの幅
	 * @param maxWidth 最大幅
	 * @param height 高さ
	 * @return 幅（maxWidth以下）
	 */
	public float getWidth(float maxWidth, float height) {
		// The width is the height times the first line's pixel aspect; a 200 by 50 region at
		// height 0.4 gives 1.6, cut to maxWidth when that is smaller.
		return Math.min(maxWidth, height * aspect(regions[0]));
	}

	/**
	 * 描画（w×hの枠に収める）
	 */
	public void drawSprite(SpriteBatcher batcher, float x, float y, float w, float h, float r, float g, float b, float a, Align align) {
		drawSprite(batcher, x, y, w, h, 0, r, g, b, a, align);
	}

	/**
	 * 描画（中心(x, y)で回転）
	 */
	public void drawSprite(SpriteBatcher batcher, float x, float y, float w, float h, float angle, float r, float g, float b, float a, Align align) {
		batcher.beginBatch(texture);
		drawLine(batcher, regions[0], x, y, w, h, 0, angle, r, g, b, a, align);
		batcher.endBatch();
	}

	/**
	 * ボタンのラベルとして描画
	 * @param under false: ボタン範囲内のアイコン下の帯に描画、true: ボタン範囲のすぐ下に描画
	 */
	public void drawSprite(SpriteBatcher batcher, Button button, boolean under, float r, float g, float b, float a, Align align) {
		float bottom = button.bounds.lowerLeft.y;
		// Inside: the strip between the bounds' bottom and the bottom of the outHeight box
		float h = under ? UNDER_LABEL_HEIGHT : button.position.y - button.outHeight / 2 - bottom;
		// Under the button, the strip has a fixed height and its top meets the bounds' bottom, so
		// its centre lies half a height lower.
		float y = under ? bottom - h / 2 : bottom + h / 2;
		drawSprite(batcher, button.position.x, y, button.bounds.width, h, r, g, b, a, align);
	}

	/**
	 * 1行を描画（高さh、幅が収まらなければ縮小。(x, y)から回転後のオフセットoyの位置）
	 */
	protected void drawLine(SpriteBatcher batcher, TextureRegion region, float x, float y, float w, float h, float oy, float angle,
			float r, float g, float b, float a, Align align) {
		float dw = h * aspect(region);
		float dh = h;
		if (dw > w) {
			// Both sides shrink by the same factor, which keeps the aspect; with h 1, aspect 4 and
			// w 2, dw starts at 4, so dh becomes 0.5 and dw 2.
			dh *= w / dw;
			dw = w;
		}
		// Left and Right move the centre by half the unused width; with w 2 and dw 1.2, Left moves
		// it by -0.4, so the line's left edge meets the box's left edge.
		float ox = align == Align.Left ? (dw - w) / 2 : align == Align.Right ? (w - dw) / 2 : 0;
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		// The offset (ox, oy) turns with the same angle as the sprite, so stacked lines stay
		// stacked when the text is rotated.
		batcher.drawSpriteR(x + ox * cos - oy * sin, y + ox * sin + oy * cos, dw, dh, angle, r, g, b, a, region);
	}

	/**
	 * 行を縦に並べたビットマップを作り、テクスチャを生成
	 * @param lines 行
	 */
	protected void load(String... lines) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(size);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int lineH = fm.descent - fm.ascent;
		int[] widths = new int[lines.length];
		int maxW = 0;
		for (int i = 0; i < lines.length; i++) {
			widths[i] = (int) Math.ceil(paint.measureText(lines[i]));
			maxW = Math.max(maxW, widths[i]);
		}
		// Lines are stacked lineH apart from the top; the baseline of line i is at i times lineH
		// minus the ascent, which is negative, so each line's glyphs start at the top of its slot.
		Bitmap bitmap = Bitmap.createBitmap(pow2(maxW), pow2(lineH * lines.length), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < lines.length; i++)
			canvas.drawText(lines[i], 0, i * lineH - fm.ascent, paint);
		texture = new Texture(bitmap);
		regions = new TextureRegion[lines.length];
		// Each region spans only its line's measured width and not the padded bitmap, so aspect
		// reflects the text itself.
		for (int i = 0; i < lines.length; i++)
			regions[i] = new TextureRegion(texture, 0, i * lineH, widths[i], lineH);
	}

	/** 領域の縦横比（幅/高さ） */
	private static float aspect(TextureRegion region) {
		return (region.u2 - region.u1) * region.texture.width / ((region.v2 - region.v1) * region.texture.height);
	}

	/** n以上の最小の2の累乗 */
	private static int pow2(int n) {
		int p = 1;
		// Doubles until it reaches n, so 300 gives 512, and n of zero or less gives 1.
		while (p < n)
			p <<= 1;
		return p;
	}
}
