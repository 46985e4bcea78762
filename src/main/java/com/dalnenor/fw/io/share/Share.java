package com.dalnenor.fw.io.share;

import android.content.Intent;

import com.dalnenor.fw.Info;

/**
 * ＜説明＞<br>
 * 共有（ACTION_SEND のチューザー）<br>
 * ＜履歴＞<br>
 */
public class Share {

	/**
	 * ゲームを共有する
	 * @param title 件名（アプリ名）
	 * @param message 本文
	 * @param hashTag ハッシュタグ
	 * @param via 宛先のアカウント
	 * @param url ストアの URL
	 */
	public void shareGame(final String title, final String message, final String hashTag, final String via, final String url) {
		// Empty parts are left out of the shared text.
		final StringBuilder text = new StringBuilder(title);
		for (final String part : new String[] {message, hashTag, via, url}) {
			if (!part.isEmpty()) {
				text.append(' ').append(part);
			}
		}
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		Info.activity.startActivity(Intent.createChooser(intent, title));
	}
}
