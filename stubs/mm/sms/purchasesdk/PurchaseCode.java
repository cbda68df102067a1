package mm.sms.purchasesdk;

/**
 * Stand-in for the SMS billing SDK (not served by any registry): the answer codes of this
 * stand-in and their texts. Only ORDER_OK and ORDER_OK_BEFORE count as paid (see MMSmsListener).
 */
public class PurchaseCode {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 1001;//订购成功
	public static final int ORDER_OK_BEFORE = 1214;//已订购过
	public static final int ORDER_FAIL = 1101;//计费服务未收费
	public static final int NONE_SIM = 1102;
	public static final int APPINFO_ERR = 1103;
	public static final int NOT_INIT = 1104;

	public static String getDescription(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
		case ORDER_OK_BEFORE:
			return "订购成功";
		default:
			return "订购失败";
		}
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "";
		case ORDER_OK:
			return "已付费";
		case ORDER_OK_BEFORE:
			return "已订购过该商品";
		case ORDER_FAIL:
			return "计费服务没有收到付费";
		case NONE_SIM:
			return "没有可用的SIM卡";
		case APPINFO_ERR:
			return "应用的ID或KEY未设置";
		case NOT_INIT:
			return "没有订单号，计费尚未初始化";
		default:
			return "未知错误:" + code;
		}
	}
}
