/*
 * Drives levels through play: hero skills, diamonds, running out of time and the pause menu. Each
 * test chooses Menu.hero, enters a level with PlayJobsTest.play, acts through TutorialTest.step,
 * taps and waits, and reads the game's static fields. Field reads that walk the bubble list hold
 * ShadowScreen.holder. After each test the game's thread is stopped so the next one starts fresh.
 */
package com.teldafen.paopaonvshen;

import static com.teldafen.paopaonvshen.PlayJobsTest.play;
import static com.teldafen.paopaonvshen.PlayJobsTest.waitFor;
import static com.teldafen.paopaonvshen.TutorialTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * In play: each hero's skill, diamonds, running out of time, the pause menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayRulesTest {

	@After
	public void stop() {
		// Returns only once no more frames are drawn, so no game thread from this test is still
		// running when the next begins.
		Phone.stop();
	}

	@Test
	public void heroZerosSkillMakesEachPoppedBubbleBlowUpItsNeighbours() {
		// Set before play, which marks this hero open.
		Menu.hero = 0;
		play(5);
		assertTrue(Hero.isskillmax);
		step(0, 90, 754);
		assertTrue(Hero.m_isuseskill);
		step(1, 240, 400);
		// With an always-true filter, this fires at the lowest reachable bubble of the shot's
		// colour.
		Set<Target> died = PlayJobsTest.shootMatch(t -> true);
		// world 5's one fixed next colour is used up: the shots after it are random
		assertEquals(Teach.teachChangeBullet[5].length, Teach.teachChangeIndex);
		boolean blown = false;
		for (Target t : died) {
			// At least one dead bubble must have die type 6.
			blown |= t.getDietype() == 6;
		}
		assertTrue(blown);
	}

	@Test
	public void heroOnesSkillClearsTheObstacles() {
		Menu.hero = 1;
		play(5);
		// The level must start with at least one of types 104 to 106 alive, or the final wait
		// would prove nothing.
		assertTrue(obstacles() > 0);
		step(2, 240, 400);
		step(3, 240, 400);
		step(4, 90, 754);
		waitFor(() -> obstacles() == 0, 100);
	}

	@Test
	public void aDiamondHitScoresAndCountsAndAnUnhitOneRunsOut() {
		Menu.hero = 0;
		play(3);
		// Counted first, so the hit at 370,410 must remove exactly one type-100 bubble.
		int diamonds = count(100);
		step(0, 370, 410);
		assertEquals(diamonds - 1, count(100));
		assertEquals(1, Data.diamond_gateadd);
		assertTrue(GameSenceView.gatePasssscore >= 20000);
		step(1, 240, 400);
		// Stopped before the next play so that one starts with its own thread.
		Phone.stop();

		play(8);
		assertEquals(1, count(100));
		// Left alone, the single type-100 bubble must go within 600 frames, with no diamond
		// counted and no score.
		waitFor(() -> count(100) == 0, 600);
		assertEquals(0, Data.diamond_gateadd);
		assertEquals(0, GameSenceView.gatePasssscore);
		Phone.stop();

		// a diamond whose neighbours are gone falls and counts once
		play(8);
		synchronized (ShadowScreen.holder) {
			Target diamond = null;
			for (Target t : GameSenceView.targetslist) {
				// Keeps the last type-100 bubble in list order.
				diamond = t.getType() == 100 ? t : diamond;
			}
			Target hung = diamond;
			// Removes every bubble within near's 60 pixels of the diamond, so nothing holds it
			// when fallTarget runs under the lock.
			GameSenceView.targetslist.removeIf(t -> t != hung && PlayJobsTest.near(t, hung));
			GameSenceView.fallTarget();
		}
		assertEquals(0, count(100));
		assertEquals(1, Data.diamond_gateadd);
	}

	@Test
	public void outOfTimeWarnsThenOffersAnExtraTurnForFiftyDiamondsOrTheLoss() {
		Menu.hero = 0;
		Data.wealth[0] = 0;
		// 60 diamonds pay for one 50-diamond turn: the offer at 819 leaves 60 - 50 = 10.
		Data.diamond = 60;
		play(5);
		step(0, 90, 754);
		step(1, 240, 400);
		// Baseline green at 240,500, taken before the time runs low; the warning is measured as a
		// drop in green from it.
		int calm = Color.green(Phone.pixel(240, 500));
		waitFor(() -> GameSenceView.gateTime > 0 && GameSenceView.gateTime <= 5, 900);
		int red = 0;
		for (int i = 0; i < 20; i++) {
			Phone.frames(1);
			red = Math.max(red, calm - Color.green(Phone.pixel(240, 500)));
		}
		// Over 20 frames, green must fall by more than 20 at some point.
		assertTrue(red > 20);
		waitFor(() -> Menu.isBuyDialog, 200);
		assertEquals(3, Menu.isGotoShop);
		int shots = Bullet.bulletnum;
		Phone.tap(230, 520);
		assertEquals(10, Data.diamond);
		assertEquals(shots + 10, Bullet.bulletnum);
		assertTrue(GameSenceView.gateTime >= 29);
		// The second offer comes when time runs out again; 420,230 turns it down, so the level
		// ends unpassed.
		waitFor(() -> Menu.isBuyDialog, 800);
		Phone.tap(420, 230);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMEPASS, 40);
		assertFalse(GameSenceView.ispass);
		waitFor(() -> !GameSenceView.scorePassstop, 200);
		Phone.tap(370, 620);
		assertEquals(4, GameSurfaceView.gamestate);
	}

	@Test
	public void thePauseMenuTogglesSoundShowsHelpAndAsksBeforeReplayOrExit() {
		Menu.hero = 0;
		play(6);
		Phone.tap(440, 775);
		assertEquals(GameSenceView.GAMEPAUSE, GameSenceView.gamesencestate);
		// Each sound toggle is tapped twice, so the settings end as they began and do not carry
		// into later tests.
		Phone.tap(310, 105);
		assertFalse(Sound.isOpenSound);
		Phone.tap(310, 105);
		assertTrue(Sound.isOpenSound);
		Phone.tap(375, 100);
		assertFalse(Sound.isOpenEffect);
		Phone.tap(375, 100);
		assertTrue(Sound.isOpenEffect);
		Phone.tap(110, 360);
		assertTrue(Draw.isMessage);
		Phone.tap(240, 400);
		Phone.tap(150, 580);
		assertEquals(GameSenceView.GAMEHELP, GameSenceView.gamesencestate);
		Phone.tap(445, 355);
		assertEquals(1, Menu.helpState);
		Phone.tap(425, 195);
		assertEquals(GameSenceView.GAMEPAUSE, GameSenceView.gamesencestate);
		Phone.tap(340, 410);
		assertEquals(GameSenceView.GAMEREPLAY, GameSenceView.gamesencestate);
		// 440,270 turns down the replay question, and 370,610 then asks to quit.
		Phone.tap(440, 270);
		Phone.tap(370, 610);
		assertEquals(GameSenceView.GAMEQUIT, GameSenceView.gamesencestate);
		Phone.tap(440, 270);
		assertEquals(GameSenceView.GAMEPAUSE, GameSenceView.gamesencestate);
		Phone.tap(150, 230);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMELOOP, 40);

		// Second round: 260,485 accepts, so replay reloads the level (state 7) and quit leaves it
		// (state 4).
		Phone.tap(440, 775);
		Phone.tap(340, 410);
		Phone.tap(260, 485);
		assertEquals(7, GameSurfaceView.gamestate);
		waitFor(() -> GameSurfaceView.isLoadOver, 150);
		Phone.tap(240, 400);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMELOOP, 150);
		Phone.tap(440, 775);
		Phone.tap(370, 610);
		Phone.tap(260, 485);
		assertEquals(4, GameSurfaceView.gamestate);
	}

	static int obstacles() {
		return count(104) + count(105) + count(106);
	}

	static int count(int type) {
		int n = 0;
		// Takes the same lock the other readers of the bubble list here take.
		synchronized (ShadowScreen.holder) {
			for (Target t : GameSenceView.targetslist) {
				n += t.getType() == type && !t.isDie() ? 1 : 0;
			}
		}
		return n;
	}
}
