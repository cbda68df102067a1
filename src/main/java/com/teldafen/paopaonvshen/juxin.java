/*
 * Loads the chapter story picture and the load-over picture for a level, then draws the story
 * picture centred with "第N关" above it. initJuxin must run before drawJuXin, and freeJuXin drops
 * both bitmaps.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 关卡载入界面：本章的剧情图和关卡号，载入完成后闪烁“点击屏幕继续”(wx_loadover)。
 */
public class juxin {
	public static Bitmap story;// 本章剧情
	public static Bitmap wx_loadover;// 载入完成
	public static int level = 0;

	/**
	 * The story suffix is (level - 1) / 20 + 1, so level 20 gives 19/20+1 = 1 and level 21 gives
	 * 20/20+1 = 2.
	 */
	public static void initJuxin(int level) {
		juxin.level = level;
		// 1-20 第一章，21-40 第二章，41-60 第三章
		story = Res.getImage("u/modeStory_" + ((level - 1) / 20 + 1));
		wx_loadover = Res.getImage("u/wx_loadover");
	}

	public static void drawJuXin(Canvas canvas) {
		Draw.drawImage(canvas, story, DScreen.SCREEN_WIDTH_MID, 280, 3);
		Draw.drawString("第" + level + "关", DScreen.SCREEN_WIDTH_MID - 45, 120, 30, 0xffffff);
	}

	public static void freeJuXin() {
		story = null;
		wx_loadover = null;
	}
}
