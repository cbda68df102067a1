package com.teldafen.paopaonvshen;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a run, for the tests and the start (Play): starts MainActivity as the
 * launcher does on a 480x800 screen (ShadowScreen), lets the game's own thread run, and gives it
 * a finger, keys, dialogs and time. Tests using it run with
 * {@code @Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)}.
 */
public class Phone {
	public static ActivityController<MainActivity> controller;
	public static View view;

	/** Starts the game; a non-null imsi is the SIM's subscriber id. */
	public static MainActivity start(String imsi) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000000000, 0));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		ShadowScreen.screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		return controller.get();
	}

	/** Ends the game's thread, as leaving the game does (once it draws no more frames). */
	public static void stop() {
		GameSurfaceView.isgame = false;
		int seen;
		do {
			seen = ShadowScreen.frames;
			sleep(1100);
		} while (ShadowScreen.frames != seen);
	}

	/**
	 * Waits real time. Robolectric's SystemClock.sleep only moves its own clock, which turns
	 * every held finger into a long press.
	 */
	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets the game run n frames, and the main thread handle what the game posts. */
	public static void frames(int n) {
		int end = ShadowScreen.frames + n;
		long deadline = System.currentTimeMillis() + n * 200L + 1000;
		do {
			sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (ShadowScreen.frames < end && System.currentTimeMillis() < deadline);
	}

	/** Waits until the game reaches a state, at most n frames. */
	public static void until(int gamestate, int n) {
		for (int i = 0; i < n && GameSurfaceView.gamestate != gamestate; i++) {
			frames(1);
		}
	}

	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * Draw.scaleX, y * Draw.scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger on x,y of the 480x800 screen: press, then release. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/** A finger drawn from one point to another. */
	public static void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(3);
	}

	public static void key(int keyCode) {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(2);
	}

	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses a button of the shown dialog: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	public static void press(int which) {
		((AlertDialog) dialog()).getButton(which).performClick();
		frames(2);
	}

	/** Types text into the shown dialog's field and presses its button. */
	public static void type(String text) {
		AlertDialog dialog = (AlertDialog) dialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
		int which = dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE
				? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE;
		press(which);
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The app to the background and back. */
	public static void background() {
		controller.pause().stop();
		frames(2);
	}

	public static void foreground() {
		controller.restart().resume();
		frames(2);
	}

	/** What the game is doing and what the phone shows beside it. */
	public static String state() {
		StringBuilder s = new StringBuilder("gamestate=" + GameSurfaceView.gamestate + " menuState="
				+ Menu.menuState + " gamesencestate=" + GameSenceView.gamesencestate + " toast="
				+ ShadowToast.getTextOfLatestToast());
		Dialog dialog = dialog();
		if (dialog instanceof AlertDialog) {
			ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
			s.append(" dialog=").append(shown.getTitle()).append(": ").append(shown.getMessage());
		}
		return s.toString();
	}

	/** Writes what the screen shows to a PNG file. */
	public static void screenshot(String path) throws Exception {
		Bitmap copy;
		synchronized (ShadowScreen.holder) {
			copy = ShadowScreen.screen.copy(Bitmap.Config.ARGB_8888, false);
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The colour the screen shows at x,y. */
	public static int pixel(int x, int y) {
		synchronized (ShadowScreen.holder) {
			return ShadowScreen.screen.getPixel(x, y);
		}
	}
}
