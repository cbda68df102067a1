package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;

/**
 * Static holder for the game-screen and menu bitmaps, sprites and UI state; everything here is
 * shared through static fields rather than per instance.
 */
public class Menu {

	public static Bitmap bk_top; // 顶部信息板
	public static Bitmap bk_buttom;// 底板
	public static Bitmap bk_border; // 暂停背景边框
	public static Bitmap bk_button;// 暂停/继续游戏按钮
	public static Bitmap bk_item;// 暂停道具显示背景

	public static Bitmap bk_itemicon;// 道具图标
	public static Bitmap bk_itembg;// 道具背景板
	public static Bitmap bk_itembutton;// 道具使用/取消按钮
	public static MySprite bk_itemeffect;// 道具特效
	public static Bitmap bk_pause;// 游戏暂停，底板

	public static Bitmap bk_pro1;// 积分
	public static Bitmap bk_pro2;// 关卡
	public static Bitmap bk_pro3;// 对勾

	public static Bitmap bk_diamod;

	public static Bitmap bk_shifang;
	public static Bitmap bk_shifangzi;

	public static Bitmap bk_bulltbg;

	public static Bitmap bk_combo;

	public static Bitmap bk_gift;// 礼包道具底板
	public static MySprite[] bk_xingxing = new MySprite[3];// 过关星星

	public static Bitmap bk_level;// 关卡进度条
	public static Bitmap bk_level2;// 进度条边框
	public static Bitmap bj1;// 背景图

	public static Bitmap dj_weikaiqi;

	public static Bitmap bk_scorelvl;

	public static Bitmap bk_scorestrip;

	public static Bitmap s_totalsorce;// 统计分数
	public static Bitmap s_totalsorce1;// 关卡分数

	public static Bitmap bulnum2;

	public static MySprite xlt;

	public static MySprite Hero_s;

	public static Bitmap[] dropfen = new Bitmap[20];

	public static Bitmap exchange;

	public static Bitmap go_1;

	public static Bitmap go_2;

	public static Bitmap go_3;

	public static Bitmap cm;

	// 过关特效图
	public static MySprite[] effect_gatepass = new MySprite[2];

	public static Bitmap[] combo = new Bitmap[3];// 消除图片

	public static Bitmap combo_x1;

	public static Bitmap combo_x2;

	public static Bitmap combo_x3;

	public static Bitmap guanggao;

	public static Bitmap bk_gatetime;

	public static Bitmap bk_addtime;

	public static Bitmap time_1;

	public static Bitmap time_2;

	public static MySprite xiaoshi;

	public static MySprite djguang;

	public static MySprite daojishi_1;

	public static MySprite jlgx = null;

	public static int hero = -1;

	static MySprite bm_diamodeffect;

	public static int fm_offy = 0;// 封面整体移位偏移量

	public static int bm_logoY = -100;

	public static float fm_jz1Degree = 60.0f;// 家长1的角度
	public static float fm_jz2Degree = 60.0f;
	public static float fm_jz3Degree = 60.0f;
	public static float fm_jz4Degree = 60.0f;
	public static float fm_jz5Degree = 80.0f;
	public static float fm_jz6Degree = 80.0f;
	public static float fm_jz7Degree = 80.0f;

	public static float inID = 0;
	public static float outID = 0;

	static Bitmap bm_zj_back;

	static Bitmap bm_zj_cityBg;

	static Bitmap bm_zj_bg;

	static Bitmap bm_zj_road;

	static Bitmap bm_zj_star;

	public static int jzoffy = 0;

	public static int helpState = 0;

	public static Bitmap sd_16 = null;

	public static boolean isdrawitem = false;

	static boolean isDrawItemHelp = false;

	public static boolean usingdouble = false;// 双倍道具

	public static boolean usingfeng = false;// 风道具

	public static boolean usingmzx = false;// 瞄准线道具

	public static boolean usingpao = false;// 泡泡道具

	public static boolean usingjiaoshou = false;// 缴手道具

	public static boolean usingwangeng = false;// 万能球道具

	static Bitmap shop_mode;// 模式

	static boolean isitemmenumove = false;

	static int itemmenumoveoffset = -407;

	static int itemmenumovespeed = 70;

	// 游戏中道具是否激活
	public static boolean isOpenDoublenum = false;
	public static boolean isOpenFeng = false;
	public static boolean isOpenMiaoZhunXian = false;
	public static boolean isOpenPao = false;
	public static boolean isOpenJiaoShou = false;
	public static boolean isOpenWanNeng = false;

	static Bitmap[] bm_nameBg;// 小模式背景

	static float[] scaleSmallModeBg;// 小模式缩放

	static int modeNum = 7;// 模式个数

	static Bitmap bm_modeLock;// 已开放的关卡，锁状态

	static Bitmap bm_modeWait;// 占位图,未开放关卡剧情时，用于填充

	static Bitmap[] bm_modeStoryLock;// 大图

	static Bitmap bm_shop_upBar;

	static Bitmap bm_shop_add;

	static int noDesignedNum = 3;// 未设计模式个数

	static Bitmap bm_shop_arrow;// 向左,右箭头

	static Bitmap bm_railings;

	static Bitmap bm_roadLine;

	static int modeIndex = 0;// 当前停靠在哪个模式下

	static int stride = 0;// 移动距离

	public static boolean isOverAllGoods = false;// 是否领取完所有道具

	public static int giveID = 0;// 领取道具的id号

	public static int goodsTime = 0;

	public static boolean isRunOnLineTime = false;

	public static int savedDayTime = 0;

	public static int localDayTime = 0;

	public static int[][] giveOnlineGoodsData;

	static int modeState;

	// 释放场景资源
	public static void freeSenceUI() {
		// Only drops references so the garbage collector can reclaim them; each field must be
		// reloaded before the scene draws again.
		if (bj1 != null)
			bj1 = null;
		if (bk_top != null)
			bk_top = null;
		if (bk_buttom != null)
			bk_buttom = null;
		if (bk_border != null)
			bk_border = null;
		if (bk_button != null)
			bk_button = null;
		if (bk_item != null)
			bk_item = null;

		if (bk_itemicon != null)
			bk_itemicon = null;
		if (bk_itembg != null)
			bk_itembg = null;
		if (bk_itembutton != null)
			bk_itembutton = null;
		if (bk_itemeffect != null)
			bk_itemeffect = null;
		if (bk_pause != null)
			bk_pause = null;
		if (bk_pro1 != null)
			bk_pro1 = null;
		if (bk_pro2 != null)
			bk_pro2 = null;
		if (bk_pro3 != null)
			bk_pro3 = null;

		if (bk_diamod != null)

			bk_diamod = null;

		if (bk_shifang != null)

			bk_shifang = null;

		if (bk_shifangzi != null)

			bk_shifangzi = null;

		if (bk_combo != null)

			bk_combo = null;
		if (bk_gift != null)
			bk_gift = null;
		// The whole bk_xingxing array is nulled, not its elements, so it must be reallocated
		// before indexing; combo and effect_gatepass keep their arrays and only lose their
		// entries.
		if (bk_xingxing != null)
			bk_xingxing = null;

		if (bk_scorelvl != null)
			bk_scorelvl = null;

		if (bk_scorestrip != null)
			bk_scorestrip = null;

		if (s_totalsorce != null)
			s_totalsorce = null;

		if (s_totalsorce1 != null)
			s_totalsorce1 = null;

		if (xlt != null)
			xlt = null;

		if (Hero_s != null)
			Hero_s = null;

		if (bulnum2 != null)
			bulnum2 = null;

		if (bk_level != null)
			bk_level = null;
		if (bk_level2 != null)
			bk_level2 = null;

		if (daojishi_1 != null)
			daojishi_1 = null;

		if (dj_weikaiqi != null)
			dj_weikaiqi = null;

		if (effect_gatepass[0] != null)
			effect_gatepass[0] = null;

		if (effect_gatepass[1] != null)
			effect_gatepass[1] = null;

		if (bk_bulltbg != null)
			bk_bulltbg = null;

		if (exchange != null)
			exchange = null;

		if (xiaoshi != null)
			xiaoshi = null;

		if (djguang != null)

			djguang = null;

		if (go_1 != null)
			go_1 = null;
		if (go_2 != null)
			go_2 = null;
		if (go_3 != null)
			go_3 = null;
		if (cm != null)
			cm = null;

		if (combo[0] != null)
			combo[0] = null;
		if (combo[1] != null)
			combo[1] = null;
		if (combo[2] != null)
			combo[2] = null;
		if (combo_x1 != null)
			combo_x1 = null;
		if (combo_x2 != null)
			combo_x2 = null;
		if (combo_x3 != null)
			combo_x3 = null;
		if (guanggao != null)
			guanggao = null;
		if (bk_gatetime != null)
			bk_gatetime = null;
		if (bk_addtime != null)
			bk_addtime = null;
		if (time_1 != null)
			time_1 = null;
		if (time_2 != null)
			time_2 = null;
		if (jlgx != null)
			jlgx = null;

		if (GameSenceView.n_bullet != null)
			GameSenceView.n_bullet = null;
		if (GameSenceView.s_bullet != null)
			GameSenceView.s_bullet = null;
		if (GameSenceView.sightline != null)
			GameSenceView.sightline = null;

		if (GameSenceView.targets != null)
			GameSenceView.targets = null;
		if (GameSenceView.position != null)
			GameSenceView.position = null;
		if (GameSenceView.bullets != null)
			GameSenceView.bullets = null;
		if (Item.effect_pao != null)

			Item.effect_pao = null;

		if (Item.effect_feng != null)

			Item.effect_feng = null;

		if (GameSenceView.targetslist != null)
			GameSenceView.targetslist = null;
		if (GameSenceView.keytargetslist != null)
			GameSenceView.keytargetslist = null;
		freeOnlineRes();
		Event.freeEventRes();
		// Runs last, after every reference above and in the two release calls has been dropped.
		System.gc();
	}

	// 道具菜单初始化移动（进入，退出）
	public static void initItemMenuMove(int type) {
		// 进入
		if (type == 0) {
			// Entering starts fully hidden at -407 and moves +70 per tick: -337, -267 … then +13
			// on the sixth tick, which is clamped to 0.
			itemmenumoveoffset = -407;
			itemmenumovespeed = 70;
		}
		if (type == 1) { // 退出
			// Leaving moves -60 per tick from 0 and reaches -420 on the seventh tick; the offset
			// is not clamped to -407, and only type 0 resets it.
			itemmenumoveoffset = 0;
			itemmenumovespeed = -60;
		}
		// Any other type keeps the current offset and speed and just restarts the movement.
		isitemmenumove = true;
	}

	// 道具菜单逻辑移动
	public static void logicItemMenuMove() {
		itemmenumoveoffset += itemmenumovespeed;
		// Reaching 0 ends an opening slide.
		if (itemmenumoveoffset >= 0) {
			isitemmenumove = false;
			itemmenumoveoffset = 0;
		}
		// Reaching -407 or below ends a closing slide and also stops drawing the item menu.
		if (itemmenumoveoffset <= -407) {
			isdrawitem = false;
			isitemmenumove = false;
		}
	}

	// 按键_道具使用
	public static void keyItemMenu() {
		// While the menu slides, this call only advances the animation and releasePoint() is not
		// called, so taps are not handled until the slide ends.
		if (isitemmenumove) {
			logicItemMenuMove();
		} else if (isDrawItemHelp) {
			// While help is shown, any release is consumed and only a hit on the sd_16 area closes
			// it; sd_16 must be loaded here, since its size is read.
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 400, 170, sd_16.getWidth(),
					sd_16.getHeight())) {
				Sound.playSoundEffect(7, 1);
				freeHelpMenu();
				isDrawItemHelp = false;
			}
			GameSurfaceView.releasePoint();

		} else {
			// 双倍道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 70, 472, 90, 110)) {
				// A locked item swallows the tap and returns without feedback.
				if (!Menu.isOpenDoublenum) {
					GameSurfaceView.releasePoint();
					return;
				}
				// A count of zero opens the buy dialog instead; each item passes its own id, 7 to
				// 12.
				if (Item.item_doublenum == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 7);
					GameSurfaceView.releasePoint();
					return;
				}
				if (checkItemCanUse(Item.item_doublenum)) {
					Sound.playSoundEffect(7, 1);
					Item.item_doublenum--;
					usingdouble = true;
					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 风道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 168, 472, 90, 110)) {
				if (!Menu.isOpenFeng) {
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_feng == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 8);
					GameSurfaceView.releasePoint();
					return;
				}
				// Wind and aim line test the count and their active flag directly, so neither can
				// be used again while already active.
				if (Item.item_feng > 0 && !usingfeng) {
					Sound.playSoundEffect(7, 1);
					Sound.playSoundEffect(2, 1);
					Item.item_feng--;
					Item.effect_feng.setVisible(true);
					Item.effect_feng.setPxPy(200, 400, (byte) 0);
					Item.effect_feng.setCircleAction(0, 2, -1);
					// Clears buffs 1 and 2 on every current target.
					for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
						if ((GameSenceView.targetslist.get(i).getBuff() == 1)
								|| (GameSenceView.targetslist.get(i).getBuff() == 2)) {
							GameSenceView.targetslist.get(i).setBuff(0);
						}
					}
					usingfeng = true;
					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 瞄准线道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 266, 472, 90, 110)) {
				if (!Menu.isOpenMiaoZhunXian) {
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_miaozhunxian == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 9);
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_miaozhunxian > 0 && !usingmzx) {
					Sound.playSoundEffect(7, 1);
					Item.item_miaozhunxian--;
					usingmzx = true;
					GameSenceView.bullets[0].initStaticSight();
					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 泡泡球道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 70, 584, 90, 110)) {
				if (!Menu.isOpenPao) {
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_pao == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 10);
					GameSurfaceView.releasePoint();
					return;
				}
				if (checkItemCanUse(Item.item_pao)) {
					Sound.playSoundEffect(7, 1);
					djguang.setVisible(true);
					djguang.setCircleAction(0, 1, -1);
					Item.item_pao--;
					usingpao = true;

					// Shifts the bullet queue back one slot: slot 1 is copied to slot 2 and parked
					// at x -100 before slot 1 is overwritten.
					if (GameSenceView.bullets[1] != null) {
						GameSenceView.bullets[2] = GameSenceView.bullets[1];
						GameSenceView.bullets[2].getbullet().setPxPy(-100, 0);
					}
					// From here until slot 0 is replaced, slots 0 and 1 hold the same bullet, so
					// x2 and y2 are that bullet's own second position.
					GameSenceView.bullets[1] = GameSenceView.bullets[0];
					GameSenceView.bullets[1].getbullet()
							.setPxPy(GameSenceView.bullets[0].x2,
									GameSenceView.bullets[0].y2,
									(byte) 0);

					// The new special bullet 103 takes slot 0 at its x1, y1 position.
					GameSenceView.bullets[0] = GameSenceView
							.newSpecialBullet(103);
					GameSenceView.bullets[0].getbullet().setPxPy(
							GameSenceView.bullets[0].x1,
							GameSenceView.bullets[0].y1);
					GameSenceView.bullets[0]
							.setType(103);
					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 缴手球道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 168, 584, 90, 110)) {
				if (!Menu.isOpenJiaoShou) {
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_jiaoshou == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 11);
					GameSurfaceView.releasePoint();
					return;
				}
				if (checkItemCanUse(Item.item_jiaoshou)) {
					Sound.playSoundEffect(7, 1);
					Item.item_jiaoshou--;
					usingjiaoshou = true;
					// Changes only the sprite action of the current bullet; the queue is left as
					// it is.
					GameSenceView.bullets[0].getbullet()
							.setAction((byte) 5);
					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 万能球道具图标
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 266, 584, 90, 110)) {
				if (!Menu.isOpenWanNeng) {
					GameSurfaceView.releasePoint();
					return;
				}
				if (Item.item_wannengqiu == 0) {
					Sound.playSoundEffect(7, 1);
					initBuyDialog(2, 12);
					GameSurfaceView.releasePoint();

					return;
				}
				if (checkItemCanUse(Item.item_wannengqiu)) {
					Sound.playSoundEffect(7, 1);
					Item.item_wannengqiu--;
					usingwangeng = true;
					// Same queue shift as the bubble item, but with special bullet type 102.
					if (GameSenceView.bullets[1] != null) {
						GameSenceView.bullets[2] = GameSenceView.bullets[1];
						GameSenceView.bullets[2].getbullet().setPxPy(-100, 0);
					}
					GameSenceView.bullets[1] = GameSenceView.bullets[0];
					GameSenceView.bullets[1].getbullet()
							.setPxPy(GameSenceView.bullets[0].x2,
									GameSenceView.bullets[0].y2,
									(byte) 0);
					GameSenceView.bullets[0] = GameSenceView
							.newSpecialBullet(102);
					GameSenceView.bullets[0].getbullet().setPxPy(
							GameSenceView.bullets[0].x1,
							GameSenceView.bullets[0].y1);
					GameSenceView.bullets[0].setType(102);

					initItemMenuMove(1);
				}
				GameSurfaceView.releasePoint();
			}
			// 弹出帮助
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 0, 552, 70, 110)) {

					// The help strip plays no sound, unlike the item icons.
					initHelp();
					helpState = 1;
					isDrawItemHelp = true;
					GameSurfaceView.releasePoint();

			}
			// 点击其他区域，收起道具菜单
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 0, 0, 480, 800)) {
				Sound.playSoundEffect(7, 1);
				initItemMenuMove(1);
				GameSurfaceView.releasePoint();
			}
		}

	}

	// 封面菜单初始化
	public static void initMainMenu() {
		fm_offy = 0;// 封面整体移位偏移量
		// Resets to 0, not to the field's initial -100.
		bm_logoY = 0;

		fm_jz1Degree = 60.0f;// 家长1的角度
		fm_jz2Degree = 60.0f;
		fm_jz3Degree = 60.0f;
		fm_jz4Degree = 60.0f;
		fm_jz5Degree = 80.0f;
		fm_jz6Degree = 80.0f;
		fm_jz7Degree = 80.0f;

		// Picks one of two vertical offsets at random: 0 or -15.
		int side = Maths.Rand(0, 1);

		if (side == 0) {
			jzoffy = 0;
		} else {
			jzoffy = -15;
		}

		// Integer random results are stored in float fields.
		inID = Maths.Rand(1, 4);
		outID = Maths.Rand(5, 7);
		// The menu track restarts only when no player exists or it has stopped, so coming back to
		// the cover does not restart music that is still playing.
		if (Sound.mMediaPlayer == null) {
			Sound.playSound("sound/sound/menu.mp3");
		} else if (!Sound.mMediaPlayer.isPlaying()) {
			Sound.playSound("sound/sound/menu.mp3");
		}
		initDayGift();
	}

	// 关卡界面初始化
	public static void initModeMenu() {
		// Discards any release left over from the previous screen.
		GameSurfaceView.releasePoint();

		// A zero saved day marks first entry; giveOnlineGoodsData must be loaded and giveID in
		// range here.
		if (Menu.savedDayTime == 0) {
			savedDayTime = getTotleDay();
			goodsTime = Menu.giveOnlineGoodsData[Menu.giveID][0];
		}
		localDayTime = getTotleDay();
		// 到了新的一天，重置在线领取进度
		if (localDayTime - savedDayTime > 0) {
			savedDayTime = localDayTime;
			isOverAllGoods = false;
			giveID = 0;
		}
		isRunOnLineTime = true;
		GameSurfaceView.useOnScroll = true;
		// Mode pages are 400 px apart, e.g. modeIndex 2 gives stride -800.
		stride = -modeIndex * 400;
		switch (modeState) {
		case 0:
			initNormalMode();
			break;
		case 1:
			initChallengeMode();
			break;
		default:
			break;
		}
		shop_mode = Res.getImage("u/shop_mode");

		bm_zj_back = Res.getImage("u/zj_1");
		bm_zj_cityBg = Res.getImage("u/zj_5");
		bm_zj_bg = Res.createImageJPG("u/zj_6");
		bm_zj_road = Res.getImage("u/zj_6_1");
		bm_zj_star = Res.getImage("u/zj_2");
		bm_shop_upBar = Res.getImage("u/sd_1");
		bm_shop_add = Res.getImage("u/sd_7");
		bm_diamodeffect = Res.loadSpriteArray("zhuanshi_1");
		bm_diamodeffect.setPxPy(350, 20);
		bm_diamodeffect.setVisible(true);
		if (modeNum > 1) {

			bm_shop_arrow = Res.getImage("u/sd_5");
			// With 7 modes and 3 undesigned, the array has 4 entries; the loop fills 1 to 3 and
			// leaves index 0 null.
			bm_modeStoryLock = new Bitmap[modeNum - noDesignedNum];
			bm_modeLock = Res.getImage("u/modeLock");
			bm_modeWait = Res.getImage("u/modeWait");
			for (int i = 1; i < modeNum - noDesignedNum; i++) {
				bm_modeStoryLock[i] = Res.getImage("u/modeStoryLock_" + i);
			}
		}

		dropfen[4] = Res.getImage("u/gq_9");
		dropfen[6] = Res.getImage("u/sd_10");
		dropfen[7] = Res.getImage("u/shu2");
		dropfen[10] = Res.getImage("u/shu9");

		bm_roadLine = Res.getImage("u/zj_15");
		bm_railings = Res.getImage("u/zj_16");

		// scaleSmallModeBg is not allocated here and must already hold at least modeNum entries.
		for (int i = 0; i < modeNum; i++) {
			scaleSmallModeBg[i] = 1.0f;
		}

		bm_nameBg = new Bitmap[2];
		for (int i = 0; i < bm_nameBg.length; i++) {
			bm_nameBg[i] = Res.getImage("u/nameBg_" + (i + 1));
		}
		// hero starts at -1, so it must be set to a valid index before this method runs, or every
		// Data lookup fails.
		initHouse(Data.home[Menu.hero]);
		initPerson(Data.lvl[Menu.hero], Data.car[Menu.hero],
				Data.study[Menu.hero]);
		initPet(Data.pet[Menu.hero], Data.car[Menu.hero]);
		initCar(Data.lvl[Menu.hero], Data.car[Menu.hero], Data.pet[Menu.hero]);
		initHat(Data.study[Menu.hero]);
		initRoadLineX();
		// The first chapter is always marked open on entry.
		Data.ischapteropendata[0] = true;
	}
}
