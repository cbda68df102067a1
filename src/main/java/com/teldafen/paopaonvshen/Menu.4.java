package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Menu {

	public static Bitmap bk_combo;
	public static Bitmap bk_gift;
	public static Bitmap bk_item;
	public static Bitmap bk_pro1;
	public static int hero = -1;
	public static MySprite fmshui_1 = null; // 水面
	public static Bitmap fm_bg = null; // 封面背景
	public static Bitmap fm_langan = null; // 中间的栏杆
	public static Bitmap fm_dipan = null; // 底盘
	public static Bitmap fm_jz1 = null; // 最上面的1个架子
	public static Bitmap fm_jz4 = null; // 次上面的1个架子
	public static Bitmap fm_jz5 = null; // 底部
	public static Bitmap fm_jz6 = null; // 底部
	public static Bitmap fm_jz7 = null; // 底部
	public static Bitmap fm_3 = null;
	public static Bitmap fm_4 = null;
	public static Bitmap fm_5 = null;
	public static Bitmap fm_6 = null;
	public static Bitmap fm_7 = null;
	public static Bitmap fm_9 = null;
	public static Bitmap bm_logo = null;
	
	public static int fm_offy = 0;
	public static int bm_logoY = -100;


	public static int jzoffy = 0;

	public static int helpState = 0;
	public static Bitmap gq_12 = null;
	public static Bitmap gq_13 = null;
	public static Bitmap gybz_2 = null;
	public static Bitmap gybz_3 = null;
	public static Bitmap sd_5 = null;
	public static Bitmap zj_10 = null;
	public static Bitmap gybz_1 = null;
	public static Bitmap sd_16 = null;
	public static Bitmap bangzhu_gou = null;
	public static Bitmap pao = null;
	public static Bitmap gybz_5 = null;
	public static MySprite human = null;

	public static MySprite genban = null;
	
	/**
	 * Draws the cover back to front, so each piece covers the ones before it. Every y adds fm_offy
	 * so the whole cover scrolls as one block.
	 */
	public static void drawMain(Canvas c) {
		Draw.SetClipOnScreen(c, 0, 0, 480, 800);
		Draw.DrawImage(fm_bg, 0, fm_offy);
		drawCloud(c);
		
		Draw.drawImage(bm_logo, DScreen.SCREEN_WIDTH_MID, bm_logoY, 3);
		
		// All rotated pieces share the point (240, SCREEN_HEIGHT + 180 + fm_offy). At an x of 240,
		// which is half the 480 clip width, below the screen, each one turns by its own fm_*Degree
		// field.
		Draw.drawImageRote(fm_jz1, 130, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_jz1.getHeight() - 150,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_jz1Degree, false);// 最上面的架子
		
		Draw.drawImageRote(fm_jz4, 190, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_jz4.getHeight() - 150,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_jz4Degree, false);
		Draw.DrawImage(
				fm_dipan,
				0,
				fm_offy+DScreen.SCREEN_HEIGHT - fm_dipan.getHeight()
						+ 150);// 底盘

		// The same railing bitmap is drawn twice with the same angle. Only the last flag differs,
		// giving the left and right halves from one image.
		Draw.drawImageRote(fm_langan, -160, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_langan.getHeight() + 180,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_middleDegree, false);
		// 左边
		Draw.drawImageRote(fm_langan, -160, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_langan.getHeight() + 180,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_middleDegree, true);
		// 右边

		if (hero != -1) {
			// Reached only when hero is not -1, so human must already be set whenever a hero is
			// chosen. There is no null check here.
			human.setVisible(true);
			human.drawSprite(c);
		}
		
		if (genban != null) {
			genban.setVisible(true);
			genban.drawSprite(c);
		}
		
		// Sets the full 480x800 clip again before the lower racks and buttons are drawn.
		Draw.SetClipOnScreen(c, 0, 0, 480, 800);

		// The three bottom racks also add jzoffy, so they can move apart from the rest of the
		// cover.
		Draw.drawImageRote(fm_jz5, 220, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_jz5.getHeight() - 100 + jzoffy,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_jz5Degree, false);
		
		Draw.drawImageRote(fm_jz6, 190, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_jz6.getHeight() - 100 + jzoffy,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_jz6Degree, false);
		Draw.drawImageRote(fm_jz7, 210, fm_offy+DScreen.SCREEN_HEIGHT
				- fm_jz7.getHeight() - 100 + jzoffy,
				240,
				DScreen.SCREEN_HEIGHT + 180+ fm_offy, fm_jz7Degree, false);

		// Each of these overlays is drawn only while the press point lies inside the overlay's own
		// rectangle. The hit area and the drawn image always match. With fm_offy at 0, the
		// overlays at y 820 and 800 fall below the 800-pixel clip, so they can show only once
		// fm_offy is negative.
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 90, fm_offy+720, fm_5.getWidth(),
					fm_5.getHeight())){
			
			Draw.drawRegion(fm_5, 0, 0, fm_5.getWidth(), fm_5.getHeight(), 0,
					90, fm_offy+720, 0, 255);
		}
		
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 90, fm_offy+820, fm_6.getWidth(),
					fm_6.getHeight())){
			
			Draw.drawRegion(fm_6, 0, 0, fm_6.getWidth(), fm_6.getHeight(), 0,
					90, fm_offy+820, 0, 255);
		}
		
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 0, fm_offy+800, fm_7.getWidth(),
					fm_7.getHeight())){
			
			Draw.drawRegion(fm_7, 0, 0, fm_7.getWidth(), fm_7.getHeight(), 0,
					0, fm_offy+800, 0, 255);
		}
		
		
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 340, fm_offy+770, fm_9.getWidth(),
					fm_9.getHeight())){
			
			Draw.drawRegion(fm_9, 0, 0, fm_9.getWidth(), fm_9.getHeight(), 0,
					340, fm_offy+770, 0, 255);
		}


		Draw.DrawImage(fm_3,10, fm_offy+720);
	
		// fm_4 holds two frames stacked top and bottom. The hit test covers only one frame's
		// height. For an 80 px tall image, the normal frame is rows 0–39 and the pressed frame is
		// rows 40–79.
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 30, fm_offy+742, fm_4.getWidth(),
					fm_4.getHeight()/2)){
			Draw.drawRegion(fm_4, 0, fm_4.getHeight()/2, fm_4.getWidth(), fm_4.getHeight()/2, 0,
					30, fm_offy+742, 0, 255);
		}else{
			Draw.drawRegion(fm_4, 0, 0, fm_4.getWidth(), fm_4.getHeight()/2, 0,
					30, fm_offy+742, 0, 255);
			
			}
			// 显示按钮

		fmshui_1.setPxPy(75,fm_offy+820);
		fmshui_1.setVisible(true);
		fmshui_1.drawSprite(c);

		Draw.SetClipOnScreen(c, 0, 0, 480, 800);
		
	}

	/**
	 * The arrows, close button and frame come first; the switch then adds the page for helpState.
	 */
	public static void drawHelp(Canvas c) {
		Draw.DrawImage(gybz_1, 33, 180);//顶部
		Draw.DrawImage(gybz_3, 110, 200);
		
		
		// The hit box is a fixed 60x60 starting at x 0, not the arrow's own size. The right arrow
		// reuses the same sd_5 bitmap.
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 0, 330, 60,60))
		{
			Draw.DrawImageScale(sd_5, 30, 330, 1.2f, false);	// 显示按钮状态
		}
		else
		{
			Draw.DrawImage(sd_5, 30, 330);										// 显示按钮
		}
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 425, 330, 60,60))
		{
			Draw.DrawImageScale(sd_5, 425, 330, 1.2f, true);	// 显示按钮状态
		}
		else
		{
			Draw.drawRegion(sd_5, 0, 0, sd_5.getWidth(), sd_5.getHeight(), 2, 425, 330,
					0, 255);
		}
		
			
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 400, 170,sd_16.getWidth(), sd_16.getHeight()))
		{
			Draw.DrawImageScale(sd_16, 400, 170, 1.2f, false);	// 显示按钮状态
		}
		else
		{
			Draw.DrawImage(sd_16, 400, 170);	
		}
		
		
		
		
		
		// gybz_2 is a strip of five title frames, each height/5 tall. The states use frames 0→1,
		// 1→0, 2→3, 3→4 and 4→2. State 5 draws gybz_5 instead. Any other value draws only the
		// shared parts above.
		switch(helpState)
		{
		
		case 0://关卡
			Draw.drawRegion(gybz_2, 0, gybz_2.getHeight()/5, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			Draw.drawString("奖励关卡：", 80, 280, 20, 0);
			Draw.DrawImage(zj_10,85,290);
			Draw.DrawImage(gq_12,97,305);
			Draw.drawString("看这图标就知道能得到什么东西作奖励！虽然要消耗属性才能开启，不过有钻石做奖励也不错哦！", 180, 300, 18, 0,200);
			Draw.drawString("BOSS关卡：", 80, 380, 20, 0);
			Draw.DrawImage(zj_10,85,390);
			Draw.drawRegion(gq_13, gq_13.getWidth()*3/6, 0, gq_13.getWidth()/6, gq_13.getHeight(), 0,
					90, 388, 0, 255);
			
			Draw.drawString("赚汉子！赚妹纸！这好事可不是天天都有的，不过别担心，就算已经把妹纸抱回家，还是可以赚钻石的！", 180, 400, 18, 0,200);
			break;
		case 1://道具
			Draw.drawRegion(gybz_2, 0, 0, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			Draw.drawString("工欲善其事必先利其器，每一样道具都是居家旅行，逆袭崛起的必备良品", 80, 300, 20, 0, 300);
			
			
			// bk_item is a row of six icons, each width/6 wide. The product is taken before
			// dividing: for a 300 px width, icon 3 starts at x 150 and is 50 wide.
			Draw.drawRegion(bk_item, bk_item.getWidth()*3/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					80, 335, 0, 255);
			
			Draw.drawString("炸毁范围内的泡泡与障碍", 130, 355, 16, 0,100);
			
			Draw.drawRegion(bk_item, bk_item.getWidth()*2/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					80, 385, 0, 255);
			
			Draw.drawString("本局拥有精确瞄准线", 130, 405, 16, 0,100);
			
			Draw.drawRegion(bk_item, bk_item.getWidth()*1/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					80, 435, 0, 255);
			
			Draw.drawString("清除沙尘暴和尾气", 130, 455, 16, 0,100);
			
			
			Draw.drawRegion(bk_item, bk_item.getWidth()*0/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					250, 335, 0, 255);
			Draw.drawString("泡泡分数翻倍", 300, 355, 16, 0,100);
			
			Draw.drawRegion(bk_item, bk_item.getWidth()*4/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					250, 385, 0, 255);
			Draw.drawString("消除屏幕内所有颜色相同的泡泡", 300, 405, 16, 0,100);
			
			Draw.drawRegion(bk_item, bk_item.getWidth()*5/6, 0, bk_item.getWidth()/6, bk_item.getHeight(), 0,
					250, 435, 0, 255);
			Draw.drawString("可代替任何泡泡颜色", 300, 455, 16, 0,100);
			
			
				
			
			break;
		case 2://技能
			Draw.drawRegion(gybz_2, 0, gybz_2.getHeight()*3/5, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			
			Draw.drawString("每个角色都拥有自己独特的技能", 80, 305, 20, 0);
			Draw.drawString("通过连击增长蓄力条来触发技能吧",80, 330, 20, 0);
			
			Draw.drawRegion(bk_combo, 0, 0, bk_combo.getWidth(), bk_combo.getHeight(), 0,
					87, 374, 0, 255);
			Draw.drawString("每次连击都会增加蓄力槽，连击中断蓄力槽会降低，加油保持连击吧！", 240, 370, 18, 0, 160);
			
			break;
		case 3://属性
			Draw.drawRegion(gybz_2, 0, gybz_2.getHeight()*4/5, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			
			// bk_pro1 holds three icons side by side, each width/3.
			Draw.drawRegion(bk_pro1, bk_pro1.getWidth()*0/3, 0, bk_pro1.getWidth()/3, bk_pro1.getHeight(), 0,
					80, 290, 0, 255);
			Draw.drawString("健康：增加每局泡泡的数量", 120, 310, 17, 0);
			Draw.drawString("单个消除4个以上泡泡，健康属性条增长", 120, 330, 17, 0);
			
			Draw.drawRegion(bk_pro1, bk_pro1.getWidth()*1/3, 0, bk_pro1.getWidth()/3, bk_pro1.getHeight(), 0,
					80, 350, 0, 255);
			Draw.drawString("知识：增加技能槽蓄力速度", 120, 370, 17, 0);
			Draw.drawString("连击次数在2次以上时知识属性条增长", 120, 390, 17, 0);
			
			Draw.drawRegion(bk_pro1, bk_pro1.getWidth()*2/3, 0, bk_pro1.getWidth()/3, bk_pro1.getHeight(), 0,
					80, 410, 0, 255);
			Draw.drawString("财富：每局游戏分数额外加成", 120, 430, 17, 0);
			Draw.drawString("胜利时所剩的球越多财富值增长越多", 120, 450, 17, 0);
			
			break;
		case 4://奖励
			Draw.drawRegion(gybz_2, 0, gybz_2.getHeight()*2/5, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			Draw.drawString("限时奖励：", 80, 290, 20, 0);
			Draw.DrawImage(bk_gift,95,310);
			Draw.DrawImage(bangzhu_gou,95,405);
			
			Draw.drawString("屌丝神马的最讨厌了，苦B兮兮的等着奖励，时不时点开看看即将获得的奖励吧~拿不到的时候，有个念想想必也是极好的", 180, 300, 17, 0,220);
			
			Draw.drawString("签到奖励：", 80, 400, 20, 0);
			Draw.drawString("除了每天签到可以获得奖励外连续累计签到还可以赚钱钻石哦~保持每天签到的习惯，是每个渴望逆袭成功的屌丝必做的十件事之一", 180, 405, 17, 0,220);
			break;
		case 5:
			Draw.DrawImage(gybz_5, 250, 250);
			Draw.DrawImage(pao, 70, 300);
			break;
		}
	}

	public static float fm_middleDegree = 0;
	public static float fm_jz1Degree = 60;
	public static float fm_jz4Degree = 60;
	public static float fm_jz5Degree = 80;
	public static float fm_jz6Degree = 80;
	public static float fm_jz7Degree = 80;

	
}
