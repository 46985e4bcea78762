/*
 * With Info.isScreenShot set, the menu's level-list button opens ScreenShotScreen instead, and
 * that screen writes a PNG per screen and language to the public Pictures folder. shot waits for
 * each file, then checks its signature and that its size matches the GL surface view. Each file is
 * also inserted into MediaStore. Jumping the screen and language indexes to the end shows the last
 * file and then the return to the menu.
 */
package com.dalnenor.game.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalnenor.fw.Info;
import com.dalnenor.host.GLThreadStandIn;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotScreenTest {

	GLThreadStandIn host;

	@After
	public void tearDown() {
		// The flag is static, so it is cleared after each test; otherwise later tests would open
		// this screen instead of the level list.
		Info.isScreenShot = false;
	}

	private File shot(final String name) throws IOException {
		final File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
		// Waits up to 250 frames; if the file never appears, the FileInputStream below throws and
		// fails the test.
		for (int i = 0; i < 250 && !f.exists(); i++) host.frame();
		final byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(f)) {
			assertEquals(4, in.read(head));
		}
		// The first four bytes of the PNG file signature, read as ISO-8859-1 so each byte maps to
		// one char.
		assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
		final BitmapFactory.Options o = new BitmapFactory.Options();
		// Decodes only the header, giving width and height without loading pixels.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		assertEquals(host.activity.getGLSurfaceView().getWidth(), o.outWidth);
		assertEquals(host.activity.getGLSurfaceView().getHeight(), o.outHeight);
		return f;
	}

	@Test
	public void playCapturesEachShotToPicturesThenReturnsToTheMenu() throws IOException {
		Info.isScreenShot = true;
		host = new GLThreadStandIn();
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
		host.tap(4.0f, 4.3f);
		assertTrue(host.runUntil(ScreenShotScreen.class, 2));
		final ScreenShotScreen s = (ScreenShotScreen) host.screen();

		shot("ss_00_ja_00.png");
		shot("ss_00_ja_01.png");
		assertEquals(0, s.nowLangNo);
		assertTrue(s.nowScreenNo >= 1);
		final ShadowContentResolver cr = shadowOf(host.activity.getContentResolver());
		// Two shots so far, and so two MediaStore inserts, the first named after the first file.
		assertEquals(2, cr.getInsertStatements().size());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cr.getInsertStatements().get(0).getUri());
		assertEquals("ss_00_ja_00.png", cr.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

		// Skips ahead by setting the indexes directly, to screen 2 of the last language in LANG.
		s.nowScreenNo = 2;
		s.nowLangNo = ScreenShotScreen.LANG.length - 1;
		shot("ss_36_zh_03.png");
		assertTrue(host.runUntil(MainMenuScreen.class, 3));
	}
}
