/*
 * Receives SMS billing results: codes 1001 and 1214 report success through Sms.sendDone, and any
 * other code reports failure through Sms.sendFail.
 */
package com.teldafen.paopaonvshen;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class MMSmsListener implements OnSMSPurchaseListener {
	// 计费监听处理
	@SuppressWarnings("rawtypes")
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		if (code == 1001
				 || code == 1214) {
			 Sms.sendDone();
		} else
		{
			 Sms.sendFail();
      }
   }
     @Override
        public void onInitFinish(int arg0) {
     }

}
