package com.dalnenor.fw.games;

import com.dalnenor.fw.Info;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in / games service (leaderboards and achievements), which can't be had
 * here. Sign-in succeeds when asked, as for a player who accepts; it keeps each leaderboard's best
 * score and each achievement's steps, and records the times the boards were shown (nothing is
 * drawn). Before sign-in nothing is taken.
 */
public class GamesService {

	public boolean signedIn;
	/** Best score by leaderboard id. */
	public final Map<String, Long> bestScores = new HashMap<String, Long>();
	/** Steps by achievement id. */
	public final Map<String, Integer> achievementSteps = new HashMap<String, Integer>();
	public int leaderboardsShown;
	public int achievementsShown;

	/**
	 * The sign-in screen's answer arrives after the current frame, on the UI thread.
	 */
	public void startSignIn(final Runnable onSignedIn) {
		Info.handler.post(new Runnable() {
			@Override
			public void run() {
				signedIn = true;
				onSignedIn.run();
			}
		});
	}

	public void submitScore(final String leaderboardId, final long score) {
		final Long best = bestScores.get(leaderboardId);
		if (signedIn && (best == null || score > best)) {
			bestScores.put(leaderboardId, score);
		}
	}

	public boolean increment(final String achievementId, final int steps) {
		if (signedIn) {
			achievementSteps.merge(achievementId, steps, Integer::sum);
		}
		return signedIn;
	}

	public boolean showLeaderboards() {
		if (signedIn) {
			leaderboardsShown++;
		}
		return signedIn;
	}

	public boolean showAchievements() {
		if (signedIn) {
			achievementsShown++;
		}
		return signedIn;
	}
}
