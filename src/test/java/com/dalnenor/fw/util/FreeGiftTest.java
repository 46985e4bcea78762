/*
 * Each granted gift starts a cooldown of 600 s, then 3600 s, then 21600 s, and it stays at 21600
 * s. update counts the timer down to 0 and not below, since 599 + 2 leaves 0. Setting acquiredDate
 * to an earlier day makes the gift available again, with the count back at 1 and a 600 s cooldown.
 */
package com.dalnenor.fw.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class FreeGiftTest {

	@Test
	public void cooldownGrowsThenANewDayResetsTheCount() {
		final FreeGift g = new FreeGift();
		assertTrue(g.isFreeGift());
		assertTrue(g.getFreeGift());
		assertEquals(600, g.timer, 0);
		assertFalse(g.isFreeGift());
		assertFalse(g.getFreeGift());
		g.update(599);
		assertFalse(g.isFreeGift());
		g.update(2);
		assertEquals(0, g.timer, 0);
		assertTrue(g.isFreeGift());

		assertTrue(g.getFreeGift());
		assertEquals(3600, g.timer, 0);
		g.update(3600);
		assertTrue(g.getFreeGift());
		assertEquals(21600, g.timer, 0);
		g.update(21600);
		assertTrue(g.getFreeGift());
		assertEquals(21600, g.timer, 0);
		assertEquals(4, g.acquiredCount);

		g.acquiredDate = "20181001";
		assertTrue(g.isFreeGift());
		assertTrue(g.getFreeGift());
		assertEquals(1, g.acquiredCount);
		assertEquals(600, g.timer, 0);
	}
}
