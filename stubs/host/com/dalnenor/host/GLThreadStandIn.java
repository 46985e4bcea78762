package com.dalnenor.host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.pj017.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for Android's host under Robolectric: it starts MainActivity and does the part of
 * GLSurfaceView's GL thread, which never runs here. It hands the view's renderer a GL10 that draws
 * nothing and calls onSurfaceCreated, onSurfaceChanged with the view's size, then onDrawFrame frame
 * after frame, idling the main looper between frames (16 ms of clock each) so that posted dialogs
 * and handlers run. Touches and the back key go to the GL view as Android delivers them.
 */
public class GLThreadStandIn {

	/** World size of every screen's camera. */
	public static final float WORLD_WIDTH = 8f, WORLD_HEIGHT = 13.6f;
	static final long FRAME_MS = 16;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final GLSurfaceView.Renderer renderer;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> {
				switch (method.getName()) {
				case "hashCode": return System.identityHashCode(proxy);
				case "equals": return proxy == args[0];
				case "toString": return "GL10 stand-in";
				}
				final Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				return type == float.class ? (Object) 0f : null;
			});

	public GLThreadStandIn() {
		// The media player needs to know its sources' length, as the host's decoder would tell it.
		// An hour: Robolectric's looping playback schedules each loop's end twice, which piles up.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		try {
			final Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
			field.setAccessible(true);
			renderer = (GLSurfaceView.Renderer) field.get(activity.getGLSurfaceView());
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		surfaceCreated();
	}

	/** A new GL surface (at the start, and after the context was lost). */
	public void surfaceCreated() {
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, activity.getGLSurfaceView().getWidth(), activity.getGLSurfaceView().getHeight());
	}

	/** One frame, then 16 ms of the main looper. */
	public void frame() {
		renderer.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	/** Frames for that much game time. */
	public void run(final float seconds) {
		for (long ms = 0; ms < seconds * 1000; ms += FRAME_MS) {
			frame();
		}
	}

	/** Frames until a screen of that class is current and done fading in, at most maxSeconds. */
	public boolean runUntil(final Class<? extends AbstractScreen> screenClass, final float maxSeconds) {
		for (long ms = 0; ms < maxSeconds * 1000; ms += FRAME_MS) {
			frame();
			if (screenClass.isInstance(screen())) {
				run(0.4f);
				return true;
			}
		}
		return false;
	}

	public AbstractScreen screen() {
		return activity.getCurrentScreen();
	}

	/** A touch at a world point (8 x 13.6, y up) as MotionEvent of the given action. */
	public void touch(final int action, final float worldX, final float worldY) {
		final float x = worldX / WORLD_WIDTH * activity.getGLSurfaceView().getWidth();
		final float y = (1 - worldY / WORLD_HEIGHT) * activity.getGLSurfaceView().getHeight();
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.getGLSurfaceView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** Finger down and up at a world point, with a frame after each. */
	public void tap(final float worldX, final float worldY) {
		touch(MotionEvent.ACTION_DOWN, worldX, worldY);
		frame();
		touch(MotionEvent.ACTION_UP, worldX, worldY);
		frame();
	}

	/** The back key pressed and released, then a frame. */
	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** The app goes to the background and comes back; the GL context is lost meanwhile. */
	public void pauseAndResume() {
		controller.pause();
		controller.resume();
		surfaceCreated();
	}
}
