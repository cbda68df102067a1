package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Calendar;

public class Menu {

	//---每日开福利---
	static boolean isDayGift;
	static Bitmap bm_giftBg, bm_giftInactive, bm_giftActive, bm_diamond, bm_progressBar, bm_progressBg, bm_progressMark,
	bm_fontDiamond, bm_fontDay, bm_fontSign, bm_fontToday, bm_fontSevenDay, bm_signBg, bm_activited;
	public static Bitmap bm_askCancel;
	static Bitmap bm_signBgCancel;
	static int changeBar, signedBar;
	static int signedDays;
	static boolean isSigned;
	public static Bitmap []dropfen = new Bitmap[20];
	
	static float scaleSmallModeBg[];
	static Bitmap bm_modeName[], bm_modeStory[], bm_modeStoryLock[], bm_zj_no, bm_zj_starBg, bm_gq_slash; 
	static int modeNum = 7;
	static int noDesignedNum = 3;
	
	
	//---////小人---
	public static int hero = -1;

	public static int[][] houseSize;

	
	
	//----///手机保存时间---------
	static int saveDay, saveMonth, saveHour, saveMinute;
	static int time=0;
	
	static MySprite sprite_lock;
	static int showUnlockTime;
	static float scaleModeStory;
	static Bitmap bm_halfPanel;
	static int showPenTime;
	static MySprite sprite_sign, sprite_wheelLeft, sprite_wheelRight;
	static Bitmap bm_hero, bm_hero1, bm_hat, bm_pet, bm_car;
	public static Bitmap bm_house;
	static MySprite sprite_persion, sprite_persion1, sprite_pet;
	static MySprite [] sprite_ChEffect;
	static boolean isChEffect;
	static Bitmap bm_modeLock;
	static float scaleBtnOk = 1.0f, scaleBtnCancel = 1.0f;
	
	public static void drawDayGift(Canvas canvas, int y){
		Draw.drawImage(canvas, bm_giftBg, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID, 3);
		Draw.drawImage(canvas, bm_diamond, DScreen.SCREEN_WIDTH_MID + 30, y, 17);
		for(int i=0;i<3;i++){
			Draw.drawImage(canvas, bm_fontDiamond, 170+i*90, y+54, 20);
			// Bonus labels are (10<<i)+i*5 = 10, 25, 50, the same amounts addDayGift pays at
			// signedBar 4, 9 and 15.
			Draw.DrawScore(canvas, (10<<i)+i*5, 150+i*90, y+54, 1);
		}		
		Draw.drawImage(canvas, bm_progressBg, 75, y + 79, 20);
		// Clipping to changeBar pixels shows only that much of the bar. The full-screen clip must
		// be restored next or later drawing is cut off.
		Draw.SetClipOnScreen(canvas, 76f, y+79, changeBar, 20);
		Draw.drawImage(canvas, bm_progressBar, 76, y + 79, 20);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		for(int i=1;i<4;i++){
			Draw.drawImage(canvas, bm_progressMark, 76+96*i, y + 76, 20);
			Draw.drawRegion(canvas, bm_fontDay, 0, (i-1)*17, 68, 17, 0, 46+i*96, y+100, 20, 255);
		}
		for(int i=0;i<7;i++){
			// Rows below signedDays are shown as claimed. When not yet signed, row signedDays is
			// today's row: active icons plus the "today" label.
			if(isSigned){
				if(i<signedDays){
					Draw.drawRegion(canvas, bm_fontSevenDay, 0, i*33, 91, 33, 0, 90, i*47+y+135, 20, 255);
					drawGiftActive(canvas, bm_giftActive, 190, i*47+y+132, gift[i]);
					Draw.drawImage(canvas, bm_activited, DScreen.SCREEN_WIDTH - 110, y+132 + i*47, 20);
				}
				if(i>=signedDays){
					Draw.drawRegion(canvas, bm_fontSevenDay, 91, i*33, 91, 33, 0, 90, i*47+y+135, 20, 255);
					drawGiftActive(canvas, bm_giftInactive, 190, i*47+y+132, gift[i]);
				}
			}else{
				if(i==signedDays){
					Draw.drawRegion(canvas, bm_fontSevenDay, 0, i*33, 91, 33, 0, 90, i*47+y+135, 20, 255);
					drawGiftActive(canvas, bm_giftActive, 190, i*47+y+132, gift[i]);
					Draw.drawImage(canvas, bm_fontToday, 60, y+130 + signedDays*47, 20);
				}
				if(i<signedDays){
					Draw.drawRegion(canvas, bm_fontSevenDay, 0, i*33, 91, 33, 0, 90, i*47+y+135, 20, 255);
					drawGiftActive(canvas, bm_giftActive, 190, i*47+y+132, gift[i]);
					Draw.drawImage(canvas, bm_activited, DScreen.SCREEN_WIDTH - 110, y+132 + i*47, 20);
				}
				if(i>signedDays){
					Draw.drawRegion(canvas, bm_fontSevenDay, 91, i*33, 91, 33, 0, 90, i*47+y+135, 20, 255);
					drawGiftActive(canvas, bm_giftInactive, 190, i*47+y+132, gift[i]);
				}
			}
		}
		
		if(isSigned)
			Draw.DrawImageScale(canvas, bm_signBgCancel, 178, DScreen.SCREEN_HEIGHT-175, scaleBtnOk, false);
		else
			Draw.DrawImageScale(canvas, bm_signBg, 165, DScreen.SCREEN_HEIGHT-180, scaleBtnOk, false);
		Draw.drawImage(canvas, bm_fontSign, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT-162, 17);
		Draw.DrawImageScale(canvas, bm_askCancel, DScreen.SCREEN_WIDTH - 70, y-80, scaleBtnCancel, false);
		if(sprite_sign != null){
			sprite_sign.drawSprite(canvas);
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		}
		
		
	}
	
	/**
	 * After this, drawDayGift needs these images loaded again before it runs.
	 */
	public static void freeDayGift(){
		bm_giftBg = null;
		bm_giftInactive = null;
		bm_giftActive = null;
		bm_diamond = null;
		bm_progressBar = null;
		bm_progressBg = null;
		bm_progressMark = null;
		bm_fontDiamond = null;
		bm_fontSign = null;
		bm_fontToday = null;
		bm_fontSevenDay = null;
		bm_signBg = null;
		dropfen[1] = null;
		bm_activited = null;
		bm_askCancel = null;
	}
	
	static int[][] gift;

	/**
	 * Icons of one row are spaced 45 px apart, each a 48x46 cell from row 1 of the sheet.
	 */
	public static void drawGiftActive(Canvas canvas, Bitmap bm, int x, int y, int[] gift){
		for(int i=0;i<gift.length;i++)
			drawGift(canvas, bm, gift[i], 48, 46, 1, x+i*45, y);
	}
	
	/**
	 * Here y is a one-based sheet row and x, x1 are the screen position. The source column is
	 * type*width, e.g. type 2 at width 48 starts at x 96.
	 */
	public static void drawGift(Canvas canvas, Bitmap bm, int type, int width, int height, int y, int x, int x1){
		Draw.drawRegion(canvas, bm, type*width, (y-1)*height, width, height, 0, x, x1, 20, 255);
	}
	
	public static void logicDayGift(){
		// The tick animation lasts 10 logic frames; when it ends, the whole panel closes.
		if(showPenTime > 0){
			showPenTime-- ;
			if(showPenTime <= 0){
				sprite_sign = null;
				isDayGift = false;
			}
		}

		if(!isSigned){
			// Pressing only enlarges the button to 1.2; the signing itself happens on release
			// inside the same rectangle.
			if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 165, DScreen.SCREEN_HEIGHT-180, 160, 60)){
				scaleBtnOk = 1.2f;
				GameSurfaceView.releasePressdPoint();
			}else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 165, DScreen.SCREEN_HEIGHT-180, 160, 60)){
				Sound.playSoundEffect(7, 1);
				changeBar();
				scaleBtnOk = 1.0f;
				initPen();
				// The reward is taken from gift[signedDays] before the increment, so it belongs to
				// the day just claimed. initPen above also runs first so the tick lands on that
				// day's row (315 + signedDays*47).
				addDayGift(gift[signedDays]);
				signedDays++;
				if(signedDays > 7){
					// Calendar.MONTH is zero-based (0 to 11). A later month sends control down the
					// branch below; a month more than one ahead of saveMonth always resets the
					// streak.
					signedDays = 0;
					sprite_sign  =null;
				}
				
				Calendar ca = Calendar.getInstance();
				int month = ca.get(Calendar.MONTH); // 月份       
				int day = ca.get(Calendar.DATE); // 日期       
				int hour = ca.get(Calendar.HOUR_OF_DAY);// 小时       
				int minute = ca.get(Calendar.MINUTE); // 分钟 
				// The sign time is stored and persisted at once; checkSigned measures the next
				// opening from these four fields.
				saveDay(month, day, hour, minute);

				isSigned = true;
				GameSurfaceView.releasePoint();
			}
		}
		
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, DScreen.SCREEN_WIDTH - 70, 80, 60, 60)){
			scaleBtnCancel = 1.2f;
			GameSurfaceView.releasePressdPoint();
		}else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 70, 80, 60, 60)){
			Sound.playSoundEffect(7, 1);
			scaleBtnCancel = 1.0f;
			isDayGift = false;
			GameSurfaceView.releasePoint();
		}
	}
	
	public static void addDayGift(int[] gift){
		for(int i=0;i<gift.length;i++)
			getDayGift(gift[i]);
		// Milestone bonuses apply only when signedBar equals 4, 9 or 15 exactly; 15 also starts
		// the bar over.
		switch(signedBar){
		case 4:
			Data.diamond+=10;
			break;
		case 9:
			Data.diamond+=25;
			break;
		case 15:
			Data.diamond+=50;
			signedBar=0;
			break;
		}
	}
	
	public static void getDayGift(int i){
		// Gift types 0 to 5 each add one item; any other value grants nothing.
		switch(i){
		case 0:
			Item.item_doublenum += 1;
			break;
		case 1:
			Item.item_feng += 1;
			break;
		case 2:
			Item.item_miaozhunxian += 1;
			break;
		case 3:
			Item.item_pao += 1;
			break;
		case 4:
			Item.item_jiaoshou += 1;
			break;
		case 5:
			Item.item_wannengqiu += 1;
			break;
		}
	}
	
	
	public static void initPen(){
		showPenTime = 10;
		sprite_sign = Res.loadSpriteArray("gou_1");
		sprite_sign.setPxPy(DScreen.SCREEN_WIDTH-110, 315+signedDays*47, (byte) 0);
	}

	static void checkSigned(){
		Calendar ca = Calendar.getInstance();       
		int year = ca.get(Calendar.YEAR);            
		int month = ca.get(Calendar.MONTH);               
		int day = ca.get(Calendar.DATE);                  
		int hour = ca.get(Calendar.HOUR_OF_DAY);          
		int minute = ca.get(Calendar.MINUTE);  
		
		if(month-saveMonth>1){
			initSigned();
		}
		else{
			if(month - saveMonth == 1){
				if(saveMonth == 2){
					if((year%400)==0)
						if(Math.abs(day-saveDay)!=28){
							initSigned();
							return ;
						}else{
							checkHour(hour, minute);
						}
					else{
						if(Math.abs(day-saveDay)!=27){
							initSigned();
							return ;
						}
						else{
							checkHour(hour, minute);		
						}
					}
				}
				switch(month){
					case 1: case 3: case 5: case 7: case 8: case 10: case 12:	
					if(Math.abs(day-saveDay)!=30){
						initSigned();
						return ;
					}
					else{
						checkHour(hour, minute);
					}
					break;
				}
				
				if(Math.abs(day-saveDay)!=29){
					initSigned();
					return ;
				}
				else{
					checkHour(hour, minute);
				}
			}else if(month == saveMonth){
				if(day-saveDay > 1){
					initSigned();
					return ;
				}
				else if(day - saveDay == 1){
					if(hour > saveHour){
						isSigned = false;
						return ;
					}
					else if(hour == saveHour){
						if(minute>=saveMinute){
							isSigned = false;
							return ;
						}
					}
				}
			}
			isSigned = true;
		}
	}
	
	static void initSigned(){
		signedDays = 0;
		changeBar = 0;
		signedBar = 0;
		isSigned = false;
	}
	/**
	 * Reopens signing when the time of day has reached the saved hour:minute. An equal minute
	 * counts as reached. Otherwise isSigned is left unchanged.
	 */
	public static void checkHour(int hour, int minute){
		if(hour > saveHour){
			isSigned = false;
		}
		else if(hour == saveHour){
			if(minute>=saveMinute)
				isSigned = false;
		}
	}
	
	static void saveDay(int month, int day, int hour, int minute){
		saveMonth = month;
		saveDay = day;
		saveHour = hour;
		saveMinute = minute;
		Rms.saveRMS("pnm");
	}

	//---///新模式解锁----
	
	static void initLock(){
		sprite_lock = Res.loadSpriteArray("suo1_1");
		sprite_lock.setPxPy(240, 268, (byte) 0);
		scaleModeStory= 0.5f;
	}
	
	/**
	 * Frame phases: 0-9 locked image, 10-29 lock sprite, 30-36 story grows 0.15 per frame, 37-39
	 * shrinks 0.28. Then it grows 0.1 per frame until clamped at 1. From the 0.5 set in initLock:
	 * about 1.55, then 0.71, then three frames to 1.
	 */
	static void drawUnlock(Canvas canvas, int temModeIndex){
		// The sound plays only on the first frame of each unlock.
		if(showUnlockTime == 0)
			Sound.playSoundEffect(8, 1);
		if(showUnlockTime < 10){
			showUnlockTime ++ ;
			Draw.drawImage(bm_modeStoryLock[temModeIndex], DScreen.SCREEN_WIDTH_MID, 185, 17);
			Draw.DrawImageScale(bm_modeLock, 190, 190, 1, false);
		}else if(showUnlockTime < 30){
			showUnlockTime ++ ;
			if(sprite_lock != null){
				Draw.drawImage(bm_modeStoryLock[temModeIndex], DScreen.SCREEN_WIDTH_MID, 185, 17);
				sprite_lock.drawSprite(canvas);
				Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
			}
		}else if(showUnlockTime < 37){
			
			Draw.drawImage(bm_modeStoryLock[temModeIndex], DScreen.SCREEN_WIDTH_MID, 185, 17);
			if(temModeIndex == 3)
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 155, 185, scaleModeStory, false);
			else
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 165, 185, scaleModeStory, false);
			showUnlockTime++;
			scaleModeStory+=0.15;
			
		}else if(showUnlockTime < 40){
			Draw.drawImage(bm_modeStoryLock[temModeIndex], DScreen.SCREEN_WIDTH_MID, 185, 17);
			if(temModeIndex == 3)
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 155, 185, scaleModeStory, false);
			else
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 165, 185, scaleModeStory, false);
			showUnlockTime++;
			scaleModeStory-=0.28;
		}else {
			
			Draw.drawImage(bm_modeStoryLock[temModeIndex], DScreen.SCREEN_WIDTH_MID, 185, 17);
			if(temModeIndex == 3)
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 155, 185, scaleModeStory, false);
			else
				Draw.DrawImageScale(canvas, bm_modeStory[temModeIndex], 165, 185, scaleModeStory, false);
			if(showUnlockTime > 43)
				showUnlockTime = 43;
			scaleModeStory+=0.1;
			if(scaleModeStory>=1){
				scaleModeStory = 1;
				freeLock(temModeIndex);
			}
		}
	}
	
	static void freeLock(int temModeIndex){
		// Resetting the counter lets the next unlock replay from the start. Mode 0 also starts its
		// tutorial.
		showUnlockTime = 0;
		
		sprite_lock = null;
		switch(temModeIndex){
		case 0:
			Teach.isCanNoLevelTeach = true;
			Teach.initTeach(240, 250, 360, 455, 0, 0, 0, 0, -1, true);
			break;			
		}
	}
	
	public static void initChallengeMode(){
		 modeNum = 1;
		 noDesignedNum = 0;
		 bm_modeStory = new Bitmap[modeNum];
		 bm_modeName = new Bitmap[modeNum];
		 scaleSmallModeBg = new float[modeNum];
		 // Arrays keep modeNum slots, but only the first modeNum-noDesignedNum are loaded. In
		 // normal mode indices 4 to 6 stay null.
		 for(int i=0;i<modeNum-noDesignedNum;i++){
			 bm_modeStory[i] = Res.getImage("u/challengeStory_"+ (i+1));
			 bm_modeName[i] = Res.getImage("u/challengeName_"+ (i+1));	
		 }
		 bm_halfPanel = Res.getImage("u/tz_4");
		 bm_zj_no = Res.getImage("u/tz_5");
	}
	
	public static void initNormalMode(){
		 modeNum = 7;
		 noDesignedNum = 3;
		 bm_modeStory = new Bitmap[modeNum];
		 bm_modeName = new Bitmap[modeNum];
		 scaleSmallModeBg = new float[modeNum];
		 for(int i=0;i<modeNum-noDesignedNum;i++){
			 bm_modeStory[i] = Res.getImage("u/modeStory_"+ (i+1));
			 bm_modeName[i] = Res.getImage("u/modeName_"+ (i+1));	
		 }
		 bm_gq_slash = Res.getImage("u/gq_8");
		 bm_zj_starBg = Res.getImage("u/zj_9");
		 bm_zj_no = Res.getImage("u/zj_3");
	}

	// index chooses which build-effect sprite is created and where it is placed
	public static void initChangeEffect(int carType, int index){
		// Any carType other than -1 uses the car layout. A carType other than 0 or 1 leaves index
		// 1 at the sprite's default position.
		int temType = carType!=-1?1:0;
		// A negative index creates no sprite but still turns the effect on below. sprite_ChEffect
		// needs at least 4 slots.
		if(index >= 0)
			sprite_ChEffect[index] = Res.loadSpriteArray("jianzao_1");
		switch(index){
		case 0: 
			if(temType == 0)
				sprite_ChEffect[0].setPxPy(250, 550, (byte) 0);
			else if(temType == 1){
				sprite_ChEffect[0].setPxPy(260, DScreen.SCREEN_HEIGHT-190, (byte) 0);
			}
			break;
		case 1:
			if(temType == 0)
				sprite_ChEffect[1].setPxPy(210, DScreen.SCREEN_HEIGHT-60, (byte) 0);
			else if(temType == 1){
				switch(carType){
				case 0 : sprite_ChEffect[1].setPxPy(210, DScreen.SCREEN_HEIGHT-110, (byte) 0);break;
				case 1: sprite_ChEffect[1].setPxPy(190, DScreen.SCREEN_HEIGHT-130, (byte) 0);break;
				}
			}
			break;
		case 2:
			sprite_ChEffect[2].setPxPy(260, DScreen.SCREEN_HEIGHT-78, (byte) 0);
			break;
		case 3:
			// Offsets are a quarter of the house size, e.g. width 200 adds 50.
			sprite_ChEffect[3].setPxPy(100 + (houseSize[3][0]>>2), DScreen.SCREEN_HEIGHT - 200 - (houseSize[3][1]>>2), (byte) 0);
			break;
		
		}
		isChEffect = true;
	}
	
	public static void drawChEffect(Canvas canvas){
		for(int i=0;i<4;i++)
			if(sprite_ChEffect[i] != null)
				sprite_ChEffect[i].drawSprite(canvas);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		if(isChEffect){
			time++;
			// After 13 counted frames the effects are dropped and every appearance asset is
			// rebuilt from Data for hero. hero must be a valid index here, not its initial -1.
			if(time > 12){
				for(int i=0;i<4;i++)
					if(sprite_ChEffect[i] != null)
						sprite_ChEffect[i] = null;
				time = 0;
				isChEffect = false;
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
				initHouse(Data.home[hero]);
				initPerson(Data.lvl[hero], Data.car[hero], Data.study[hero]);
				initPet(Data.pet[hero], Data.car[hero]);
				initCar(Data.lvl[hero], Data.car[hero], Data.pet[hero]);
				initHat(Data.study[hero]);
			}
			
		}
	}
}
