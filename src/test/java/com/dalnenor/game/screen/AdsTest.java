/*
 * Info.ad records interstitial loads, banner visibility, the interstitials shown and the consent
 * checks. The test walks the menu, help, game and options screens and checks what each one asks
 * for.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.*;

import com.dalnenor.fw.Info;
import com.dalnenor.host.GLThreadStandIn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void interstitialsBannerAndConsentWhereTheScreensAsk() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		// Reaching the menu loads one interstitial and shows the banner; help hides it, and coming
		// back shows it again and loads another.
		assertEquals(1, Info.ad.interstitialLoads);
		assertTrue(Info.ad.bannerVisible);

		host.tap(6.45f, 13.13f);
		assertTrue(host.runUntil(HelpScreen.class, 2));
		assertFalse(Info.ad.bannerVisible);
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		assertTrue(Info.ad.bannerVisible);
		assertEquals(2, Info.ad.interstitialLoads);

		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		assertEquals(GameScreen.State.Over, Play.toEnd(host, false));
		assertTrue(Info.ad.interstitials.isEmpty());
		// At game over, the retry button records an interstitial with 5 and the other button one
		// with 3, and nothing is recorded before either tap.
		host.tap(5.95f, 5.7f);
		assertEquals(Arrays.asList(5), Info.ad.interstitials);
		assertEquals(GameScreen.State.Over, Play.toEnd(host, false));
		host.tap(2.05f, 5.7f);
		assertEquals(Arrays.asList(5, 3), Info.ad.interstitials);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));

		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(OptionsScreen.class, 2));
		assertTrue(Info.ad.consentChecks.isEmpty());
		// This options tap records one consent check with true.
		host.tap(4.55f, 2.71f);
		assertEquals(Arrays.asList(true), Info.ad.consentChecks);
	}
}
