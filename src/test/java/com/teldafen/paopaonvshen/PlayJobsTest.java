package com.teldafen.paopaonvshen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A level played with a finger: chosen in the level list and loaded, aiming and firing, the
 * swap, the items, the online-time gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayJobsTest {

	@Before
	public void hero() {
		Menu.hero = 0;
	}

	@After
	public void stop() {
		Phone.stop();
	}

	@Test
	public void aLevelChosenInTheListLoadsAndATapStartsIt() {
		toMainMenu();
		toLevel6();
		assertEquals(BubbleMap.gatebulletnumdata[6] + GameSenceView.heroBulletnumAdd, Bullet.bulletnum);

		// the intro's frame at the end of its scale table starts play and draws it
		synchronized (ShadowScreen.holder) {
			GameSenceView.gamesencestate = GameSenceView.PRELOAD;
			GameSenceView.isReady = true;
			GameSurfaceView.s_time = GameSenceView.readyScale.length;
			GameSenceView.preload();
			GameSenceView.drawSence(Draw.canvas);
		}
		assertEquals(GameSenceView.GAMELOOP, GameSenceView.gamesencestate);
	}

	@Test
	public void aPressAimsTheReleaseFiresBanksAndPopsDropsAndCombosScore() {
		play(6);
		Phone.touch(MotionEvent.ACTION_DOWN, 140, 400);
		waitFor(() -> Math.abs(Math.toDegrees(Math.atan2(-100, 250)) - Bullet.angel) < 0.5, 20);
		assertEquals(GameSenceView.STANDBY, GameSenceView.atkstate);
		int shots = Bullet.bulletnum;
		Phone.touch(MotionEvent.ACTION_UP, 140, 400);
		waitFor(() -> Bullet.bulletnum == shots - 1, 100);
		waitFor(() -> GameSenceView.atkstate == GameSenceView.STANDBY, 200);
		Bullet shot = GameSenceView.bullets[0];
		fire(40, 450);
		assertEquals(Bullet.DIRECTION_RIGHT, shot.direction);

		boolean popped = false, dropped = false, combo = false;
		for (int plays = 0; !(popped && dropped && combo) && plays < 3; plays++) {
			if (plays > 0) {
				// the shots' colours are random: a level that ended before all three is played again
				Phone.stop();
				play(6);
			}
			while (!(popped && dropped && combo) && Bullet.bulletnum > 0
					&& GameSenceView.gamesencestate == GameSenceView.GAMELOOP) {
				int type = GameSenceView.bullets[0].getType(), score = GameSenceView.gatePasssscore;
				int gauge = Hero.skillbycombo;
				Set<Target> died = pop();
				int k = GameSenceView.gateWisdomAdd_ComboNum, same = 0, gain = 0;
				for (Target t : died) {
					gain += (int) ((k > 0 ? 1.0 + k / 10.0f : 1.0) * t.getScore());
					same += t.getType() == type ? 1 : 0;
					dropped |= t.getType() != type;
				}
				popped |= same >= 3;
				assertEquals(gain, GameSenceView.gatePasssscore - score);
				if (k > 0) {
					combo = true;
					assertTrue(Hero.skillbycombo > gauge || Hero.isskillmax);
				}
				synchronized (ShadowScreen.holder) {
					assertTrue("a bubble hangs in the air", anchored());
				}
			}
		}
		assertTrue(popped && dropped && combo);
	}

	@Test
	public void theSwapButtonExchangesTheShotAndTheNextOne() {
		play(6);
		Bullet shot = GameSenceView.bullets[0], next = GameSenceView.bullets[1];
		Phone.tap(350, 640);
		waitFor(() -> GameSenceView.bullets[0] == next && !GameSenceView.isexchangebullet, 40);
		assertSame(shot, GameSenceView.bullets[1]);
		assertEquals(240, next.getbullet().getPx(), 1);
		assertEquals(448, shot.getbullet().getPx(), 1);
	}

	@Test
	public void eachItemDoesWhatItsTextSaysAndNoneLeftOffersToBuy() {
		Item.item_doublenum = Item.item_miaozhunxian = Item.item_pao = Item.item_jiaoshou = Item.item_wannengqiu = 1;
		Menu.isOpenDoublenum = Menu.isOpenMiaoZhunXian = Menu.isOpenPao = Menu.isOpenJiaoShou = Menu.isOpenWanNeng = true;
		play(6);
		// 作弊器: this clear scores double
		item(115, 527);
		assertTrue(Menu.usingdouble);
		int score = GameSenceView.gatePasssscore;
		Set<Target> died = pop();
		int k = GameSenceView.gateWisdomAdd_ComboNum, gain = 0;
		for (Target t : died) {
			gain += (int) ((k > 0 ? 1.0 + k / 10.0f : 1.0) * 2 * t.getScore());
		}
		assertEquals(gain, GameSenceView.gatePasssscore - score);
		assertFalse(Menu.usingdouble);
		// 临时工: any colour
		item(311, 639);
		assertEquals(102, GameSenceView.bullets[0].getType());
		assertEquals(0, Item.item_wannengqiu);
		assertTrue(shootMatch(PlayJobsTest::paired).size() >= 3);
		// 劣质烟花: blows up what it hits and the bubbles around
		item(115, 639);
		assertEquals(103, GameSenceView.bullets[0].getType());
		assertFalse(shootMatch(t -> true).isEmpty());
		// 叫兽: every bubble of the shot's colour goes
		item(213, 639);
		assertEquals(5, GameSenceView.bullets[0].getbullet().getAction());
		int colour = GameSenceView.bullets[0].getType();
		fire(240, 300);
		synchronized (ShadowScreen.holder) {
			for (Target t : GameSenceView.targetslist) {
				assertFalse(t.getType() == colour && t.getPositon().getY() >= 60);
			}
		}
		// 瞄准镜: the aiming line shows
		item(311, 527);
		assertTrue(Menu.usingmzx);
		assertTrue(Bullet.isdrawsight);
		// none left: the buy offer
		assertEquals(0, Item.item_pao + Item.item_jiaoshou + Item.item_doublenum + Item.item_miaozhunxian);
		Phone.tap(46, 666);
		waitFor(() -> !Menu.isitemmenumove, 20);
		Phone.tap(115, 639);
		assertTrue(Menu.isBuyDialog);
		assertEquals(10, Sms.shopID);
		Phone.tap(420, 230);
		assertFalse(Menu.isBuyDialog);
	}

	@Test
	public void theOnlineGiftCanBeClaimedWhenItsTimeIsUpAndIsSaved() {
		Menu.goodsTime = 100;
		Menu.giveID = 0;
		Menu.isOverAllGoods = false;
		Menu.savedDayTime = Menu.getTotleDay();
		toMainMenu();
		toLevel6();
		Item.item_pao = Item.item_doublenum = 0;
		Phone.tap(325, 30);
		assertTrue(Menu.isDrawOnline);
		waitFor(() -> Menu.goodsTime == 0, 200);
		Phone.tap(200, 300);
		waitFor(() -> Menu.giveID == 1, 40);
		assertEquals(1, Item.item_pao);
		assertEquals(1, Item.item_doublenum);
		Menu.giveID = Item.item_pao = 0;
		assertTrue(Rms.loadRMS("pnm"));
		assertEquals(1, Menu.giveID);
		assertEquals(1, Item.item_pao);
		assertEquals(Menu.giveOnlineGoodsData[1][0], Menu.goodsTime, 20);
	}

	/** A player who signed in today and chose hero 0, with chapter 1 and level 6 open, at the main menu. */
	static void toMainMenu() {
		Calendar ca = Calendar.getInstance();
		Menu.saveMonth = ca.get(Calendar.MONTH);
		Menu.saveDay = ca.get(Calendar.DATE);
		Menu.saveHour = ca.get(Calendar.HOUR_OF_DAY);
		Menu.saveMinute = ca.get(Calendar.MINUTE);
		Menu.hero = 0;
		Data.heroOpen[0] = true;
		Data.ischapteropendata[1] = true;
		Data.isLevelOpened[6] = true;
		Menu.modeIndex = 0;
		fresh();
		Phone.start(null);
		Phone.until(3, 150);
		Phone.frames(20);
	}

	/** What a new process holds where an earlier test in this JVM may have left a level. */
	static void fresh() {
		Menu.isBuyDialog = Draw.isMessage = Menu.isdrawitem = false;
		GameSurfaceView.gamestate = 1;
		GameSenceView.gamesencestate = GameSenceView.PRELOAD;
		GameSenceView.worldIndex = 0;
	}

	/** Start, chapter 1, level 6 in the list, the loading screen, a tap, play. */
	static void toLevel6() {
		Phone.tap(90, 570);
		Phone.until(6, 40);
		Phone.tap(440, 260);
		Phone.frames(10);
		Phone.tap(240, 250);
		Phone.until(4, 60);
		Phone.frames(10);
		Phone.tap(250, 645);
		assertEquals(6, GameSenceView.worldIndex);
		waitFor(() -> GameSurfaceView.isLoadOver, 150);
		assertEquals(6, juxin.level);
		assertNotNull(juxin.wx_loadover);
		Phone.frames(20);
		assertEquals(7, GameSurfaceView.gamestate);
		Phone.tap(240, 400);
		assertEquals(10, GameSurfaceView.gamestate);
		assertNull(juxin.wx_loadover);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMELOOP, 150);
		Phone.frames(3);
	}

	/** Enters a level as its chapter's level list does (Menu.hero as set), taps through loading, waits for play. */
	static void play(int level) {
		Data.heroOpen[Menu.hero] = true;
		fresh();
		Menu.modeIndex = (level + 19) / 20;
		Phone.start(null);
		Phone.frames(2);
		synchronized (ShadowScreen.holder) {
			GameSenceView.worldIndex = level;
			GameSurfaceView.setGameState(7);
		}
		waitFor(() -> GameSurfaceView.isLoadOver, 150);
		Phone.tap(240, 400);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMELOOP, 150);
		Phone.frames(3);
	}

	/** Opens the item menu and takes the item at x,y; waits until the menu has gone. */
	static void item(float x, float y) {
		Phone.tap(46, 666);
		waitFor(() -> Menu.isdrawitem && !Menu.isitemmenumove, 20);
		Phone.tap(x, y);
		waitFor(() -> !Menu.isdrawitem, 20);
	}

	/**
	 * Fires at the lowest bubble of the shot's colour (any, for a special shot) that passes the
	 * test and that a straight shot reaches; returns the bubbles that died, null if none to aim at.
	 */
	static Set<Target> shootMatch(Predicate<Target> also) {
		Target aim = null;
		synchronized (ShadowScreen.holder) {
			int type = GameSenceView.bullets[0].getType();
			for (Target t : GameSenceView.targetslist) {
				if ((t.getType() == type || type >= 100) && t.getType() < 100 && !t.isDie() && also.test(t)
						&& reachable(t) && (aim == null || t.getPositon().getY() > aim.getPositon().getY())) {
					aim = t;
				}
			}
		}
		return aim == null ? null : fire(aim.getPositon().getX(), aim.getPositon().getY());
	}

	/**
	 * Fires at a bubble of the shot's colour that has a neighbour of it, after a swap if need
	 * be, else at any of its colour, else off a side wall, which keeps the lines up the middle
	 * open (a miss shot straight up blocks them); returns the bubbles that died.
	 */
	static Set<Target> pop() {
		Set<Target> died = shootMatch(PlayJobsTest::paired);
		if (died == null) {
			Phone.tap(350, 640);
			waitFor(() -> !GameSenceView.isexchangebullet, 20);
			died = shootMatch(PlayJobsTest::paired);
		}
		if (died == null) {
			died = shootMatch(t -> true);
		}
		return died != null ? died : fire(Bullet.bulletnum % 2 == 0 ? 40 : 440, 250);
	}

	/** Has a living neighbour of its colour. */
	static boolean paired(Target t) {
		for (Target o : GameSenceView.targetslist) {
			if (o != t && o.getType() == t.getType() && !o.isDie() && near(o, t)) {
				return true;
			}
		}
		return false;
	}

	static boolean near(Target a, Target b) {
		return Math.hypot(a.getPositon().getX() - b.getPositon().getX(),
				a.getPositon().getY() - b.getPositon().getY()) <= 60;
	}

	static boolean reachable(Target aim) {
		float dx = aim.getPositon().getX() - 240, dy = aim.getPositon().getY() - 650;
		float len = (float) Math.hypot(dx, dy);
		for (float s = 0; s < len - 45; s += 5) {
			for (Target t : GameSenceView.targetslist) {
				if (t != aim && !t.isDie() && Math.hypot(t.getPositon().getX() - 240 - dx * s / len,
						t.getPositon().getY() - 650 - dy * s / len) < 40) {
					return false;
				}
			}
		}
		return true;
	}

	/** Every living bubble hangs from row 0 through its neighbours. */
	static boolean anchored() {
		List<Target> held = new ArrayList<>(), loose = new ArrayList<>();
		for (Target t : GameSenceView.targetslist) {
			if (!t.isDie()) {
				(t.getRow() == 0 ? held : loose).add(t);
			}
		}
		for (int i = 0; i < held.size(); i++) {
			for (int j = loose.size() - 1; j >= 0; j--) {
				if (near(held.get(i), loose.get(j))) {
					held.add(loose.remove(j));
				}
			}
		}
		return loose.isEmpty();
	}

	/**
	 * Taps the play area, below the top bar's buttons (which reach y 60), on the line from the
	 * launcher (240,650) to x,y, waits until the next shot is ready and returns the bubbles that
	 * died meanwhile.
	 */
	static Set<Target> fire(float x, float y) {
		float dx = x - 240, dy = 650 - y;
		float v = Math.min(580, dx == 0 ? 580 : 160 * dy / Math.abs(dx));
		assertTrue("too flat to aim", v >= 90);
		Set<Target> died = new HashSet<>();
		Phone.tap(240 + dx * v / dy, 650 - v);
		waitFor(() -> GameSenceView.atkstate != GameSenceView.STANDBY
				|| GameSenceView.gamesencestate != GameSenceView.GAMELOOP, 40);
		for (int i = 0; i < 300 && GameSenceView.gamesencestate == GameSenceView.GAMELOOP
				&& GameSenceView.atkstate != GameSenceView.STANDBY; i++) {
			synchronized (ShadowScreen.holder) {
				List<Target> all = new ArrayList<>(GameSenceView.targetslist);
				all.addAll(GameSenceView.dietargetslist);
				for (Target t : all) {
					if (t.isDie()) {
						died.add(t);
					}
				}
			}
			Phone.frames(1);
		}
		return died;
	}

	static void waitFor(BooleanSupplier done, int frames) {
		for (int i = 0; i < frames && !done.getAsBoolean(); i++) {
			Phone.frames(1);
		}
		assertTrue(Phone.state() + " atkstate=" + GameSenceView.atkstate + " teach=" + Teach.teachIndex
				+ (Teach.isStartLevelTeach ? " open" : ""), done.getAsBoolean());
	}
}
