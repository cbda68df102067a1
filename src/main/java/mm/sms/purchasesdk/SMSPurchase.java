/*
 * A singleton front end for SMS billing that validates requests, serialises them through the
 * SdkConfig lock and hands them to a background purchase thread. The constructor starts a purchase
 * worker and a response HandlerThread and links them, so results come back on the response thread.
 * smsInit and the smsOrder overloads check their arguments, take the lock, store the request in
 * SdkConfig and size the UI. They then run EnvironmentChecker and either report its error code
 * through the callback or post the callback to the purchase thread. setAppInfo must have stored
 * credentials before an order, because the transaction id uses the app key.
 */
package mm.sms.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import mm.sms.purchasesdk.common.Logger;
import mm.sms.purchasesdk.common.SdkConfig;
import mm.sms.purchasesdk.sms.SMSReceiver;
import mm.sms.purchasesdk.ui.DialogManager;

public class SMSPurchase {

	private SMSReceiver smsReceiver = null;

	public static final String TAG;
	private static SMSPurchase instance;

	private PurchaseThread purchaseThread;

	private HandlerThread responseThread;

	Handler purchaseHandler;
	Handler responseHandler;

	static {
		TAG = SMSPurchase.class.getSimpleName();
	}

	/**
	 * Each thread is started before its handler or looper is taken, because a HandlerThread has no
	 * looper until it runs. The purchase thread is given responseHandler so that its replies are
	 * handled on the response thread.
	 */
	private SMSPurchase() {
		purchaseThread = new PurchaseThread("purchase-task");
		purchaseThread.start();
		purchaseThread.init();
		responseThread = new HandlerThread("Response-thread");
		responseThread.start();
		smsReceiver = new SMSReceiver();
		responseHandler = new ResponseHandler(this, responseThread.getLooper());
		purchaseThread.setResponseHandler(responseHandler);
		purchaseHandler = purchaseThread.getHandler();
	}

	public static String getDescription(int purchasecode) {
		return PurchaseCode.getDescription(purchasecode);
	}

	/**
	 * Creates the single instance on the first call, which also starts both worker threads.
	 */
	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();

		return instance;
	}

	public static String getReason(int purchasecode) {
		return PurchaseCode.getReason(purchasecode);
	}

	/**
	 * All arguments are checked before the lock is taken, so a call rejected here never holds the
	 * lock. extraFlag is accepted but not read in this method.
	 */
	private void order(Context context, String payCode,
			int orderCount, boolean extraFlag, OnSMSPurchaseListener listener,
			String userData) throws Exception {
		Logger.debug(TAG, "enter order ");

		if (context == null || !(context instanceof Activity)) {
			throw new Exception(
					"Context Object is null or Context Object is not instance of Activity");
		}

		if (listener == null) {
			throw new Exception("OnPurchaseListener Object is null");
		}

		if (payCode == null || payCode.trim().length() == 0) {
			throw new Exception("Paycode is null");
		}

		if (orderCount <= 0) {
			throw new Exception("orderCout must be greater than 0 ");
		}

		if (userData != null && userData.trim().length() > 16) {
			throw new Exception(
					"UserData Error! UserData's length must be greater than 16.You have input "
							+ userData.length() + " bytes");
		}

		boolean bool = false;
		// A null userData is passed on as an empty string, which SdkConfig.setUserData turns into
		// null.
		if (userData == null) {
			SdkConfig.setUserData("");
		} else {
			SdkConfig.setUserData(userData);
		}

		// Request type 2 marks an order. The call fails while an init or another order holds the
		// single lock.
		bool = SdkConfig.tryLock(2);
		if (!bool) {
			throw new Exception("Another request is processing");
		}

		Logger.debug(TAG, "enter order 1");

		// The context must be stored before initScreen and buildTransactionId, which read the
		// display and the phone identifiers through it.
		SdkConfig.setContext(context);

		SdkConfig.setPayCode(payCode);
		SdkConfig.setOrderCount(orderCount);

		DialogManager.getInstance().reset();
		PurchaseCallback callback = new PurchaseCallback(listener, purchaseHandler,
				responseHandler);
		if (smsReceiver == null) {
			smsReceiver = new SMSReceiver();
		}

		SdkConfig.initScreen();

		int errcode = EnvironmentChecker.check(context);
		if (errcode != 0) {
			callback.onOrderFinish(errcode, null);
		} else {
			// Built only on the success path, after the pay code is stored, because the id encodes
			// the pay code along with the IMEI and IMSI.
			SdkConfig.setTransactionId(SdkConfig.buildTransactionId());
			Message message = purchaseHandler.obtainMessage();
			// Same message shape as in smsInit: what 0 with the callback as obj, handled on the
			// purchase thread.
			message.what = 0;
			message.obj = callback;
			message.sendToTarget();
			Logger.debug(TAG, "leave order ");
		}
	}

	/**
	 * Blank or null values throw. Both values are trimmed before they are stored, and the logger
	 * is initialised here, before any request.
	 */
	public void setAppInfo(String appId, String appKey) throws Exception {
		if (appId == null || appKey == null || appId.trim().length() == 0
				|| appKey.trim().length() == 0) {
			throw new Exception("invalid app parameter, pls check it");
		}

		Logger.init();

		SdkConfig.setAppInfo(appId.trim(), appKey.trim());
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener)
			throws Exception  {
		if (context == null || !(context instanceof Activity)) {
			throw new Exception(
					"Context Object is null or Context Object is not instance of Activity");
		}

		if (listener == null) {
			throw new Exception("OnPurchaseListener Object is null");
		}

		// Request type 0 marks initialisation, which shares the one lock with orders.
		boolean bool = SdkConfig.tryLock(0);
		if (!bool) {
			throw new Exception("Another request is processing");
		}

		SdkConfig.setContext(context);

		PurchaseCallback callback = new PurchaseCallback(listener, purchaseHandler,responseHandler);
		
		if (smsReceiver == null) {
			smsReceiver = new SMSReceiver();
		}

		SdkConfig.initScreen();

		int errcode = EnvironmentChecker.check(context);
		if (errcode != 0) {
			callback.onInitFinish(errcode);
		} else {
			Message message = purchaseHandler.obtainMessage();
			message.what = 0;
			message.obj = callback;
			message.sendToTarget();
		}
	}

	/**
	 * Both overloads always order a count of 1 and pass extraFlag as false.
	 */
	public void smsOrder(Context context, String payCode,
			OnSMSPurchaseListener listener) throws Exception {
		order(context, payCode, 1, false, listener, null);
	}


	public void smsOrder(Context context, String payCode,
			OnSMSPurchaseListener listener, String userData)
			throws Exception {
		order(context, payCode, 1, false, listener,
				userData);
	}

}
