package com.dalnenor.game.screen;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.gl.view.CaptureView;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.assets.AstPanel;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.screen.shot.Shot00;
import com.dalnenor.game.screen.shot.Shot01;
import com.dalnenor.game.screen.shot.Shot02;
import com.dalnenor.game.screen.shot.Shot03;
import com.dalnenor.pj017.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

/**
 * スクリーンショット取得画面
 * LANG の全言語分取る
 */

public class ScreenShotScreen extends AbstractScreen implements CaptureView.OnCaptureListener {

	static final String[] LANG = { "ja", "en", "ar", "it", "id", "uk", "et", "nl",
			"ca", "el", "hr", "sv", "es", "sk", "sl", "sr", "th", "cs",
			"da", "de", "tr", "no", "hu", "fi", "fr", "bg", "vi",
			"iw", "pl", "pt", "ms", "lv", "lt", "ro", "ru", "ko", "zh" };

	/**
	 * An inclusive range of shot numbers, so SCREEN_CNT is 3 - 0 + 1 = 4.
	 */
	static final int		SCREEN_FROM_NO = 0;
	static final int		SCREEN_TO_NO = 3;
	static final int		SCREEN_CNT = (SCREEN_TO_NO - SCREEN_FROM_NO + 1);

	int nowScreenNo;
	int nowLangNo;
	/**
	 * 0 = waiting before capture, 1 = capture requested, 2 = file saved. Only onCapture moves it
	 * from 1 to 2.
	 */
	int shotState;
	float progressTime;
	Vector2 	touchPoint;

	public ScreenShotScreen() {
		guiCam = new Camera2D( Info.glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT );
		nowScreenNo = SCREEN_FROM_NO;
		nowLangNo = 0;
		shotState = 0;
		
		touchPoint = new Vector2();
        batcher = new SpriteBatcher(Info.glGraphics, 1000);
        
        // Sets the first language before the first frame, so shot 0 is already drawn in LANG[0].
        localeReset();	/* リソースの言語をセット */
	}

	/**
	 * updateConfiguration swaps the locale of the shared Resources, so the getString calls below
	 * and AstLang.load read the new language's values. The Settings number, date and time formats
	 * are overwritten with that language's defaults.
	 */
	public void localeReset() {
		
		// 対象設定
		Locale locale = new Locale( LANG[ nowLangNo ] );
		Configuration config = new Configuration();
		config.locale = locale;
		Info.activity.getBaseContext().getResources().updateConfiguration(
				config, null);
		Info.lang = LANG[nowLangNo];
		

		// 言語ファイル設定
		AstLang.dispose();
		AstLang.load();
		
		Settings.shosu = Info.resources.getString(R.string.lang_number);
		Settings.yyyymmdd = Info.resources.getString(R.string.lang_date);
		Settings.hhmm = Info.resources.getString(R.string.lang_time);
	}

	@Override
	public void update(float deltaTime) {
		
		// Keeps the timer below about 60 seconds. For example, 59.5 + 1.0 = 60.5 exceeds 60, so
		// the step adds 1.0 - 60 and leaves 0.5.
		progressTime += (deltaTime - ((progressTime + deltaTime) > 60f ? 60:0));

		// 入力は読み捨てる
		Info.activity.getInput().getTouchEvents();
		Info.activity.getInput().getKeyEvents();

		// 1秒たってたらスクリーンショットを取得
		if (progressTime > 1f && shotState == 0) {
			shotState = 1;
			Info.activity.getGLSurfaceView().setOnCaptureListener(this);
			Info.activity.getGLSurfaceView().requestCapture();
		}

		// One second after saving, move to the next shot. After screen SCREEN_TO_NO, go to the
		// next language. That makes LANG.length * SCREEN_CNT files in all: 37 * 4 = 148.
		if (progressTime >= 1 && shotState == 2) {
			nowScreenNo++;
			if (nowScreenNo > SCREEN_TO_NO) {
				nowScreenNo = SCREEN_FROM_NO;
				nowLangNo++;
				if (nowLangNo > LANG.length-1) {
					// なんも言語が無くなった
					setFadeout(new MainMenuScreen());
					return;
				} else {
					localeReset();
				}
			}
			progressTime = 0;
			shotState = 0;
			// resume loads the background and panel textures the next shot needs.
			resume();
		}
		// If no file has been saved 15 seconds after the request, for example because onCapture
		// hit an exception and left shotState at 1, a toast is shown. The timer restarts, so the
		// toast repeats every 15 seconds; no new capture is requested.
		if (progressTime >= 15 && shotState == 1) {
			Info.showToast("AndroidManifest.xml の WRITE_EXTERNAL_STORAGE を有効にして！", Toast.LENGTH_LONG, Gravity.CENTER);
			progressTime = 0;
		}

	}
	
	@Override
	public void onCapture(Bitmap bitmap) {
		File file;
		File dir;
		String fileName = "";
        try {
        	dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        	// Both numbers are zero-padded to two digits. For example, language 1 ("en") with shot
        	// 2 gives ss_01_en_02.png.
        	fileName = dir.getPath() + File.separator + "ss_"
        			+ String.format("%02d", nowLangNo) + "_" + LANG[nowLangNo]
        			+ "_" + String.format("%02d", nowScreenNo) + ".png";
            file = new File(fileName);
        	FileOutputStream out = new FileOutputStream(file);
        	// PNG is lossless, so the quality value has no effect on the output.
        	bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);	// 100:最高
            out.close();
            bitmap.recycle();

            ContentResolver resolver = Info.activity.getContentResolver();
            ContentValues values = new ContentValues();
            // Registers the written file with the media store so it shows up in galleries.
            // Android 10 and later refuse a path (_data) from the app and place the entry by name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.TITLE,
            		file.getName().substring(0, file.getName().lastIndexOf(".")));
            // Read after the stream is closed, so the size covers the whole written file.
            values.put(MediaStore.Images.Media.SIZE, file.length());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            long time = System.currentTimeMillis();
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Only reached after a successful save and insert; any exception leaves shotState at
            // 1.
            progressTime = 0f;
            shotState = 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}


	@Override
	public void present(float deltaTime) {
		GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// 内容
		switch (nowScreenNo) {
		// A fresh Shot instance is drawn every frame. The default branch covers shot 3, which is
		// SCREEN_TO_NO.
		case 0: // shot:00
			new Shot00().present(guiCam, batcher);
			break;
		case 1: // shot:01
			new Shot01().present(guiCam, batcher);
			break;
		case 2: // shot:02
			new Shot02().present(guiCam, batcher);
			break;
		default: // shot:03
			new Shot03().present(guiCam, batcher);
			break;
		}
		
		
		gl.glDisable(GL10.GL_BLEND);
	}

	
	@Override
	public void resume() {
		switch (nowScreenNo) {
		case 0: // shot:00
			AstBg.setBackgroundTexture("bg_nothing.png");
			// The numbers 12 and 11 are entries of AstPanel.FILE_NAME_PANEL chosen per shot; shots
			// 2 and 3 change only the background.
			AstPanel.setPanelTexture( AstPanel.FILE_NAME_PANEL[ 12 ] );
			break;
		case 1: // shot:01
			AstBg.setBackgroundTexture("bg_nothing.png");
			AstPanel.setPanelTexture( AstPanel.FILE_NAME_PANEL[ 11 ] );
			break;
		case 2: // shot:02
			AstBg.setBackgroundTexture("bg_select2.png");
			break;
		default: // shot:03
			AstBg.setBackgroundTexture("bg_mainmenu.png");
			break;
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void dispose() {

	}

	@Override
	protected boolean isOutBannerAd() {
		return false;
	}

	@Override
	public void updateRewarde(float deltaTime) {
	}

}
