package mm.sms.purchasesdk.common;

import android.util.Log;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): its log, written to the Android
 * log once SMSPurchase.setAppInfo has called init.
 */
public class Logger {

	private static boolean enabled = false;

	public static void init() {
		enabled = true;
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public static void log(int level, String tag, String msg) {
		if (enabled) {
			Log.d(tag, level + " " + msg);
		}
	}
}
