package com.dalnenor.fw.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Math2Test {

	@Test
	public void getAlphaAsItsCallersUseIt() {
		// The lost-game blink: 0..1 once a second, 0.5 at the start of each second.
		float min = 1, max = 0;
		for (int i = 0; i < 200; i++) {
			final float t = i * 0.01f;
			final float a = Math2.getAlpha(0, 1, 0.5f, 0.5f, t);
			min = Math.min(min, a);
			max = Math.max(max, a);
			assertEquals(a, Math2.getAlpha(0, 1, 0.5f, 0.5f, t + 1), 1e-4f);
		}
		assertEquals(0, min, 1e-3f);
		assertEquals(1, max, 1e-3f);
		assertEquals(1, Math2.getAlpha(0, 1, 0.5f, 0.5f, 0.25f), 1e-5f);
		assertEquals(0, Math2.getAlpha(0, 1, 0.5f, 0.5f, 0.75f), 1e-5f);
		// The header star's scale is full size when its timer is 0.
		assertEquals(1, Math2.getAlpha(0, 0.3f, 0.2f, 1, 0), 0);
		// The finger bobs up (above 0) only briefly in each 2 s cycle.
		int up = 0;
		for (int i = 0; i < 200; i++) {
			if (Math2.getAlpha(0, 2, 5, -4.85f, i * 0.01f) > 0) up++;
		}
		assertTrue(up > 0 && up < 20);
	}

	@Test
	public void circleVectorOfStarFragmentDirections() {
		// StarFragment flies fragment n along 54 - 72n degrees: n = 2 goes straight down.
		final Vector2 down = Math2.getCircleVector(54 - 72 * 2);
		assertEquals(0, down.x, 1e-6f);
		assertEquals(-1, down.y, 1e-6f);
		final Vector2 first = Math2.getCircleVector(54);
		assertEquals(Math.cos(Math.toRadians(54)), first.x, 1e-6);
		assertEquals(Math.sin(Math.toRadians(54)), first.y, 1e-6);
	}
}
