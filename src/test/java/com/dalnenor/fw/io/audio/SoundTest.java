package com.dalnenor.fw.io.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.GameScreen;
import com.dalnenor.game.screen.MainMenuScreen;
import com.dalnenor.host.GLThreadStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Test
	public void musicPerScreenAndEffectsOnlyWhenEnabled() {
		final GLThreadStandIn host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		final Music menu = AstAudio.music;
		assertTrue(menu.isPlaying());

		// Reads Robolectric's private playedSounds list from the SoundPool shadow, so effects are
		// counted without hearing them.
		final List<?> played = ReflectionHelpers.getField(shadowOf(host.activity.getAudio().soundPool), "playedSounds");
		final int before = played.size();
		host.tap(6.75f, 11.31f);
		assertEquals(before + 1, played.size());
		Settings.seEnabled = false;
		host.tap(6.75f, 11.31f);
		assertEquals(before + 1, played.size());

		host.tap(4.0f, 2.7f);
		assertTrue(host.runUntil(GameScreen.class, 2));
		// Right after the switch the music field still holds the menu's object, now paused rather
		// than replaced.
		assertSame(menu, AstAudio.music);
		assertFalse(menu.isPlaying());
		host.run(2.4f);
		assertSame(menu, AstAudio.music);
		host.run(0.7f);
		assertNotSame(menu, AstAudio.music);
		assertTrue(AstAudio.music.isPlaying());
		// Effects are still disabled, so starting the game added no sound.
		assertEquals(before + 1, played.size());
	}
}
