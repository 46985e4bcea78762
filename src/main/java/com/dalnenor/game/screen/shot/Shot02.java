/*
 * Renders one fixed frame of a paged level grid from hard-coded values, creating its own camera,
 * sprite batcher, buttons and colours on each call. Drawing runs in layers: an opaque background
 * batch, then a blended batch on the common texture for the header strip, icon, header buttons,
 * progress text and sixteen level tiles, then localized labels, and finally a bottom strip with a
 * caption under a reset camera. The score array drives each tile: zero draws a locked tile, any
 * other value an open tile with its number and a row of three stars.
 */
package com.dalnenor.game.screen.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString.Align;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.fw.util.Color;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;

import javax.microedition.khronos.opengles.GL10;

public class Shot02 {
	public void present(Camera2D cam, SpriteBatcher batcher) {
		// One entry per tile in grid order; 0 marks a locked tile, and a value v of 2 or more
		// fills v-2 of the three stars, so 4 gives three filled stars while 1 opens the tile with
		// none.
		int[] score = new int[] {4, 4, 4, 3, 4, 3, 1, 4, 1, 1, 3, 1, 1, 1, 0, 0};

		final Camera2D tmpCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);

		final StaticObject btnIcon = new StaticObject(0.6f, 13.0f, 0.9f, 0.9f);
		final Button btnClose = new Button(7.5f, 13.13f, 1.0f, 1.5f); btnClose.outHeight = 1f;
		final Button btnShare = new Button(6.45f, 13.13f, 1.0f, 1.5f); btnShare.outHeight = 1f;
		final Button btnReview = new Button(5.4f, 13.13f, 1.0f, 1.5f); btnReview.outHeight = 1f;
		final Button btnLeft = new Button(0.95f, 11.625f, 2.0f, 1.0f);
		// Negating outWidth draws the same backC_Rg region that btnLeft uses, but with its
		// horizontal extent reversed.
		final Button btnRight = new Button(7.05f, 11.625f, 2.0f, 1.0f); btnRight.outWidth = -btnRight.outWidth;

		final Button[] btnLevel = new Button[16];
		for(int i = 0, x = 0, y = 0; i < btnLevel.length; i++) {
			btnLevel[i] = new Button(1.3f + x * 1.8f, 9.375f - y * 2.2f, 1.55f, 1.95f);
			// y must be bumped before x is reset, since both tests read the old x; with four
			// columns, i=4 lands at (1.3, 7.175) and i=15 at (6.7, 2.775).
			x++; if(x > 3) y++; if(x > 3) x = 0;
		}

		// Index 0 tints the lock icon, 1 the tile numbers, 2 idle header items and text, and 3
		// touched header items.
		final Color[] color = new Color[] {
			new Color("9B794C"), new Color("003646"), new Color("f7f7f7"), new Color("002B38"),
		};

		final SpriteBatcher sprite = new SpriteBatcher(Info.glGraphics, 500);
		final GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// 背景
		tmpCam.setViewportAndMatrices();
		sprite.beginBatch(AstBg.bg_Tx);
		sprite.drawSprite(4.0f, 6.85f, 8.0f, 11.1f, AstBg.bg_Rg);
		sprite.endBatch();
		// Blending is switched on only after the background batch, so the background is written
		// opaque; GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the premultiplied-alpha blend.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		sprite.beginBatch(AstCmn.cmn_Tx);
		// タイトル帯
		sprite.drawSprite(4.0f, 13.0f, 8.0f, 1.2f, AstCmn.bg04_Rg);
		sprite.drawSprite(4.0f, 11.625f, 8.0f, 1.0f * 1.55f, AstCmn.bg09_Rg);
		// BANNER AD
		sprite.drawSprite(4.0f, 0.65f, 8.0f, 1.3f, AstCmn.bg04_Rg);
		// Icon
		sprite.drawSpriteObj(btnIcon, 1f, AstCmn.panel_icon_Rg[7]);
		// The level number sits just right of the localized level word, offset by that word's
		// width plus the 1.2 left start the level label below also uses.
		AstCmn.font.drawTextL(sprite, "" + 8,
				AstLang.width_level + 1.2f + 0.15f,
				13.0f, 0.32f * 0.8f, 0.5f * 0.8f, color[2].r, color[2].g, color[2].b, 1f);

		// ボタン
		sprite.drawSpriteObj(btnClose, 0.75f, color[!btnClose.isTouch() ? 2 : 3].r, color[!btnClose.isTouch() ? 2 : 3].g, color[!btnClose.isTouch() ? 2 : 3].b, AstCmn.close_Rg);
		if(btnReview.isEnabled)
			sprite.drawSpriteObj(btnReview, 0.75f, color[!btnReview.isTouch() ? 2 : 3].r, color[!btnReview.isTouch() ? 2 : 3].g, color[!btnReview.isTouch() ? 2 : 3].b, AstCmn.review_Rg);
		sprite.drawSpriteObj(btnShare, 0.75f, color[!btnShare.isTouch() ? 2 : 3].r, color[!btnShare.isTouch() ? 2 : 3].g, color[!btnShare.isTouch() ? 2 : 3].b, AstCmn.share_Rg);

		if(btnLeft.isEnabled) { btnLeft.a = 1f; sprite.drawSpriteObj(btnLeft, 1f, AstCmn.backC_Rg); }
		if(btnRight.isEnabled) { btnRight.a = 1f; sprite.drawSpriteObj(btnRight, 1f, AstCmn.backC_Rg); }
		// STAR
		sprite.drawSprite(3.29f, 11.65f, .5f, .5f, 1f, 1f, 1f, 1f, AstCmn.star_waku_Rg);
		// LEVEL
		AstCmn.font.drawTextR(sprite, 21 + " / " + 48, 4.99f, 11.625f, 0.24000001f, 0.37800002f, color[2].r, color[2].g, color[2].b, 0.9f);
		// 大ボタン
		for(int i = 0; i < btnLevel.length; i++) {
			if(score[i] != 0) {
				// A touched open tile fades to half alpha, and the tile itself draws at 0.9 of
				// that, so 0.45 when touched.
				float a = !btnLevel[i].isTouch() ? 1f : 0.5f;
				btnLevel[i].a = a * 0.9f;
				sprite.drawSpriteObj(btnLevel[i], 1f, AstCmn.btn_level2_Rg);
				if(score[i] >= 2) {
					float s = 0.8f;
					// A score of 2 or more adds a faint mark above the number at 0.35 of the tile
					// alpha.
					sprite.drawSprite(btnLevel[i].position.x, btnLevel[i].position.y + 0.35f, s, s, 1f, 1f, 1f, a * .35f, AstCmn.correct_Rg);
				}
				AstCmn.font.drawTextC(sprite, "" + (i + 1), btnLevel[i].position.x, btnLevel[i].position.y + 0.35f + 0.01f, 0.375f * 0.8f, 0.4725f, color[1].r, color[1].g, color[1].b, a * 0.9f);
				float s = 0.5f;
				for(int j = 0; j < 3; j++) {
					if(score[i] >= j + 2) {
						// Stars sit at x offsets -0.425, 0 and +0.425; the middle one is lowered
						// by 0.06 and the sides raised by 0.06, giving y offsets of -0.63 and
						// -0.51 from the tile centre.
						sprite.drawSprite(btnLevel[i].position.x + (j - 1.0f) * 0.425f, btnLevel[i].position.y - 0.35f + (j == 1 ? -0.06f : .06f) - 0.22f, s, s, 1f, 1f, 1f, a * 0.9f, AstCmn.star_Rg);
					} else {
						sprite.drawSprite(btnLevel[i].position.x + (j - 1.0f) * 0.425f, btnLevel[i].position.y - 0.35f + (j == 1 ? -0.06f : .06f) - 0.22f, s, s, 1f, 1f, 1f, a * 0.9f, AstCmn.star_blank_Rg);
					}
				}
			} else {
				// Locked tiles ignore touch and draw at a fixed 0.9 alpha with a lock tinted
				// color[0].
				btnLevel[i].a = 0.9f;
				sprite.drawSpriteObj(btnLevel[i], 1f, AstCmn.btn_level_Rg);
				sprite.drawSprite(btnLevel[i].position.x, btnLevel[i].position.y, 0.8f, 0.8f, color[0].r, color[0].g, color[0].b, 0.9f, AstCmn.lock_Rg);
			}
		}
		sprite.endBatch();

		final float levelWidth = AstLang.width_level;
		AstLang.lang_level_Ts.drawSprite(sprite, 1.2f + levelWidth / 2.0f, 13.0f, levelWidth, 0.6f, color[2].r, color[2].g, color[2].b, 1f, Align.Left);
		AstLang.lang_close_Ts.drawSprite(sprite, btnClose, false, color[!btnClose.isTouch() ? 2 : 3].r, color[!btnClose.isTouch() ? 2 : 3].g, color[!btnClose.isTouch() ? 2 : 3].b, 1f, Align.Center);
		if(btnReview.isEnabled)
			AstLang.lang_review_Ts.drawSprite(sprite, btnReview, false, color[!btnReview.isTouch() ? 2 : 3].r, color[!btnReview.isTouch() ? 2 : 3].g, color[!btnReview.isTouch() ? 2 : 3].b, 1f, Align.Center);
		AstLang.lang_share_Ts.drawSprite(sprite, btnShare, false, color[!btnShare.isTouch() ? 2 : 3].r, color[!btnShare.isTouch() ? 2 : 3].g, color[!btnShare.isTouch() ? 2 : 3].b, 1f, Align.Center);

		// The camera is reset before the bottom strip, and the caption shares the strip's centre
		// (4.0, 0.85) and its 2.0 argument, so the two stay aligned.
		tmpCam.setViewportAndMatrices();
		sprite.beginBatch(AstCmn.cmn_Tx);
		sprite.drawSpriteR(4.0f, 0.84999996f, 10.0f, 1.3f, 2.0f, AstCmn.bg11_Rg);
		sprite.endBatch();
		AstLang.detail_features_25_Ts.drawSprite(sprite, 4.0f, 0.84999996f, 7.2f, 0.6f, 2.0f, 1f, 1f, 1f, 1f, Align.Center);
	}
}
