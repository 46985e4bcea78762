/*
 * Checks that Camera2D maps screen pixels onto an 8 by 13.6 world whose y axis points up. Pixel
 * (0, 0), the top-left corner, lands at world (0, 13.6), and the bottom-right corner lands at (8,
 * 0).
 */
package com.dalnenor.fw.gl.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Camera2DTest {

	@Test
	public void touchPixelsMapToWorldUnitsWithYUp() {
		new GLThreadStandIn();
		final Camera2D cam = new Camera2D(Info.glGraphics, 8, 13.6f);
		final int w = Info.glGraphics.getWidth(), h = Info.glGraphics.getHeight();
		assertTrue(w > 0 && h > 0);
		check(cam, 0, 0, 0, 13.6f);
		check(cam, w, h, 8, 0);
		check(cam, 0, h, 0, 0);
		check(cam, w, 0, 8, 13.6f);
		check(cam, w / 2f, h / 2f, 4, 6.8f);
	}

	/**
	 * touchToWorld rewrites the vector in place, so the same object holds the world point
	 * afterwards.
	 */
	private static void check(final Camera2D cam, final float px, final float py, final float x, final float y) {
		final Vector2 v = new Vector2(px, py);
		cam.touchToWorld(v);
		assertEquals(x, v.x, 1e-4f);
		assertEquals(y, v.y, 1e-4f);
	}
}
