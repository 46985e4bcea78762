/*
 * Holds one panel texture, swapped by file name, and cuts it into four 126 by 126 regions in a 2x2
 * grid. setPanelTexture must come before load, because load reads panel_Tx.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;

/**
 * アセット：パネル
 *
 */
public class AstPanel {
    // パネル
    public static Texture panel_Tx; // テキスチャ
    public static TextureRegion[] panel_Rg;
    public final static String[] FILE_NAME_PANEL = {
        "panel_lv01.png", "panel_lv02.png", "panel_lv03.png", "panel_lv04.png",
        "panel_lv05.png", "panel_lv06.png", "panel_lv07.png", "panel_lv08.png",
        "panel_lv09.png", "panel_lv10.png", "panel_lv11.png", "panel_lv12.png",
        "panel_lv13.png", "panel_lv14.png", "panel_lv15.png", "panel_lv16.png"
    };
    
    public static void load() {
        float x = 0f;
        float y = 0f;
        float width = 0f;
        float height = 0f;

        // パネル
        panel_Rg = new TextureRegion[4];  // パネルデザイン元画像
        width = 126f;
        height = 126f;
        y = 0f;
        x = 0f;
        // Each step adds the width or height plus a 2-pixel gap, giving (0,0), (128,0), (0,128)
        // and (128,128).
        panel_Rg[0] = new TextureRegion(panel_Tx, x, y, width, height);
        x += width + 2f;
        panel_Rg[1] = new TextureRegion(panel_Tx, x, y, width, height);
        x = 0f;
        y += height + 2f;
        panel_Rg[2] = new TextureRegion(panel_Tx, x, y, width, height);
        x += width + 2f;
        panel_Rg[3] = new TextureRegion(panel_Tx, x, y, width, height);
    }
    
    /**
     * Disposes any earlier texture before loading the named file, so load should run again
     * afterwards to build panel_Rg on the new texture.
     */
    public static void setPanelTexture(String strFileName) {
        if(panel_Tx != null)
            panel_Tx.dispose();
        panel_Tx = new Texture(Info.activity, strFileName);
        
        // 即時にGCを呼ぶ
        System.gc();
    }
}
