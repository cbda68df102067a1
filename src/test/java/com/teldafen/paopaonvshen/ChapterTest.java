/*
 * Robolectric tests drive the game from the main menu with taps sent through Phone, and they read
 * the static state of GameSurfaceView, Menu and Data. The paths covered are the first start's hero
 * pick and name entry, chapter browsing, the level list's locked and star checks, and the Cartoon
 * activity. setUp resets the statics each test reads, because they outlive a test. toChapters is
 * the shared route to the chapter screen (gamestate 6).
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** From the main menu on: the first start's hero select, the chapter select, the level list and the cartoon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterTest {

	// 新进程的状态, 今天已签到; 只有第一章开启
	@Before
	public void setUp() {
		// Gamestate 1 is the state a fresh start begins in; MenuTest records 1 then 3 on the way
		// to the main menu.
		GameSurfaceView.gamestate = 1;
		Menu.hero = -1;
		Menu.manName = "";
		Menu.modeIndex = 0;
		// Fresh arrays leave every hero, chapter and level flag false, so the statics carry no
		// progress from an earlier test.
		Data.heroOpen = new boolean[10];
		Data.ischapteropendata = new boolean[20];
		Data.isLevelOpened = new boolean[100];
		Draw.isMessage = false;
		Menu.isDayGift = false;
		// Marks today as signed, so the sign-in gift does not cover the menu and swallow the taps.
		MenuTest.signedToday();
	}

	@After
	public void tearDown() {
		Phone.stop();
	}

	/**
	 * With hero 0 already open, the start tap skips hero select and reaches the chapter screen
	 * within 20 frames.
	 */
	static MainActivity toChapters() {
		Menu.hero = 0;
		Data.heroOpen[0] = true;
		MainActivity activity = MenuTest.toMainMenu();
		Phone.tap(160, 592);
		Phone.until(6, 20);
		assertEquals(6, GameSurfaceView.gamestate);
		return activity;
	}

	static String title() {
		return String.valueOf(shadowOf((AlertDialog) Phone.dialog()).getTitle());
	}

	@Test
	public void firstStartPicksAHeroWithADiceOrTypedName() {
		MenuTest.toMainMenu();
		Phone.tap(160, 592);
		assertEquals(2, Menu.menuState);
		Phone.frames(20);
		String name = Menu.tempManName;
		// The dice may roll the same name again, so it is tapped up to five times until the name
		// changes.
		for (int i = 0; i < 5 && name.equals(Menu.tempManName); i++) {
			Phone.tap(195, 135);
		}
		assertNotEquals(name, Menu.tempManName);

		Phone.tap(315, 160);
		// Eight characters are refused with "输入错误"; the negative button reopens the name prompt.
		Phone.type("一二三四五六七八");
		assertEquals("输入错误", title());
		Phone.press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("请输入姓名", title());
		Phone.type("小明");
		assertNull(Phone.dialog());
		Phone.tap(236, 463);
		Phone.until(6, 20);
		assertEquals(6, GameSurfaceView.gamestate);
		assertEquals(0, Menu.hero);
		assertEquals("小明", Menu.manName);
		assertTrue(Data.heroOpen[0]);
	}

	@Test
	public void chapterSelectBrowsesKeepsLockedChaptersShutAndGoesBack() {
		Data.home[0] = 0;
		toChapters();
		assertNotNull(Menu.bm_house);
		// The right arrow moves to chapter index 1, which is still locked, so tapping it leaves
		// gamestate at 6.
		Phone.tap(440, 260);
		assertEquals(1, Menu.modeIndex);
		Phone.tap(240, 250);
		Phone.frames(10);
		assertEquals(6, GameSurfaceView.gamestate);
		Phone.tap(40, 260);
		assertEquals(0, Menu.modeIndex);
		// The back button leaves the chapter screen for the main menu (gamestate 3, menuState 0).
		Phone.tap(40, 750);
		assertEquals(3, GameSurfaceView.gamestate);
		assertEquals(0, Menu.menuState);
	}

	@Test
	public void levelListOpensLockedBossAndSpecialRows() throws Exception {
		// Opens the second chapter and its level 5 so the level list (gamestate 4) can be entered.
		Data.ischapteropendata[1] = true;
		Data.isLevelOpened[5] = true;
		toChapters();
		Phone.tap(440, 260);
		Phone.tap(240, 250);
		Phone.until(4, 30);
		assertEquals(4, GameSurfaceView.gamestate);

		Phone.tap(240, 285);
		assertEquals("关卡尚未开启", MenuTest.message());
		// Dismisses the message box, which needs a fresh tap before it closes.
		Phone.tap(240, 400);
		// Swipes up until panelY reaches -1110 or less, which brings the boss and special rows
		// into view.
		for (int i = 0; i < 5 && Menu.panelY > -1110; i++) {
			Phone.swipe(240, 700, 240, 200);
		}
		Phone.tap(240, 645);
		assertEquals("您的星星不足", MenuTest.message());
		Phone.tap(240, 400);
		for (int i = 0; i < 5 && Menu.panelY < 150; i++) {
			Phone.swipe(240, 200, 240, 700);
		}

		Phone.tap(240, 555);
		assertEquals(1, Menu.levelstate);
		int health = Data.health[0];
		// Starting the level costs 10 health and then loads world 5.
		Phone.tap(340, 645);
		assertEquals(health - 10, Data.health[0]);
		Phone.until(7, 20);
		assertEquals(5, GameSenceView.worldIndex);
	}

	@Test
	public void cartoonPlaysTheHerosFlashAndBackLoadsWorldZero() {
		Menu.hero = 0;
		MainActivity activity = MenuTest.toMainMenu();
		// Message 1 to the handler starts the Cartoon activity.
		GameSurfaceView.mHandler.sendEmptyMessage(1);
		Phone.frames(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Cartoon.class.getName(), intent.getComponent().getClassName());
		// the phone pauses the game under the Cartoon screen and resumes it when that finishes
		Phone.background();

		Cartoon cartoon = Robolectric.buildActivity(Cartoon.class, intent).setup().get();
		WebView web = cartoon.findViewById(R.id.flashwebview);
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// Hero 0's cartoon page plays nan.swf and not the generic flash.swf.
		assertTrue(page.contains("file:///android_asset/sc/nan.swf"));
		assertFalse(page.contains("\"flash.swf\""));
		cartoon.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(cartoon.isFinishing());
		// Back finishes the cartoon, sets gamestate 7 and loads world 0; after foreground the game
		// reaches state 10.
		assertEquals(7, GameSurfaceView.gamestate);
		assertEquals(0, GameSenceView.worldIndex);
		Phone.foreground();
		Phone.until(10, 150);
		assertEquals(10, GameSurfaceView.gamestate);
	}
}
