/*
 * Tests Button touch state on its own and under a ButtonList that routes pointer ids to the button
 * beneath them. The Held subclass counts dragging() calls to time the auto-repeat of a held
 * button.
 */
package com.dalnenor.fw.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.math.Vector2;

import org.junit.Test;

public class ButtonTest {

	/**
	 * Each dragging() callback adds one to repeats, so the test can count repeat ticks.
	 */
	private static class Held extends Button {
		int repeats;

		Held(final ButtonList list, final float x, final float y) {
			super(list, x, y, 2, 2);
		}

		@Override
		protected void dragging() {
			repeats++;
		}
	}

	@Test
	public void releaseShowsFor50msAndDisabledButtonsIgnorePresses() {
		final Button b = new Button(2, 2, 2, 2);
		b.setDragged(true);
		assertTrue(b.isTouch());
		b.setDragged(false);
		b.setUp();
		// After 0.03 s the released button still reads as touched, and after 0.06 s it does not,
		// so the release shows for between 30 and 60 ms.
		b.update_After(0.03f);
		assertTrue(b.isTouch());
		b.update_After(0.03f);
		assertFalse(b.isTouch());

		// A disabled button reports no touch for either a drag or a release.
		b.setEnabled(false);
		b.setDragged(true);
		assertFalse(b.isTouch());
		b.setUp();
		assertFalse(b.isTouch());
	}

	@Test
	public void pointersDragTheButtonUnderThem() {
		final ButtonList list = new ButtonList();
		final Button a = new Button(list, 2, 2, 2, 2);
		final Button b = new Button(list, 6, 2, 2, 2);
		list.putPointer(0, new Vector2(2, 2));
		assertTrue(a.isTouch());
		list.putPointer(0, new Vector2(6, 2.5f));
		assertFalse(a.isTouch());
		assertTrue(b.isTouch());
		// (4, 8) lies on neither button, so moving pointer 0 there releases b.
		list.putPointer(0, new Vector2(4, 8));
		assertFalse(b.isTouch());

		// A button stays held while any pointer is on it.
		list.putPointer(0, new Vector2(2, 2));
		// Pointer 1 also sits on a, so removing pointer 0 alone leaves a held.
		list.putPointer(1, new Vector2(2.5f, 1.5f));
		list.removePointer(0);
		assertTrue(a.isTouch());
		list.removePointer(1);
		assertFalse(a.isTouch());

		list.putPointer(0, new Vector2(2, 2));
		list.putPointer(1, new Vector2(6, 2));
		// pointerClear drops every pointer at once, so no button remains held.
		list.pointerClear();
		assertFalse(a.isTouch() || b.isTouch());
	}

	@Test
	public void heldButtonRepeatsAfter400msThenEvery75ms() {
		final ButtonList list = new ButtonList();
		final Held h = new Held(list, 2, 2);
		list.putPointer(0, new Vector2(2, 2));
		// 78 steps of 5 ms total 0.39 s, just short of the 0.4 s delay; two more steps pass it and
		// give the first repeat.
		hold(list, 0.39f);
		assertEquals(0, h.repeats);
		hold(list, 0.02f);
		assertEquals(1, h.repeats);
		hold(list, 0.6f);
		// 1.01 s of holding minus the 0.4 s delay leaves 0.61 s, or about 8 more ticks at 75 ms,
		// giving 9 in all. The range allows for step rounding.
		assertTrue(h.repeats >= 8 && h.repeats <= 10);

		// Release resets the timer: a new hold waits 0.4 s again.
		list.removePointer(0);
		hold(list, 0.1f);
		final int before = h.repeats;
		list.putPointer(0, new Vector2(2, 2));
		hold(list, 0.39f);
		assertEquals(before, h.repeats);
		hold(list, 0.02f);
		assertEquals(before + 1, h.repeats);
	}

	private static void hold(final ButtonList list, final float seconds) {
		// Runs Math.round(seconds / 0.005) frames of 5 ms each; for example, 0.41 s becomes 82
		// frames.
		for (int i = 0; i < Math.round(seconds / 0.005f); i++) {
			list.update_After(0.005f);
		}
	}
}
