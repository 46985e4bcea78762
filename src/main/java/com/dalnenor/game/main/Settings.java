/*
 * Keeps user settings, level progress and counters in static fields, persists them through FileIO,
 * and reports scores and achievement counts through Info. A save holds a key line, a version line,
 * then one line per field in a fixed order, including every levelState cell, and ends with a
 * checksum line. load and save must keep that order identical. Both accumulate the static
 * Cryptographer.checkSum through checkSumAdd. save does nothing until load has run once. Small
 * string helpers pad numbers and fill locale sample formats.
 */
package com.dalnenor.game.main;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.io.file.FileIO;
import com.dalnenor.fw.util.Cryptographer;
import com.dalnenor.pj017.MainActivity;
import com.dalnenor.pj017.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ユーザー設定情報を表します。
 */
public class Settings {

	/**
	 * ピッチサイズ（幅）
	 */
	public final static float WORLD_WIDTH = 8.0f;
	/**
	 * ピッチサイズ（高）
	 */
	public final static float WORLD_HEIGHT = 13.6f;
	/**
	 * 広告サイズ（高）
	 */
	public final static float WORLD_AD_HEIGHT = 1.3f;
	/**
	 * Level数
	 */
	public final static int LEVEL_CNT = 42;
	/**
	 * This matches the 16-entry per-sublevel tables in the level classes.
	 */
	public final static int SUB_LEVEL_CNT = 16;

    public static boolean seEnabled;
    public static int ySelLevel;
    public static boolean rateMsgEnabled;
    public static  int rateMsgCount;
    public static boolean bgmEnabled;
    public static  int playChallengeLevel;
    public static  int challengeScore;

    public static String logonCntDate;
    public static  int playGameCount;

    public static int playDayCount;
    public static String countedDate;
    
    public static String shosu;
    public static String yyyymmdd;
    public static String hhmm;

    public static String yyyy;

	/** ハイスコア・スターの状態   */
	public final static int[][] levelState = new int[LEVEL_CNT][SUB_LEVEL_CNT];

    /**
     * Index 0 receives the all-level score and index 1 receives challengeScore, as used in
     * submitScore.
     */
    public final static int[] LB = {
			R.string.leaderboard_moment
			,R.string.leaderboard_daily_challenge
			};

	private final static String filePath = ".examplegames";
	private final static String file = ".moment";
	/**
	 * load accepts only this value; any other version resets everything with init(true).
	 */
	private static final int SAVE_FORMAT_VERSION = 1;
	
	static {
		yyyy = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
		// clearSetting reads Info.resources, so Info.resources must be ready before Settings is
		// first touched.
		init(false);
	}
	
	public final static String MARKET_URL = "https://play.google.com/store/apps/details?id=com.example.pj017";
	public final static String HIZA_GAMES_URL = "https://play.google.com/store/apps/dev?id=0000000000000000000";
	
	public static void init(final boolean isFirstTime) {
		clearScore();
		clearSetting(isFirstTime);
	}

	public static void clearScore() {
		for (int i = 0; i < levelState.length; i++) {
			for (int j = 0; j < levelState[i].length; j++) {
				// Cell encoding: 0 is not opened, 1 is opened, and n ≥ 2 stores n−1 stars. Every
				// level starts with sublevels 0–2 opened, while debug mode sets every cell to 4.
				levelState[i][j] = (j <= 2) ? 1 : 0;
				if (Info.isDebugMode) {
					levelState[i][j] = 4;
				}

			}
		}
	}

	public static void clearSetting(final boolean isFirstTime) {
		ySelLevel = 0;
		bgmEnabled = true;
		seEnabled = true;
		if (isFirstTime) {
			rateMsgEnabled = true;
		} else {
			if (Info.isDebugMode) {
				// On a non-first reset the current rate-message flag is kept, except that debug
				// mode flips it.
				rateMsgEnabled = !rateMsgEnabled;
			}
		}
		rateMsgCount = 0;
		playChallengeLevel = 0;
		challengeScore = 0;
		playGameCount = 0;
		playDayCount = 0;
		
		// These are fixed early baselines in yyyyMMdd form, so the first real day counts as new in
		// incrementPlayDay and getDailyBonus.
		countedDate = "20181001";
		logonCntDate = "20181001";
		
		// The locale sample strings come from resources and are also saved and restored with the
		// file.
		shosu = Info.resources.getString(R.string.lang_number);
		yyyymmdd = Info.resources.getString(R.string.lang_date);
		hhmm = Info.resources.getString(R.string.lang_time);
	}

    /**
	 * ファイルからロードします。
	 * @param fileIO FileIO
	 * @return boolean true - 読込完了 or false - 読込失敗
	 */
	public static boolean load(final FileIO fileIO) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(fileIO.readFile(filePath, file)));
			
			final String key1 = "hogehoge";
			// The fixed first key decrypts line one into the per-save key, which then decrypts the
			// version and the trailing checksum.
			final String key2 = Cryptographer.decrypt(key1, in.readLine());
			final int ver = Integer.parseInt(Cryptographer.decrypt(key2, in.readLine()));
			// The checksum is reset after the version line, so it covers only data lines, exactly
			// as save does.
			Cryptographer.checkSum = 0;

			switch (ver) {
			case (SAVE_FORMAT_VERSION):
				// Each data line passes through checkSumAdd, which returns the text to parse and
				// adds it to the running checksum; reading out of save's order breaks both parsing
				// and the checksum.
				ySelLevel = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				bgmEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(in.readLine()));
				seEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(in.readLine()));
				rateMsgEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(in.readLine()));
				rateMsgCount = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				playChallengeLevel = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				challengeScore = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				playGameCount = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				playDayCount = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
				countedDate = Cryptographer.checkSumAdd(in.readLine());
				logonCntDate = Cryptographer.checkSumAdd(in.readLine());
				// This reads 42 × 16 = 672 lines, row by row.
				for (int i = 0; i < levelState.length; i++) {
					for (int j = 0; j < levelState[i].length; j++) {
						levelState[i][j] = Integer.parseInt(Cryptographer.checkSumAdd(in.readLine()));
					}
				}
				shosu = Cryptographer.checkSumAdd(in.readLine());
				yyyymmdd = Cryptographer.checkSumAdd(in.readLine());
				hhmm = Cryptographer.checkSumAdd(in.readLine());
				final int clearCheckSum = Integer.parseInt(Cryptographer.decrypt(key2, in.readLine()));
				// On a mismatch the data is reset with init(false), which keeps the rate-message
				// flag, and the method still returns true.
				if (Cryptographer.checkSum != clearCheckSum) {
					init(false);
				}
				break;
			default:
				init(true);
				break;
			}
		} catch (final Exception e) {
			if (Info.isDebugMode) {
                e.printStackTrace();
            }
			init(true);
			return false;
		} finally {
			// This is set whether loading succeeded or not, so any load attempt enables later
			// saves.
			isSaveOK = true;
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
					// Nothing to do.
				}
			}
		}
		return true;
	}

    /**
     * Until load has run, save returns early, so an early call cannot overwrite the stored file
     * with defaults.
     */
    static boolean isSaveOK = false;

    /**
	 * ファイルに保存します。
	 * @param fileIO FileIO
	 */
	public static void save(final FileIO fileIO) {
	    if (!isSaveOK) {
	        return;
	    }
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(fileIO.writeFile(file)));
			
			final String key1 = "hogehoge";
			// A fresh key is generated each save and stored on line one, encrypted under the fixed
			// key.
			final String key2 = Cryptographer.getNewKey();
			out.write(Cryptographer.encrypt(key1, key2));
			out.write("\n");
			out.write(Cryptographer.encrypt(key2, Integer.toString(SAVE_FORMAT_VERSION)));
			out.write("\n");
			// The checksum is reset here so it matches load's reset point.
			Cryptographer.checkSum = 0;
			out.write(Cryptographer.checkSumAdd(String.valueOf(ySelLevel)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(Boolean.toString(bgmEnabled)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(Boolean.toString(seEnabled)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(Boolean.toString(rateMsgEnabled)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(String.valueOf(rateMsgCount)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(String.valueOf(playChallengeLevel)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(String.valueOf(challengeScore)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(String.valueOf(playGameCount)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(String.valueOf(playDayCount)));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(countedDate));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(logonCntDate));
			out.write("\n");
			for (int i = 0; i < levelState.length; i++) {
				for (int j = 0; j < levelState[i].length; j++) {
					out.write(Cryptographer.checkSumAdd(String.valueOf(levelState[i][j])));
					out.write("\n");
				}
			}
			out.write(Cryptographer.checkSumAdd(shosu));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(yyyymmdd));
			out.write("\n");
			out.write(Cryptographer.checkSumAdd(hhmm));
			out.write("\n");
			
			// No newline follows the checksum; load's readLine still returns it as the last line.
			out.write(Cryptographer.encrypt(key2, Integer.toString(Cryptographer.checkSum)));
		} catch (final Exception e) {
			// Write errors are printed only in debug mode and are not reported to the caller.
			if (Info.isDebugMode) {
                e.printStackTrace();
            }
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
				    // Nothing to do.
				}
			}
		}
	}
	
	/**
	 * スターを取得します。
	 * @param level Level
	 * @param subLevel サブ Level
	 * @param star スター数
	 */
	public static void unlock(final int level, int subLevel, final int star) {
	    int lvl = level;
        // The stored value is raised only when it improves; for example, stored 2 with star 3
        // becomes 4, while star 0 never lowers it.
        if (levelState[lvl][subLevel] < (star + 1)) {
            levelState[lvl][subLevel] = star + 1;
        }

		// This opens the next three sublevels and carries into the following level after sublevel
		// 15. For example, (0,14) opens (0,15), (1,0) and (1,1). It stops past the last level and
		// leaves nonzero cells alone.
		for (int i = 0; i < 3; i++) {
			subLevel += 1;
			if (subLevel >= levelState[0].length) {
			    lvl += 1;
				if (lvl >= levelState.length) {
					break;
				} else {
				    subLevel = 0;
				}
			}
			if (levelState[lvl][subLevel] == 0) {
				levelState[lvl][subLevel] = 1;
			}
		}
	}
	
	/**
	 * プレイ日加算
	 */
	public static void incrementPlayDay() {
		final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

		// yyyyMMdd strings compared as integers order the same way as calendar days, so a count
		// happens at most once per day.
		if (Integer.parseInt(countedDate) < Integer.parseInt(today)) {
		    // The day count is capped at 9999.
		    playDayCount = (playDayCount + 1 <= 9999) ? playDayCount + 1 : 9999;
		    countedDate = today;
		}
	}
	
	/**
	 * ボーナス
	 */
	public static void getDailyBonus() {
		final String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

		if (Integer.parseInt(logonCntDate) < Integer.parseInt(today)) {
			logonCntDate = today;
			// On the first call of a new day, the challenge progress restarts from 0.
			playChallengeLevel = 0;
		}
	}
	
	/**
	 * 全体のスコア取得
	 * @return score スコア
	 */
	public static int getAllLevelScore() {
		int score = 0;
		for (int i = 0; i < levelState.length; i++) {
			for (int j = 0; j < levelState[i].length; j++) {
                // Each cell contributes its star count and unopened or unstarred cells add
                // nothing; for example, cells 4, 2 and 1 sum to 3 + 1 + 0 = 4.
                score += (levelState[i][j] >= 2) ? levelState[i][j] - 1 : 0;
			}
		}
		return score;
	}
	
	/**
	 * 各レベルのスコア取得
	 * @return score スコア
	 */
	public static int getLevelScore(final int level) {
		int score = 0;
		for (int j = 0; j < levelState[level].length; j++) {
            // This is the same star sum, restricted to one level's row.
            score += (levelState[level][j] >= 2) ? levelState[level][j] - 1 : 0;
		}
		return score;
	}

	/**
	 * スコアー保存
	 */
	public static void submitScore() {
		try {
			final MainActivity activity = (MainActivity) Info.activity;
			// Nothing is submitted while the activity reports its first-time creation.
			if (activity.isFirstTimeCreate()) {
				return;
			}

			final int allLevelScore = getAllLevelScore();
			// Zero totals are never submitted.
			if (allLevelScore > 0) {
				Info.submitScore(LB[0], allLevelScore);
			}
			if (challengeScore > 0) {
				Info.submitScore(LB[1], challengeScore);
			}
		} catch (final Exception ex) {
			if (Info.isDebugMode) {
				ex.printStackTrace();
			}
		}
	}

    /**
     * 達成度保存
     */
    public static void submitAchievements() {
        try {
            final MainActivity activity = (MainActivity) Info.activity;
            if (activity.isFirstTimeCreate()) {
                return;
            }

            boolean isStore = false;
            // The first increment's result gates the rest, and the counter is cleared only when
            // that call returns true, so unsent counts carry over to the next attempt.
            if ((playGameCount > 0) && Info.increment(R.string.achievement_ruby, playGameCount)) {
                Info.increment(R.string.achievement_sapphire, playGameCount);
                Info.increment(R.string.achievement_topaz, playGameCount);
                Info.increment(R.string.achievement_amethyst, playGameCount);
                Info.increment(R.string.achievement_emerald, playGameCount);
                Info.increment(R.string.achievement_diamond, playGameCount);
                playGameCount = 0;
                isStore = true;
            }
            // This follows the same pattern for play days: the counter is cleared only after the
            // rooster increment returns true.
            if ((playDayCount > 0) && Info.increment(R.string.achievement_rooster, playDayCount)) {
                Info.increment(R.string.achievement_cat, playDayCount);
                Info.increment(R.string.achievement_dog, playDayCount);
                Info.increment(R.string.achievement_fox, playDayCount);
                Info.increment(R.string.achievement_horse, playDayCount);
                Info.increment(R.string.achievement_bear, playDayCount);
                playDayCount = 0;
                isStore = true;
            }
            // Saving right away stores the cleared counters, so the same counts are not sent again
            // after a restart.
            if (isStore) {
                // データ保存
                Settings.save(Info.activity.getFileIO());
            }
        } catch (final Exception ex) {
            if (Info.isDebugMode) {
                ex.printStackTrace();
            }
        }
    }

    public static void retrySubmitScore() {
    }

    /**
     * 文字加算
     * 
     * @param str String
     * @param length 長さ
     * @return s String
     */
    public static String addSp(String str, final int length) {
    	// This left-pads with '!' up to length and returns longer input unchanged; for example,
    	// ("7", 3) gives "!!7".
    	while (str.length() < length) {
    		str = "!".concat(str);
    	}
		return str;
    }
    public static String addZero(String str, final int length) {
    	// For example, ("7", 3) gives "007".
    	while (str.length() < length) {
    		str = "0".concat(str);
    	}
		return str;
    }

    public static String numFormat(final String in, final String format) {
        // Every '.' becomes the character at index 3 of format, so format needs at least four
        // characters; for example, "1.5" with format "1,23" gives "1,5".
        return in.replace('.', format.charAt(3));
    }
    public static String dateFormat(final String in, final String format) {
    	// format is a sample date whose year, month and day literals are swapped for placeholders,
    	// keeping the locale's order and separators. in must hold a four-digit year at 0–3, the
    	// month at 5–6 and the day at 8–9.
    	String tmp = format;
    	tmp = tmp.replace("2016", "yyyy");
    	tmp = tmp.replace("12", "MM");
    	tmp = tmp.replace("31", "dd");
    	tmp = tmp.replace("yyyy", in.substring(0, 4));
    	tmp = tmp.replace("MM", in.substring(5, 7));
    	tmp = tmp.replace("dd", in.substring(8, 10));
        return tmp;
    }
    public static String timeFormat(final String in, final String format) {
    	String tmp = format;
    	// The sample hour "23" and minute "59" become placeholders filled from in's positions 0–1
    	// and 3–4; for example, format "23h59" with "08:30" gives "08h30".
    	tmp = tmp.replace("23", "HH");
    	tmp = tmp.replace("59", "mm");
    	tmp = tmp.replace("HH", in.substring(0, 2));
    	tmp = tmp.replace("mm", in.substring(3, 5));
		return tmp;
    }
    public static String timeFormatHMS(final String in, final String format) {
    	String tmp = format;
    	tmp = tmp.replace("23", "HH");
    	tmp = tmp.replace("59", "mm");
    	// This appends format's separator at index 2 plus seconds taken from in at 6–7; for
    	// example, "23:59" with "08:30:15" gives "08:30:15".
    	tmp += format.substring(2, 3) + "ss";
    	tmp = tmp.replace("HH", in.substring(0, 2));
    	tmp = tmp.replace("mm", in.substring(3, 5));
    	tmp = tmp.replace("ss", in.substring(6, 8));
		return tmp;
    }
    
}
