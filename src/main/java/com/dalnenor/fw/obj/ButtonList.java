package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.util.OverlapTester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ＜説明＞<br>
 * ボタンリスト（マルチタッチの押下管理）<br>
 * ＜履歴＞<br>
 */
public class ButtonList {

	/** ボタン */
	private final List<Button> buttons = new ArrayList<Button>();
	/** ポインタIDごとの押下中ボタン */
	private final Map<Integer, Button> pointers = new HashMap<Integer, Button>();

	/**
	 * 初期化（ボタンとポインタを破棄）
	 */
	public void init() {
		buttons.clear();
		pointers.clear();
	}

	/**
	 * ボタン追加
	 * @param button ボタン
	 */
	public void addButton(final Button button) {
		buttons.add(button);
	}

	/**
	 * ポインタ設定（押下・移動）
	 * @param pointer ポインタID
	 * @param worldPoint ワールド座標
	 */
	public void putPointer(final int pointer, final Vector2 worldPoint) {
		// The first button whose bounds hold the point; null when the pointer is over none.
		Button hit = null;
		for (int i = 0; i < buttons.size() && hit == null; i++) {
			if (OverlapTester.pointInRectangle(buttons.get(i).bounds, worldPoint))
				hit = buttons.get(i);
		}
		if (pointers.get(pointer) != hit)
			removePointer(pointer);
		if (hit != null) {
			pointers.put(pointer, hit);
			hit.setDragged(true);
		}
	}

	/**
	 * ポインタ解除（離す）
	 * @param pointer ポインタID
	 */
	public void removePointer(final int pointer) {
		final Button button = pointers.remove(pointer);
		// Another finger may still hold the same button.
		if (button != null && !pointers.containsValue(button))
			button.setDragged(false);
	}

	/**
	 * 全ポインタ解除
	 */
	public void pointerClear() {
		pointers.clear();
		for (int i = 0; i < buttons.size(); i++)
			buttons.get(i).setDragged(false);
	}

	/**
	 * アップデート（離した後の表示と押しっぱなしの繰り返し）
	 * @param deltaTime 待ち時間
	 */
	public void update_After(final float deltaTime) {
		// Indexed loop: a dragging() handler may rebuild screens while this runs.
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).update_After(deltaTime);
			buttons.get(i).update_After2(deltaTime);
		}
	}
}
