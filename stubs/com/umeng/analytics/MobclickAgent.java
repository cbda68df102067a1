package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

/**
 * Stand-in for the Umeng analytics service (not served by any registry). There is no analytics
 * service here: sessions are not reported and no online parameters are had, so every parameter
 * reads as empty and the listener is never called.
 */
public class MobclickAgent {

	private static UmengOnlineConfigureListener onlineConfigureListener;

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		onlineConfigureListener = listener;
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
