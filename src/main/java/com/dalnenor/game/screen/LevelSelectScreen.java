/*
 * Shows the sub-levels of the selected level as a four-column grid of play buttons. Each button
 * shows lock or star state from Settings.levelState, beside the level's total score and close,
 * share, review, back and next buttons. The constructor lays out the buttons and calls init(),
 * which rebuilds the label strings and calls resume() to choose the background and header for
 * selLevel. Each frame update() reads touch and key events and acts on touch-up hits: a play hit
 * starts GameScreen through Player.init, while close or the back key fades to
 * LargeLevelSelectScreen. present() draws everything in world units through guiCam. selLevel is
 * copied into Settings.ySelLevel, which the constructor reads, so a new instance opens on the same
 * level.
 */
package com.dalnenor.game.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.io.share.Share;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.fw.util.Color;
import com.dalnenor.fw.util.FPSCounter;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.pj017.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelSelectScreen extends AbstractScreen {
	FPSCounter fpsCounter;
	
	TextureRegion header_Rg;
	
	String levelStr, strCntStr;
	int strCnt;
	/**
	 * Seconds since creation, kept below 60; drives the back and next alpha animation and the
	 * spinning light in present().
	 */
	float progressTime;
	
	/**
	 * Palette indices: 0 tints the lock icon, 1 colours sub-level numbers, 2 is the normal text
	 * and icon colour, 3 is the pressed colour.
	 */
	Color[] bgc;

	StaticObject icon;
	Button closeButton, shareButton, reviewButton, backButton, nextButton;
	Button[] playButton;

	/**
	 * Zero-based level index; the screen shows it as selLevel+1.
	 */
	int selLevel;

	Vector2 touchPoint;

	public LevelSelectScreen() {
		guiCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);

		icon = new StaticObject(0.6f, 13.0f, 0.9f, 0.9f);
		closeButton =new Button(btnList, 7.5f, 13.13f, 1f, 1.5f);
		closeButton.outHeight = 1f;
		shareButton =new Button(btnList, 6.45f , 13.13f, 1f, 1.5f);
		shareButton.outHeight = 1f;
		reviewButton =new Button(btnList, 5.4f , 13.13f, 1f, 1.5f);
		reviewButton.outHeight = 1f;
		// When dragging() fires, this steps back one level exactly like the touch-up branch in
		// update(): it stores the index, rebuilds strings and art, then resets Player to sub-level
		// 0.
		backButton   = new Button(btnList, 0.95f, 11.625f, 2f, 1f) {
			@Override
			protected void dragging() {
				AstAudio.playSound(AstAudio.clickSound);
				
				selLevel--;
				Settings.ySelLevel = selLevel;
				init();
				Player.setLevel(selLevel, 0);
			}
		};
		nextButton   = new Button(btnList, 7.05f, 11.625f, 2f, 1f) {
			@Override
			protected void dragging() {
				AstAudio.playSound(AstAudio.clickSound);
				
				selLevel++;
				Settings.ySelLevel = selLevel;
				init();
				Player.setLevel(selLevel, 0);
			}
		};
		// Both arrows draw AstCmn.backC_Rg; the negated outWidth is the only thing that makes the
		// next button's sprite differ from the back button's.
		nextButton.outWidth = -nextButton.outWidth;

		// The grid fills rows of four: x wraps to 0 after 3 and y moves down one row. For example
		// i=5 gives x=1, y=1 and a centre of (3.1, 7.175).
		int x=0, y=0;
		playButton = new Button[Settings.SUB_LEVEL_CNT]; 
		for(int i=0; i<playButton.length; i++){
			playButton[i] = new Button(btnList, 
					1.3f + x * 1.8f, 9.375f - y * 2.2f, 1.55f, 1.95f);
			
			x++;
			if(x > 3){ x=0; y++; }
		}

		

		// Must be set before init(), which reads selLevel for the strings and the background.
		selLevel = Settings.ySelLevel;
		progressTime = 0f;
		
		bgc = new Color[4];
		bgc[0] = new Color("9B794C");
		bgc[1] = new Color("003646");
		bgc[2] = new Color("f7f7f7");
		bgc[3] = new Color("002B38");

		touchPoint = new Vector2();


		batcher = new SpriteBatcher(Info.glGraphics, 500);
		init();
		fpsCounter = new FPSCounter();
	}
	
	/**
	 * Each sub-level is worth three stars, so the maximum score is SUB_LEVEL_CNT*3; with 12
	 * sub-levels the label would read like "20 / 36". It must run again whenever selLevel changes.
	 */
	private void init(){
		levelStr = ""+(selLevel+1);
		strCnt = (Settings.getLevelScore(selLevel));
		strCntStr = strCnt + " / " + (Settings.SUB_LEVEL_CNT*3);
		
		// Calls resume() because the background texture and header region depend on selLevel.
		resume();
	}

	@Override
	public void update(float deltaTime) {
		// Adds deltaTime, but subtracts 60 when the sum would pass 60. For example 59.98 + 0.05
		// becomes 0.03, which keeps the value small while the per-second rotation stays
		// continuous.
		progressTime += deltaTime - (progressTime + deltaTime > 60 ? 60 : 0);

		// Enabled states are recomputed every frame: back only above index 0, next only below
		// LEVEL_CNT-1. Review appears only once Settings.rateMsgEnabled has been cleared.
		backButton.setEnabled((selLevel>0));
		nextButton.setEnabled(selLevel<Settings.LEVEL_CNT-1);
		reviewButton.setEnabled(!Settings.rateMsgEnabled);

		// A levelState of 0 means the sub-level is locked, so its button takes no taps.
		for(int i=0; i<playButton.length; i++)
			playButton[i].setEnabled((Settings.levelState[selLevel][i]!= 0));

		List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

		boolean isBackPress = false;
		for(int i=0, len=touchEvents.size(); i<len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// Down and drag events only register the pointer in btnList for the pressed highlight
			// (the else branch). Up events release it and test which button was hit.
			if (event.type != Input.TouchEvent.TOUCH_DOWN && event.type != Input.TouchEvent.TOUCH_DRAGGED) {
				if (event.type == Input.TouchEvent.TOUCH_UP) {
					btnList.removePointer(event.pointer);
					// While the fade-in runs, play buttons ignore taps; the other buttons still
					// respond.
					if(!isFadein){
						for(int k=0; k<playButton.length; k++) {
							if(playButton[k].isEnabled && OverlapTester.pointInRectangle(playButton[k].bounds , touchPoint)){
								AstAudio.playSound(AstAudio.clickSound);
								playButton[k].setUp();
								Player.init(selLevel,k);
								setFadeout(new GameScreen());
								AstAudio.pauseMusic();
								// Returns at once so that no later event in this frame can act
								// after the switch to GameScreen has begun.
								return;
							}
						}
					}
					if(OverlapTester.pointInRectangle(closeButton.bounds , touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						closeButton.setUp();
						// Treated like the back key: the loop is left and the fade-out happens
						// after key handling.
						isBackPress = true;
						break;
					}
					if(OverlapTester.pointInRectangle(shareButton.bounds , touchPoint)){
						AstAudio.playSound(AstAudio.clickSound);
						shareButton.setUp();
						// Shares the app name together with a store link whose language parameter
						// comes from Info.lang.
						new Share().shareGame( Info.resources.getString(R.string.app_name), "", "", "", "https://play.google.com/store/apps/details?id=com.dalnenor.pj017&hl="+Info.lang);
						return;
					}
					if(reviewButton.isEnabled && OverlapTester.pointInRectangle(reviewButton.bounds , touchPoint)){
						AstAudio.playSound(AstAudio.clickSound);
						reviewButton.setUp();
					    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalnenor.pj017"));
					    Info.activity.startActivity(intent);
						return;
					}
					// Order matters here: decrement, copy the index to Settings, rebuild strings
					// and background through init(), then point Player at sub-level 0 of the new
					// level.
					if(backButton.isEnabled && OverlapTester.pointInRectangle(backButton.bounds , touchPoint)){
						AstAudio.playSound(AstAudio.clickSound);
						backButton.setUp();
						selLevel--;
						Settings.ySelLevel = selLevel;
						init();
						Player.setLevel(selLevel, 0);
						return;
					}
					// Mirrors the back branch, with an increment instead of a decrement.
					if(nextButton.isEnabled && OverlapTester.pointInRectangle(nextButton.bounds , touchPoint)){
						AstAudio.playSound(AstAudio.clickSound);
						nextButton.setUp();
						selLevel++;
						Settings.ySelLevel = selLevel;
						init();
						Player.setLevel(selLevel, 0);
						return;
					}
				}
			} else {
				btnList.putPointer(event.pointer, touchPoint);
			}
		}
		
		// Only the key-up of the back key counts; any other key event is ignored.
		for(int i=0, len = keyEvents.size(); i<len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// key up of the back key
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				AstAudio.playSound(AstAudio.clickSound);
				isBackPress = true;
				break;
			}
		}
		
		if (!isBackPress) {
			// Button list upkeep is skipped on the frame that leaves the screen.
			btnList.update_After(deltaTime);
			
			// The dialog is built inside a Runnable posted to Info.handler. The flag is cleared
			// right after posting, so the prompt is posted only once even though the dialog
			// appears later.
			if(Player.isEvaluateMsg){
				Info.handler.post(new Runnable() {
		            public void run() {
		    			DialogInterface.OnClickListener OnPositiveClickListener = new DialogInterface.OnClickListener() {
		    				// Opens the store page and turns off any further rating prompts.
		    				public void onClick(DialogInterface dialog, int button) {//評価する
		    					AstAudio.playSound(AstAudio.clickSound);
		    					Settings.rateMsgEnabled = false;
		    				    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalnenor.pj017"));
		    				    Info.activity.startActivity(intent);
		    				}
		    			};
		    			
		    			DialogInterface.OnClickListener OnNeutralListener = new DialogInterface.OnClickListener() {
		    				// Turns off further prompts without opening anything.
		    				public void onClick(DialogInterface dialog, int button) {//今後評価しない
		    					AstAudio.playSound(AstAudio.clickSound);
		    					Settings.rateMsgEnabled = false;
		    				}
		    			};
		    			
		    			AlertDialog.Builder builder = new AlertDialog.Builder(Info.activity);
		    			builder.setPositiveButton(Info.resources.getString(R.string.msg_yes), OnPositiveClickListener);
		    			builder.setNeutralButton(Info.resources.getString(R.string.msg_no), OnNeutralListener);
		    			// This button has a null listener: it only dismisses the dialog and leaves
		    			// rateMsgEnabled unchanged.
		    			builder.setNegativeButton(Info.resources.getString(R.string.msg_next), null);
		    			builder.setMessage(
		    					Info.resources.getString(R.string.msg_thank_you)+"\n" +
		    					Info.resources.getString(R.string.msg_review)+"\n\n" +
		    					Info.resources.getString(R.string.msg_Encourage)
		    					);
		    			builder.show();
		            }
		        });
				Player.isEvaluateMsg = false;
			}
		} else {
			// Reached by the close button or the back key.
			setFadeout(new LargeLevelSelectScreen());
		}
		
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		// The background is drawn first in its own batch with blending off; everything else comes
		// from the common texture with blending on.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		guiCam.setViewportAndMatrices();

		batcher.beginBatch(AstBg.bg_Tx);
		batcher.drawSprite(4.0f, 6.85f, 8f, 11.1f, AstBg.bg_Rg);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(AstCmn.cmn_Tx);
			batcher.drawSprite(8.0f * 0.5f, 8.0f * 1.625f, 8.0f, 8.0f * 0.15f, AstCmn.bg04_Rg);
			batcher.drawSprite(8.0f * 0.5f, 11.625f, 8.0f, 8.0f * 0.19375f, header_Rg);
			batcher.drawSprite(8.0f * 0.5f, 8.0f * 0.08125f, 8.0f, 8.0f * 0.1625f, AstCmn.bg04_Rg);

			// Uses the level icon chosen by Player.levelObj.CharNo.
			batcher.drawSpriteObj(icon, 1f, AstCmn.panel_icon_Rg[Player.levelObj.CharNo]);
			AstCmn.font.drawTextL(batcher, levelStr, AstLang.width_level + 1.2f + 0.15f, 13.0f, 0.16f * 1.6f, 0.25f * 1.6f, bgc[2].r, bgc[2].g, bgc[2].b, 1f);
	
			// Small buttons use bgc[3] while touched and bgc[2] otherwise; the same rule colours
			// their labels further down.
			batcher.drawSpriteObj(closeButton, 0.75f, bgc[(!closeButton.isTouch() ? 2 : 3)].r, bgc[(!closeButton.isTouch() ? 2 : 3)].g, bgc[(!closeButton.isTouch() ? 2 : 3)].b, AstCmn.close_Rg);
			
			if(reviewButton.isEnabled)
				batcher.drawSpriteObj(reviewButton, 0.75f, bgc[(!reviewButton.isTouch() ? 2 : 3)].r, bgc[(!reviewButton.isTouch() ? 2 : 3)].g, bgc[(!reviewButton.isTouch() ? 2 : 3)].b, AstCmn.review_Rg);
			
			batcher.drawSpriteObj(shareButton, 0.75f, bgc[(!shareButton.isTouch() ? 2 : 3)].r, bgc[(!shareButton.isTouch() ? 2 : 3)].g, bgc[(!shareButton.isTouch() ? 2 : 3)].b, AstCmn.share_Rg);
	
			if(backButton.isEnabled){ 
				// Alpha comes from Math2.getAlpha applied to progressTime, so the arrow changes as
				// time passes.
				backButton.a = Math2.getAlpha(0f, 1f, 0.5f, 0.5f, progressTime); 
				batcher.drawSpriteObj(backButton, 1f, AstCmn.backC_Rg); 
			}

			if(nextButton.isEnabled){
				nextButton.a = Math2.getAlpha(0f, 1f, 0.5f, 0.5f, progressTime); 
				batcher.drawSpriteObj(nextButton, 1f, AstCmn.backC_Rg); 
			}
			
			// A full score swaps the large counter for a crown with a smaller star and counter
			// placed below it.
			if(strCnt==Settings.SUB_LEVEL_CNT*3){
				batcher.drawSprite(4.0f, 11.845f, 0.85f, 0.85f, 1, 1, 1, 1, AstCmn.crown_Rg);
				batcher.drawSprite(3.5075f, 11.3225f, 0.35f, 0.35f, 1, 1, 1, 1, AstCmn.star_waku_Rg);
				AstCmn.font.drawTextR(batcher, strCntStr, 4.6975f, 11.305f, 0.14f * 1.2f, 0.2646f, bgc[2].r, bgc[2].g, bgc[2].b, 0.9f);
			}else{
				batcher.drawSprite(3.29f, 11.65f, 0.5f, 0.5f, 1, 1, 1, 1, AstCmn.star_waku_Rg);
				AstCmn.font.drawTextR(batcher, strCntStr, 4.99f, 11.625f, 0.2f * 1.2f, 0.315f * 1.2f, bgc[2].r, bgc[2].g, bgc[2].b, 0.9f);
			}

			for(int i=0; i<Settings.SUB_LEVEL_CNT; i++){
				if(Settings.levelState[selLevel][i] != 0){
					// A pressed button drops to half brightness; base also sets the alpha of the
					// correct mark and the light.
					float base = (!playButton[i].isTouch() ? 1f : 0.5f);
					playButton[i].a = 0.9f * base;
					batcher.drawSpriteObj(playButton[i], 1f, AstCmn.btn_level2_Rg);
					

					// Marks the sub-level played last with a light that turns -365 degrees per
					// second. For example progressTime 12.5 gives -182.5 degrees. It is invisible
					// while the button is pressed.
					if(selLevel==Player.playedLevel && i==Player.playedSublevel)
					batcher.drawSpriteR(playButton[i].position.x, playButton[i].position.y + (0.35f), 1, 1, -(progressTime%1f)*365f, 1, 1, 1, (base==1? 1:0), AstCmn.light_Rg);  
					
					// State 2 or more means the sub-level is cleared, so a faint correct mark
					// appears behind its number.
					if (Settings.levelState[selLevel][i] >= 2){ 
						batcher.drawSprite(playButton[i].position.x, playButton[i].position.y + (0.35f), 
								0.8f, 0.8f, 1, 1, 1, base * 0.35f, AstCmn.correct_Rg); 
					}
					
					AstCmn.font.drawTextC(batcher, String.valueOf(i+1), 
							playButton[i].position.x, playButton[i].position.y + (0.35f) + 0.01f, 0.2f * 1.5f, 0.3f * 1.575f, 
							bgc[1].r, bgc[1].g, bgc[1].b, playButton[i].a);
					
					// Star k is filled when state >= 2+k, so states 2, 3 and 4 give one, two and
					// three stars. The middle star sits 0.12 lower than the outer two.
					for(int k=0; k<3; k++){
						if(Settings.levelState[selLevel][i] >= 2+k)
							batcher.drawSprite(playButton[i].position.x + ((k-1)*0.425f), playButton[i].position.y - (0.35f) + (k==1 ? -0.06f : 0.06f) - 0.22f, 0.5f, 0.5f, 1, 1, 1, playButton[i].a, AstCmn.star_Rg);
						else 
							batcher.drawSprite(playButton[i].position.x + ((k-1)*0.425f), playButton[i].position.y - (0.35f) + (k==1 ? -0.06f : 0.06f) - 0.22f, 0.5f, 0.5f, 1, 1, 1, playButton[i].a, AstCmn.star_blank_Rg);
					}

				} else {
					// Locked sub-level: plain button with a tinted lock icon and no number.
					playButton[i].a = 0.9f;
					batcher.drawSpriteObj(playButton[i], 1f, AstCmn.btn_level_Rg);
					batcher.drawSprite(playButton[i].position.x, playButton[i].position.y, 0.8f, 0.8f, bgc[0].r, bgc[0].g, bgc[0].b, 0.9f, AstCmn.lock_Rg);
				}
			}
			
		// Ends the common-texture batch before the localized labels are drawn; blending stays on.
		batcher.endBatch();
		
		AstLang.lang_level_Ts.drawSprite(batcher, AstLang.width_level /2+1.2f, 13.0f, AstLang.width_level, 1f*0.6f, bgc[2].r, bgc[2].g, bgc[2].b, 1f, TextureString.Align.Left);

		AstLang.lang_close_Ts.drawSprite(batcher, closeButton, false, bgc[(!closeButton.isTouch() ? 2 : 3)].r, bgc[(!closeButton.isTouch() ? 2 : 3)].g, bgc[(!closeButton.isTouch() ? 2 : 3)].b, 1f, TextureString.Align.Center);

		if(reviewButton.isEnabled)
			AstLang.lang_review_Ts.drawSprite(batcher, reviewButton, false, bgc[(!reviewButton.isTouch() ? 2 : 3)].r, bgc[(!reviewButton.isTouch() ? 2 : 3)].g, bgc[(!reviewButton.isTouch() ? 2 : 3)].b, 1f, TextureString.Align.Center);

		AstLang.lang_share_Ts.drawSprite(batcher, shareButton, false, bgc[(!shareButton.isTouch() ? 2 : 3)].r, bgc[(!shareButton.isTouch() ? 2 : 3)].g, bgc[(!shareButton.isTouch() ? 2 : 3)].b, 1f, TextureString.Align.Center);

		// Turns blending off so the next frame's background batch draws opaque.
		gl.glDisable(GL10.GL_BLEND);
		
		if(Info.isDebugMode)
			fpsCounter.logFrame();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		// Maps the one-based level number to a background and header. Numbers 1-4, 5-8/25-27,
		// 9-12/28-30, 13-16/31-33 and 17-20/34-36 each get their own set; 21-24 and anything above
		// 36 use the default set. For example index 25 means level 26 and bg_select2.png.
		switch(selLevel+1){
		default:																		AstBg.setBackgroundTexture("bg_select6.png"); header_Rg = AstCmn.bg14_Rg; break;
			case 17:case 18:case 19:case 20:case 34:case 35:case 36:					AstBg.setBackgroundTexture("bg_select5.png"); header_Rg = AstCmn.bg13_Rg; break;
			case 13:case 14:case 15:case 16:case 31:case 32:case 33:					AstBg.setBackgroundTexture("bg_select4.png"); header_Rg = AstCmn.bg12_Rg; break;
			case 9: case 10:case 11:case 12:case 28:case 29:case 30:					AstBg.setBackgroundTexture("bg_select3.png"); header_Rg = AstCmn.bg10_Rg; break;
			case 5: case 6: case 7: case 8: case 25:case 26:case 27:					AstBg.setBackgroundTexture("bg_select2.png"); header_Rg = AstCmn.bg09_Rg; break;
			case 1: case 2: case 3: case 4:												AstBg.setBackgroundTexture("bg_select1.png"); header_Rg = AstCmn.bg15_Rg; break;
		}
	}

	@Override
	public void updateRewarde(float deltaTime) { }

	@Override   
	public void dispose() { }

	@Override
	protected boolean isOutBannerAd() { return true; }
}
