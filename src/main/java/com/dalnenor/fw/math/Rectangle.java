/*
 * An axis-aligned box used for hit tests. Width and height are not checked, and the coordinates of
 * lowerLeft stay mutable.
 */
package com.dalnenor.fw.math;

/**
 * ＜説明＞<br>
 * 矩形（左下隅と幅・高さ）<br>
 * ＜履歴＞<br>
 */
public class Rectangle {

	/** 左下隅 */
	public final Vector2 lowerLeft;
	/** 幅 */
	public float width;
	/** 高さ */
	public float height;

	public Rectangle(final float x, final float y, final float width, final float height) {
		this.lowerLeft = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}
}
