/*
 * Runs the options screen, where the player switches music and sound effects, picks a number, date
 * and time display format, opens a reset dialog and, when enabled, a consent button. The
 * constructor places the buttons, and init points each format index at the entry matching the
 * current Settings string. update hit-tests released touches against every button and writes the
 * results straight into Settings. The back key or the close button fades to MainMenuScreen after
 * both input lists are read. present draws background bands, then the tinted buttons, format texts
 * and localized labels on top.
 */
package com.dalnenor.game.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString.Align;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input.KeyEvent;
import com.dalnenor.fw.io.input.Input.TouchEvent;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;
import com.dalnenor.pj017.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class OptionsScreen extends AbstractScreen {

	/**
	 * Grows with frame time and wraps to zero once it reaches 2 seconds.
	 */
	float stateTime;
	
	/**
	 * Each array is a fixed cycle of choices; the chosen string itself is stored in Settings, and
	 * init maps it back to an index.
	 */
	String[] shosuStr = {"999,9", "999.9"};
	/**
	 * The year 2016 in these patterns is swapped for Settings.yyyy only when drawn, so the stored
	 * value keeps the literal pattern.
	 */
	String[] yyyymmddStr = {"31-12-2016","31/12/2016","31.12.2016","2016-12-31", "2016/12/31", "2016.12.31", "2016.12.31.","12-31-2016", "12/31/2016", "12.31.2016"};
	String[] hhmmStr = {"23:59", "23.59"};

	/**
	 * Indices into the three arrays above; they always stay within range because every change
	 * wraps to 0 past the last entry.
	 */
	int shosuCnt = 0;
	int yyyymmddCnt = 0;
	int hhmmCnt = 0;
	
	// GUI
	Button				closeButton;
	Button				bgmButton;
	Button				seButton;
	Button				agreeButton;
	Button				settingClearButton;
	Button				shosuButton;
	Button				yyyymmddButton;
	Button				hhmmButton;
	String				version;

	Vector2 touchPoint;

	public OptionsScreen() {
		guiCam = new Camera2D( Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT );
		closeButton = new Button(btnList, 2.5f*3f,13.13f, 1.0f, 1.5f);
		closeButton.outHeight = 1.0f;
		bgmButton = new Button(btnList, 1.25f,2.71f, 1.5f, 1.5f);
		seButton = new Button(btnList, 2.9f,2.71f, 1.5f, 1.5f);
		agreeButton = new Button(btnList, 4.55f,2.71f, 1.5f, 1.5f);
		settingClearButton = new Button(btnList, 6.75f,2.71f, 1.5f, 1.5f);

		// The offsets from 3.25 give 1.5, 4.0 and 6.5 for the three format buttons.
		shosuButton = new Button(btnList, 3.25f - 1.75f, 4.63f, 2f, 1f);
		yyyymmddButton = new Button(btnList, 3.25f + 0.75f, 4.63f, 2.8f, 1f);
		hhmmButton = new Button(btnList, 3.25f + 3.25f, 4.63f, 2f, 1f);

		version = "v" + Info.getVersionName();
		// Needs the format arrays, which field initializers have already filled before the
		// constructor body runs.
		init();
		
		touchPoint = new Vector2();
        batcher = new SpriteBatcher(Info.glGraphics, 100);
	}
	
	/**
	 * Linear search that takes the first entry equal to the Settings value. If nothing matches,
	 * the index keeps its previous value, which is 0 on a new screen.
	 */
	public void init() {
		for(int i=0; i < shosuStr.length; i++){
			if(shosuStr[i].equals(Settings.shosu)) {
				shosuCnt = i;
				break;
			}
		}
		for(int i=0; i < yyyymmddStr.length; i++){
			if(yyyymmddStr[i].equals(Settings.yyyymmdd)) {
				yyyymmddCnt = i;
				break;
			}
		}
		for(int i=0; i < hhmmStr.length; i++){
			if(hhmmStr[i].equals(Settings.hhmm)) {
				hhmmCnt = i;
				break;
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		
		// Closing is deferred so that the screen switch happens once, after both the touch and key
		// lists have been read this frame.
		boolean closeFlag = false;

		stateTime += deltaTime;
		if(stateTime >= 2.0f) {
			stateTime = 0.0f;
		}

		List<TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		List<KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

		int size = touchEvents.size();
		touchLoop:
		for (int i = 0; i < size; i++) {
			final TouchEvent event = touchEvents.get(i);

			// Bounds are in camera world units, so each screen coordinate is converted before any
			// hit test.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			switch ( event.type ) {
				// Dragging only moves the pointer in btnList; actions fire on release alone.
				case TouchEvent.TOUCH_DRAGGED:
					btnList.putPointer( event.pointer, touchPoint );
					break;
				case TouchEvent.TOUCH_UP:
					btnList.removePointer( event.pointer );
					
					// Close leaves the labeled loop, so later touch events in this frame are
					// dropped.
					if (OverlapTester.pointInRectangle(closeButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						closeButton.setUp();
						closeFlag = true;
						break touchLoop;
					}
					
					// The remaining hit tests are independent ifs, not else-ifs, so one release
					// runs every button whose bounds contain the point.
					if (OverlapTester.pointInRectangle(bgmButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						bgmButton.setUp();
						Settings.bgmEnabled = !Settings.bgmEnabled;
						// Playback follows the new flag: turning it on resumes the music, turning
						// it off pauses it.
						if (Settings.bgmEnabled) {
							AstAudio.music.play();
						} else {
							AstAudio.music.pause();
						}
					}
					
					if (OverlapTester.pointInRectangle(seButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						seButton.setUp();
						Settings.seEnabled = !Settings.seEnabled;
					}
					
					// Hit-tested only while the button is drawn, which present checks with the
					// same flag.
					if (Info.ad.isEnabledAgreeButton) {
						if (OverlapTester.pointInRectangle(agreeButton.bounds, touchPoint)) {
							AstAudio.playSound(AstAudio.clickSound);
							agreeButton.setUp();
							Info.ad.checkGDPR(true);
						}
					}
					
					if (OverlapTester.pointInRectangle(settingClearButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						settingClearButton.setUp();

						// An AlertDialog needs a thread with a Looper, so building it is posted to
						// Info.handler instead of being done in the game loop.
						Info.handler.post(new Runnable() {
							@Override
							public void run() {
								DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
										int which) {
										// Yes clears scores and settings, re-syncs the format
										// indices from the cleared Settings through init, and
										// restarts the music at full volume. No only closes the
										// dialog.
										Settings.clearScore();
										Settings.clearSetting(false);
										init();
										AstAudio.music.setVolume(1.0f);
										AstAudio.music.play();
									}
								};
								AlertDialog.Builder builder = new AlertDialog.Builder(Info.activity);
								builder.setPositiveButton(Info.resources.getString(R.string.msg_yes), listener);
								builder.setNegativeButton(Info.resources.getString(R.string.msg_no), null);
								builder.setMessage(Info.resources.getString(R.string.msg_reset));
								builder.show();

							}
						});

						// Returning here skips the other buttons, the key events and
						// btnList.update_After for this frame.
						return;
					}
					
					if (OverlapTester.pointInRectangle(shosuButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						shosuButton.setUp();
						int tmpCnt = shosuCnt;
						// Wraps past the end. With two entries, index 1 becomes 2, which is
						// greater than 1, so it goes back to 0. The date list, with ten entries,
						// wraps from 9 to 0 the same way.
						tmpCnt = (tmpCnt + 1) > (shosuStr.length - 1) ? 0 : tmpCnt + 1;
						shosuCnt = tmpCnt;
						Settings.shosu = shosuStr[shosuCnt];
					}
					if (OverlapTester.pointInRectangle(yyyymmddButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						yyyymmddButton.setUp();
						int tmpCnt = yyyymmddCnt;
						tmpCnt = (tmpCnt + 1) > (yyyymmddStr.length - 1) ? 0 : tmpCnt + 1;
						yyyymmddCnt = tmpCnt;
						Settings.yyyymmdd = yyyymmddStr[yyyymmddCnt];
					}
					if (OverlapTester.pointInRectangle(hhmmButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						hhmmButton.setUp();
						int tmpCnt = hhmmCnt;
						tmpCnt = (tmpCnt + 1) > (hhmmStr.length - 1) ? 0 : tmpCnt + 1;
						hhmmCnt = tmpCnt;
						Settings.hhmm = hhmmStr[hhmmCnt];
					}
					
					break;
			}
		}
		
		int size2 = keyEvents.size();
		for (int i = 0; i < size2; i++) {
			final KeyEvent event = keyEvents.get(i);
			// back key released
			if (event.type == KeyEvent.KEY_UP) {
				// The back key closes the screen like the close button.
				if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					AstAudio.playSound(AstAudio.clickSound);
					closeFlag = true;
					break;
				}
			}
		}
		
		// btnList.update_After runs only while this screen stays open.
		if (closeFlag) {
			setFadeout(new MainMenuScreen());
			return;
		}
		btnList.update_After(deltaTime);
	}


	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		// The first batch fills the screen with opaque bands 8 units wide at heights 0.65 to 13.0,
		// so blending is still off here.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(AstCmn.cmn_Tx);
		{
			batcher.drawSprite( 4.0f,13.0f, 8.0f, 1.2f, AstCmn.bg04_Rg );
			batcher.drawSprite( 4.0f,9.18f, 8.0f, 6.44f, AstCmn.bg02_Rg );
			batcher.drawSprite( 4.0f,4.88f, 8.0f, 2.16f, AstCmn.bg05_Rg );
			batcher.drawSprite( 4.0f,2.55f, 8.0f, 2.50f, AstCmn.bg01_Rg );
			batcher.drawSprite( 4.0f,0.65f, 8.0f, 1.30f, AstCmn.bg04_Rg );
		}
		batcher.endBatch();

		// Premultiplied-alpha blending for the icons, text and labels drawn over the bands.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(AstCmn.cmn_Tx);
		
		batcher.drawSprite(0.6f, 13.0f, 1.0f, 1.0f, AstCmn.options_Rg);
		// Icon buttons draw white at rest and black while touched. The format buttons further down
		// use dark 0.1 at rest and grey 0.6 while touched.
		float colorVal = !closeButton.isTouch() ? 1.0f : 0.0f;
		batcher.drawSpriteObj(closeButton, 0.75f, colorVal, colorVal, colorVal, AstCmn.close_Rg);
		colorVal = !bgmButton.isTouch() ? 1.0f : 0.0f;
		batcher.drawSpriteObj(bgmButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_big);
		batcher.drawSpriteObj(bgmButton, 0.75f, colorVal, colorVal, colorVal, AstCmn.bgm_Rg);
		// The off overlay is drawn on top of the icon whenever the feature is disabled.
		if (!Settings.bgmEnabled) batcher.drawSpriteObj(bgmButton, 1.0f, AstCmn.off_Rg);
		
		colorVal = !seButton.isTouch() ? 1.0f : 0.0f;
		batcher.drawSpriteObj(seButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_big);
		batcher.drawSpriteObj(seButton, 0.75f, colorVal, colorVal, colorVal, AstCmn.se_Rg);		
		if (!Settings.seEnabled) batcher.drawSpriteObj(seButton, 1.0f, AstCmn.off_Rg);
		
		if (Info.ad.isEnabledAgreeButton) {
			colorVal = !agreeButton.isTouch() ? 1.0f : 0.0f;
			batcher.drawSpriteObj(agreeButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_big);
			batcher.drawSpriteObj(agreeButton, 0.65f, colorVal, colorVal, colorVal, AstCmn.lock_Rg);		
		}

		colorVal = !settingClearButton.isTouch() ? 1.0f : 0.0f;
		batcher.drawSpriteObj(settingClearButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_big);
		batcher.drawSpriteObj(settingClearButton, 0.75f, colorVal, colorVal, colorVal, AstCmn.reset_Rg);
		
		colorVal = !shosuButton.isTouch() ? 0.1f : 0.6f;
		batcher.drawSpriteObj(shosuButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_sml);
		AstCmn.font.drawTextW(batcher, shosuStr[shosuCnt], shosuButton.position.x, shosuButton.position.y,
				1.1f, 0.3f, colorVal, colorVal, colorVal, 1.0f);

		colorVal = !yyyymmddButton.isTouch() ? 0.1f : 0.6f;
		batcher.drawSpriteObj(yyyymmddButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_sml2);
		// replaceAll reads its first argument as a regex; "2016" has no special characters, so it
		// acts as a plain text swap.
		AstCmn.font.drawTextW(batcher, yyyymmddStr[yyyymmddCnt].replaceAll("2016", Settings.yyyy), yyyymmddButton.position.x, yyyymmddButton.position.y,
				2.2f, 0.3f, colorVal, colorVal, colorVal, 1.0f);

		colorVal = !hhmmButton.isTouch() ? 0.1f : 0.6f;
		batcher.drawSpriteObj(hhmmButton, 1.0f, colorVal, colorVal, colorVal, AstCmn.btn_waku_sml);
		AstCmn.font.drawTextW(batcher, hhmmStr[hhmmCnt], hhmmButton.position.x, hhmmButton.position.y,
				1.1f, 0.3f, colorVal, colorVal, colorVal, 1.0f);
		
		// drawTextR places the version string against x = 7.9, near the right edge of the
		// 8-unit-wide bands.
		AstCmn.font.drawTextR(batcher, version, 7.9f, 12.15f, 0.24f, 0.3f,
				0.1f , 0.1f , 0.1f , 1.0f);

		batcher.endBatch();

		// The localized labels are drawn after the batch ends, with blending still on.
		AstLang.lang_settings_Ts.drawSprite(batcher, 3.975f, 13f, 5.55f, 0.6f, 1, 1, 1, 1, Align.Left );

		colorVal = !closeButton.isTouch() ? 1.0f : 0.0f;
		AstLang.lang_close_Ts.drawSprite(batcher, closeButton, false, colorVal,colorVal,colorVal, 1, Align.Center);
		AstLang.lang_format_Ts.drawSprite(batcher, 4f, 5.48f, 7, 0.5f, 0.0f, 0.0f, 0.0f, 1f, Align.Left );

		colorVal = !bgmButton.isTouch() ? 1.0f : 0.0f;
		AstLang.lang_music_Ts.drawSprite(batcher, bgmButton, true, colorVal,colorVal,colorVal, 1, Align.Center);
		colorVal = !seButton.isTouch() ? 1.0f : 0.0f;
		AstLang.lang_sound_Ts.drawSprite(batcher, seButton, true, colorVal,colorVal,colorVal, 1, Align.Center);
		if (Info.ad.isEnabledAgreeButton) {
			colorVal = !agreeButton.isTouch() ? 1.0f : 0.0f;
			AstLang.lang_agree_Ts.drawSprite(batcher, agreeButton, true, colorVal,colorVal,colorVal, 1, Align.Center);
		}
		colorVal = !settingClearButton.isTouch() ? 1.0f : 0.0f;
		AstLang.lang_reset_Ts.drawSprite(batcher, settingClearButton, true, colorVal,colorVal,colorVal, 1, Align.Center);

		// Blending is turned off again so that next frame's background batch starts opaque.
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {
		AstBg.setBackgroundTexture("bg_nothing.png");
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
		return true;
	}

	@Override
	public void updateRewarde(float deltaTime) {
	}

}
