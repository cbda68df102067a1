package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * 游戏菜单界面
 */
public class Menu {

	/**
	 * 帮助界面图片
	 */
	public static Bitmap gq_12;
	public static Bitmap gq_13;

	/**
	 * 关卡提示 消耗图标
	 */
	public static Bitmap bk_pro1;

	/**
	 * 模式面板 下半部分面板
	 */
	static Bitmap bm_halfPanel;
	/**
	 * 模式未开启
	 */
	static Bitmap bm_modeLock;
	static Bitmap bm_modeWait;

	public static Bitmap gybz_2;
	public static Bitmap gybz_3;

	/**
	 * 箭头
	 */
	public static Bitmap sd_5;

	public static Bitmap zj_10;
	public static Bitmap gybz_1;

	public static Bitmap sd_16;

	/**
	 * 解锁 特效
	 */
	static MySprite sprite_lock;

	/**
	 * 模式个数
	 */
	static int modeNum = 7;

	/**
	 * 未设计的模式个数
	 */
	static int noDesignedNum = 3;

	/**
	 * 当前模式
	 * 
	 */
	static int modeIndex = 0;
	public static int modeSpeed;
	/**
	 * 当前位置坐标
	 */
	static int stride = 0;

	/**
	 * 手指滑动 判定
	 */
	static boolean modeIndexMove = false;

	/**
	 * 云
	 */
	public static Bitmap bm_bj;

	/**
	 * 子panel列表 的坐标偏移量
	 */
	static int panelY = 0;

	/**
	 * 子panel背景列表
	 */
	static Bitmap bm_panelUI;

	/**
	 * 子panel分割线
	 */
	static Bitmap bm_gq_line;

	/**
	 * 子panel 已通关标记
	 */
	static Bitmap bm_gq_on;

	/**
	 * 子panel 星星
	 */
	static Bitmap bm_gq_star;

	/**
	 * 子panel 头像
	 */
	static Bitmap bm_gq_head;

	/**
	 * 钻石
	 */
	static Bitmap bm_gq_diamond;

	/**
	 * 锁 bg
	 */
	static Bitmap bm_gqLockBg;

	/**
	 * 关卡提示面板
	 */
	static Bitmap bm_prompt1;
	static Bitmap bm_prompt2;

	/**
	 * 子panel 锁
	 */
	static Bitmap bm_gqLock;

	/**
	 * 确定按钮
	 */
	static Bitmap bm_shopOK;
	static Bitmap bm_shopOkBg;

	/**
	 * 关卡列表状态
	 */
	static int levelstate = 0;

	/**
	 * 关卡 提示坐标偏移量
	 */
	static int levelPromptoffset = 0;

	/**
	 * 关卡 提示所在位置
	 */
	static int levelPromptindex = 0;

	/**
	 * 关卡提示 按钮缩放比
	 */
	static float scalePromptBtn;

	/**
	 * 关卡提示 按钮已按下
	 */
	static boolean scaleBtn;

	/**
	 * panel 面板 城市背景 缩放比
	 */
	static float[] scaleSmallModeBg;

	/**
	 * 当前角色
	 * 
	 */
	public static int hero = -1;

	/**
	 * 帮助界面 当前页
	 */
	public static int helpState = 0;

	/**
	 * 模式名字
	 */
	static Bitmap[] bm_modeName;

	/**
	 * 故事 Titile
	 */
	static Bitmap[] bm_modeStory;
	static Bitmap[] bm_modeStoryLock;

	/**
	 * 星星
	 */
	static Bitmap bm_zj_star;

	static Bitmap bm_zj_no;
	static Bitmap bm_zj_cityBg;
	static Bitmap[] bm_nameBg;

	/**
	 * 斜杠
	 */
	static Bitmap bm_gq_slash;

	/**
	 * 模式面板 绘制状态
	 */
	static int modeState;

	/**
	 * 关卡提示 按钮按下计时
	 */
	static int scaleBtnTime;

	/**
	 * 特效 初始缩放比
	 */
	static float scaleInit = 0.1f;

	/**
	 * 特效 每帧缩放比
	 */
	static float scaleChange = 1.22f;

	/**
	 * 特效时间
	 */
	static int time = 0;

	/**
	 * 各关卡面板的透明度
	 */
	static int[] ap_levelPanel;
	static int ap_time;

	/**
	 * 变形后矩阵
	 */
	static Matrix matrix = new Matrix();

	public static void drawHelpMenu(Canvas canvas) {
		Draw.fillScreenAp(canvas, -16777216, 80);

		drawHelp(canvas);
		time++;
		// On the first frame the cloud is drawn at scaleInit. Frames 2 to 10 grow it by
		// scaleChange. After that, time is pinned at 30, so nothing more is drawn and the counter
		// stops climbing.
		if (time < 2) {
			initRotate(scaleInit, DScreen.SCREEN_WIDTH_MID,
					DScreen.SCREEN_HEIGHT_MID);
			canvas.drawBitmap(bm_bj, matrix, null);
		} else {
			if (time < 11) {
				changeBitmap(canvas, bm_bj, scaleChange, 55,
						DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
			} else {
				time = 30;
			}
		}

	}

	public static void helpMenuLogic() {
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY, 30, 330,
				sd_5.getWidth(), sd_5.getHeight())) {
			// There are five help pages, 0..4, and both arrows wrap around. releasePoint consumes
			// the tap, so one release turns only one page.
			helpState--;
			if (helpState < 0) {
				helpState = 4;
			}
			Sound.playSoundEffect(7, 1);
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY,
				425, 330,
				sd_5.getWidth(), sd_5.getHeight())) {
			helpState++;
			if (helpState > 4) {
				helpState = 0;
			}
			Sound.playSoundEffect(7, 1);
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY,
				400, 170, sd_16.getWidth(),
				sd_16.getHeight())) {
			GameSenceView.setSenceState(2);
			Sound.playSoundEffect(7, 1);
			// Leaving the help screen resets the effect scales and timers so the next opening
			// replays the cloud animation from the start.
			scaleInit = 0.1f;
			scaleChange = 1.22f;
			Menu.ap_time = 0;
			Menu.time = 0;
			freeHelpMenu();
			GameSurfaceView.releasePoint();
		}
	}

	public static void freeHelpMenu() {
		gq_12 = null;
		gq_13 = null;
		gybz_2 = null;
		gybz_3 = null;
		sd_5 = null;
		zj_10 = null;
		gybz_1 = null;
		sd_16 = null;
	}

	/**
	 * 关于界面 加载
	 * 
	 */
	public static void initAboutMenu() {

	}

	public static void drawAboutMenu(Canvas canvas) {

	}

	public static void aboutMenuLogic() {

	}

	/**
	 * 关于界面 释放
	 * 
	 */
	public static void freeAboutMenu() {

	}

	/**
	 * 按星级绘制星星
	 * 
	 * @param canvas
	 */
	public static void drawStar(Canvas canvas, int level, int x, int y) {

		for (int star = level; star > 0; star--) {
			// Stars sit at fixed offsets x + 22, x + 58 and x + 92. A level of 0 or below draws
			// none, and values above 3 add nothing.
			if (star == 1) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 8 + 38 - 8, y, 6);

			} else if (star == 2) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 4 + 66 - 4, y,  6);

			} else if (star == 3) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 1 + 97 - 4, y,  6);
			}

		}
	}

	public static void levelMenuScoll() {
		int i = 0;
		if (levelstate == 1)
			i = 90;
		// The list scrolls between 150 and -1110. When levelstate is 1, the limit extends one more
		// 90 px row, to -1200. menudistanceY loses 1 per frame toward 0, which acts as friction.
		if (panelY <= 150 && panelY >= -1110 - i) {

			panelY -= GameSurfaceView.menudistanceY;
			if (GameSurfaceView.menudistanceY > 0) {
				GameSurfaceView.menudistanceY--;
			} else if (GameSurfaceView.menudistanceY < 0) {
				GameSurfaceView.menudistanceY++;
			}
		}
		if (panelY >= 150) {
			panelY = 150;
		} else if (panelY <= -1110 - i) {
			panelY = -1110 - i;
		}
		// With the prompt open, a list resting exactly at the closed limit -1110 is moved to the
		// extended limit -1200.
		if (panelY == -1110) {
			panelY = -1110 - i;
		}
	}

	public static void drawLevelPrompt(Canvas canvas, int i, int x, int y) {
		// Even rows use bm_prompt1 and odd rows use bm_prompt2, so the row backgrounds alternate.
		if (i % 2 + 1 == 1) {

			Draw.drawImage(canvas, bm_prompt1, x, y, 20);
		} else {
			Draw.drawImage(canvas, bm_prompt2, x, y, 20);
		}

		Draw.drawRegion(canvas, bk_pro1, 0, 0, 36, 25, 0, x + 10, y + 50, 4,
				255);
		// All three resources cost 3 * (i + 1) - 5. For example, i = 4 gives 10.
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 80, y + 55,  4);
		Draw.drawRegion(canvas, bk_pro1, 36, 0, 36, 25, 0, x + 200, y + 50, 4,
				255);
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 270, y + 55,  4);
		Draw.drawRegion(canvas, bk_pro1, 72, 0, 36, 25, 0, x + 110, y + 50, 4,
				255);
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 180, y + 55, 4);

		// 确定按钮
		Draw.DrawImageScale(canvas, bm_shopOkBg, x + bm_prompt1.getWidth()
				- 110, y + 30, scalePromptBtn, false);
		Draw.drawRegion(canvas, bm_shopOK, 0, 38, 80, 38, 0, x
				+ bm_prompt1.getWidth() - 110 + 8, y + 35, 4, 255);

		// 画文字
		Draw.mPaint.setTextSize(25f);
		canvas.drawText("消耗:", x + 10, y + 30, Draw.mPaint);

		// While pressed, the button stays at 1.2 scale for 60 frames. After that the level starts,
		// the mode menu is freed and the press state is cleared.
		if (scaleBtn) {
			scaleBtnTime++;
			scalePromptBtn = 1.2f;
			if (scaleBtnTime > 60) {
				scalePromptBtn = 1.0f;
				// The Data arrays are indexed by hero, which starts at -1, so a hero must be
				// chosen before this runs. Resources at or below 0 are reset to 0 before the level
				// starts.
				if (Data.wealth[Menu.hero] <= 0) {
					Data.wealth[Menu.hero] = 0;

				}
				if (Data.wisdom[Menu.hero] <= 0) {
					Data.wisdom[Menu.hero] = 0;
				}
				if (Data.health[Menu.hero] <= 0) {
					Data.health[Menu.hero] = 0;
				}
				// worldIndex is 1-based, so row i opens world i + 1.
				GameSenceView.worldIndex = i + 1;

				GameSurfaceView.setGameState(7);
				freeModeMenu();
				scaleBtn = false;
				scaleBtnTime = 0;
			}
		}

	}

	public static void drawLevelPanel(Canvas canvas, int i, int x, int y) {
		if (i % 2 + 1 == 1) {

			Draw.drawImage(canvas, bm_prompt1, x, y, 20);
		} else {
			Draw.drawImage(canvas, bm_prompt2, x, y, 20);
		}
		if ((i + 1) % 20 != 0) {
			Draw.drawImage(canvas, bm_panelUI, x, y, 20);
			Draw.drawImage(canvas, bm_gq_line, x, y, 20);

			// modeIndex is 1-based here. The global level number is (modeIndex - 1) * 20 + i + 1,
			// so mode 2, row 4 is level 25. Every 20th row (i = 19) is the boss row.
			drawStar(canvas, Data.gatestar[(modeIndex - 1) * 20 + i
					+ 1], DScreen.SCREEN_WIDTH_MID + 30, y + 46);
			if ((modeIndex - 1) * 20 + i < 9) {
				// Every fifth level shows a diamond in place of its number.
				if ((i + 1) % 5 == 0) {
					Draw.drawImage(canvas, bm_gq_diamond, 75, (panelY + i * 90
							+ 23 + 10 + levelPromptoffset), 20);
				} else {
					Draw.DrawScore(canvas, i + 1, 80, panelY + i * 90 + 23 + 10
							+ levelPromptoffset, 5);
				}
			} else {
				if ((i + 1) % 5 == 0) {
					Draw.drawImage(canvas, bm_gq_diamond, 75, (panelY + i * 90
							+ 23 + 10 + levelPromptoffset), 20);
				} else {
					// This equals 20 * (modeIndex - 1) + i + 1, the global level number. It is
					// drawn at x 97, not 80, because only the first 9 levels have one digit.
					Draw.DrawScore(canvas, modeIndex - 1 + 19 * (modeIndex - 1)
							+ i + 1, 97, panelY + i * 90 + 23 + 10
							+ levelPromptoffset, 5);
				}
			}

			Draw.DrawScore(canvas, Data.gatescore[(modeIndex - 1) * 20
					+ i + 1], DScreen.SCREEN_WIDTH_MID, panelY + i * 90 + 23
					+ 30 + levelPromptoffset, 4);
		}

		if ((i + 1) % 20 == 0) {
			if (Data.isBossUnlock[modeIndex - 1] == false) {

				if (((i + 1) % 20 == 0)) {
					Draw.drawImage(canvas, bm_gqLockBg, 61, y + 10, 20);
					Draw.drawImage(canvas, bm_gqLock, 78, y + 20, 20);
				}
				Draw.DrawImageScale(canvas, bm_gq_star, x + 230, y + 20, 1.0f,
						false);
				int tempstar = 0;
				// The star total covers chapters 0 through modeIndex inclusive. A required total
				// is drawn only for modes 1 to 3.
				for (int j = 0; j <= modeIndex; j++) {
					tempstar += Data.chapterstar[j];
				}
				Draw.DrawScore(canvas, tempstar, x + 130, y + 35, 4);

				Draw.drawImage(canvas, bm_gq_slash, x + 150, y + 32, 20);
				switch (modeIndex) {
				case 1:
					Draw.DrawScore(canvas, 45, x + 190, y + 35, 4);
					break;
				case 2:
					Draw.DrawScore(canvas, 105, x + 190, y + 35, 4);
					break;
				case 3:
					Draw.DrawScore(canvas, 170, x + 190, y + 35, 4);
					break;
				}

				if ((i + 1) % 20 == 0) {
					switch (hero) {
					case 0:
						// Head frames are 56 px wide. Hero 0 uses column modeIndex + 2 and hero 1
						// uses modeIndex - 1; hero 2 draws no head. For example, with modeIndex 1,
						// hero 0 uses the frame at x 168.
						Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex + 2), 0, 56,
								67, 2, 350, y + 10, 0, 255);
						break;
					case 1:
						Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex - 1), 0, 56,
								67, 2, 350, y + 10, 0, 255);
						break;
					case 2:
						break;
					}
				}

			} else {
				Draw.drawImage(canvas, bm_panelUI, x, y, 20);
				Draw.drawImage(canvas, bm_gq_line, x, y, 20);
				drawStar(canvas, Data.gatestar[(modeIndex - 1) * 20 + i
						+ 1], DScreen.SCREEN_WIDTH_MID + 30,
						y + 46);

				switch (hero) {
				case 0:
					Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex + 2),
							0, 56, 67, 0, 70, (panelY + i * 90 + 10)
									+ levelPromptoffset, 0, 255);
					break;
				case 1:
					Draw.drawRegion(canvas, Menu.bm_gq_head,
							56 * (modeIndex - 1), 0, 56, 67, 0, 70,
							(panelY + i * 90 + 10) + levelPromptoffset, 0,
							255);
					break;
				}
				Draw.DrawScore(canvas, Data.gatescore[(modeIndex - 1) * 20
						+ i + 1], DScreen.SCREEN_WIDTH_MID, panelY + i * 90 + 23
						+ 30 + levelPromptoffset, 4);

				if (((i + 1) % 20 == 0) && GameSenceView.ispassdata[(modeIndex - 1) * 20 + i + 1]) {
					Draw.drawImage(canvas, bm_gq_on, 90, y + 5, 20);
				}

			}
		}

		if (Data.isLevelOpened[(modeIndex - 1) * 20 + i + 1] == false) {
			if (((i + +1) % 20 != 0)) {
				Draw.drawImage(canvas, bm_gqLock, 78, y + 20, 20);
			}
		}

		switch (levelstate) {
		case 0:
			Draw.fillScreenRGB(canvas, x, y, 395, 90, 0, 70, 70,
					ap_levelPanel[i]);

			break;
		case 1:
			// With the prompt open, rows after levelPromptindex draw their mask one 90 px row
			// higher.
			if (i <= levelPromptindex) {
				Draw.fillScreenRGB(canvas, x, y, 395, 90, 0, 70, 70,
						ap_levelPanel[i]);
			} else {
				Draw.fillScreenRGB(canvas, x, y - 90, 395, 90, 0, 70, 70,
						ap_levelPanel[i]);
			}
			break;
		}

	}

	/**
	 * 选择关卡 绘制小模式面板
	 * 
	 * @param x
	 *            活动面板 x 偏移
	 * @param y
	 * @param i
	 *            模式编号
	 * @param score
	 * @param starNum
	 *            星星个数
	 * @param levelPanelAlpha
	 *            遮罩透明度
	 */
	public static void drawModeSmall(int x, int y, int i, int score, int starNum, int levelPanelAlpha) {

		Draw.DrawImageScale(bm_zj_cityBg, (x + 80), y , scaleSmallModeBg[i - 1],
				false);
		if (bm_zj_no != null) {
			Draw.DrawImageScale(bm_zj_no, (x + 100), y + 5,
					scaleSmallModeBg[i - 1], false);
		}

		switch (modeState) {
		case 0:
			Draw.DrawScore(i, (DScreen.SCREEN_WIDTH_MID / 2) + x + 25, y + 2, 7);

			break;

		case 1:
			Draw.DrawScore(i, (DScreen.SCREEN_WIDTH_MID / 2) + x + 55, y + 2, 7);

			break;

		}
		// i is 1-based. Only the first modeNum - noDesignedNum modes (4 of 7) get a name and
		// story. The rest show the waiting and lock images.
		if (i - 1 < modeNum - noDesignedNum) {
			if (bm_modeName[i - 1].getWidth() > bm_nameBg[0].getWidth()) {

				Draw.drawImage(bm_nameBg[1], (DScreen.SCREEN_WIDTH_MID) + x, y + 20, 16 + 1);
				Draw.drawImage(bm_modeName[i - 1], (DScreen.SCREEN_WIDTH_MID) + x, y + 28, 16 + 1);
			} else {

				Draw.drawImage(bm_nameBg[0], (DScreen.SCREEN_WIDTH_MID) + x, y + 20, 16 + 1);
				Draw.drawImage(bm_modeName[i - 1], (DScreen.SCREEN_WIDTH_MID) + x, y + 28, 16 + 1);
			}

			if (Data.ischapteropendata[i - 1] == false) {
				if ((bm_modeStoryLock[i - 1] != null)) {
					if (i == 4) {
						Draw.DrawImageScale(bm_modeStoryLock[i - 1],
								(int) (x + 155), y + 85, scaleSmallModeBg[i - 1],
								false);
					} else {
						Draw.DrawImageScale(bm_modeStoryLock[i - 1],
								(int) (x + 165), y + 85, scaleSmallModeBg[i - 1],
								false);
					}
					Draw.DrawImageScale(bm_modeLock, (int) (x + 190), y + 90,
							scaleSmallModeBg[i - 1], false);
				}
			} else {
				// The unlock animation only plays when x is a whole multiple of 400, which is
				// where logic_modeSmall lets stride come to rest. While a panel is sliding, the
				// normal story image is drawn instead.
				if (sprite_lock != null && Math.abs(x) % 400 == 0) {
					// 解锁动画
					drawUnlock(Draw.canvas, i - 1);

				} else {
					if (i == 4) {
						Draw.DrawImageScale(bm_modeStory[i - 1],
								(int) (x + 155), y + 85, scaleSmallModeBg[i - 1],
								false);
					} else {
						Draw.DrawImageScale(bm_modeStory[i - 1],
								(int) (x + 165), y + 85, scaleSmallModeBg[i - 1],
								false);
					}

				}

			}

		} else {

			Draw.DrawImageScale(bm_nameBg[0], (int) x + 160, y + 20,
					scaleSmallModeBg[i - 1], false);
			Draw.DrawImageScale(bm_modeWait, (int) (x + 190 - 5), y + 28,
					scaleSmallModeBg[i - 1], false);
			Draw.DrawImageScale(bm_modeLock, (int) (x + 190), y + 90,
					scaleSmallModeBg[i - 1], false);

		}

		Draw.DrawImageScale(bm_zj_star, (DScreen.SCREEN_WIDTH_MID) + x + 55, y + 235,
				scaleSmallModeBg[i - 1], false);

		Draw.DrawScore(starNum, (DScreen.SCREEN_WIDTH_MID) + x + 40, y + 270, 4);
		if (bm_gq_slash != null) {
			if (i == 1) {

				Draw.DrawImageScale(bm_gq_slash, (DScreen.SCREEN_WIDTH_MID) + x + 65, y + 270,
						scaleSmallModeBg[i - 1], false);
				Draw.DrawScore(3, (DScreen.SCREEN_WIDTH_MID) + x + 85, y + 270, 4);
			} else {

				Draw.DrawImageScale(bm_gq_slash, (DScreen.SCREEN_WIDTH_MID) + x + 55, y + 270,
						scaleSmallModeBg[i - 1], false);
				Draw.DrawScore(60, (DScreen.SCREEN_WIDTH_MID) + x + 85, y + 270, 4);
			}

		}

		if (bm_halfPanel != null) {
			Draw.drawImage(bm_halfPanel, x + 80, (int) (y + 225), 20);

			Draw.DrawScore(6553566, (DScreen.SCREEN_WIDTH_MID) + x
					+ getDigitNum(6553566, 0) * 6, y + 270, 4);

		} else {

			Draw.DrawScore(score, (DScreen.SCREEN_WIDTH_MID) + x - 30, y + 270, 4);
		}

		// The mask is drawn with its own clip, so the clip is reset to the full screen afterwards
		// for later drawing.
		Draw.fillScreenAp(Draw.canvas, -16777216, levelPanelAlpha, x + 85, y + 2, 316, 317, 30, 30);
		Draw.SetClipOnScreen(Draw.canvas, 0, 0, DScreen.SCREEN_WIDTH,
				DScreen.SCREEN_HEIGHT);
	}

	public static void logic_modeSmall() {

		// Eases stride toward the resting slot -modeIndex * 400. If a step overshoots, stride
		// snaps to the slot and modeSpeed drops to 0. For example, with modeIndex 2 the slot is
		// -800; stride -760 at speed 50 would reach -810, so it snaps to -800.
		if (Menu.stride > -Menu.modeIndex * 400) {
			Menu.stride -= modeSpeed;
			if (Menu.stride < -Menu.modeIndex * 400) {
				Menu.stride = -Menu.modeIndex * 400;
				Menu.modeSpeed = 0;
			}
		} else if (Menu.stride < -Menu.modeIndex * 400) {
			Menu.stride += modeSpeed;
			if (Menu.stride > -Menu.modeIndex * 400) {
				Menu.stride = -Menu.modeIndex * 400;
				Menu.modeSpeed = 0;
			}
		}
	}

	/**
	 * 模式界面 松手后滑动模式面板
	 */
	public static void modeSmallSmooth() {
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 0, 130,
				DScreen.SCREEN_WIDTH, 80)
				|| GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
						GameSurfaceView.pressedPointerY, DScreen.SCREEN_WIDTH_MID / 2,
						210, 300, 80)
				|| GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
						GameSurfaceView.pressedPointerY, 0, 290,
						DScreen.SCREEN_WIDTH, 140))// 判断移动、离开
		{
			GameSurfaceView.releasePressdPoint();
		}
		if (modeIndexMove) {
			// modeIndex stays within 0..modeNum - 1, so with 7 modes it can never pass 6.
			if (GameSurfaceView.modeIndexX > 20 && modeIndex < modeNum - 1) {

				modeIndex++;
				modeIndexMove = false;

				modeSpeed = GameSurfaceView.modeIndexX;
			} else if (GameSurfaceView.modeIndexX < -20 && modeIndex > 0) {

				modeIndex--;
				modeIndexMove = false;

				modeSpeed = -GameSurfaceView.modeIndexX;
			}
			// The swipe delta is cleared every time a move is pending, even when it did not pass
			// the 20 px threshold. A short swipe is therefore dropped, not added to the next one.
			GameSurfaceView.modeIndexX = 0;
			// A slow swipe is raised to a minimum speed of 50 so the slide still finishes in a few
			// frames. modeSpeed is positive in both branches because the leftward delta is
			// negated.
			if (modeSpeed > 0 && modeSpeed < 50) {
				modeSpeed = 50;
			}
		}
	}
}
