/*
 * Acts as a short entry screen that hands off to the main menu. On the first update with positive
 * elapsed time it switches to the Next state and fades out to a new MainMenuScreen. present only
 * clears the screen and runs an empty batch. resume selects the background and the first panel
 * texture before that hand-off.
 */
package com.dalnenor.game.screen;

import android.annotation.SuppressLint;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstPanel;
import com.dalnenor.game.main.Settings;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("FloatMath")
public class OpeningScreen extends AbstractScreen {

	public enum State {
		Opening, Next
	}

	/**
	 * Once the state becomes Next, update's switch takes the default branch, so setFadeout is
	 * called only once.
	 */
	protected State state = State.Opening;
	float stateTime = 0.0f;

	public OpeningScreen() {
		guiCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		batcher = new SpriteBatcher(Info.glGraphics, 10);
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;
		List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();
		switch (state) {
		case Opening:
			updateOpening(touchEvents, keyEvents, deltaTime);
			break;
		default:
			break;
		}
	}

	private void updateOpening(List<Input.TouchEvent> touchEvents, List<Input.KeyEvent> keyEvents, float deltaTime) {
		// With a 0.016 second frame, stateTime is 0.016 after the first update, so the menu is
		// requested in that same frame; a zero delta keeps waiting.
		if (stateTime > 0f) {
			state = State.Next;
			setFadeout(new MainMenuScreen());
			return;
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// The batch is begun and ended with nothing drawn, so only the clear shows.
		batcher.beginBatch(AstCmn.cmn_Tx);
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {

		AstBg.setBackgroundTexture("bg_nothing.png");
		// The first entry of AstPanel.FILE_NAME_PANEL is loaded as the panel texture.
		AstPanel.setPanelTexture(AstPanel.FILE_NAME_PANEL[0]);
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

		return false;
	}

	@Override
	public void updateRewarde(float deltaTime) {
	}
}
