/*
 * Holds the current run in static fields shared across the game: level, zero-based sublevel, the
 * AbsLevel built by FctLevel for that level, star count, per-slot correct counts and game mode.
 * init and setLevel start normal play in mode 0. initChallenge starts mode 1 with level -1 and the
 * sublevel taken from Settings.playChallengeLevel. The static block runs init(0, 0) and then marks
 * nothing as played yet.
 */
package com.dalnenor.game.main;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.level.FctLevel;

/**
 * レベルの状態・残基を表します。
 */
public class Player {

	public static int starCnt;
	public static int level;
	public static int sublevel;
	public static AbsLevel levelObj;
	
	public static int[] userCorrectCount;
	public static int[] playedCorrectCount = {0, 0, 0, 0};
	
	/** Oめっせ－じ表示flag */
	public static boolean isEvaluateMsg;
	public static int gameMode;
	
	public static int playedLevel;
	public static int playedSublevel;

	static {
		Player.init(0, 0);
		// This overrides the values init just copied, so both stay -1 until a later init or
		// initChallenge.
		playedLevel = -1;
		playedSublevel = -1;
	}

	public static void init(final int level, final int sublevel) {
		setLevel(level, sublevel);
		userCorrectCount = new int[] {0, 0, 0, 0};
		isEvaluateMsg = false;
		Player.starCnt = 3;
		// Records where this run began; setLevel alone leaves these unchanged.
		playedLevel = Player.level;
		playedSublevel = Player.sublevel;
	}
	
	public static void setLevel(final int level, final int sublevel) {
		gameMode = 0;
		Player.level = level;
		Player.sublevel = sublevel;
		// levelObj is rebuilt on every call, so it always matches the level just set.
		levelObj = FctLevel.create(Player.level);
	}

	public static void initChallenge() {
		gameMode = 1;
		Player.level = -1;
		// In challenge mode the sublevel field carries the challenge level counter rather than a
		// normal sublevel.
		Player.sublevel = Settings.playChallengeLevel;
		levelObj = FctLevel.create(Player.level);
		userCorrectCount = new int[] {0, 0, 0, 0};
		isEvaluateMsg = false;
		Player.starCnt = 3;
		playedLevel = Player.level;
		playedSublevel = Player.sublevel;
	}
	
}
