/*
 * Renders one fixed frame of a title menu from hard-coded values, creating its own camera, sprite
 * batcher and buttons on each call. An opaque batch lays the upper background plus the header,
 * panel and bottom strips. Blending is then enabled for a second batch with the icon, two small
 * header buttons, three framed round buttons, and two wide buttons that each carry a star and a
 * number from data. Localized labels follow outside the batch, and the camera is reset for a
 * bottom strip with a caption. Every button changes its tint while touched: icons go from 1 to 0,
 * wide masks to 0.5 and wide labels to 0.7.
 */
package com.dalnenor.game.screen.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString.Align;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;

import javax.microedition.khronos.opengles.GL10;

public class Shot03 {
	public void present(Camera2D cam, SpriteBatcher batcher) {
		
		final Camera2D titleCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		
		final StaticObject btnIcon = new StaticObject(0.6f, 13.0f, 0.9f,
				0.9f);
		
		// These are the numbers shown beside the stars on the first and second wide buttons.
		final int	data[] = new int[] { 
				336, 61
		};
		
		final Button btnPlay = new Button(4.0f, 4.2999997f, 6.6f, 1.4f);
		final Button btnChallenge = new Button(4.0f, 2.7f, 6.6f, 1.4f);
		
		final Button btnHelp = new Button(6.45f, 13.13f, 1.0f, 1.5f); btnHelp.outHeight = 1f;
		final Button btnOptions = new Button(7.5f, 13.13f, 1.0f, 1.5f); btnOptions.outHeight = 1f;
		
		// The three round buttons share a size of 1.5 (1.25 scaled by 1.2) and a y of 11.31,
		// inside the panel strip centred at 11.15.
		final Button btnLeader = new Button(1.25f, 11.31f, 1.25f * 1.2f, 1.25f * 1.2f);
		final Button btnAchievements = new Button(2.9f, 11.31f, 1.25f * 1.2f, 1.25f * 1.2f);
		final Button btnHGs = new Button(6.75f, 11.31f, 1.25f * 1.2f, 1.25f * 1.2f);
		
		final SpriteBatcher sprite = new SpriteBatcher(Info.glGraphics, 100);
		final GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		titleCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// bg2
		sprite.beginBatch(AstBg.bg_Tx);
		sprite.drawSprite(4.0f,
				5.6f, 8.0f, 8.6f, AstBg.bg2_Rg);
		sprite.endBatch();
		
		sprite.beginBatch(AstCmn.cmn_Tx);

		// タイトル帯
		sprite.drawSprite(4.0f, 13.0f, 8.0f, 1.2f, AstCmn.bg04_Rg);
		sprite.drawSprite(4.0f, 11.15f, 8.0f, 2.5f, AstCmn.bg01_Rg);
		
		// BANNER AD
		sprite.drawSprite(4.0f, 0.65f, 8.0f, 1.3f, AstCmn.bg04_Rg);

		sprite.endBatch();
		
		
		// Blending comes after the strip batch, so the background and strips are written opaque
		// and only later sprites use the premultiplied-alpha factors.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.beginBatch(AstCmn.cmn_Tx);

		// Icon
		sprite.drawSpriteObj(btnIcon, 1f, AstCmn.icon_Rg);
		
		// ボタン
		sprite.drawSpriteObj(btnHelp, 0.75f, !btnHelp.isTouch() ? 1f : 0f, !btnHelp.isTouch() ? 1f : 0f, !btnHelp.isTouch() ? 1f : 0f, AstCmn.help_Rg);
		sprite.drawSpriteObj(btnOptions, 0.75f, !btnOptions.isTouch() ? 1f : 0f, !btnOptions.isTouch() ? 1f : 0f, !btnOptions.isTouch() ? 1f : 0f, AstCmn.options_Rg);
		
		// The frame is drawn at full size first so the 0.75-scale icon drawn next lands on top of
		// it; draw order within the batch sets the stacking.
		sprite.drawSpriteObj(btnLeader, 1.0f, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, AstCmn.btn_waku_big);
		sprite.drawSpriteObj(btnLeader, 0.75f, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, AstCmn.googleRanking_Rg);
		sprite.drawSpriteObj(btnAchievements, 1.0f, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, AstCmn.btn_waku_big);
		sprite.drawSpriteObj(btnAchievements, 0.75f, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, AstCmn.googleMedal_Rg);
		sprite.drawSpriteObj(btnHGs, 1.0f, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, AstCmn.btn_waku_big);
		sprite.drawSpriteObj(btnHGs, 0.75f, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, AstCmn.hizagames_Rg);
		
		// Wide buttons dim to 0.5 while touched, and the icon beside each is drawn at a fixed x of
		// 1.4 whatever the button's x.
		sprite.drawSpriteObj(btnPlay, 1f, !btnPlay.isTouch() ? 1f      : 0.5f, !btnPlay.isTouch() ? 1f      : 0.5f, !btnPlay.isTouch() ? 1f      : 0.5f, AstCmn.mask_Rg);
		sprite.drawSprite(1.4f, btnPlay.position.y, 1.0f, 1.0f, AstCmn.play2_Rg);
		sprite.drawSpriteObj(btnChallenge, 1f, !btnChallenge.isTouch() ? 1f : 0.5f, !btnChallenge.isTouch() ? 1f : 0.5f, !btnChallenge.isTouch() ? 1f : 0.5f, AstCmn.mask_Rg);
		sprite.drawSprite(1.4f, btnChallenge.position.y, 1.0f, 1.0f, AstCmn.play3_Rg);

		// s: 数字の幅, d: 星の大きさ, ht: ボタン中心からの左オフセット
		final float s = 0.176f, d = 0.36f, ht = 0.82f;
		// space is the button x less (4 - 1) steps of s, giving 4.0 - 3*0.176 = 3.472; the star
		// then goes at 4.0 - 0.82 - 0.24 + 3.472 = 6.412 and the number starts at 6.652.
		float space = btnPlay.position.x - (4 - 1) * s;
		sprite.drawSprite(btnPlay.position.x - ht - 0.24f + space,
				btnPlay.position.y - 0.48f + .01f, d, d, 1f, 1f, 1f, 0.85f, AstCmn.star_Rg);
		
		AstCmn.font.drawTextL(sprite, "" + data[0],
				btnPlay.position.x - ht + space,
				btnPlay.position.y - 0.48f, s, 0.28f, 1f, 1f, 1f, 1f);
		// With 3 in place of 4, space is 4.0 - 2*0.176 = 3.648, which puts the star at 6.588 and
		// the number at 6.828, one s further right than on the first button.
		space = btnChallenge.position.x - (3 - 1) * s;
		sprite.drawSprite(btnChallenge.position.x - ht - 0.24f + space,
				btnChallenge.position.y - 0.48f + .01f, d, d, 1f, 1f, 1f, 0.85f, AstCmn.star_Rg);
		AstCmn.font.drawTextL(sprite, "" + data[1],
				btnChallenge.position.x - ht + space,
				btnChallenge.position.y - 0.48f, s, 0.28f, 1f, 1f, 1f, 1f);
		
		sprite.endBatch();
		
		// タイトル
		AstLang.app_name_Ts.drawSprite(sprite, 3.5f, 13.0f,
				4.6f, 0.6f, 1f, 1f, 1f, 1f, Align.Left);
		
		// Header labels pass false and round-button labels pass true as the third argument, and
		// each takes its button's touch tint.
		AstLang.lang_help_Ts.drawSprite(sprite,
				btnHelp, false, !btnHelp.isTouch() ? 1f : 0f, !btnHelp.isTouch() ? 1f : 0f, !btnHelp.isTouch() ? 1f : 0f, 1f, Align.Center);
		AstLang.lang_settings_Ts.drawSprite(sprite,
				btnOptions, false, !btnOptions.isTouch() ? 1f : 0f, !btnOptions.isTouch() ? 1f : 0f, !btnOptions.isTouch() ? 1f : 0f, 1f, Align.Center);
		AstLang.lang_leaderboards_Ts.drawSprite(sprite,
				btnLeader, true, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, !btnLeader.isTouch() ? 1f : 0f, 1f, Align.Center);
		AstLang.lang_achievements_Ts.drawSprite(sprite,
				btnAchievements, true, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, !btnAchievements.isTouch() ? 1f : 0f, 1f, Align.Center);
		AstLang.lang_hiza_games_Ts.drawSprite(sprite,
				btnHGs, true, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, !btnHGs.isTouch() ? 1f : 0f, 1f, Align.Center);
		
		// Wide labels are centred at x 4.55, not at the button centre 4.0, clear of the icon at
		// 1.4, and fade only to 0.7 while touched.
		AstLang.lang_play_Ts.drawSprite(sprite,
				4.55f, btnPlay.position.y, 4.9f, 0.6f, !btnPlay.isTouch() ? 1f : 0.7f, !btnPlay.isTouch() ? 1f : 0.7f, !btnPlay.isTouch() ? 1f : 0.7f, 1f, Align.Center);
		AstLang.lang_challenge_Ts.drawSprite(sprite,
				4.55f, btnChallenge.position.y, 4.9f, 0.6f, !btnChallenge.isTouch() ? 1f : 0.7f, !btnChallenge.isTouch() ? 1f : 0.7f, !btnChallenge.isTouch() ? 1f : 0.7f, 1f, Align.Center);
		
		// The camera is reset before the bottom strip, and the caption shares the strip's centre
		// (4.0, 0.85) and its 2.0 argument, so the two stay aligned.
		titleCam.setViewportAndMatrices();
		sprite.beginBatch(AstCmn.cmn_Tx);
		sprite.drawSpriteR(4.0f, 0.84999996f, 10.0f, 1.3f, 2.0f, AstCmn.bg11_Rg);
		sprite.endBatch();
		AstLang.detail_features_09_Ts.drawSprite(sprite, 4.0f, 0.84999996f, 7.2f, 0.6f, 2.0f, 1f, 1f, 1f, 1f, Align.Center);
	}
}
