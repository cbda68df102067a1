/*
 * Process-wide static state for one billing request at a time, together with helpers that use it.
 * It holds the app credentials, the context, the pay code and count, the transaction id and a
 * lock. tryLock admits one request, and unlock frees it and calls clear, which resets the
 * per-request fields and the UI sizes. initScreen reads the display through the stored context and
 * writes scaled sizes into UiMetrics. buildTransactionId strips each identifier to digits, encodes
 * it in base 36 with toBase36 and combines the results with a base-36 timestamp and the app key
 * through IdentifyApp. Most methods read mContext, so setContext must come first.
 */
package mm.sms.purchasesdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mm.sms.purchasesdk.fingerprint.IdentifyApp;
import mm.sms.purchasesdk.ui.UiMetrics;

public class SdkConfig {
	/**
	 * Changed only inside the synchronized tryLock and unlock. lockedRequestType is -1 whenever
	 * the lock is free.
	 */
	private static  boolean locked;
	public static int lockedRequestType;
 	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	private static Context mContext ;
	private static String appId;
	private static String appKey;
	private static int orderCount;
	public static Boolean statusFlag;
	private static Boolean ready;
	private static Boolean enabled;
	private static String transactionId;
	private static String sdkVersion = "1.2.0";
	private static String channelCode = "15985";
	private static Boolean testMode;
	private static int timeout;
	private static String userData = null;
	private static String payCode;
	private static String timeStamp;
	private static boolean reservedFlag;
	private static String merchantId = "3005421073";
	private static boolean smsEnabled = true;
	private static String imsi = "";
	private static String imei = "";
	private static String orderId = "";
	private static String otherData="";
	public static boolean isAltChannel = false;
	private static Boolean orderFlag;
	public static String sdkLevel;
	public static String deviceModel;
	private static int lastResult = -1;

	static {
		locked  = false;
		lockedRequestType = -1;
 
		statusFlag = false;
		enabled = Boolean.valueOf(true);
		appId = "";
		appKey = "";
		orderCount = 1;
		transactionId = "";
		ready = false;
		timeout = 60;
		testMode = false;
		timeStamp = "";
		payCode = "";
		orderFlag=false;

		// Build.VERSION.SDK is the API level as a string.
		sdkLevel = Build.VERSION.SDK;
		deviceModel = Build.MODEL;
	}

	public SdkConfig() {
	}

	public static String getSdkVersion() {
		return sdkVersion;
	}

	/**
	 * The pattern yields 14 digits in local time, with no separators.
	 */
	public static String currentTimeString() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		String str = format
				.format(new Date(System.currentTimeMillis()));
		Logger.debug("MMBillingSDk", "str time =  " + str);
		return str;
	}

	public static String getTimeStamp() {
		return timeStamp;
	}

	public static int getOrderCount() {
		return orderCount;
	}

	public static DisplayMetrics getDisplayMetrics() {
		new DisplayMetrics();
		return SdkConfig.getContext().getResources()
				.getDisplayMetrics();
	}

	public static Boolean isTestMode() {
		return testMode;
	}
	public static String getNotice(){
		return "尊敬的用户，欢迎使用中国移动手机话费支付，您的支付请求将通过短信加密方式发送给中国移动支付系统。支付成功后，您可登陆mm.10086.cn或拨打10086查询购买记录。 ";
	}
	/**
	 * Collects digits least significant first, then reverses them. For example, 100 gives 100 % 36
	 * = 28, which is 'S', then 100 / 36 = 2, which is '2'. That builds "S2", reversed to "2S", and
	 * 2*36 + 28 = 100. A value of 0 yields "0", because the first digit is taken before the loop.
	 */
	public static String toBase36(long value) {
		Logger.debug("MMBillingSDk", "t10=  " + value);
		String tt = ""+value;
		Logger.debug("MMBillingSDk", "tt=  " + tt);
		long l1;
		String result = "";
		long l2 = value;
		result = result + toDigit(l2 % 36L);
		while (true) {
			l1 = l2 / 36L;
			if (l1 <= 0L) {
				break;
			}
			result = result + toDigit(l1 % 36L);
			l2 = l1;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(result);
		sb = sb.reverse();
		String reresult = sb.toString();
		Logger.debug("MMBillingSDk", "result=  " + result);
		Logger.debug("MMBillingSDk", "reresult=  " + reresult);
		Logger.debug("MMBillingSDk", "result.length()=  " + result.length());
		
		return reresult;
	}

	public static void setAppInfo(String appId, String appKey) {
		SdkConfig.appId = appId;
		SdkConfig.appKey = appKey;
	}

	/**
	 * Atomic test-and-set: it returns true and records the request type only if no request holds
	 * the lock, and false otherwise without changing anything.
	 */
	public static synchronized boolean tryLock(int requestType) {
		boolean islocked = false;
		if (!locked) {
			locked = true;
			lockedRequestType = requestType;
			islocked = true;
		}
		return islocked;
	}

	public static Boolean isReady() {
		return ready;
	}

	// 0-9 stay digits, 10-35 become 'A'-'Z'
	public static String toDigit(long v) {
		return v < 10 ? v + "" : String.valueOf((char) (55 + v));
	}

	/**
	 * Returns its argument so the call can be used inline.
	 */
	public static String setPayCode(String payCode) {
		SdkConfig.payCode = payCode;
		return payCode;
	}

	public static void setOrderCount(int orderCount) {
		SdkConfig.orderCount = orderCount;
	}

	public static void setTestMode(Boolean testMode) {
		SdkConfig.testMode = testMode;
	}

	public static void setSmsEnabled(boolean smsEnabled) {
		SdkConfig.smsEnabled = smsEnabled;
	}

	public static Boolean isEnabled() {
		return enabled;
	}

	/**
	 * Deletes ASCII letters and the listed ASCII and full-width punctuation. Characters outside
	 * the class, such as spaces, remain, so Long.parseLong in buildTransactionId throws
	 * NumberFormatException unless only decimal digits are left.
	 */
	public static String stripSymbols(String text) {
		text = text.replaceAll(
				"[a-zA-Z`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]", "");
		return text;
	}

	public static void setLastResult(int result) {
		lastResult = result;
	}

	public static void setReady(Boolean ready) {
		SdkConfig.ready = ready;
	}

	public static boolean isSmsEnabled() {
		return smsEnabled;
	}

	public static void setEnabled(Boolean enabled) {
		SdkConfig.enabled = enabled;
	}

	/**
	 * A blank string is stored as null, so getUserData never returns whitespace alone. A null
	 * argument throws NullPointerException at trim, which is why order maps null to an empty
	 * string first.
	 */
	public static void setUserData(String data) {
		if (data.trim().length() == 0) {
			userData = null;
			return;
		}
		userData = data;
	}

	public static int getTimeout() {
		return timeout;
	}

	public static void setMerchantId(String merchantId) {
		SdkConfig.merchantId = merchantId;
	}

	public static int getLastResult() {
		return lastResult;
	}

	public static void setOrderId(String orderId) {
		SdkConfig.orderId = orderId;
	}

	public static void setOtherData(String otherData) {
		SdkConfig.otherData = otherData;
	}

	public static Context getContext() {
		return mContext;
	}

	public static String getPackageName() {
		PackageInfo packageInfo = null;
		try {
			PackageManager packageManager = SdkConfig.getContext()
					.getPackageManager();
			String name = SdkConfig.getContext().getPackageName();
			int flags = 0;
			packageInfo = packageManager.getPackageInfo(name, flags);
			String packageName = packageInfo.packageName;
			return packageName;

		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.packageName;
	}

	public static void setTransactionId(String transactionId) {
		SdkConfig.transactionId = transactionId;
	}

	
	public static void setTimeStamp(String timeStamp) {
		SdkConfig.timeStamp = timeStamp;
	}
	
	public static String getUserData() {
		return userData;
	}
	
	public static String getAppId() {
		return appId;
	}

	public static String getAppKey() {
		return appKey;
	}

	/**
	 * Runs when unlock frees the lock. It drops the stored context, resets the request fields,
	 * marks the SDK ready and restores the base UI sizes.
	 */
	public static void clear() {
		mContext = null;
		transactionId = "";
		orderCount = 1;
		payCode = "";
		ready =  true;
		orderFlag = false;
		resetConfig();
	}

	public static String getPayCode() {
		return payCode;
	}

	// scales the UI metrics against an 800px reference size
	public static void initScreen() {
		// Padding and text sizes are scaled in place below, so they are reset to their base values
		// first. Without this, each repeated call would compound the scaling.
		resetConfig();
		UiMetrics.init();
		DisplayMetrics dmMetrics = new DisplayMetrics();
		Display display = ((WindowManager) getContext().getSystemService("window")) 
				.getDefaultDisplay();
		display.getMetrics(dmMetrics);
		density = dmMetrics.density;
		screenHeight = dmMetrics.heightPixels;
		screenWidth = dmMetrics.widthPixels;
		UiMetrics.screenWidth = screenWidth;
		// Low-density screens start from a smaller top padding, which the branches below then
		// scale like the others.
		if (density < 1.0f)
			UiMetrics.paddingTop = 5;
		if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			// Portrait: heights follow screen height against 800. For a 1280 px height, scale is
			// 1.6 and scalePercent is 160, so paddingLeft 10 becomes 16. contentHeight is 42 *
			// 1280 / 100 = 537.6, cut to 537, and listHeight is 35 * 1280 / 100 = 448.
			UiMetrics.scale = screenHeight / 800.0f;
			UiMetrics.contentHeightPercent = 42;
			UiMetrics.contentHeight =  (int) ( (UiMetrics.contentHeightPercent * screenHeight) / 100);
			UiMetrics.listHeightPercent = 35;
			UiMetrics.listHeight = (int)  ((UiMetrics.listHeightPercent * screenHeight) / 100);
			UiMetrics.scalePercent = (screenHeight * 100) / 800;
			UiMetrics.paddingLeft =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingLeft) / 100.0F);
			UiMetrics.paddingRight =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingRight) / 100.0F);
			UiMetrics.paddingTop =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingTop) / 100.0F);
			UiMetrics.paddingBottom =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingBottom) / 100.0F);
			// Text sizes are scaled only at a density of exactly 1; at other densities the base
			// sizes are kept.
			if (density == 1f) {
				UiMetrics.titleTextSize *= UiMetrics.scale;
				UiMetrics.smallTextSize = (UiMetrics.scalePercent * UiMetrics.smallTextSize) / 100.0F;
				UiMetrics.textSize *= UiMetrics.scale;
			}
			UiMetrics.landscape = false;
		} else {
			// Landscape: scale uses height against 480, but padding uses width against 800. For
			// 1280x720, scale is 1.5 and scalePercent is 160. contentHeight is 39 * 720 / 100 =
			// 280.8, cut to 280, and listHeight is 31 * 720 / 100 = 223.2, cut to 223.
			UiMetrics.scale =  screenHeight / 480.0f;
			UiMetrics.contentHeightPercent = 39;
			UiMetrics.contentHeight =  (int)  ((UiMetrics.contentHeightPercent * screenHeight) / 100);
			UiMetrics.listHeightPercent = 31;
			UiMetrics.listHeight =  (int)  ((UiMetrics.listHeightPercent * screenHeight) / 100);
			UiMetrics.scalePercent = (screenWidth * 100) / 800;
			UiMetrics.paddingLeft =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingLeft) / 100.0F);
			UiMetrics.paddingRight =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingRight) / 100.0F);
			UiMetrics.paddingTop =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingTop) / 100.0F);
			UiMetrics.paddingBottom =  (int)  ((UiMetrics.scalePercent * UiMetrics.paddingBottom) / 100.0F);
			UiMetrics.landscape = true;
			if (density == 1f) {
				UiMetrics.titleTextSize *= UiMetrics.scale;
				UiMetrics.smallTextSize = (UiMetrics.scalePercent * UiMetrics.smallTextSize) / 100.0F;
				UiMetrics.textSize *= UiMetrics.scale;
			}
		}
	}

	public static String getMerchantId() {
		return merchantId;
	}

	/**
	 * Queries TelephonyManager on every call, so it needs a stored context, and caches the result
	 * in the static field. A null or empty id is replaced by a fixed numeric fallback.
	 */
	public static String getImsi() {
		imsi = ((TelephonyManager) mContext.getSystemService("phone"))
				.getSubscriberId();
		if ((imsi == null) || (imsi.equals("")))
			imsi = "10086";
		Logger.log(0, "MMBillingSDk", "Imsi-->" + imsi);
		return imsi;
	}

	public static String getImei() {
		imei = ((TelephonyManager) mContext.getSystemService("phone"))
				.getDeviceId();
		Logger.log(0, "MMBillingSDk", "mImei-->" + imei);
		if ((imei == null) || (imei.equals("")))
			imei = "10086";
		return imei;
	}
	
	public static String getOrderId() {
		// Test mode overwrites the stored order id with a fixed numeric one on each call.
		if (isTestMode())
			orderId = "99999999";
		
		return orderId;
	}
	
	public static String getChannelId() {
		if (isAltChannel)
			return "1252013612878427";
		else
			return "1065842410";
	}

	/**
	 * These base values are what initScreen scales from; clear restores them after each request.
	 */
	private static void resetConfig() {
		UiMetrics.paddingLeft = 10;
		UiMetrics.paddingRight = 10;
		UiMetrics.paddingTop = 10;
		UiMetrics.paddingBottom = 20;
		UiMetrics.contentHeightPercent = 1.0f;
		UiMetrics.scale = 1.0f;
		UiMetrics.buttonTextSize = 16.0F;
		UiMetrics.smallTextSize = 15F;
		UiMetrics.textSize = 16F;
		UiMetrics.titleTextSize = 18F;
	}
	
	/**
	 * Reads the order id first, then stores a fresh timestamp and passes that same stored value
	 * on, so getTimeStamp afterwards matches the id. This needs the stored context and pay code,
	 * and each stripped field must parse as a long, or Long.parseLong throws.
	 */
	public static String buildTransactionId() {
		String orderId = getOrderId();
		setTimeStamp(computeTimeStamp());
		String transactionId = IdentifyApp.generateTransactionID(getTimeStamp(), toBase36(Long.parseLong(stripSymbols(orderId))), 
				toBase36(Long.parseLong(stripSymbols(getMerchantId()))), 
				toBase36(Long.parseLong(stripSymbols(getPayCode()))),
				toBase36(Long.parseLong(stripSymbols(getImei()))),
				toBase36(Long.parseLong(stripSymbols(getImsi()))),
				getAppKey());
		return transactionId;
	}
	
	public static String getPayType() {
		return "SMS";
	}

	public static String getSuffix() {
		return "";
	}
	
	public static void setContext(Context mContext) {
		SdkConfig.mContext = mContext;
	}

	public static String getTransactionId() {
		return transactionId;
	}

	public static String getChannelCode() {
		return channelCode;
	}

	/**
	 * Frees the lock for the next request and also wipes the per-request state through clear.
	 */
	public static synchronized void unlock() {
		locked = false;		
		lockedRequestType = -1;
		clear();
	}

	/**
	 * Appends "/Files" to the app's data directory and creates that one level if it is missing. It
	 * returns the path of a file inside it without checking that the file exists.
	 */
	public static String getSoPath() {
		String dataDir = null;
		
		PackageManager pm = mContext.getPackageManager();
		try {
			dataDir = pm.getApplicationInfo(mContext.getPackageName(), 0).dataDir;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		dataDir += "/Files";
		File soDir = new File(dataDir);
		if (!soDir.exists())
			soDir.mkdir();
		
		return dataDir+"/mobile.so";
	}

	
	// seconds since 2011-01-01 00:00:00, in base 36
	public static String computeTimeStamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date baseDt = new Date();
		try {
			baseDt = sdf.parse("2011-01-01 0:0:0");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long baseMillis = baseDt.getTime();
		
		// The elapsed milliseconds are divided by 1000 before encoding, so 36 seconds encode as
		// "10". If the base date fails to parse, the base falls back to the current time and the
		// result is near "0".
		return toBase36((new Date().getTime() - baseMillis) / 1000);
	}
	
	/**
	 * Returns the versionName of the host app's own package, looked up through the stored context.
	 */
	public static String getVersionName() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getContext().getPackageManager().getPackageInfo(SdkConfig.getContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return packageInfo.versionName;
	}
}
