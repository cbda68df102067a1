package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class Menu {


    //天赐精灵对话menu
    public static Bitmap[] dropfen = new Bitmap[20];

    /**
     * Its size also sets the close button hit box in keyHeroInfo.
     */
    public static Bitmap rwxz_3 = null; //精灵英雄版头
    static boolean isHeroInfo = false;

    /**
     * Row index into giveOnlineGoodsData used by offXY. It must be a valid row.
     */
    public static int giveID = 0;
    
    
    //天赐精灵—在线宝箱
    public static int totleFrame = 20;
    /**
     * Each row holds: column 1 = number of chest items (0 to 6 are laid out), then a (type,
     * amount) pair per item starting at column 2.
     */
    public static int[][] giveOnlineGoodsData;
    static Bitmap bm_diamond; //钻石图标
    static Bitmap bm_giftBg; //礼品背景
    static Bitmap bm_giftInactive; //未激活礼品
    static Bitmap bm_giftActive; //激活礼品
    static Bitmap bm_progressBg; //进度条背景
    static Bitmap bm_progressBar; //进度条
    static Bitmap bm_progressMark; //进度标记
    static Bitmap bm_fontDiamond; //进度条父字数据
    static Bitmap bm_fontSign; //签到父字数据
    static Bitmap bm_fontToday; //今日数据
    static Bitmap bm_fontDay;
    static Bitmap bm_fontSevenDay; //七天父字
    static Bitmap bm_signBgCancel; //取消
    static Bitmap bm_signBg;//签到背景图
    static Bitmap bm_activited;//已激活图
    public static Bitmap bm_askCancel;

    //获取宝箱位置信息
    public static int[][] offXY() {
        // The array length comes from column 1 of the chosen row, so a count of 0 gives an empty
        // array and a negative count throws. Only rows 0 to 5 are ever filled, so for a count
        // above 6 the extra rows stay all zero.
        int[][] tempOffArray = new int[giveOnlineGoodsData[giveID][1]][4];
        if (giveOnlineGoodsData[giveID][1] >= 1) {
            // Each row is {x step, y step, item type, amount}. The steps are integer divisions by
            // totleFrame, so they truncate toward zero: -90 / 20 = -4, so 20 frames move -80
            // rather than -90. A totleFrame of 0 throws ArithmeticException.
            tempOffArray[0][0] = -90 / totleFrame;
            tempOffArray[0][1] = 520 / totleFrame;
            // The item type is copied only for codes 0 to 9 and the amount only with it. Any other
            // code leaves both columns at 0 for this slot.
            if (giveOnlineGoodsData[giveID][2] == 0) {
                tempOffArray[0][2] = 0;// 钻1 0
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 1) {
                tempOffArray[0][2] = 1;// 金钱  1
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 2) {
                tempOffArray[0][2] = 2;// 精灵粉末 2
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 3) {
                tempOffArray[0][2] = 3;// 1510  3
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 4) {
                tempOffArray[0][2] = 4;// 初级移魂 4
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 5) {
                tempOffArray[0][2] = 5;// 高级移魂 5
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 6) {
                tempOffArray[0][2] = 6;// 初级保底6
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 7) {
                tempOffArray[0][2] = 7;// 中级保底7
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 8) {
                tempOffArray[0][2] = 8;// 高级保底8
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
            if (giveOnlineGoodsData[giveID][2] == 9) {
                tempOffArray[0][2] = 9;// 终结怒气 9
                tempOffArray[0][3] = giveOnlineGoodsData[giveID][3];
            }
        }
        // Slot k reads its type from column 2k+2 and its amount from 2k+3, so a row with count n
        // needs at least 2n+2 columns.
        if (giveOnlineGoodsData[giveID][1] >= 2) {
            // With totleFrame 20, slots 0 to 2 step x by -4, -9 and -13 and y by 26 (520 / 20).
            tempOffArray[1][0] = -180 / totleFrame;
            tempOffArray[1][1] = 520 / totleFrame;
            if (giveOnlineGoodsData[giveID][4] == 0) {
                tempOffArray[1][2] = 0;// 钻1 0
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 1) {
                tempOffArray[1][2] = 1;// 金钱  1
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 2) {
                tempOffArray[1][2] = 2;// 精灵粉末 2
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 3) {
                tempOffArray[1][2] = 3;// 1510  3
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 4) {
                tempOffArray[1][2] = 4;// 初级移魂 4
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 5) {
                tempOffArray[1][2] = 5;// 高级移魂 5
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 6) {
                tempOffArray[1][2] = 6;// 初级保底6
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 7) {
                tempOffArray[1][2] = 7;// 中级保底7
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 8) {
                tempOffArray[1][2] = 8;// 高级保底8
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
            if (giveOnlineGoodsData[giveID][4] == 9) {
                tempOffArray[1][2] = 9;// 终结怒气 9
                tempOffArray[1][3] = giveOnlineGoodsData[giveID][5];
            }
        }
        if (giveOnlineGoodsData[giveID][1] >= 3) {
            tempOffArray[2][0] = -260 / totleFrame;
            tempOffArray[2][1] = 520 / totleFrame;
            if (giveOnlineGoodsData[giveID][6] == 0) {
                tempOffArray[2][2] = 0;// 钻1 0
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 1) {
                tempOffArray[2][2] = 1;// 金钱  1
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 2) {
                tempOffArray[2][2] = 2;// 精灵粉末 2
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 3) {
                tempOffArray[2][2] = 3;// 1510  3
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 4) {
                tempOffArray[2][2] = 4;// 初级移魂 4
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 5) {
                tempOffArray[2][2] = 5;// 高级移魂 5
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 6) {
                tempOffArray[2][2] = 6;// 初级保底6
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 7) {
                tempOffArray[2][2] = 7;// 中级保底7
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 8) {
                tempOffArray[2][2] = 8;// 高级保底8
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
            if (giveOnlineGoodsData[giveID][6] == 9) {
                tempOffArray[2][2] = 9;// 终结怒气 9
                tempOffArray[2][3] = giveOnlineGoodsData[giveID][7];
            }
        }
        if (giveOnlineGoodsData[giveID][1] >= 4) {
            // Slots 3 to 5 form a second line with y step 22 (445 / 20 = 22.25, truncated). Their
            // x steps are -5, -9 and -13, so slot 3 does not match slot 0's -4.
            tempOffArray[3][0] = -100 / totleFrame;
            tempOffArray[3][1] = 445 / totleFrame;
            if (giveOnlineGoodsData[giveID][8] == 0) {
                tempOffArray[3][2] = 0;// 钻1 0
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 1) {
                tempOffArray[3][2] = 1;// 金钱  1
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 2) {
                tempOffArray[3][2] = 2;// 精灵粉末 2
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 3) {
                tempOffArray[3][2] = 3;// 1510  3
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 4) {
                tempOffArray[3][2] = 4;// 初级移魂 4
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 5) {
                tempOffArray[3][2] = 5;// 高级移魂 5
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 6) {
                tempOffArray[3][2] = 6;// 初级保底6
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 7) {
                tempOffArray[3][2] = 7;// 中级保底7
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 8) {
                tempOffArray[3][2] = 8;// 高级保底8
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
            if (giveOnlineGoodsData[giveID][8] == 9) {
                tempOffArray[3][2] = 9;// 终结怒气 9
                tempOffArray[3][3] = giveOnlineGoodsData[giveID][9];
            }
        }
        if (giveOnlineGoodsData[giveID][1] >= 5) {
            tempOffArray[4][0] = -180 / totleFrame;
            tempOffArray[4][1] = 445 / totleFrame;
            if (giveOnlineGoodsData[giveID][10] == 0) {
                tempOffArray[4][2] = 0;// 钻1 0
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 1) {
                tempOffArray[4][2] = 1;// 金钱  1
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 2) {
                tempOffArray[4][2] = 2;// 精灵粉末 2
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 3) {
                tempOffArray[4][2] = 3;// 1510  3
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 4) {
                tempOffArray[4][2] = 4;// 初级移魂 4
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 5) {
                tempOffArray[4][2] = 5;// 高级移魂 5
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 6) {
                tempOffArray[4][2] = 6;// 初级保底6
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 7) {
                tempOffArray[4][2] = 7;// 中级保底7
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 8) {
                tempOffArray[4][2] = 8;// 高级保底8
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
            if (giveOnlineGoodsData[giveID][10] == 9) {
                tempOffArray[4][2] = 9;// 终结怒气 9
                tempOffArray[4][3] = giveOnlineGoodsData[giveID][11];
            }
        }
        if (giveOnlineGoodsData[giveID][1] >= 6) {
            tempOffArray[5][0] = -260 / totleFrame;
            tempOffArray[5][1] = 445 / totleFrame;
            if (giveOnlineGoodsData[giveID][12] == 0) {
                tempOffArray[5][2] = 0;// 钻1 0
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 1) {
                tempOffArray[5][2] = 1;// 金钱  1
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 2) {
                tempOffArray[5][2] = 2;// 精灵粉末 2
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 3) {
                tempOffArray[5][2] = 3;// 1510  3
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 4) {
                tempOffArray[5][2] = 4;// 初级移魂 4
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 5) {
                tempOffArray[5][2] = 5;// 高级移魂 5
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 6) {
                tempOffArray[5][2] = 6;// 初级保底6
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 7) {
                tempOffArray[5][2] = 7;// 中级保底7
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 8) {
                tempOffArray[5][2] = 8;// 高级保底8
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
            if (giveOnlineGoodsData[giveID][12] == 9) {
                tempOffArray[5][2] = 9;// 终结怒气 9
                tempOffArray[5][3] = giveOnlineGoodsData[giveID][13];
            }
        }
        return tempOffArray;
    }
    
    
	
	//签到---------------------------------------------------------------------------------------------
	//获取距离1970年的所有天数
	public static int getTotleDay(){
		int tempS = 1000;
		int tempM = 60 * tempS;
		int tempH = 60 * tempM;
		int tempD = 24 * tempH;
		// 86,400,000 ms per day still fits in an int. Dividing the long millisecond count gives
		// whole days in UTC, so the day number changes at UTC midnight, not local midnight.
		int day = (int) (System.currentTimeMillis()/tempD);
		return day;
	}
	
	public static void drawMessage(Canvas g, String str, int x, int y, int size, int width) {
		// The ask box is drawn first so the white text lands on top of it. Swapping the two calls
		// would hide the text.
		drawAsk(g, -1);
		Draw.drawString(str, x, y, size, Color.WHITE, width);
	}
	
	public static void keyGameReplay() {
		// Replay and quit share keyMessage and differ only in the index passed: 0 here, 1 in
		// keyGameQuit.
		keyMessage(0);
	}
	
	public static void keyGameQuit() {
		keyMessage(1);
	}
	
	//英雄信息
	public static void keyHeroInfo() {
		//关闭按钮
		if (GameSurfaceView.inRect(
				GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY,
				390, 10, rwxz_3.getWidth(), rwxz_3.getHeight())) {
			// The hit box is sized from rwxz_3, so rwxz_3 must be loaded before this handler runs.
			// If it is null, getWidth throws.
			Sound.playSoundEffect(7, 1);
			// The flag is cleared before freeHero runs.
			isHeroInfo = false;
			freeHero();
			GameSurfaceView.releasePoint();
		}
	}
	
	
	static int changeBar;
	static int signedBar;
	/**
	 * The static field and this method share the name changeBar, which Java allows. The field
	 * advances in shrinking steps: four calls of +25 reach 100, five of +19 reach 195, six of +16
	 * reach 291. The next call resets it to 0, so one cycle is 16 calls.
	 */
	public static void changeBar(){

		// signedBar counts every call, including the call that only resets changeBar.
		signedBar++;
		if (changeBar<96) {
			changeBar+=25;
		}else if (changeBar<192) {
			changeBar+=19;
		}else if (changeBar<290) {
			changeBar+=16;
		}else {
			changeBar = 0;
		}
	
	}
	public static void initDayGift() {
		// The signed state is checked before any image is loaded, so it does not depend on the
		// bitmaps below.
		checkSigned(); // 判断当前是否签到
		// Every call reloads all the bitmaps and overwrites the earlier references.
		bm_giftBg = Res.getImage("u/meirilib_9");
		bm_giftInactive = Res.getImage("u/meirilib_3"); //未激活礼品
		bm_giftActive = Res.getImage("u/bk_item"); //激活礼品
		bm_diamond = Res.getImage("u/meirilb_2"); //钻石图标
		bm_progressBar = Res.getImage("u/meirilib_1"); //进度条
		bm_progressBg = Res.getImage("u/meirilib_6"); //进度条背景
		bm_progressMark = Res.getImage("u/meirilib_8"); //进度标记
		
		bm_fontDiamond = Res.getImage("u/meirilib_7"); //进度条父字数据
		bm_fontSign = Res.getImage("u/meirilib_4"); //签到父字数据
		bm_fontToday = Res.getImage("u/meirilib_5"); //今日数据
		bm_fontDay = Res.getImage("u/meirilib_10");
		bm_fontSevenDay = Res.getImage("u/meirilib_11"); //七天父字
		bm_signBgCancel = Res.getImage("u/rwxz_13_1");//取消按钮
		bm_signBg = Res.getImage("u/sd_14");//签到背景图
		bm_activited = Res.getImage("u/meirilib_12");//已激活图
		bm_askCancel = Res.getImage("u/sd_16");
		
		// Only slot 1 of dropfen is filled here. The other slots keep whatever they held before,
		// which is null unless set elsewhere.
		dropfen[1] = Res.getImage("u/fen_m");
	}
	
}
