/*
 * Tests how AbsLevel deals target counts to colours and how the daily challenge builds its board.
 * In the shuffle, a new level's correct counts must differ from the last played ones unless every
 * colour wants the same number. The challenge board must depend only on the logon date and the
 * challenge level.
 */
package com.dalnenor.game.level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnenor.fw.Info;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AbsLevelTest {

	@Test
	public void shuffleNeverRepeatsTheLastCorrectCountsUnlessAllEqual() {
		// Level 4, sublevel 0: 4 targets of one colour, 3 decoys of each other colour.
		Player.init(3, 0);
		final boolean[] seen = new boolean[4];
		for (int i = 0; i < 200; i++) {
			// Cloned so the comparison below uses the counts as they were before create ran.
			final int[] last = Player.playedCorrectCount.clone();
			final AbsLevel lv = FctLevel.create(3);
			// Each new level's counts differ from the previous level's, and
			// Player.playedCorrectCount then holds the new counts.
			assertFalse(Arrays.equals(last, lv.correctCount));
			assertArrayEquals(lv.correctCount, Player.playedCorrectCount);
			for (int c = 0; c < 4; c++) {
				assertEquals(lv.correctCount[c] == 4 ? 4 : 3, lv.panelCount[c]);
				if (lv.correctCount[c] == 4) seen[c] = true;
			}
			// The counts always sum to 4, so exactly one colour is the target.
			assertEquals(4, lv.correctCount[0] + lv.correctCount[1] + lv.correctCount[2] + lv.correctCount[3]);
		}
		// Over 200 draws, each of the four colours was the target at least once.
		assertArrayEquals(new boolean[] {true, true, true, true}, seen);

		// Level 27 wants one of each colour: the same counts again are allowed (and no endless loop).
		Player.playedCorrectCount = new int[] {1, 1, 1, 1};
		// When all counts are equal, no other order exists, so the repeat must be accepted for
		// create to return.
		assertArrayEquals(new int[] {1, 1, 1, 1}, FctLevel.create(26).correctCount);
	}

	@Test
	public void challengeBoardFollowsDayAndChallengeLevel() {
		// Gives the challenge code resources from the Robolectric application.
		Info.resources = RuntimeEnvironment.getApplication().getResources();
		Settings.logonCntDate = "20240501";
		// The same date and level build the same board twice, and a different level or a different
		// date builds another.
		final String a = challenge(9), b = challenge(9);
		assertEquals(a, b);
		assertTrue(Player.levelObj instanceof Lv_Today);
		assertFalse(a.equals(challenge(10)));
		Settings.logonCntDate = "20240502";
		assertFalse(a.equals(challenge(9)));
	}

	/** The board's size, flash time and (correct, total) count pairs, colour order aside. */
	private static String challenge(final int level) {
		// Sets the level, builds the challenge and checks that gameMode is 1, then describes the
		// board.
		Settings.playChallengeLevel = level;
		Player.initChallenge();
		final AbsLevel lv = Player.levelObj;
		assertEquals(1, Player.gameMode);
		final String[] pairs = new String[4];
		for (int c = 0; c < 4; c++) {
			pairs[c] = lv.correctCount[c] + "/" + lv.panelCount[c];
		}
		// Sorting the pairs makes the string independent of which colour got which counts.
		Arrays.sort(pairs);
		return lv.xYLen + " " + lv.flashTime + " " + Arrays.toString(pairs);
	}
}
