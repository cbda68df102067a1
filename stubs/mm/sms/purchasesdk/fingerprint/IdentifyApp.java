package mm.sms.purchasesdk.fingerprint;

import mm.sms.purchasesdk.common.SdkConfig;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): joins the base-36 parts that
 * SdkConfig.buildTransactionId gives into one transaction ID, ending in a check value keyed with
 * the app key.
 */
public class IdentifyApp {

	public static String generateTransactionID(String timeStamp, String orderId, String merchantId,
			String payCode, String imei, String imsi, String appKey) {
		String id = timeStamp + orderId + merchantId + payCode + imei + imsi;
		return id + SdkConfig.toBase36((id + appKey).hashCode() & 0x7fffffffL);
	}
}
