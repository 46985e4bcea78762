package com.dalnenor.game.main;

import static org.junit.Assert.*;

import com.dalnenor.fw.util.Cryptographer;
import com.dalnenor.host.GLThreadStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	GLThreadStandIn host;
	File file;

	@Before
	public void setUp() {
		host = new GLThreadStandIn();
		// The file that Settings.save writes; edit reads and rewrites it line by line.
		file = new File(host.activity.getFilesDir(), ".moment");
	}

	/**
	 * Replaces one line, counted from 0, and writes the lines back joined with \n.
	 */
	private void edit(final int line, final String text) throws Exception {
		final List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		lines.set(line, text);
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Every value set here differs from its default, so assertDefaults can tell a reset from a
	 * load.
	 */
	private void setValues() {
		Settings.ySelLevel = 7;
		Settings.seEnabled = false;
		Settings.challengeScore = 12;
		Settings.logonCntDate = "20240102";
		Settings.levelState[3][5] = 4;
		Settings.hhmm = "23.59";
	}

	private void assertDefaults() {
		assertEquals(0, Settings.ySelLevel);
		assertTrue(Settings.seEnabled);
		assertEquals(0, Settings.challengeScore);
		assertEquals("20181001", Settings.logonCntDate);
		assertEquals(0, Settings.levelState[3][5]);
	}

	@Test
	public void unlockKeepsBestStarsAndOpensTheNextThree() {
		Settings.clearScore();
		// Two stars store 3 and open the next three sublevels with state 1. A later call with one
		// star does not lower the 3.
		Settings.unlock(0, 0, 2);
		Settings.unlock(0, 0, 1);
		assertEquals(3, Settings.levelState[0][0]);
		assertEquals(1, Settings.levelState[0][3]);
		assertEquals(0, Settings.levelState[0][4]);

		// Unlocking sublevel 14 of group 5 opens 15 and carries on into group 6 at sublevels 0 and
		// 1. Sublevel 15 keeps its higher 3.
		Settings.levelState[5][15] = 3;
		Settings.levelState[6][0] = 0;
		Settings.levelState[6][1] = 0;
		Settings.unlock(5, 14, 3);
		assertEquals(4, Settings.levelState[5][14]);
		assertEquals(3, Settings.levelState[5][15]);
		assertEquals(1, Settings.levelState[6][0]);
		assertEquals(1, Settings.levelState[6][1]);
		assertEquals(0, Settings.levelState[6][3]);

		// Group 41 is the last one, so only sublevel 15 opens and nothing carries past the end.
		Settings.unlock(41, 14, 1);
		assertEquals(2, Settings.levelState[41][14]);
		assertEquals(1, Settings.levelState[41][15]);
	}

	@Test
	public void saveThenLoadGivesTheSameValuesAndBadFilesGiveDefaults() throws Exception {
		setValues();
		Settings.save(host.activity.getFileIO());
		// init(true) clears the values in memory, so the checks that follow can only pass through
		// load.
		Settings.init(true);
		assertTrue(Settings.load(host.activity.getFileIO()));
		assertEquals(7, Settings.ySelLevel);
		assertFalse(Settings.seEnabled);
		assertEquals(12, Settings.challengeScore);
		assertEquals("20240102", Settings.logonCntDate);
		assertEquals(4, Settings.levelState[3][5]);
		assertEquals("23.59", Settings.hhmm);

		edit(2, "8");
		assertTrue(Settings.load(host.activity.getFileIO()));
		assertDefaults();

		setValues();
		Settings.save(host.activity.getFileIO());
		final String key2 = Cryptographer.decrypt("hogehoge", Files.readAllLines(file.toPath()).get(0));
		edit(1, Cryptographer.encrypt(key2, "2"));
		setValues();
		assertTrue(Settings.load(host.activity.getFileIO()));
		assertDefaults();

		setValues();
		Settings.save(host.activity.getFileIO());
		edit(0, "damaged");
		setValues();
		Settings.rateMsgEnabled = false;
		assertFalse(Settings.load(host.activity.getFileIO()));
		assertDefaults();
		assertTrue(Settings.rateMsgEnabled);

		// With no file, load returns false and the defaults stay.
		assertTrue(file.delete());
		setValues();
		assertFalse(Settings.load(host.activity.getFileIO()));
		assertDefaults();
	}

	@Test
	public void dailyBonusAndPlayDayCountOncePerDay() {
		final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
		Settings.logonCntDate = "20181001";
		Settings.playChallengeLevel = 5;
		// On a new day the bonus resets playChallengeLevel to 0 and stores today's date. A second
		// call on the same day leaves the level alone.
		Settings.getDailyBonus();
		assertEquals(0, Settings.playChallengeLevel);
		assertEquals(today, Settings.logonCntDate);
		Settings.playChallengeLevel = 3;
		Settings.getDailyBonus();
		assertEquals(3, Settings.playChallengeLevel);

		Settings.countedDate = "20181001";
		Settings.playDayCount = 4;
		// Two calls on the same day add only one to playDayCount.
		Settings.incrementPlayDay();
		Settings.incrementPlayDay();
		assertEquals(5, Settings.playDayCount);
		assertEquals(today, Settings.countedDate);
		Settings.countedDate = "20181001";
		// At 9999 the count stays put even on a new day.
		Settings.playDayCount = 9999;
		Settings.incrementPlayDay();
		assertEquals(9999, Settings.playDayCount);
	}
}
