/*
 * Opens the level list from the menu and checks its completion strings, the share and review
 * buttons, drag scrolling, and opening a level's grid. Scrolling is driven by raw touches and
 * single frames so that areaY can be read during the drag and after release. The test ends by
 * going back through the grid and the list to the menu.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LargeLevelSelectScreenTest {

	/**
	 * The store page that both the shared text and the review intent carry.
	 */
	private static final String URL = "https://play.google.com/store/apps/details?id=com.dalnenor.pj017";

	@Test
	public void listsLevelsSharesReviewsScrollsAndOpensALevel() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		// Level 1 sublevel 0 at state 3 and all 16 sublevels of level 2 at state 4 give "2 / 48"
		// and "48 / 48". Out of 16 × 3 = 48, state 3 counts 2 and state 4 counts 3; untouched
		// level 42 counts 0.
		Settings.levelState[0][0] = 3;
		for (int j = 0; j < 16; j++) {
			Settings.levelState[1][j] = 4;
		}
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		final LargeLevelSelectScreen list = (LargeLevelSelectScreen) host.screen();
		assertEquals(42, list.select.levelList.size());
		assertEquals("2 / 48", list.select.levelList.get(0).completeCntStr);
		assertEquals("48 / 48", list.select.levelList.get(1).completeCntStr);
		assertEquals("0 / 48", list.select.levelList.get(41).completeCntStr);

		// The share button starts a chooser that wraps an ACTION_SEND intent whose text contains
		// the URL.
		host.tap(6.45f, 13.13f);
		final Intent chooser = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(URL));

		// While rateMsgEnabled is still set, the review button starts nothing; once it is false,
		// the same tap opens the URL.
		host.tap(5.4f, 13.13f);
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		Settings.rateMsgEnabled = false;
		host.tap(5.4f, 13.13f);
		final Intent review = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals(URL, review.getDataString());

		// The drag moves the list down by 3 units, 6 to 9, and areaY follows it. After release and
		// 0.5 seconds areaY is past 3.5, so the list keeps moving; the screen is unchanged, so a
		// drag does not open a level.
		host.touch(MotionEvent.ACTION_DOWN, 4f, 6f);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, 4f, 7f);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, 4f, 9f);
		host.frame();
		assertEquals(3f, list.selectArea.areaY, 0.1f);
		host.touch(MotionEvent.ACTION_UP, 4f, 9f);
		host.run(0.5f);
		assertTrue(list.selectArea.areaY > 3.5f);
		assertSame(list, host.screen());

		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		// Play.openGrid taps the first row at y 11.55; this tap, 3.4 lower, opens level index 2
		// and syncs selLevel, Player.level and ySelLevel.
		host.tap(4f, 8.15f);
		assertTrue(host.runUntil(LevelSelectScreen.class, 2));
		assertEquals(2, ((LevelSelectScreen) host.screen()).selLevel);
		assertEquals(2, Player.level);
		assertEquals(2, Settings.ySelLevel);
		host.back();
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
	}
}
