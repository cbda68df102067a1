package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Holds the bitmaps for each menu screen in static fields. Each free method drops the references
 * for its own screen so they can be garbage collected.
 */
public class Menu {
	public static Bitmap bm_logo=null;
	static Bitmap bm_cloud=null;
	public static int[] bm_cloudX;

	public static int heroChange=-1;

	public static MySprite fmshui_1 = null;
	public static MySprite human = null;
	public static MySprite genban = null;

	public static Bitmap fm_bg = null;
	public static Bitmap fm_langan = null;
	public static Bitmap fm_dipan = null;
	public static Bitmap fm_jz1 = null;
	public static Bitmap fm_jz4 = null;
	public static Bitmap fm_jz5 = null;
	public static Bitmap fm_jz6 = null;
	public static Bitmap fm_jz7 = null;
	public static Bitmap fm_3 = null;
	public static Bitmap fm_4 = null;
	public static Bitmap fm_5 = null;
	public static Bitmap fm_6 = null;
	public static Bitmap fm_7 = null;
	public static Bitmap fm_9 = null;


	/**
	 * Also clears human and genban, which freeheroMenu clears as well.
	 */
	public static void freeMenu() {

		fmshui_1 = null;
		fm_bg = null;
		fm_langan = null;
		fm_dipan = null;
		fm_jz1 = null;
		fm_jz4 = null;
		fm_jz5 = null;
		fm_jz6 = null;
		fm_jz7 = null;
		fm_3 = null;
		fm_4 = null;
		fm_5 = null;
		fm_6 = null;
		fm_7 = null;
		fm_9 = null;
		bm_logo = null;
		bm_cloud = null;
		bm_cloudX = null;
		human = null;
		genban = null;

	}
	
	// help
	public static Bitmap bk_pro1 = null;
	public static Bitmap bk_gift = null;
	public static Bitmap bk_item = null;
	
	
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
	
	public static void freehelpMenu() {

		bk_pro1 = null;
		bk_gift = null;
		bk_item = null;
		gq_12 = null;
		gq_13 = null;
		gybz_2 = null;
		gybz_3 = null;
		sd_5 = null;
		zj_10 = null;
		gybz_1 = null;
		sd_16 = null;
		bangzhu_gou = null;
		pao = null;
		gybz_5 = null;
		// Scrolling is switched off whenever the help screen is released.
		GameSurfaceView.useOnScroll = false;

	}
	
	public static void drawHard(Canvas canvas) {
	}
	public static void freeHard() {
	}
	
	/* Option *****************************/
	public static Bitmap xs_1 = null;
	public static Bitmap xs_2 = null;
	public static Bitmap xs_3 = null;
	public static Bitmap xs_4 = null;
	public static Bitmap xs_5 = null;
	public static Bitmap xs_6 = null;
	public static Bitmap xs_7 = null;
	public static Bitmap xs_8 = null;

	
	public static void freeOptionMenu() {

		xs_1 = null;
		xs_2 = null;
		xs_3 = null;
		xs_4 = null;
		xs_5 = null;
		xs_6 = null;
		xs_7 = null;
		xs_8 = null;
		// Scrolling is switched off whenever the option screen is released.
		GameSurfaceView.useOnScroll = false;

	}
	
	
	/* Shop Info *********************************/
	public static void freeshopMenu() {

		Sms.freeShop();

	}
	
	/* Hero *****************************/

	public static Bitmap rwxz_1 = null;
	public static Bitmap rwxz_2 = null;
	public static Bitmap rwxz_3 = null;
	public static Bitmap rwxz_4 = null;
	public static Bitmap rwxz_5= null;
	public static Bitmap rwxz_6= null;
	public static Bitmap rwxz_7= null;
	public static Bitmap rwxz_8= null;
	public static Bitmap rwxz_9= null;
	public static Bitmap rwxz_10= null;
	public static Bitmap rwxz_11_0= null;
	public static Bitmap rwxz_11_1= null;
	public static Bitmap zjnan2= null;
	public static Bitmap zjnv2= null;
	public static Bitmap zjnan3= null;
	public static Bitmap zjnv3= null;
	
	public static Bitmap rwxz_12= null;
	public static Bitmap rwxz_13= null;
	public static Bitmap rwxz_13_1= null;
	public static Bitmap rwxz_14= null;
	public static Bitmap rwxz_15= null;
	public static Bitmap rwxz_16= null;

	static boolean isHeroInfo = false;


	/**
	 * Leaves zjnan2, zjnv2, zjnan3, zjnv3 and rwxz_16 set, but clears the shared sprites human and
	 * genban.
	 */
	public static void freeheroMenu() {

		rwxz_1 = null;
		rwxz_2 = null;
		rwxz_3 = null;
		rwxz_4 = null;
		rwxz_5 = null;
		rwxz_6 = null;
		rwxz_7 = null;
		rwxz_8 = null;
		rwxz_9 = null;
		rwxz_10 = null;
		rwxz_11_0 = null;
		rwxz_11_1 = null;
		rwxz_12 = null;
		rwxz_13 = null;
		rwxz_13_1 = null;
		rwxz_14 = null;
		rwxz_15 = null;
		human = null;
		genban = null;

	}

	/**
	 * Clears every hero bitmap, including the level-stage portraits, but keeps human and genban.
	 */
	public static void freeHero() {

		rwxz_1 = null;
		rwxz_2 = null;
		rwxz_3 = null;
		rwxz_4 = null;
		rwxz_5 = null;
		rwxz_6 = null;
		rwxz_7 = null;
		rwxz_8 = null;
		rwxz_9 = null;
		rwxz_10 = null;
		rwxz_11_0 = null;
		rwxz_11_1 = null;
		zjnan2 = null;
		zjnv2 = null;
		zjnan3 = null;
		zjnv3= null;
		
		rwxz_12 = null;
		rwxz_13 = null;
		rwxz_13_1 = null;
		rwxz_14 = null;
		rwxz_15 = null;
		rwxz_16 = null;

		

	}

	
	public	static String manName="";
	public 	static String womanName="";
	public	static String tempManName="";
	public static String tempWomanName="";
	
	public static Bitmap sd_38=null;
	public static Bitmap sd_39=null;
	public static Bitmap sd_40=null;
	public static Bitmap sd_41=null;
	public static Bitmap shaizi=null;

	
	/**
	 * Every hero-screen bitmap used here, along with shaizi and sd_38 to sd_41, must be loaded
	 * first. The widths and heights are read from them directly, so calling this after freeHero
	 * throws.
	 */
	public static void drawHero(Canvas canvas) {

		
		//title
		Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
		Draw.fillScreenRGB(canvas, 52, 20, 375, 66, 129, 204, 229); 
		Draw.fillScreenRGB(canvas, 52, 86, 375, 4, 250, 251, 246); 
		Draw.fillScreenRGB(canvas, 52, 90, 375, 8, 129, 204, 229); 
		Draw.fillScreenRGB(canvas, 52, 98, 375, 506, 250, 251, 246);
			
		Draw.DrawImage(rwxz_5, 40, 7);
		Draw.DrawImage(rwxz_4, 130, 30);

		// While the pointer is held inside the button, the button is drawn 1.2 times larger. The
		// hit box still uses the unscaled bitmap size.
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,GameSurfaceView.pressedPointerY,390, 10,rwxz_3.getWidth(),rwxz_3.getHeight())) {
			Draw.DrawImageScale(rwxz_3, 390, 10, 1.2f, false);
		} else {
			Draw.DrawImage(rwxz_3, 390, 10);
		}
		//人物
			Draw.DrawImage(rwxz_15, 80, 105);

	
			// heroChange must be 0 or 1 here. Its default of -1 would index Data.lvl[-1] and
			// throw. Any value other than 0 takes the second branch below.
			if (heroChange==0) {
				// The level picks one of three portrait stages. Below variantHero[1] shows the
				// base image, from [1] up to but not including [2] shows the second, and [2] or
				// more shows the third. Each image has its own y offset.
				if (Data.lvl[heroChange]<Data.variantHero[1]) {
					Draw.DrawImage(rwxz_11_0, 85, 125);
				}else if (Data.lvl[heroChange]>=Data.variantHero[1]&&Data.lvl[heroChange]<Data.variantHero[2]) {
					Draw.DrawImage(zjnan2, 85, 118);
				}else {
					Draw.DrawImage(zjnan3, 85, 118);
				}
		} else {
				if (Data.lvl[heroChange]<Data.variantHero[1]) {
					Draw.DrawImage(rwxz_11_1, 85, 125);
				}else if (Data.lvl[heroChange]>=Data.variantHero[1]&&Data.lvl[heroChange]<Data.variantHero[2]) {
					Draw.DrawImage(zjnv2, 85, 123);
				}else {
					Draw.DrawImage(zjnv3, 85, 122);
				}
			
			}
			//姓名
			Draw.DrawImage(rwxz_7, 210, 115);
			Draw.DrawImage(rwxz_10, 310, 200);
			if (heroChange==0) {
				// An empty name shows the dice icon and the temporary name instead.
				if (!manName.equals("")) {
					Draw.drawString(manName, 265, 135, 20, 0);
				} else {
					Draw.DrawImage(shaizi, 182, 115);
					Draw.drawString(tempManName, 265, 135, 20, 0);
				}

				Draw.drawString("汉子", 265, 163, 20, 0);
				// Data.lvl[heroChange] must be a valid index into this hero's peopleStar row.
				Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],265, 191, 20, 0);
				Draw.drawString("逆袭吧!骚年", 265, 219, 20, 0);
			} else {
				if (!womanName.equals("")) {
					Draw.drawString(womanName, 265, 135, 20, 0);
				} else {
					Draw.DrawImage(shaizi, 182, 115);
					Draw.drawString(tempWomanName, 265, 135, 20, 0);
				}

				Draw.drawString("妹纸",265, 163, 20, 0); 
				Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],265, 191, 20, 0); 
				Draw.drawString("卸了妆伤不起",265, 219, 20, 0); 
			}
		
		//属性框
			Draw.drawRegion(rwxz_6, 0, 0, rwxz_6.getWidth(), rwxz_6.getHeight()/3, 0, 70, 245, 0, 255);
			Draw.fillScreenRGB(canvas, 117, 270, 302, 2, 180, 224, 236); 
			// The sheet is cut into three equal horizontal strips. The multiply runs before the
			// integer divide, so a 90-pixel-high sheet gives strips starting at 0, 30 and 60, each
			// 30 high.
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 0 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 90, 280, 0, 255);
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 1 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 195, 280, 0, 255);
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 2 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 300, 280, 0, 255);
			Draw.DrawScore(Data.health[heroChange], 180, 283, 0);
			Draw.DrawScore(Data.wisdom[heroChange], 285, 283, 0);
			Draw.DrawScore(Data.wealth[heroChange], 390, 283, 0);
			
			Draw.drawRegion(rwxz_16, 0, rwxz_16.getHeight() * 0 / 3, 
					rwxz_16.getWidth(), rwxz_16.getHeight() / 3, 0, 92, 300, 0, 255);
			Draw.drawRegion(rwxz_16, 0, rwxz_16.getHeight() * 1 / 3, 
					rwxz_16.getWidth(), rwxz_16.getHeight() / 3, 0, 196, 300, 0, 255);
			Draw.drawRegion(rwxz_16, 0, rwxz_16.getHeight() * 2 / 3, 
					rwxz_16.getWidth(), rwxz_16.getHeight() / 3, 0, 300, 300, 0, 255);
			Draw.DrawScore(GameSenceView.heroBulletnumAdd, 180, 303, 0);
			Draw.DrawScore(GameSenceView.heroSkillnumAdd, 285, 303, 0);	
			Draw.DrawScore(GameSenceView.heroGatetimeAdd, 390, 303, 0);
			
			//title1
			Draw.drawRegion(rwxz_6, 0, rwxz_6.getHeight() * 1 / 3, rwxz_6.getWidth(), 
							rwxz_6.getHeight() / 3, 0, 70, 330, 0, 255);
			
			Draw.fillScreenRGB(canvas, 117, 355, 302, 2, 180, 224, 236); 
			//icon 
			Draw.drawRegion(rwxz_9, 0, 0, rwxz_9.getWidth() / 2, 
					rwxz_9.getHeight() / 2, 0, 90, 370, 0, 255);
			// A value of -1 means nothing is owned and nothing is drawn. Otherwise the value picks
			// a frame from a two-frame sheet, so it must be 0 or 1. For a 100-pixel sheet, index 1
			// starts at 50.
			if (Data.car[heroChange]!=-1) {
				Draw.drawRegion(sd_38, 0, sd_38.getHeight() * Data.car[heroChange] / 2, 
						sd_38.getWidth(), sd_38.getHeight() / 2, 0, 140, 360, 0, 255);//车
			}
			Draw.drawRegion(rwxz_9, 0, rwxz_9.getHeight() / 2, 
					rwxz_9.getWidth() / 2, rwxz_9.getHeight() / 2, 0, 90, 405, 0, 255);
			if (Data.study[heroChange]!=-1) {
				Draw.drawRegion(sd_40, 0, sd_40.getHeight() * Data.study[heroChange] / 2, 
						sd_40.getWidth(), sd_40.getHeight() / 2, 0, 140, 400, 0, 255);
			}
		
			Draw.drawRegion(rwxz_9, rwxz_9.getWidth() / 2, 0, 
					rwxz_9.getWidth() / 2, rwxz_9.getHeight() / 2, 0, 250, 370, 0, 255);
			if (Data.pet[heroChange]!=-1) {
				Draw.drawRegion(sd_39, 0, sd_39.getHeight() * Data.pet[heroChange] / 2, 
						sd_39.getWidth(), sd_39.getHeight() / 2, 0, 300, 355, 0, 255);//宠物
			}
			Draw.drawRegion(rwxz_9, rwxz_9.getWidth() / 2, rwxz_9.getHeight() / 2, 
					rwxz_9.getWidth() / 2, rwxz_9.getHeight() / 2, 0, 250, 405, 0, 255);
			if (Data.home[heroChange]!=-1) {
				// The home sheet has three frames, so the index here may be 0, 1 or 2.
				Draw.drawRegion(sd_41, 0, sd_41.getHeight() * Data.home[heroChange] / 3, 
						sd_41.getWidth(), sd_41.getHeight() / 3, 0, 300, 400, 0, 255);//房
			}
			
			//title2
			Draw.drawRegion(rwxz_6, 0, rwxz_6.getHeight() * 2 / 3, 
							rwxz_6.getWidth(), rwxz_6.getHeight() / 3, 0, 70, 440, 0, 255);
			Draw.fillScreenRGB(canvas, 117, 465, 302, 2, 180, 224, 236);
			Draw.DrawImage(rwxz_1, 52, 490);
			// The two lower buttons and the middle control are drawn only when isHeroInfo is
			// false.
			if (!isHeroInfo) {
				if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
						GameSurfaceView.pressedPointerY, 50, 556,
						rwxz_14.getWidth(), rwxz_14.getHeight())) {
							Draw.DrawImageScale(rwxz_14, 50, 556, 1.2f, false);
						} else {
							Draw.DrawImage(rwxz_14, 50, 556);

						}
				
						Draw.drawRegion(rwxz_2, 0, rwxz_2.getHeight()/2, rwxz_2.getWidth(), 
								rwxz_2.getHeight()/2, 0, 58, 566, 0, 255);
						if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
								GameSurfaceView.pressedPointerY,335, 556,
								rwxz_14.getWidth(), rwxz_14.getHeight())) {
							Draw.DrawImageScale(rwxz_14, 335, 556, 1.2f, false);
						} else {
							Draw.DrawImage(rwxz_14, 335, 556);
						}
						
						Draw.drawRegion(rwxz_2, 0, 0, rwxz_2.getWidth(), 
								rwxz_2.getHeight()/2, 0, 343, 566, 0, 255);
						
				
					if (heroChange==0) {
						if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
								GameSurfaceView.pressedPointerY,175, 570,
								rwxz_13.getWidth(), rwxz_13.getHeight())) {
							Draw.DrawImageScale(rwxz_13, 175, 570, 1.2f, false);
						} else {
							Draw.DrawImage(rwxz_13, 175, 570);
						}
					} 
					if (heroChange==1) {
						if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
								GameSurfaceView.pressedPointerY,175, 570,
								rwxz_13.getWidth(), rwxz_13.getHeight())) {
							Draw.DrawImageScale(rwxz_13, 175, 570, 1.2f, false);
						} else {
							Draw.DrawImage(rwxz_13, 175, 570);
						}
					} 
					Draw.drawRegion(rwxz_12, 0, 0, rwxz_12.getWidth(), rwxz_12.getHeight()/2,
							0, 200, 580, 0, 255);
			}
					// story text by cleared stages
					if (heroChange==0) {
						// The checks run from index 0 upward and stop at the first stage that has
						// been passed.
						if (GameSenceView.ispassdata[0]) {
							Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 140, 490, 20, 0,200);
						} else if (GameSenceView.ispassdata[20]) {
							Draw.drawString("人生的转折，就从遇见她开始", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[40]) {
							Draw.drawString("妹纸，基友，一个都不能少，这就是幸福", 140, 490, 20, 0,200); 
						} else{
							Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 140, 490, 20, 0,200);
						}
					}else{
						if (GameSenceView.ispassdata[0]) {
							Draw.drawString("实习转正结交新朋友，被人爱慕", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[20]) {
							Draw.drawString("表现出色薪资上调，变成万人迷", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[40]) {
							Draw.drawString("职位上升，有房有车，收获真爱", 140, 490, 20, 0,200); 
						} else{
							Draw.drawString("实习转正结交新朋友，被人爱慕", 140, 490, 20, 0,200);
						}
					}
					
	}

}
