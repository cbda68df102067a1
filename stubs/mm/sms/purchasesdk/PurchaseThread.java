package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;

import mm.sms.purchasesdk.common.SdkConfig;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the thread that takes requests
 * (what 0, obj the PurchaseCallback) and asks the billing service. There is no billing service
 * here: an order is answered unpaid (ORDER_FAIL) unless a test itself sets answerPaid.
 */
public class PurchaseThread extends HandlerThread {

	/** Only tests set this; nothing in the game or the SDK does. */
	public static boolean answerPaid = false;

	private Handler handler;
	private Handler responseHandler;

	public PurchaseThread(String name) {
		super(name);
	}

	// 线程启动后调用，在它的Looper上建请求的Handler
	public void init() {
		handler = new Handler(getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					request((PurchaseCallback) msg.obj);
				}
			}
		};
	}

	public void setResponseHandler(Handler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public Handler getHandler() {
		return handler;
	}

	// SdkConfig.lockedRequestType says what the request is: 0 init, 2 order
	private void request(PurchaseCallback callback) {
		if (SdkConfig.lockedRequestType == 0) {
			callback.onInitFinish(PurchaseCode.INIT_OK);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", SdkConfig.getPayCode());
		result.put("TradeID", SdkConfig.getTransactionId());
		callback.onOrderFinish(answerPaid ? PurchaseCode.ORDER_OK : PurchaseCode.ORDER_FAIL, result);
	}
}
