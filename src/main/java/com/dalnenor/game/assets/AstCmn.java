/*
 * Loads the shared sprite sheet cmn.png into one texture and cuts it into public static regions
 * and a bitmap font that other code reads directly. Every field stays null until load runs. load
 * creates the texture first because the font and every region are built on cmn_Tx. Most regions
 * sit on an 82-pixel grid, an 80 by 80 cell plus a 2-pixel gap, so column c, row r starts at
 * (c*82, r*82). Larger parts span several cells, such as 162 = 2*82-2 or 244 = 3*82-2.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.Font;
import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;

/**
 * アセット：共通
 *
 */
public class AstCmn {
    // 共通
    public static final String FILE_NAME_CMN = "cmn.png";

    // cmn
    public static Texture cmn_Tx; // テキスチャ
    /**
     * Built in load on the same texture as the regions, with one glyph substitution and
     * per-character widths set there.
     */
    public static Font font;
    
    public static TextureRegion btn_waku_sml; // ボタン枠(小)
    public static TextureRegion btn_waku_sml2; // ボタン枠(小)
    public static TextureRegion btn_waku_big; // ボタン枠(大)
    public static TextureRegion btn_level_Rg; // レベルボタン
    public static TextureRegion btn_level2_Rg;
    
    public static TextureRegion backB_Rg; // Back-縦画面用
    public static TextureRegion backC_Rg; // Backボタン
    public static TextureRegion btn_menu; // Menuボタン
    
    public static TextureRegion btn_miss_Rg; // Missボタン
    
    // パネルアイコン
    public static TextureRegion blank_panel_Rg; // 白パネル
    public static TextureRegion[] panel_icon_Rg; // アイコン画像
    /**
     * One value per panel_icon_Rg index: load fills exactly 16, matching that array's length, so a
     * single index addresses both.
     */
    public static float[] panel_odds;
    
    public static TextureRegion hizagames_Rg; // Hiza gamesボタン
    
    public static TextureRegion help_Rg; // Helpボタン
    public static TextureRegion options_Rg; // Optionsボタン
    public static TextureRegion share_Rg; // Shareボタン

    public static TextureRegion googleMedal_Rg; // Google Medalボタン
    public static TextureRegion googleRanking_Rg; // Google Rankingボタン
    
    public static TextureRegion bgm_Rg; // BGMボタン
    public static TextureRegion se_Rg; // SEボタン
    
    public static TextureRegion play2_Rg; // スタート ボタン
    public static TextureRegion play3_Rg; // スタート ボタン
    public static TextureRegion reset_Rg; // Resetボタン
    public static TextureRegion replay_Rg; // Replayボタン
    
    public static TextureRegion review_Rg; // レビューボタン

    public static TextureRegion exit_Rg; // Exitボタン
    public static TextureRegion close_Rg; // Closeボタン
    public static TextureRegion next_Rg; // Nextボタン
    
    public static TextureRegion info_Rg; // Infoボタン
    
    public static TextureRegion off_Rg; // OFF
    public static TextureRegion correct_Rg; // 正解
    public static TextureRegion incorrect_Rg; // 不正解
    public static TextureRegion light_Rg; // 決定ボタンの▶
    public static TextureRegion yubi_Rg; // 人差し指
    public static TextureRegion lock_Rg; // ロック
    public static TextureRegion eye_Rg; // 目
    
    public static TextureRegion star_Rg; // 星
    public static TextureRegion star_blank_Rg; // 星(Blank)
    public static TextureRegion star_waku_Rg; // 星の立体版
    public static TextureRegion star_plus_Rg; // 星の+
    public static TextureRegion[] star_fragment_Rg; // 星の破片
    
    public static TextureRegion bg01_Rg; // 縦画面用背景
    public static TextureRegion bg02_Rg; // 縦画面用背景
    public static TextureRegion bg03_Rg; // 縦画面用背景
    public static TextureRegion bg04_Rg; // 縦画面用背景
    public static TextureRegion bg05_Rg; // 縦画面用背景
    public static TextureRegion bg06_Rg; // 縦画面用背景
    public static TextureRegion bg07_Rg; // 縦画面用背景
    public static TextureRegion bg08_Rg; // 縦画面用背景
    public static TextureRegion bg09_Rg; // 縦画面用背景
    public static TextureRegion bg10_Rg; // 縦画面用背景
    public static TextureRegion bg11_Rg; // 縦画面用背景
    public static TextureRegion bg12_Rg; // Play画面用背景(横画面版)
    public static TextureRegion bg13_Rg; // Play画面用背景(横画面版)
    public static TextureRegion bg14_Rg; // Play画面用背景(横画面版)
    public static TextureRegion bg15_Rg; // Play画面用背景(横画面版)
    
    public static TextureRegion crown_Rg; // 王冠

    public static TextureRegion mask_Rg; /* マスク */
    
    // カウントダウン(1、2、3)
    public static TextureRegion count_down_1_Rg;
    public static TextureRegion count_down_2_Rg;
    public static TextureRegion count_down_3_Rg;
    
    public static TextureRegion icon_Rg; // アプリのアイコン
    
    /**
     * Builds the texture from Info.activity and FILE_NAME_CMN, then the font and every region on
     * it, so it must be called before any field here is read.
     */
    public static void load() {
        // cmn
        cmn_Tx = new Texture(Info.activity, FILE_NAME_CMN);
        // An anonymous Font subclass overrides two hooks: which glyph draws a given character, and
        // how wide each character counts.
        font = new Font(cmn_Tx, 0, 860, 16, 2, 62, 80, ' ', 2) {
            @Override
            protected int replaceGlyph(int c) {
                switch (c) {
                case 'v': // vは"の位置のグリフで代用
                    return '"';
                default:
                    return c;
                }
            }

            // The switch has no default, so every unlisted character falls through to 1.0.
            // Parentheses get 0.8, the punctuation marks 0.6, and a space 0.4.
            @Override
            protected float getGlyphsW(int c) {
                switch (c) {
                case '(':
                case ')':
                    return 0.8f;
                case '.':
                case ',':
                case '/':
                case '-':
                case ':':
                    return 0.6f;
                case ' ':
                    return 0.4f;
                }
                return 1.0f;
            }
        };

        // Button frames: the small one is two cells wide (162 by 80), the second is a wider 226 by
        // 80 variant, and the big one is two cells each way (162 by 162).
        btn_waku_sml = new TextureRegion(cmn_Tx, 0f, 246f, 162f, 80f);
        btn_waku_sml2 = new TextureRegion(cmn_Tx, 328f, 246f, 226f, 80f);
        btn_waku_big = new TextureRegion(cmn_Tx, 164f, 246f, 162f, 162f);

        // backB_Rg is a two-cell column, 80 wide and 162 tall, while backC_Rg is the same shape
        // laid as a row, 162 by 80.
        backB_Rg = new TextureRegion(cmn_Tx, 902f, 82f, 80f, 162f);
        backC_Rg = new TextureRegion(cmn_Tx, 0f, 328f, 162f, 80f);
        
        btn_menu = new TextureRegion(cmn_Tx, 328f, 328f, 244f, 80f);
        
        btn_level_Rg = new TextureRegion(cmn_Tx, 574f, 246f, 130f, 162f);
        btn_level2_Rg = new TextureRegion(cmn_Tx, 738f, 246f, 130f, 162f);
        
        btn_miss_Rg = new TextureRegion(cmn_Tx, 328f, 164f, 80f, 80f);
        
        // Icon buttons along the top row, y=0, one 80 by 80 cell every 82 pixels. The gap at x=246
        // in this row is taken by lock_Rg further down.
        help_Rg = new TextureRegion(cmn_Tx, 0f, 0f, 80f, 80f);
        options_Rg = new TextureRegion(cmn_Tx, 82f, 0f, 80f, 80f);
        share_Rg = new TextureRegion(cmn_Tx, 164f, 0f, 80f, 80f);
        googleRanking_Rg = new TextureRegion(cmn_Tx, 328f, 0f, 80f, 80f);
        googleMedal_Rg = new TextureRegion(cmn_Tx, 410f, 0f, 80f, 80f);
        bgm_Rg = new TextureRegion(cmn_Tx, 492f, 0f, 80f, 80f);
        se_Rg = new TextureRegion(cmn_Tx, 574f, 0f, 80f, 80f);
        reset_Rg = new TextureRegion(cmn_Tx, 656f, 0f, 80f, 80f);
        replay_Rg = new TextureRegion(cmn_Tx, 738f, 0f, 80f, 80f);
        close_Rg = new TextureRegion(cmn_Tx, 820f, 0f, 80f, 80f);
        off_Rg = new TextureRegion(cmn_Tx, 902f, 0f, 80f, 80f);
        // The regions from here on are scattered over rows y=82 and y=164. Their order doesn't
        // matter, since each one only reads cmn_Tx.
        play2_Rg = new TextureRegion(cmn_Tx, 410f, 164f, 80f, 80f);
        play3_Rg = new TextureRegion(cmn_Tx, 492f, 164f, 80f, 80f);
        review_Rg = new TextureRegion(cmn_Tx, 82f, 82f, 80f, 80f);
        hizagames_Rg = new TextureRegion(cmn_Tx, 164f, 82f, 80f, 80f);
        exit_Rg = new TextureRegion(cmn_Tx, 246f, 82f, 80f, 80f);

        star_blank_Rg = new TextureRegion(cmn_Tx, 0f, 164f, 80f, 80f);
        star_Rg = new TextureRegion(cmn_Tx, 82f, 164f, 80f, 80f);
        star_waku_Rg = new TextureRegion(cmn_Tx, 410f, 82f, 80f, 80f);
        star_plus_Rg = new TextureRegion(cmn_Tx, 164f, 164f, 80f, 80f);
        
        info_Rg = new TextureRegion(cmn_Tx, 328f, 82f, 80f, 80f);
        lock_Rg = new TextureRegion(cmn_Tx, 246f, 0f, 80f, 80f);
        yubi_Rg = new TextureRegion(cmn_Tx, 738f, 82f, 80f, 80f);
        
        crown_Rg = new TextureRegion(cmn_Tx, 492f, 82f, 80f, 80f);
        correct_Rg = new TextureRegion(cmn_Tx, 574f, 82f, 80f, 80f);
        incorrect_Rg = new TextureRegion(cmn_Tx, 656f, 82f, 80f, 80f);
        
        next_Rg = new TextureRegion(cmn_Tx, 574f, 164f, 80f, 80f);
        light_Rg = new TextureRegion(cmn_Tx, 902f, 246f, 80f, 80f);
        eye_Rg = new TextureRegion(cmn_Tx, 902f, 328f, 80f, 80f);
        
        // パネルアイコン
        blank_panel_Rg = new TextureRegion(cmn_Tx, 246f, 164f, 80f, 80f); // 白パネル
        
        // Lays out 16 icons as two rows of eight, starting at grid row 8. Indices 0 to 7 use
        // columns 0 to 7; indices 8 to 15 subtract 8 for the column and move down one row. For
        // ii=3: x=3*82=246, y=8*82=656. For ii=10: x=(10-8)*82=164, y=9*82=738.
        int max = 16;
        panel_icon_Rg = new TextureRegion[max];
        for(int ii = 0; ii < max; ii++) {
            panel_icon_Rg[ii] = new TextureRegion(cmn_Tx, (ii - (ii > 7 ? 8 : 0)) * 82, (((ii > 7 ? 1 : 0) + 8) * 82), 80f, 80f);
        }
        panel_odds = new float[] {
                1f, 0.9f, 1f, 0.9f,
                1f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f,
                0.9f, 0.9f, 0.9f, 0.9f
        };
        
        // Each countdown digit spans three cells (244 = 3*82-2) along row y=410. They are assigned
        // 3, 2, 1, but digit 1 sits leftmost at x=0.
        count_down_3_Rg = new TextureRegion(cmn_Tx, 492f, 410f, 244f, 244f);
        count_down_2_Rg = new TextureRegion(cmn_Tx, 246f, 410f, 244f, 244f);
        count_down_1_Rg = new TextureRegion(cmn_Tx, 0f, 410f, 244f, 244f);
        
        // mask_Rg and bg01_Rg to bg11_Rg share row y=822. Each is 76 by 34, inset 2 pixels in its
        // 82-pixel cell (x = 2 + c*82), so bg01_Rg at c=1 starts at 84.
        mask_Rg = new TextureRegion(cmn_Tx, 2f, 822f, 76f, 34f);
        
        bg01_Rg = new TextureRegion(cmn_Tx, 84f, 822f, 76f, 34f);
        bg02_Rg = new TextureRegion(cmn_Tx, 166f, 822f, 76f, 34f);
        bg03_Rg = new TextureRegion(cmn_Tx, 248f, 822f, 76f, 34f);
        bg04_Rg = new TextureRegion(cmn_Tx, 330f, 822f, 76f, 34f);
        bg05_Rg = new TextureRegion(cmn_Tx, 412f, 822f, 76f, 34f);
        bg06_Rg = new TextureRegion(cmn_Tx, 494f, 822f, 76f, 34f);
        bg07_Rg = new TextureRegion(cmn_Tx, 576f, 822f, 76f, 34f);
        bg08_Rg = new TextureRegion(cmn_Tx, 658f, 822f, 76f, 34f);
        bg09_Rg = new TextureRegion(cmn_Tx, 740f, 822f, 76f, 34f);
        bg10_Rg = new TextureRegion(cmn_Tx, 822f, 822f, 76f, 34f);
        bg11_Rg = new TextureRegion(cmn_Tx, 904f, 822f, 76f, 34f);
        
        // The same 76 by 34 shape turned on its side, stacked in column x=986. bg12_Rg is at
        // y=740, and each next one is 82 higher on the sheet, ending with bg15_Rg at 494.
        bg12_Rg = new TextureRegion(cmn_Tx, 986f, 740f, 34f, 76f);
        bg13_Rg = new TextureRegion(cmn_Tx, 986f, 658f, 34f, 76f);
        bg14_Rg = new TextureRegion(cmn_Tx, 986f, 576f, 34f, 76f);
        bg15_Rg = new TextureRegion(cmn_Tx, 986f, 494f, 34f, 76f);
        
        // Five 38 by 80 fragments stacked down column x=984 at y = ii*82, which gives 0, 82, 164,
        // 246 and 328. The loop runs to the array length, so the count is set by the 5 alone.
        star_fragment_Rg = new TextureRegion[5];
        for(int ii = 0; ii < star_fragment_Rg.length; ii++) {
            star_fragment_Rg[ii] = new TextureRegion(cmn_Tx, 984f, 0f + (ii * 82), 38f, 80f);
        }
        
        // Sits in row y=82, in the cell between yubi_Rg and backB_Rg.
        icon_Rg = new TextureRegion(cmn_Tx, 820f, 82f, 80f, 80f);
    }
}
