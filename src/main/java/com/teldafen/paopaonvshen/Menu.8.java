package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/*
 * Drawing of the item bar and its counters, the scene overlay and gate timer,
 * and handling of touch releases on the scene buttons.
 */
public class Menu{
	public static Bitmap bk_addtime;
	public static Bitmap bk_gatetime;
	public static Bitmap bk_itembg;
	public static Bitmap bk_itemicon;
	public static MySprite daojishi_1;
	public static Bitmap time_3;
	public static MySprite xlt;
	public static Bitmap[] dropfen = new Bitmap[20];
	public static MySprite[] effect_gatepass = new MySprite[2];
	public static int hero = -1;
	public static boolean isdrawitem = false;
	public static boolean usingdouble = false;
	public static boolean usingfeng = false;
	public static boolean canusefeng = true;
	public static boolean usingmzx = false;
	public static boolean usingpao = false;
	public static boolean usingjiaoshou = false;
	public static boolean usingwangeng = false;
	static int itemmenumoveoffset = -407;
    public static boolean isOpenDoublenum = false;
	public static boolean isOpenFeng = false;
	public static boolean isOpenMiaoZhunXian = false;
	public static boolean isOpenPao = false;
	public static boolean isOpenJiaoShou = false;
	public static boolean isOpenWanNeng = false;
	
	public static Bitmap dj_weikaiqi;
	public static boolean isOverAllGoods = false;
    /**
     * Every x position is shifted by itemmenumoveoffset, which starts at -407 so the bar begins
     * off to the left. The hit rectangles used for the pressed look are fixed screen coordinates
     * and do not include this offset. bk_itemicon is a sheet of 3 columns by 2 rows, one cell per
     * item.
     */
    public static void drawSenceUIItem(Canvas c){
    	Draw.DrawImage(bk_itembg, 0 + itemmenumoveoffset, 463);
    	// Saturation 10 draws an empty or in-use item greyed out. When the finger is held over it,
    	// the icon is scaled to 1.2. Otherwise it is drawn at saturation 100.
    	if (Item.item_doublenum == 0 || usingdouble) {
    		Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,10);
		} else{
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 210, DScreen.SCREEN_HEIGHT - 90, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,1.2f);
			} else {
				Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,100);
			}
		}
    	// Items not yet opened get the dj_weikaiqi mark drawn over their icon.
    	if (isOpenDoublenum == false) {
			Draw.DrawImage(dj_weikaiqi, 70 + itemmenumoveoffset, 472);
		}
    	// A count of zero is shown only when the item is opened.
    	if (Item.item_doublenum > 0 || isOpenDoublenum) {
			// shift short numbers right so the count stays aligned
			int offset = (Item.item_doublenum < 10? 15 : ((Item.item_doublenum < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_doublenum, 120 - offset + itemmenumoveoffset, 552,  1);
		}
		// This item is also greyed while canusefeng is false, even with stock left.
		if (Item.item_feng > 0 && canusefeng && usingfeng == false) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 280, DScreen.SCREEN_HEIGHT - 90, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, 0, 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 490, 0,1.2f);
			}else{
				Draw.DrawRegionSaturation(bk_itemicon, 0, 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 490, 0,100);
			}
		}else{
				Draw.DrawRegionSaturation(bk_itemicon, 0, 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 490, 0,10);
		}
		if (isOpenFeng == false) {
			Draw.DrawImage(dj_weikaiqi, 168 + itemmenumoveoffset, 472);
		}
		if (Item.item_feng > 0 || isOpenFeng) {
			int offset = (Item.item_feng < 10? 15 : ((Item.item_feng < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_feng, 218 - offset + itemmenumoveoffset, 552,  1);
		}
		
		// This item is only greyed when empty or in use; there is no opened check here.
		if (Item.item_miaozhunxian > 0 && usingmzx == false) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 350, DScreen.SCREEN_HEIGHT - 90, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 490, 0,1.2f);
			}else{
				Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 490, 0,100);
			}
		}else{
			Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 490, 0,10);
		}
		if (isOpenMiaoZhunXian == false) {
			Draw.DrawImage(dj_weikaiqi, 266 + itemmenumoveoffset, 472);
		}
		if (Item.item_miaozhunxian > 0 || isOpenMiaoZhunXian) {
			int offset = (Item.item_miaozhunxian < 10? 15 : ((Item.item_miaozhunxian < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_miaozhunxian, 316 - offset + itemmenumoveoffset, 552,  1);
		}
		
		if (Item.item_pao == 0 || usingpao) {
    		Draw.DrawRegionSaturation(bk_itemicon, 0, (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 80 + itemmenumoveoffset, 600 , 0,10);
		} else{
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 210, DScreen.SCREEN_HEIGHT - 45, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, 0, (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 80 + itemmenumoveoffset, 600, 0,1.2f);
			}else{
				Draw.DrawRegionSaturation(bk_itemicon, 0, (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 80 + itemmenumoveoffset, 600, 0,100);
			}
		}
		if (isOpenPao == false) {
			Draw.DrawImage(dj_weikaiqi, 70 + itemmenumoveoffset, 584);
		}
		if (Item.item_pao > 0 || isOpenPao) {
			int offset = (Item.item_pao < 10? 15 : ((Item.item_pao < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_pao, 120 - offset + itemmenumoveoffset, 663,  1);
		}
		if (Item.item_jiaoshou == 0 || usingjiaoshou) {
    		Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 600, 0,10);
		} else{
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 280, DScreen.SCREEN_HEIGHT -45, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 600, 0,1.2f);
			}else{
				Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 173 + itemmenumoveoffset, 600, 0,100);
			}
		}
		if (isOpenJiaoShou == false) {
			Draw.DrawImage(dj_weikaiqi, 168 + itemmenumoveoffset, 584);
		}
		if (Item.item_jiaoshou > 0 || isOpenJiaoShou) {
			int offset = (Item.item_jiaoshou < 10? 15 : ((Item.item_jiaoshou < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_jiaoshou, 218 - offset + itemmenumoveoffset, 663,  1);
		}
		
		if (Item.item_wannengqiu == 0 || usingwangeng) {
    		Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 600, 0,10);
		} else{
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 350, DScreen.SCREEN_HEIGHT -45, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 600, 0,1.2f);
			}else{
				Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3 * 2), (bk_itemicon.getHeight() / 2), (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 271 + itemmenumoveoffset, 600, 0,100);
			}
		}
		if (isOpenWanNeng == false) {
			Draw.DrawImage(dj_weikaiqi, 266 + itemmenumoveoffset, 584);
		}
		if (Item.item_wannengqiu > 0 || isOpenWanNeng) {
			int offset = (Item.item_wannengqiu < 10? 15 : ((Item.item_wannengqiu < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_wannengqiu, 316 - offset + itemmenumoveoffset, 663,  1);
		}
    }
    public static void drawSenceUI(Canvas c){
    	
    	effect_gatepass[0].drawSprite(c);
    	effect_gatepass[1].drawSprite(c);
    	// The clip is reset to the full screen after the pass effects, before the top and bottom
    	// bars are drawn.
    	Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
    	drawSenceUITop(c);
    	drawSenceUIBottom(c);
    }
    public static void DrawGateTime(Canvas c , int time, int x, int y){
    	// The bar width is the time left as a share of gatetoalTime. For example, a 200 px bar
    	// with time 30 and total 60 is cut to 200*30/60 = 100 px. Multiplying before dividing
    	// keeps integer precision.
    	Draw.drawRegion(bk_gatetime, 0, 0, bk_gatetime.getWidth()*time/GameSenceView.gatetoalTime, bk_gatetime.getHeight(), 0, x, y, 32,0xff);
    	if (GameSenceView.heroGateaddtime > 0) {
    		// The added-time segment starts at the fraction (gatetoalTime - heroGatetimeAdd) /
    		// gatetoalTime of the bar. Its width is heroGateaddtime / gatetoalTime of the addtime
    		// image.
    		Draw.drawRegion(bk_addtime, bk_addtime.getWidth()*(GameSenceView.gatetoalTime - GameSenceView.heroGatetimeAdd)/GameSenceView.gatetoalTime, 0, bk_addtime.getWidth()*GameSenceView.heroGateaddtime/GameSenceView.gatetoalTime, bk_addtime.getHeight(), 0, x + bk_gatetime.getWidth()*(GameSenceView.gatetoalTime - GameSenceView.heroGatetimeAdd)/GameSenceView.gatetoalTime, y, 32,0xff);
		}
    	daojishi_1.drawSprite(c);
    	// The clip is reset to the full screen before the digits are drawn, after the countdown
    	// sprite.
    	Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
    	DrawTime(c, time, x + 55, y - 18);
    }
    /**
	 * 显示时间
	 * @param timeSe 时间（秒）
	 * @param ssx 时间 显示X
	 * @param ssy 时间 显示Y
	 */
	public static void DrawTime(Canvas c, int timeSe, int ssx, int ssy){
		// Seconds are drawn right to left from ssx, one cell of the dropfen[6] digit strip at a
		// time. The strip holds ten equal cells, and digit d is taken at x = d * width / 10.
		int tempS = timeSe%60;
		// Whole minutes draw two zero cells, so 120 seconds shows as 2:00.
		if(tempS == 0){
			Draw.drawRegion(c, dropfen[6], 0, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
			ssx -= dropfen[6].getWidth()/10;
			Draw.drawRegion(c, dropfen[6], 0, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
			ssx -= dropfen[6].getWidth()/10;
		}else if(tempS < 10){
			Draw.drawRegion(c, dropfen[6], 0, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx - dropfen[6].getWidth()/10, ssy, 0, 0xff);
			Draw.drawRegion(c, dropfen[6], (tempS%10) * dropfen[6].getWidth()/10, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
			ssx -= dropfen[6].getWidth()/10;
			ssx -= dropfen[6].getWidth()/10;
		}else{
			do {
				Draw.drawRegion(c, dropfen[6], (tempS%10) * dropfen[6].getWidth()/10, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
				ssx -= dropfen[6].getWidth()/10;
				tempS/=10;
			} while (tempS != 0);	
		}
		// The separator is placed from wherever the seconds digits ended. Minutes then start 15 px
		// further left and are also drawn right to left.
		ssx += 6;
		Draw.drawImage(time_3, ssx, ssy + 2, 0);
		ssx -= 15;
		int tempM = timeSe/60;
		// The do-while draws at least one digit, so a value under a minute shows a 0 in the
		// minutes place.
		do {
			Draw.drawRegion(c, dropfen[6], (tempM%10) * dropfen[6].getWidth()/10, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
			ssx -= dropfen[6].getWidth()/10;
			tempM/=10;
		} while (tempM != 0);
	}
	/**
	 * Only the double, pao, jiaoshou and wangeng flags block use, so feng and the aiming line can
	 * run alongside them. A count of zero or below is always refused.
	 */
	public static boolean checkItemCanUse(int num){
		return !usingdouble && !usingpao && !usingjiaoshou && !usingwangeng && num > 0;
	}
	/**
	 * This clears the same four flags that checkItemCanUse tests, and leaves usingfeng and
	 * usingmzx as they are.
	 */
	public static void setItemCanUse(){
		usingdouble = false;
		usingpao = false;
		usingjiaoshou = false;
		usingwangeng = false;
	}
	public static void SenceLogic(){
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 6, 626, 80, 80)) {
			Sound.playSoundEffect(7, 1);
			isdrawitem = true;
			initItemMenuMove(0);
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID + 55, 0, 60, 60)) {
			Sound.playSoundEffect(7, 1);
			if (isOverAllGoods == false) {
				Menu.initOnlineRes();
				Menu.initOnlineData();
			}else{
				Draw.initMessage("\u4eca\u65e5\u793c\u54c1\u5df2\u53d1\u653e\u5b8c\u6bd5\uff0c\u8bf7\u7ae5\u978b\u660e\u65e5\u518d\u6765~", 0, 20, 130, 320);
			}
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 60 - 10, 0, 60, 60)) {
			Sound.playSoundEffect(7, 1);
			if (Sms.isBuyScene == true) {
				GameSenceView.setSenceState(5);
			}else{
				Draw.initMessage("\u6682\u672a\u5f00\u542f", 0, 30, 180, 350);
			}
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH / 2 + 68, DScreen.SCREEN_HEIGHT - 204, 100, 100)) {
			Sound.playSoundEffect(7, 1);
			if (GameSenceView.bullets[0] != null) {
				GameSenceView.bullets[0].exchangebullets();
			}
			if (usingmzx == true) {
				GameSenceView.bullets[0].initStaticSight();
			}
			GameSurfaceView.releasePoint();
		}
		if (Hero.isskillmax && GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 20, DScreen.SCREEN_HEIGHT - 75, 140, 58)) {
			Sound.playSoundEffect(7, 1);
			// For hero 1 in world index 5 the skill gauge is not reset, so the skill stays full
			// and usable again.
			if (!(hero == 1 && GameSenceView.worldIndex == 5)) {
				Hero.isskillmax = false;
				Hero.isskillattenuation = true;
				Menu.xlt.setVisible(false);
				Hero.skillbycombo = 0;
			}
			// When hero is -1, neither skill branch runs, but the gauge is still reset.
			if (hero == 0) {
				GameSenceView.bullets[0].getbullet().setAction((byte) 6);
				Hero.m_isuseskill = true;
			}else if (hero == 1) {
				Hero.f_isuseskill = true;
				Item.effect_feng.setVisible(true);
				Item.effect_feng.setPxPy(200, 400, (byte)0);
				Item.effect_feng.setCircleAction(1, 2, -1);
			}
			GameSurfaceView.releasePoint();
		}
	}
}
