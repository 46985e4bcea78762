package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;

/**
 * ＜説明＞<br>
 * 静的オブジェクト<br>
 * ＜履歴＞<br>
 */
public class StaticObject {

	/** 中心座標 */
	public final Vector2 position;
	/** 当たり判定（中心に置いた矩形） */
	public final Rectangle bounds;
	/** 表示幅（負の値で左右反転） */
	public float outWidth;
	/** 表示高さ（負の値で上下反転） */
	public float outHeight;
	/** 表示倍率 */
	public float outZoom = 1;
	/** アルファ */
	public float a = 1;

	/**
	 * コンストラクタ
	 * @param x 中心X座標
	 * @param y 中心Y座標
	 * @param width 幅
	 * @param height 高さ
	 */
	public StaticObject(final float x, final float y, final float width, final float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		this.outWidth = width;
		this.outHeight = height;
	}
}
