package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Menu {
	// 当前选中的人物
	public static int heroChange = -1;

	// 旋转装饰图及其偏移、角度
	public static Bitmap fm_jz5, fm_jz6, fm_jz7;
	public static int fm_offy = 0;
	public static float fm_jz5Degree = 80, fm_jz6Degree = 80, fm_jz7Degree = 80;

	public static int jzoffy = 0;

	public static Bitmap gybz_1;
	public static Bitmap sd_16;

	// 人物选择界面图片
	public static Bitmap rwxz_1;
	public static Bitmap rwxz_2;
	public static Bitmap rwxz_4;
	public static Bitmap rwxz_5;
	public static Bitmap rwxz_6;
	public static Bitmap rwxz_7;
	public static Bitmap rwxz_8;
	public static Bitmap rwxz_10;
	public static Bitmap rwxz_11_0;
	public static Bitmap rwxz_11_1;
	public static Bitmap rwxz_12;
	public static Bitmap rwxz_13;
	public static Bitmap rwxz_14;
	public static Bitmap rwxz_15;

	// 命名
	public static String manName = "";
	public static String womanName = "";

	public static String tempManName = "";
	public static String tempWomanName = "";

	// 随机骰子
	public static Bitmap shaizi;

	public static MySprite human;
	// 设置界面图片
	public static Bitmap xs_1;
	public static Bitmap xs_2;
	public static Bitmap xs_3;
	public static Bitmap xs_4;
	public static Bitmap xs_5;
	public static Bitmap xs_6;
	public static Bitmap xs_7;
	public static Bitmap xs_8;

	public static int optionOffy = 0;

	// 绘制人物选择界面
	public static void drawHeroSelect(Canvas canvas) {
		// 设置全屏裁剪区域
		Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
		// 绘制底图
		Draw.fillScreenRGB(canvas, 73, 20, 334, 66, 129, 204, 229); // 顶部标题区
		Draw.fillScreenRGB(canvas, 73, 86, 334, 4, 250, 251, 246);
		Draw.fillScreenRGB(canvas, 73, 90, 334, 8, 129, 204, 229);
		Draw.fillScreenRGB(canvas, 73, 98, 334, 383, 250, 251, 246);// 内容区底图
		Draw.DrawImage(rwxz_5, 63, 7);
		Draw.DrawImage(rwxz_4, 130, 30);
		Draw.DrawImage(shaizi, 185, 110);
		Draw.DrawImage(rwxz_15, 90, 105);
		// Any value other than 0 shows the second portrait, and also takes the second text branch
		// at 83.
		if (heroChange == 0) {
			Draw.DrawImage(rwxz_11_0, 95, 125);
		} else {
			Draw.DrawImage(rwxz_11_1, 95, 125);
		}

		// 人物基础信息
		Draw.DrawImage(rwxz_7, 210, 110);
		Draw.DrawImage(rwxz_10, 310, 195);

		if (heroChange == 0) {
			// An empty chosen name falls back to the temporary name, so the name line still shows
			// text.
			if (!manName.equals(""))
				Draw.drawString(manName, 265, 130, 20, 0);
			else
				Draw.drawString(tempManName, 265, 130, 20, 0);
			Draw.drawString("汉子", 265, 158, 20, 0);
			// heroChange must be 0 or 1 before this screen is drawn, because it indexes the Data
			// arrays; the default -1 is out of range there and at 106-108.
			Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],
					265, 186, 20, 0);
			Draw.drawString("逆袭吧!骚年", 265, 214, 20, 0);
			Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 110, 350, 20, 0,
					260);
		} else {
			if (!womanName.equals(""))
				Draw.drawString(womanName, 265, 130, 20, 0);
			else
				Draw.drawString(tempWomanName, 265, 130, 20, 0);
			Draw.drawString("妹纸", 265, 158, 20, 0);
			Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],
					265, 186, 20, 0);
			Draw.drawString("卸了妆伤不起", 265, 214, 20, 0);
			Draw.drawString("实习转正结交新朋友，被人爱慕", 110, 350, 20, 0, 260);
		}

		Draw.DrawScore(Data.health[heroChange], 165, 278, 0);
		Draw.DrawScore(Data.wisdom[heroChange], 270, 278, 0);
		Draw.DrawScore(Data.wealth[heroChange], 375, 278, 0);
		Draw.drawRegion(rwxz_6, 0, 0, rwxz_6.getWidth(), rwxz_6.getHeight() / 3,
				0, 90, 240, 0, 255);
		Draw.fillScreenRGB(canvas, 137, 265, 270, 2, 180, 224, 236);
		// rwxz_8 is cut into three equal rows, one per stat. Multiplying before dividing keeps the
		// offsets exact: a height of 90 gives 0, 30 and 60. The labels sit 105 px apart, as do the
		// scores at 106-108.
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 0 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 93, 275, 0, 255);
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 1 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 198, 275, 0, 255);
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 2 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 303, 275, 0, 255);
		Draw.drawRegion(rwxz_6, 0, rwxz_6.getHeight() * 2 / 3,
				rwxz_6.getWidth(), rwxz_6.getHeight() / 3, 0, 90, 300, 0, 255);
		Draw.fillScreenRGB(canvas, 175, 325, 235, 2, 180, 224, 236);
		Draw.drawRegion(rwxz_1, 0, 0, 334, rwxz_1.getHeight(), 0, 73, 367, 0,
				255);
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 60, 426,
				rwxz_13.getWidth(), rwxz_13.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(rwxz_14, 60, 426, 1.2f, false);
		} else
			Draw.DrawImage(rwxz_14, 60, 426);
		Draw.drawRegion(rwxz_2, 0, rwxz_2.getHeight() / 2, rwxz_2.getWidth(),
				rwxz_2.getHeight() / 2, 0, 68, 436, 0, 255);

		// When heroChange is neither 0 nor 1, the middle button is not drawn.
		if (heroChange == 0) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 175, 430,
					rwxz_13.getWidth(), rwxz_13.getHeight())) {
				Draw.DrawImageScale(rwxz_13, 175, 430, 1.2f, false);
			} else {
				Draw.DrawImage(rwxz_13, 175, 430);

			}

		}
		if (heroChange == 1) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 175, 430,
					rwxz_13.getWidth(), rwxz_13.getHeight())) {
				Draw.DrawImageScale(rwxz_13, 175, 430, 1.2f, false);
			} else {
				Draw.DrawImage(rwxz_13, 175, 430);

			}
		}
		Draw.drawRegion(rwxz_12, 0, 0, rwxz_12.getWidth(),
				rwxz_12.getHeight() / 2, 0, 200, 440, 0, 255);

		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 325, 426,
				rwxz_13.getWidth(), rwxz_13.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(rwxz_14, 325, 426, 1.2f, false);
		} else {
			Draw.DrawImage(rwxz_14, 325, 426);
		}
		Draw.drawRegion(rwxz_2, 0, 0, rwxz_2.getWidth(), rwxz_2.getHeight() / 2,
				0, 333, 436, 0, 255);

		// Visibility is set on every frame before drawing, so the sprite shows here whatever state
		// it was left in.
		human.setVisible(true);
		human.drawSprite(canvas);
		// All three decorations turn about one pivot, (240, SCREEN_HEIGHT + 180 + fm_offy), which
		// lies below the screen. fm_offy moves the image and the pivot together, while jzoffy
		// moves only the image. If SCREEN_HEIGHT is 800 and the image is 200 tall, the top is at
		// 500 + jzoffy + fm_offy.
		Draw.drawImageRote(
				fm_jz5,
				240 - 20,
				DScreen.SCREEN_HEIGHT - fm_jz5.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz5Degree, false);
		Draw.drawImageRote(
				fm_jz6,
				240 - 50,
				DScreen.SCREEN_HEIGHT - fm_jz6.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz6Degree, false);
		Draw.drawImageRote(
				fm_jz7,
				240 - 30,
				DScreen.SCREEN_HEIGHT - fm_jz7.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz7Degree, false);

	}

	public static void drawShop(Canvas canvas) {
		Sms.drawShop(canvas);
	}

	/**
	 * Draws the settings dialog. Only the switch area is clipped; the dialog and close button are
	 * drawn under the full-screen clip.
	 */
	public static void drawOption(Canvas canvas) {
		// 绘制底图
		Draw.DrawImage(gybz_1, 33, 180);
		Draw.DrawImage(xs_7, 190, 190);
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 400, 170, sd_16.getWidth(),
				sd_16.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(sd_16, 400, 170, 1.2f, false);
		} else {
			Draw.DrawImage(sd_16, 400, 170);
		}

		// ---------------背景音乐开关--start-----------------//

		Draw.SetClipOnScreen(canvas, 80, 245, 330, 220);

		Draw.DrawImage(xs_8, 140, 255 + optionOffy);
		Draw.drawRegion(xs_6, 0, 0, xs_6.getWidth(), xs_6.getHeight() >> 1, 0,
				80, 260 + optionOffy, 0, 255);

		Draw.DrawImage(xs_8, 320, 255 + optionOffy);
		Draw.drawRegion(xs_6, 0, xs_6.getHeight() >> 1, xs_6.getWidth(),
				xs_6.getHeight() >> 1, 0, 260, 260 + optionOffy, 0, 255);

		// 背景音乐
		if (Sound.isOpenSound) {
			Draw.drawRegion(canvas, xs_5, 0, 0, xs_5.getWidth(),
					xs_5.getHeight() >> 1, 0, 150, 263 + optionOffy, 0, 255);

			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 140, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				// The enlarged pressed image is drawn at (175, 255) instead of (180, 250).
				Draw.DrawRegionImageScale(xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 175, 255 + optionOffy, 0,
						1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 180, 250 + optionOffy, 0, 255);
			Draw.DrawImage(xs_2, 185, 258 + optionOffy);
		} else {
			Draw.drawRegion(canvas, xs_5, 0, xs_5.getHeight() >> 1,
					xs_5.getWidth(), xs_5.getHeight() >> 1, 0, 190,
					263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 140, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 130,
						255 + optionOffy, 0, 1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 135,
						250 + optionOffy, 0, 255);

			Draw.DrawImage(xs_2, 140, 258 + optionOffy);
		}
		// ---------------背景音乐开关--end-----------------//

		// 音效
		if (Sound.isOpenEffect) {
			Draw.drawRegion(canvas, xs_5, 0, 0, xs_5.getWidth(),
					xs_5.getHeight() >> 1, 0, 330, 263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 320, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 357, 255 + optionOffy, 0,
						1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 360, 250 + optionOffy, 0,
						255);

			Draw.DrawImage(xs_3, 367, 258 + optionOffy);
		} else {
			Draw.drawRegion(canvas, xs_5, 0, xs_5.getHeight() >> 1,
					xs_5.getWidth(), xs_5.getHeight() >> 1, 0, 370,
					263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 320, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 312,
						255 + optionOffy, 0, 1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 315,
						250 + optionOffy, 0, 255);
			Draw.DrawImage(xs_3, 322, 258 + optionOffy);

		}
		// ---------------音效开关--end-----------------//

		Draw.DrawImage(xs_1, 120, 310 + optionOffy);

		// 恢复全屏裁剪区域
		Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
	}

}
