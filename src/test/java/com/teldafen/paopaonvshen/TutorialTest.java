package com.teldafen.paopaonvshen;

import static com.teldafen.paopaonvshen.PlayJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The intro world, entered from chapter 0 as a new player does: the walk-in, then level 0's
 * tutorial played through, each step ending as its text says, up to the win it leads to and
 * its result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {

	@Test
	public void introWorldPlaysLevelZerosTutorialThrough() {
		// stat levels 3, 2 and 0 (lvldata): the hero is level 0 until wisdom passes 46
		Data.health[0] = 200;
		Data.wealth[0] = 100;
		Data.wisdom[0] = 46;
		Data.lvl[0] = 0;
		PlayJobsTest.toMainMenu();
		Phone.tap(90, 570);
		Phone.until(6, 40);
		Phone.tap(240, 250);
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMECARTOON, 300);
		assertEquals(0, GameSenceView.worldIndex);
		waitFor(() -> Teach.isStartLevelTeach, 300);
		assertTrue(Cartoon.walkmanOffx >= 190);

		// 0, 1: the guided shots pop the two pairs the dialog lights up
		step(0, 140, 460);
		waitFor(() -> Teach.teachIndex == 1 && Teach.isStartLevelTeach, 200);
		assertEquals(0, count(11, 1) + count(11, 2));
		step(1, 340, 460);
		assertEquals(0, count(11, 5) + count(11, 6));
		// 2: the subway comes after the second shot; 3, 4: a tap goes on each time
		waitFor(() -> Teach.teachIndex == 2 && Teach.isStartLevelTeach, 300);
		step(2, 240, 400);
		waitFor(() -> Teach.isStartLevelTeach, 40);
		step(3, 240, 400);
		waitFor(() -> Teach.isStartLevelTeach, 40);
		step(4, 240, 400);
		// 5: free play until fewer than 8 rows are left shows the deciding ball
		playUntilStep();
		assertEquals(5, Teach.teachIndex);
		step(5, 240, 400);
		// 6..8: at three rows left, the item button, the wildcard and its shot that opens the way
		playUntilStep();
		assertEquals(6, Teach.teachIndex);
		int wildcards = Item.item_wannengqiu;
		step(6, 46, 666);
		waitFor(() -> Teach.isStartLevelTeach, 60);
		step(7, 311, 639);
		assertEquals(102, GameSenceView.bullets[0].getType());
		assertEquals(wildcards, Item.item_wannengqiu);
		waitFor(() -> Teach.isStartLevelTeach, 60);
		int left = GameSenceView.targetslist.size();
		step(8, 240, 230);
		assertTrue(Teach.isoverTeach);
		assertTrue(GameSenceView.targetslist.size() <= left - 2);
		// the deciding ball, now in the open, takes the rest with it
		Target decider = null;
		for (Target t : GameSenceView.targetslist) {
			decider = t.getType() == 108 ? t : decider;
		}
		PlayJobsTest.fire(decider.getPositon().getX(), decider.getPositon().getY());
		waitFor(() -> GameSenceView.gamesencestate == GameSenceView.GAMEPASS, 300);
		assertTrue(GameSenceView.ispass);
		assertTrue(Menu.isOpenWanNeng);

		// the result screen: stars from the level's scores, the stat gains counted in, the hero a
		// level up, the result saved and level 1 open; next asks an unpaid player to unlock the
		// rest, menu goes back
		int score = GameSenceView.gatePasssscore;
		int[] stars = BubbleMap.gateleveldata[0];
		int won = score >= stars[2] ? 2 : score >= stars[1] ? 1 : 0;
		assertEquals(won, GameSenceView.passlvl);
		int health = Data.health[0] + GameSenceView.gatePasssHealth;
		int wisdom = Data.wisdom[0] + GameSenceView.gatePasssWisdom;
		int wealth = Data.wealth[0] + GameSenceView.gatePasssWealth;
		waitFor(() -> !GameSenceView.scorePassstop, 400);
		assertEquals(health, Data.health[0]);
		assertEquals(wisdom, Data.wisdom[0]);
		assertEquals(wealth, Data.wealth[0]);
		assertEquals(1, Data.lvl[0]);
		Data.isLevelOpened[1] = false;
		Data.gatestar[0] = Data.gatescore[0] = 0;
		assertTrue(Rms.loadRMS("pnm"));
		assertTrue(Data.isLevelOpened[1]);
		assertEquals(won + 1, Data.gatestar[0]);
		assertEquals(score, Data.gatescore[0]);
		Phone.tap(240, 620);
		assertTrue(Sms.isDrawSmsScene);
		Phone.tap(420, 230);
		Phone.tap(370, 620);
		assertEquals(6, GameSurfaceView.gamestate);
		Phone.stop();
	}

	/** Pops bubbles until the next step opens (it may open a few frames after a shot). */
	static void playUntilStep() {
		for (Phone.frames(5); !Teach.isStartLevelTeach && Bullet.bulletnum > 0; Phone.frames(5)) {
			PlayJobsTest.pop();
		}
	}

	/** Taps the open step's spot (once a page) until the step is over. */
	static void step(int step, float x, float y) {
		waitFor(() -> Teach.isStartLevelTeach, 200);
		assertEquals(step, Teach.teachIndex);
		for (int i = 0; i < 6 && Teach.teachIndex == step && !Teach.isoverTeach; i++) {
			Phone.tap(x, y);
		}
		assertTrue(Teach.teachIndex != step || Teach.isoverTeach);
		waitFor(() -> GameSenceView.atkstate == GameSenceView.STANDBY, 200);
	}

	static int count(int row, int column) {
		int n = 0;
		synchronized (ShadowScreen.holder) {
			for (Target t : GameSenceView.targetslist) {
				if (t.getRow() == row && t.getColumn() == column && !t.isDie()) {
					n++;
				}
			}
		}
		return n;
	}
}
