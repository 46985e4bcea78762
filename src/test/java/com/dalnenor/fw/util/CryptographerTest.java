/*
 * Encrypting multi-line, non-ASCII text gives a single line that differs on each call with the
 * same key, yet decrypts back to the text. A wrong key, one altered character or a null line makes
 * decrypt throw.
 */
package com.dalnenor.fw.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CryptographerTest {

	@Test
	public void roundTripGivesOneLineAndTheTextBack() throws Exception {
		final String key = Cryptographer.getNewKey();
		final String text = "2016/12/31\nΩ 星";
		final String line = Cryptographer.encrypt(key, text);
		assertFalse(line.contains("\n") || line.contains("\r"));
		assertNotEquals(line, Cryptographer.encrypt(key, text));
		assertEquals(text, Cryptographer.decrypt(key, line));
	}

	@Test
	public void wrongKeyOrDamagedLineThrows() throws Exception {
		final String line = Cryptographer.encrypt("hogehoge", "12345");
		assertThrows(Exception.class, () -> Cryptographer.decrypt("hogehogf", line));
		final char c = line.charAt(20);
		// Swaps the character at index 20 for A, or for B when it already is A, so the line is
		// always changed.
		final String damaged = line.substring(0, 20) + (c == 'A' ? 'B' : 'A') + line.substring(21);
		assertThrows(Exception.class, () -> Cryptographer.decrypt("hogehoge", damaged));
		assertThrows(Exception.class, () -> Cryptographer.decrypt("hogehoge", null));
	}
}
