package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Menu {
	static Canvas levelCanvas;
	static Bitmap bm_nameBg[],bm_shop_upBar,bm_shop_add,bm_modeName[],bm_leveBuffer,bm_gq_bg,bm_prompt1,bm_gq_head,
	bm_modeStory[],bm_halfPanel,bm_zj_no,bm_gq_needle,bm_gq_slash,bm_zj_starBg,bm_zj_back,bm_zj_cityBg,bm_zj_bg,bm_modeStoryLock[],
	bm_zj_star,bm_gq_on,bm_gqLock,bm_zj_road,bm_modeLock,bm_modeWait,bm_shop_arrow,shop_mode,
	bm_roadLine,bm_railings,bm_hero,bm_hero1,bm_pet,bm_car,bm_hat,
	bm_gq_diamond,bm_gq_back;
	public static Bitmap bm_house;
	public static int headX,headY;
    public static Bitmap[] dropfen = new Bitmap[20];
    static EffectFY effectFY;
    public static int hero = -1;
	static int modeNum = 7,noDesignedNum=3;
	static boolean isPrimaryMode = false;
	static int modeSmallAp = 0,backAp = 0,backApTime = 0;
	static boolean isHeroInfo = false;
	static MySprite sprite_wheelLeft,sprite_wheelRight,
	sprite_lock,sprite_persion,sprite_persion1,sprite_pet,bm_diamodeffect;
	static float scaleSmallModeBg[];
	static float scaleLeft = 1,scaleRight = 1,scaleBack = 1;
	static int timeScale = 0;
	static boolean returnInRotate = false;
	static float scaleBtnOk = 1;
	static int backY = 700,modeSmallY = 100;
	static int modeState,
	modeIndex = 0;
	static int stride = 0;
	static boolean scaleLevelBg = false,startChallenge = false;
	static int panelY = 0;
	static int levelstate = 0,levelPromptoffset=0;
	static int levelPromptindex = 0;
	static int time = 0;
	public static int modeSpeed;
	static boolean toInitBuy = false;
	static int scaleBtnTime = 0;
	public static int roadLineX[];

	public static void initLevelBuffer(){
		time = 0;
		if(bm_leveBuffer==null){
			// The buffer is created once at screen size and then redrawn in place. RGB_565 has no
			// alpha, so the buffer is filled white first.
			bm_leveBuffer = Bitmap.createBitmap(DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT, Bitmap.Config.RGB_565);
			levelCanvas = new Canvas();
			levelCanvas.setBitmap(bm_leveBuffer);
		}
		Draw.fillScreen(levelCanvas,0xffffffff);
		Draw.drawImage(levelCanvas, bm_gq_bg, 0, 0, 20);
		// the level list is clipped to six panel rows
		Draw.SetClipOnScreen(levelCanvas, 45, 150, (int)bm_prompt1.getWidth(), 6*(int)bm_prompt1.getHeight()  );
		for(int i=0;i<20;i++){
			// While a prompt is open, panels after levelPromptindex move down one row (90px) to
			// make room for the prompt panel.
			if(levelstate==1){
				if(i<=levelPromptindex){
					levelPromptoffset=0;
				}
				else {
					levelPromptoffset = 90;
				}
			}
			else levelPromptoffset = 0;
			drawLevelPanel(levelCanvas, i, 45,panelY+i*90+levelPromptoffset);
			// Global level data is 1-based and has 20 slots per chapter, so modeIndex must be at
			// least 1 here. For example, modeIndex=2 and i=0 read slot 21.
			drawStar(levelCanvas, Data.gatestar[(modeIndex-1)*20+1+i], DScreen.SCREEN_WIDTH_MID+30, panelY+i*90+46+levelPromptoffset);
			// Only chapter 1's first nine levels show the short local number at x=80. Later levels
			// show the global number at x=97, and every fifth level shows a diamond instead.
			if((modeIndex-1)*20+i<9){
				if((i+1)%5==0){
					Draw.drawImage(levelCanvas, bm_gq_diamond, 75 ,panelY+i*90+23+10+levelPromptoffset, 20);
				}
				else
				Draw.DrawScore(levelCanvas, i+1, 80, panelY+i*90+23+10+levelPromptoffset, 5);
			}else if(i<19) {
				if((i+1)%5==0){
					Draw.drawImage(levelCanvas, bm_gq_diamond, 75,panelY+i*90+23+10+levelPromptoffset, 20);
				}
				else {
					Draw.DrawScore(levelCanvas, (modeIndex-1)*20+i+1,97, panelY+i*90+23+10+levelPromptoffset, 5);
				}
			}				
			else {
				// The twentieth level shows a head icon instead of a number.
				Draw.drawRegion(levelCanvas,bm_gq_head,0,0,56,67,0,70,panelY+i*90+10+levelPromptoffset,0,255);
			}
			Draw.DrawScore(levelCanvas, Data.gatescore[(modeIndex-1)*20+1+i],DScreen.SCREEN_WIDTH_MID ,panelY+i*90+23+30+levelPromptoffset,4);
			if(levelstate==1&&Data.isLevelOpened[(modeIndex-1)*20+i+1])
				drawLevelPrompt(levelCanvas, (modeIndex-1)*20+levelPromptindex, 45,panelY+levelPromptindex*90+90);
			// This is true only for i=19, so only the last level of the chapter can show the
			// passed marker.
			if((i+1)%20==0&&GameSenceView.ispassdata[(modeIndex-1)*20+i+1]){
				Draw.drawImage(levelCanvas, bm_gq_on, 90,panelY+i*90+5,20);
			}
			if(!Data.isLevelOpened[(modeIndex-1)*20+i+1])Draw.drawImage(levelCanvas, bm_gqLock, 78,panelY+i*90+20,20);
		}

		// The clip is reset so the needle and back button are not cut to the list area.
		Draw.SetClipOnScreen(levelCanvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		levelCanvas.drawBitmap(bm_gq_needle, DScreen.SCREEN_WIDTH-80, DScreen.SCREEN_HEIGHT_MID, null);
		Draw.DrawImageScale(levelCanvas, bm_gq_back, DScreen.SCREEN_WIDTH-85, 90, scaleBack, false);
	}
	public static void drawModeMenu(Canvas canvas) {
		if(!Sms.isDrawShop){
		Draw.DrawImage(bm_zj_bg, 0, 0);
		Draw.drawImage(bm_zj_road, 0, DScreen.SCREEN_HEIGHT, 32);
		Draw.drawImage(bm_house, 50, DScreen.SCREEN_HEIGHT-150, 36);
		for(int i=0;i<modeNum;i++){
			// Chapter cards sit 400px apart and are shifted by stride. A card is drawn only while
			// its anchor lies between -300 and SCREEN_WIDTH.
			if(DScreen.SCREEN_WIDTH_MID/2+stride+i*400>-300&&DScreen.SCREEN_WIDTH_MID/2+stride+i*400<DScreen.SCREEN_WIDTH)
			drawModeSmall(stride+i*400, modeSmallY, i+1,Data.chapterscore[i], Data.chapterstar[i], modeSmallAp);
		}
		if(modeIndex>0&&bm_shop_arrow!=null)
			Draw.DrawImageScale(bm_shop_arrow, 20, DScreen.SCREEN_HEIGHT_MID/2+30, scaleLeft, false);
		if(modeIndex<modeNum-1&&bm_shop_arrow!=null)
			Draw.DrawImageScale(bm_shop_arrow, DScreen.SCREEN_WIDTH-50, DScreen.SCREEN_HEIGHT_MID/2+30, scaleRight, true);
		// An arrow stays enlarged for three frames after a tap.
		if(scaleLeft!=1||scaleRight!=1){
			timeScale++;
			if(timeScale>2){
				scaleLeft = 1;
				scaleRight = 1;
				timeScale = 0;
			}
		}	
		drawRailings();
		drawRoadLine();
		if(sprite_persion!=null){
			sprite_persion.drawSprite(canvas);	
			// Drawing a sprite can leave a clip set, so the full-screen clip is restored after
			// each one.
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		}
		if(sprite_persion1!=null){
			sprite_persion1.drawSprite(canvas);
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);			
		}
		if(sprite_pet!=null){
			sprite_pet.drawSprite(canvas);
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		}
		if(bm_car!=null){
			drawCar(canvas);
		}
		drawChEffect(canvas);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		Draw.DrawImageScale(bm_zj_back, 0, backY, 1.0f, false);
		Draw.fillScreenAp(canvas, 0xff000000,backAp,0, backY, 93, 95, 10, 10);
		Draw.DrawImage(bm_shop_upBar, 0, 0);
		Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
		bm_diamodeffect.drawSprite(canvas);
		Draw.SetClipOnScreen(canvas, 0, 0, 480, 800);
		// hero starts at -1 and is used as an array index, so it must be set before the mode menu
		// is drawn.
		Draw.DrawScore(Data.health[hero], 88, 14, 10);
		Draw.DrawScore(Data.wisdom[hero], DScreen.SCREEN_WIDTH_MID-43, 14, 10);
		Draw.DrawScore(Data.wealth[hero], DScreen.SCREEN_WIDTH_MID+65, 14, 10);
		Draw.DrawScore(Data.diamond, DScreen.SCREEN_WIDTH-58, 14, 6);
		Draw.DrawImageScale(bm_shop_add, DScreen.SCREEN_WIDTH-50, 0, scaleBtnOk, false);

		fromModeToLevel(canvas);
		// The page-turn effect runs for 13 frames, moving its start point 70px left and 10px up
		// per frame. After that it is closed and released.
		if(returnInRotate){
			if(time<13){
				time++;
				Paint p = new Paint();
				p.setAntiAlias(true);
				try {
					effectFY.draw(canvas, p,0xffffffff);
				} catch (Exception e) {
					System.out.println("\u51fa\u9519\u4e86");
					e.printStackTrace();
				}
				effectFY.logic();
				effectFY.startPoint.x-=70;
				effectFY.startPoint.y-=10;
			}
			else {
				effectFY.close();
				effectFY = null;
				returnInRotate = false;
				time = 0;
			}
		}

		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 400, 700, 100, 100))
		Draw.DrawImageScale(shop_mode, 406, 722, 1.2f, false);
		else Draw.DrawImage(shop_mode, 406, 722);
		if(isHeroInfo){
			Draw.fillScreenAp(Draw.canvas, 0,150);
			drawHero(Draw.canvas);
		}
		
		}else{
			Sms.drawShop(canvas);
		}		
	}
	public static void modeMenuLogic() {
		if (Sms.isDrawShop) {
			Sms.keyShop();
		} else {
			// Menu input is ignored while the turn effect runs or a lock sprite is shown.
			if(!returnInRotate&&sprite_lock==null){
				logic_modeSmall();
				if(isHeroInfo) keyHeroInfo();
				else {
					// shop button
					if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 400, 700, 100, 100)){				
					Sound.playSoundEffect(7, 1);
					if(Sms.isBuyScene) Sms.initShop();
					else Draw.initMessage("\u6682\u672a\u5f00\u542f", 0, 30, 180, 350);
					// releasePoint consumes the tap so later checks in this frame do not react to
					// it.
					GameSurfaceView.releasePoint();	
					}
				if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, DScreen.SCREEN_HEIGHT_MID/2+20, 80, 80)){
					Sound.playSoundEffect(7, 1);
					if(modeIndex>0){
						modeIndex--;
						modeSpeed = 60;
						scaleLeft = 1.2f;
					}
					GameSurfaceView.releasePoint();
				}
				else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH-80, DScreen.SCREEN_HEIGHT_MID/2+20, 80, 80)){
					Sound.playSoundEffect(7, 1);
					if(modeIndex<modeNum-1){
						modeIndex++;
						modeSpeed = 60;
						scaleRight = 1.2f;
					}
					GameSurfaceView.releasePoint();
				}
				modeSmallSmooth();

				if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID/2-30, DScreen.SCREEN_HEIGHT_MID/4, 300, 300)){
					GameSurfaceView.releasePoint();
					Sound.playSoundEffect(7, 1);
					// The turn effect starts on every tap of the card, even if the chapter is
					// locked.
					initRotate(0.01f, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID-100);
					if(Data.ischapteropendata[modeIndex]){
      					scaleSmallModeBg[modeIndex] = 1.0f;
      					modeSmallAp = 50;
      					modeSmallY = 110;
					switch(modeState){
					case 0:
						// Chapter 0 enters primary mode directly. Other chapters build the level
						// buffer once, and only from here, with modeIndex of at least 1.
						if(modeIndex==0){
							GameSenceView.worldIndex=0;
							isPrimaryMode = true;
							break;
						}
						if(bm_leveBuffer==null)
							initLevelMenu();
						scaleLevelBg = true;
						toInitBuy = true;
						break;
					case 1:
						startChallenge = true;
						break;
					case 2:
						break;
					}
					}
				}
				
				// back button: pressed highlights it, released returns to the main menu
				if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 0, DScreen.SCREEN_HEIGHT-100, 80, 100)){
					backY = 710;
					backAp = 50;
					// Keeps the back button highlighted for three frames after the press.
					backApTime = 3;
					GameSurfaceView.releasePressdPoint();
				}
				else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, DScreen.SCREEN_HEIGHT-100, 80, 100)){
					Sound.playSoundEffect(7, 1);
					modeState = 0;
					// Both menus' bitmaps are released before the explicit GC and the switch back
					// to the main menu.
					freeModeMenu();
					freeLevelMenu();
					System.gc();
					GameSurfaceView.setGameState(3);
					Menu.setMenuState(0);
					backY = 700;
					backAp = 0;
					GameSurfaceView.releasePoint();
				}
				else {
					if(backApTime>0) backApTime--;
					else {
						backApTime=0;
						backY = 700;
						backAp = 0;
					}
				}
				if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, headX, headY, 100, 130)){
					Sound.playSoundEffect(7, 1);
					isHeroInfo = true;
					Menu.initHero();
					GameSurfaceView.releasePressdPoint();
				}
				if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 430, 0, 50, 50)){
					scaleBtnOk = 1.2f;
					// The top-right add button stays enlarged for 8 frames unless a release comes
					// first.
					scaleBtnTime = 8;
					GameSurfaceView.releasePressdPoint();
				}
				else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 430, 0, 50, 50)){
					Sound.playSoundEffect(7, 1);
					scaleBtnOk = 1.0f;
					Menu.initBuyDialog(2, 13);
					GameSurfaceView.releasePoint();
				}
				else if(scaleBtnTime>0){
					scaleBtnTime--;
					if(scaleBtnTime<=0) scaleBtnOk = 1.0f;
				}
			
			}
				}
		}
	}

	/**
	 * Drops the mode-menu bitmaps and sprites so they can be collected, and turns scrolling off.
	 * It is null-guarded, so calling it twice is harmless.
	 */
	public static void freeModeMenu(){
		GameSurfaceView.useOnScroll = false;
		scaleSmallModeBg = null;
		if(bm_modeStory!=null)
		for(int i=0;i<modeNum-noDesignedNum;i++){
			bm_modeStory[i] = null;
			bm_modeName[i] = null;
		}
		shop_mode = null;
		bm_modeName = null;
		bm_modeStory = null;
		bm_halfPanel = null;
		bm_zj_no = null;
		bm_gq_slash = null;
		bm_zj_starBg = null;
		bm_zj_back = null;
		bm_zj_cityBg = null;
		bm_zj_bg = null;
		bm_zj_road = null;
		bm_zj_star = null;
		bm_shop_upBar = null;
		bm_diamodeffect = null;
		bm_shop_add = null;
		bm_shop_arrow = null;
		bm_modeStoryLock = null;
		bm_modeLock = null;
		bm_modeWait = null;
		// Only these dropfen slots belong to this menu; the other slots are kept.
		dropfen[4] = null;
		dropfen[6] = null;
		dropfen[7] = null;
		dropfen[10] = null;
		bm_roadLine =null;
		bm_railings =null;
		if(bm_nameBg!=null)
		for(int i=0;i<2;i++)
			bm_nameBg[i] = null;
			// This runs even when bm_nameBg is already null, because only the loop is guarded.
			bm_nameBg = null;
			
			bm_house = null;
			
		sprite_persion = null;
		sprite_persion1 = null;
		sprite_pet = null;
		bm_hero = null;
		bm_hero1 = null;
		bm_pet = null;
		bm_car = null;
		sprite_wheelLeft = null;
		sprite_wheelRight = null;
		bm_hat = null;
		roadLineX = null;
	}
}
