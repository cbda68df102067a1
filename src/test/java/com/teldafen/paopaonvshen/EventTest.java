package com.teldafen.paopaonvshen;

import static com.teldafen.paopaonvshen.PlayJobsTest.item;
import static com.teldafen.paopaonvshen.PlayJobsTest.waitFor;
import static com.teldafen.paopaonvshen.TutorialTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The special events of the tutorial levels, played as the game plays them: each comes at its
 * turn, changes the board as its data table says and opens its tutorial step, which the step's
 * tap ends again (Event.freeEveryEvent). The wind item clears the smoke and soil they leave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventTest {

	@After
	public void stop() {
		Phone.stop();
	}

	@Test
	public void subwayRidersChangeTheBoardAfterTheGuidedShots() {
		play(0);
		assertFalse(Event.isEventStart);
		step(0, 140, 460);
		step(1, 340, 460);
		waitFor(() -> Event.isEventStart, 200);
		eventPlayed(2);
		assertNotNull(Event.subway);
		step(2, 240, 400);
		assertNull(Event.subway);
	}

	@Test
	public void truckDropsJunkAfterTheFirstShot() {
		play(1);
		step(0, 349, 616);
		assertFalse(Event.isEventStart);
		Phone.tap(240, 300);
		waitFor(() -> Event.isEventStart, 200);
		eventPlayed(1);
	}

	@Test
	public void sandstormWrapsBubblesInSoilAndTheWindBlowsItAway() {
		play(11);
		waitFor(() -> Event.isEventStart, 20);
		eventPlayed(0);
		step(0, 200, 450);
		waitFor(() -> Teach.isStartLevelTeach, 200);
		// the guided shot matches soil-wrapped bubbles: their soil cracks, the bubbles stay
		int cracked = 0;
		for (MySprite s : Event.tuKuai) {
			if (s.getAction() == 2) {
				cracked++;
				assertTrue(GameSenceView.targetslist.stream().anyMatch(t -> !t.isDie()
						&& t.getPositon().getX() == s.getPx() && t.getPositon().getY() == s.getPy()));
			}
		}
		assertTrue(cracked > 0);
		step(1, 46, 666);
		step(2, 213, 527);
		waitFor(() -> !Menu.usingfeng, 80);
		for (Target t : GameSenceView.targetslist) {
			assertEquals(0, t.getBuff());
		}
		for (MySprite s : Event.tuKuai) {
			assertTrue(s.isHide || s.getAction() == 3);
		}
	}

	@Test
	public void manholesOpenAtTheStart() {
		play(21);
		waitFor(() -> Event.isEventStart, 20);
		eventPlayed(0);
		step(0, 240, 400);
		assertTrue(Teach.isoverTeach);
	}

	@Test
	public void tractorLeavesSmokeThatTheWindItemClears() {
		play(41);
		waitFor(() -> Event.isEventStart, 20);
		eventPlayed(0);
		assertNotNull(Event.tractor);
		step(0, 240, 400);
		step(1, 240, 400);
		Item.item_feng = 1;
		Menu.isOpenFeng = true;
		item(213, 527);
		waitFor(() -> !Menu.usingfeng, 80);
		for (Target t : GameSenceView.targetslist) {
			assertEquals(0, t.getBuff());
		}
		for (MySprite s : Event.Yan) {
			assertTrue(s.isHide || s.getAction() == 1);
		}
	}

	/** Enters a level as the level list does, with hero 0 and no step left open by the last test. */
	static void play(int level) {
		Teach.isStartLevelTeach = false;
		Menu.hero = 0;
		PlayJobsTest.play(level);
	}

	/** Waits until the event has played, then checks the board it left and the step it opened. */
	static void eventPlayed(int step) {
		waitFor(() -> !Event.isEventStart, 60);
		assertBoard(0);
		assertStep(step);
	}

	static void assertStep(int step) {
		assertTrue(Teach.isStartLevelTeach);
		assertEquals(step, Teach.teachIndex);
	}

	/** Every cell of the event's table shows what the event puts there. */
	static void assertBoard(int e) {
		int level = GameSenceView.worldIndex;
		int kind = BubbleMap.gateSpecialEvent[level][e][0];
		int[][][] data = BubbleMap.gateSpecialDataEvent[level][e];
		synchronized (ShadowScreen.holder) {
			for (int i = 0; i < data.length; i++) {
				for (int j = 0; j < data[i].length; j++) {
					int want = data[i][j][0];
					if (want < 0) {
						continue;
					}
					Target t = null;
					for (Target c : GameSenceView.targetslist) {
						if (c.getRow() == i && c.getColumn() == j) {
							t = c;
						}
					}
					String cell = "cell " + i + "," + j;
					assertNotNull(cell, t);
					if (kind == Event.SANDSTORM || kind == Event.TRACTOR) {
						assertEquals(cell, kind == Event.SANDSTORM ? 2 : 1, t.getBuff());
						boolean covered = false;
						for (MySprite s : kind == Event.SANDSTORM ? Event.tuKuai : Event.Yan) {
							covered |= !s.isHide && s.getPx() == t.getPositon().getX()
									&& s.getPy() == t.getPositon().getY();
						}
						assertTrue(cell, covered);
					} else {
						assertEquals(cell, want < 20 ? GameSenceView.colorgroup[want] : want, t.getType());
					}
				}
			}
		}
	}
}
