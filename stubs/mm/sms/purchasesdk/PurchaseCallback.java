package mm.sms.purchasesdk;

import android.os.Handler;

import java.util.HashMap;

import mm.sms.purchasesdk.common.SdkConfig;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): carries one request's answer to
 * the app's listener on the response thread, then unlocks SdkConfig so the next request may start.
 */
public class PurchaseCallback {

	private OnSMSPurchaseListener listener;
	private Handler responseHandler;

	public PurchaseCallback(OnSMSPurchaseListener listener, Handler purchaseHandler,
			Handler responseHandler) {
		this.listener = listener;
		this.responseHandler = responseHandler;
	}

	@SuppressWarnings("rawtypes")
	public void onOrderFinish(final int code, final HashMap result) {
		responseHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onBillingFinish(code, result);
				} finally {
					SdkConfig.unlock();
				}
			}
		});
	}

	public void onInitFinish(final int code) {
		responseHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onInitFinish(code);
				} finally {
					SdkConfig.unlock();
				}
			}
		});
	}
}
