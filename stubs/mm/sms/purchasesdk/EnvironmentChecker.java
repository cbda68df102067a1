package mm.sms.purchasesdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import mm.sms.purchasesdk.common.SdkConfig;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): checks that a request can be
 * sent. 0 means ready; any other value is a PurchaseCode that SMSPurchase hands to the listener.
 */
public class EnvironmentChecker {

	public static int check(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return PurchaseCode.NONE_SIM;
		}
		if (SdkConfig.getAppId().length() == 0 || SdkConfig.getAppKey().length() == 0) {
			return PurchaseCode.APPINFO_ERR;
		}
		// buildTransactionId parses the order id as a number. Nothing here hands out an order id
		// (only SdkConfig's test mode has one), so without it the request cannot be built.
		if (!SdkConfig.stripSymbols(SdkConfig.getOrderId()).matches("[0-9]+")) {
			return PurchaseCode.NOT_INIT;
		}
		return 0;
	}
}
