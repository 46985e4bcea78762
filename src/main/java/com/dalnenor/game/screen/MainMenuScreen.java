/*
 * Shows the main menu and routes taps to the other screens, to the sign-in views for leaderboards
 * and achievements, or to an external store page. The constructor places every button in btnList
 * and caches the two score strings. update turns each touch into world coordinates, tracks drags
 * in btnList and acts on the first button a release lands in. present draws opaque backgrounds,
 * then blended buttons, score labels and localized captions, using each button's isTouch state to
 * darken it while it is held.
 */
package com.dalnenor.game.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.pj017.MainActivity;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends AbstractScreen {

	Button googleLeaderboardsButton;
	Button googleMedalButton;
	Button moregamesButton;
	Button playButton;
	Button challengeButton;
	Button helpButton;
	Button settingsButton;
	StaticObject icon;

	float stateTime;
	Vector2 touchPoint;

	String pnt01Str;
	String pnt02Str;

	public MainMenuScreen() {
		// The camera maps touches and drawing onto the Settings.WORLD_WIDTH by WORLD_HEIGHT world,
		// which all coordinates below use.
		guiCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		icon = new StaticObject(0.6f, 13.0f, 0.9f, 0.9f);

		// ランゲーム・挑戦
		playButton = new Button(btnList, 4.0f, 4.2999997f, 6.6f, 1.4f);
		challengeButton = new Button(btnList, 4.0f, 2.7f, 6.6f, 1.4f);

		// help
		helpButton = new Button(btnList, 6.45f, 13.13f, 1.0f, 1.5f);
		helpButton.outHeight = 1f;

		// 設定
		settingsButton = new Button(btnList, 7.5f, 13.13f, 1.0f, 1.5f);
		settingsButton.outHeight = 1f;

		// ランキング
		googleLeaderboardsButton = new Button(btnList, 1.25f, 11.31f, 1.5f, 1.5f);

		// メダル
		googleMedalButton = new Button(btnList, 2.9f, 11.31f, 1.5f, 1.5f);

		// より多くのアプリ
		moregamesButton = new Button(btnList, 6.75f, 11.31f, 1.5f, 1.5f);

		// Both scores are read once here, so the labels only show new values when a new
		// MainMenuScreen is built.
		pnt01Str = String.valueOf(Settings.getAllLevelScore());
		pnt02Str = String.valueOf(Settings.challengeScore);

		// ---------------------
		// アドMOB 広告のロード
		// ---------------------
		Info.ad.loadInterstitial();

		// A single vector is reused for every touch event instead of allocating one per event.
		touchPoint = new Vector2();

		batcher = new SpriteBatcher(Info.glGraphics, 100);
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;
		// The remainder is dropped on wrap: 1.99 plus a 0.02 frame gives 2.01, which resets to 0,
		// not 0.01.
		if (stateTime >= 2f) {
			stateTime = 0f;
		}

		List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// Conversion must come before the bounds tests, since the button rectangles are in
			// world units, not pixels.
			guiCam.touchToWorld(touchPoint);

			// A drag only moves the pointer tracked by btnList; it never triggers a button.
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				btnList.putPointer(event.pointer, touchPoint);
				continue;
			}

			// Buttons fire on release, and the pointer is always removed first so btnList stops
			// treating it as held even when no button is hit. Presses fall through this loop with
			// no action.
			if (event.type == Input.TouchEvent.TOUCH_UP) {

				btnList.removePointer(event.pointer);

				// Buttons are tested in a fixed order and the first hit returns at once, which
				// also skips the back-key check and btnList.update_After for this frame.
				if (OverlapTester.pointInRectangle(playButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					playButton.setUp();

					// In screenshot mode the music is paused and a ScreenShotScreen is shown
					// instead of level selection.
					if (!Info.isScreenShot) {
						setFadeout(new LargeLevelSelectScreen());
					} else {

						AstAudio.pauseMusic();
						setFadeout(new ScreenShotScreen());
					}

					return;
				}

				if (OverlapTester.pointInRectangle(challengeButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					challengeButton.setUp();

					// The daily bonus and Player.initChallenge run before the GameScreen is
					// constructed, so the new screen starts from the freshly set challenge state.
					Settings.getDailyBonus();
					Player.initChallenge();
					setFadeout(new GameScreen());
					AstAudio.pauseMusic();
					return;
				}

				if (OverlapTester.pointInRectangle(helpButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					helpButton.setUp();

					setFadeout(new HelpScreen());
					return;
				}

				if (OverlapTester.pointInRectangle(settingsButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					settingsButton.setUp();

					if (Info.isDebugMode) {
						Info.showToast(Info.lang, Toast.LENGTH_LONG, Gravity.CENTER);
					}

					setFadeout(new OptionsScreen());
					return;
				}

				// ========================
				// GooglePlay ランキング
				// ========================
				// ランキング
				if (OverlapTester.pointInRectangle(googleLeaderboardsButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					googleLeaderboardsButton.setUp();

					// When the leaderboard cannot be shown, the requested view is stored on
					// MainActivity before the sign-in intent starts.
					if (!Info.showLeaderboards()) {
						((MainActivity) Info.activity).act = MainActivity.SignInAction.Leaderboards;
						Info.startSignInIntent();
					}
					return;
				}

				// メダル
				if (OverlapTester.pointInRectangle(googleMedalButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					googleMedalButton.setUp();

					if (!Info.showAchievements()) {
						((MainActivity) Info.activity).act = MainActivity.SignInAction.Achievements;
						Info.startSignInIntent();
					}
					return;
				}

				// より多くのアプリ
				if (OverlapTester.pointInRectangle(moregamesButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					moregamesButton.setUp();

					// The store page opens in another activity through ACTION_VIEW, so this game
					// leaves the foreground.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
					Info.activity.startActivity(intent);
					return;
				}
			}
		}

		// Only the release of the back key counts; the scan stops at the first one found.
		boolean hitBack = false;
		len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// key up of the back key
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				AstAudio.playSound(AstAudio.clickSound);
				hitBack = true;
				break;
			}
		}

		if (hitBack) {
			// Finishing the activity closes the app from the menu instead of opening another
			// screen.
			Info.activity.finish();
			return;
		}

		// Reached only on frames where no button fired and back was not pressed.
		btnList.update_After(deltaTime);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		// Each frame starts from a cleared color buffer and resets the camera before any texture
		// is drawn.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// ------------------
		// 背景の描画
		// ------------------
		batcher.beginBatch(AstBg.bg_Tx);
		// The backgrounds are drawn while blending is still off, so they fully overwrite the
		// cleared buffer.
		batcher.drawSprite(8f / 2f, 5.6f, 8f, 8.6f, AstBg.bg2_Rg);
		batcher.endBatch();

		batcher.beginBatch(AstCmn.cmn_Tx);
		batcher.drawSprite(8f / 2f, 13.0f, 8f, 1.2f, AstCmn.bg04_Rg);
		batcher.drawSprite(8f / 2f, 11.15f, 8f, 2.5f, AstCmn.bg01_Rg);
		batcher.drawSprite(8f / 2f, 0.65f, 8f, 1.3f, AstCmn.bg04_Rg);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for textures with premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// ------------------
		// 各種ボタンの描画
		// ------------------
		batcher.beginBatch(AstCmn.cmn_Tx);
		batcher.drawSpriteObj(icon, 1f, AstCmn.icon_Rg);

		{
			// Small icon buttons turn black while held; the play and challenge buttons below dim
			// to 0.5 instead.
			float rgb = helpButton.isTouch() ? 0f : 1f;
			batcher.drawSpriteObj(helpButton, 0.75f, rgb, rgb, rgb, AstCmn.help_Rg);
		}

		{
			float rgb = settingsButton.isTouch() ? 0f : 1f;
			batcher.drawSpriteObj(settingsButton, 0.75f, rgb, rgb, rgb, AstCmn.options_Rg);
		}

		{
			float rgb = googleLeaderboardsButton.isTouch() ? 0f : 1f;
			batcher.drawSpriteObj(googleLeaderboardsButton, 1f, rgb, rgb, rgb, AstCmn.btn_waku_big);
			batcher.drawSpriteObj(googleLeaderboardsButton, 0.75f, rgb, rgb, rgb, AstCmn.googleRanking_Rg);
		}

		{
			float rgb = googleMedalButton.isTouch() ? 0f : 1f;
			batcher.drawSpriteObj(googleMedalButton, 1f, rgb, rgb, rgb, AstCmn.btn_waku_big);
			batcher.drawSpriteObj(googleMedalButton, 0.75f, rgb, rgb, rgb, AstCmn.googleMedal_Rg);
		}

		{
			float rgb = moregamesButton.isTouch() ? 0f : 1f;
			batcher.drawSpriteObj(moregamesButton, 1f, rgb, rgb, rgb, AstCmn.btn_waku_big);
			batcher.drawSpriteObj(moregamesButton, 0.75f, rgb, rgb, rgb, AstCmn.hizagames_Rg);
		}

		{
			float rgb = playButton.isTouch() ? 0.5f : 1f;
			batcher.drawSpriteObj(playButton, 1f, rgb, rgb, rgb, AstCmn.mask_Rg);
			batcher.drawSprite(1.4f, playButton.position.y, 1f, 1f, AstCmn.play2_Rg);
		}

		{
			float rgb = challengeButton.isTouch() ? 0.5f : 1f;
			batcher.drawSpriteObj(challengeButton, 1f, rgb, rgb, rgb, AstCmn.mask_Rg);
			batcher.drawSprite(1.4f, challengeButton.position.y, 1f, 1f, AstCmn.play3_Rg);
		}

		{
			float sz = 0.36f;
			float fontW = 0.176f;
			// The text start moves left by fontW for each character, so longer scores grow
			// leftward. With the button at x 4.0 and a score of "120", x01 is 4.0 - 3 * 0.176 =
			// 3.472, the text starts at 4.0 - 0.82 + 3.472 = 6.652, and the star sits 0.24 further
			// left at 6.412.
			float x01 = playButton.position.x - 0f - pnt01Str.length() * fontW;
			batcher.drawSprite(playButton.position.x - 0.82f - 0.24f + x01, playButton.position.y - 0.48f + 0.01f, sz, sz, 1.0f, 1.0f, 1.0f, 0.85f, AstCmn.star_Rg);
			AstCmn.font.drawTextL(batcher, pnt01Str, playButton.position.x - 0.82f + x01, playButton.position.y - 0.48f, fontW, 0.28f, 1f, 1f,
					1f, 1.0f);
		}

		{// 挑戦モードの最高スコア
			float sz = 0.36f;
			float fontW = 0.176f;
			float x01 = challengeButton.position.x - 0f - pnt02Str.length() * fontW;
			batcher.drawSprite(challengeButton.position.x - 0.82f - 0.24f + x01, challengeButton.position.y - 0.48f + 0.01f, sz, sz, 1.0f, 1.0f, 1.0f, 0.85f, AstCmn.star_Rg);
			AstCmn.font.drawTextL(batcher, pnt02Str, challengeButton.position.x - 0.82f + x01, challengeButton.position.y - 0.48f, fontW, 0.28f, 1f, 1f,
					1f, 1.0f);
		}

		// The sprite batch is closed before the caption strings, which are drawn through their own
		// drawSprite calls on the same batcher.
		batcher.endBatch();

		// アプリ名の描画
		AstLang.app_name_Ts.drawSprite(batcher, 3.5f, 13.0f, 4.6f, 0.6f, 1f, 1f,
				1f, 1f, TextureString.Align.Left);

		{
			float rgb = helpButton.isTouch() ? 0f : 1f;
			AstLang.lang_help_Ts.drawSprite(batcher, helpButton, false, rgb, rgb, rgb, 1f, TextureString.Align.Center);

		}

		{
			float rgb = settingsButton.isTouch() ? 0f : 1f;
			AstLang.lang_settings_Ts.drawSprite(batcher, settingsButton, false, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		{
			float rgb = googleLeaderboardsButton.isTouch() ? 0f : 1f;
			AstLang.lang_leaderboards_Ts.drawSprite(batcher, googleLeaderboardsButton, true, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		{
			float rgb = googleMedalButton.isTouch() ? 0f : 1f;
			AstLang.lang_achievements_Ts.drawSprite(batcher, googleMedalButton, true, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		{
			float rgb = moregamesButton.isTouch() ? 0f : 1f;
			AstLang.lang_hiza_games_Ts.drawSprite(batcher, moregamesButton, true, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		{
			// The play and challenge captions dim to 0.7 when held, lighter than the 0.5 used on
			// their button masks.
			float rgb = playButton.isTouch() ? 0.7f : 1f;
			AstLang.lang_play_Ts.drawSprite(batcher, 4.55f, playButton.position.y, 4.9f,
					0.6f, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		{
			float rgb = challengeButton.isTouch() ? 0.7f : 1f;
			AstLang.lang_challenge_Ts.drawSprite(batcher, 4.55f, challengeButton.position.y, 4.9f,
					0.6f, rgb, rgb, rgb, 1f, TextureString.Align.Center);
		}

		// Blending is switched off again so the next frame's backgrounds start opaque.
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {

		// The background texture is set on every resume, so it is in place again when the menu
		// comes back into view.
		AstBg.setBackgroundTexture("bg_mainmenu.png");
	}

	@Override
	public void pause() {

		super.pause();
	}

	@Override
	public void dispose() {
	}

	@Override
	protected boolean isOutBannerAd() {

		// This screen returns true; OpeningScreen returns false.
		return true;
	}

	@Override
	public void updateRewarde(float deltaTime) {
	}
}
