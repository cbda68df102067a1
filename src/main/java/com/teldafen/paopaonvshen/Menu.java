package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * All menu state and images are static, so they are shared by every caller and persist between
 * screens. The three entry points setMenuState, drawMainMenu and mainMenuLogic each dispatch on
 * menuState.
 */
public class Menu {
	/**
	 * These are the values of menuState. setMenuState, drawMainMenu and mainMenuLogic each switch
	 * on them, so a new state needs a case in all three.
	 */
	public static final int MAIN = 0;
	public static final int HELP = 1;
	public static final int HEROSELECT = 2;
	public static final int SHOP = 3;
	public static final int OPTION = 4;
	public static final int HERO = 5;
	public static final int HARD = 6;
	/**
	 * Starts at 0, which is MAIN. Changing it through setMenuState runs the matching init, while
	 * assigning it directly skips that init.
	 */
	public static int menuState = 0;
	
	public static Bitmap bj1 = null;
	public static Bitmap gybz_3 = null;
	public static Bitmap s_totalsorce = null;
	public static Bitmap bk_level = null;
	public static Bitmap bk_level2=null;
	public static Bitmap bk_buttom = null;
	public static MySprite bk_itemeffect = null;
	public static Bitmap bk_pause = null;
	/**
	 * As with the other sized arrays here, every slot starts null and stays null until assigned.
	 */
	public static MySprite[] bk_xingxing = new MySprite[3];

	public static int hero=-1;
	public static int heroChange=-1;
	
	public static Bitmap bk_star2 = null;
	public static Bitmap bk_scorelvl = null;
	public static Bitmap bk_scorestrip = null;
	public static MySprite fmshui_1 = null;
	public static Bitmap exchange = null;
	public static Bitmap bk_gatetime = null;
	public static Bitmap bk_shifang = null;
	public static Bitmap bk_shifangzi = null;
	public static Bitmap bk_addtime = null;
	public static Bitmap bk_button = null;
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
	public static Bitmap bm_logo = null;
	public static int fm_offy = 0;
	public static int bm_logoY = -100;
	public static float fm_middleDegree = 0;
	public static float fm_jz1Degree = 60;
	public static float fm_jz2Degree = 60;
	public static float fm_jz3Degree = 60;
	public static float fm_jz4Degree = 60;
	public static float fm_jz5Degree = 80;
	public static float fm_jz6Degree = 80;
	public static float fm_jz7Degree = 80;
	public static float inID = 0;
	public static float outID = 0;
	public static int jzoffy = 0;
	public static int helpState = 0;
	public static Bitmap gq_12 = null;
	public static Bitmap gq_13 = null;
	public static Bitmap jishilq_1 = null;
	public static Bitmap jishilq_2 = null;
	public static Bitmap jishilq_3 = null;
	public static Bitmap jishilq_4 = null;
	public static Bitmap jishilq_4_1 = null;
	public static Bitmap jishilq_5 = null;
	public static Bitmap jishilq_1_1 = null;
	public static Bitmap js_sx_1 = null;
	public static Bitmap bk_gift = null;
	public static Bitmap bk_bulltbg = null;
	public static MySprite daojishi_1 = null;
	public static Bitmap bk_pro1 = null;
	public static Bitmap bk_pro2 = null;
	public static Bitmap bk_pro3 = null;
	public static Bitmap gybz_2 = null;
	public static MySprite xiaoshi = null;
	public static Bitmap bulnum2 = null;
	public static MySprite djguang = null;
	public static Bitmap time_1 = null;
	public static Bitmap time_2 = null;
	public static Bitmap time_3 = null;
	public static Bitmap zj_10 = null;
	public static Bitmap gybz_1 = null;
	public static Bitmap guanggao = null;
	public static Bitmap cm = null;
	public static Bitmap sd_16 =null;
	public static Bitmap go_1 = null;
	public static Bitmap go_2 = null;
	public static Bitmap go_3 = null;
	public static Bitmap gybz_5 = null;
	public static MySprite xlt = null;
	public static Bitmap combo_x1 = null;
	public static Bitmap combo_x2 = null;
	public static Bitmap combo_x3 = null;
	public static MySprite jlgx = null;
	public static Bitmap rwxz_1 = null;
	public static Bitmap rwxz_2 = null;
	public static Bitmap rwxz_3 = null;
	public static Bitmap rwxz_4 = null;
	public static Bitmap rwxz_5 = null;
	public static Bitmap rwxz_6 = null;
	public static Bitmap rwxz_7 = null;
	public static Bitmap rwxz_8 = null;
	public static Bitmap rwxz_9 = null;
	public static Bitmap rwxz_10 = null;
	public static Bitmap rwxz_11_0 = null;
	public static Bitmap rwxz_11_1 =null;
	public static Bitmap zjnan2 = null;
	public static Bitmap zjnan3 = null;
	public static Bitmap zjnv2 = null;
	public static Bitmap zjnv3 = null;
	public static Bitmap rwxz_12 = null;
	public static Bitmap rwxz_13 = null;
	public static Bitmap rwxz_13_1 = null;
	public static Bitmap rwxz_14 = null;
	public static Bitmap rwxz_15 = null;
	public static Bitmap rwxz_16 = null;
	public static String manName = "";
	public static String womanName = "";
	public static String tempManName = "";
	public static String tempWomanName = "";
	public static Bitmap sd_38 = null;
	public static Bitmap sd_39 = null;
	public static Bitmap sd_40 = null;
	public static Bitmap sd_41 = null;
	public static Bitmap bk_diamod = null;
	public static Bitmap sd_21 = null;
	public static Bitmap s_totalsorce1 = null;
	public static Bitmap dj_weikaiqi = null;
	public static Bitmap sd_62 = null;
	public static Bitmap sd_63 = null;
	public static Bitmap bk_itemicon = null;
	public static Bitmap shaizi = null;
	public static Bitmap bk_item = null;
	public static MySprite human = null;
	public static MySprite genban = null;
	public static Bitmap bk_border = null;
	public static Bitmap xs_1 = null;
	public static Bitmap xs_2 = null;
	public static Bitmap xs_3 = null;
	public static Bitmap xs_4 = null;
	public static Bitmap xs_5 = null;
	public static Bitmap xs_6 = null;
	public static Bitmap xs_7 = null;
	public static Bitmap xs_8 = null;
	public static Bitmap bk_top = null;
	public static Bitmap bk_itembg = null;
	public static Bitmap bk_itembutton = null;
	public static int optionOffy = 0;
	public static Bitmap bm_return = null;
	public static Bitmap bm_music1 = null;
	public static Bitmap bm_music2 = null;
	public static Bitmap bm_music_on = null;
	public static Bitmap bm_music_off = null;
	public static Bitmap bk_combo = null;
	public static int loadMapID = -1;
	public static boolean isdrawitem = false;
	static boolean isDrawItemHelp = false;
	public static boolean usingdouble=false;
	public static boolean usingfeng=false;
	public static boolean canusefeng=true;
	public static boolean usingmzx=false;
	public static boolean usingpao=false;
	public static boolean usingjiaoshou=false;
	public static boolean usingwangeng=false;
	
	static boolean isitemmenumove = false;
	static int itemmenumoveoffset=-407;
	static int itemmenumovespeed = 70;
	public static boolean isOpenDoublenum = false;
	public static boolean isOpenFeng=false;
	public static boolean isOpenMiaoZhunXian=false;
	public static boolean isOpenPao=false;
	public static boolean isOpenJiaoShou=false;
	public static boolean isOpenWanNeng=false;

	public static MySprite Hero_s;
	static int[] ap_levelPanel;
	static int ap_time;
	static Bitmap bm_activited;
	public static Bitmap bm_askBg;
	public static Bitmap bm_askCancel;
	public static Bitmap bm_askWord;
	public static Bitmap bm_bj;
	static Bitmap bm_btnBg;
	public static Bitmap bm_buttonBg;
	static Bitmap bm_buyDialogBg;
	static Bitmap bm_buyDialogCancel;
	static Bitmap bm_buyDialogOk;
	static Bitmap bm_car;
	static Bitmap bm_cloud;
	public static int[] bm_cloudX;
	static MySprite bm_diamodeffect;
	static Bitmap bm_diamond;
	public static Bitmap bm_exit;
	static Bitmap bm_fontDay;
	static Bitmap bm_fontDiamond;
	static Bitmap bm_fontSevenDay;
	static Bitmap bm_fontSign;
	static Bitmap bm_fontToday;
	static Bitmap bm_giftActive;
	static Bitmap bm_giftBg;
	static Bitmap bm_giftInactive;
	static Bitmap bm_goods;
	static Bitmap bm_goodsBg;
	static Bitmap bm_gqLock;
	static Bitmap bm_gqLockBg;
	static Bitmap bm_gq_back;
	static Bitmap bm_gq_bg;
	static Bitmap bm_gq_diamond;
	static Bitmap bm_gq_head;
	static Bitmap bm_gq_line;
	static Bitmap bm_gq_needle;
	static Bitmap bm_gq_on;
	static Bitmap bm_gq_slash;
	static Bitmap bm_gq_star;
	static Bitmap bm_gq_whitNum;
	static Bitmap bm_gq_yellowNum;
	static Bitmap bm_halfPanel;
	static Bitmap bm_hat;
	public static Bitmap bm_help;
	static Bitmap bm_hero;
	static Bitmap bm_hero1;
	public static Bitmap bm_house;
	static Bitmap bm_leveBuffer;
	static Bitmap bm_modeLock;
	static Bitmap[] bm_modeName;
	static Bitmap[] bm_modeStory;
	static Bitmap[] bm_modeStoryLock;
	static Bitmap bm_modeWait;
	public static Bitmap bm_music_Lbox;
	public static Bitmap bm_music_Rbox;
	static Bitmap[] bm_nameBg;
	static Bitmap bm_panelUI;
	static Bitmap bm_pet;
	static Bitmap bm_progressBar;
	static Bitmap bm_progressBg;
	static Bitmap bm_progressMark;
	static Bitmap bm_prompt1;
	static Bitmap bm_prompt2;
	static Bitmap bm_railings;
	static Bitmap bm_request;
	static Bitmap bm_roadLine;
	public static Bitmap bm_shop;
	static Bitmap bm_shopDiamond;
	static Bitmap bm_shopOK;
	static Bitmap bm_shopOkBg;
	static Bitmap bm_shop_add;
	static Bitmap bm_shop_arrow;
	static Bitmap bm_shop_upBar;
	static Bitmap bm_signBg;
	static Bitmap bm_signBgCancel;
	public static Bitmap bm_tryAgain;
	static Bitmap bm_zj_back;
	static Bitmap bm_zj_bg;
	static Bitmap bm_zj_car;
	static Bitmap bm_zj_cityBg;
	static Bitmap bm_zj_no;
	static Bitmap bm_zj_road;
	static Bitmap bm_zj_star;
	static Bitmap bm_zj_starBg;
	static String buyDialogTitle;
	static Bitmap buyGoodsName;
	static int carX;
	static int carY;
	static String describeForGoods;
	static EffectFY effectFY;
	static int fontColor1;
	static int fontColor2;
	static int fontColor3;
	static int fontSize1;
	static int fontSize2;
	public static int headX;
	public static int headY;
	static boolean isBuyDialog;
	static int isGotoShop;
	static boolean isPrimaryMode;
	static Canvas levelCanvas;
	/**
	 * These are the values for levelstate, which starts at levelStateAsk.
	 */
	static final int levelStateAsk = 0;
	static final int levelStateShop = 1;
	public static int modeSpeed;
	static int persionX;
	static int persionY;
	static int petX;
	static int petY;
	public static int[] railingsX;
	public static int[] roadLineX;
	static int saveDay;
	static int saveHour;
	static int saveMinute;
	static int saveMonth;
	static float[] scaleSmallModeBg;
	static Bitmap shop_mode;
	static MySprite sprite_lock;
	static MySprite sprite_persion;
	static MySprite sprite_persion1;
	static MySprite sprite_pet;
	static MySprite sprite_sign;
	static MySprite sprite_wheelLeft;
	static MySprite sprite_wheelRight;
	static int wheelLeftX;
	static int wheelRightX;
	static int wheelY;
	public static MySprite[] effect_gatepass = new MySprite[2];
	public static Bitmap[] dropfen = new Bitmap[20];
	public static Bitmap[] combo = new Bitmap[3];
	public static Bitmap sd_5 = null;
	public static Bitmap bangzhu_gou = null;
	public static Bitmap pao = null;
	static int modeNum = 7;
	static int noDesignedNum = 3;
	static int modeSmallAp = 0;
	static int backAp = 0;
	static int backApTime = 0;
	static boolean isHeroInfo = false;
	static float scaleLeft = 1.0F;
	static float scaleRight = 1.0F;
	static float scaleBack = 1.0F;
	static int timeScale = 0;
	static boolean returnInRotate = false;
	static int backY = 700;
	static int modeSmallY = 100;
	static int modeIndex = 0;
	static int stride = 0;
	static boolean modeIndexMove = false;
	static boolean scaleLevelBg = false;
	static boolean startChallenge = false;
	static boolean isToBuyDiamond = false;
	static int panelY = 0;
	static int levelSubState = -1;
	static int levelstate = 0;
	static int levelPromptoffset = 0;
	static int levelPromptindex = 0;
	private static int bm_bj_x = 20;
	private static int bm_bj_y = 10;
	static float scaleReturn = 1.0F;
	static float scaleMusic1 = 1.0F;
	static float scaleMusic2 = 1.0F;
	static float scaleTryAgain = 1.0F;
	static float scaleHelp = 1.0F;
	static float scaleExit = 1.0F;
	static float scaleShop = 1.0F;
	/**
	 * A single Matrix is shared by every user of this class. Its transform carries over from one
	 * use to the next unless it is reset.
	 */
	static Matrix matrix = new Matrix();
	static int time = 0;
	static float scaleInit = 0.1F;
	static float scaleChange = 1.22F;
	public static int speedRoad = 0;
	public static int speedRailings = 0;
	static int swing = 0;
	static boolean up = false;
	public static boolean isAskOpen = false;
	static float scaleBtnOk = 1.0F;
	static float scaleBtnCancel = 1.0F;
	public static boolean isDrawOnline = false;
	public static boolean isOverAllGoods = false;
	public static boolean isMoveGoods = false;
	public static int giveID = 0;
	public static int goodsTime = 0;
	public static boolean isRunOnLineTime = false;
	public static int goodsMoveTime = 0;
	public static int goodsDegree = 0;
	public static int[][] goodsOffXY = null;
	public static int totleFrame = 20;
	public static int savedDayTime = 0;
	public static int localDayTime = 0;
	/**
	 * Each row holds a first value, then a count, then that many pairs, and the count always
	 * matches. For example, {1200, 3, ...} carries three pairs, giving 8 = 2 + 2 * 3 values, and
	 * {12000, 1, 9, 12} carries one pair. The first column rises strictly from 1200 to 72000.
	 * Changing the number of pairs in a row means updating its count as well.
	 */
	public static int[][] giveOnlineGoodsData = {
		{1200, 3, 0, 1, 3, 1, 1, 1},
		{6000, 3, 6, 10, 7, 10, 8, 10},
		{12000, 1, 9, 12},
		{24000, 3, 5, 1, 2, 1, 4, 1},
		{48000, 3, 6, 24, 7, 24, 8, 24},
		{72000, 1, 9, 30}
	};
	static boolean isDayGift = false;
	static int dayGiftTime = 0;
	static int changeBar = 0;
	static int signedBar = 0;
	/**
	 * Seven rows of differing length, from two to four values. Code reading it must go by each
	 * row's own length rather than a fixed width.
	 */
	static int[][] gift = {
		{0, 1},
		{3, 5},
		{2, 5},
		{3, 0, 1},
		{0, 1, 5},
		{5, 0, 3},
		{3, 2, 5, 4}
	};
	static int signedDays = 0;
	static int showPenTime = 0;
	static boolean isSigned = false;
	static float scaleModeStory = 1.0F;
	static int showUnlockTime = 0;
	static int modeState = 1;
	static MySprite[] sprite_ChEffect = new MySprite[4];
	static boolean isChEffect = false;
	/**
	 * Four entries of two values each.
	 */
	public static int[][] houseSize = {{161, 72}, {275, 110}, {289, 236}, {264, 114}};
	static int scaleBtnTime = 0;
	static boolean scaleBtn = false;
	static float scalePromptBtn = 1.0F;
	static int ap_levelPanelY = 0;
	static int apLevelTime = 0;
	static int tempWorldIndex = 0;
	static boolean start = false;
	public static boolean toUnlockBoss = false;
	static String describeForMoney = "";
	static int describeX = 150;
	static int moneyDescribeX = 190;
	static boolean toInitBuy = false;
	public static boolean isIntoBuyDialog = false;
	public static boolean isbuyGate = false;
	public static boolean isShakeBGImage = false;
	public static boolean isStopfall = false;
	public static int indexShakeBGImage = 0;
	public static int shakeX = 0;
	public static int shakeY = 0;
	
	public static void setMenuState(int state){
		// The state is stored before its init runs, so the init code already reads the new
		// menuState. An unknown value still becomes menuState but runs no init. After that, only
		// the main screen is drawn and only mainLogic ticks.
		menuState = state;
		switch(menuState){
		case MAIN:
			initMain();
			break;
		case HELP:
			initHelp();
			break;
		case HEROSELECT:
			initHeroSelect();
			break;
		case SHOP:
			initShop();
			break;
		case OPTION:
			initOption();
			break;
		case HERO:
			initHero();
			break;
		case HARD:
			initHard();
			break;
		}
	}
	
	public static void drawMainMenu(Canvas canvas){
		// The main screen is always painted first, and each state adds its overlay on top. MAIN
		// has no case below because it needs nothing beyond drawMain.
		drawMain(canvas);
		switch(menuState){
		case HELP:
			drawHelp(canvas);
			break;
		case HEROSELECT:
			// The hero-select overlay is drawn only when fm_offy is 0. While it is non-zero only
			// the main screen shows, yet keyHeroSelect still runs every tick from mainMenuLogic.
			if(fm_offy==0){
				drawHeroSelect(canvas);
			}
			break;
		case SHOP:
			drawShop(canvas);
			break;
		case OPTION:
			drawOption(canvas);
			break;
		case HERO:
			drawHero(canvas);
			break;
		case HARD:
			drawHard(canvas);
			break;
		}
		// Drawn after drawMain and after any state overlay, so it sits on top of both. bm_logoY
		// starts at -100, so the gift panel stays hidden in every menu state until that value
		// reaches 150.
		if (isDayGift && bm_logoY >= 150) {
			drawDayGift(canvas, 160);
		}		
	}
	
	public static void mainMenuLogic(){
		// mainLogic runs every tick before the state's key handler, in every state, including
		// values with no case.
		mainLogic();
		switch(menuState){
		case MAIN:
			keyMain();
			break;
		case HELP:
			keyHelp();
			break;
		case HEROSELECT:
			keyHeroSelect();
			break;
		case SHOP:
			keyShop();
			break;
		case OPTION:
			keyOption();
			break;
		case HERO:
			keyHero();
			break;
		case HARD:
			keyHard();
			break;
		}
	}
}
