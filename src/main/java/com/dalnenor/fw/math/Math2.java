package com.dalnenor.fw.math;

/**
 * ＜説明＞<br>
 * 数学補助<br>
 * ＜履歴＞<br>
 */
public class Math2 {

	/**
	 * 角度から単位ベクトルを取得
	 * @param degrees 角度（度）
	 * @return (cos, sin) の新しいベクトル, e.g. -90 gives (0, -1)
	 */
	public static Vector2 getCircleVector(final float degrees) {
		final double rad = Math.toRadians(degrees);
		return new Vector2((float)Math.cos(rad), (float)Math.sin(rad));
	}

	/**
	 * 正弦波の値を取得（点滅・拡縮用）
	 * @param phase 位相（この時刻で波が offset から上り始める）
	 * @param period 周期（秒）
	 * @param amplitude 振幅
	 * @param offset 中心値
	 * @param time 時刻
	 * @return amplitude * sin(2π(time - phase) / period) + offset, e.g. (0, 1, 0.5, 0.5, t) runs 0..1 once a second
	 */
	public static float getAlpha(final float phase, final float period, final float amplitude, final float offset, final float time) {
		return amplitude * (float)Math.sin(2 * Math.PI * (time - phase) / period) + offset;
	}
}
