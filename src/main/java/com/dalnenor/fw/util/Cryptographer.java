package com.dalnenor.fw.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ＜説明＞<br>
 * 暗号化（セーブファイル用）<br>
 * AES-GCM, key = SHA-256 of the key string, line = Base64(IV + ciphertext)<br>
 * ＜履歴＞<br>
 */
public class Cryptographer {

	/** 暗号方式 */
	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	/** IV長（バイト） */
	private static final int IV_LENGTH = 12;
	/** 認証タグ長（ビット） */
	private static final int TAG_BITS = 128;
	/** 乱数 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/** チェックサム（呼び出し側で0に戻す） */
	public static int checkSum;

	/**
	 * 暗号化
	 * @param key 鍵文字列
	 * @param text 平文
	 * @return 改行を含まない1行の暗号文
	 * @throws Exception 暗号化失敗
	 */
	public static String encrypt(final String key, final String text) throws Exception {
		final byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		final byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
		final byte[] out = new byte[IV_LENGTH + body.length];
		System.arraycopy(iv, 0, out, 0, IV_LENGTH);
		System.arraycopy(body, 0, out, IV_LENGTH, body.length);
		return Base64.getEncoder().encodeToString(out);
	}

	/**
	 * 復号
	 * @param key 鍵文字列
	 * @param text 暗号文
	 * @return 平文
	 * @throws Exception 壊れた暗号文・違う鍵・null
	 */
	public static String decrypt(final String key, final String text) throws Exception {
		final byte[] in = Base64.getDecoder().decode(text);
		// The GCM tag makes any change to the line fail here instead of yielding garbage.
		final byte[] body = cipher(Cipher.DECRYPT_MODE, key, in).doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
		return new String(body, StandardCharsets.UTF_8);
	}

	/**
	 * 新しい鍵文字列を取得
	 * @return 16バイト乱数のBase64
	 */
	public static String getNewKey() {
		final byte[] key = new byte[16];
		RANDOM.nextBytes(key);
		return Base64.getEncoder().encodeToString(key);
	}

	/**
	 * チェックサム加算
	 * @param text 文字列（nullは0として加算）
	 * @return text そのまま
	 */
	public static String checkSumAdd(final String text) {
		// Order-sensitive like String.hashCode, so swapped or edited lines change the sum.
		checkSum = checkSum * 31 + Objects.hashCode(text);
		return text;
	}

	/**
	 * 暗号器生成
	 * @param mode 暗号化 or 復号
	 * @param key 鍵文字列
	 * @param iv 先頭 IV_LENGTH バイトがIV
	 * @return 初期化済みの暗号器
	 */
	private static Cipher cipher(final int mode, final String key, final byte[] iv) throws Exception {
		final byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(hash, "AES"), new GCMParameterSpec(TAG_BITS, iv, 0, IV_LENGTH));
		return cipher;
	}
}
