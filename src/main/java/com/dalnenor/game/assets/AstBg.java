/*
 * Holds the current background texture and two regions cut from its top-left corner.
 * setBackgroundTexture must run before load, because load builds both regions from whatever bg_Tx
 * holds at that moment. Assets.reload and Assets.dispose act on bg_Tx directly.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;

/**
 * ＜説明＞<br>
 * 背景素材クラス<br>
 * ＜履歴＞<br>
 */
public class AstBg {
	
	/** ファイル名 背景（メニュー） */
	public static final String FILE_NAME_MAINMENU = "bg_mainmenu.png";
	/** ファイル名 背景（ヘルプ） */
	public static final String FILE_NAME_BG_HELP1 = "bg_help_1.png";
	/** ファイル名 背景（ヘルプ） */
	public static final String FILE_NAME_BG_HELP2 = "bg_help_2.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT1 = "bg_select1.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT2 = "bg_select2.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT3 = "bg_select3.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT4 = "bg_select4.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT5 = "bg_select5.png";
	/** ファイル名 背景 */
	public static final String FILE_NAME_SELECT6 = "bg_select6.png";
	/** ファイル名 背景（何も無し） */
	public static final String FILE_NAME_BG_NOTHING = "bg_nothing.png";
	/** 背景テクスチャ */
	public static Texture bg_Tx;
	/** 背景X2 */
	public static TextureRegion bg_Rg;
	/** 背景X2 */
	public static TextureRegion bg2_Rg;
	
	/**
	 * load
	 */
	public static void load() {
		// 背景
		bg_Rg = new TextureRegion(bg_Tx, 0, 0, 767, 1023);
		// Both regions start at the origin with height 1023. This one is 951 wide instead of 767,
		// so it covers a wider area of the same texture.
		bg2_Rg = new TextureRegion(bg_Tx, 0, 0, 951, 1023);
	}
	
	public static void setBackgroundTexture(String fileName) {
		// The old texture is disposed first so only one background is held; the null check covers
		// the first call.
		if (bg_Tx != null) bg_Tx.dispose();
		bg_Tx = new Texture(Info.activity, fileName);
		// Requests a garbage collection after the swap; the JVM may treat this only as a hint.
		System.gc();
	}

}
