/*
 * Represents a grid block as a button that keeps a display state and a color, and judges a tap
 * against the level's per-color targets held in Player. init must run before update or judge,
 * since it sets the color and resets the state to Off; judge raises the player's tally for the
 * block's color only while that tally is below the level's correct count.
 */
package com.dalnenor.game.item.block;

import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.ButtonList;
import com.dalnenor.game.main.Player;

/* 電極ブロック　実体 */
public class Block extends Button{
    public static enum State
    {
        /* 通常 */
        Off,
        /* 点灯 */
        Flash,
        /* 正解表示 */
        Ok,
        /* 不正解表示 */
        Miss
    }
    
    /* 状態 */
    public State state;
    /* 色 */
    public int color;
        
    /*  コンストラクタ */
    public Block(ButtonList Root, float x, float y, float OutWidth, float OutHeight){
        /* スーパークラスのコンストラクタ呼び出し */
        super(Root, x, y, OutWidth, OutHeight);
    }
    
    /*  コンストラクタ */
    private Block(){
        super(0, 0, 1, 1);
    }
    
    /*  初期化 */
    public void init(int Color) {
        super.initButton();
        /*  色 */
        this.color = Color;
        /*  状態 */
        this.state = State.Off;
    }

    /*  更新 */
    public void update(float deltaTime) {
        switch (this.state){
        case Flash:
            {
                this.state = State.Off;
            }
            break;
        }
    }
    
    /*  正誤 */
    public boolean judge() {
        // Color 0 never counts as correct, and color c uses slot c-1; e.g. color 2 with
        // correctCount[1]=3 and userCorrectCount[1]=3 is a Miss.
        if (this.color > 0 && Player.levelObj.correctCount[this.color - 1] > Player.userCorrectCount[this.color - 1]){
            Player.userCorrectCount[this.color - 1]++;
            this.state = State.Ok;
            return true;
        }else{
            this.state = State.Miss;
            return false;
        }
    }
}
