package com.dalnenor.fw.io.file;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ＜説明＞<br>
 * アプリ専用領域のファイル入出力<br>
 * ＜履歴＞<br>
 */
public class FileIO {

	final Context context;

	public FileIO(final Context context) {
		this.context = context;
	}

	/**
	 * 読込（writeFile で書いたファイル）
	 * @param path 保存フォルダ名（アプリ専用領域ではファイル名だけで決まるため使わない）
	 * @param file ファイル名
	 * @return 入力ストリーム
	 * @throws IOException ファイルが無い時など
	 */
	public InputStream readFile(final String path, final String file) throws IOException {
		return context.openFileInput(file);
	}

	/**
	 * 書込（上書き）
	 * @param file ファイル名
	 * @return 出力ストリーム
	 * @throws IOException 書けない時
	 */
	public OutputStream writeFile(final String file) throws IOException {
		return context.openFileOutput(file, Context.MODE_PRIVATE);
	}
}
