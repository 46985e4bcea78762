/*
 * Animates one fragment that flies outward from a point while spinning and fading, as part of a
 * pooled star effect. init resets the display fields and marks it Displaying, init2 then places it
 * and aims it by CharNo, and update moves and rotates it each frame, setting Nothing once its
 * timer runs out, which StarPool uses to return it to the pool.
 */
package com.dalnenor.game.item.msg;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.obj.DynamicObject;

public class StarFragment extends DynamicObject{
    
    /* 状態　プロパティ宣言 */
    public enum State
    {
        /* 表示中  */
        Displaying,
        /* 未設定  */
        Nothing
    }

    /* 状態 */
    public State state = State.Nothing;

    /* コンストラクタ */
    public StarFragment(){
        super(0, 0, 0, 0);
        this.velocity.set(0, 0);
    }

    /* 初期化 */
    public void init(){
        this.state = State.Displaying;
        this.outHeight = 0.3f;
        this.outWidth = 0;
        this.stateTime = 0.8f;
        this.outZoom = 1f;
        this.a = 1f;
    }

    /* 初期化2 */
    public void init2(int CharNo, float x, float y, float width, float height){
        this.position.set(x , y);
        this.charNo = CharNo;
        // CharNo turns the direction in 72-degree steps from 54, e.g. CharNo 1 gives -18, and the
        // vector from Math2.getCircleVector is scaled by 0.7.
        this.velocity.set(Math2.getCircleVector(54 - CharNo * (360 / 5)).mul(0.7f));
        // Starts the fragment offset along its direction by a fraction of height instead of
        // exactly at the given point.
        this.position.add(this.velocity.x * (5f / 14) * height * 0.82f, this.velocity.y * (5f / 14) * height * 0.82f);
        r = (2 - CharNo) * (360 / 5) - 90;
        // Spin rate is 30, 45 or 60 per second, with a random sign.
        this.rAdd = (2 + Info.rand.nextInt(3)) * 15 * (Info.rand.nextInt(2) == 0 ? 1 : -1);
        this.w = width;
        this.h = height;
    }
    
    /* 文字番号 */
    public int charNo;

    /* 幅 */
    public float w;

    /* 高さ */
    public float h;

    /* 回転 */
    public float r;

    /* 回転加速 */
    public float rAdd;
    
    /* ステートタイム */
    public float stateTime;

    /* 更新処理 */
    public void update(float deltaTime) {
        switch (this.state){
        case Displaying:
            this.stateTime -= deltaTime;
            this.position.add(this.velocity.x * deltaTime, this.velocity.y * deltaTime);
            this.r += this.rAdd * deltaTime;
            // Alpha fades linearly over the last 0.4 seconds; e.g. stateTime 0.2 gives a = 0.5.
            if(this.stateTime < 0.4f){
                this.a = this.stateTime * 2.5f;
            }
            if (this.stateTime < 0){
                this.state = State.Nothing;
            }
            break;
        }
    }
}
