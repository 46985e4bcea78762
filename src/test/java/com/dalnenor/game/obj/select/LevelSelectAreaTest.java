/*
 * Tests the scrolling level list in two parts. First, only a quick release near the touch-down
 * point, by the same pointer, counts as a click. Second, areaY follows the finger's y movement, is
 * held between 0 and the content height minus 11.1, and a fling's speed falls each frame until an
 * edge stops it.
 */
package com.dalnenor.game.obj.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.math.Vector2;

import org.junit.Test;

public class LevelSelectAreaTest {

	/** The level list's area: 11.1 high, 42 rows of 1.7. */
	private static LevelSelectArea area() {
		final LevelSelectArea a = new LevelSelectArea(4, 6.85f, 8, 11.1f);
		// 42 rows of 1.7 make 71.4 units of content.
		a.init(1.7f * 42);
		return a;
	}

	private static Vector2 p(final float x, final float y) {
		return new Vector2(x, y);
	}

	@Test
	public void onlyAQuickReleaseInsideTheBoxIsAClick() {
		final LevelSelectArea a = area();
		a.touchDown(p(4, 6), 0);
		a.update(0.1f);
		// A release by pointer 1 is ignored for the press made by pointer 0, while pointer 0
		// releasing 0.3 and 0.2 away still clicks.
		assertFalse(a.touchUp(p(4.3f, 6.2f), 1));
		assertTrue(a.touchUp(p(4.3f, 6.2f), 0));

		a.touchDown(p(4, 6), 0);
		// A 0.6 move in x before the release is outside the click box.
		assertFalse(a.touchUp(p(4.6f, 6), 0));

		// Dragging out of the box cancels the click even when the finger comes back.
		a.touchDown(p(4, 6), 0);
		a.touchDragged(p(4, 6.7f), 0, 0.016f);
		a.touchDragged(p(4, 6), 0, 0.016f);
		assertFalse(a.touchUp(p(4, 6), 0));

		// A press held for 0.6 s is too long to count as a click.
		a.touchDown(p(4, 6), 0);
		a.update(0.3f);
		a.update(0.3f);
		assertFalse(a.touchUp(p(4, 6), 0));
	}

	@Test
	public void scrollStaysInBoundsAndFlingSlowsDown() {
		final LevelSelectArea a = area();
		// 71.4 - 11.1 = 60.3 is the farthest the list can scroll.
		final float max = 1.7f * 42 - 11.1f;
		a.touchDown(p(4, 6), 0);
		// Moving the finger 1 down from areaY 0 would go below 0, so areaY stays at 0.
		a.touchDragged(p(4, 5), 0, 0.016f);
		assertEquals(0, a.areaY, 0);
		// A 100 unit move would pass 60.3, so areaY clamps to max; moving back 5 then gives max -
		// 5.
		a.touchDragged(p(4, 105), 0, 0.016f);
		assertEquals(max, a.areaY, 1e-4f);
		a.touchDragged(p(4, 100), 0, 0.016f);
		assertEquals(max - 5, a.areaY, 1e-4f);
		a.touchUp(p(4, 100), 0);

		// A fling down the list from the middle: the speed falls every frame, areaY stops at 0.
		a.areaY = 10;
		a.touchDown(p(4, 6), 0);
		for (int i = 1; i <= 5; i++) {
			a.touchDragged(p(4, 6 - i * 0.5f), 0, 0.016f);
		}
		a.touchUp(p(4, 3.5f), 0);
		// Five 0.5 steps down at 16 ms each leave a negative velocity after the release.
		float v = a.velocity.y;
		assertTrue(v < 0);
		float y = a.areaY;
		for (int i = 0; i < 20; i++) {
			a.update(0.016f);
			assertTrue(a.velocity.y > v && a.velocity.y < 0);
			assertTrue(a.areaY < y);
			v = a.velocity.y;
			y = a.areaY;
		}
		// The fling stops at 0 and never goes below it.
		for (int i = 0; i < 300; i++) {
			a.update(0.016f);
			assertTrue(a.areaY >= 0);
		}
		assertEquals(0, a.areaY, 0);

		// And up the list it stops at the end.
		a.areaY = max - 10;
		a.touchDown(p(4, 6), 0);
		for (int i = 1; i <= 5; i++) {
			a.touchDragged(p(4, 6 + i * 0.5f), 0, 0.016f);
		}
		a.touchUp(p(4, 8.5f), 0);
		for (int i = 0; i < 600; i++) {
			a.update(0.016f);
			assertTrue(a.areaY <= max);
		}
		assertEquals(max, a.areaY, 1e-4f);
	}
}
