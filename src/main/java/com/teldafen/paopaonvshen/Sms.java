/*
 * Shop screen, level-unlock prompt and handling of purchase results. The shop lists four goods per
 * page from each tab's id range; tapping one opens Menu's buy dialog or equips an upgrade the hero
 * already owns. The unlock prompt sets shopID to 6 and calls payMM, which only posts message 0 to
 * MainActivity.mHandler. The result comes back through sendDone, which grants the goods of the
 * current shopID, saves, and posts message 3, or sendFail, which posts message 4. shopID is shared
 * state and must hold the goods id until that result arrives. initShop/freeShop and
 * initSmsScene/freeSmsScene load and drop bitmaps and toggle the flags that gate the draw and key
 * methods.
 */
package com.teldafen.paopaonvshen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;

//商店、开启全部关卡的短信计费界面和计费结果处理
public class Sms {

	public static int shopID;//当前商品 1~31, 99 关卡内续关
	public static int shopMenuIndex;//商店标签 0杂货 1日常用品 2进阶
	public static int subShopMenuIndex;//标签内的页, 每页4个
	public static boolean isBuyScene;//已开启全部关卡(存档)
	public static boolean firstBuyDiam;//买过钻石(存档)
	public static boolean isLianTong;//联通卡
	public static boolean isDianXin;//电信卡
	public static boolean isDrawSmsScene;
	public static boolean isDrawShop;
	/**
	 * Set by setSmsInfo; drawSmsScene divides by it when a carrier flag is set, so setSmsInfo must
	 * have run first.
	 */
	public static int smsPrice;//联通、电信每条短信的价格(元)

	/**
	 * Price of each id: yuan for the SMS goods 1, 2, 5..13, diamonds for 3, 4, 14..22 and the
	 * in-play extra turn 99, stat points for 23..31. Id 6 is the unlock of every level past the
	 * intro world.
	 */
	public static int[] sendMoney = new int[100];
	/**
	 * What each id adds. Packs 1, 2: [0] to every stat, [1] to every item. Stats 5, 14..16 and
	 * items 7..12, 17..22 and diamonds 13: [0]. Upgrades 23..31 and 99: [0] balls, [1] seconds.
	 */
	public static int[][] sendAddItem = new int[100][2];
	static {
		// Both tables are indexed by goods id; the static block copies them into the 100-slot
		// arrays, leaving ids 32..98 at zero and empty rows as {0, 0}. E.g. id 24 costs 100 and
		// adds {2, 10}; id 99 is filled in separately.
		int[] money = { 0, 10, 10, 200, 200, 4, 6, 2, 2, 2, 2, 2, 2, 2,
				20, 20, 20, 10, 10, 10, 10, 10, 10,
				50, 100, 50, 100, 50, 100, 100, 200, 300 };
		int[][] add = { {}, { 333, 33 }, { 333, 33 }, {}, {}, { 100 }, {},
				{ 5 }, { 5 }, { 5 }, { 5 }, { 5 }, { 5 }, { 100 },
				{ 10 }, { 10 }, { 10 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
				{ 1, 5 }, { 2, 10 }, { 1, 5 }, { 2, 10 }, { 1, 5 }, { 2, 10 }, { 2, 10 }, { 3, 15 }, { 4, 20 } };
		for (int i = 0; i < money.length; i++) {
			sendMoney[i] = money[i];
			for (int k = 0; k < add[i].length; k++) {
				sendAddItem[i][k] = add[i][k];
			}
		}
		sendMoney[99] = 50;
		sendAddItem[99][0] = 10;
		sendAddItem[99][1] = 30;
	}
	// 商品说明: 类别&名称@效果 说明
	public static String[] sendDescribe = { "",
			"礼包&VIP至尊礼包@男主角解锁 角色全属性+333，各项道具+33，并赠送宠物咪咪一只",
			"礼包&VIP至尊礼包@女主角解锁 角色全属性+333，各项道具+33，并赠送宠物小汪一只",
			"角色&男主角@解锁 用钻石解锁男主角",
			"角色&女主角@解锁 用钻石解锁女主角",
			"属性&属性礼包@全属性+100 健康、智慧、财富各加100点",
			"关卡&开启全部关卡@解锁 开启第一章之后的全部关卡和商店",
			"道具&双倍@+5p 一段时间内得分翻倍",
			"道具&风@+5p 吹散泡泡身上的障碍",
			"道具&瞄准线@+5p 显示完整的瞄准线",
			"道具&泡泡球@+5p 一颗威力巨大的泡泡球",
			"道具&叫兽@+5p 它具有强大的破坏力，并极具攻击性",
			"道具&万能球@+5p 能和任何颜色的泡泡相消",
			"钻石&钻石@+100 获得100颗钻石",
			"属性&健康@+10 健康加10点",
			"属性&智慧@+10 智慧加10点",
			"属性&财富@+10 财富加10点",
			"道具&双倍@+1p 一段时间内得分翻倍",
			"道具&风@+1p 吹散泡泡身上的障碍",
			"道具&瞄准线@+1p 显示完整的瞄准线",
			"道具&泡泡球@+1p 一颗威力巨大的泡泡球",
			"道具&叫兽@+1p 它具有强大的破坏力，并极具攻击性",
			"道具&万能球@+1p 能和任何颜色的泡泡相消",
			"进阶&小汽车@代步 每关球数+1，时间+5秒",
			"进阶&跑车@代步 每关球数+2，时间+10秒",
			"进阶&咪咪@宠物 每关球数+1，时间+5秒",
			"进阶&小汪@宠物 每关球数+2，时间+10秒",
			"进阶&学士帽@学识 每关球数+1，时间+5秒",
			"进阶&博士帽@学识 每关球数+2，时间+10秒",
			"进阶&小屋@住房 每关球数+2，时间+10秒",
			"进阶&公寓@住房 每关球数+3，时间+15秒",
			"进阶&别墅@住房 每关球数+4，时间+20秒" };

	// 计费代码前缀, 后接两位商品号
	static final String MM_CODE = "300000000000";

	/* 商店 *********************************/
	static String[] shopMenuName = { "杂货", "日常用品", "进阶" };
	// 每个标签的商品范围, 页的起点同 Menu.keyBuyDialog: 第 (id-shopBase)/4 页
	static int[] shopFirst = { 1, 14, 23 };
	/**
	 * Goods on page p, slot i have id shopBase + p*4 + i, shown only inside shopFirst..shopLast.
	 * E.g. tab 1: base 13 makes slot 0 of page 0 (id 13) empty, and page 2 holds only 21 and 22.
	 */
	static int[] shopLast = { 13, 22, 31 };
	static int[] shopBase = { 1, 13, 21 };
	/**
	 * Indexed by id; null entries have no picture, and items 7..12 are drawn from the item sheet
	 * instead.
	 */
	static String[] goodsImage = { null, "u/sd_23", "u/sd_33", "u/sd_34", "u/sd_35", "u/sd_51", "u/sd_52",
			null, null, null, null, null, null, "u/sd_57",
			"u/sd_53", "u/sd_43", "u/sd_46", "u/sd_45", "u/sd_50", "u/sd_47", "u/sd_49", "u/sd_44", "u/sd_48",
			"u/sd_24", "u/sd_42", "u/sd_27", "u/sd_26", "u/sd_31", "u/sd_32", "u/sd_30", "u/sd_25", "u/sd_29" };
	// 道具 7~12 在 dj_datu 上的格子(列, 行), 同 Menu.drawBuyDialog
	static int[][] itemCell = { { 1, 1 }, { 0, 1 }, { 2, 1 }, { 0, 2 }, { 1, 2 }, { 2, 2 } };
	// 进阶物品 23~31: 装备位置(0帽子 1宠物 2车 3房子, 同 Menu.initChangeEffect)和位置上的编号
	static int[][] highItem = { { 2, 0 }, { 2, 1 }, { 1, 0 }, { 1, 1 }, { 0, 0 }, { 0, 1 }, { 3, 0 }, { 3, 1 }, { 3, 2 } };
	static Bitmap[] bm_goods;
	static Bitmap bm_item;
	static Bitmap bm_upBar;
	static Bitmap bm_arrow;
	static Bitmap bm_back;
	static Bitmap bm_yuan;
	static Bitmap bm_diamond;

	public static void initShop() {
		isDrawShop = true;
		shopMenuIndex = 0;
		subShopMenuIndex = 0;
		bm_goods = new Bitmap[goodsImage.length];
		for (int i = 0; i < goodsImage.length; i++) {
			if (goodsImage[i] != null) {
				bm_goods[i] = Res.getImage(goodsImage[i]);
			}
		}
		bm_item = Res.getImage("u/dj_datu");
		bm_upBar = Res.getImage("u/sd_1");
		bm_arrow = Res.getImage("u/sd_5");
		bm_back = Res.getImage("u/zj_1");
		bm_yuan = Res.getImage("u/sd_13");
		bm_diamond = Res.getImage("u/sd_8");
		if (Menu.dropfen[6] == null) {
			Menu.dropfen[6] = Res.getImage("u/sd_10");
		}
	}

	public static void freeShop() {
		isDrawShop = false;
		bm_goods = null;
		bm_item = null;
		bm_upBar = null;
		bm_arrow = null;
		bm_back = null;
		bm_yuan = null;
		bm_diamond = null;
	}

	// 当前页第 i 格的商品, 没有时 -1; 礼包和角色只列出另一个主角的(同 Menu.initShopGoods)
	static int getShopId(int i) {
		// Slots outside the tab's range return -1, which both drawShop and keyShop skip.
		int id = shopBase[shopMenuIndex] + subShopMenuIndex * 4 + i;
		if (id < shopFirst[shopMenuIndex] || id > shopLast[shopMenuIndex]) {
			return -1;
		}
		// Among ids 1..4, even ids are shown only when hero is 0 and odd ids only otherwise, e.g.
		// hero 0 sees packs 2 and 4.
		if (id <= 4 && (id % 2 == 0) != (Menu.hero == 0)) {
			return -1;
		}
		return id;
	}

	static int getPageNum() {
		// Pages cover base to last in groups of four: tab 0 has (13-1)/4+1 = 4 pages, tabs 1 and 2
		// have 3 each.
		return (shopLast[shopMenuIndex] - shopBase[shopMenuIndex]) / 4 + 1;
	}

	public static void drawShop(Canvas canvas) {
		if (!isDrawShop) {
			return;
		}
		Draw.fillScreen(canvas, 0xf3e3c3);
		Draw.DrawImage(bm_upBar, 0, 0);
		if (Menu.hero >= 0) {
			// Stats are drawn only when a hero is chosen; Menu.hero below 0 means none.
			Draw.DrawScore(Data.health[Menu.hero], 88, 14, 6);
			Draw.DrawScore(Data.wisdom[Menu.hero], DScreen.SCREEN_WIDTH_MID - 43, 14, 6);
			Draw.DrawScore(Data.wealth[Menu.hero], DScreen.SCREEN_WIDTH_MID + 65, 14, 6);
		}
		Draw.DrawScore(Data.diamond, DScreen.SCREEN_WIDTH - 58, 14, 6);
		// 标签
		for (int i = 0; i < 3; i++) {
			// Tabs are 150 wide starting at x = 15; the label is shifted left 13 px per char to
			// sit near the tab centre.
			Draw.fillScreenAp(canvas, i == shopMenuIndex ? 0xe0701c : 0x9c8a6e, 255, 15 + i * 150, 70, 150, 60, 12, 12);
			Draw.drawString(shopMenuName[i], 90 + i * 150 - shopMenuName[i].length() * 13, 110, 26, 0xffffff);
		}
		// 商品
		for (int i = 0; i < 4; i++) {
			int id = getShopId(i);
			if (id == -1) {
				continue;
			}
			int y = 150 + i * 135;
			Draw.fillScreenAp(canvas, 0xfff8ec, 255, 20, y, 440, 125, 15, 15);
			if (id >= 7 && id <= 12) {
				Menu.drawGift(canvas, bm_item, itemCell[id - 7][0], 77, 65, itemCell[id - 7][1], 52, y + 30);
			} else if (bm_goods[id] != null) {
				Bitmap bm = bm_goods[id];
				// 大图缩到 110 宽, 中心在 (90, y+62)
				float scale = bm.getWidth() > 110 ? 110f / bm.getWidth() : 1f;
				Draw.DrawImageScale(canvas, bm, 90 - bm.getWidth() / 2, y + 62 - bm.getHeight() / 2, scale, false);
			}
			// Splitting on '&' and '@' gives category, name, and effect plus description.
			String[] text = sendDescribe[id].split("[&@]");
			Draw.drawString(text[1], 170, y + 38, 24, 0);
			if (shopMenuIndex == 2) {
				Draw.drawString("球数+" + sendAddItem[id][0] + "  时间+" + sendAddItem[id][1], 170, y + 72, 20, 0x6e4a1e);
				// highValue is indexed by id - 23 and is nonzero once the hero owns that upgrade.
				if (Data.highValue[Menu.hero][id - 23] != 0) {
					Draw.drawString(isEquipped(id) ? "已装备" : "已拥有,点击装备", 170, y + 105, 20, 0xd02010);
				}
			} else if (id == 6 && isBuyScene) {
				Draw.drawString("已拥有", 170, y + 95, 22, 0xd02010);
			} else {
				Draw.drawString(text[2], 170, y + 62, 16, 0x6e4a1e, 270);
				// Ids 3, 4 and the whole second tab cost diamonds, the rest money; anchor 20 is
				// TOP|LEFT.
				Draw.drawImage(id == 3 || id == 4 || shopMenuIndex == 1 ? bm_diamond : bm_yuan, 320, y + 92, 20);
				Draw.DrawScore(sendMoney[id], 420, y + 95, 6);
			}
		}
		// 翻页
		if (subShopMenuIndex > 0) {
			Draw.DrawImage(bm_arrow, 130, 700);
		}
		if (subShopMenuIndex < getPageNum() - 1) {
			// The same arrow mirrored serves as the next-page button.
			Draw.DrawImageScale(canvas, bm_arrow, 280, 700, 1f, true);
		}
		Draw.drawString((subShopMenuIndex + 1) + "/" + getPageNum(), 222, 745, 26, 0);
		// 返回
		Draw.DrawImage(bm_back, 0, 655);
	}

	public static void keyShop() {
		if (!isDrawShop) {
			return;
		}
		// 返回到打开商店的地方
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, 655, 100, 90)) {
			Sound.playSoundEffect(7, 1);
			freeShop();
			if (GameSurfaceView.gamestate == 3) {
				Menu.setMenuState(Menu.MAIN);
			} else if (GameSurfaceView.gamestate == 10) {
				GameSenceView.setSenceState(GameSenceView.presencestate);
			}
			GameSurfaceView.releasePoint();
			return;
		}
		// Switching tab always starts at its first page.
		for (int i = 0; i < 3; i++) {
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 15 + i * 150, 70, 150, 60)) {
				Sound.playSoundEffect(7, 1);
				shopMenuIndex = i;
				subShopMenuIndex = 0;
				GameSurfaceView.releasePoint();
			}
		}
		if (subShopMenuIndex > 0 && GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 130, 700, 70, 70)) {
			Sound.playSoundEffect(7, 1);
			subShopMenuIndex--;
			GameSurfaceView.releasePoint();
		}
		if (subShopMenuIndex < getPageNum() - 1 && GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 280, 700, 70, 70)) {
			Sound.playSoundEffect(7, 1);
			subShopMenuIndex++;
			GameSurfaceView.releasePoint();
		}
		for (int i = 0; i < 4; i++) {
			int id = getShopId(i);
			if (id != -1 && GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 20, 150 + i * 135, 440, 125)) {
				Sound.playSoundEffect(7, 1);
				// An owned upgrade is equipped instead of bought; saving right away keeps the
				// change.
				if (shopMenuIndex == 2 && Data.highValue[Menu.hero][id - 23] != 0) {
					// 已买的进阶物品在商店里装备
					if (isEquipped(id)) {
						Draw.initMessage("已装备", 0, 30, 200, 350);
					} else {
						equipHighItem(id);
						Rms.saveRMS(MainActivity.rmsName);
						Draw.initMessage("装备成功", 0, 30, 180, 350);
					}
				} else if (id == 6 && isBuyScene) {
					Draw.initMessage("已拥有", 0, 30, 200, 350);
				} else {
					Menu.initBuyDialog(1, id);
					// 商店里选中的商品总有图片(随机推荐才会去掉)
					Menu.initShopGoods(id);
				}
				GameSurfaceView.releasePoint();
			}
		}
	}

	static boolean isEquipped(int id) {
		// Slot order matches highItem's first column: 0 study, 1 pet, 2 car, 3 home; e.g. id 26
		// maps to {1, 1}, so it is equipped when Data.pet[hero] is 1.
		int[][] slots = { Data.study, Data.pet, Data.car, Data.home };
		return slots[highItem[id - 23][0]][Menu.hero] == highItem[id - 23][1];
	}

	static void equipHighItem(int id) {
		int[][] slots = { Data.study, Data.pet, Data.car, Data.home };
		// slots holds the Data arrays themselves, so this writes straight into Data for the
		// current hero.
		slots[highItem[id - 23][0]][Menu.hero] = highItem[id - 23][1];
		// 城镇里换装的建造动画, 结束后按 Data 重建人物
		if (GameSurfaceView.gamestate == 6) {
			Menu.initChangeEffect(Data.car[Menu.hero], highItem[id - 23][0]);
		}
	}

	// 买到进阶物品: 记为已拥有, 每关的球数和时间加成
	static void buyHighItem(int id) {
		// Only the first purchase adds the ball and time bonus; buying again changes nothing.
		if (Data.highValue[Menu.hero][id - 23] == 0) {
			Data.highValue[Menu.hero][id - 23] = 1;
			Data.heroAddPro[Menu.hero][0] += sendAddItem[id][0];
			Data.heroAddPro[Menu.hero][1] += sendAddItem[id][1];
		}
	}

	// 道具 0双倍 1风 2瞄准线 3泡泡球 4叫兽 5万能球
	static void addItem(int index, int num) {
		// Indexes outside 0..5 add nothing.
		switch (index) {
		case 0:
			Item.item_doublenum += num;
			break;
		case 1:
			Item.item_feng += num;
			break;
		case 2:
			Item.item_miaozhunxian += num;
			break;
		case 3:
			Item.item_pao += num;
			break;
		case 4:
			Item.item_jiaoshou += num;
			break;
		case 5:
			Item.item_wannengqiu += num;
			break;
		}
	}

	/* 开启全部关卡 *********************************/
	static Bitmap bm_smsBg;
	static Bitmap bm_smsCancel;
	static Bitmap bm_smsOk;
	static Bitmap bm_smsBtn;
	static Bitmap bm_smsGoods;
	/**
	 * Set to 1.2 while a button is pressed, and reset to 1 only by initSmsScene.
	 */
	static float scaleSmsOk = 1;
	static float scaleSmsCancel = 1;

	public static void initSmsScene() {
		isDrawSmsScene = true;
		bm_smsBg = Res.getImage("u/jfd_1");
		bm_smsCancel = Res.getImage("u/jfd_2");
		bm_smsOk = Res.getImage("u/jfd_3");
		bm_smsBtn = Res.getImage("u/sd_14");
		bm_smsGoods = Res.getImage("u/sd_52");
		scaleSmsOk = 1;
		scaleSmsCancel = 1;
	}

	public static void freeSmsScene() {
		isDrawSmsScene = false;
		bm_smsBg = null;
		bm_smsCancel = null;
		bm_smsOk = null;
		bm_smsBtn = null;
		bm_smsGoods = null;
	}

	// 画在 Draw.canvas 上: 关卡列表传来的是它已经贴到屏幕上的离屏缓冲
	public static void drawSmsScene(Canvas canvas) {
		if (!isDrawSmsScene) {
			return;
		}
		// Draws on Draw.canvas, not on the canvas argument.
		Draw.fillScreenAp(Draw.canvas, 0, 150);
		Draw.drawImage(bm_smsBg, 5, 120, 20);
		Draw.drawImage(bm_smsGoods, 90, 390, 3);
		Draw.DrawImageScale(bm_smsCancel, 395, 215, scaleSmsCancel, false);
		Draw.DrawImageScale(bm_smsBtn, 160, 470, scaleSmsOk, false);
		Draw.DrawImageScale(bm_smsOk, 185, 480, scaleSmsOk, false);
		Draw.drawString("后面的关卡#尚未开启$，快来解锁吧！", 130, 250, 25, 0, 0xff0000, 250);
		if (isDianXin || isLianTong) {
			// With a carrier flag the text adds the price and the number of messages, sendMoney[6]
			// / smsPrice, e.g. 6 / 2 = 3; this class's drawString turns '&' into line breaks.
			drawString(sendDescribe[6] + ".共需" + sendMoney[6] + "元，发送" + sendMoney[6] / smsPrice + "条短信.", 160, 370, 15, 0, 270);
		} else {
			drawString(sendDescribe[6], 160, 370, 20, 0, 270);
			Draw.drawString("(资费：" + sendMoney[6] + "元)", 150, 440, 20, 0xbfbfbf, 200);
		}
	}

	// 按钮和 Menu.keyBuyDialog 一样: 取消 (380,190,80,80), 确定 (160,470,140,100)
	public static void keySmsScene() {
		// Pressing enlarges the button; the release then decides. Confirm sets shopID 6, pays, and
		// closes the prompt at once, before any result comes back.
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 380, 190, 80, 80)) {
			scaleSmsCancel = 1.2f;
			GameSurfaceView.releasePressdPoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 160, 470, 140, 100)) {
			scaleSmsOk = 1.2f;
			GameSurfaceView.releasePressdPoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 380, 190, 80, 80)) {
			Sound.playSoundEffect(7, 1);
			freeSmsScene();
			GameSurfaceView.releasePoint();
		} else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 160, 470, 140, 100)) {
			Sound.playSoundEffect(7, 1);
			shopID = 6;
			payMM();
			freeSmsScene();
			GameSurfaceView.releasePoint();
		}
	}

	/* 计费 *********************************/
	// 在主线程上向计费SDK下单(MainActivity.mHandler 消息0)
	public static void payMM() {
		// Only posts a message; the purchase is made elsewhere and reported later through sendDone
		// or sendFail.
		MainActivity.mHandler.sendEmptyMessage(0);
	}

	// 计费成功或已用钻石/属性付过: 给 shopID 的东西, 存档, 提示"购买成功"
	public static void sendDone() {
		// Stat bonuses go to the currently chosen hero.
		int hero = Menu.hero;
		switch (shopID) {
		case 1:// 礼包1 解锁男主角(0), 送咪咪
		case 2:// 礼包2 解锁女主角(1), 送小汪
			// Packs 1 and 2 open hero 0 or 1, add 333 to each stat and 33 of every item, then buy
			// and equip upgrade 25 or 26 (a pet).
			Data.heroOpen[shopID - 1] = true;
			Data.health[hero] += sendAddItem[shopID][0];
			Data.wisdom[hero] += sendAddItem[shopID][0];
			Data.wealth[hero] += sendAddItem[shopID][0];
			for (int i = 0; i < 6; i++) {
				addItem(i, sendAddItem[shopID][1]);
			}
			buyHighItem(shopID + 24);
			equipHighItem(shopID + 24);
			break;
		case 3:
		case 4:
			// Ids 3 and 4 open hero 0 or 1.
			Data.heroOpen[shopID - 3] = true;
			break;
		case 5:
			Data.health[hero] += sendAddItem[5][0];
			Data.wisdom[hero] += sendAddItem[5][0];
			Data.wealth[hero] += sendAddItem[5][0];
			break;
		case 6:
			isBuyScene = true;
			break;
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			// Ids 7..12 map to item indexes 0..5 with 5 each; ids 17..22 below do the same with 1
			// each.
			addItem(shopID - 7, sendAddItem[shopID][0]);
			break;
		case 13:
			Data.diamond += sendAddItem[13][0];
			firstBuyDiam = true;
			break;
		case 14:
			Data.health[hero] += sendAddItem[14][0];
			break;
		case 15:
			Data.wisdom[hero] += sendAddItem[15][0];
			break;
		case 16:
			Data.wealth[hero] += sendAddItem[16][0];
			break;
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
			addItem(shopID - 17, sendAddItem[shopID][0]);
			break;
		default:
			// Ids 23..31 become owned upgrades; id 99 and any other id grant nothing here, but are
			// still saved and reported as a success.
			if (shopID >= 23 && shopID <= 31) {
				buyHighItem(shopID);
			}
			break;
		}
		Rms.saveRMS(MainActivity.rmsName);
		GameSurfaceView.mHandler.sendEmptyMessage(3);
	}

	// 计费失败: 什么都不给, 提示"购买失败"
	public static void sendFail() {
		GameSurfaceView.mHandler.sendEmptyMessage(4);
	}

	public static String getMMCode() {
		// The id is zero-padded to two digits, e.g. 6 gives "06", 23 gives "23".
		return MM_CODE + (shopID < 10 ? "0" : "") + shopID;
	}

	public static boolean isAirplaneModeOn(Context context) {
		// Reads the global airplane mode setting, 0 when it is absent.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	// 联通、电信卡按条计费, 每条2元
	public static void setSmsInfo() {
		smsPrice = 2;
	}

	// '&' 换行, '@' 空格, 超出 width 换行, 行距 size+4
	public static void drawString(String str, int x, int y, int size, int color, int width) {
		if (str == null) {
			return;
		}
		Paint paint = new Paint();
		paint.setTextSize(size);
		String[] lines = str.replace('@', ' ').split("&");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			while (line.length() > 0) {
				int n = Math.max(1, paint.breakText(line, true, width, null));
				Draw.drawString(line.substring(0, n), x, y, size, color);
				line = line.substring(n);
				y += size + 4;
			}
		}
	}
}
