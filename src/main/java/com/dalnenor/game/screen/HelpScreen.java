/*
 * Shows a three-page screen, two help pages then a credits page, with back and next buttons to
 * page through, plus a close button and the hardware back key to return to the main menu. update
 * reads touch and key events in camera world coordinates, changes nowScreenNo and calls resume to
 * swap in the background texture for the new page. present draws everything from nowScreenNo each
 * frame. progressTime runs as a looping clock that drives the alpha of the arrow buttons. The
 * constructor loads the help text strings, and dispose releases them.
 */
package com.dalnenor.game.screen;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString.Align;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input.KeyEvent;
import com.dalnenor.fw.io.input.Input.TouchEvent;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.Color;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class HelpScreen extends AbstractScreen{
	
	
	
	
	/**
	 * present treats pages 0 and 1 as help and any other page as credits; next stops at
	 * SCREEN_CNT-1.
	 */
	static final int SCREEN_CNT=3;
	static final int CREDITS_CNT=2;
	
	
	int		nowScreenNo;
	float[]	creditsY;
	Button	closeButton;
	Button	backButton;
	Button	nextButton;
	
	
	
	Color[]			bgc;
	float			progressTime;
	
	Vector2			touchPoint;
	
	

	
	public HelpScreen() {
		
		this.guiCam=new Camera2D(Info.glGraphics,Settings.WORLD_WIDTH,Settings.WORLD_HEIGHT);
		
		int i;
		float y;
		this.nowScreenNo=0;
		// Credit rows start at y=7.6 and step down by 1.5, so the two rows sit at 7.6 and 6.1.
		this.creditsY=new float[HelpScreen.CREDITS_CNT];
		y=7.6f;
		for (i=0; i < HelpScreen.CREDITS_CNT; i++) {
			this.creditsY[i]=y;
			y-=1.5f;
		}
		this.closeButton = new Button(this.btnList,7.5f,13.13f,1f,1.5f);
		this.closeButton.outHeight=1f;
		this.backButton=new Button(this.btnList,0.45f,6.85f,1f,2f);
		this.nextButton=new Button(this.btnList,7.55f,6.85f,1f,2f);
		// mirror the next button horizontally
		this.nextButton.outWidth=-this.nextButton.outWidth;
		this.bgc=new Color[1];
		this.bgc[0]=new Color("f7f7f7");
		this.progressTime=0f;
		this.touchPoint=new Vector2();
		
		this.batcher=new SpriteBatcher(Info.glGraphics,50);
		
		AstLang.load_helpTS();
	}
	
	
	
	
	@Override
	public void updateRewarde(float deltaTime){}

	@Override
	public void update(float deltaTime) {
		
		// Keeps progressTime in [0, 60) by subtracting 60 when it would pass 60: 59.99 plus 0.02
		// gives 0.01.
		this.progressTime+=deltaTime-(this.progressTime+deltaTime>60f? 60:0);
		
		
		List<TouchEvent> touchEvents=Info.activity.getInput().getTouchEvents();
		List<KeyEvent> keyEvents=Info.activity.getInput().getKeyEvents();
		
		this.closeButton.setEnabled(true);
		// Back is disabled on the first page and next on the last, so the page index stays within
		// 0..SCREEN_CNT-1.
		this.backButton.setEnabled(this.nowScreenNo>0? true:false);
		this.nextButton.setEnabled(this.nowScreenNo<HelpScreen.SCREEN_CNT-1?true:false);
		int len,i;
		TouchEvent te;
		KeyEvent ke;
		boolean isBack;
		isBack=false;
		len=touchEvents.size();
		for(i=0;i<len;i++){
			te = touchEvents.get(i);
			this.touchPoint.set(te.x, te.y);
			// Converts the screen touch into world units so it can be compared with the button
			// bounds.
			this.guiCam.touchToWorld(this.touchPoint);
			// A drag feeds the pointer to btnList; a touch-up removes it and hit-tests the buttons.
			if(te.type==TouchEvent.TOUCH_DRAGGED){
				this.btnList.putPointer(te.pointer, this.touchPoint);
			}else if(te.type==TouchEvent.TOUCH_UP){
				this.btnList.removePointer(te.pointer);
				// Close is hit-tested without an enabled check, since it is enabled above every
				// frame.
				if(OverlapTester.pointInRectangle(closeButton.bounds,touchPoint)){
					AstAudio.playSound(AstAudio.clickSound);
					isBack=true;
					closeButton.setUp();
					break;
				}
				if(this.backButton.isEnabled && OverlapTester.pointInRectangle(backButton.bounds,touchPoint)){
					AstAudio.playSound(AstAudio.clickSound);
					this.backButton.setUp();
					this.nowScreenNo--;
					// resume loads the background for the new page; returning here skips the
					// remaining touch events, the key loop and btnList.update_After for this
					// frame.
					this.resume();
					return;
				}
				if(this.nextButton.isEnabled&& OverlapTester.pointInRectangle(nextButton.bounds,touchPoint)){
					AstAudio.playSound(AstAudio.clickSound);
					this.nextButton.setUp();
					this.nowScreenNo++;
					this.resume();
					return;
				}
			}
		}
		
		len=keyEvents.size();
		for(i=0;i<len;i++){
			ke=keyEvents.get(i);
			if(ke.type==KeyEvent.KEY_UP){
				// Releasing the back key leaves the screen the same way as close.
				if(ke.keyCode==android.view.KeyEvent.KEYCODE_BACK){
					AstAudio.playSound(AstAudio.clickSound);
					isBack=true;
					break;
				}
			}
		}
		
		
		// Close and the back key both end up here, fading out to a new main menu.
		if(isBack){
			this.setFadeout(new MainMenuScreen());
		}else{
			this.btnList.update_After(deltaTime);
		}
	}
	
	@Override
	protected boolean isOutBannerAd(){
		return false;
	}
	
	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		this.guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		this.batcher.beginBatch(AstBg.bg_Tx);
		this.batcher.drawSprite(4f,6.85f,8f,11.1f,AstBg.bg_Rg);
		this.batcher.endBatch();
		this.batcher.beginBatch(AstCmn.cmn_Tx);
		this.batcher.drawSprite(4f,13f,8f,1.2f,
								this.bgc[0].r,this.bgc[0].g,this.bgc[0].b,0.15f,
								AstCmn.bg01_Rg);
		this.batcher.endBatch();
		float posX,posY;
		float r,g,b;
		r=g=b=0f;
		gl.glEnable(GL10.GL_BLEND);
		// Blending for premultiplied-alpha output: the source is added as is and the destination
		// is scaled by one minus the source alpha.
		gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Pages 0 and 1 get the help title, and any other page gets the credits title.
		if(this.nowScreenNo==0 ||this.nowScreenNo==1){
			AstLang.lang_help_Ts.drawSprite(this.batcher,3.975f,13f,5.55f,0.6f, 1f,1f,1f,1f, Align.Left);
		}else{
			AstLang.lang_credits_Ts.drawSprite(this.batcher,3.975f,13f,5.55f,0.6f, 1f,1f,1f,1f, Align.Left);
		}
		
		
		// The close label turns black while pressed and white otherwise; the close icon below uses
		// the same colour.
		r=g=b= closeButton.isTouch()? 0f:1f;
		AstLang.lang_close_Ts.drawSprite(this.batcher,this.closeButton, false, r,g,b,1f, Align.Center);
		
		switch(this.nowScreenNo){
		case 0:
			AstLang.help_Ts[0].drawSprite(this.batcher,5.44f,11.51f,4.5f,0.5f, 1f,1f,1f,1f, Align.Center);
			AstLang.help_Ts[1].drawSprite(this.batcher,5.02f,9.72f,4.5f,0.5f, 1f,1f,1f,1f, Align.Center);
			AstLang.help_Ts[2].drawSprite(this.batcher,2.49f,4.75f,4.5f,0.5f, 1f,1f,1f,1f, Align.Center);
			AstLang.help_Ts[3].drawSprite(this.batcher,3.06f,2.22f,4.5f,0.5f, 1f,1f,1f,1f, Align.Center);
			break;
		case 1:
			AstLang.help_Ts[4].drawSprite(this.batcher, 3.41f, 8.04f, 4.5f, 0.5f, 1f,1f,1f,1f, Align.Center);
			AstLang.help_Ts[5].drawSprite(this.batcher, 4.58f, 2.08f, 6.04f, 0.5f, 1f,1f,1f,1f, Align.Center);
			break;
		default:
			posX=4f;
			for(int i=0;i<HelpScreen.CREDITS_CNT;i++){
				posY=this.creditsY[i];
				// Each credit row puts its first string 0.3 above creditsY and its second 0.3
				// below it.
				AstLang.hp_Ts[i].drawSprite(this.batcher,posX,posY+0.3f,7.2f,0.5f, 1f,1f,1f,1f, Align.Center);
				AstLang.url_Ts[i].drawSprite(this.batcher,posX,posY-0.3f,7.2f,0.5f, 1f,1f,1f,1f, Align.Center);
			}
			
			break;
		}
		
		
		this.batcher.beginBatch(AstCmn.cmn_Tx);
		if(this.nowScreenNo==0 || this.nowScreenNo==1){
			this.batcher.drawSprite(0.6f,13f,1f,1f,AstCmn.help_Rg);
		}else{
			this.batcher.drawSprite(0.6f,13f,1f,1f,AstCmn.info_Rg);
		}
		r=g=b=closeButton.isTouch()?0f:1f;
		this.batcher.drawSpriteObj(this.closeButton,0.75f,r,g,b,AstCmn.close_Rg);
		if(this.backButton.isEnabled){
			// Alpha is recomputed from the looping progressTime each frame, and disabled arrows
			// are not drawn at all.
			this.backButton.a=Math2.getAlpha(0f, 1f, 0.5f, 0.5f, progressTime);
			this.batcher.drawSpriteObj(this.backButton,1f, AstCmn.backB_Rg);
		}
		if(this.nextButton.isEnabled){
			this.nextButton.a=Math2.getAlpha(0f, 1f, 0.5f, 0.5f, progressTime);
			// Uses the same region as the back arrow; the negative outWidth set in the constructor
			// flips it.
			this.batcher.drawSpriteObj(this.nextButton,1f, AstCmn.backB_Rg);
		}
		this.batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		// Chooses the background for the current page; update calls this after each page change,
		// so the texture follows nowScreenNo.
		switch(this.nowScreenNo){
		case 0:
			AstBg.setBackgroundTexture("bg_help_1.png");
			break;
		case 1:
			AstBg.setBackgroundTexture("bg_help_2.png");
			break;
		default:
			AstBg.setBackgroundTexture("bg_nothing.png");
			break;
		}
	}

	@Override
	public void dispose() {
		// Releases the help strings that the constructor loaded with load_helpTS.
		AstLang.remove_helpTS();
	}

}
