/*
 * Parses the first six hex digits of a string into r, g and b fractions, each byte divided by 256,
 * so "ff" gives 255/256.
 */
package com.dalnenor.fw.util;

/**
 * ＜説明＞<br>
 * カラー<br>
 * ＜履歴＞<br>
 */
public class Color {

	/** RGB色空間（ 0f-1f を使用） */
	public final float r,g,b;
	
	public Color(final String html) {
		int n;
		
		n = Integer.parseInt(html.substring(0, 2), 16);
		r = ((float)n / 256);
		n = Integer.parseInt(html.substring(2, 4), 16);
		g = ((float)n / 256);
		n = Integer.parseInt(html.substring(4, 6), 16);
		b = ((float)n / 256);
	}
}
