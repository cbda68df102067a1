/*
 * Robolectric tests of the main menu, driven by taps and keys sent through Phone while reading the
 * static state of Menu, Sound, Item and Data. setUp resets these statics to a fresh, never-signed
 * state. toMainMenu, signedToday and message are helpers ChapterTest also calls. Two tests cross a
 * restart (exit then start) or a background/foreground cycle, and they check what the save file or
 * the MediaPlayer holds afterwards.
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu's jobs, played with a finger: start, sign-in, help, options, character, exit, background and volume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	// 新进程的状态: 从没签到, 没选人物, 音乐音效开
	@Before
	public void setUp() {
		GameSurfaceView.gamestate = 1;
		Menu.hero = -1;
		Data.heroOpen = new boolean[10];
		Data.diamond = 10;
		Menu.isDayGift = false;
		// A zero save time counts as never signed, so the sign-in gift opens on the menu.
		Menu.saveMonth = Menu.saveDay = Menu.saveHour = Menu.saveMinute = 0;
		Draw.isMessage = false;
		// No player is left over, so the menu creates its own and its music state can be checked.
		Sound.mMediaPlayer = null;
		Sound.isOpenSound = Sound.isOpenEffect = true;
	}

	@After
	public void tearDown() {
		Phone.stop();
	}

	/**
	 * Waits up to 150 frames for gamestate 3, then 20 more so the menu settles before it takes
	 * taps.
	 */
	static MainActivity toMainMenu() {
		MainActivity activity = Phone.start(null);
		Phone.until(3, 150);
		Phone.frames(20);
		return activity;
	}

	// 存档里今天已签过到
	static void signedToday() {
		// Saves the current month, day, hour and minute as the last sign-in, which makes today
		// count as signed.
		Calendar ca = Calendar.getInstance();
		Menu.saveMonth = ca.get(Calendar.MONTH);
		Menu.saveDay = ca.get(Calendar.DATE);
		Menu.saveHour = ca.get(Calendar.HOUR_OF_DAY);
		Menu.saveMinute = ca.get(Calendar.MINUTE);
	}

	// Draw 的消息框正显示的文字
	static String message() throws Exception {
		// Reads the private messageText by reflection; the result is null whenever no box is
		// showing.
		Field text = Draw.class.getDeclaredField("messageText");
		text.setAccessible(true);
		return Draw.isMessage ? (String) text.get(null) : null;
	}

	@Test
	public void startShowsTheLogoThenTheMainMenuWithItsMusic() {
		// Clears the states that ShadowScreen recorded so the list holds only this start's 1 and
		// 3.
		ShadowScreen.states.clear();
		toMainMenu();
		assertEquals(Arrays.asList(1, 3), ShadowScreen.states);
		assertEquals(0, Menu.menuState);
		assertEquals("sound/sound/menu.mp3", Sound.prePath);
		assertTrue(Sound.mMediaPlayer.isPlaying());
	}

	@Test
	public void signInAddsTheDaysRewardSavesItAndTheEighthDayStartsOver() {
		toMainMenu();
		assertTrue(Menu.isDayGift);
		int doubled = Item.item_doublenum, feng = Item.item_feng, jiaoshou = Item.item_jiaoshou;
		// Day one's reward adds one double item and one wind item.
		Phone.tap(240, 650);
		assertEquals(doubled + 1, Item.item_doublenum);
		assertEquals(feng + 1, Item.item_feng);
		Phone.frames(15);
		assertFalse(Menu.isDayGift);
		// Zeroes the in-memory count and then reloads the "pnm" save, proving the reward was
		// written there.
		Item.item_feng = 0;
		assertTrue(Rms.loadRMS("pnm"));
		assertEquals(feng + 1, Item.item_feng);

		// 第七天和第八天: 次日 checkSigned 与主菜单重新打开签到
		Menu.signedDays = 6;
		// Six days already signed makes this the seventh, which gives jiaoshou and resets the
		// count to 0. The next sign-in counts as day one again.
		Menu.isSigned = false;
		Menu.isDayGift = true;
		Phone.tap(240, 650);
		assertEquals(jiaoshou + 1, Item.item_jiaoshou);
		assertEquals(0, Menu.signedDays);
		Menu.isSigned = false;
		Menu.isDayGift = true;
		Phone.tap(240, 650);
		assertEquals(doubled + 2, Item.item_doublenum);
		assertEquals(1, Menu.signedDays);
	}

	@Test
	public void helpTurnsItsSixPagesAndCloses() {
		signedToday();
		toMainMenu();
		Phone.tap(407, 773);
		assertEquals(1, Menu.menuState);
		for (int page = 1; page <= 6; page++) {
			Phone.tap(455, 360);
			// After the sixth tap, page % 6 wraps back to page 0.
			assertEquals(page % 6, Menu.helpState);
		}
		Phone.tap(30, 360);
		// The left arrow wraps from page 0 to page 5, and a left swipe goes forward from 5 to 0.
		assertEquals(5, Menu.helpState);
		Phone.swipe(300, 300, 100, 300);
		assertEquals(0, Menu.helpState);
		Phone.tap(425, 195);
		assertEquals(0, Menu.menuState);
	}

	@Test
	public void optionsTurnMusicAndEffectsOffAndOn() {
		// 手机上的播放器: 释放后再调用会抛异常
		List<MediaPlayer> players = new ArrayList<>();
		// Collects each new player and makes it emulate a real phone's invalid-state behaviour, so
		// each can be checked for release at the end.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		});
		signedToday();
		toMainMenu();
		Phone.tap(40, 672);
		assertEquals(4, Menu.menuState);
		Phone.tap(180, 273);
		assertFalse(Sound.isOpenSound);
		assertFalse(Sound.mMediaPlayer.isPlaying());
		Phone.tap(360, 273);
		assertFalse(Sound.isOpenEffect);
		Phone.tap(180, 273);
		assertTrue(Sound.isOpenSound);
		assertTrue(Sound.mMediaPlayer.isPlaying());
		Phone.tap(360, 273);
		assertTrue(Sound.isOpenEffect);
		// Leaves the music off before closing, so the background cycle below runs with music
		// muted.
		Phone.tap(180, 273);
		Phone.tap(425, 195);
		assertEquals(0, Menu.menuState);

		// 音乐关着: 暂停回来也不放, 每个旧播放器都已释放
		Phone.background();
		Phone.foreground();
		Phone.tap(240, 400);
		Phone.background();
		// Backgrounding gives gamestate 11, and every player created during the test must end in
		// END.
		assertEquals(11, GameSurfaceView.gamestate);
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void characterButtonNeedsBothHeroesThenSwitches() throws Exception {
		signedToday();
		Menu.hero = 0;
		Data.heroOpen[0] = true;
		toMainMenu();
		Phone.tap(400, 642);
		// With only one hero open, the character button shows this message and stays on the menu.
		assertEquals("您没有更多人物", message());
		assertEquals(0, Menu.menuState);
		Phone.tap(240, 400);
		assertFalse(Draw.isMessage);

		Data.heroOpen[1] = true;
		Phone.tap(400, 642);
		// With both heroes open it opens the character page (menuState 5) on hero 0.
		assertEquals(5, Menu.menuState);
		assertEquals(0, Menu.heroChange);
		storyFollowsTheFurthestStage();
		Phone.tap(385, 583);
		assertEquals(1, Menu.heroChange);
		storyFollowsTheFurthestStage();
		// Confirming makes hero 1 the current hero and returns to the menu.
		Phone.tap(236, 603);
		assertEquals(1, Menu.hero);
		assertEquals(0, Menu.menuState);
	}

	// 人物页的故事: 过了第 20 关就不再是第一段
	static void storyFollowsTheFurthestStage() {
		int[] first = storyText();
		// Marks levels 0 and 20 passed for two frames, then restores them, so the story pixels can
		// be compared.
		GameSenceView.ispassdata[0] = GameSenceView.ispassdata[20] = true;
		Phone.frames(2);
		int[] later = storyText();
		GameSenceView.ispassdata[0] = GameSenceView.ispassdata[20] = false;
		Phone.frames(2);
		assertFalse(Arrays.equals(first, later));
	}

	static int[] storyText() {
		// Samples a 200x50 block at (140, 490); index i maps to x 140 + i % 200 and y 490 + i /
		// 200, so i = 201 gives (141, 491).
		int[] text = new int[200 * 50];
		for (int i = 0; i < text.length; i++) {
			text[i] = Phone.pixel(140 + i % 200, 490 + i / 200);
		}
		return text;
	}

	@Test
	public void exitSavesAndTheNextStartLoadsTheProgress() {
		signedToday();
		Menu.hero = 0;
		Data.heroOpen[0] = true;
		Data.diamond = 77;
		MainActivity activity = toMainMenu();
		// Back opens the exit dialog, and the positive button finishes the activity.
		Phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals("是否退出游戏", shadowOf((AlertDialog) Phone.dialog()).getMessage());
		Phone.press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		Phone.stop();

		// Resets the in-memory values so that only a load from the save can bring back hero 0 and
		// 77 diamonds.
		Menu.hero = -1;
		Data.heroOpen[0] = false;
		Data.diamond = 10;
		toMainMenu();
		assertEquals(0, Menu.hero);
		assertTrue(Data.heroOpen[0]);
		assertEquals(77, Data.diamond);
	}

	@Test
	public void backgroundPausesATapResumesAndVolumeKeysStepTheMusic() {
		signedToday();
		toMainMenu();
		// Backgrounding pauses at gamestate 11 with the music stopped; after foreground, a tap
		// returns to state 3 and the music plays again.
		Phone.background();
		assertEquals(11, GameSurfaceView.gamestate);
		assertFalse(Sound.mMediaPlayer.isPlaying());
		Phone.foreground();
		Phone.tap(240, 400);
		assertEquals(3, GameSurfaceView.gamestate);
		assertTrue(Sound.mMediaPlayer.isPlaying());

		AudioManager audio = (AudioManager) Phone.controller.get().getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Each volume key steps STREAM_MUSIC by one.
		Phone.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Phone.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
