package com.dalnenor.pj017;

import android.os.Bundle;

import com.dalnenor.fw.GLGameActivity;
import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.screen.OpeningScreen;

/**
 * ＜説明＞<br>
 * 起動アクティビティ<br>
 * ＜履歴＞<br>
 */
public class MainActivity extends GLGameActivity {

	/** サインイン後に行う操作 */
	public enum SignInAction {
		None, Leaderboards, Achievements
	}

	/** サインイン後に行う操作（MainMenuScreen が設定） */
	public SignInAction act = SignInAction.None;

	/** onCreate の実行中 */
	private boolean firstTimeCreate;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		firstTimeCreate = true;
		super.onCreate(savedInstanceState);
		firstTimeCreate = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Nothing plays yet at the first start: the music is made when the assets load.
		AstAudio.playMusic();
	}

	@Override
	protected void onPause() {
		AstAudio.pauseMusic();
		super.onPause();
	}

	/**
	 * @return 初回作成中か（この間はスコア・実績を送らない）
	 */
	public boolean isFirstTimeCreate() {
		return firstTimeCreate;
	}

	@Override
	public AbstractScreen getStartScreen() {
		return new OpeningScreen();
	}

	@Override
	protected void onSignedIn() {
		// Shows what the player asked for before signing in.
		switch (act) {
		case Leaderboards:
			Info.showLeaderboards();
			break;
		case Achievements:
			Info.showAchievements();
			break;
		default:
			break;
		}
		act = SignInAction.None;
	}
}
