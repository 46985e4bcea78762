/*
 * Renders one fixed, staged frame of the puzzle screen from hard-coded data: a 6×6 grid with four
 * color-3 Ok cells, one color-5 Ok star cell and two Miss cells, a level line reading "5 < 12"
 * with two of three stars filled, six sample panels, and a tilted caption band. present builds its
 * own camera, batcher and block grid on each call. Layers are drawn in a fixed order: backgrounds,
 * grid, header, sample row, level label, then band and caption. Sprites from the panel texture
 * need the batch ended and restarted on panel_Tx, then switched back to cmn_Tx.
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

public class Shot01
{
	public void present(Camera2D cam, SpriteBatcher batcher)
	{
		final int batcherSize = 1000;

		ButtonList buList = new ButtonList();

		// Color index 2 adds six sample panels to the row, four of them counted as matched.
		final int[] colorMax = new int[] { 0, 0, 6, 0 };
		final int[] colorNumVal = new int[] { 0, 0, 4, 0 };

		// Evaluates to 0.04, the gap between cells and at each edge.
		final float margin = 0.06f - 2 * 0.01f;

		//
		// brock
		//
		Camera2D brockCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		SpriteBatcher brockBatcher = new SpriteBatcher(Info.glGraphics, batcherSize);
		
		// Six cells and seven gaps fill 8 units: (8 − 7 × 0.04) / 6 = 7.72 / 6 ≈ 1.287.
		final float brockSize = (8.0f - 7 * margin) / 6;

		Block[][] brock = new Block[6][6];

		buList.init();

		for (int py = 0; py < 6; py++)
		{
			for (int px = 0; px < 6; px++)
			{
				// px = 0 centers at 0.04 + 0.643 ≈ 0.683 and px = 5 at 0.24 + 7.077 ≈ 7.317, whose
				// right edge 7.96 plus one gap reaches 8.0; rows sit 1.7 above the bottom band.
				brock[py][px] = new Block(buList, margin * (px + 1) + brockSize * (px + 0.5f),
						margin * (py + 1) + brockSize * (py + 0.5f) + 1.7f, brockSize,
						brockSize);
				brock[py][px].init(0);
			}
		}

		// Seven preset cells; every other block keeps whatever init(0) set.
		brock[5][1].color = 3;
		brock[5][1].state = Block.State.Ok;

		brock[4][0].color = 3;
		brock[4][0].state = Block.State.Ok;

		brock[0][2].color = 3;
		brock[0][2].state = Block.State.Ok;

		brock[2][5].color = 3;
		brock[2][5].state = Block.State.Ok;

		// Color 5 with Ok takes the star branch below and draws star_plus_Rg.
		brock[4][4].color = 5;
		brock[4][4].state = Block.State.Ok;

		// This Miss cell draws panel_Rg[3] and then the incorrect mark; the color 1 Miss below
		// uses panel_Rg[0].
		brock[3][2].color = 4;
		brock[3][2].state = Block.State.Miss;

		brock[0][1].color = 1;
		brock[0][1].state = Block.State.Miss;

		//
		// draw refresh
		//
		GL10 gl = Info.glGraphics.getGL();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		brockCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		// Premultiplied-alpha blending: source color is added unscaled, destination is scaled by
		// one minus source alpha.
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


		for (int py = 0; py < 6; py++)
		{
			for (int px = 0; px < 6; px++)
			{
				// blank
				switch (brock[py][px].state)
				{
				case Off:
					brock[py][px].outZoom = 1.0f;
					// Untouched empty cells draw opaque, touched ones at 0.75 alpha.
					brock[py][px].a = (brock[py][px].isTouch() == false ? 1.0f : 0.75f);

					brockBatcher.drawSpriteObj(brock[py][px], 1.0f, AstCmn.blank_panel_Rg);
					break;

				case Flash:
				case Ok:
				case Miss:
					brock[py][px].outZoom = 1.0f;
					brock[py][px].a = 1.0f;
					brockBatcher.drawSpriteObj(brock[py][px], 1.0f, AstCmn.blank_panel_Rg);

					// The break inside this branch leaves the switch, so a color 5 cell never gets
					// the incorrect mark.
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
						brock[py][px].outZoom = AstCmn.panel_odds[11];

						// Flushes the cmn_Tx batch to draw panel_Rg[color − 1] from panel_Tx, then
						// reopens cmn_Tx.
						brockBatcher.endBatch();
						brockBatcher.beginBatch(AstPanel.panel_Tx);

						brockBatcher.drawSpriteObj(brock[py][px],
								1.0f,
								AstPanel.panel_Rg[brock[py][px].color - 1]);

						brockBatcher.endBatch();
						brockBatcher.beginBatch(AstCmn.cmn_Tx);
					}

					// Both Miss cells here get the incorrect mark at 0.8 zoom over their colored
					// panel.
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
				Integer.toString(5) + " < " + Integer.toString(12),
				AstLang.width_level + 0.25f + 0.15f, 13.0f, 0.256f, 0.3f * 4 / 3,
				1.0f, 1.0f, 1.0f, 1.0f);

		// --- スター描画 ---
		for (int i = 0; i < 3; i++)
		{
			// i < 2 makes stars 0 and 1 full and the third blank.
			brockBatcher.drawSprite(i + 5.35f, 13.0f, 0.9f, 0.9f,
					(i < 2 ? AstCmn.star_Rg : AstCmn.star_blank_Rg));
		}

		// --- 擬似ドット絵 ---
		final float dotX = 0.96f;

		// Centers six samples on x = 4: 4 − 0.48 × 5 = 1.6, giving x from 1.6 to 6.4 in steps of
		// 0.96.
		final float startX = 8.0f / 2.0f - (dotX / 2.0f * 5);
		final float startY = 11.25f;
		// v keeps counting across colors, so each sample takes the next slot in the row.
		int v = 0;
		for (int i = 0; i < colorMax.length; i++)
		{
			for (int j = 0; j < colorMax[i]; j++)
			{

				// With four matched, j = 4 and j = 5 are drawn raised at 11.675 with a finger
				// sprite tilted −48°, and j = 0 to 3 draw at 0.3 alpha under a correct mark.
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

					// The finger sits 0.035 left of its panel's center and 0.95 below it.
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
		// The 10-unit band is wider than the 8-unit layout and turned 2°, so it overhangs both
		// sides.
		brockBatcher.drawSpriteR(
				4.0f,
				0.84999996f,
				10.0f, 1.3f,
				2.0f,
				AstCmn.bg11_Rg);

		brockBatcher.endBatch();

		// The caption shares the band's center and 2° angle so it lies along it.
		AstLang.detail_features_06_Ts
				.drawSprite(brockBatcher, 4.0f, 0.84999996f, 7.2f, 0.6f, 2.0f,
						1.00f, 1.00f, 1.00f, 1.0f, TextureString.Align.Center);
	}

}
