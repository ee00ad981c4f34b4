package com.bridanex.findgirlinthecity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Device stand-in (tests and the start only): plays a phone's part for SgameAndroid under
 * Robolectric. It launches the activity, runs the GL thread that a device starts (surface created,
 * surface changed, then a frame about every 16 ms), dispatches touches and keys on the main thread,
 * idles the main looper so that Native's handler messages reach the activity, and pauses and
 * resumes the activity.
 */
public class Phone {

	public static final int WIDTH = 320, HEIGHT = 480;

	private final ActivityController<SgameAndroid> controller;
	public final SgameAndroid activity;
	public final Sgame game;
	private final AndroidGraphics graphics;
	private final Thread glThread;
	private volatile boolean on = true, created;
	private volatile int frames;

	public Phone() {
		controller = Robolectric.buildActivity(SgameAndroid.class).setup();
		activity = controller.get();
		game = (Sgame) activity.getApplicationListener();
		graphics = (AndroidGraphics) activity.getGraphics();
		// GLSurfaceView's own GL thread has no surface here, yet runs queued events, such as the
		// pause frame: it stops, so that the thread below alone calls the game, as on a device.
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(graphics.getView(), "mGLThread"), "requestExitAndWait");
		// The driver's answers to libGDX's setup: OpenGL ES 2.0 and no extensions.
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString")
						? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);
		glThread = new Thread(() -> {
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
			created = true;
			while (on) {
				graphics.onDrawFrame(gl);
				frames++;
				try {
					// Frames are paced by a fixed sleep rather than a display's vsync, so each
					// frame interval is 16 ms plus the time the frame takes to draw.
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "GLThread");
		glThread.start();
		// The game's create() runs in onSurfaceChanged, on the GL thread.
		for (int i = 0; !created && i < 500; i++)
			run(0.01);
	}

	/** The AdMob banner, as the screen shows it. */
	public View banner() {
		return SgameAndroid.adViewAD;
	}

	/** Lets the phone run for the given time, idling the main looper as a device does. */
	public void run(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(10);
		} while (System.nanoTime() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at game coordinates (320x480, y up), then time for the game to see it. */
	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Unlike a device, view pixels and game units are the same here because the surface is
			// 320x480; y is flipped because Android's y points down.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
			graphics.getView().dispatchTouchEvent(event);
			event.recycle();
		}
		run(0.1);
	}

	/** A key pressed through the activity and held for the given time. */
	public void key(int keyCode, double holdSeconds) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		run(holdSeconds);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		run(0.1);
	}

	/** As a device's GLSurfaceView.onPause, waits for the frame that calls the game's pause() to end. */
	public void pause() {
		controller.pause();
		int frame = frames;
		for (int i = 0; frames == frame && i < 500; i++)
			run(0.01);
		run(0.1);
	}

	public void resume() {
		controller.resume();
		run(0.1);
	}

	/** Stops the GL thread, as a device does when the app's process goes. */
	public void off() {
		on = false;
		try {
			glThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
