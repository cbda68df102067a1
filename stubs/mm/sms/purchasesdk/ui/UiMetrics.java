package mm.sms.purchasesdk.ui;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the sizes of the SDK's dialogs,
 * which SdkConfig.initScreen fills in from the screen.
 */
public class UiMetrics {
	public static int screenWidth;
	public static int paddingLeft = 10;
	public static int paddingRight = 10;
	public static int paddingTop = 10;
	public static int paddingBottom = 20;
	public static float scale = 1.0f;
	public static int scalePercent = 100;
	public static float contentHeightPercent = 1.0f;
	public static int contentHeight;
	public static int listHeightPercent;
	public static int listHeight;
	public static float titleTextSize = 18f;
	public static float smallTextSize = 15f;
	public static float textSize = 16f;
	public static float buttonTextSize = 16f;
	public static boolean landscape = false;

	// 清掉上次按屏幕算出的值；边距和字号由SdkConfig.resetConfig复位
	public static void init() {
		screenWidth = 0;
		scalePercent = 100;
		contentHeight = 0;
		listHeightPercent = 0;
		listHeight = 0;
		landscape = false;
	}
}
