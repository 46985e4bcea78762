/*
 * The factory counts the objects it creates. With a maximum size of 1, freeing a and then b keeps
 * only a. So the next newObject returns a without creating, and the one after creates a third
 * object.
 */
package com.dalnenor.fw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PoolTest {

	private int created;

	@Test
	public void freedObjectsAreReusedUpToMaxSize() {
		final Pool<Object> pool = new Pool<Object>(() -> {
			created++;
			return new Object();
		}, 1);
		final Object a = pool.newObject();
		final Object b = pool.newObject();
		assertNotSame(a, b);
		assertEquals(2, created);
		pool.free(a);
		pool.free(b);
		// Only one is kept: the first freed comes back, the next one is new.
		assertSame(a, pool.newObject());
		assertEquals(2, created);
		final Object c = pool.newObject();
		assertNotSame(b, c);
		assertEquals(3, created);
	}
}
