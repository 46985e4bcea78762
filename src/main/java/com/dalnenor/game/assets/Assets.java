/*
 * Drives the asset holders' lifecycle. load calls each holder's loader in order, and reload
 * re-uploads the shared textures and language assets. dispose releases the textures and nulls each
 * field, so a repeated call skips them.
 */
package com.dalnenor.game.assets;

/**
 * ＜説明＞<br>
 * 素材<br>
 * ＜履歴＞<br>
 */
public class Assets {

	/**
	 * ロード処理
	 */
	public static void load() {
		// Background
		AstBg.load();

		// Common
		AstCmn.load();

		// Language
		AstLang.load();

		// Audio
		AstAudio.load();

		// Panel
		AstPanel.load();
	}
	
	/**
	 * リロード処理
	 */
	public static void reload() {
		AstBg.bg_Tx.reload();
		AstCmn.cmn_Tx.reload();
		AstLang.reload();
		AstPanel.panel_Tx.reload();
	}
	
	/**
	 * アンロード処理
	 */
	public static void dispose() {
		// Background
		if (AstBg.bg_Tx != null) {
			AstBg.bg_Tx.dispose();
			AstBg.bg_Tx = null;
		}
		
		// Common
		if (AstCmn.cmn_Tx != null) {
			AstCmn.cmn_Tx.dispose();
			AstCmn.cmn_Tx = null;
		}
		
		// Language
		AstLang.dispose();

		// Panel
		if (AstPanel.panel_Tx != null) {
			AstPanel.panel_Tx.dispose();
			AstPanel.panel_Tx = null;
		}
	}
}
