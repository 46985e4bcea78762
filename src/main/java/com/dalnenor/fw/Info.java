package com.dalnenor.fw;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.Toast;

import com.dalnenor.fw.ad.AdManager;
import com.dalnenor.fw.games.GamesService;
import com.dalnenor.fw.gl.render.GLGraphics;

import java.util.Random;

/**
 * ＜説明＞<br>
 * アプリ共通情報（GLGameActivity が起動時に設定する）<br>
 * ＜履歴＞<br>
 */
public class Info {

	/** デバッグモード（true で全サブレベル開放・FPS ログ・設定トースト） */
	public static boolean isDebugMode = false;
	/** スクリーンショットモード（true で Play が ScreenShotScreen へ） */
	public static boolean isScreenShot = false;

	/** 実行中のアクティビティ */
	public static GLGameActivity activity;
	/** 描画 */
	public static GLGraphics glGraphics;
	/** アクティビティのリソース */
	public static Resources resources;
	/** UI スレッドのハンドラ */
	public static Handler handler;
	/** 乱数 */
	public static final Random rand = new Random();
	/** 端末の言語コード */
	public static String lang;
	/** 広告 */
	public static AdManager ad;
	/** サインイン・ランキング・実績 */
	public static GamesService games;

	/**
	 * トースト表示（UI スレッドで）
	 * @param text 文字
	 * @param duration Toast.LENGTH_SHORT / LENGTH_LONG
	 * @param gravity 表示位置
	 */
	public static void showToast(final String text, final int duration, final int gravity) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				final Toast toast = Toast.makeText(activity, text, duration);
				toast.setGravity(gravity, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * @return マニフェストの versionName
	 */
	public static String getVersionName() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * スコア投稿
	 * @param leaderboardResId ランキング ID の文字列リソース
	 * @param score スコア
	 */
	public static void submitScore(final int leaderboardResId, final long score) {
		games.submitScore(resources.getString(leaderboardResId), score);
	}

	/**
	 * 実績のステップ加算
	 * @param achievementResId 実績 ID の文字列リソース
	 * @param steps ステップ数
	 * @return 加算できたか（未サインインなら false）
	 */
	public static boolean increment(final int achievementResId, final int steps) {
		return games.increment(resources.getString(achievementResId), steps);
	}

	/**
	 * @return ランキングを表示したか（未サインインなら false）
	 */
	public static boolean showLeaderboards() {
		return games.showLeaderboards();
	}

	/**
	 * @return 実績を表示したか（未サインインなら false）
	 */
	public static boolean showAchievements() {
		return games.showAchievements();
	}

	/**
	 * サインイン開始。成功するとアクティビティの onSignedIn が呼ばれる。
	 */
	public static void startSignInIntent() {
		games.startSignIn(new Runnable() {
			@Override
			public void run() {
				activity.onSignedIn();
			}
		});
	}
}
