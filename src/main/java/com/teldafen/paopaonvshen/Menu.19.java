package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Random;

public class Menu {

	static Bitmap bm_request;
	public static Bitmap bk_level;
	public static Bitmap bk_level2;

	public static int hero = -1;
	public static boolean isStopfall = false;

	/**
	 * Only ids 23..31 draw anything, which matches the page 2 range from getProbability. The three
	 * icons sit at x 155, 245 and 335, and each amount is drawn 65 px to its right. Sms.shopID
	 * must index Sms.sendMoney.
	 */
	static void drawRequest(int id) {
		switch (id) {

		case 23:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(0, 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 24:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(0, 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 25:

			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(0, 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 26:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(0, 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 27:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(0, 400, 432, 9);
			break;
		case 28:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(0, 400, 432, 9);
			break;
		case 29:
		case 30:
		case 31:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		}
	}

	/**
	 * Requires hero to hold a valid index into Data.wealth, wisdom and health; the default -1
	 * would throw. Branches are tested in order and the first match picks the page. If none
	 * matches, shopMenuIndex keeps its old value.
	 */
	public static void getProbability() {
		Random random = new Random();
		// temp is 1..10, so "<= 7" is a 70% chance, "8..9" is 20% and the last branch takes the
		// remaining 10%.
		int temp = random.nextInt(10) + 1;

		if (Data.diamond < 50 && Data.wealth[hero] < 50
				&& Data.wisdom[hero] < 50 && Data.health[hero] < 50) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 0;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 1;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if ((Data.diamond >= 50 && Data.diamond < 200)
				&& (Data.wealth[hero] >= 50 && Data.wealth[hero] < 200)
				|| (Data.wisdom[hero] >= 50 && Data.wisdom[hero] < 200)
				|| (Data.health[hero] >= 50 && Data.health[hero] < 200)) {
			Sms.shopMenuIndex = random.nextInt(3);
		} else if (Data.diamond >= 50 && Data.wealth[hero] < 50
				&& Data.wisdom[hero] < 50 && Data.health[hero] < 50) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 1;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if (Data.diamond < 50
				&& (Data.wealth[hero] >= 50 || Data.wisdom[hero] >= 50 || Data.health[hero] >= 50)) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 2;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 1;
			}
		} else if (Data.diamond >= 200 && Data.wealth[hero] < 200
				&& Data.wisdom[hero] < 200 && Data.health[hero] < 200) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 1;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if (Data.diamond < 200 && Data.wealth[hero] >= 200
				&& Data.wisdom[hero] >= 200 && Data.health[hero] >= 200) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 2;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 1;
			}
		} else if (Data.diamond >= 200 && Data.wealth[hero] >= 200
				&& Data.wisdom[hero] >= 200 && Data.health[hero] >= 200) {
			Sms.shopMenuIndex = random.nextInt(3);
		}

		// pick a random item from the chosen shop page
		if (Sms.shopMenuIndex == 0) {
			Sms.shopID = random.nextInt(13) + 1;
		} else if (Sms.shopMenuIndex == 1) {
			Sms.shopID = (random.nextInt(9) + 1) + 13;
		} else if (Sms.shopMenuIndex == 2) {
			Sms.shopID = (random.nextInt(9) + 1) + 22;
		}
	}

	public static void drawGateLevel(Canvas canvas, int x, int y, int level) {
		int value = 0;
		int shown;
		Draw.drawImage(bk_level, x, y, 0);
		Draw.drawImage(bk_level2, x + 65, y + 5, 0);
		// 20 levels per chapter: chapter number, then level within chapter
		if (level == 0) {
			shown = 1;
		} else {
			// For example, level 45 gives chapter (44 / 20) + 1 = 3, and level 40 gives chapter 2.
			shown = (level - 1) / 20 + 1;
		}
		Draw.DrawScore(shown, x + 50, y, 15);
		if (level == 0) {
			shown = 1;
		} else if (level % 20 == 0) {
			shown = 20;
		} else {
			shown = level % 20;
		}
		// Two-digit numbers are shifted 10 px right.
		if (shown >= 10) {
			value = 10;
		}
		Draw.DrawScore(shown, x + 65 + 10 + value, y, 15);
	}

	public static int indexShakeBGImage = 0;
	public static boolean isShakeBGImage = false;
	public static int shakeX = 0;
	public static int shakeY = 0;

	/**
	 * Falling stays paused until step 4 of shakeBGImageLogic.
	 */
	public static void initShakeBGImage() {
		isShakeBGImage = true;
		isStopfall = true;
		indexShakeBGImage = 0;
		shakeX = 0;
		shakeY = 0;
	}

	/**
	 * Each call advances one step. Steps 0..6 set offsets, and step 4 lets falling resume. The
	 * eighth call zeroes the offsets and ends the shake.
	 */
	public static void shakeBGImageLogic() {
		if (isShakeBGImage) {
			switch (indexShakeBGImage) {
			case 0:
				shakeX = -6;
				shakeY = 12;
				break;
			case 1:
				shakeX = 12;
				shakeY = -12;
				break;
			case 2:
				shakeX = -12;
				shakeY = 12;
				break;
			case 3:
				shakeX = 12;
				shakeY = -12;
				break;
			case 4:
				shakeX = -12;
				shakeY = 12;
				isStopfall = false;
				break;
			case 5:
				shakeX = 12;
				shakeY = -12;
				break;
			case 6:
				shakeX = 12;
				shakeY = -12;
				break;
			default:
				shakeX = 0;
				shakeY = 0;
				isShakeBGImage = false;
				break;
			}
			indexShakeBGImage++;
		}
	}
}
