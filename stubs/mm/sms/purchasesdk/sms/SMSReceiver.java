package mm.sms.purchasesdk.sms;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the receiver of the billing
 * SMS replies. This stand-in sends no SMS, so there is nothing for it to receive.
 */
public class SMSReceiver {

	public SMSReceiver() {
	}
}
