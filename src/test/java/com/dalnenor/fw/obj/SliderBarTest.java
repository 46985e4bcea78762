/*
 * For a SliderBar centred at x 100 with width 200, value 0 sits at x 15 and value 1 at 185. So x
 * 57.5 maps to (57.5 - 15) / 170 = 0.25. correctX clamps to minX and maxX, and upVal and downVal
 * step to the asserted values and stop at 1 and 0.
 */
package com.dalnenor.fw.obj;

import static org.junit.Assert.*;

import org.junit.Test;

public class SliderBarTest {

	@Test
	public void positionsAndStepsStayOnTheTrack() {
		final SliderBar bar = new SliderBar(100, 50, 200, 20);
		assertEquals(15, bar.getX(0), 1e-4);
		assertEquals(185, bar.getX(1), 1e-4);
		assertEquals(100, bar.getX(0.5f), 1e-4);
		assertEquals(0.25f, bar.getVal(57.5f), 1e-4);
		assertEquals(bar.minX, bar.correctX(-3), 0);
		assertEquals(bar.maxX, bar.correctX(199), 0);
		assertEquals(120, bar.correctX(120), 0);

		assertEquals(0.6f, bar.upVal(0.5f), 1e-4);
		assertEquals(0.8f, bar.upVal(0.6f), 1e-4);
		assertEquals(1f, bar.upVal(0.9f), 0);
		assertEquals(1f, bar.upVal(1f), 0);
		assertEquals(0.2f, bar.downVal(0.5f), 1e-4);
		assertEquals(0.4f, bar.downVal(0.6f), 1e-4);
		assertEquals(0f, bar.downVal(0.1f), 0);
		assertEquals(0f, bar.downVal(0f), 0);
	}
}
