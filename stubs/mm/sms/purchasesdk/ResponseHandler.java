package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the handler of SMSPurchase's
 * response thread. PurchaseCallback posts each answer to it.
 */
public class ResponseHandler extends Handler {

	public ResponseHandler(SMSPurchase purchase, Looper looper) {
		super(looper);
	}
}
