/*
 * In debug mode every level starts with state 4 and the total score is 42 * 16 * 3 = 2016. The
 * options tap shows a toast with Info.lang, and FPSCounter logs after a second of real time.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.*;

import com.dalnenor.fw.Info;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugModeTest {

	/**
	 * Info.isDebugMode is static, so it is cleared after the test and does not reach other tests.
	 */
	@After
	public void tearDown() {
		Info.isDebugMode = false;
	}

	@Test
	public void allOpenWithThreeStarsToastAndFpsLog() throws InterruptedException {
		Info.isDebugMode = true;
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		for (final int[] level : Settings.levelState) {
			for (final int s : level) assertEquals(4, s);
		}
		assertEquals(42 * 16 * 3, Settings.getAllLevelScore());

		host.tap(7.5f, 13.13f);
		// The toast appears right at the tap, before the options screen is running.
		assertEquals(Info.lang, ShadowToast.getTextOfLatestToast());
		assertTrue(host.runUntil(OptionsScreen.class, 2));
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));

		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));
		assertTrue(ShadowLog.getLogsForTag("FPSCounter").isEmpty());
		// The FPS log depends on real elapsed time, not on host.run, so the test sleeps just over
		// a second before the next frame.
		Thread.sleep(1100);
		host.frame();
		assertTrue(ShadowLog.getLogsForTag("FPSCounter").get(0).msg.startsWith("fps: "));
	}
}
