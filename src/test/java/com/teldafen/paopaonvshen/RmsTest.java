/*
 * Sets fields of several kinds across Data, Menu, Item and Sms, saves them under "pnm", overwrites
 * each one and loads it back, then checks that every field again holds the value it had when
 * saved.
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The save goes through SQLite and comes back field by field in the order it was written. */
@RunWith(RobolectricTestRunner.class)
public class RmsTest {

	@Test
	public void savedProgressLoadsBackInOrder() {
		// Rms gets a created Activity before any save or load.
		Rms.init(Robolectric.buildActivity(Activity.class).create().get());
		Data.gatescore[3] = 1234;
		Data.heroOpen[1] = true;
		Data.diamond = 77;
		Menu.hero = 1;
		Menu.signedDays = 5;
		Item.item_feng = 4;
		Menu.manName = "阿明";
		Menu.womanName = "Lily";
		Sms.isBuyScene = true;
		Menu.isOpenWanNeng = true;
		assertTrue(Rms.saveRMS("pnm"));

		// Each field is set to a different value, so a load that restored nothing would fail the
		// checks below.
		Data.gatescore[3] = 0;
		Data.heroOpen[1] = false;
		Data.diamond = 0;
		Menu.hero = -1;
		Menu.signedDays = 0;
		Item.item_feng = 0;
		Menu.manName = "";
		Menu.womanName = "";
		Sms.isBuyScene = false;
		Menu.isOpenWanNeng = false;
		assertTrue(Rms.loadRMS("pnm"));

		assertEquals(1234, Data.gatescore[3]);
		assertTrue(Data.heroOpen[1]);
		assertEquals(77, Data.diamond);
		assertEquals(1, Menu.hero);
		assertEquals(5, Menu.signedDays);
		assertEquals(4, Item.item_feng);
		// Non-ASCII text must round-trip unchanged.
		assertEquals("阿明", Menu.manName);
		assertEquals("Lily", Menu.womanName);
		assertTrue(Sms.isBuyScene);
		assertTrue(Menu.isOpenWanNeng);
	}
}
