package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Vector2;

import java.util.ArrayList;

/**
 * ＜説明＞<br>
 * 動的オブジェクト<br>
 * ＜履歴＞<br>
 */
public class DynamicObject extends StaticObject {

	/** タッチポイントID（なし） */
	public static final int PNT_ID_NONE = -1;

	/** 移動クラス */
	public static class Move {
		/**
		 * One drag step: the offset from the previous touch point and the time it took.
		 */
		public float distX;
		public float distY;
		public float deltaTime;
		public Move(float distX, float distY, float deltaTime) {
			this.distX = distX;
			this.distY = distY;
			this.deltaTime = deltaTime;
		}
	}

	/** 移動 */
	public final Vector2 velocity = new Vector2();
	/** 加速度 */
	public final Vector2 accel = new Vector2();
	/** タッチポイントID */
	public int pntId = PNT_ID_NONE;
	/** 移動パラメータ */
	public ArrayList<Move> moveList = new ArrayList<>();
	/** フリック用ポイントの座標 */
	public Vector2 flkTouchPnt = new Vector2();
	
	/**
	 * コンストラクタ
	 * @param x X座標
	 * @param y Y座標
	 * @param width 幅
	 * @param height 長さ
	 */
	public DynamicObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	/**
	 * フリック用タッチ取得
	 * @param pnt ポイントID
	 * @param touch タッチ座標
	 */
	public void flk_TouchDown(final int pnt, final Vector2 touch) {
		this.pntId = pnt;
		// Clears the previous gesture so its moves do not count toward this flick.
		this.moveList.clear();
		this.flkTouchPnt.set(touch);
	}
	
	/**
	 * フリックするタッチ取得
	 * @param touch タッチ座標
	 * @param deltaTime 間隔
	 */
	public void flk_TouchDragged(final Vector2 touch, final float deltaTime) {
		moveList.add(new Move(touch.x - flkTouchPnt.x, touch.y - flkTouchPnt.y, deltaTime));
		// Only the last three steps are kept, so the flick speed reflects the most recent motion.
		if (moveList.size() > 3)
			moveList.remove(0);
		flkTouchPnt.set(touch);
	}
	
	/**
	 * フリック用タッチ離す
	 */
	public void flk_TouchUp() {
		pntId = PNT_ID_NONE;
		// The release velocity is the average over those last steps.
		velocity.set(getVelocity());
	}
	
	/**
	 * 直近の移動からフリック速度を求める
	 * @return 速度
	 */
	public Vector2 getVelocity() {
		final int size = moveList.size();
		float x = 0F;
		float y = 0F;
		float deltaTime = 0F;
		for (int i = 0; i < size; i++) {
			final Move move = moveList.get(i);
			x += move.distX;
			y += move.distY;
			deltaTime += move.deltaTime;
		}
		// Total distance over total time, e.g. three steps of 10 units in 0.016 seconds each give
		// 30 / 0.048 = 625 per second; with no steps the result is zero.
		return (deltaTime != 0)? new Vector2(x / deltaTime, y / deltaTime): new Vector2();
	}
}
