package mm.sms.purchasesdk.ui;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the SDK's own dialogs. This
 * stand-in shows none, so reset has nothing to close.
 */
public class DialogManager {

	private static DialogManager instance;

	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	public void reset() {
	}
}
