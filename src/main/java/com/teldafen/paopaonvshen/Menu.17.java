package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.Random;

//游戏关卡选择页面 包含模式选择，关卡选择，选择确定界面等
public class Menu {
	public static int hero=-1;//0 女版  1 男版	 

	public static Bitmap[] dropfen = new Bitmap[20];
	static int modeNum = 7;//(模式数量）
	static int noDesignedNum = 3;//未被设定的英雄数量	
	static int modeSmallAp = 0;	//场景小图片透明度
	static int modeSmallY = 100;	//场景小图片y坐标
	static int modeIndex = 0;
	static boolean scaleLevelBg = false;//缩放关卡背景
	static boolean startChallenge = false;
	static float[] scaleSmallModeBg;//小模式场景缩放
	static int panelY = 0;    //场景界面绘制y坐标
	static int levelSubState = -1;//关卡界面子状态
	static int levelstate = 0;//关卡界面状态
	static Bitmap bm_leveBuffer;
	static int levelPromptindex = 0;//关卡提示事件的索引
	static int time = 0;//关卡过渡时间

	public static int[] bm_cloudX;
	static Bitmap bm_cloud;

	public static boolean isAskOpen = false;//询问窗口开启
	static float scaleBtnOk = 1.0F;
	static float scaleBtnCancel = 1.0F;

	static MySprite sprite_persion1;
	static Bitmap bm_hero1;

	static boolean isPrimaryMode;

	static int modeState;
	public static void fromModeToLevel(Canvas canvas) {
		switch (modeState) {
		case 0://按普通方式进入关卡
			// The time counter is shared by every branch below and must be 0 when a transition
			// starts. Each branch sets it back to 0 when it finishes.
			if (scaleLevelBg) {
				// draw a scaling background,关卡入口
				if (time < 8) {
					time++;
					if (time > 2) {
						scaleSmallModeBg[modeIndex] = 1;
						modeSmallAp = 0;
						modeSmallY = 100;
					}
					// The scaled buffer is drawn from tick 4 to tick 8, after the small mode image
					// was reset at tick 3.
					if (time > 3) {
						changeBitmap(canvas, bm_leveBuffer, 2.5f, 0, DScreen.SCREEN_WIDTH_MID,DScreen.SCREEN_HEIGHT_MID - 100);
					}
				} else {
					// If the chapter is not open, scaleLevelBg and time stay as they are, so this
					// else branch runs again every frame.
					if (Data.ischapteropendata[modeIndex]) {
						Draw.drawImage(bm_leveBuffer, 0, 0, 0);
						GameSurfaceView.setGameState(4);
						scaleLevelBg = false;
						time = 0;
					}
					GameSurfaceView.releasePoint();
				}
			} else if (isPrimaryMode) {//首次进入普通冒险模式中，播放对话剧情
				// isPrimaryMode is not cleared here; keyMessage clears it after the story is
				// entered.
				if (time < 4) {
					time++;
					if (time > 2) {
						scaleSmallModeBg[modeIndex] = 1;
						modeSmallAp = 0;
						modeSmallY = 100;
					}
				} else {
					GameSurfaceView.setGameState(24);
					time = 0;
				}
			}
			break;
		case 1://挑战模式、无尽冒险模式
			if (startChallenge) {
				if (time < 3) {
					time++;
					if (time > 2) {
						scaleSmallModeBg[modeIndex] = 1;
						modeSmallAp = 0;
						modeSmallY = 100;
					}
				} else {
					GameSurfaceView.setGameState(7);
					time = 0;
					// Clearing the flag stops the challenge transition from running again on the
					// next frame.
					startChallenge = false;
				}
			}
			break;
		}

	}

	/**
	 * Counts decimal digits recursively, adding them to num. For example, getDigitNum(305, 0)
	 * gives 3. A score of 0 or less returns num unchanged, so 0 counts as no digits.
	 */
	public static int getDigitNum(int score, int num) {
		return score > 0 ? getDigitNum(score / 10, num + 1) : num;
	}

	// 画云
	static void drawCloud(Canvas canvas) {
		for (int i = 0; i < 3; i++) {
			Draw.drawImage(bm_cloud, bm_cloudX[i], 10, 20);
			// Each cloud moves 1 px left per call. At -417 it jumps to 834, so one full cycle
			// covers 1251 px.
			bm_cloudX[i]--;
			if (bm_cloudX[i] <= -417) {
				bm_cloudX[i] = 834;
			}
		}
	}

	public static boolean isSpecialLevel(int worldIndex){
		// Every fifth world except world 0 is special: 5, 10, 15 and so on.
		return (worldIndex%5==0)&&(worldIndex!=0);
	}

	static int[] ap_levelPanel;
	static int apLevelTime;
	static int tempWorldIndex;
	static boolean start;

	public static void logicApLevel() {
		if (start) {
			apLevelTime++;
		}
		int temp ;
		// Rows are 90 px tall and start at y=150. When the scroll offset is a whole number of
		// rows, 6 rows are visible; otherwise a partial row shows too, making 7.
		if ( Math.abs((panelY - 150) % 90)==0){
			temp = 6;
		}else {
			temp = 7;
		}
		for (int i = 0; i < temp; i++) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 100, 150-Math.abs((panelY - 150) % 90) + i * 90, 300, 90)) {// 各个场景的状态和绘制,已选中或没选中
				// For example, panelY=-30 gives |(-180)/90| = 2 rows scrolled off, so visible row
				// i is world i+2.
				int worldIndex = i + Math.abs((panelY - 150) / 90);
				// The open flags are stored in blocks of 20 per mode, so modeIndex must be at
				// least 1 here or the index goes negative.
				if (Data.isLevelOpened[(modeIndex - 1) * 20+ Math.abs((panelY - 150) / 90) + i]) {
					ap_levelPanel[worldIndex] = 50;
				}
				tempWorldIndex = worldIndex;
				start = true;
				GameSurfaceView.releasePressdPoint();
			}
			// The highlight set on press is cleared once more than 10 ticks have passed after
			// start.
			if (apLevelTime > 10) {
				ap_levelPanel[tempWorldIndex] = 0;
				apLevelTime = 0;
				start = false;
			}
		}
	}

	// 关卡提示事件
	public static void logicLevelPrompt(int level, int x, int y) {
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, x, y, 200, 90)) {
			Sound.playSoundEffect(7, 1);

			if(!isAskOpened((modeIndex-1)*20+level)){//未开启询问状态

				initBuyDialog(2,5);
			}
			else{
				scaleBtn = true;
			}
			GameSurfaceView.releasePoint();
		}
	}
	
	public static boolean isMayOpenBoss(){
		int tempNum=0, tempStarNum=0;
		// The sum includes index 0 and runs up to and including modeIndex.
		for(int n=0; n<=modeIndex; n++){
			tempStarNum +=Data.chapterstar[n];
		}
		switch(modeIndex){
			case 1://第一关卡
				tempNum =45;
				break;
			case 2://第二关卡
				tempNum =105;
				break;
			case 3://第三关卡
				tempNum =170;
				break;
		}
		// For any modeIndex other than 1 to 3, tempNum stays 0, so this is always true.
		return tempStarNum>=tempNum;
	}

	// 复活，升级英雄等询问事件
	static boolean scaleBtn;
	public static boolean toUnlockBoss;
	static int isGotoShop;
	/**
	 * The parameter hides the static field of the same name. The dialog kind chosen in
	 * initBuyDialog must be passed in.
	 */
	public static void keyMessage(int isGotoShop) {
		// A press only enlarges a button to 1.2. The action below runs on release, which also sets
		// the scale back to 1.0.
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, DScreen.SCREEN_WIDTH_MID - 50, 445, 150, 80)){//ok按钮事件
			scaleBtnOk =1.2f;
			GameSurfaceView.releasePressdPoint();
		}else if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, DScreen.SCREEN_WIDTH-80, 230, 80, 80)){//cancel按钮事件
			scaleBtnCancel =1.2f;
			GameSurfaceView.releasePressdPoint();
		}

		switch (isGotoShop) {

		case 0:// 复活
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID - 50, 445, 150, 80)) {//ok按钮事件
				Sound.playSoundEffect(7, 1);	
				GameSenceView.freepassui();
				scaleBtnOk = 1.0f;
				if(isSpecialLevel(GameSenceView.worldIndex)){//是否是特殊关卡
					if(isAskOpened(GameSenceView.worldIndex))	{//是否开启	
						GameSurfaceView.setGameState(7);
						GameSenceView.setSenceState(0);
					}else	{
						initBuyDialog(2,5);
					}
				}else	{//其他不是特殊关卡
					GameSurfaceView.setGameState(7);
					GameSenceView.setSenceState(0);
				}
				GameSurfaceView.releasePoint();
			} else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 80, 230, 80, 80)) {//cancel按钮事件
				Sound.playSoundEffect(7, 1);
				scaleBtnCancel = 1.0f;
				GameSenceView.setSenceState(2);
				GameSurfaceView.releasePoint();
			}		
			break;
		case 1:
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID - 50, 445, 150, 80)) {
				Sound.playSoundEffect(7, 1);
				scaleBtnOk = 1.0f;
				time = 0;
				modeSmallAp = 0;
				GameSenceView.freepassui();
				freeSenceUI();
				GameSenceView.setSenceState(0);
				if (isPrimaryMode) {//普通模式
					GameSurfaceView.setGameState(6);//进入普通模式前剧情播放方式
					Sound.playSound("sound/sound/menu.mp3");
					isPrimaryMode = false;//以后都不用播放剧情了
				} else {
					toInitBuy = true;
					GameSurfaceView.setGameState(4);//进入关卡方式
					Sound.playSound("sound/sound/menu.mp3");
				}
				GameSurfaceView.releasePoint();
			} else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 80, 230, 80, 80)) {
				Sound.playSoundEffect(7, 1);
				scaleBtnCancel = 1.0f;
				GameSenceView.setSenceState(2);
				GameSurfaceView.releasePoint();
			}
			break;
		case 2://buyGate
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID - 50, 445, 150, 80)) {//OK
				Sound.playSoundEffect(7, 1);
				scaleBtnOk = 1.0f;
				levelSubState = -1;
				// The ask state is reset before payment starts, so the dialog closes whatever the
				// payment result is.
				isAskOpen = false;//重置询问状态
				Sms.shopID = 5;
				Sms.payMM();
				GameSurfaceView.releasePoint();
			} else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 80, 230, 80, 80)) {//cancel
				Sound.playSoundEffect(7, 1);
				scaleBtnCancel = 1.0f;
				isAskOpen = false;//重置询问状态
				levelSubState = -1;
				GameSurfaceView.releasePoint();
			}
			break;
		case 3://解锁boss

			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID - 50, 445, 150, 80)) {//OK
				Sound.playSoundEffect(7, 1);
				scaleBtnOk = 1.0f;
				toUnlockBoss = false;//重置询问状态
				// Boss unlock flags are indexed from mode 1, like the open flags.
				Data.isBossUnlock[modeIndex-1] =true;
				GameSurfaceView.releasePoint();
			} else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH - 80, 230, 80, 80)) {//cancel
				Sound.playSoundEffect(7, 1);
				scaleBtnCancel = 1.0f;
				toUnlockBoss = false;//重置询问状态
				GameSurfaceView.releasePoint();
			}
			break;
		}

	}

	static void logicBossAlert(int worldIndex) {
		if(!isMayOpenBoss()){
			Draw.initMessage("您的星星不足", 0xff000000, 30,150, 350);
		}else {
			if (Data.isBossUnlock[modeIndex - 1]) {
				levelstate = 1;
				levelPromptindex = worldIndex;
			} else {
				toUnlockBoss = true;
			}
		}
	}

	static void loadOtherHero(int isDrawRole) {
			// With 7 modes and 3 undesigned, this gives 3. The search runs from chapter 3 down to
			// 1.
			int temp = modeNum-noDesignedNum-1;
			if(isDrawRole== -1){
				// The null check makes loading happen once. The first passed chapter found, the
				// highest one, wins and ends the method.
				if(sprite_persion1==null){
				for(int i=temp; i>0; i--){
					// This reads entry i*20, which is 60, 40 or 20 for chapters 3, 2 and 1.
					boolean islock = GameSenceView.ispassdata[(i-1)*20+20];//通过相应大关后boss数据
					if(islock){
						switch(hero){									
						case 0:
							sprite_persion1=Res.loadSpriteArray("walk_nv" + i + "_" + 1);//角色动画 0行走
							sprite_persion1.setPxPy(210f, 770, (byte)0);
							break;
						case 1:
							sprite_persion1=Res.loadSpriteArray("walk_nan" + i + "_" + 1);//角色动画 0行走
							sprite_persion1.setPxPy(210f, 770, (byte)0);
							break;
					}
					// Returns even when hero is neither 0 nor 1, leaving nothing loaded.
					return;
					}
				}
				}
			}else{
				if(bm_hero1==null){
					for(int i=temp; i>0; i--){
						boolean islock = GameSenceView.ispassdata[(i-1)*20+20];//通过相应大关后boss数据
						if(islock){
							switch(hero){									
							case 0:
								bm_hero1=Res.createImage("u/zjnv"+i);
								break;
							case 1:
								bm_hero1=Res.createImage("u/zjnan"+i);
								break;
						}
						return;
						}
					}
				}

			}
	}

	static boolean isBuyDialog;
	public static boolean isIntoBuyDialog;
	public static boolean isbuyGate;
	static boolean toInitBuy;
	static Bitmap bm_buyDialogBg;
	static Bitmap bm_buyDialogCancel;
	static Bitmap bm_buyDialogOk;
	static Bitmap bm_btnBg;
	static Bitmap buyGoodsName;
	static Bitmap bm_request;
	static Bitmap bm_goods;
	static String buyDialogTitle;
	static String describeForGoods;
	static String describeForMoney;
	static int fontSize1;
	static int fontSize2;
	static int fontColor1;
	static int fontColor2;
	static int fontColor3;
	
	public static void initBuyDialog(int named, int shopId){//绘制提示框信息初始化

		// Sms.shopID is set first because the named==2 text below reads prices through Sms.shopID.
		Sms.shopID = shopId;
		isIntoBuyDialog = true;
		isBuyDialog = true;
		isGotoShop = named;
		
		bm_buyDialogBg = Res.getImage("u/jfd_1");
		bm_buyDialogCancel = Res.getImage("u/jfd_2");
		bm_buyDialogOk = Res.getImage("u/jfd_3");
		bm_btnBg = Res.getImage("u/sd_14");
		scaleBtnCancel = 1;
		scaleBtnOk = 1;
		
		if(shopId<13){
			buyGoodsName = Res.getImage("u/sd_58");
		}else if(shopId>13&&shopId<23){
			buyGoodsName = Res.getImage("u/sd_59");
		}else if(shopId>=23){
			buyGoodsName = Res.getImage("u/sd_60");
		}
		
		if(named ==1){//商店直接进入购买
			fontSize1 = 20;
			fontSize2 = 18;
			fontColor1 = 0;
			fontColor2 = 0xffff0000;
			fontColor3 = 0xffbfbfbf;
			
			switch (Sms.shopMenuIndex) {
			case 0://杂货
				buyDialogTitle = "来吧骚年~~沃尼玛超市#打折促销$商品满足你的一切需求！";	
				bm_request = Res.getImage("u/sd_13");
				dropfen[9] = Res.getImage("u/sd_11");
				if(Sms.isDianXin||Sms.isLianTong){		
				fontSize2 = 15;
				fontSize1 = 25;
				fontColor3 = 0xff000000;
				}
				break;
			case 1://日常用品
				fontColor1 = 0xffff0000;
				fontColor2 = 0xff000000;
				buyDialogTitle = "日杂用品#专区开放啦~~快来抢购吧！$";
				bm_request = Res.getImage("u/sd_8");
				dropfen[9] = Res.getImage("u/sd_11");
				break;
			case 2://进阶
				buyDialogTitle = "进化生活质量，沃尼玛超市#高级专柜$等待您的莅临";
				bm_request = Res.getImage("u/bk_pro1");
				dropfen[9] = Res.getImage("u/sd_11");
				break;
			}
			initShopGoods(shopId);
			Random rnd = new Random();
			int temp = rnd.nextInt(2);
			// nextInt(2) returns 0 or 1, so half the time the goods image set by initShopGoods is
			// dropped.
			if(temp==0){
				 bm_goods = null;//一半几率没有商品图片
			}
		}else if(named==2){//关卡提示
			buyDialogTitle = "哎哟，存货不足了咧~为避免阴沟里翻船，备上一箱吧童鞋";
			if(Sms.isDianXin||Sms.isLianTong){
				// The message count is the price divided by smsPrice, using integer division.
				describeForGoods = Sms.sendDescribe[shopId]+".共需"+Sms.sendMoney[Sms.shopID]+"元，发送"+Sms.sendMoney[Sms.shopID]/Sms.smsPrice+"条短信.";
			}else{
				describeForGoods = Sms.sendDescribe[shopId];
			}
			
			if(Sms.isDianXin||Sms.isLianTong){
				fontSize1=25;
				fontSize2 = 15;
				fontColor3 = 0xff000000;
			}else{
				describeForMoney = "(资费：2元)";
			}
			switch (shopId) {
			case 5:
				buyDialogTitle = "哎哟~属性不够了咧~";
				if(Sms.isDianXin||Sms.isLianTong){
				fontSize2 = 15;
				fontSize1=25;
				fontColor3 = 0xff000000;
				}else{			
				describeForMoney = "(资费：4元)";
				fontSize1=25;
				fontSize2 = 20;
				fontColor1 = 0;
				fontColor2 = 0xffff0000;
				fontColor3 = 0xffbfbfbf;
				}
				bm_goods = Res.getImage("u/sd_51");	
				break;
			case 13:
				buyDialogTitle = "哎哟~钻石不够了咧~";
				if(Sms.isDianXin||Sms.isLianTong){
					fontSize1=25;
					fontSize2 = 15;
					fontColor3 = 0xff000000;
				}else{
					describeForMoney = "(资费：2元/条)";
					fontColor1 = 0;
					fontColor2 = 0xffff0000;
					fontColor3 = 0xffbfbfbf;
					fontSize1=25;
					fontSize2 = 20;
				}
				bm_goods = Res.getImage("u/sd_57");
				break;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				fontColor1 = 0;
				fontColor2 = 0xffff0000;
				fontColor3 = 0xffbfbfbf;
				fontSize1=20;
				fontSize2 = 20;
				initShopGoods(shopId);
				break;
			}	
		}else if(named==3){//boss进入点击情况

			// Only shopId 99 is handled. Any other id leaves the text and images from the previous
			// dialog.
			switch (shopId) {
			case 99:
				isbuyGate = true;
				buyDialogTitle = "哎哟~太可惜了，功败垂成啊！";			
				describeForGoods = "失败神马的太讨厌了！现在只要花费50个钻石，就可以额外获得10个球和30秒时间咧~";
				fontColor1 = 0;
				fontColor2 = 0xffff0000;
				fontSize1 = 25;
				fontSize2 = 20;

				if(hero==0){
					// The image tier changes at variantHero[1] and variantHero[2]: below the
					// first, between them, or at or above the second.
					if(Data.lvl[hero]<Data.variantHero[1]){
						bm_goods = Res.getImage("u/zjnan1");
					}else if(Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]){
						bm_goods = Res.getImage("u/zjnan2");
					}else{
						bm_goods = Res.getImage("u/zjnan3");
					}
				}else if(hero==1){
					if(Data.lvl[hero]<Data.variantHero[1]){
						bm_goods = Res.getImage("u/zjnv1");
					}else if(Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]){
						bm_goods = Res.getImage("u/zjnv2");
					}else{
						bm_goods = Res.getImage("u/zjnv3");
					}
				}
				dropfen[9] = Res.getImage("u/sd_11");
				break;			
			}	
		}

	}

}
