/*
 * The flick velocity uses only the last three drag steps. In x they add 10 + 10 + 30 = 50 over 0.1
 * + 0.1 + 0.2 = 0.4 s, giving 125; in y they add 10, giving 25. The first 1 s step is left out. A
 * touch down and up with no drag leaves the velocity at zero.
 */
package com.dalnenor.fw.obj;

import static org.junit.Assert.*;

import com.dalnenor.fw.math.Vector2;

import org.junit.Test;

public class DynamicObjectTest {

	@Test
	public void flickVelocityIsTheLastThreeStepsOverTheirTime() {
		final DynamicObject o = new DynamicObject(0, 0, 1, 1);
		o.flk_TouchDown(3, new Vector2(0, 0));
		assertEquals(3, o.pntId);
		o.flk_TouchDragged(new Vector2(100, -100), 1f);
		o.flk_TouchDragged(new Vector2(110, -100), 0.1f);
		o.flk_TouchDragged(new Vector2(120, -90), 0.1f);
		o.flk_TouchDragged(new Vector2(150, -90), 0.2f);
		o.flk_TouchUp();
		assertEquals(DynamicObject.PNT_ID_NONE, o.pntId);
		assertEquals(50 / 0.4f, o.velocity.x, 1e-3);
		assertEquals(10 / 0.4f, o.velocity.y, 1e-3);

		o.flk_TouchDown(1, new Vector2(5, 5));
		o.flk_TouchUp();
		assertEquals(0, o.velocity.x, 0);
		assertEquals(0, o.velocity.y, 0);
	}
}
