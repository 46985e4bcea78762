/*
 * Shows a scrollable list of every level with its progress, lets the player pick one, and offers
 * close, share and reviewButton buttons in a header strip. The constructor builds the buttons and
 * a LevelSelect list, then init loads one entry per level and scrolls so the saved selection is
 * visible. Each frame, update handles touch and key events and passes touches inside the list to
 * LevelSelectArea for scrolling and selection. On a pick it stores the level in Settings and
 * Player, then fades to LevelSelectScreen. present draws the header with the full camera, then
 * switches to a viewport limited to the list and draws only rows in range, offset by
 * selectArea.areaY.
 */
package com.dalnenor.game.screen;

import android.content.Intent;
import android.net.Uri;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.io.share.Share;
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
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.level.FctLevel;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.obj.select.LevelSelect;
import com.dalnenor.game.obj.select.LevelSelectArea;
import com.dalnenor.pj017.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * ラージタイプのレベルセレクトクリーン。
 */
public class LargeLevelSelectScreen extends AbstractScreen {
	// メンバー変数 --------------------------------------------
	private static final float LV_H = 1.7f;
	/**
	 * Header icon at the top left, drawn with icon_Rg.
	 */
	StaticObject icon;
	Button closeButton;
	Button shareButton;
	Button reviewButton;
	LevelSelectArea selectArea;
	/**
	 * Holds one LevelInfo per level, filled in level index order in init, so levelList.get(i) in
	 * present matches level i.
	 */
	LevelSelect select;
	/**
	 * Index of the highlighted row. It starts from the saved Settings.ySelLevel and is replaced
	 * when a row is tapped.
	 */
	int selLevel;
	/**
	 * Accumulated seconds, kept below 60 by update. For example, at 59.99 with a 0.02 step the sum
	 * 60.01 exceeds 60, so 60 is subtracted and 0.01 remains.
	 */
	float progressTime;
	/**
	 * Palette read by index: 1 colors row text, and 2 and 3 are the idle and pressed tints of the
	 * header buttons and their labels.
	 */
	Color bgc[];
	Vector2 touchPoint;
	FPSCounter fpsCounter;

	// コンストラクタ ------------------------------------------
	/**
	 * コンストラクタ。
	 */
	public LargeLevelSelectScreen() {
		// カメラを作成
		guiCam = new Camera2D(Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
        
		// アイコンを作成
		icon = new StaticObject(0.6f, 13.0f, 0.9f, 0.9f);

		// 閉じるボタンを作成
		closeButton = new Button(btnList, 7.5f, 13.13f, 1.0f, 1.5f);
		// outHeight is set to 1.0 while the bounds are 1.5 high, and the same pair is used for all
		// three header buttons.
		closeButton.outHeight = 1.0f;
		
		// シェアボタンを作成
		shareButton = new Button(btnList, 6.45f, 13.13f, 1.0f, 1.5f);
		shareButton.outHeight = 1.0f;
		
		// レビューボタンを作成
		reviewButton = new Button(btnList, 5.4f, 13.13f, 1.0f, 1.5f);
		reviewButton.outHeight = 1.0f;

		// エリアを作成
		selectArea = new LevelSelectArea(4, 6.85f, 8, 11.1f);

		// レベル選択のインスタンスを作成
		select = new LevelSelect();

		// セーブデータから、選択したレベルを取得
		selLevel = Settings.ySelLevel;

        // 経過時間
        progressTime = 0f;

        // 色を作成
        bgc = new Color[4];
        // Other code reads these colors by position, so their order matters.
        bgc[0] = new Color("9B794C"); // Dark Orange
        bgc[1] = new Color("003646"); // Dark Blue
        bgc[2] = new Color("f7f7f7"); // White
        bgc[3] = new Color("002B38"); // Darker Blue

        // 作業変数を作成
        touchPoint = new Vector2();

		// バッチャーを作成
		batcher = new SpriteBatcher(Info.glGraphics, 1000);

		// 初期化処理
        init();
        
        // FPSカウンターを作成
        fpsCounter = new FPSCounter();
	}
	
	/**
	 * 初期化処理。
	 */
	private void init() {
		// サブレベルをリセット
        Player.sublevel = 0;

		// すべてのレベル情報を登録 (進捗情報を設定)
		for (int i = 0; i < Settings.LEVEL_CNT; ++i) {
			// A level object is built for each index only to read its CharNo for the list entry.
			AbsLevel level = FctLevel.create(i);
			select.addLevelInfo(i, level.CharNo, Settings.getLevelScore(i));
		}

		// エリアを初期化する
		selectArea.init(LV_H * Settings.LEVEL_CNT);

        // 選択中のレベルが見えるようにスクロール位置を設定
        float y = LV_H * (selLevel - 2);
        // The offset LV_H * (selLevel - 2) puts the selected row two rows below the top one. For
        // example, selLevel 5 gives 5.1, so row 5 is drawn at 11.55 + 5.1 - 8.5 = 8.15 while row 3
        // sits at the first position, 11.55.
        selectArea.areaY = y;
        // A zero-time update lets the area take the new areaY before the first frame.
        selectArea.update(0.0f);
	}
	
	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#isOutBannerAd()
	 */
	@Override
	protected boolean isOutBannerAd() {
		return true;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#update(float)
	 */
	@Override
	public void update(float deltaTime) {
		// 経過時間
		progressTime += deltaTime - (progressTime + deltaTime > 60.0f ? 60.0f : 0.0f);

		// ボタンを設定
		reviewButton.setEnabled(Settings.rateMsgEnabled == false);

		// タッチイベントを取得
		List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		// Key events are read now but handled after the touch loop, so a back press in the same
		// frame still counts unless a touch handler returned first.
		List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

		int len = touchEvents.size();
		// Set by either the close button or the back key, and acted on once after both loops.
		boolean isBack = false;
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// タッチダウン
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// フェードイン中なら処理しない
				if (isFadein) {
					// Only touch-downs are ignored during the fade-in; drags and ups are still
					// processed.
					continue;
				}

				// エリア内にタッチしていれば、タッチダウン処理して残りのイベントは処理しない
				if (OverlapTester.pointInRectangle(selectArea.bounds, touchPoint)) {
					selectArea.touchDown(touchPoint, event.pointer);
					// A touch-down inside the list ends the loop, so any later events of this
					// frame are dropped.
					break;
				}

			// タッチドラッグ
			} else if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				// ボタン登録/削除
				btnList.putPointer(event.pointer, touchPoint);

				// タッチドラッグ処理
				selectArea.touchDragged(touchPoint, event.pointer, deltaTime);

			// タッチアップ
			} else if (event.type == Input.TouchEvent.TOUCH_UP) {
				// The pointer is released from btnList whether or not the touch-up lands on a
				// button.
				btnList.removePointer(event.pointer);

				// 閉じるボタン
				if (OverlapTester.pointInRectangle(closeButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					closeButton.setUp();
					isBack = true;
					// Breaking here still lets the key loop run, but isBack is already true.
					break;
				}

				// シェアボタン
				if (OverlapTester.pointInRectangle(shareButton.bounds, touchPoint)) {
					AstAudio.playSound(AstAudio.clickSound);
					shareButton.setUp();

					// 言語によってURLを変える
					Share shareManager = new Share();
					String url = "https://play.google.com/store/apps/details?id=com.dalnenor.pj017&hl=" + Info.lang;
					
					//共有開始
					shareManager.shareGame(Info.resources.getString(R.string.app_name), "", "", "", url);
					
					// Returning skips the back check, btnList.update_After and selectArea.update
					// for this frame.
					return;
				}

				// レビューボタン
				if (reviewButton.isEnabled) {
					// reviewButton is hit-tested only while enabled, which update sets each frame
					// from Settings.rateMsgEnabled being false.
					if (OverlapTester.pointInRectangle(reviewButton.bounds, touchPoint)) {
						AstAudio.playSound(AstAudio.clickSound);
						reviewButton.setUp();
	
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalnenor.pj017"));
						// Opens the store page through the system's ACTION_VIEW handling, then
						// returns like the share case.
						Info.activity.startActivity(intent);
						return;
					}
				}

				// エリア内の処理
				if (selectArea.touchUp(touchPoint, event.pointer)) {
					AstAudio.playSound(AstAudio.clickSound);

					// 選択したレベルを割り出し
					float y = (selectArea.tdBounds.lowerLeft.y + (selectArea.tdBounds.height / 2.0f));
					// The row comes from the centre of tdBounds measured down from the list top at
					// 12.4 (11.1 + 1.3) plus the scroll offset. Row i is drawn at 11.55 + areaY -
					// 1.7i, so its centre gives (0.85 + 1.7i) / 1.7 = i + 0.5, which floors to i.
					selLevel = (int) Math.floor(((selectArea.areaY + (11.1f + 1.3f)) - y) / LV_H);

					// プレイヤーを設定
					Player.setLevel(Settings.ySelLevel = selLevel, 0);

					// フェードアウト開始
					setFadeout(new LevelSelectScreen());
					// Returning skips the back check, so a tap and a back press in one frame
					// cannot both start a fadeout.
					return;
				}
			}
		}

		// バックキー処理 (キーアップ かつ バックキー)
		int len2 = keyEvents.size();
		for (int i = 0; i < len2; i++) {
			Input.KeyEvent keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP) {
				// Acts only on key-up of the back key.
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					AstAudio.playSound(AstAudio.clickSound);
					isBack = true;
					break;
				}
			}
		}

		if (isBack) {
			// Going back never writes Settings.ySelLevel; only a row tap saves the selection.
			setFadeout(new MainMenuScreen());
			return;
		}

		// ボタンを再設定
		btnList.update_After(deltaTime);

		// 各グループの処理
		selectArea.update(deltaTime);
	}
	
	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#updateRewarde(float)
	 */
	@Override
	public void updateRewarde(float deltaTime) {
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#present(float)
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();

		// 描画開始
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// カメラ設定
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA treats source colors as already multiplied by alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		//--------------------------------
		// 背景
		//--------------------------------
		batcher.beginBatch(AstCmn.cmn_Tx);

		// バナーのここらか背景が薄白いテキスチャ
		batcher.drawSprite(4, 13.0f, 8, 1.2f, AstCmn.bg04_Rg);
        
		// 背景が濃いテキスチャ
		batcher.drawSprite(4.0f, 6.85f, 8, 11.1f, 1f, 1f, 1f, 1f, AstCmn.bg02_Rg);
        
		// バナーのところからの薄白く背景テキスチャ
		batcher.drawSprite(4.0f, 0.65f, 8, 1.3f, AstCmn.bg04_Rg);

		// アイコン
		batcher.drawSpriteObj(icon, 1.0f, AstCmn.icon_Rg);

		// 閉じるボタン
		int index = (!closeButton.isTouch() ? 2 : 3);
		// Index 2 is the idle tint and 3 the pressed tint, chosen from isTouch.
		batcher.drawSpriteObj(closeButton, 0.75f, bgc[index].r, bgc[index].g, bgc[index].b, AstCmn.close_Rg);

		// レビューボタン
		if (reviewButton.isEnabled) {
			index = (!reviewButton.isTouch() ? 2 : 3);
			batcher.drawSpriteObj(reviewButton, 0.75f, bgc[index].r, bgc[index].g, bgc[index].b, AstCmn.review_Rg);
		}

		// シェアボタン
		index = (!shareButton.isTouch() ? 2 : 3);
		batcher.drawSpriteObj(shareButton, 0.75f, bgc[index].r, bgc[index].g, bgc[index].b, AstCmn.share_Rg);

		// The header batch is flushed before the viewport changes; otherwise its sprites would be
		// drawn inside the list viewport.
		batcher.endBatch();

		//--------------------------------
		// レベル選択
		//--------------------------------
		guiCam.setViewportAndMatrices(0, 1.3f, 8, 11.1f);
		// Limits drawing to the 8 by 11.1 list region starting 1.3 up, so rows scrolled past its
		// edges are clipped.
		batcher.beginBatch(AstCmn.cmn_Tx);

		// レベル
		float y = 11.55f + selectArea.areaY;
		LevelSelect.LevelInfo info;
		// Rows start at 11.55 plus the scroll offset and step down by LV_H, the same layout the
		// tap math in update relies on.
		for (int i = 0; i < Settings.LEVEL_CNT; i++, y -= LV_H) {
			// 表示範囲外は描画しない
			if (y <= 0.44999993f || y >= 13.25f) {
				// Rows outside the band are skipped before any drawing, so they also skip the
				// per-row end and restart of the batch.
				continue;
			}

			// levelList must hold LEVEL_CNT entries, which init guarantees by adding one per
			// index.
			info = select.levelList.get(i);

			// このアイテムが選択中なら
			batcher.drawSprite(4.0f, y, 8.0f, 1.6f, 1f, 1f, 1f, (i == selLevel ? 0.75f : 0.3f), (i == selLevel ? AstCmn.bg06_Rg : AstCmn.mask_Rg));

			// アイコン
			batcher.drawSprite(0.8f, y, 0.8f, 0.8f, AstCmn.panel_icon_Rg[info.iconNum]);

			// レベル名
			AstCmn.font.drawTextL(batcher, info.levelStr, AstLang.width_level + 1.4000001f + 0.15f, y, 0.256f, 0.4f, bgc[1].r, bgc[1].g, bgc[1].b, 1);

			// 最大値? (全クリアしているならクラウン表示)
			if (info.completeCnt == Settings.SUB_LEVEL_CNT * 3) {
				// クラウン
				batcher.drawSprite(6.5525f, y + 0.23f, 0.9f, 0.9f, 1f, 1f, 1f, 1f, AstCmn.crown_Rg);

				// 全キャラ数
				batcher.drawSprite(6.01175f, (y - 0.35f) + 0.01925f, 0.385f, 0.385f, 1f, 1f, 1f, 1f, AstCmn.star_waku_Rg);

				// 全キャラ数テキスト
				AstCmn.font.drawTextR(batcher, info.completeCntStr, 7.28575f, y - 0.35f, 0.17920001f, 0.28f, bgc[1].r, bgc[1].g, bgc[1].b, 1);
			} else {
				// 全キャラ数
				batcher.drawSprite(5.7799997f, y + 0.0275f, 0.55f, 0.55f, 1f, 1f, 1f, 1f, AstCmn.star_waku_Rg);

				// 全キャラ数テキスト
				AstCmn.font.drawTextR(batcher, info.completeCntStr, 7.60f, y - (info.completeCnt == Settings.SUB_LEVEL_CNT * 3 ? 0.32f : 0), 0.256f, 0.4f, bgc[1].r, bgc[1].g, bgc[1].b, 1);
			}

			// 現在のバッチャーはエリアサイズ設定しているので、一旦終了
			batcher.endBatch();

			// Ltextで描画
			AstLang.lang_level_Ts.drawSprite(batcher, AstLang.width_level / 2.0f + 1.4000001f, y, AstLang.width_level, 0.6f, bgc[1].r, bgc[1].g, bgc[1].b, 1, TextureString.Align.Left);

			// バッチャーを開始
			batcher.beginBatch(AstCmn.cmn_Tx);
		}

		// Closes the batch opened at the end of the last row pass, or the one opened before the
		// loop if no row was drawn.
		batcher.endBatch();

		// カメラ設定に戻す
		guiCam.setViewportAndMatrices();

		//--------------------------------
		// フォント
		//--------------------------------
		AstLang.app_name_Ts.drawSprite(batcher, 2.95f, 13.0f, 3.5f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);

		// Labels reuse their button's idle or pressed tint, so text and icon change together.
		index = (!closeButton.isTouch() ? 2 : 3);
		AstLang.lang_close_Ts.drawSprite(batcher, closeButton, false, bgc[index].r, bgc[index].g, bgc[index].b, 1, TextureString.Align.Center);

		// The label is hidden together with reviewButton whenever that button is disabled.
		if (reviewButton.isEnabled) {
			index = (!reviewButton.isTouch() ? 2 : 3);
			AstLang.lang_review_Ts.drawSprite(batcher, reviewButton, false, bgc[index].r, bgc[index].g, bgc[index].b, 1, TextureString.Align.Center);
		}

		index = (!shareButton.isTouch() ? 2 : 3);
		AstLang.lang_share_Ts.drawSprite(batcher, shareButton, false, bgc[index].r, bgc[index].g, bgc[index].b, 1, TextureString.Align.Center);

		// Blending is switched off at the end of each frame and switched on again at the start of
		// the next present.
		gl.glDisable(GL10.GL_BLEND);

		// FPS log
		if (Info.isDebugMode) {
			// Frame timing is logged only in debug mode.
			fpsCounter.logFrame();
		}
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#pause()
	 */
	@Override
	public void pause() {
		// Delegates to AbstractScreen; this screen keeps no extra state to save.
		super.pause();
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#resume()
	 */
	@Override
	public void resume() {
		// Sets the background texture again each time the screen resumes.
		AstBg.setBackgroundTexture("bg_nothing.png");
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.dalnenor.fw.abs.AbstractScreen#dispose()
	 */
	@Override
	public void dispose() {
	}
}
