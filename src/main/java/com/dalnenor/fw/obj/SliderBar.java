package com.dalnenor.fw.obj;

/**
 * ＜説明＞<br>
 * スライダーバー<br>
 * ＜履歴＞<br>
 */
public class SliderBar extends StaticObject {
	
	/** X座標 最小 */
	public float minX;
	
	/** X座標 最大 */
	public float maxX;

	/**
	 * コンストラクタ
	 * @param x 中心X座標
	 * @param y 中心Y座標
	 * @param width 幅
	 * @param height 長さ
	 */
	public SliderBar(float x, float y, float width, float height) {
		super(x, y, width, height);
		// The track leaves 7.5% at each end, e.g. width 200 from x 0 gives minX 15 and maxX 185.
		minX = bounds.lowerLeft.x + bounds.width * 0.075F;
		maxX = bounds.lowerLeft.x + bounds.width * 0.925F;
	}

	/**
	 * 実座標変換（割合→X座標）
	 * @param rate 割合（0〜1）
	 * @return X座標
	 */
	public float getX(float rate) {
		// The rate is not clamped, so values outside 0 to 1 land beyond the track ends.
		return minX + (maxX - minX) * rate;
	}
	
	/**
	 * 座標補正
	 * @param x X座標
	 * @return X座標
	 */
	public float correctX(float x) {
		if (x < minX)
			x = minX;
		if (x > maxX)
			x = maxX;
		
		return x;
	}
	
	/**
	 * 実座標変換（X座標→割合）
	 * @param x X座標
	 * @return 割合（0〜1）
	 */
	public float getVal(float x) {
		return (x - minX) / (maxX - minX);
	}

	/**
	 * 割合を0.2up（0起点）
	 * @param rate 割合
	 * @return 増加させた割合（割合が1を超えるとき1まで）
	 */
	public float upVal(float rate) {
		// Snaps down to a 0.2 step and then adds one step, e.g. 0.5 becomes 0.4 + 0.2 = 0.6.
		rate = (float)Math.floor(rate * 5) / 5 + 0.2F;
		return (rate > 1)? 1: rate;
	}
	
	/**
	 * 割合を0.2down（0起点）
	 * @param rate 現在のレート
	 * @return 減少させた割合（割合が0以下のとき0まで）
	 */
	public float downVal(float rate) {
		// Snaps down and then removes one step, e.g. 0.5 becomes 0.4 - 0.2 = 0.2.
		rate = (float)Math.floor(rate * 5)/5 - 0.2F;
		return (rate < 0)? 0: rate;
	}
}
