/*
 * Runs a scripted session taken from system properties: the game is started with the given SIM id,
 * then each step in the semicolon-separated "steps" list is read as a name with an optional
 * colon-separated argument and handed to the matching Phone helper. After the start and after each
 * step, show saves a screenshot and prints the game's state. An unknown step name stops the run,
 * and the game's thread is ended once the list is done.
 */
package com.teldafen.paopaonvshen;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the game on Robolectric's phone. Run as
 * {@code mvn -q test -Dtest=Play -Dsteps="wait:100;tap:240,650;..."} (see README), with
 * {@code -Dimsi=...} for the SIM. After each step it prints the game's state and writes the
 * screen to target/play-NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/**
	 * The Cartoon activity opened by the latest "cartoon" step, or null before any; "back" goes to
	 * it while it is not finishing.
	 */
	static Cartoon cartoon;

	@Test
	public void play() throws Exception {
		Phone.start(System.getProperty("imsi"));
		Phone.frames(2);
		show(0, "start");
		// With no property, the split gives a single empty string, which the loop skips, so only
		// the start screen is shown.
		String[] steps = System.getProperty("steps", "").split(";");
		for (int i = 0; i < steps.length; i++) {
			String step = steps[i].trim();
			if (step.isEmpty()) {
				continue;
			}
			// The limit of 2 keeps any later colons in the argument, so "type:a:b" types "a:b".
			String[] part = step.split(":", 2);
			String arg = part.length > 1 ? part[1] : "";
			// Parsed for every step, "type" included; text parts become 0 rather than throwing.
			float[] n = numbers(arg);
			switch (part[0]) {
			case "tap":
				Phone.tap(n[0], n[1]);
				break;
			case "swipe":
				Phone.swipe(n[0], n[1], n[2], n[3]);
				break;
			case "wait":
				Phone.frames((int) n[0]);
				break;
			case "back":
				// The Cartoon activity gets the back key itself, then the game activity is resumed
				// as the screen beneath it.
				if (cartoon != null && !cartoon.isFinishing()) {
					cartoon.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					Phone.foreground();
				} else {
					Phone.key(KeyEvent.KEYCODE_BACK);
				}
				break;
			case "cartoon":
				// the game's own start of the Cartoon screen; the phone opens what it started and
				// pauses the game under it
				GameSurfaceView.mHandler.sendEmptyMessage(1);
				Phone.frames(1);
				Phone.background();
				// Robolectric only records the Intent the game started, so the activity is built
				// from that recorded Intent.
				cartoon = Robolectric.buildActivity(Cartoon.class,
						shadowOf(Phone.controller.get()).getNextStartedActivity()).setup().get();
				// Prints the page the Cartoon's WebView was given.
				System.out.println(shadowOf((WebView) cartoon.findViewById(R.id.flashwebview))
						.getLastLoadDataWithBaseURL().data);
				break;
			case "volup":
				Phone.key(KeyEvent.KEYCODE_VOLUME_UP);
				break;
			case "voldown":
				Phone.key(KeyEvent.KEYCODE_VOLUME_DOWN);
				break;
			case "type":
				Phone.type(arg);
				break;
			case "yes":
				Phone.press(AlertDialog.BUTTON_POSITIVE);
				break;
			case "no":
				Phone.press(AlertDialog.BUTTON_NEGATIVE);
				break;
			case "home":
				Phone.background();
				break;
			case "return":
				Phone.foreground();
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			// Numbered from 1, so the start screen stays play-00.png.
			show(i + 1, step);
		}
		Phone.stop();
	}

	/**
	 * Each comma part that does not match -?[0-9.]+ becomes 0, so "10,x" gives {10, 0} and ""
	 * gives {0}.
	 */
	static float[] numbers(String arg) {
		String[] parts = arg.split(",");
		float[] n = new float[parts.length];
		for (int i = 0; i < parts.length; i++) {
			n[i] = parts[i].isEmpty() || !parts[i].matches("-?[0-9.]+") ? 0 : Float.parseFloat(parts[i]);
		}
		return n;
	}

	static void show(int i, String step) throws Exception {
		// Step 7 writes target/play-07.png; from 100 on, the number has three digits.
		String file = String.format("target/play-%02d.png", i);
		Phone.screenshot(file);
		System.out.println(String.format("%02d %-16s %s  %s", i, step, Phone.state(), file));
	}
}
