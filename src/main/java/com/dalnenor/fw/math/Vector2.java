/*
 * A mutable 2D vector whose set, add and mul change this instance in place and return it, so calls
 * chain. For example, new Vector2(1, 2).add(1, 0).mul(2) gives (4, 4).
 */
package com.dalnenor.fw.math;

/**
 * ＜説明＞<br>
 * 2次元ベクトル<br>
 * ＜履歴＞<br>
 */
public class Vector2 {

	/** X */
	public float x;
	/** Y */
	public float y;

	public Vector2() {
	}

	public Vector2(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(final float x, final float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(final Vector2 other) {
		return set(other.x, other.y);
	}

	public Vector2 add(final float x, final float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 mul(final float scalar) {
		this.x *= scalar;
		this.y *= scalar;
		return this;
	}
}
