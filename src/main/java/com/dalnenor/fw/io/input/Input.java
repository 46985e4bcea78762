/*
 * Collects touch and key events from a view's listeners on the UI thread into two lists. The GL
 * thread drains those lists through getTouchEvents and getKeyEvents. Both sides lock the same
 * Input monitor, so a drain never sees a half-added event, and each buffered event is returned by
 * exactly one call.
 */
package com.dalnenor.fw.io.input;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ＜説明＞<br>
 * タッチ・キー入力。UI スレッドのリスナーが溜め、GL スレッドが画面ごとに取り出す。<br>
 * ＜履歴＞<br>
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {

	/** タッチイベント */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;
		/** 0:ダウン 1:アップ 2:ドラッグ */
		public int type;
		/** ビューのピクセル座標 */
		public int x, y;
		/** マルチタッチのポインタ ID */
		public int pointer;
	}

	/** キーイベント */
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;
		/** 0:ダウン 1:アップ */
		public int type;
		/** キーコード（4:戻る） */
		public int keyCode;
	}

	private final List<TouchEvent> touchBuffer = new ArrayList<TouchEvent>();
	private final List<KeyEvent> keyBuffer = new ArrayList<KeyEvent>();

	public Input(final View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// This is the same monitor as the synchronized getters, so a drain on the GL thread waits
		// until this event has been added.
		synchronized (this) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				addTouch(TouchEvent.TOUCH_DOWN, event, event.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// A cancelled gesture is reported as a release, so pressed buttons are let go.
			case MotionEvent.ACTION_CANCEL:
				addTouch(TouchEvent.TOUCH_UP, event, event.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				// A move event carries every pointer, so two fingers down give two dragged events.
				for (int i = 0; i < event.getPointerCount(); i++) {
					addTouch(TouchEvent.TOUCH_DRAGGED, event, i);
				}
				break;
			}
		}
		// Returning true keeps the view receiving the rest of each gesture.
		return true;
	}

	private void addTouch(final int type, final MotionEvent event, final int index) {
		final TouchEvent touch = new TouchEvent();
		touch.type = type;
		// Coordinates are truncated toward zero, so 12.8 becomes 12.
		touch.x = (int) event.getX(index);
		touch.y = (int) event.getY(index);
		touch.pointer = event.getPointerId(index);
		touchBuffer.add(touch);
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final android.view.KeyEvent event) {
		// Repeated-key batches are passed on without being recorded.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) {
			return false;
		}
		synchronized (this) {
			final KeyEvent key = new KeyEvent();
			// Any action other than down is stored as up.
			key.type = (event.getAction() == android.view.KeyEvent.ACTION_DOWN) ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			key.keyCode = keyCode;
			keyBuffer.add(key);
		}
		// The game handles back itself; other keys (volume) keep their usual meaning.
		return keyCode == android.view.KeyEvent.KEYCODE_BACK;
	}

	/**
	 * @return 前回の呼び出しからのタッチイベント
	 */
	public synchronized List<TouchEvent> getTouchEvents() {
		// The buffer is copied and then cleared under the lock, so the caller owns the returned
		// list and events added later wait for the next call.
		final List<TouchEvent> events = new ArrayList<TouchEvent>(touchBuffer);
		touchBuffer.clear();
		return events;
	}

	/**
	 * @return 前回の呼び出しからのキーイベント
	 */
	public synchronized List<KeyEvent> getKeyEvents() {
		final List<KeyEvent> events = new ArrayList<KeyEvent>(keyBuffer);
		keyBuffer.clear();
		return events;
	}
}
