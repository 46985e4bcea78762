/*
 * Checks the activity lifecycle: a new start has no save file and zeroed settings, and passes from
 * the opening screen to the menu. Pausing writes the save file; resuming with a new surface loads
 * a new background texture, and taps still work. A second host then reads back the saved challenge
 * score.
 */
package com.dalnenor.pj017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.LargeLevelSelectScreen;
import com.dalnenor.game.screen.MainMenuScreen;
import com.dalnenor.game.screen.OpeningScreen;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsSavesOnPauseAndReloadsOnResume() {
		final GLThreadStandIn host = new GLThreadStandIn();
		// The save file the activity writes in its files dir.
		final File save = new File(host.activity.getFilesDir(), ".moment");
		assertFalse(save.exists());
		assertEquals(0, Settings.challengeScore);
		assertEquals(0, Settings.levelState[0][3]);
		assertTrue(host.screen() instanceof OpeningScreen);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));

		Settings.challengeScore = 7;
		host.controller.pause();
		assertTrue(save.exists());
		final Texture bg = AstBg.bg_Tx;
		host.controller.resume();
		host.surfaceCreated();
		// A new Texture object shows the assets were reloaded for the new surface.
		assertNotSame(bg, AstBg.bg_Tx);
		host.run(0.1f);
		// A short run, then a tap, shows that input is handled after resume.
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(LargeLevelSelectScreen.class, 2));

		// Cleared in memory only; the new host reloads 7 from the save written on pause.
		Settings.challengeScore = 0;
		new GLThreadStandIn();
		assertEquals(7, Settings.challengeScore);
	}
}
