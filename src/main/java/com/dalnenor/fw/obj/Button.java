package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Rectangle;

/**
 * ＜説明＞<br>
 * ボタン<br>
 * ＜履歴＞<br>
 */
public class Button extends StaticObject {

	/** ボタンが大きくなっている範囲 */
	static final float BIG_RANGE = 1.05F;
	/** ボタンが小さくなっている範囲 */
	static final float SML_RANGE = 0.95F;

	/** ボタンの大きい範囲(当たり判定なし) */
	public final Rectangle boundsBig;
	/** ボタンの小さいい範囲(当たり判定なし) */
	public final Rectangle boundsSml;
	/** ボタン有効無効 */
	public boolean isEnabled;
	/** ボタン押下中 */
	boolean isDragged;
	/** ボタン離した後 */
	boolean isUp;
	/** ボタン離した後のタイマ */
	float offTime;
	/** 押しっぱなしのタイマ */
	float draggingTime;

	/**
	 * コンストラクタ（リスト代入型）
	 * @param list オブジェリスト
	 * @param x X座標
	 * @param y Y座標
	 * @param width 幅
	 * @param height 高さ
	 */
	public Button(final ButtonList list, float x, float y, final float width, final float height) {
		super(x, y, width, height);
		// The constructor without a list passes null, so such a button is not registered anywhere.
		if (list != null)
			list.addButton(this);
		
		// Centred on (x, y) like the base bounds but 5% larger, e.g. width 100 at x 200 gives left
		// edge 147.5 and width 105.
		boundsBig = new Rectangle(x - width * BIG_RANGE / 2, y - height * BIG_RANGE / 2, width * BIG_RANGE, height * BIG_RANGE);
		// Same centring at 95% size, e.g. width 100 at x 200 gives left edge 152.5 and width 95.
		boundsSml = new Rectangle(x - width * SML_RANGE / 2, y - height * SML_RANGE / 2, width * SML_RANGE, height * SML_RANGE);
		
		// Resets all press state and also re-enables the button.
		initButton();
	}
	
	/**
	 * コンストラクタ（リスト代入無し）
	 * @param x X座標
	 * @param y Y座標
	 * @param width 幅
	 * @param height 高さ
	 */
	public Button(float x, float y, final float width, final float height) {
		this(null, x, y, width, height);
	}
	
	/**
	 * 初期化処理（Update、Drawより先に必ず呼び出すこと）
	 */
	public void initButton() {
		isEnabled = true;
		isDragged = false;
		isUp = false;
		offTime = 0;
		draggingTime = 0;
	}
	
	/**
	 * ボタン有効無効設定
	 * @param isEnabled 有効無効
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	/**
	 * ボタン押下中設定
	 * @param isDragged 押下中
	 */
	public void setDragged(final boolean isDragged) {
		// Ignored while disabled, so a disabled button keeps whatever pressed state it had.
		if (this.isEnabled)
			this.isDragged = isDragged;
	}
	
	/**
	 * ボタン離す
	 */
	public void setUp() {
		if (this.isEnabled) {
			this.isUp = true;
			// Keeps isTouch true for 0.05 seconds after release so the press stays visible
			// briefly.
			this.offTime = 0.05F;
		}
	}
	
	/**
	 * ボタン押している（離したあとの表示含む）
	 * @return isDragged || isUp
	 */
	public boolean isTouch() {
		return this.isDragged || this.isUp;
	}
	
	/**
	 * アップデート（引数あり第1型）
	 * @param deltaTime 待ち時間
	 */
	public void update_After(float deltaTime) {
		// The countdown runs only while enabled; disabling freezes isUp as it is.
		if (this.isEnabled && this.offTime > 0) {
			// Clamped at zero so the exact equality test below can become true.
			this.offTime = (this.offTime - deltaTime < 0)? 0: this.offTime - deltaTime;
			if (this.offTime == 0)
				this.isUp = false;
		}
	}
	
	/**
	 * アップデート（引数あり第2型）
	 * @param deltaTime 待ち時間
	 */
	public void update_After2(float deltaTime) {
		// Release or disabling resets draggingTime, so the next hold waits the full 0.4 seconds
		// again.
		if (this.isEnabled && this.isDragged) {
			this.draggingTime += deltaTime;
			if (this.draggingTime > 0.4F) {
				dragging();
				// Subtracting instead of resetting repeats dragging about every 0.075 seconds
				// while held, e.g. 0.41 drops to 0.335 and fires again after 0.075 more.
				this.draggingTime -= 0.075F;
			}
		}
		else
			this.draggingTime = 0;
	}
	
	/**
	 * 押しっぱなし動作
	 */
	protected void dragging() {}

}
