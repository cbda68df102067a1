package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

public class Menu
{
	public static Bitmap bm_help;
	public static Bitmap bm_exit;
	public static Bitmap bm_tryAgain;
	public static Bitmap bm_music1;
	public static Bitmap bm_music2;
	public static Bitmap bm_return;
	public static Bitmap bm_bj;
	public static Bitmap bm_music_off;
	public static Bitmap bm_music_on;
	public static Bitmap bm_music_Lbox;
	public static Bitmap bm_music_Rbox;
	public static Bitmap bm_shop;

	public static Bitmap bk_pro1;
	public static Bitmap[] dropfen = new Bitmap[20];
	static Bitmap bm_gq_diamond;
	static Bitmap bm_gq_head;
	static Bitmap bm_gq_line;
	static Bitmap bm_gq_star;
	static Bitmap bm_gq_needle;
	static Bitmap bm_gq_bg;
	static Bitmap bm_gq_on;
	static Bitmap bm_gq_slash;
	static Bitmap bm_gq_back;
	static float scaleBack = 1.0f;

	static Bitmap bm_panelUI;
	static Bitmap bm_prompt1;
	static Bitmap bm_prompt2;
	// 关卡界面的缓冲图
	static Bitmap bm_leveBuffer;
	static Canvas levelCanvas;

	static Bitmap bm_shopDiamond;
	static Bitmap bm_shopOK;
	static Bitmap bm_shopOkBg;
	static boolean returnInRotate = false;
	static EffectFY effectFY;

	static int modeIndex = 0;
	static int[] ap_levelPanel;

	// Boss锁
	static Bitmap bm_gqLock;
	static Bitmap bm_gqLockBg;
	static int panelY = 0;
	static int levelSubState = -1;
	static int levelstate = 0;
	static int levelPromptoffset = 0;
	static int levelPromptindex = 0;
	public static boolean toUnlockBoss;

	static int ap_time;
	public static boolean isAskOpen = false;

	// pause menu
	private static int bm_bj_x = 20;
	private static int bm_bj_y = 10;

	static boolean toInitBuy;

	// 按钮缩放动画===============
	static float scaleReturn = 1.0f;
	static float scaleMusic1 = 1.0f;
	static float scaleMusic2 = 1.0f;
	static float scaleTryAgain = 1.0f;
	static float scaleHelp = 1.0f;
	static float scaleExit = 1.0f;
	static float scaleShop = 1.0f;
	static Matrix matrix = new Matrix();
	static int time = 0;
	static float scaleInit = 0.1f;
	static float scaleChange = 1.22f;
	public static boolean isRunOnLineTime = false;

	public static void initLevelMenu()
	{

		GameSurfaceView.useOnScroll = true;
		ap_levelPanel = new int[21];
		for (int i = 0; i < 21; i++)
		{
			ap_levelPanel[i] = 0;
		}
		bm_gq_bg = Res.getImage("u/gq_7");
		bm_gq_star = Res.getImage("u/gq_1");
		bm_gq_line = Res.getImage("u/gq_2");
		bm_gq_needle = Res.getImage("u/gq_3");
		bm_gq_on = Res.getImage("u/gq_6");
		bm_gq_slash = Res.getImage("u/gq_8");
		bm_gq_back = Res.getImage("u/gq_10");
		bm_gq_diamond = Res.getImage("u/gq_12");
		bm_gq_head = Res.getImage("u/gq_13");

		bm_prompt1 = Res.getImage("u/zj_12");
		bm_prompt2 = Res.getImage("u/zj_13");
		bm_panelUI = Res.getImage("u/zj_14");

		bk_pro1 = Res.getImage("u/bk_pro1");
		bm_shopDiamond = Res.getImage("u/sd_8");
		bm_shopOK = Res.getImage("u/gq_17");
		bm_shopOkBg = Res.getImage("u/slsb_2");

		bm_gqLock = Res.getImage("u/gq_18");
		bm_gqLockBg = Res.getImage("u/zj_10");

		// dropfen[4] and [5] are loaded only when empty and are cleared again in freeLevelMenu.
		if (dropfen[4] == null)
		{
			dropfen[4] = Res.getImage("u/gq_9");
		}
		if (dropfen[5] == null)
		{
			dropfen[5] = Res.getImage("u/gq_11");
		}
		panelY = 150;
		levelstate = 0;
		levelPromptindex = 0;

		if (toInitBuy && GameSenceView.ispassdata[4])
		{
			getProbability();
			initBuyDialog(1, Sms.shopID);
		}
		initAsk(0);
		initLevelBuffer();
	}

	public static void drawLevelMenu(Canvas canvas)
	{
		// Everything is drawn into levelCanvas, the offscreen bm_leveBuffer. It is then copied to
		// the screen whole and reused by the back transition.
		Canvas c = levelCanvas;
		Draw.fillScreen(c, Color.WHITE);
		Draw.drawImage(c, bm_gq_bg, 0, 0, 20);

		// The clip height of 540 is six 90px rows.
		Draw.SetClipOnScreen(c, 45, 150, bm_prompt1.getWidth(), 540);
		for (int i = 0; i < 20; i++)
		{
			// While a prompt is open, panels after levelPromptindex move down one 90px row so the
			// prompt fits below its panel.
			if (levelstate == 1)
			{
				if (i <= levelPromptindex)
				{
					levelPromptoffset = 0;
				} else
				{
					levelPromptoffset = 90;

				}
			} else
			{
				levelPromptoffset = 0;
			}
			drawLevelPanel(c, i, 45, panelY + i * 90 + levelPromptoffset);
			if (levelstate == 1)
			{
				drawLevelPrompt(c, (modeIndex - 1) * 20 + levelPromptindex, 45, panelY + levelPromptindex * 90 + 90);
			}

		}

		Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		c.drawBitmap(bm_gq_needle, DScreen.SCREEN_WIDTH - 80, DScreen.SCREEN_HEIGHT_MID, null);

		Draw.DrawImageScale(c, bm_gq_back, DScreen.SCREEN_WIDTH - 85, 90, scaleBack, false);

		Draw.DrawImage(bm_leveBuffer, 0, 0);

		switch (levelSubState)
		{
		case 0:
		{
			drawBuyDialog();
		}
			break;
		case 1:
		{
			drawShop(Draw.canvas);
		}
			break;

		}
		if (toUnlockBoss)
		{
			drawMessage(Draw.canvas, "BOSS关开启成功", 105, DScreen.SCREEN_HEIGHT_MID - 70, 30, 250);
		}

		if (Sms.isDrawSmsScene)
		{
			Draw.SetClipOnScreen(c, 0, 0, 480, 800);
			Sms.drawSmsScene(c);
		}
	}

	/**
	 * Input goes to one layer per frame, in this order: SMS scene, ask dialog, boss message, then
	 * the level list.
	 */
	public static void LevelMenuLogic()
	{

		if (Sms.isDrawSmsScene)
		{
			Sms.keySmsScene();
		} else if (isAskOpen)
		{
			switch (levelSubState)
			{
			case 0:
			{
				logicAskOpen();
			}
				break;
			case 1:
			{
				keyGameShop();
			}
				break;

			}
		} else if (toUnlockBoss)
		{
			keyMessage(3);
		} else
		{
			if (Teach.teachIndex == 1 && Teach.isCanNoLevelTeach)
			{
				Teach.initTeach(230, 65, 350, 270, 0, 0, 0, 0, -1, true);
			}
			levelMenuScoll();
			logicApLevel();

			switch (levelstate)
			{
			case 0:
			{
				// Panels are 90px apart and start at y 150 when unscrolled. Six rows fit when
				// panelY-150 is a multiple of 90, and seven when one row is cut off. Example:
				// panelY -50 gives a first row of worldindex 2 with its top at 150-20 = 130.
				for (int i = 0; i < (Math.abs((panelY - 150) % 90) == 0 ? 6 : 7); i++)
				{
					if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 150
							+ i * 90 - Math.abs((panelY - 150) % 90), 300, 90))
					{
						Sound.playSoundEffect(7, 1);
						// 被点击的面板在本模式中的关卡序号（从0开始）
						int worldindex = i + Math.abs((panelY - 150) / 90);

						// The first panel of any mode opens the SMS scene while Sms.isBuyScene is
						// false. The tap is consumed and nothing else runs this frame.
						if (worldindex == 0 && !Sms.isBuyScene)
						{
							Sms.initSmsScene();
							GameSurfaceView.releasePoint();
							return;
						}
						// The global level number is (modeIndex-1)*20 + worldindex + 1. Each mode
						// holds 20 levels and every 20th is the boss level, e.g. mode 2,
						// worldindex 19 gives 40. The boss level always takes this branch, even
						// once it is opened.
						if (!Data.isLevelOpened[(modeIndex - 1) * 20 + worldindex + 1]
								|| ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
						{
							if (!Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
							{
								logicBossAlert(worldindex);
							} else if (Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
							{
								levelstate = 1;
								levelPromptindex = worldindex;
							} else
							{
								Draw.initMessage("关卡尚未开启", 0, 30, 140, 350);
							}

						} else if ((worldindex + 1) % 5 == 0)
						{

							// Every other fifth panel (worldindex 4, 9, 14) opens its prompt
							// instead of starting the level.
							levelstate = 1;
							levelPromptindex = worldindex;
						} else
						{
							GameSenceView.worldIndex = (modeIndex - 1) * 20 + 1 + i + Math.abs((panelY - 150) / 90);
							GameSurfaceView.setGameState(7);
							freeModeMenu();
						}

						ap_levelPanel[worldindex] = 0;
						GameSurfaceView.releasePoint();

					}
				}
			}
				break;
			case 1:
			{
				for (int i = 0; i < (Math.abs((panelY - 150) % 90) == 0 ? 6 : 7); i++)
				{
					if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 150
							+ i * 90 - Math.abs((panelY - 150) % 90), 300, 90))
					{
						Sound.playSoundEffect(7, 1);
						int worldindex = i + Math.abs((panelY - 150) / 90);

						if (worldindex < levelPromptindex)
						{
							// Tapping a fifth panel above the prompt moves the prompt there
							// instead of starting it.
							if ((worldindex + 1) % 5 == 0)
							{
								levelPromptindex = worldindex;
							} else
							{
								GameSenceView.worldIndex = (modeIndex - 1) * 20 + 1 + worldindex;
								GameSurfaceView.setGameState(7);
								freeModeMenu();
							}
						} else if (worldindex == levelPromptindex)
						{
							// -1110 is 150 - 14*90, the scroll limit for 20 panels with 6 visible.
							// Closing the prompt removes the extra row, so panelY is raised in
							// steps of 10 until it is at least that limit.
							while (panelY < -1110)
							{
								panelY += 10;
							}
							levelstate = 0;

							levelPromptindex = 0;
						} else if (worldindex == levelPromptindex + 1)
						{
							// The row right below the prompt's panel is the prompt itself.
							logicLevelPrompt(worldindex, 280, 150 + i * 90 - Math.abs((panelY - 150) % 90));
						} else if (worldindex > levelPromptindex + 1)
						{
							// Because of the shift, the row at worldindex shows panel
							// worldindex-1. Its level number is therefore (modeIndex-1)*20 +
							// worldindex with no +1, and worldindex % 5 == 0 marks a fifth panel.
							if (worldindex % 5 == 0)
							{
								if (!Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex) % 20 == 0)
								{
									logicBossAlert(worldindex);
								} else
								{
									levelPromptindex = worldindex - 1;
								}

							} else
							{

								if (Data.isLevelOpened[(modeIndex - 1) * 20 + worldindex]
										&& ((modeIndex - 1) * 20 + worldindex) % 20 != 0)
								{
									GameSenceView.worldIndex = (modeIndex - 1) * 20 + worldindex;

									GameSurfaceView.setGameState(7);
									freeModeMenu();
								} else
								{
									Draw.initMessage("关卡尚未开启", 0, 30, 140, 350);

								}
							}

						}
						ap_levelPanel[worldindex] = 0;
						GameSurfaceView.releasePoint();

					}
				}
			}
				break;

			}
			// A press only enlarges the back button as feedback; the action runs on release.
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY,
					DScreen.SCREEN_WIDTH - 100, 100, 80, 80))
			{
				scaleBack = 1.2f;
				GameSurfaceView.releasePressdPoint();
			}
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY,
					DScreen.SCREEN_WIDTH - 100, 100, 80, 80))
			{
				Sound.playSoundEffect(7, 1);
				// EffectFY has to be built before freeLevelMenu clears bm_leveBuffer, or it would
				// receive null. It gets the last frame drawn into the buffer.
				effectFY = new EffectFY(bm_leveBuffer, DScreen.SCREEN_WIDTH - 1, DScreen.SCREEN_HEIGHT - 1, 1, 1);
				freeModeMenu();
				freeLevelMenu();
				GameSurfaceView.setGameState(6);
				scaleBack = 1.0f;
				returnInRotate = true;
				GameSurfaceView.releasePoint();
			}

		}
	}

	/**
	 * Only the references are dropped, so initLevelMenu must run before the level menu is drawn
	 * again.
	 */
	public static void freeLevelMenu()
	{
		GameSurfaceView.useOnScroll = false;
		bm_gq_bg = null;
		bm_gq_star = null;
		bm_gq_line = null;
		bm_gq_needle = null;
		bm_gq_on = null;
		bm_gq_slash = null;
		bm_gq_back = null;
		bm_gq_diamond = null;
		bm_gq_head = null;

		bm_prompt1 = null;
		bm_prompt2 = null;
		bm_panelUI = null;

		bk_pro1 = null;
		bm_shopDiamond = null;
		bm_shopOK = null;
		bm_shopOkBg = null;

		bm_gqLock = null;

		dropfen[4] = null;
		dropfen[5] = null;

		freeAsk(0);

		bm_leveBuffer = null;
		levelCanvas = null;
		GameSurfaceView.menudistanceY = 0;
	}

	public static void initPauseMenu()
	{
		bm_bj = Res.getImage("u/zt_bgpaper");
		bm_return = Res.getImage("u/zt_back");
		bm_music1 = Res.getImage("u/zt_music");
		bm_music2 = Res.getImage("u/zt_sound");
		bm_music_Lbox = Res.getImage("u/zt_lbox");
		bm_music_Rbox = Res.getImage("u/zt_rbox");
		bm_music_off = Res.getImage("u/zt_off");
		bm_music_on = Res.getImage("u/zt_on");
		bm_tryAgain = Res.getImage("u/zt_replay");
		bm_exit = Res.getImage("u/zt_exit");
		bm_help = Res.getImage("u/zt_help");
		bm_shop = Res.getImage("u/zt_shop");
	}

	public static void drawPauseMenu(Canvas canvas)
	{
		Draw.fillScreenAp(canvas, 0, ap_time);

		// The fade alpha rises 5 per frame and stops at 80, which takes 16 frames from 0.
		if (ap_time < 80)
		{
			ap_time += 5;
		}

		// 缩放动画
		time++;
		// Frame 1 places the panel at scaleInit, and frames 2 to 10 step it by scaleChange.
		// Opening uses 0.1 and 1.22, closing uses 1.0 and 0.8.
		if (time < 2)
		{
			initRotate(scaleInit, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
			canvas.drawBitmap(bm_bj, matrix, null);
		} else if (time < 11)
		{
			changeBitmap(canvas, bm_bj, scaleChange, 55, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
		} else if (scaleChange < 1.0f)
		{
			// A shrinking factor means the closing animation just ended. The code returns to scene
			// state 1 and restores the opening values for the next pause.
			GameSenceView.setSenceState(1);
			scaleChange = 1.22f;
			scaleInit = 0.1f;
		} else
		{
			Draw.DrawImage(bm_bj, bm_bj_x, bm_bj_y);
			// Pinning time keeps every later frame in this static branch and stops the counter
			// growing.
			time = 30;

			Draw.DrawImage(bm_music_Lbox, bm_bj_x + 265, bm_bj_y + 60);
			Draw.DrawImage(bm_music_Rbox, bm_bj_x + 325, bm_bj_y + 53);

			// 设置音乐是否播放

			if (!Sound.isOpenSound)
			{
				Draw.DrawImage(bm_music_off, bm_bj_x + 240, bm_bj_y + 60);
			} else
			{
				Draw.drawRegion(bm_music_on, 0, 0, bm_music_on.getWidth(), bm_music_on.getHeight(), 2,
						bm_bj_x + 240, bm_bj_y + 60, 20, 255);
			}
			// 设置音效是否播放

			if (!Sound.isOpenEffect)
			{
				Draw.DrawImage(bm_music_off, bm_bj_x + 385, bm_bj_y + 40);
			} else
			{
				Draw.DrawImage(bm_music_on, bm_bj_x + 385, bm_bj_y + 40);
			}

			// 带缩放效果的所有按钮
			Draw.DrawImageScale(bm_music1, bm_bj_x + 270, bm_bj_y + 127, scaleMusic1, false);
			Draw.DrawImageScale(bm_music2, bm_bj_x + 330, bm_bj_y + 120, scaleMusic2, false);
			Draw.DrawImageScale(bm_return, bm_bj_x + 45, bm_bj_y + 175, scaleReturn, false);
			Draw.DrawImageScale(bm_tryAgain, bm_bj_x + DScreen.SCREEN_WIDTH_MID + 10, bm_bj_y + DScreen.SCREEN_HEIGHT_MID - 50,
					scaleTryAgain, false);

			Draw.DrawImageScale(bm_help, bm_bj_x + 100, bm_bj_y + DScreen.SCREEN_HEIGHT_MID + 142, scaleHelp, false);
			Draw.DrawImageScale(bm_exit, bm_bj_x + DScreen.SCREEN_WIDTH_MID + 20, bm_bj_y + DScreen.SCREEN_HEIGHT_MID + 155,
					scaleExit, false);
			Draw.DrawImageScale(bm_shop, bm_bj_x + 55, bm_bj_y + DScreen.SCREEN_HEIGHT_MID - 85, scaleShop, false);
		}

	}

	// 暂停菜单逻辑===============
	public static void pauseMenuLogic()
	{
		logicScaleButton();
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 200, 100, 60))
		{
			// Resume replays the animation in reverse, and the scene state changes only when it
			// finishes.
			time = 0;
			Sound.playSoundEffect(7, 1);
			scaleInit = 1.0f;
			scaleChange = 0.8f;
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 285, 75, 50, 61))
		{
			Sound.playSoundEffect(7, 1);
			// The music toggle starts or hides the track to match the new flag; the effect toggle
			// below only flips its flag.
			Sound.isOpenSound = !Sound.isOpenSound;
			if (Sound.isOpenSound)
			{
				Sound.startSound();
			} else
			{
				Sound.hideSound();
			}
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 350, 70, 50, 61))
		{
			Sound.playSoundEffect(7, 1);
			Sound.isOpenEffect = !Sound.isOpenEffect;
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 75, 330, 70, 60))
		{

			Sound.playSoundEffect(7, 1);
			// The shop opens only when Sms.isBuyScene is set; otherwise a message is shown.
			if (Sms.isBuyScene)
			{
				GameSenceView.setSenceState(5);
			} else
			{
				Draw.initMessage("暂未开启", 0, 30, 180, 350);
			}
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 240, 380, 200, 60))
		{
			Sound.playSoundEffect(7, 1);
			GameSenceView.setSenceState(6);
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 550, 100, 60))
		{
			Sound.playSoundEffect(7, 1);
			time = 0;
			scaleInit = 1.0f;
			scaleChange = 0.8f;
			GameSenceView.setSenceState(3);
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 270, 580, 200, 60))
		{
			Sound.playSoundEffect(7, 1);
			GameSenceView.setSenceState(7);
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}
	}

	public static void freePauseMenu()
	{
		bm_bj = null;
		bm_return = null;
		bm_music1 = null;
		bm_music2 = null;
		bm_music_Lbox = null;
		bm_music_Rbox = null;
		bm_music_off = null;
		bm_music_on = null;
		bm_tryAgain = null;
		bm_exit = null;
		bm_help = null;
		bm_shop = null;
	}

	// 帮助界面
	public static void initHelpMenu()
	{

		initHelp();
	}

}
