package mm.sms.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the listener an app hands to
 * SMSPurchase. onBillingFinish gets the answer to an order, onInitFinish the answer to smsInit.
 */
public interface OnSMSPurchaseListener {

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);
}
