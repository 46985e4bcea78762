/*
 * Checks the options screen: the music and sound toggles, the three format cycles, and the reset
 * dialog. Cancelling the reset keeps progress and settings. Confirming it clears progress and
 * restores sound, music and formats. The screen is left once by its close button and once by the
 * back key.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.main.Settings;
import com.dalnenor.host.GLThreadStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {

	private GLThreadStandIn host;

	private void openOptions() {
		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(OptionsScreen.class, 2));
	}

	private void answerReset(final int button) {
		// The reset button shows a dialog; clicking one of its buttons and idling the main looper
		// applies the choice before the asserts.
		host.tap(6.75f, 2.71f);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void switchesFormatsResetAndClose() {
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		openOptions();
		assertEquals("v1.0", ((OptionsScreen) host.screen()).version);

		assertTrue(AstAudio.music.isPlaying());
		// The music toggle clears bgmEnabled and stops the music; a second tap starts it again.
		host.tap(1.25f, 2.71f);
		assertFalse(Settings.bgmEnabled);
		assertFalse(AstAudio.music.isPlaying());
		host.tap(1.25f, 2.71f);
		assertTrue(AstAudio.music.isPlaying());

		host.tap(2.9f, 2.71f);
		assertFalse(Settings.seEnabled);

		assertEquals("999.9", Settings.shosu);
		// The decimal separator alternates between two forms, so two taps restore it; the date
		// button cycles through several forms, and the time button switches the separator.
		host.tap(1.5f, 4.63f);
		assertEquals("999,9", Settings.shosu);
		host.tap(1.5f, 4.63f);
		assertEquals("999.9", Settings.shosu);
		assertEquals("12/31/2016", Settings.yyyymmdd);
		host.tap(4.0f, 4.63f);
		assertEquals("12.31.2016", Settings.yyyymmdd);
		host.tap(4.0f, 4.63f);
		assertEquals("31-12-2016", Settings.yyyymmdd);
		host.tap(6.5f, 4.63f);
		assertEquals("23.59", Settings.hhmm);

		// Music goes off again so that the reset can be seen to turn it back on.
		host.tap(1.25f, 2.71f);
		Settings.levelState[0][5] = 4;
		Settings.challengeScore = 9;
		// Cancelling leaves progress and the sound setting as they were.
		answerReset(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(4, Settings.levelState[0][5]);
		assertFalse(Settings.seEnabled);
		// Confirming clears progress (state 4 to 0) but gives sublevel 2 of the first level state
		// 1. It zeroes the score and restores sound, music and the date and time formats.
		answerReset(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, Settings.levelState[0][5]);
		assertEquals(1, Settings.levelState[0][2]);
		assertEquals(0, Settings.challengeScore);
		assertTrue(Settings.seEnabled);
		assertTrue(AstAudio.music.isPlaying());
		assertEquals("12/31/2016", Settings.yyyymmdd);
		assertEquals("23:59", Settings.hhmm);

		host.tap(7.5f, 13.13f);
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
		openOptions();
		host.back();
		assertTrue(host.runUntil(MainMenuScreen.class, 2));
	}
}
