package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// 菜单界面初始化及绘制
public class Menu {
	/**
	 * All assets are static and shared; initSenceUI loads only those still null and keeps the
	 * rest.
	 */
	public static Bitmap bj1;
	public static Bitmap bk_level2;
	public static Bitmap exchange;
	public static Bitmap bk_top;
	public static Bitmap bk_level;
	public static Bitmap bk_buttom;
	public static Bitmap bk_border;
	public static Bitmap bk_button;
	public static Bitmap bk_item;
	public static Bitmap bk_itemicon;
	public static Bitmap bk_itembg;
	public static Bitmap bk_itembutton;
	public static Bitmap go_1, go_2, go_3;
	public static MySprite bk_itemeffect;
	public static Bitmap bk_pause;
	public static Bitmap bk_pro1, bk_pro2, bk_pro3;
	public static Bitmap bk_diamod;
	public static Bitmap bk_shifang;
	public static Bitmap bk_shifangzi;
	public static Bitmap bk_combo;
	public static Bitmap bk_gift;
	public static MySprite[] bk_xingxing = new MySprite[3];
	public static Bitmap bk_scorelvl;
	public static Bitmap bk_scorestrip;
	public static Bitmap s_totalsorce, s_totalsorce1;
	public static MySprite xlt;// 能量
	public static MySprite Hero_s;
	public static Bitmap bulnum2;
	public static Bitmap dj_weikaiqi;
	public static MySprite daojishi_1, xiaoshi;
	public static MySprite[] effect_gatepass = new MySprite[2];
	public static Bitmap bk_bulltbg;
	public static Bitmap[] dropfen = new Bitmap[20];
	public static MySprite djguang;
	public static Bitmap cm;
	public static Bitmap guanggao;
	public static Bitmap[] combo = new Bitmap[3];
	public static Bitmap combo_x1, combo_x2, combo_x3;
	public static Bitmap bk_gatetime;
	public static Bitmap bk_addtime;
	public static Bitmap time_1, time_2, time_3;
	public static MySprite jlgx = null;
	public static int hero = -1;
	public static int loadMapID = -1;// 随的一个背景图片
	public static Bitmap jishilq_3 = null;
	public static boolean isDrawOnline = false;
	public static boolean isOverAllGoods = false;
	public static int goodsTime = 0;

	// 场景ui资源加载
	public static void initSenceUI() {
		// World 0 always uses background 3; other worlds take Maths.Rand(1, 3).
		loadMapID = Maths.Rand(1, 3);
		if (GameSenceView.worldIndex == 0) {
			loadMapID = 3;
		}
		// The background loads only once, so later calls keep the first image even though
		// loadMapID is drawn again each time.
		if (bj1 == null)
			bj1 = Res.createImage("u/bj" + loadMapID);

		// 顶部上下菜单
		if (bk_top == null)
			bk_top = Res.getImage("u/bk_top");
		// 底部主菜单
		if (bk_buttom == null)
			bk_buttom = Res.getImage("u/bk_buttom");
		// 框
		if (bk_border == null)
			bk_border = Res.getImage("u/bk_border");
		if (bk_button == null)
			bk_button = Res.getImage("u/bk_button");
		// 道具框
		if (bk_item == null)
			bk_item = Res.getImage("u/bk_item");
		// 道具icon
		if (bk_itemicon == null)
			bk_itemicon = Res.getImage("u/dj_datu");
		// 道具框
		if (bk_itembg == null)
			bk_itembg = Res.getImage("u/bk_itembg");
		// 道具使用框
		if (bk_itembutton == null)
			bk_itembutton = Res.getImage("u/bk_itembutton");
		if (bk_itemeffect == null) {
			// 道具特效
			bk_itemeffect = Res.loadSpriteArray("bj_daoju_1");
		}
		// Position and visibility are reset on every call, even when the sprite is reused.
		bk_itemeffect.setVisible(true);
		bk_itemeffect.setPxPy(38, 665, (byte) 0);

		// 暂停菜单框
		if (bk_pause == null)
			bk_pause = Res.getImage("u/bk_pause");
		// 道具 生命
		if (bk_pro1 == null)
			bk_pro1 = Res.getImage("u/bk_pro1");
		if (bk_pro2 == null)
			bk_pro2 = Res.getImage("u/bk_pro2");
		if (bk_pro3 == null)
			bk_pro3 = Res.getImage("u/bk_pro3");
		// 钻石框
		if (bk_diamod == null)
			bk_diamod = Res.getImage("u/bk_diamod");
		// 能量框
		if (bk_shifang == null)
			bk_shifang = Res.getImage("u/bk_shifang");
		// 发射　准备 字
		if (bk_shifangzi == null)
			bk_shifangzi = Res.getImage("u/bk_shifangzi");
		// 能量
		if (bk_combo == null)
			bk_combo = Res.getImage("u/bk_combo");
		// 免费礼包

		if (bk_gift == null)
			bk_gift = Res.getImage("u/bk_gift");
		// 段 星星等级
		bk_xingxing = new MySprite[3];
		// The array is replaced just above, so this branch runs on every call: the star sprite is
		// reloaded and slots 1 and 2 are copies of slot 0, all then hidden.
		if (bk_xingxing[0] == null) {
			bk_xingxing[0] = Res.loadSpriteArray("xingxing_1");
			bk_xingxing[1] = MySprite.copy(bk_xingxing[0]);
			bk_xingxing[2] = MySprite.copy(bk_xingxing[0]);

		}
		bk_xingxing[0].setVisible(false);
		bk_xingxing[1].setVisible(false);
		bk_xingxing[2].setVisible(false);
		// 等级分数条
		if (bk_scorelvl == null)
			bk_scorelvl = Res.getImage("u/bk_scorelvl");
		if (bk_scorestrip == null)
			bk_scorestrip = Res.getImage("u/bk_scorestrip");

		if (s_totalsorce == null)
			s_totalsorce = Res.getImage("u/s_totalsorce");
		if (s_totalsorce1 == null)
			s_totalsorce1 = Res.getImage("u/s_totalsorce1");

		if (xlt == null) {
			xlt = Res.loadSpriteArray("xuliguangxiao_1");
			// Position is set only on first load; visibility is reset each call.
			xlt.setPxPy(88, DScreen.SCREEN_HEIGHT - 64, (byte) 0);
		}
		xlt.setVisible(false);

		// Hero_s is reloaded on every call, picked by hero and by Data.lvl[hero] against
		// variantHero[1] and variantHero[2]. hero must be 0 or 1 by the first call, or Hero_s is
		// still null at the next step.
		if (hero == 0) {
			if (Data.lvl[hero] < Data.variantHero[1]) {
				Hero_s = Res.loadSpriteArray("nan1_1");
			} else if (Data.lvl[hero] >= Data.variantHero[1] && Data.lvl[hero] < Data.variantHero[2]) {
				Hero_s = Res.loadSpriteArray("nan2_1");
			} else {
				Hero_s = Res.loadSpriteArray("nan3_1");
			}
		} else if (hero == 1) {
			if (Data.lvl[hero] < Data.variantHero[1]) {
				Hero_s = Res.loadSpriteArray("nv1_1");
			} else if (Data.lvl[hero] >= Data.variantHero[1] && Data.lvl[hero] < Data.variantHero[2]) {
				Hero_s = Res.loadSpriteArray("nv2_1");
			} else {
				Hero_s = Res.loadSpriteArray("nv3_1");
			}

		}
		Hero_s.setPxPy(DScreen.SCREEN_WIDTH_MID - 50, DScreen.SCREEN_HEIGHT - 170, (byte) 0);
		Hero_s.setVisible(true);

		if (exchange == null)
			exchange = Res.getImage("u/exchange");

		if (bk_bulltbg == null)
			bk_bulltbg = Res.getImage("u/bk_bulltbg");

		if (xiaoshi == null)
			xiaoshi = Res.loadSpriteArray("xiaoshi_1");
		xiaoshi.setVisible(false);

		if (djguang == null) {
			djguang = Res.loadSpriteArray("djguang_1");
			// Positioned only when first loaded.
			djguang.setPxPy(DScreen.SCREEN_WIDTH / 2 + 15, DScreen.SCREEN_HEIGHT - 170, (byte) 0);
		}
		djguang.setVisible(false);
		if (go_1 == null)
			go_1 = Res.getImage("u/go_1");
		if (go_2 == null)
			go_2 = Res.getImage("u/go_2");
		if (go_3 == null)
			go_3 = Res.getImage("u/go_3");

		// Only slots 0 to 6, 8, 14 and 15 are filled here; the rest are left as they are.
		if (dropfen[0] == null)// 分
			dropfen[0] = Res.getImage("u/fen_s");
		if (dropfen[1] == null)// 分
			dropfen[1] = Res.getImage("u/fen_m");
		if (dropfen[2] == null)// 分
			dropfen[2] = Res.getImage("u/fen_l");
		if (dropfen[3] == null)// 道具字
			dropfen[3] = Res.getImage("u/itemzi");
		if (dropfen[4] == null)// 数字
			dropfen[4] = Res.getImage("u/gq_9");
		if (dropfen[5] == null)// 数字
			dropfen[5] = Res.getImage("u/gq_11");
		if (dropfen[8] == null)// mp
			dropfen[8] = Res.getImage("u/shuxingzi");
		if (dropfen[6] == null)// mp
			dropfen[6] = Res.getImage("u/sd_10");
		if (dropfen[14] == null)// 泡泡数量字
			dropfen[14] = Res.getImage("u/bulnumb");
		if (dropfen[15] == null)// 关卡总数字
			dropfen[15] = Res.getImage("u/bk_levelnum");

		if (bulnum2 == null)
			bulnum2 = Res.getImage("u/bulnum2");
		if (bk_level == null) // 关 字
			bk_level = Res.getImage("u/bk_level");
		if (bk_level2 == null) // 关 分界线
			bk_level2 = Res.getImage("u/bk_level2");

		if (daojishi_1 == null)
			daojishi_1 = Res.loadSpriteArray("daojishi_1");
		if (dj_weikaiqi == null)
			dj_weikaiqi = Res.getImage("u/dj_weikaiqi");
		daojishi_1.setPxPy(303, 742, (byte) 0);
		daojishi_1.setVisible(false);

		// Slot 1 is a copy of slot 0; both are recentred and hidden on every call.
		if (effect_gatepass[0] == null) {
			effect_gatepass[0] = Res.loadSpriteArray("diaoluo_1");
			effect_gatepass[1] = MySprite.copy(effect_gatepass[0]);

		}
		effect_gatepass[0].setPxPy(DScreen.SCREEN_WIDTH_MID, 0, (byte) 0);
		effect_gatepass[0].setVisible(false);
		effect_gatepass[1].setPxPy(DScreen.SCREEN_WIDTH_MID, 0, (byte) 0);
		effect_gatepass[1].setVisible(false);

		if (cm == null)
			cm = Res.getImage("u/cm");

		if (combo[0] == null)
			combo[0] = Res.getImage("u/combo_l");

		if (combo[1] == null)
			combo[1] = Res.getImage("u/combo_m");

		if (combo[2] == null)
			combo[2] = Res.getImage("u/combo_s");

		if (combo_x1 == null)
			combo_x1 = Res.getImage("u/combo_x1");

		if (combo_x2 == null)
			combo_x2 = Res.getImage("u/combo_x2");

		if (combo_x3 == null)
			combo_x3 = Res.getImage("u/combo_x3");

		if (guanggao == null)
			guanggao = Res.getImage("u/guanggao");

		if (bk_gatetime == null) // 时间框
			bk_gatetime = Res.getImage("u/bk_gatetime");

		if (bk_addtime == null) // 加时
			bk_addtime = Res.getImage("u/bk_addtime");

		if (time_1 == null)
			time_1 = Res.getImage("u/time_1");

		if (time_2 == null)
			time_2 = Res.getImage("u/time_2");

		if (time_3 == null)
			time_3 = Res.getImage("u/time_3");

		if (jlgx == null) {
			jlgx = Res.loadSpriteArray("jlgx_1");
		}
		// Resets the animation to action 0 and hides it each time the scene UI is prepared.
		jlgx.setAction((byte) 0);
		jlgx.setVisible(false);
	}

	// 绘制主面
	public static void drawSenceUIBottom(Canvas canvas) {
		// In state 8 the bar is drawn with the alpha Cartoon.changeAP; otherwise it is drawn
		// opaque.
		if (GameSenceView.gamesencestate == 8) {
			Draw.drawImage(bk_buttom, 0, DScreen.SCREEN_HEIGHT - bk_buttom.getHeight(), 0, Cartoon.changeAP);
		} else {
			Draw.DrawImage(bk_buttom, 0, DScreen.SCREEN_HEIGHT - bk_buttom.getHeight());
		}

		// Fill width is skillbycombo * width / skillmaxbycombo, multiplied first so integer
		// division keeps precision: a 200 px bar with 3 of 10 gives 60 px. skillmaxbycombo must
		// not be zero.
		Draw.drawRegion(bk_combo, 0, 0, (Hero.skillbycombo * bk_combo.getWidth() / Hero.skillmaxbycombo), bk_combo.getHeight(), 0, 23, DScreen.SCREEN_HEIGHT - 87, 0, 255);

		xlt.drawSprite(canvas);

		if (Hero.isskillmax) {
			// 发射准备字
			Draw.drawRegion(canvas, bk_shifangzi, 0, 0, bk_shifangzi.getWidth(), bk_shifangzi.getHeight(), 0, 60, DScreen.SCREEN_HEIGHT - 75, 0, 255);
		}

		// Resets the clip to the whole screen after the sprite draw, before the remaining widgets.
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

		// Resolves to x 200, y 754.
		DrawGateTime(canvas, GameSenceView.gateTime, 719 - 519, 760 - 6);

		// Same proportional fill for each stat bar; each MaxAdd value must be nonzero.
		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateHealthAdd * bk_pro2.getWidth() / GameSenceView.gateHealthMaxAdd), bk_pro2.getHeight(), 0, 18 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateWisdomAdd * bk_pro2.getWidth() / GameSenceView.gateWisdomMaxAdd), bk_pro2.getHeight(), 0, 120 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateWealthAdd * bk_pro2.getWidth() / GameSenceView.gateWealthMaxAdd), bk_pro2.getHeight(), 0, 224 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		// bk_pro1 is read as a strip of 36x25 cells; x offsets 0, 36 and 72 pick the three icons.
		Draw.drawRegion(bk_pro1, 0, 0, 36, 25, 0, 18, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.drawRegion(bk_pro1, 36, 0, 36, 25, 0, 120, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.drawRegion(bk_pro1, 72, 0, 36, 25, 0, 215, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.DrawImage(bk_diamod, 315, DScreen.SCREEN_HEIGHT - 30);

		Draw.DrawScore(Data.diamond, 388, 778, 6);

		// Anchored 7 px from the right edge and 2 px from the bottom.
		Draw.DrawImage(bk_pause, DScreen.SCREEN_WIDTH - bk_pause.getWidth() - 7, DScreen.SCREEN_HEIGHT - bk_pause.getHeight() - 2);

	}

	// 上菜单
	public static void drawSenceUITop(Canvas canvas) {

		// 中上
		Draw.DrawImage(bk_top, 0, 0);

		// 道具按钮
		if (GameSenceView.gamesencestate == 8) {
			Draw.drawImage(bk_itembutton, 6, 626, 0, Cartoon.changeAP);// 按钮背景
		} else {
			bk_itemeffect.drawSprite(canvas);
			// Restores the full-screen clip after the item effect sprite.
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		}

		// 边座
		if (GameSenceView.gamesencestate == 8) {
			Draw.drawImage(bk_border, 0, bk_top.getHeight(), 0, Cartoon.changeAP);
			// The right border reuses the left image at SCREEN_WIDTH - width + 1, so with a 20 px
			// border on a 480 px screen it starts at 461 and its last column falls off screen.
			Draw.drawRegion(bk_border, 0, 0, bk_border.getWidth(), bk_border.getHeight(), 0, DScreen.SCREEN_WIDTH - bk_border.getWidth() + 1, bk_top.getHeight(), 0, Cartoon.changeAP);
		} else {
			Draw.DrawImage(bk_border, 0, bk_top.getHeight());
			Draw.drawRegion(bk_border, 0, 0, bk_border.getWidth(), bk_border.getHeight(), 0, DScreen.SCREEN_WIDTH - bk_border.getWidth() + 1, bk_top.getHeight(), 0, 255);
		}

		// goodsTime / 20 is integer division, so 59 shows 2 and any value from 0 to 19 shows 0 and
		// triggers the jlgx effect.
		if (!Menu.isOverAllGoods) {
			// 绘制道具时间
			Draw.DrawTime(Menu.goodsTime / 20, DScreen.SCREEN_WIDTH_MID + 157, 24);

			if (Menu.goodsTime / 20 == 0) {
				Menu.jlgx.setVisible(true);
				Menu.jlgx.setPxPy(DScreen.SCREEN_WIDTH_MID + 84, 27);
				Menu.jlgx.drawSprite(canvas);
				Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
			}
		}

		// jishilq_3 is not loaded in this class and starts null, so it must be set before
		// isDrawOnline turns true.
		if (Menu.isDrawOnline) {
			Draw.DrawImage(Menu.jishilq_3, DScreen.SCREEN_WIDTH_MID + 60, 8);
		} else {
			Draw.DrawImage(Menu.bk_gift, DScreen.SCREEN_WIDTH_MID + 60, 8);
		}

		// 关
		drawGateLevel(canvas, DScreen.SCREEN_WIDTH_MID - 100, 5, GameSenceView.worldIndex);

		// 分数条
		Draw.drawRegion(bk_scorestrip, 0, 0, GameSenceView.gatePasssscore * bk_scorestrip.getWidth() / BubbleMap.gateleveldata[GameSenceView.worldIndex][2], 18, 0, DScreen.SCREEN_WIDTH_MID - 97, 28, 0, 255);
		// 进度条分割符1
		Draw.DrawImage(bk_scorelvl, DScreen.SCREEN_WIDTH_MID - 100 + BubbleMap.gateleveldata[GameSenceView.worldIndex][0] * bk_scorestrip.getWidth() / BubbleMap.gateleveldata[GameSenceView.worldIndex][2], 26);
		// 进度条分割符2
		Draw.DrawImage(bk_scorelvl, DScreen.SCREEN_WIDTH_MID - 100 + BubbleMap.gateleveldata[GameSenceView.worldIndex][1] * bk_scorestrip.getWidth() / BubbleMap.gateleveldata[GameSenceView.worldIndex][2], 26);

		// 星星
		for (int i = bk_xingxing.length - 1; i >= 0; i--) {
			// Drawn from index 2 down to 0, so star 0 ends on top.
			bk_xingxing[i].drawSprite(canvas);
		}

		// Restores the full-screen clip after the star sprites.
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

		// 分数
		Draw.DrawTotalScore(canvas, GameSenceView.gatePasssscore, 115, 15);

		// Drawn last so it lies over the rest of the top bar.
		if (Menu.isDrawOnline) {
			Menu.drawOnlineGoods(canvas);
		}
	}


}
