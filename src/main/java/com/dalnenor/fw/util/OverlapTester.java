package com.dalnenor.fw.util;

import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;

/**
 * ＜説明＞<br>
 * 当たり判定<br>
 * ＜履歴＞<br>
 */
public class OverlapTester {

	/**
	 * 点が矩形の中（辺上を含む）にあるか
	 * @param r 矩形
	 * @param p 点
	 * @return 中にあるか
	 */
	public static boolean pointInRectangle(final Rectangle r, final Vector2 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}
}
