/*
 * Drives the game through its own screens by writing a release point into GameSurfaceView and
 * stepping frames, then checks shop, purchase and unlock results in the static fields of Data,
 * Item, Sms and Menu. setUp resets those statics before each test so one test's purchases do not
 * carry into the next, and leaves billing unpaid; paid() switches it to paid. Each game test
 * starts the phone through toChapters, and tearDown stops it and really sleeps so the game thread
 * is gone before the next test. The last test calls SMSPurchase directly to check its argument
 * checks and its one-request-at-a-time lock.
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.*;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseThread;
import mm.sms.purchasesdk.SMSPurchase;
import mm.sms.purchasesdk.common.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The shop, the SMS purchases and the unlock offer, played through the game's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsTest {

	@Before
	public void setUp() {
		// 音乐关: Robolectric 的 MediaPlayer 循环播放到头后会塞满主线程的消息队列
		Sound.isOpenSound = false;
		// No hero chosen and none open; toChapters then picks hero 0 as a returning player.
		Menu.hero = -1;
		Data.heroOpen = new boolean[10];
		// Ten diamonds is the base later asserts count from: the 100-diamond purchase expects 110,
		// and the Unicom refusal expects 10 unchanged.
		Data.diamond = 10;
		Item.item_doublenum = 0;
		Draw.isMessage = false;
		Sms.isBuyScene = false;
		Sms.isLianTong = false;
		Sms.isDianXin = false;
		// Unpaid by default: without test mode EnvironmentChecker has no numeric order id and
		// returns NOT_INIT, and without answerPaid PurchaseThread answers ORDER_FAIL.
		PurchaseThread.answerPaid = false;
		SdkConfig.setTestMode(false);
	}

	@After
	public void tearDown() throws InterruptedException {
		Phone.stop();
		// Phone.stop 的 SystemClock.sleep 在 Robolectric 里不真等: 让游戏线程真的退出
		Thread.sleep(1500);
	}

	// 手指在 x,y 抬起: 游戏下一帧从 releasePointerX/Y 读到
	static void click(float x, float y) {
		// The game reads these on a later frame, so three frames are stepped before the caller
		// asserts on the result.
		GameSurfaceView.releasePointerX = x;
		GameSurfaceView.releasePointerY = y;
		Phone.frames(3);
	}

	// 已选过男主角的玩家: 关掉签到, 开始, 到章节选择
	static void toChapters(String imsi) {
		Phone.start(imsi);
		Menu.hero = 0;
		Data.heroOpen[0] = true;
		Phone.until(3, 150);
		Phone.frames(25);
		click(410, 110);
		click(90, 570);
		Phone.until(6, 30);
		// Phone.state() is the failure message, so a stuck run reports where the game stopped.
		assertEquals(Phone.state(), 6, GameSurfaceView.gamestate);
	}

	static void toast(String text) {
		// The toast follows a billing answer posted from another thread, so this polls up to 50
		// single frames; only the latest toast is compared.
		for (int i = 0; i < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Phone.frames(1);
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	// 计费的替身回答已付费: SDK 测试模式给出订单号, 计费服务答已付
	static void paid() {
		// Both are needed: test mode supplies the numeric order id the environment check wants,
		// and answerPaid makes PurchaseThread answer ORDER_OK.
		SdkConfig.setTestMode(true);
		PurchaseThread.answerPaid = true;
	}

	@Test
	public void shopTabsPagesAndPayingWithDiamondsAndStats() {
		toChapters(null);
		Sms.isBuyScene = true;
		Data.diamond = 250;
		Data.health[0] = 60;
		Data.wealth[0] = 60;
		Data.heroOpen[1] = true;
		click(430, 730);
		assertTrue(Phone.state(), Sms.isDrawShop);

		// 日常用品第2页第1个: 双倍道具, 10钻石
		click(240, 100);
		click(315, 735);
		assertEquals(1, Sms.shopMenuIndex);
		assertEquals(1, Sms.subShopMenuIndex);
		click(240, 210);
		assertTrue(Menu.isBuyDialog);
		click(230, 520);
		// 250 minus the item's 10 diamonds.
		assertEquals(240, Data.diamond);
		assertEquals(1, Item.item_doublenum);

		// 进阶第1页第3格: 小汽车, 健康和财富各50, 买下后点它装备
		click(390, 100);
		click(240, 480);
		click(230, 520);
		// The car costs 50 health and 50 wealth: 60 - 50 = 10 for each.
		assertEquals(10, Data.health[0]);
		assertEquals(10, Data.wealth[0]);
		assertEquals(1, Data.highValue[0][0]);
		assertEquals(1, Data.heroAddPro[0][0]);
		click(240, 400);
		click(240, 480);
		assertEquals(0, Data.car[0]);
		click(240, 400);

		// 杂货第1页第4格: 女主角已开启, 钻石不扣
		click(90, 100);
		click(240, 600);
		click(230, 520);
		assertTrue(Draw.isMessage);
		assertEquals(240, Data.diamond);
		click(240, 400);

		click(50, 700);
		assertFalse(Sms.isDrawShop);
		assertEquals(6, GameSurfaceView.gamestate);
	}

	@Test
	public void smsPurchaseIsUnpaidUntilATestPays() {
		toChapters(null);
		Sms.isBuyScene = true;
		// 商店杂货第2页第3格: 双倍道具包
		click(430, 730);
		click(315, 735);
		click(240, 480);
		click(230, 520);
		// Still unpaid, so the order fails and no double item is granted.
		toast("购买失败");
		assertEquals(0, Item.item_doublenum);
		click(50, 700);

		// 钻石"+": 买100钻石
		paid();
		click(455, 25);
		assertTrue(Menu.isBuyDialog);
		click(230, 520);
		toast("购买成功");
		// 10 + 100 = 110; zeroing and reloading the save then shows the new total was written out.
		assertEquals(110, Data.diamond);
		Data.diamond = 0;
		Rms.loadRMS(MainActivity.rmsName);
		assertEquals(110, Data.diamond);
	}

	@Test
	public void unlockOfferStaysLockedUntilPaid() {
		Data.ischapteropendata[1] = true;
		toChapters(null);
		click(440, 260);
		Phone.frames(10);
		click(240, 250);
		Phone.until(4, 40);
		assertEquals(Phone.state(), 4, GameSurfaceView.gamestate);

		click(200, 195);
		assertTrue(Sms.isDrawSmsScene);
		click(230, 520);
		toast("购买失败");
		// A failed unlock payment leaves the buy scene closed.
		assertFalse(Sms.isBuyScene);
		click(200, 195);
		assertTrue(Sms.isDrawSmsScene);
		click(420, 230);
		assertFalse(Sms.isDrawSmsScene);
		assertFalse(Sms.isBuyScene);

		paid();
		click(200, 195);
		click(230, 520);
		toast("购买成功");
		assertTrue(Sms.isBuyScene);
		click(200, 195);
		assertFalse(Sms.isDrawSmsScene);
	}

	@Test
	public void unicomSimShowsItsTextsAndAsksForAChinaMobileCard() {
		toChapters("460010000000000");
		assertTrue(Sms.isLianTong);
		click(455, 25);
		assertTrue(Menu.describeForGoods, Menu.describeForGoods.endsWith(".共需2元，发送1条短信."));
		click(230, 520);
		// The Unicom SIM is refused before any charge, so the diamonds stay at 10.
		toast("请使用中国移动卡支付");
		assertEquals(10, Data.diamond);
	}

	@Test
	public void ordersAreCheckedAndOnlyOneRunsAtATime() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SMSPurchase purchase = SMSPurchase.getInstance();
		purchase.setAppInfo("1", "2");
		// answered shows the listener is running; release holds it there, so SdkConfig stays
		// locked until PurchaseCallback's finally runs.
		final CountDownLatch answered = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		OnSMSPurchaseListener slow = new OnSMSPurchaseListener() {
			@SuppressWarnings("rawtypes")
			@Override
			public void onBillingFinish(int code, HashMap result) {
				answered.countDown();
				try {
					release.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
			}

			@Override
			public void onInitFinish(int code) {
			}
		};
		String[] refused = new String[4];
		try {
			// A blank paycode, a null listener and a non-Activity context are each refused with
			// the message checked at the end.
			purchase.smsOrder(activity, " ", slow);
		} catch (Exception e) {
			refused[0] = e.getMessage();
		}
		try {
			purchase.smsOrder(activity, "30000000000007", null);
		} catch (Exception e) {
			refused[1] = e.getMessage();
		}
		try {
			purchase.smsOrder(activity.getApplication(), "30000000000007", slow);
		} catch (Exception e) {
			refused[2] = e.getMessage();
		}
		purchase.smsOrder(activity, "30000000000007", slow);
		assertTrue(answered.await(10, TimeUnit.SECONDS));
		try {
			// The first order is still inside its listener, so this one is refused as already
			// processing.
			purchase.smsOrder(activity, "30000000000007", slow);
		} catch (Exception e) {
			refused[3] = e.getMessage();
		}
		release.countDown();
		// Waits up to 100 × 20 ms for the unlock to land; the next order then has to go through
		// without throwing.
		for (int i = 0; i < 100 && SdkConfig.lockedRequestType != -1; i++) {
			Thread.sleep(20);
		}
		purchase.smsOrder(activity, "30000000000007", slow);
		assertEquals("Paycode is null", refused[0]);
		assertEquals("OnPurchaseListener Object is null", refused[1]);
		assertEquals("Context Object is null or Context Object is not instance of Activity", refused[2]);
		assertEquals("Another request is processing", refused[3]);
	}
}
