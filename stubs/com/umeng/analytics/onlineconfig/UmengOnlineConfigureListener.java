package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng analytics service (not served by any registry): told when online
 * parameters arrive. None arrive here.
 */
public interface UmengOnlineConfigureListener {

	void onDataReceived(JSONObject data);
}
