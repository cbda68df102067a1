/*
 * Tests Draw by pointing its static canvas at a black 480x800 bitmap and reading single pixels
 * back. They check anchor placement, mirrored and cut regions, score digits taken from a strip,
 * the page-fold matrix, clip replacement and the message box's open and close cycle.
 */
package com.teldafen.paopaonvshen;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Draw on a 480x800 Bitmap, read back by pixels: placement, mirror, digits, clip, message box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
	static final int RED = Color.RED, BLUE = Color.BLUE, BLACK = Color.BLACK;
	Bitmap screen;

	@Before
	public void setUp() {
		screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.eraseColor(BLACK);
		// Draw's canvas-less methods paint into Draw.canvas, so this static has to be set before
		// any draw call.
		Draw.canvas = new Canvas(screen);
		Draw.mPaint = new Paint();
		Draw.matrix = new Matrix();
	}

	static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	int at(int x, int y) {
		return screen.getPixel(x, y);
	}

	@Test
	public void anchorsPlaceTheImageAroundThePoint() {
		Bitmap img = solid(20, 10, RED);
		Draw.drawImage(img, 100, 100, 3);			// HCENTER|VCENTER: 90..109, 95..104
		assertEquals(RED, at(90, 95));
		assertEquals(RED, at(109, 104));
		assertEquals(BLACK, at(89, 95));
		assertEquals(BLACK, at(110, 104));
		// The image spans rows 95..104, so row 105 is left black.
		assertEquals(BLACK, at(100, 105));

		Draw.drawImage(img, 300, 300, 8 | 32);		// RIGHT|BOTTOM: 280..299, 290..299
		assertEquals(RED, at(280, 290));
		assertEquals(RED, at(299, 299));
		assertEquals(BLACK, at(300, 299));
		assertEquals(BLACK, at(299, 300));

		Draw.drawRegion(img, 0, 0, 20, 10, 0, 200, 500, 17, 255);	// HCENTER|TOP: 190..209, 500..509
		assertEquals(RED, at(190, 500));
		assertEquals(BLACK, at(189, 500));
		assertEquals(BLACK, at(190, 499));

		Draw.drawImage(null, 0, 0, 0);				// a missing image draws nothing
		Draw.drawString(null, 0, 20, 20, 0);
		assertEquals(BLACK, at(0, 0));
	}

	@Test
	public void regionsMirrorAndCutOnlyTheirCell() {
		Bitmap img = solid(20, 10, RED);
		for (int x = 10; x < 20; x++)
			for (int y = 0; y < 10; y++)
				img.setPixel(x, y, BLUE);			// left half red, right half blue

		// Transform 2 mirrors horizontally, so the blue right half lands at x 0 and the red left
		// half at x 19.
		Draw.drawRegion(img, 0, 0, 20, 10, 2, 0, 0, 0, 255);
		assertEquals(BLUE, at(0, 0));
		assertEquals(RED, at(19, 0));

		// Passing true mirrors the image at scale 1, so blue ends up on the left.
		Draw.DrawImageScale(img, 100, 0, 1f, true);
		assertEquals(BLUE, at(100, 5));
		assertEquals(RED, at(119, 5));

		// the blue cell only, and a bar wider than its image stops at the image's edge
		Draw.drawRegion(img, 10, 0, 10, 10, 0, 200, 0, 0, 255);
		assertEquals(BLUE, at(200, 0));
		assertEquals(BLACK, at(210, 0));
		// A 40-wide request on a 20-wide image stops at x 319, which is 300 + 20 - 1.
		Draw.drawRegion(img, 0, 0, 40, 10, 0, 300, 0, 0, 255);
		assertEquals(BLUE, at(319, 0));
		assertEquals(BLACK, at(320, 0));
		Draw.drawRegion(img, 0, 0, 0, 10, 0, 400, 0, 0, 255);	// a bar at 0 %
		assertEquals(BLACK, at(400, 0));
	}

	@Test
	public void scoreDigitsGrowLeftFromTheUnitsCell() {
		// Builds ten 10x10 cells, with digit d at x = d * 10 and a colour unique to that digit.
		Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		for (int d = 0; d < 10; d++)
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++)
					strip.setPixel(d * 10 + x, y, digit(d));
		Menu.dropfen[0] = strip;

		// 305 puts the units digit 5 at x 200..209, then 0 at 190 and 3 at 180, with nothing at
		// 179 or 210.
		Draw.DrawScore(305, 200, 50, 0);
		assertEquals(digit(5), at(200, 50));
		assertEquals(digit(5), at(209, 59));
		assertEquals(digit(0), at(190, 50));
		assertEquals(digit(3), at(180, 50));
		assertEquals(BLACK, at(179, 50));
		assertEquals(BLACK, at(210, 50));

		// A score of 0 still draws one digit, at the units cell.
		Draw.DrawScore(0, 200, 100, 0);
		assertEquals(digit(0), at(200, 100));
		assertEquals(BLACK, at(199, 100));
	}

	static int digit(int d) {
		// Each digit gets a distinct colour; for example, d = 5 gives rgb(110, 100, 100).
		return Color.rgb(10 + d * 20, 200 - d * 20, 100);
	}

	@Test
	public void aPageFoldMirrorsTheCornerOntoTheFinger() {
		// as Cartoon turns a page: the image at (0,170), the finger 60px in from (480,550)
		EffectFY fold = new EffectFY(solid(480, 460, RED), 480, 550, 0, 170);
		fold.startPoint.x -= 60;
		fold.logic();
		fold.draw(Draw.canvas, Draw.mPaint, 0xff363636);
		float[] corner = { 480, 460 };
		// Maps the image's far corner (480, 460) through the fold matrix; it must land within 1 px
		// of the moved finger.
		fold.mMatrix.mapPoints(corner);
		assertEquals(fold.startPoint.x, corner[0], 1);
		assertEquals(fold.startPoint.y, corner[1], 1);
	}

	@Test
	public void setClipReplacesANarrowerClip() {
		Canvas c = Draw.canvas;
		Draw.SetClipOnScreen(c, 0, 0, 10, 10);
		// The colour has no alpha byte, yet the pixel reads opaque RED, so fillScreen supplies
		// full alpha.
		Draw.fillScreen(c, 0xff0000);
		assertEquals(RED, at(9, 9));
		assertEquals(BLACK, at(10, 10));

		// The second clip is wider than the first and replaces it instead of intersecting with it,
		// so blue reaches (479, 799).
		Draw.SetClipOnScreen(c, 0, 0, 480, 800);
		Draw.fillScreenAp(c, 0x0000ff, 255);
		assertEquals(BLUE, at(479, 799));
	}

	@Test
	public void messageBoxWaitsForANewTapThenCloses() {
		// The release point equals the opening tap, so the first keyMessage keeps the box open.
		GameSurfaceView.releasePointerX = 200;		// the tap that opened it
		GameSurfaceView.releasePointerY = 300;
		Draw.initMessage("暂未开启", 0, 30, 180, 350);
		Draw.keyMessage();
		assertTrue(Draw.isMessage);

		Draw.drawMessage(Draw.canvas);
		assertNotEquals(BLACK, at(160, 310));		// the box behind the text

		// A release at a new point closes the box and resets releasePointerX to -1.
		GameSurfaceView.releasePointerX = 240;
		GameSurfaceView.releasePointerY = 700;
		Draw.keyMessage();
		assertFalse(Draw.isMessage);
		assertEquals(-1, GameSurfaceView.releasePointerX, 0);

		// Once the box is closed, drawMessage paints nothing on a cleared screen.
		screen.eraseColor(BLACK);
		Draw.drawMessage(Draw.canvas);
		assertEquals(BLACK, at(160, 310));
	}
}
