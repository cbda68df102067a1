/*
 * Walks all 61 levels that BubbleMap provides, plus hero 1's level-5 map in mapx2, and asserts
 * each one's shape and values. checkMap and checkEvents share checkRows for the staggered row
 * widths and checkPiece for cell kinds. checkColours bounds the colour group that checkPiece
 * indexes into.
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every level, as BubbleMap hands it to the play code, keeps the rules that code reads it by:
 * GameSenceView.initPosition and Bullet take rows of 9 and 8 cells from row 0 on, initTargets
 * takes cell kinds -1, colour slots inside the shuffled group, 100 and 101..108,
 * getGroupColorData loops on a negative colour, checkpass and the score bar divide by rising
 * star scores, and Event.initRes reads one data table of the map's shape per event.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

	@Test
	public void everyLevelKeepsTheRulesOfThePlayCode() {
		// The level tables run from index 0 to index 60.
		assertEquals(61, BubbleMap.bubblemapdata.length);
		for (int n = 0; n <= 60; n++) {
			String lv = "level " + n;
			int[] colours = BubbleMap.bubblegroupcolordata[n];
			checkColours(lv, colours);
			checkMap(lv, BubbleMap.bubblemapdata[n], colours);
			int[] stars = BubbleMap.gateleveldata[n];
			assertEquals(lv + " star scores", 3, stars.length);
			// Scores have to be strictly rising and above 0; for example, {1900, 15700, 28800}
			// passes.
			assertTrue(lv + " star scores rise from above 0",
					0 < stars[0] && stars[0] < stars[1] && stars[1] < stars[2]);
			assertTrue(lv + " shots", BubbleMap.gatebulletnumdata[n] > 0);
			assertTrue(lv + " seconds", BubbleMap.gatetimedata[n] > 0);
			checkEvents(lv, BubbleMap.gateSpecialEvent[n], BubbleMap.gateSpecialDataEvent[n],
					BubbleMap.bubblemapdata[n], colours);
		}
		// Hero 1 plays level 5 on mapx2's map with whichever colour group BubbleMap took.
		checkColours("level 5f", mapx2.bubblegroupcolor_5f);
		checkMap("level 5f", mapx2.bubblemap_5f, mapx2.bubblegroupcolor_5f);
		// The mapx2 map is also checked against mapx's group, so its colour slots fit either
		// group.
		checkMap("level 5f", mapx2.bubblemap_5f, mapx.bubblegroupcolor_5);
		checkEvents("level 5f", mapx2.specialEvent_5f, mapx2.specialDataEvent_5f,
				mapx2.bubblemap_5f, mapx2.bubblegroupcolor_5f);
	}

	/**
	 * A group must hold at least one colour, and each value must lie in 0..8.
	 */
	private static void checkColours(String lv, int[] colours) {
		assertTrue(lv + " has a colour group", colours != null && colours.length > 0);
		for (int c : colours) {
			assertTrue(lv + " colour " + c + " has both sprites", c >= 0 && c <= 8);
		}
	}

	/**
	 * A map may have any row count from one upward, but row 0 needs at least one cell that is not
	 * -1.
	 */
	private static void checkMap(String lv, int[][][] map, int[] colours) {
		assertNotNull(lv + " map", map);
		checkRows(lv + " map", map, map.length);
		boolean top = false;
		for (int j = 0; j < map[0].length; j++) {
			top |= map[0][j][0] > -1;
		}
		assertTrue(lv + " row 0 holds a piece", top);
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				checkPiece(lv + " cell " + i + "," + j, map[i][j], colours, true);
			}
		}
	}

	/**
	 * Even rows hold 9 cells and odd rows hold 8, and every cell is a pair; a table may not have
	 * more rows than maxRows.
	 */
	private static void checkRows(String what, int[][][] rows, int maxRows) {
		assertTrue(what + " has 1 to " + maxRows + " rows", rows.length > 0 && rows.length <= maxRows);
		for (int i = 0; i < rows.length; i++) {
			assertEquals(what + " row " + i + " width", i % 2 == 0 ? 9 : 8, rows[i].length);
			for (int[] cell : rows[i]) {
				assertEquals(what + " row " + i + " cell is {kind, spread}", 2, cell.length);
			}
		}
	}

	/**
	 * Kinds 0..19 are indexes into the colour group, so slot 2 fails with a group like {5}. The
	 * spread value must be 0..4. Any other kind must be 100..108, or -1 where emptyOk allows it.
	 */
	private static void checkPiece(String where, int[] cell, int[] colours, boolean emptyOk) {
		int kind = cell[0];
		if (kind >= 0 && kind < 20) {
			assertTrue(where + " colour slot " + kind + " inside the group", kind < colours.length);
			assertTrue(where + " spread 0..4", cell[1] >= 0 && cell[1] <= 4);
		} else {
			assertTrue(where + " kind " + kind, (emptyOk && kind == -1) || (kind >= 100 && kind <= 108));
		}
	}

	/**
	 * A null or empty event list passes with no data. Otherwise each event needs its own table, no
	 * taller than the map.
	 */
	private static void checkEvents(String lv, int[][] events, int[][][][] data, int[][][] map,
			int[] colours) {
		if (events == null || events.length == 0) {
			return;
		}
		assertNotNull(lv + " event data", data);
		assertEquals(lv + " one data table per event", events.length, data.length);
		for (int e = 0; e < events.length; e++) {
			String what = lv + " event " + e;
			int kind = events[e][0];
			assertEquals(what + " is {kind, turn}", 2, events[e].length);
			// The kind must lie in the range from Event.SUBWAY to Event.TRACTOR.
			assertTrue(what + " kind " + kind, kind >= Event.SUBWAY && kind <= Event.TRACTOR);
			assertTrue(what + " turn", events[e][1] >= 0);
			checkRows(what + " table", data[e], map.length);
			for (int i = 0; i < data[e].length; i++) {
				for (int j = 0; j < data[e][i].length; j++) {
					int[] cell = data[e][i][j];
					String where = what + " cell " + i + "," + j;
					if (cell[0] == -1) {
						continue;
					}
					// Sandstorm and tractor tables only mark cells, using 0. Other kinds place
					// real pieces, where -1 cells are skipped earlier.
					if (kind == Event.SANDSTORM || kind == Event.TRACTOR) {
						assertEquals(where + " marks", 0, cell[0]);
					} else {
						checkPiece(where, cell, colours, false);
					}
				}
			}
		}
	}
}
