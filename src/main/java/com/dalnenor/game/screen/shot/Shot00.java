/*
 * Renders one fixed, staged frame of the puzzle screen from hard-coded data: a 5×5 grid with four
 * cells preset to color 2 and Ok, a level line reading "3 < 9" with three stars, a row of five
 * sample panels, and a tilted caption band at the bottom. present builds its own camera, batcher
 * and block grid on each call, so nothing carries over between calls. Drawing runs in a fixed
 * order on one batcher: backgrounds, grid, header text and stars, sample row, level label, then
 * the band and its caption. Whenever a sprite needs the panel texture, the open batch is ended and
 * restarted on panel_Tx, then switched back to cmn_Tx.
 */
package com.dalnenor.game.screen.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.ButtonList;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.assets.AstPanel;
import com.dalnenor.game.item.block.Block;
import com.dalnenor.game.main.Settings;

import javax.microedition.khronos.opengles.GL10;

public class Shot00
{
	public void present(Camera2D cam, SpriteBatcher batcher)
	{
		final int batcherSize = 1000;

		ButtonList buList = new ButtonList();

		// colorMax gives how many sample panels each of the four colors adds to the row, and
		// colorNumVal how many of those count as matched; here color index 1 gets five panels,
		// four of them matched.
		final int[] colorMax = new int[] { 0, 5, 0, 0 };
		final int[] colorNumVal = new int[] { 0, 4, 0, 0 };

		// Evaluates to 0.05, the gap between cells and at each edge of the grid.
		final float margin = 0.06f - 1 * 0.01f;

		//
		// brock
		//
		Camera2D brockCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		SpriteBatcher brockBatcher = new SpriteBatcher(Info.glGraphics, batcherSize);
		
		// Five cells and six gaps fill the 8-unit width: (8 − 6 × 0.05) / 5 = 1.54.
		final float brockSize = (8.0f - 6 * margin) / 5;

		Block[][] brock = new Block[5][5];

		buList.init();

		for (int py = 0; py < 5; py++)
		{
			for (int px = 0; px < 5; px++)
			{
				// Each center is its gaps plus half a cell, so px = 0 sits at 0.05 + 0.77 = 0.82
				// and px = 4 at 0.25 + 6.93 = 7.18, whose right edge plus one gap reaches 8.0;
				// rows are lifted 1.7 above the bottom band.
				brock[py][px] = new Block(buList, margin * (px + 1) + brockSize * (px + 0.5f),
						margin * (py + 1) + brockSize * (py + 0.5f) + 1.7f, brockSize,
						brockSize);
				brock[py][px].init(0);
			}
		}

		// These four are the only preset cells; every other block keeps whatever init(0) set.
		brock[3][0].color = 2;
		brock[3][0].state = Block.State.Ok;

		brock[4][3].color = 2;
		brock[4][3].state = Block.State.Ok;

		brock[2][4].color = 2;
		brock[2][4].state = Block.State.Ok;

		brock[1][3].color = 2;
		brock[1][3].state = Block.State.Ok;

		//
		// draw refresh
		//
		GL10 gl = Info.glGraphics.getGL();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		brockCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, so sprite colors are
		// expected to be premultiplied.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// common 基本
		brockBatcher.beginBatch(AstCmn.cmn_Tx);
		// common 上
		brockBatcher.drawSprite(4.0f, 13.0f,
				8.0f, 1.20f,
				AstCmn.bg04_Rg);

		// common 中
		brockBatcher.drawSprite(4.0f, 11.25f,
				8.0f, 2.3f,
				AstCmn.bg02_Rg);

		// common 中下
		brockBatcher.drawSprite(4.0f, 5.7f,
				8.0f, 8.8f,
				AstCmn.bg03_Rg);

		// common 下 1.3f
		brockBatcher.drawSprite(4.0f,
				0.65f,
				8.0f, 1.3f, AstCmn.bg04_Rg);


		for (int py = 0; py < 5; py++)
		{
			for (int px = 0; px < 5; px++)
			{
				// blank
				switch (brock[py][px].state)
				{
				case Off:
					brock[py][px].outZoom = 1.0f;
					// An untouched empty cell draws opaque, a touched one at 0.75 alpha.
					brock[py][px].a = (brock[py][px].isTouch() == false ? 1.0f : 0.75f);

					brockBatcher.drawSpriteObj(brock[py][px], 1.0f, AstCmn.blank_panel_Rg);
					break;

				case Flash:
				case Ok:
				case Miss:
					brock[py][px].outZoom = 1.0f;
					brock[py][px].a = 1.0f;
					brockBatcher.drawSpriteObj(brock[py][px], 1.0f, AstCmn.blank_panel_Rg);

					// Color 5 draws a star chosen by state, and the break leaves the switch, so no
					// incorrect mark is drawn on it.
					if (brock[py][px].color == 5)
					{
						if (brock[py][px].state == Block.State.Ok)
						{
							brockBatcher.drawSpriteObj(brock[py][px], 0.75f,
									1.0f, 1.0f, 1.0f,
									AstCmn.star_plus_Rg);

						}
						else if (brock[py][px].state == Block.State.Miss)
						{
							brockBatcher.drawSpriteObj(brock[py][px], 0.75f,
									1.0f, 1.0f, 1.0f,
									AstCmn.star_blank_Rg);

						}
						else
						{
							brockBatcher.drawSpriteObj(brock[py][px], 0.75f,
									1.0f, 1.0f, 1.0f,
									AstCmn.star_Rg);
						}
						break;
					}
					else if (brock[py][px].color > 0)
					{
						// 上書きする
						brock[py][px].outZoom = AstCmn.panel_odds[12];

						// The panel image is on another texture, so the batch is flushed and
						// reopened on panel_Tx, then reopened on cmn_Tx for the sprites that
						// follow.
						brockBatcher.endBatch();
						brockBatcher.beginBatch(AstPanel.panel_Tx);

						// panel_Rg is indexed by color − 1, so colors 1 to 4 map to entries 0 to
						// 3.
						brockBatcher.drawSpriteObj(brock[py][px],
								1.0f,
								AstPanel.panel_Rg[brock[py][px].color - 1]);

						brockBatcher.endBatch();
						brockBatcher.beginBatch(AstCmn.cmn_Tx);
					}

					// Miss cells get the incorrect mark at 0.8 zoom over the panel already drawn.
					if (brock[py][px].state == Block.State.Miss)
					{
						brock[py][px].outZoom = 0.8f;
						brockBatcher.drawSpriteObj(brock[py][px],
								1.0f,
								AstCmn.incorrect_Rg);
					}
					
					break;
				}
			}
		}
		
		// The level text starts 0.4 units right of AstLang.width_level.
		AstCmn.font.drawTextL(brockBatcher,
				Integer.toString(3) + " < " + Integer.toString(9),
                AstLang.width_level + 0.25f + 0.15f, 13.0f, 0.256f, 0.3f * 4 / 3,
				1.0f, 1.0f, 1.0f, 1.0f);

		// --- スター描画 ---
		for (int i = 0; i < 3; i++)
		{
			// i < 3 holds for i = 0, 1 and 2, so all three stars use star_Rg, at x = 5.35, 6.35
			// and 7.35.
			brockBatcher.drawSprite(i + 5.35f, 13.0f, 0.9f, 0.9f,
					(i < 3 ? AstCmn.star_Rg : AstCmn.star_blank_Rg));
		}

		// --- 擬似ドット絵 ---
		final float dotX = 0.96f;

		// Centers the five samples on x = 4: 4 − 0.48 × 4 = 2.08, giving 2.08, 3.04, 4.0, 4.96 and
		// 5.92 for v = 0 to 4.
		final float startX = 8.0f / 2.0f - (dotX / 2.0f * 4);
		final float startY = 11.25f;
		// v counts samples across all colors, so the row would continue without gaps if several
		// colors had entries.
		int v = 0;
		for (int i = 0; i < colorMax.length; i++)
		{
			for (int j = 0; j < colorMax[i]; j++)
			{

				// Only j = 4 passes here: it is drawn raised at 11.675 in full alpha with a finger
				// sprite tilted −48° below it, while j = 0 to 3 draw at 0.3 alpha under a correct
				// mark.
				if ((j + 1) > colorNumVal[i])
				{
					brockBatcher.endBatch();
					brockBatcher.beginBatch(AstPanel.panel_Tx);

					brockBatcher.drawSprite(startX + (dotX * v),
							11.675f,
							0.875f, 0.875f,
							1.0f, 1.0f, 1.0f, 1.0f,
							AstPanel.panel_Rg[i]);

					brockBatcher.endBatch();
					brockBatcher.beginBatch(AstCmn.cmn_Tx);

					brockBatcher.drawSpriteR(
							startX + dotX * v - 0.035f,
							10.725f,
							0.75f, 0.75f,
							-48.0f,
							1.0f, 1.0f, 1.0f, 1.0f, AstCmn.yubi_Rg);
				}
				else
				{

					brockBatcher.endBatch();
					brockBatcher.beginBatch(AstPanel.panel_Tx);

					brockBatcher.drawSprite(startX + (dotX * v),
							startY, 0.875f, 0.875f,
							1.0f, 1.0f, 1.0f, 0.3f, AstPanel.panel_Rg[i]);

					brockBatcher.endBatch();
					brockBatcher.beginBatch(AstCmn.cmn_Tx);

					brockBatcher.drawSprite(
							startX + (dotX * v),
							startY, 0.9f, 0.9f,
							1.0f, 1.0f, 1.0f, 1.0f,
							AstCmn.correct_Rg);
				}

				v++;
			}
		}

		// The batch is closed before the level label draws through the same batcher.
		brockBatcher.endBatch();
		
		AstLang.lang_level_Ts
				.drawSprite(brockBatcher, 1.75f, 13.0f, 3.0f,
						0.6f, 1.0f, 1.0f, 1.0f, 1.0f, TextureString.Align.Left);

		//
		// ショット
		//
		brockCam.setViewportAndMatrices();
		brockBatcher.beginBatch(AstCmn.cmn_Tx);
		// The band is 10 units wide against the 8-unit layout and turned 2°, so its ends run past
		// both sides; the caption below uses the same center and angle to sit on it.
		brockBatcher.drawSpriteR(
				4.0f,
				0.84999996f,
				10.0f, 1.3f,
				2.0f,
				AstCmn.bg11_Rg);

		brockBatcher.endBatch();

		AstLang.detail_features_10_Ts
				.drawSprite(brockBatcher, 4.0f, 0.84999996f, 7.2f, 0.6f, 2.0f,
						1.00f, 1.00f, 1.00f, 1.0f, TextureString.Align.Center);
	}

}
