/*
 * Runs the game's front-end screens and in-game HUD from static state: the sliding cover with
 * help, options and hero pickers, the chapter and level pickers, pause and help overlays, timed
 * online rewards, a seven-day sign-in panel and buy dialogs. Each screen has init, draw, logic and
 * free methods: init loads images through Res into static fields, draw uses them each frame, logic
 * reads GameSurfaceView's pointers and changes state, and free nulls the fields. setMenuState,
 * drawMainMenu and mainMenuLogic dispatch on menuState. Shared fields such as time, matrix,
 * fm_offy and hero couple the screens, so a draw must follow its init.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import java.util.Calendar;
import java.util.Random;

/**
 * All members are static, so every screen reads and writes one shared copy of each field, and
 * calls need no instance.
 */
public class Menu {
	/**
	 * Sub-screen ids for menuState. setMenuState, drawMainMenu and mainMenuLogic switch on them,
	 * and keyMain passes SHOP as the literal 3.
	 */
	public static final int MAIN = 0;
	public static final int HELP = 1;
	public static final int HEROSELECT = 2;
	public static final int SHOP = 3;
	public static final int OPTION = 4;
	public static final int HERO = 5;
	public static final int HARD = 6;
	/**
	 * Current cover sub-screen. Assigning it directly skips the matching loader, so screens are
	 * entered through setMenuState, which also loads their images.
	 */
	public static int menuState = MAIN;
	
	/**
	 * Scene backdrop, loaded in initSenceUI from bj1, bj2 or bj3 by loadMapID. The null test there
	 * keeps the same map until freeSenceUI clears it.
	 */
	public static Bitmap bj1 = null;
	public static Bitmap gybz_3 = null;
	public static Bitmap s_totalsorce = null;
	public static Bitmap bk_level = null;
	public static Bitmap bk_level2=null;
	public static Bitmap bk_buttom = null;
	/**
	 * Animated item-button sprite that drawSenceUITop draws outside the cartoon state; initSenceUI
	 * pins it at (38, 665).
	 */
	public static MySprite bk_itemeffect = null;
	public static Bitmap bk_pause = null;
	/**
	 * Three star sprites for the score strip. initSenceUI builds a fresh array, loads the first
	 * and copies it into the other two, and drawSenceUITop draws them from index 2 down to 0.
	 */
	public static MySprite[] bk_xingxing = new MySprite[3];

	/**
	 * Chosen hero: -1 until the player confirms one in the hero selection, then 0 or 1. Many Data
	 * arrays are indexed by it, so code that reads Data.lvl[hero] and similar must run only after
	 * a hero exists.
	 */
	public static int hero=-1;
	/**
	 * Hero shown as the candidate in the selection and hero-info screens. It becomes hero only
	 * when a confirm button is released; initHero starts it at hero, or at 0 when none is set.
	 */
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
	/**
	 * Vertical offset applied to the whole cover. keyMain lowers it by 10 per frame from 0 to -150
	 * so the buttons scroll into view, and keyHeroSelect raises it back to 0. Every drawing and
	 * hit box of the cover adds it, so they stay aligned while it moves.
	 */
	public static int fm_offy = 0;
	/**
	 * Logo y position. keyMain moves it towards 150 and keyHeroSelect pulls it up to -120;
	 * drawMainMenu shows the sign-in panel only once it has reached 150.
	 */
	public static int bm_logoY = -100;
	/**
	 * Angle of the rotating fm_langan ring, lowered by 0.5 per frame in mainLogic and reset to 0
	 * once past -360.
	 */
	public static float fm_middleDegree = 0;
	/**
	 * Swing angles of the rack images. mainLogic moves only the one picked by inID or outID, from
	 * 60 to -60 for the inner ones and from 80 to -80 for the outer ones, then puts it back to its
	 * start.
	 */
	public static float fm_jz1Degree = 60;
	public static float fm_jz2Degree = 60;
	public static float fm_jz3Degree = 60;
	public static float fm_jz4Degree = 60;
	public static float fm_jz5Degree = 80;
	public static float fm_jz6Degree = 80;
	public static float fm_jz7Degree = 80;
	/**
	 * Which inner rack, 1 to 4, is swinging now. It is a float but only ever receives whole values
	 * from Maths.Rand.
	 */
	public static float inID = 0;
	/**
	 * Which outer rack, 5 to 7, is swinging now.
	 */
	public static float outID = 0;
	/**
	 * Extra y shift of all three outer racks, 0 or -15, re-rolled each time an outer swing ends.
	 */
	public static int jzoffy = 0;
	/**
	 * Current help page; keyHelp wraps it over 0 to 5 and helpMenuLogic over 0 to 4.
	 */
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
	/**
	 * Confirmed hero names. An empty string means no name has been confirmed yet, and the draw
	 * code then shows the matching temp name instead.
	 */
	public static String manName = "";
	public static String womanName = "";
	/**
	 * Random candidate names from Data.randomManName and Data.randomWomanName. They are copied
	 * into manName or womanName only when a hero is confirmed while the real name is still empty.
	 */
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
	/**
	 * Scroll offset of the options list, held between -546 and 0 by keyOption; the switch rows are
	 * drawn and hit-tested at 255 + optionOffy.
	 */
	public static int optionOffy = 0;
	public static Bitmap bm_return = null;
	public static Bitmap bm_music1 = null;
	public static Bitmap bm_music2 = null;
	public static Bitmap bm_music_on = null;
	public static Bitmap bm_music_off = null;
	public static Bitmap bk_combo = null;
	/**
	 * Map number picked by initSenceUI: Maths.Rand(1, 3), forced to 3 for world 0.
	 */
	public static int loadMapID = -1;
	/**
	 * True while the item panel is on screen; logicItemMenuMove clears it once a slide-out passes
	 * -407.
	 */
	public static boolean isdrawitem = false;
	/**
	 * True while the help page opened from the item panel covers it; keyItemMenu then only waits
	 * for the return button.
	 */
	static boolean isDrawItemHelp = false;
	/**
	 * Items active for the current shot. checkItemCanUse refuses a new item while usingdouble,
	 * usingpao, usingjiaoshou or usingwangeng is set, and setItemCanUse clears those four.
	 * usingfeng and usingmzx are tracked apart and do not block the others.
	 */
	public static boolean usingdouble=false;
	public static boolean usingfeng=false;
	/**
	 * Extra gate for the usingfeng icon: drawSenceUIItem shows it bright only while this is true,
	 * a count remains and it is not already active.
	 */
	public static boolean canusefeng=true;
	public static boolean usingmzx=false;
	public static boolean usingpao=false;
	public static boolean usingjiaoshou=false;
	public static boolean usingwangeng=false;
	
	/**
	 * Set while the item panel slides; keyItemMenu then only advances the slide and ignores taps.
	 */
	static boolean isitemmenumove = false;
	/**
	 * Horizontal offset added to every item panel element: -407 is fully off screen to the left, 0
	 * fully shown. itemmenumovespeed is +70 while sliding in and -60 while sliding out.
	 */
	static int itemmenumoveoffset=-407;
	static int itemmenumovespeed = 70;
	/**
	 * Whether each item slot is unlocked. A locked slot draws the dj_weikaiqi overlay, and
	 * keyItemMenu swallows taps on it even when a count is held.
	 */
	public static boolean isOpenDoublenum = false;
	public static boolean isOpenFeng=false;
	public static boolean isOpenMiaoZhunXian=false;
	public static boolean isOpenPao=false;
	public static boolean isOpenJiaoShou=false;
	public static boolean isOpenWanNeng=false;

	/**
	 * In-game hero sprite, picked in initSenceUI by hero and level tier and placed 50 px left of
	 * the screen centre and 170 px above the bottom.
	 */
	public static MySprite Hero_s;
	/**
	 * Per-row dark overlay alpha of the level list, 21 slots for the 20 rows plus one;
	 * logicApLevel sets 50 on a pressed row and clears it about ten frames later.
	 */
	static int[] ap_levelPanel;
	/**
	 * Alpha of the dark layer behind the pause dialog; drawPauseMenu raises it by 5 per frame up
	 * to 80 and helpMenuLogic resets it to 0.
	 */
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
	/**
	 * X positions of the three scrolling clouds, started at 0, 417 and 834 by initMain.
	 */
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
	/**
	 * Car image position set by initCar; persionX/Y, petX/Y and the wheel positions follow the
	 * same car layout.
	 */
	static int carX;
	static int carY;
	static String describeForGoods;
	static EffectFY effectFY;
	static int fontColor1;
	static int fontColor2;
	static int fontColor3;
	static int fontSize1;
	static int fontSize2;
	/**
	 * Top-left corner of the 100 by 130 tap area over the town character that opens hero info;
	 * initPerson, initCar and initPet move it to match the current layout.
	 */
	public static int headX;
	public static int headY;
	/**
	 * True while the buy dialog is shown; drawBuyDialog and keyBuyDialog act only then.
	 */
	static boolean isBuyDialog;
	/**
	 * Mode of the buy dialog set by initBuyDialog: 1 a shop offer, 2 a shortage prompt, 3 the paid
	 * continue; keyBuyDialog branches on it when OK is released.
	 */
	static int isGotoShop;
	/**
	 * Set when the first chapter is entered in normal mode. fromModeToLevel then goes to the
	 * cartoon state instead of the level list, and keyMessage clears it on quit so this happens
	 * once.
	 */
	static boolean isPrimaryMode;
	/**
	 * Canvas bound to bm_leveBuffer; the level list is drawn into it off screen and then copied to
	 * the screen as one bitmap.
	 */
	static Canvas levelCanvas;
	static final int levelStateAsk = 0;
	static final int levelStateShop = 1;
	/**
	 * Pixels per frame that logic_modeSmall moves stride towards the chosen chapter; zeroed when
	 * the target is reached.
	 */
	public static int modeSpeed;
	static int persionX;
	static int persionY;
	static int petX;
	static int petY;
	/**
	 * X positions of the two railings and five road lines that scroll left in the town view;
	 * initRoadLineX spaces them 600 and 120 px apart.
	 */
	public static int[] railingsX;
	public static int[] roadLineX;
	/**
	 * Month, day, hour and minute of the last sign-in, written by saveDay and compared by
	 * checkSigned.
	 */
	static int saveDay;
	static int saveHour;
	static int saveMinute;
	static int saveMonth;
	/**
	 * Scale of each chapter panel, one entry per chapter. initNormalMode or initChallengeMode
	 * sizes it to modeNum, and initModeMenu fills it with 1.
	 */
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
	/**
	 * Two copies of one gate-pass drop sprite, placed at the top centre and hidden by initSenceUI.
	 */
	public static MySprite[] effect_gatepass = new MySprite[2];
	/**
	 * Shared slot array of label and digit images. Different screens load and free different
	 * slots: slot 6 is the digit strip DrawTime cuts into ten columns, slot 9 is loaded by
	 * initBuyDialog and slot 13 by initOnlineRes.
	 */
	public static Bitmap[] dropfen = new Bitmap[20];
	/**
	 * Three combo labels loaded from combo_l, combo_m and combo_s.
	 */
	public static Bitmap[] combo = new Bitmap[3];
	public static Bitmap sd_5 = null;
	public static Bitmap bangzhu_gou = null;
	public static Bitmap pao = null;
	/**
	 * Number of chapter panels in the picker; initNormalMode sets 7 and initChallengeMode 1.
	 */
	static int modeNum = 7;
	/**
	 * How many of the last chapter panels have no story art. drawModeSmall shows the waiting panel
	 * from index modeNum - noDesignedNum on, so normal mode has four designed chapters.
	 */
	static int noDesignedNum = 3;
	/**
	 * Alpha of the dark layer drawn over every chapter panel: 50 while a chapter is being entered,
	 * then back to 0.
	 */
	static int modeSmallAp = 0;
	/**
	 * Dark layer alpha on the back button and the frames it stays; set to 50 and 3 while the
	 * button is pressed, then reset.
	 */
	static int backAp = 0;
	static int backApTime = 0;
	/**
	 * True while the hero info sheet is open over the mode picker. drawHero then hides the switch
	 * and confirm buttons, and modeMenuLogic sends input to keyHeroInfo.
	 */
	static boolean isHeroInfo = false;
	/**
	 * Scales of the chapter arrows and back icon, set to 1.2 on a tap and returned to 1 a few
	 * frames later.
	 */
	static float scaleLeft = 1.0F;
	static float scaleRight = 1.0F;
	static float scaleBack = 1.0F;
	static int timeScale = 0;
	/**
	 * True while the page-turn effect plays after leaving the level list; drawModeMenu animates
	 * effectFY for 13 frames and modeMenuLogic ignores input meanwhile.
	 */
	static boolean returnInRotate = false;
	/**
	 * Y of the mode-picker back button: 700 normally, 710 while pressed.
	 */
	static int backY = 700;
	/**
	 * Y of the chapter panels: 100 normally, 110 while the chosen one is being entered.
	 */
	static int modeSmallY = 100;
	/**
	 * Chapter shown in the picker. The level list uses modeIndex - 1 as its chapter, so its level
	 * numbers start at (modeIndex - 1) * 20 + 1.
	 */
	static int modeIndex = 0;
	/**
	 * Horizontal scroll of the chapter strip. Panels sit 400 px apart, so the target for chapter n
	 * is -n * 400; initModeMenu jumps straight there and logic_modeSmall slides towards it.
	 */
	static int stride = 0;
	/**
	 * Swipe flag read by modeSmallSmooth; when set, a horizontal swipe of over 20 px changes
	 * chapter once and clears it.
	 */
	static boolean modeIndexMove = false;
	/**
	 * Set when a normal chapter is entered; fromModeToLevel then zooms the level buffer in before
	 * switching to the level list.
	 */
	static boolean scaleLevelBg = false;
	/**
	 * Set when the challenge panel is tapped; fromModeToLevel loads the game three frames later.
	 */
	static boolean startChallenge = false;
	static boolean isToBuyDiamond = false;
	/**
	 * Y of the first level row. Rows are 90 px apart and six fit below y 150, so with 20 rows the
	 * list scrolls from 150 to 150 - (20 * 90 - 540) = -1110, and 90 px further while a prompt row
	 * is open.
	 */
	static int panelY = 0;
	/**
	 * Overlay inside the level list: 0 draws the buy dialog, 1 the shop, -1 none.
	 */
	static int levelSubState = -1;
	/**
	 * Level list mode: 0 plain list, 1 with a cost prompt row inserted below row levelPromptindex.
	 */
	static int levelstate = 0;
	/**
	 * Y shift of the row being drawn: 90 for rows below an open prompt, else 0.
	 */
	static int levelPromptoffset = 0;
	static int levelPromptindex = 0;
	/**
	 * Top-left of the pause dialog backdrop; every pause button is drawn relative to it.
	 */
	private static int bm_bj_x = 20;
	private static int bm_bj_y = 10;
	/**
	 * Draw scales of the pause buttons; logicScaleButton sets the pressed one to 1.2 and the rest
	 * back to 1.
	 */
	static float scaleReturn = 1.0F;
	static float scaleMusic1 = 1.0F;
	static float scaleMusic2 = 1.0F;
	static float scaleTryAgain = 1.0F;
	static float scaleHelp = 1.0F;
	static float scaleExit = 1.0F;
	static float scaleShop = 1.0F;
	/**
	 * Matrix shared by the pause, help and level zoom effects. initRotate replaces it with a plain
	 * scale and changeBitmap multiplies more scale and rotation into it, so each changeBitmap call
	 * compounds on the last.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * Frame counter shared by several animations: the pause and help zoom, the level entry zoom,
	 * the page-turn effect and the build effect. Each resets it when done, so two of them must not
	 * run at once.
	 */
	static int time = 0;
	/**
	 * Start scale and per-frame factor of the pause and help zoom. Opening uses 0.1 and 1.22;
	 * closing sets 1.0 and 0.8 so the same code shrinks the dialog, and drawPauseMenu restores the
	 * opening values afterwards.
	 */
	static float scaleInit = 0.1F;
	static float scaleChange = 1.22F;
	/**
	 * Pixels per frame that the road lines and railings scroll: 3 on foot, 10 with a car.
	 */
	public static int speedRoad = 0;
	public static int speedRailings = 0;
	/**
	 * Vertical bob of the car group, stepped by one per frame between -2 and 2 by drawCar; up
	 * holds the direction.
	 */
	static int swing = 0;
	static boolean up = false;
	/**
	 * True while a confirm dialog is open over the level list; LevelMenuLogic then sends input to
	 * logicAskOpen or keyGameShop by levelSubState.
	 */
	public static boolean isAskOpen = false;
	static float scaleBtnOk = 1.0F;
	static float scaleBtnCancel = 1.0F;
	/**
	 * True while the online reward panel is open over the game.
	 */
	public static boolean isDrawOnline = false;
	/**
	 * True once every row of giveOnlineGoodsData has been claimed; initModeMenu clears it on a new
	 * day.
	 */
	public static boolean isOverAllGoods = false;
	/**
	 * True during the 20-frame flight of claimed rewards; keyOnlineGoods credits them when it
	 * ends.
	 */
	public static boolean isMoveGoods = false;
	/**
	 * Row of giveOnlineGoodsData currently offered.
	 */
	public static int giveID = 0;
	/**
	 * Frames left before the current online reward can be claimed. It is seeded from column 0 of
	 * the row and shown in seconds as goodsTime / GameSurfaceView.FPS.
	 */
	public static int goodsTime = 0;
	/**
	 * Set by initModeMenu and by the pause actions that return to play or leave it.
	 */
	public static boolean isRunOnLineTime = false;
	/**
	 * Frame count of the reward flight; the icon offsets and the fade are multiplied by it.
	 */
	public static int goodsMoveTime = 0;
	public static int goodsDegree = 0;
	/**
	 * Per-reward flight data built by offXY: x and y pixels per frame, reward type and amount.
	 */
	public static int[][] goodsOffXY = null;
	/**
	 * Flight length used as the divisor in offXY; keyOnlineGoods ends the flight at goodsMoveTime
	 * == 20, which matches it.
	 */
	public static int totleFrame = 20;
	/**
	 * Day numbers from getTotleDay: the day the online rewards were last reset, and today. A later
	 * today resets giveID and isOverAllGoods.
	 */
	public static int savedDayTime = 0;
	public static int localDayTime = 0;
	/**
	 * Online reward rows: column 0 seeds goodsTime in frames, column 1 gives the number of rewards
	 * (1 to 6), then one type and amount pair per reward. As keyOnlineGoods applies them, types 0
	 * to 5 add to the Item counters, 6 to 8 to the hero's health, wisdom and wealth, and 9 to
	 * Data.diamond.
	 */
	public static int[][] giveOnlineGoodsData = {
		{1200, 3, 0, 1, 3, 1, 1, 1},
		{6000, 3, 6, 10, 7, 10, 8, 10},
		{12000, 1, 9, 12},
		{24000, 3, 5, 1, 2, 1, 4, 1},
		{48000, 3, 6, 24, 7, 24, 8, 24},
		{72000, 1, 9, 30}
	};
	/**
	 * True while the sign-in panel is open. keyMain sets it during the cover slide when today is
	 * not signed, and while it holds the cover buttons are not read.
	 */
	static boolean isDayGift = false;
	static int dayGiftTime = 0;
	/**
	 * Width in pixels of the sign-in progress bar, grown by changeBar.
	 */
	static int changeBar = 0;
	/**
	 * Sign-ins counted towards the diamond bonuses of addDayGift; reset after the bonus at 15.
	 */
	static int signedBar = 0;
	/**
	 * Rewards for sign-in days 1 to 7, one row each, listing the item types 0 to 5 that getDayGift
	 * adds one of; the last row gives four items.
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
	/**
	 * Days signed in the current streak, 0 to 6; it picks the gift row and the highlighted line in
	 * drawDayGift.
	 */
	static int signedDays = 0;
	/**
	 * Frames the check-mark sprite stays after signing; when it runs out the sign-in panel closes.
	 */
	static int showPenTime = 0;
	/**
	 * True when today's sign-in is already taken, as decided by checkSigned.
	 */
	static boolean isSigned = false;
	static float scaleModeStory = 1.0F;
	/**
	 * Frame count of the chapter unlock animation in drawUnlock; freeLock resets it.
	 */
	static int showUnlockTime = 0;
	/**
	 * Picker kind: 0 normal chapters, 1 challenge. initModeMenu loads the matching panels and
	 * fromModeToLevel chooses the entry path by it.
	 */
	static int modeState = 1;
	/**
	 * Build effect sprites, one per index 0 to 3, placed by initChangeEffect and cleared together
	 * by drawChEffect after 12 frames.
	 */
	static MySprite[] sprite_ChEffect = new MySprite[4];
	static boolean isChEffect = false;
	/**
	 * Width and height of the four house images; initChangeEffect places the house effect using
	 * entry 3.
	 */
	public static int[][] houseSize = {{161, 72}, {275, 110}, {289, 236}, {264, 114}};
	/**
	 * Frame counter for pressed buttons: it counts down the + button in modeMenuLogic and counts
	 * up to 60 for the prompt confirm in drawLevelPrompt.
	 */
	static int scaleBtnTime = 0;
	/**
	 * Set when a prompt's cost has been paid; drawLevelPrompt then holds the enlarged button for
	 * 60 frames before loading the level.
	 */
	static boolean scaleBtn = false;
	static float scalePromptBtn = 1.0F;
	static int ap_levelPanelY = 0;
	/**
	 * Frames since a level row was pressed; logicApLevel clears the highlight after 10.
	 */
	static int apLevelTime = 0;
	static int tempWorldIndex = 0;
	static boolean start = false;
	/**
	 * True while the boss-unlock confirmation is shown in the level list.
	 */
	public static boolean toUnlockBoss = false;
	static String describeForMoney = "";
	/**
	 * Left x of the buy dialog text.
	 */
	static int describeX = 150;
	static int moneyDescribeX = 190;
	/**
	 * Asks for a random shop offer the next time the level list initialises; set on entering a
	 * chapter and after quitting a level, cleared by freeBuyDialog.
	 */
	static boolean toInitBuy = false;
	public static boolean isIntoBuyDialog = false;
	public static boolean isbuyGate = false;
	/**
	 * Background shake state: shakeBGImageLogic steps indexShakeBGImage through seven offsets, and
	 * isStopfall is cleared from the fifth step on.
	 */
	public static boolean isShakeBGImage = false;
	public static boolean isStopfall = false;
	public static int indexShakeBGImage = 0;
	public static int shakeX = 0;
	public static int shakeY = 0;
	
	/**
	 * Sets the sub-screen first and then runs its loader, so loaders can rely on menuState already
	 * holding the new value. HARD has an empty loader, and any other value only changes menuState.
	 */
	public static void setMenuState(int state){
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
	
	/**
	 * Draws the cover as the backdrop of every sub-screen, then the active sub-screen on top of
	 * it.
	 */
	public static void drawMainMenu(Canvas canvas){
		drawMain(canvas);
		switch(menuState){
		case HELP:
			drawHelp(canvas);
			break;
		case HEROSELECT:
			// The hero selection waits until keyHeroSelect has slid the cover back to offset 0, so
			// it never overlaps the moving cover.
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
		// The sign-in panel is drawn only after the logo has settled at 150, that is after the
		// cover intro.
		if (isDayGift && bm_logoY >= 150) {
			drawDayGift(canvas, 160);
		}		
	}
	
	/**
	 * Runs the cover animation every frame, then the input of the active sub-screen.
	 */
	public static void mainMenuLogic(){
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

	/**
	 * Loads the help images only when missing, so calling it again from the item panel or pause
	 * help costs little. It also resets to page 0 and turns on swipe tracking, which keyHelp reads
	 * through modeIndexX.
	 */
	public static void initHelp(){
		GameSurfaceView.useOnScroll=true;
		helpState=0;
		if (bk_pro1==null) {bk_pro1=Res.getImage("u/bk_pro1");}
		if (bk_gift==null) {bk_gift=Res.getImage("u/bk_gift");}
		if (bk_item==null) {bk_item=Res.getImage("u/bk_item");}
		if (gq_12==null) {gq_12=Res.getImage("u/gq_12");}
		if (gq_13==null) {gq_13=Res.getImage("u/gq_13");}
		if (gybz_2==null) {gybz_2=Res.getImage("u/gybz_2");}
		if (gybz_3==null) {gybz_3=Res.getImage("u/gybz_3");}
		if (sd_5==null) {sd_5=Res.getImage("u/sd_5");}
		if (zj_10==null) {zj_10=Res.getImage("u/zj_10");}
		if (gybz_1==null) {gybz_1=Res.getImage("u/gybz_1");}
		if (bk_combo==null) {bk_combo=Res.getImage("u/bk_combo");}
		if (sd_16==null) {sd_16=Res.getImage("u/sd_16");}
		if (bangzhu_gou==null) {bangzhu_gou=Res.getImage("u/bangzhu_gou");}
		if (pao==null) {pao=Res.getImage("u/pao");}
		if (gybz_5==null) {gybz_5=Res.getImage("u/gybz_5");}
	}

	public static void initOption(){
		// Unlike initHelp, reloads every option image on each call.
		GameSurfaceView.useOnScroll=true;
		optionOffy=0;
		xs_1=Res.getImage("u/xs_1");
		xs_2=Res.getImage("u/xs_2");
		xs_3=Res.getImage("u/xs_3");
		xs_4=Res.getImage("u/xs_4");
		xs_5=Res.getImage("u/xs_5");
		xs_6=Res.getImage("u/xs_6");
		xs_7=Res.getImage("u/xs_7");
		xs_8=Res.getImage("u/xs_8");
		gybz_1=Res.getImage("u/gybz_1");
		sd_16=Res.getImage("u/sd_16");
	}

	//选英雄
	public static void initHeroSelect(){
		// Loads the selection art only if missing; rwxz_12, rwxz_13 and rwxz_14 come from the
		// shared files gq_17, slsb_3 and slsb_2.
		if (rwxz_1==null) {rwxz_1=Res.getImage("u/rwxz_1");}
		if (rwxz_2==null) {rwxz_2=Res.getImage("u/rwxz_2");}
		if (rwxz_3==null) {rwxz_3=Res.getImage("u/rwxz_3");}
		if (rwxz_4==null) {rwxz_4=Res.getImage("u/rwxz_4");}
		if (rwxz_5==null) {rwxz_5=Res.getImage("u/rwxz_5");}
		if (rwxz_6==null) {rwxz_6=Res.getImage("u/rwxz_6");}
		if (rwxz_7==null) {rwxz_7=Res.getImage("u/rwxz_7");}
		if (rwxz_8==null) {rwxz_8=Res.getImage("u/rwxz_8");}
		if (rwxz_9==null) {rwxz_9=Res.getImage("u/rwxz_9");}
		if (rwxz_10==null) {rwxz_10=Res.getImage("u/rwxz_10");}
		if (rwxz_11_0==null) {rwxz_11_0=Res.getImage("u/rwxz_11_0");}
		if (rwxz_11_1==null) {rwxz_11_1=Res.getImage("u/rwxz_11_1");}
		if (rwxz_12==null) {rwxz_12=Res.getImage("u/gq_17");}
		if (rwxz_13==null) {rwxz_13=Res.getImage("u/slsb_3");}
		if (rwxz_13_1==null) {rwxz_13_1=Res.getImage("u/rwxz_13_1");}
		if (rwxz_14==null) {rwxz_14=Res.getImage("u/slsb_2");}
		if (rwxz_15==null) {rwxz_15=Res.getImage("u/rwxz_15");}
		if (dropfen[0]==null) {dropfen[0]=Res.getImage("u/fen_s");}
		if (shaizi==null) {shaizi=Res.getImage("u/shaizi");}
	// Starts on hero 0 with its first-tier walking sprite, hidden until drawHeroSelect makes it
	// visible.
	heroChange=0;
	human=Res.loadSpriteArray("walk_nan1_1");	
	human.setPxPy(240, 670, (byte)0);
	human.setVisible(false);
	// A random candidate name is rolled only while no name has been confirmed, so a confirmed name
	// is never replaced.
	if(manName.equals("")){
		tempManName=Data.randomManName[Maths.Rand(0, Data.randomManName.length-1)];
	}
	if(womanName.equals("")){
		tempWomanName=Data.randomWomanName[Maths.Rand(0, Data.randomWomanName.length-1)];
	}

	}

	//商店
	public static void initShop(){
	// Shop state lives in Sms; this only starts it.
	Sms.initShop();
	}

	//hero英雄选择 展开所用
	public static void initHero(){
		// Opens on the current hero, or on hero 0 before one is chosen.
		if (hero==-1) {
			heroChange=0;
		}else {heroChange=hero;}
		// Same art as initHeroSelect plus the higher-tier portraits and the sheets sd_38 to sd_41
		// that drawHero needs.
		if (rwxz_1==null) {rwxz_1=Res.getImage("u/rwxz_1");}
		if (rwxz_2==null) {rwxz_2=Res.getImage("u/rwxz_2");}
		if (rwxz_3==null) {rwxz_3=Res.getImage("u/rwxz_3");}
		if (rwxz_4==null) {rwxz_4=Res.getImage("u/rwxz_4");}
		if (rwxz_5==null) {rwxz_5=Res.getImage("u/rwxz_5");}
		if (rwxz_6==null) {rwxz_6=Res.getImage("u/rwxz_6");}
		if (rwxz_7==null) {rwxz_7=Res.getImage("u/rwxz_7");}
		if (rwxz_8==null) {rwxz_8=Res.getImage("u/rwxz_8");}
		if (rwxz_9==null) {rwxz_9=Res.getImage("u/rwxz_9");}
		if (rwxz_10==null) {rwxz_10=Res.getImage("u/rwxz_10");}
		if (rwxz_11_0==null) {rwxz_11_0=Res.getImage("u/rwxz_11_0");}
		if (rwxz_11_1==null) {rwxz_11_1=Res.getImage("u/rwxz_11_1");}
		if (zjnan2==null) {zjnan2=Res.getImage("u/zjnan2");}
		if (zjnv2==null) {zjnv2=Res.getImage("u/zjnv2");}
		if (zjnan3==null) {zjnan3=Res.getImage("u/zjnan3");}
		if (zjnv3==null) {zjnv3=Res.getImage("u/zjnv3");}
		if (rwxz_12==null) {rwxz_12=Res.getImage("u/gq_17");}
		if (rwxz_13==null) {rwxz_13=Res.getImage("u/slsb_3");}
		if (rwxz_13_1==null) {rwxz_13_1=Res.getImage("u/rwxz_13_1");}
		if (rwxz_14==null) {rwxz_14=Res.getImage("u/slsb_2");}
		if (rwxz_15==null) {rwxz_15=Res.getImage("u/rwxz_15");}
		if (rwxz_16==null) {rwxz_16=Res.getImage("u/rwxz_16");}
		if (dropfen[0]==null) {dropfen[0]=Res.getImage("u/fen_s");}
		if (sd_38==null) {sd_38=Res.getImage("u/sd_38");}
		if (sd_39==null) {sd_39=Res.getImage("u/sd_39");}
		if (sd_40==null) {sd_40=Res.getImage("u/sd_40");}
		if (sd_41==null) {sd_41=Res.getImage("u/sd_41");}
		if (sd_21==null) {sd_21=Res.getImage("u/sd_21");}
		if (sd_62==null) {sd_62=Res.getImage("u/sd_62");}
		if (sd_63==null) {sd_63=Res.getImage("u/sd_63");}
		if (shaizi==null) {shaizi=Res.getImage("u/shaizi");}
	// Refreshes the bonus values that drawHero reads from GameSenceView for the shown hero;
	// keyHero calls it again on every switch.
	GameSenceView.initGateProAddData(heroChange);
	
	if(manName.equals("")){
		tempManName=Data.randomManName[Maths.Rand(0, Data.randomManName.length-1)];
	}
	if(womanName.equals("")){
		tempWomanName=Data.randomWomanName[Maths.Rand(0, Data.randomWomanName.length-1)];
	}
	}

	//hard难度选择
	public static void initHard(){
		
	}

	//主界面开场动画加载
	public static void initMain(){
		// fmshui_1 is loaded once, but its action is reset and it is hidden on each entry;
		// drawMain places and shows it every frame.
		if (fmshui_1==null) {fmshui_1=Res.loadSpriteArray("fmshui_1");}
		fmshui_1.setAction((byte)0);
		fmshui_1.setVisible(false);
		
		// Cover images load only when missing, so returning from another sub-screen keeps them;
		// freeMenu is what clears them.
		if (fm_bg==null) {fm_bg=Res.getImage("u/fm_bg");}
		if (fm_langan==null) {fm_langan=Res.getImage("u/fm_langan");}
		if (fm_dipan==null) {fm_dipan=Res.getImage("u/fm_dipan_1");}
		if (fm_jz1==null) {fm_jz1=Res.getImage("u/fm_jz1");}
		if (fm_jz4==null) {fm_jz4=Res.getImage("u/fm_jz4");}
		if (fm_jz5==null) {fm_jz5=Res.getImage("u/fm_jz5");}
		if (fm_jz6==null) {fm_jz6=Res.getImage("u/fm_jz6");}
		if (fm_jz7==null) {fm_jz7=Res.getImage("u/fm_jz7");}
		if (fm_3==null) {fm_3=Res.getImage("u/fm_3");}
		if (fm_4==null) {fm_4=Res.getImage("u/fm_4");}
		if (fm_5==null) {fm_5=Res.getImage("u/fm_5");}
		if (fm_6==null) {fm_6=Res.getImage("u/fm_6");}
		if (fm_7==null) {fm_7=Res.getImage("u/fm_7");}
		if (fm_9==null) {fm_9=Res.getImage("u/fm_9");}

		//主界面logo设置
		if (bm_logo==null) {
			bm_logo=Res.getImage("u/logo");
		}
		if (bm_cloud==null) {
			bm_cloud=Res.getImage("u/baiyun");
		}
		// Clouds are spaced one cloud width of 417 px apart; drawCloud wraps them from -417 to
		// 834, which keeps the spacing.
		if (bm_cloudX==null) {
			bm_cloudX=new int[3];
			for (int i = 0; i < 3; i++) {
				bm_cloudX[i]=i*417;
			}
		}
		// With a hero chosen, its walking sprite is picked by level tier: below variantHero[1]
		// tier 1, below variantHero[2] tier 2, else tier 3. It is placed at 670 + fm_offy so it
		// moves with the cover.
		if (hero!=-1) {
			if (hero==0) {
				if (Data.lvl[hero]<Data.variantHero[1]) { 		//少年
					human=Res.loadSpriteArray("walk_nan1_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else if (Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]) {
					human=Res.loadSpriteArray("walk_nan2_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else {
					human=Res.loadSpriteArray("walk_nan3_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}
				//配偶女
				if (GameSenceView.ispassdata[60]) {
					// Partner tier follows the highest passed boss stage, checked from 60 down: 60
					// gives tier 3, 40 tier 2, 20 tier 1, none no partner. The partner walks 40 px
					// left of the hero and 20 px lower.
					genban=Res.loadSpriteArray("walk_nv3_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[40]) {
					genban=Res.loadSpriteArray("walk_nv2_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[20]) {
					genban=Res.loadSpriteArray("walk_nv1_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}
			}else if (hero==1) {
				if (Data.lvl[hero]<Data.variantHero[1]) {
					human=Res.loadSpriteArray("walk_nv1_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else if (Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]) {
					human=Res.loadSpriteArray("walk_nv2_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else {
					human=Res.loadSpriteArray("walk_nv3_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}
				//配偶男
				if (GameSenceView.ispassdata[60]) {
					genban=Res.loadSpriteArray("walk_nan3_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[40]) {
					genban=Res.loadSpriteArray("walk_nan2_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[20]) {
					genban=Res.loadSpriteArray("walk_nan1_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}
			}
			
		}
	}

		//主界面转动角度更新
		private static void mainLogic(){
			fm_middleDegree -=0.5f;
			if (fm_middleDegree <-360) {
				fm_middleDegree =0;
			}if (inID==1) {				
				fm_jz1Degree -=0.2;
				if (fm_jz1Degree <-60) {
					// When a swing ends a new rack is drawn at random; if it is the rack that just
					// finished it is moved to the next one, so no rack swings twice in a row. Rack
					// 4 wraps to 1.
					inID=Maths.Rand(1, 4);if(inID==1){inID+=1;}
					fm_jz1Degree =60;
				}
			}
			// The checks run in order, so a rack chosen above with a higher number already moves
			// in the same frame.
			if (inID==2) {				
				fm_jz2Degree -=0.2;
				if (fm_jz2Degree <-60) {
					inID=Maths.Rand(1, 4);if(inID==2){inID+=1;}
					fm_jz2Degree =60;
				}	
			}
			if (inID==3) {				
				fm_jz3Degree -=0.2;
				if (fm_jz3Degree <-60) {
					inID=Maths.Rand(1, 4);
					if(inID==3){inID+=1;}
					fm_jz3Degree =60;
				}
			}
			if (inID==4) {				
				fm_jz4Degree -=0.2;
				if (fm_jz4Degree <-60) {
					inID=Maths.Rand(1, 4);if(inID==4){inID=1;}
					fm_jz4Degree =60;
				}	
			}
			if (outID==5) {				
				fm_jz5Degree -=0.8;
				if (fm_jz5Degree <-80) {
					outID=Maths.Rand(5, 7);if(outID==5){outID+=1;}
					fm_jz5Degree =80;
					// Each finished outer swing also re-rolls the shared jzoffy, shifting all
					// three outer racks by 0 or -15.
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
	if (outID==6) {				
		fm_jz6Degree -=0.8;
				if (fm_jz6Degree <-80) {
					outID=Maths.Rand(5, 7);if(outID==6){outID+=1;}
					fm_jz6Degree =80;
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
			if (outID==7) {				
				fm_jz7Degree -=0.8;
		if (fm_jz7Degree <-80) {
					// Rack 7 wraps to 5, so the outer choice stays within 5 to 7.
					outID=Maths.Rand(5, 7);if(outID==7){outID=5;}
					fm_jz7Degree =80;
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
		}


    /**
     * Handles the cover intro and its buttons. The logo moves down 15 px per frame towards 150:
     * from the field default -100 it reaches 155 after 17 frames and the -5 branch brings it to
     * 150; from 0, as set by initMainMenu, it lands on 150 exactly.
     */
    public static void keyMain() {
        if (bm_logoY < 150) {
            bm_logoY += 15;
        } else if (bm_logoY > 150) {
            bm_logoY -= 5;
        } else {
            bm_logoY = 150;
        }
        // The cover slides up 10 px per frame from 0 to -150, which takes 15 frames, carrying the
        // walking hero and partner with it; meanwhile the sign-in panel is flagged when today is
        // not yet signed.
        if (fm_offy > -150) {
            fm_offy -= 10;
            if (human != null) {
                human.setPy(human.getPy() - 10);
            }
            if (genban != null) {
                genban.setPy(genban.getPy() - 10);
            }
            if (!isSigned) {
                isDayGift = true;
            }
        } else {
            fm_offy = -150;
            // Buttons respond only once the slide is done, and while the sign-in panel is open it
            // takes all input.
            if (fm_offy == -150) {
                if (isDayGift) {// 每日登录送奖励
                    logicDayGift();
                } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 90, 720 + fm_offy,
                        fm_5.getWidth(), fm_5.getHeight())) {
                    // Start: without a hero it opens the hero selection; otherwise it frees the
                    // cover and switches the game to the mode menu.
                    Sound.playSoundEffect(7, 1);
                    System.out.println("开始");
                    modeState = 0;
                    if (hero == -1) {
                        setMenuState(HEROSELECT);
                    } else {
                        freeMenu();
                        GameSurfaceView.setGameState(Data.GS_MODE_MENU);
                    }
                    GameSurfaceView.releasePoint();
                } else {
                    // Hit boxes use the same positions, including fm_offy, as drawMain uses for
                    // each button's pressed image.
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 90, 820 + fm_offy,
                            fm_6.getWidth(), fm_6.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        // This button only posts message 2 to GameSurfaceView.mHandler; the rest
                        // happens there.
                        GameSurfaceView.mHandler.sendEmptyMessageDelayed(2, 0);
                        GameSurfaceView.releasePoint();
                    }
                    // 选项
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 0, 800 + fm_offy,
                            fm_7.getWidth(), fm_7.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        System.out.println("选项");
                        setMenuState(OPTION);
                        GameSurfaceView.releasePoint();
                    }
                    // 人物
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 340, 770 + fm_offy,
                            fm_9.getWidth(), fm_9.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        System.out.println("人物");
                        // The hero sheet opens only when both heroes are unlocked; otherwise a
                        // message is shown.
                        if (Data.heroOpen[0] && Data.heroOpen[1]) {
                            setMenuState(HERO);
                        } else {
                            Draw.initMessage("您没有更多人物", 0, 30, 130, 350);
                        }
                        GameSurfaceView.releasePoint();
                    }
                    // 商店
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 30,
                            742 + fm_offy, fm_4.getWidth(),
                            fm_4.getHeight() / 2)) {
                        // Only the top half of fm_4 is tested, matching the half drawn; the shop
                        // opens only while Sms.isBuyScene is set.
                        Sound.playSoundEffect(7, 1);
                        System.out.println("商店");
                        if (Sms.isBuyScene) {
                            setMenuState(3);
                        } else {
                            Draw.initMessage("暂未开启", 0, 30, 180, 350);
                        }
                        GameSurfaceView.releasePoint();
                    }
                    // 帮助
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 372, 888 + fm_offy,
                            70, 70)) {
                        Sound.playSoundEffect(7, 1);
                        System.out.println("帮助");
                        setMenuState(HELP);
                        GameSurfaceView.releasePoint();
                    }

                }
            }
        }
    }

    /**
     * Flips help pages by swipe or by the arrow buttons, wrapping over pages 0 to 5. A horizontal
     * drag of more than 20 px counts as a swipe, and modeIndexX is cleared so one drag turns only
     * one page.
     */
    public static void keyHelp() {
        if (Math.abs(GameSurfaceView.modeIndexX) > 20) {
            if (GameSurfaceView.modeIndexX < 0) {// 向左
                helpState--;
                if (helpState < 0) {
                    helpState = 5;
                }
                GameSurfaceView.modeIndexX = 0;
            } else {// 向右

                helpState++;
                if (helpState > 5) {
                    helpState = 0;
                }
                GameSurfaceView.modeIndexX = 0;
            }
            GameSurfaceView.releasePoint();
        } else {
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 0, 330, 60, 60)) {
                Sound.playSoundEffect(7, 1);
                helpState--;
                if (helpState < 0) {
                    helpState = 5;
                }
                GameSurfaceView.releasePoint();
            }
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 425, 330, 60, 60)) {
                Sound.playSoundEffect(7, 1);
                helpState++;
                if (helpState > 5) {
                    helpState = 0;
                }
                GameSurfaceView.releasePoint();
            }
            // 返回
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 400, 170,
                    sd_16.getWidth(), sd_16.getHeight())) {
                Sound.playSoundEffect(7, 1);
                // Return switches to MAIN before freeing, so drawHelp is not reached with the
                // freed images on the next frame.
                setMenuState(MAIN);
                freehelpMenu();
                GameSurfaceView.releasePoint();
            }
        }

    }

    /**
     * Slides the cover back down 10 px per frame and the logo up 15 px per frame, then reads the
     * selection buttons once the cover is at 0, the same gate drawMainMenu uses.
     */
    public static void keyHeroSelect() {
        fm_offy += 10;
        if (fm_offy >= 0) {
            fm_offy = 0;
        }
        bm_logoY -= 15;
        if (bm_logoY < -120) {
            bm_logoY = -120;
        }

        if (fm_offy == 0) {
            // 修改英雄名字
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 265, 110, 100, 100)) {
                // Posts message 0 to GameSurfaceView.mHandler for the name edit; the result is
                // handled there.
                GameSurfaceView.mHandler.sendEmptyMessageDelayed(0, 0);
                Sound.playSoundEffect(7, 1);
                GameSurfaceView.releasePoint();
            }
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 170, 110, 50, 50)) {// 随机更换名字

                // Only the candidate name changes here; the real name is filled in on confirm.
                if (heroChange == 0) {// 男
                    tempManName = Data.randomManName[Maths.Rand(0,
                            Data.randomManName.length - 1)];
                } else if (heroChange == 1) {// 女
                    tempWomanName = Data.randomWomanName[Maths.Rand(0,
                            Data.randomWomanName.length - 1)];
                }
                Sound.playSoundEffect(7, 1);
                GameSurfaceView.releasePoint();
            } else {
                if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 60, 426 + 0,
                        rwxz_14.getWidth(), rwxz_14.getHeight())) {// 向左切换英雄
                    // With two heroes both arrows just toggle heroChange between 0 and 1 and
                    // reload the first-tier walking sprite of the new one.
                    if (heroChange == 1) {
                        heroChange = 0;
                        human = Res.loadSpriteArray("walk_nan1_1");
                        human.setVisible(true);
                        human.setPxPy(240, 670 + fm_offy, (byte) 0);
                    } else {
                        heroChange = 1;
                        human = Res.loadSpriteArray("walk_nv1_1");
                        human.setVisible(true);
                        human.setPxPy(240, 670 + fm_offy, (byte) 0);

                    }
                    Sound.playSoundEffect(7, 1);
                    GameSurfaceView.releasePoint();
                }

                if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 175, 430 + 0,
                        rwxz_13.getWidth(), rwxz_13.getHeight())) {// 确认英雄按扭
                    Sound.playSoundEffect(7, 1);

                    // Confirming keeps the shown random name when none was typed, marks the hero
                    // open and leaves for the mode menu; freeMenu and freeheroMenu drop the cover
                    // and selection images first.
                    if (heroChange == 0) {// 男
                        if (manName.equals("")) {// 没有修改过名字
                            manName = tempManName;// 不用系统默认名字
                        }

                        hero = heroChange;
                        Data.heroOpen[hero] = true;
                        freeMenu();
                        freeheroMenu();
                        GameSurfaceView.setGameState(Data.GS_MODE_MENU);
                    } else {// 女
                        if (womanName.equals("")) {// 没有修改过名字
                            womanName = tempWomanName;// 不用系统默认名字
                        }
                        hero = heroChange;
                        Data.heroOpen[hero] = true;
                        freeMenu();
                        freeheroMenu();
                        GameSurfaceView.setGameState(Data.GS_MODE_MENU);
                    }
                    GameSurfaceView.releasePoint();
                } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 325, 426, rwxz_14.getWidth(),
                        rwxz_14.getHeight())) {// 选择另一英雄
                    Sound.playSoundEffect(7, 1);

                    // 向右切换英雄
                    if (heroChange == 1) {// 女
                        heroChange = 0;// 男
                        human = Res.loadSpriteArray("walk_nan1_1");
                        human.setVisible(true);
                        human.setPxPy(240, 670 + fm_offy, (byte) 0);
                    } else {// 男
                        heroChange = 1;// 女
                        human = Res.loadSpriteArray("walk_nv1_1");
                        human.setVisible(true);
                        human.setPxPy(240, 670 + fm_offy, (byte) 0);
                    }
                    GameSurfaceView.releasePoint();
                }
            }
        }

    }

    public static void keyShop() {
        Sms.keyShop();
    }

    /**
     * Input for the shop opened from the level list (levelSubState 1). The box at (0, 655) leaves
     * the shop and returns to the level list; Sms.keyShop also runs while the ask flag is set or
     * the game scene is not in state 0.
     */
    public static void keyGameShop() {
        switch (levelSubState) {
            case 1 :
                if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 0, 655, 100, 90)) {
                    Sound.playSoundEffect(7, 1);
                    Sms.freeShop();
                    GameSurfaceView.setGameState(Data.GS_LEVEL_MENU);
                    levelSubState = -1;
                    Menu.isAskOpen = false;
                    GameSurfaceView.releasePoint();
                }
                if (isAskOpen) {
                    Sms.keyShop();
                }
                break;
            default :
                break;
        }
        // 游戏场景不在普通状态时交给商店处理
        if (GameSenceView.gamesencestate != 0) {
            Sms.keyShop();
        }
    }

    /**
     * Scrolls the options list by this frame's drag distance, clamped to -546..0, then reads the
     * two switches and return. The switches toggle only while the list is within 50 px of the top,
     * so a tap on a scrolled-away row does not flip them.
     */
    public static void keyOption() {
        optionOffy -= GameSurfaceView.menudistanceY;
        if (optionOffy > 0) {
            optionOffy = 0;
        } else if (optionOffy <= -546) {
            optionOffy = -546;
        }

        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 140, 255 + optionOffy,
                xs_8.getWidth(), xs_8.getHeight())) {
            Sound.playSoundEffect(7, 1);
            if (optionOffy > -50) {
                Sound.isOpenSound = !Sound.isOpenSound;
                if (Sound.isOpenSound) {
                    // Background music follows the flag at once: startSound when turned on,
                    // hideSound when off.
                    Sound.startSound();
                } else {
                    Sound.hideSound();
                }

            }
            GameSurfaceView.releasePoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 320, 255 + optionOffy,
                xs_8.getWidth(), xs_8.getHeight())) {
            Sound.playSoundEffect(7, 1);
            if (optionOffy > -50) {
                Sound.isOpenEffect = !Sound.isOpenEffect;
            }
            GameSurfaceView.releasePoint();

        } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 400, 170,
                sd_16.getWidth(), sd_16.getHeight())) {
            Sound.playSoundEffect(7, 1);
            // Return switches to MAIN before freeing the option images, since drawOption would
            // still need them.
            setMenuState(MAIN);
            freeOptionMenu();
            GameSurfaceView.releasePoint();
        }

    }

    /**
     * Input for the hero info sheet opened from the cover. Switching goes only to an unlocked
     * hero, and a switch returns at once so no other button is read in the same frame.
     */
    public static void keyHero() {
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 265, 110, 100, 100)) {
            // && binds tighter than ||, so this reads: hero 0 with no man name, or hero 1 with no
            // woman name. Naming is offered only before a name is set.
            if (heroChange == 0 && manName.equals("") || heroChange == 1
                    && womanName.equals("")) {// 没有修改过名字
                Sound.playSoundEffect(7, 1);
                GameSurfaceView.mHandler.sendEmptyMessageDelayed(0, 0);
            }
            GameSurfaceView.releasePoint();
        }
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 50, 556 + 0, rwxz_14.getWidth(),
                rwxz_14.getHeight())) {// 向左尝试
            // When the other hero is locked neither branch switches and only the click sound
            // plays.
            if (heroChange == 1 && Data.heroOpen[0]) {
                heroChange = 0;
                GameSenceView.initGateProAddData(heroChange);
                GameSurfaceView.releasePoint();
                return;
            } else if (heroChange == 0 && Data.heroOpen[1]) {
                heroChange = 1;
                GameSenceView.initGateProAddData(heroChange);
                GameSurfaceView.releasePoint();
                return;
            } else {
                Sound.playSoundEffect(7, 1);
            }

        }
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 170, 110, 50, 50)) {// 随机更换名字

            if (heroChange == 0) {// 男
                tempManName = Data.randomManName[Maths.Rand(0,
                        Data.randomManName.length - 1)];
            } else if (heroChange == 1) {// 女
                tempWomanName = Data.randomWomanName[Maths.Rand(0,
                        Data.randomWomanName.length - 1)];
            }
            Sound.playSoundEffect(7, 1);
            GameSurfaceView.releasePoint();
        } else { // 向右切换英雄
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 335, 556 + 0,
                    rwxz_14.getWidth(), rwxz_14.getHeight())) {

                Sound.playSoundEffect(7, 1);
                // 向右切换英雄
                if (heroChange == 1 && Data.heroOpen[0]) {// 女
                    heroChange = 0;// 男
                    GameSenceView.initGateProAddData(heroChange);
                    GameSurfaceView.releasePoint();
                    return;
                } else if (heroChange == 0 && Data.heroOpen[1]) {// 男
                    heroChange = 1;// 女
                    GameSenceView.initGateProAddData(heroChange);
                    GameSurfaceView.releasePoint();
                    return;
                }
                GameSurfaceView.releasePoint();
            }
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 175, 570,
                    rwxz_13.getWidth(), rwxz_13.getHeight())) {// 确认英雄按扭

                Sound.playSoundEffect(7, 1);
                if (heroChange == 0) {// 男
                    if (manName.equals("")) {// 没有修改过名字
                        manName = tempManName;// 不用系统默认名字
                    }
                    // The selection art is freed before hero changes; the walking sprite is then
                    // reloaded for the new hero's tier at the cover's current offset.
                    freeHero();// 先释放人像，再赋值
                    hero = heroChange;// 赋予最新的人像
                    // 重新加载
                    if (hero == 0) {
                        if (Data.lvl[hero] < Data.variantHero[1]) {
                            human = Res.loadSpriteArray("walk_nan1_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else if (Data.lvl[hero] >= Data.variantHero[1]
                                && Data.lvl[hero] < Data.variantHero[2]) {
                            human = Res.loadSpriteArray("walk_nan2_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else {
                            human = Res.loadSpriteArray("walk_nan3_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        }
                    } else if (hero == 1) {
                        if (Data.lvl[hero] < Data.variantHero[1]) {
                            human = Res.loadSpriteArray("walk_nv1_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else if (Data.lvl[hero] >= Data.variantHero[1]
                                && Data.lvl[hero] < Data.variantHero[2]) {
                            human = Res.loadSpriteArray("walk_nv2_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else {
                            human = Res.loadSpriteArray("walk_nv3_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        }
                    }
                    // setMenuState(MAIN) runs initMain, which picks the walking sprite and partner
                    // again for the new hero.
                    setMenuState(MAIN);
                } else if (heroChange == 1) {// 女
                    if (womanName.equals("")) {// 没有修改过名字
                        womanName = tempWomanName;// 不用系统默认名字
                    }
                    freeHero();// 先释放人像，再赋值
                    hero = heroChange;// 赋予最新的人像
                    // 重新加载
                    if (hero == 0) {
                        if (Data.lvl[hero] < Data.variantHero[1]) {

                            human = Res.loadSpriteArray("walk_nan1_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else if (Data.lvl[hero] >= Data.variantHero[1]
                                && Data.lvl[hero] < Data.variantHero[2]) {
                            human = Res.loadSpriteArray("walk_nan2_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else {
                            human = Res.loadSpriteArray("walk_nan3_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        }
                    } else if (hero == 1) {
                        if (Data.lvl[hero] < Data.variantHero[1]) {
                            human = Res.loadSpriteArray("walk_nv1_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else if (Data.lvl[hero] >= Data.variantHero[1]
                                && Data.lvl[hero] < Data.variantHero[2]) {
                            human = Res.loadSpriteArray("walk_nv2_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        } else {
                            human = Res.loadSpriteArray("walk_nv3_1");
                            human.setVisible(true);
                            human.setPxPy(240, 670 + fm_offy,
                                    (byte) 0);
                        }
                    }
                    setMenuState(MAIN);
                }
                GameSurfaceView.releasePoint();
            } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 370, 0, 100, 100)) {
                Sound.playSoundEffect(7, 1);
                // Close at the top right returns to the cover without changing hero.
                setMenuState(MAIN);
                freeHero();
                GameSurfaceView.releasePoint();
            }
        }
    }

    public static void keyHard() {
    }

	/**
	 * Draws the cover in layers from back to front: background, clouds, logo, back racks, base,
	 * the ring twice (once with the flag false, once true), hero and partner, front racks,
	 * pressed-button images, fm_3, the two-state fm_4 button and fmshui_1. The rotating parts all
	 * turn about (240, SCREEN_HEIGHT + 180 + fm_offy), below the screen, so they swing in arcs.
	 */
	public static void drawMain(Canvas c) {
		Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		Draw.DrawImage(fm_bg, 0, fm_offy);
		drawCloud(c);
		
		Draw.drawImage(bm_logo, DScreen.SCREEN_WIDTH_MID, bm_logoY, 3);
		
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
			// The walking sprite is drawn here only after a hero is confirmed; during the first
			// selection drawHeroSelect draws it instead.
			human.setVisible(true);
			human.drawSprite(c);
		}
		
		if (genban != null) {
			genban.setVisible(true);
			genban.drawSprite(c);
		}
		
		// The clip is reset to the full screen before the front racks, as after every sprite draw
		// in this class.
		Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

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

		// fm_5, fm_6, fm_7 and fm_9 are drawn only while the pointer is held inside them, using
		// the same boxes keyMain tests on release.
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
	
		// fm_4 holds two states stacked vertically: the lower half while pressed, the upper half
		// otherwise.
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

		Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		
	}

	/**
	 * Draws the help dialog: frame, arrows, return button and the page chosen by helpState. gybz_2
	 * is a five-row title strip, and pages 0 to 4 use its rows 1, 0, 3, 4 and 2; page 5 draws
	 * gybz_5 and pao instead.
	 */
	public static void drawHelp(Canvas c) {
		Draw.DrawImage(gybz_1, 33, 180);//顶部
		Draw.DrawImage(gybz_3, 110, 200);
		
		
		// Arrows enlarge to 1.2 while held; the right arrow reuses sd_5, passing transform 2 to
		// drawRegion or true to DrawImageScale.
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
			// gq_13 is cut into six columns, and column 3 is drawn as the boss icon.
			Draw.drawRegion(gq_13, gq_13.getWidth()*3/6, 0, gq_13.getWidth()/6, gq_13.getHeight(), 0,
					90, 388, 0, 255);
			
			Draw.drawString("赚汉子！赚妹纸！这好事可不是天天都有的，不过别担心，就算已经把妹纸抱回家，还是可以赚钻石的！", 180, 400, 18, 0,200);
			break;
		case 1://道具
			Draw.drawRegion(gybz_2, 0, 0, gybz_2.getWidth(), gybz_2.getHeight()/5, 0,
					250, 250, 0, 255);
			Draw.drawString("工欲善其事必先利其器，每一样道具都是居家旅行，逆袭崛起的必备良品", 80, 300, 20, 0, 300);
			
			
			// bk_item holds six item icons side by side; each call picks one column as index times
			// width / 6.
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
			
			// bk_pro1 has three icon columns, drawn in the order of the three text rows beside
			// them.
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

	// 绘制人物选择界面
	public static void drawHeroSelect(Canvas canvas) {
		// 设置全屏裁剪区域
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		// 绘制底图
		Draw.fillScreenRGB(canvas, 73, 20, 334, 66, 129, 204, 229); // 顶部标题区
		// A thin light band and a blue band under the title, then the light content area below.
		Draw.fillScreenRGB(canvas, 73, 86, 334, 4, 250, 251, 246);
		Draw.fillScreenRGB(canvas, 73, 90, 334, 8, 129, 204, 229);
		Draw.fillScreenRGB(canvas, 73, 98, 334, 383, 250, 251, 246);// 内容区底图
		Draw.DrawImage(rwxz_5, 63, 7);
		Draw.DrawImage(rwxz_4, 130, 30);
		Draw.DrawImage(shaizi, 185, 110);
		Draw.DrawImage(rwxz_15, 90, 105);
		// Any value other than 0 shows the second portrait, and also takes the second text branch
		// below.
		if (heroChange == 0) {
			Draw.DrawImage(rwxz_11_0, 95, 125);
		} else {
			Draw.DrawImage(rwxz_11_1, 95, 125);
		}

		// 人物基础信息
		Draw.DrawImage(rwxz_7, 210, 110);
		Draw.DrawImage(rwxz_10, 310, 195);

		if (heroChange == 0) {
			if (!manName.equals(""))
				Draw.drawString(manName, 265, 130, 20, 0);
			else
				Draw.drawString(tempManName, 265, 130, 20, 0);
			Draw.drawString("汉子", 265, 158, 20, 0);
			// heroChange must be 0 or 1 before this screen is drawn, because it indexes the Data
			// arrays; the default -1 is out of range there and in the DrawScore calls below.
			Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],
					265, 186, 20, 0);
			Draw.drawString("逆袭吧!骚年", 265, 214, 20, 0);
			Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 110, 350, 20, 0,
					260);
		} else {
			if (!womanName.equals(""))
				Draw.drawString(womanName, 265, 130, 20, 0);
			else
				Draw.drawString(tempWomanName, 265, 130, 20, 0);
			Draw.drawString("妹纸", 265, 158, 20, 0);
			Draw.drawString(Data.peopleStar[heroChange][Data.lvl[heroChange]],
					265, 186, 20, 0);
			Draw.drawString("卸了妆伤不起", 265, 214, 20, 0);
			Draw.drawString("实习转正结交新朋友，被人爱慕", 110, 350, 20, 0, 260);
		}

		Draw.DrawScore(Data.health[heroChange], 165, 278, 0);
		Draw.DrawScore(Data.wisdom[heroChange], 270, 278, 0);
		Draw.DrawScore(Data.wealth[heroChange], 375, 278, 0);
		// rwxz_6 is a three-row header sheet: row 0 heads the stats block here and row 2 the story
		// block at y 300.
		Draw.drawRegion(rwxz_6, 0, 0, rwxz_6.getWidth(), rwxz_6.getHeight() / 3,
				0, 90, 240, 0, 255);
		Draw.fillScreenRGB(canvas, 137, 265, 270, 2, 180, 224, 236);
		// rwxz_8 is cut into three equal rows, one per stat. Multiplying before dividing keeps the
		// offsets exact: a height of 90 gives 0, 30 and 60. The labels sit 105 px apart, as do the
		// scores drawn above.
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 0 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 93, 275, 0, 255);
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 1 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 198, 275, 0, 255);
		Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 2 / 3,
				rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 303, 275, 0, 255);
		Draw.drawRegion(rwxz_6, 0, rwxz_6.getHeight() * 2 / 3,
				rwxz_6.getWidth(), rwxz_6.getHeight() / 3, 0, 90, 300, 0, 255);
		Draw.fillScreenRGB(canvas, 175, 325, 235, 2, 180, 224, 236);
		// rwxz_1 is cropped to 334 px, the width of the content area filled above.
		Draw.drawRegion(rwxz_1, 0, 0, 334, rwxz_1.getHeight(), 0, 73, 367, 0,
				255);
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 60, 426,
				rwxz_13.getWidth(), rwxz_13.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(rwxz_14, 60, 426, 1.2f, false);
		} else
			Draw.DrawImage(rwxz_14, 60, 426);
		// rwxz_2 holds two arrow halves: the lower half sits on the left button, the upper half on
		// the right.
		Draw.drawRegion(rwxz_2, 0, rwxz_2.getHeight() / 2, rwxz_2.getWidth(),
				rwxz_2.getHeight() / 2, 0, 68, 436, 0, 255);

		// The confirm button is drawn the same way for both heroes; a heroChange other than 0 or 1
		// leaves it out.
		if (heroChange == 0) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 175, 430,
					rwxz_13.getWidth(), rwxz_13.getHeight())) {
				Draw.DrawImageScale(rwxz_13, 175, 430, 1.2f, false);
			} else {
				Draw.DrawImage(rwxz_13, 175, 430);

			}

		}
		if (heroChange == 1) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 175, 430,
					rwxz_13.getWidth(), rwxz_13.getHeight())) {
				Draw.DrawImageScale(rwxz_13, 175, 430, 1.2f, false);
			} else {
				Draw.DrawImage(rwxz_13, 175, 430);

			}
		}
		// Only the top half of rwxz_12 is used as the confirm label.
		Draw.drawRegion(rwxz_12, 0, 0, rwxz_12.getWidth(),
				rwxz_12.getHeight() / 2, 0, 200, 440, 0, 255);

		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 325, 426,
				rwxz_13.getWidth(), rwxz_13.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(rwxz_14, 325, 426, 1.2f, false);
		} else {
			Draw.DrawImage(rwxz_14, 325, 426);
		}
		Draw.drawRegion(rwxz_2, 0, 0, rwxz_2.getWidth(), rwxz_2.getHeight() / 2,
				0, 333, 436, 0, 255);

		// The walking sprite and the front racks come last so they overlap the panel's lower edge,
		// using the same formulas as drawMain.
		human.setVisible(true);
		human.drawSprite(canvas);
		Draw.drawImageRote(
				fm_jz5,
				240 - 20,
				DScreen.SCREEN_HEIGHT - fm_jz5.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz5Degree, false);
		Draw.drawImageRote(
				fm_jz6,
				240 - 50,
				DScreen.SCREEN_HEIGHT - fm_jz6.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz6Degree, false);
		Draw.drawImageRote(
				fm_jz7,
				240 - 30,
				DScreen.SCREEN_HEIGHT - fm_jz7.getHeight() - 100 + jzoffy
						+ fm_offy, 240, DScreen.SCREEN_HEIGHT + 180 + fm_offy,
				fm_jz7Degree, false);

	}

	public static void drawShop(Canvas canvas) {
		Sms.drawShop(canvas);
	}

	public static void drawOption(Canvas canvas) {
		// 绘制底图
		Draw.DrawImage(gybz_1, 33, 180);
		Draw.DrawImage(xs_7, 190, 190);
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 400, 170, sd_16.getWidth(),
				sd_16.getHeight())) {
			// 按下时放大绘制
			Draw.DrawImageScale(sd_16, 400, 170, 1.2f, false);
		} else {
			Draw.DrawImage(sd_16, 400, 170);
		}

		// ---------------背景音乐开关--start-----------------//

		Draw.SetClipOnScreen(canvas, 80, 245, 330, 220);

		Draw.DrawImage(xs_8, 140, 255 + optionOffy);
		// xs_6 holds two labels stacked: the upper half heads the music switch and the lower half
		// the sound-effect switch.
		Draw.drawRegion(xs_6, 0, 0, xs_6.getWidth(), xs_6.getHeight() >> 1, 0,
				80, 260 + optionOffy, 0, 255);

		Draw.DrawImage(xs_8, 320, 255 + optionOffy);
		Draw.drawRegion(xs_6, 0, xs_6.getHeight() >> 1, xs_6.getWidth(),
				xs_6.getHeight() >> 1, 0, 260, 260 + optionOffy, 0, 255);

		// 背景音乐
		if (Sound.isOpenSound) {
			// For each switch, xs_5 shows its on or off half and the xs_4 knob moves: about x 180
			// on and 135 off for music, 360 and 315 for effects. While pressed it is drawn
			// enlarged a little further left.
			Draw.drawRegion(canvas, xs_5, 0, 0, xs_5.getWidth(),
					xs_5.getHeight() >> 1, 0, 150, 263 + optionOffy, 0, 255);

			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 140, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 175, 255 + optionOffy, 0,
						1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 180, 250 + optionOffy, 0, 255);
			Draw.DrawImage(xs_2, 185, 258 + optionOffy);
		} else {
			Draw.drawRegion(canvas, xs_5, 0, xs_5.getHeight() >> 1,
					xs_5.getWidth(), xs_5.getHeight() >> 1, 0, 190,
					263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 140, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 130,
						255 + optionOffy, 0, 1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 135,
						250 + optionOffy, 0, 255);

			Draw.DrawImage(xs_2, 140, 258 + optionOffy);
		}
		// ---------------背景音乐开关--end-----------------//

		// 音效
		if (Sound.isOpenEffect) {
			Draw.drawRegion(canvas, xs_5, 0, 0, xs_5.getWidth(),
					xs_5.getHeight() >> 1, 0, 330, 263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 320, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 357, 255 + optionOffy, 0,
						1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, 0, xs_4.getWidth(),
						xs_4.getHeight() >> 1, 0, 360, 250 + optionOffy, 0,
						255);

			Draw.DrawImage(xs_3, 367, 258 + optionOffy);
		} else {
			Draw.drawRegion(canvas, xs_5, 0, xs_5.getHeight() >> 1,
					xs_5.getWidth(), xs_5.getHeight() >> 1, 0, 370,
					263 + optionOffy, 0, 255);
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
					GameSurfaceView.pressedPointerY, 320, 255 + optionOffy,
					xs_8.getWidth(), xs_8.getHeight())) {
				Draw.DrawRegionImageScale(xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 312,
						255 + optionOffy, 0, 1.2f);
			} else
				Draw.drawRegion(canvas, xs_4, 0, xs_4.getHeight() >> 1,
						xs_4.getWidth(), xs_4.getHeight() >> 1, 0, 315,
						250 + optionOffy, 0, 255);
			Draw.DrawImage(xs_3, 322, 258 + optionOffy);

		}
		// ---------------音效开关--end-----------------//

		Draw.DrawImage(xs_1, 120, 310 + optionOffy);

		// 恢复全屏裁剪区域
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
	}


	/**
	 * Drops every cover image and both walking sprites. drawMain uses them without null checks, so
	 * initMain must run again, usually through setMenuState(MAIN), before the cover is drawn.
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

	/**
	 * Releases the cover help images and turns swipe tracking off again.
	 */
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
		GameSurfaceView.useOnScroll = false;

	}

	public static void drawHard(Canvas canvas) {
	}

	public static void freeHard() {
	}

	/**
	 * Releases the option images; gybz_1 and sd_16, which initOption also loads, stay set.
	 */
	public static void freeOptionMenu() {

		xs_1 = null;
		xs_2 = null;
		xs_3 = null;
		xs_4 = null;
		xs_5 = null;
		xs_6 = null;
		xs_7 = null;
		xs_8 = null;
		GameSurfaceView.useOnScroll = false;

	}

	/* Shop Info *********************************/
	public static void freeshopMenu() {

		Sms.freeShop();

	}

	/**
	 * Used after confirming the first hero: drops the selection art and both walking sprites, but
	 * not the tier portraits or the sd_ sheets that only initHero loads.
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
	 * Used when leaving hero info: drops the selection art, tier portraits and rwxz_16 but keeps
	 * human and genban, which the cover still draws.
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

	/**
	 * Draws the hero info sheet for heroChange: portrait by level tier, name, tag lines, the three
	 * stats and their bonus row, owned car, study item, pet and house, and a story line chosen by
	 * passed boss stages. The switch and confirm buttons appear only when the sheet is opened from
	 * the cover, not as the isHeroInfo overlay.
	 */
	public static void drawHero(Canvas canvas) {

		
		//title
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		Draw.fillScreenRGB(canvas, 52, 20, 375, 66, 129, 204, 229); 
		Draw.fillScreenRGB(canvas, 52, 86, 375, 4, 250, 251, 246); 
		Draw.fillScreenRGB(canvas, 52, 90, 375, 8, 129, 204, 229); 
		Draw.fillScreenRGB(canvas, 52, 98, 375, 506, 250, 251, 246);
			
		Draw.DrawImage(rwxz_5, 40, 7);
		Draw.DrawImage(rwxz_4, 130, 30);

		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,GameSurfaceView.pressedPointerY,390, 10,rwxz_3.getWidth(),rwxz_3.getHeight())) {
			Draw.DrawImageScale(rwxz_3, 390, 10, 1.2f, false);
		} else {
			Draw.DrawImage(rwxz_3, 390, 10);
		}
		//人物
			Draw.DrawImage(rwxz_15, 80, 105);

	
			// Tier 1 uses the selection portrait; tiers 2 and 3 use the zjnan or zjnv images,
			// drawn a few pixels higher.
			if (heroChange==0) {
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
			// Without a confirmed name the shaizi icon is drawn beside the candidate name, over
			// the reroll box at (170, 110) that keyHero tests.
			if (heroChange==0) {
				if (!manName.equals("")) {
					Draw.drawString(manName, 265, 135, 20, 0);
				} else {
					Draw.DrawImage(shaizi, 182, 115);
					Draw.drawString(tempManName, 265, 135, 20, 0);
				}

				Draw.drawString("汉子", 265, 163, 20, 0);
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
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 0 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 90, 280, 0, 255);
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 1 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 195, 280, 0, 255);
			Draw.drawRegion(rwxz_8, 0, rwxz_8.getHeight() * 2 / 3, 
					rwxz_8.getWidth(), rwxz_8.getHeight() / 3, 0, 300, 280, 0, 255);
			// Stats sit 105 px apart; the row below shows the per-hero bonus values refreshed by
			// initGateProAddData.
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
			// Each owned item shows only when its Data index is not -1, and the index picks a row
			// of its sheet: Data.car 1 starts at half the height of sd_38, while sd_41 for houses
			// has three rows.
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
				Draw.drawRegion(sd_41, 0, sd_41.getHeight() * Data.home[heroChange] / 3, 
						sd_41.getWidth(), sd_41.getHeight() / 3, 0, 300, 400, 0, 255);//房
			}
			
			//title2
			Draw.drawRegion(rwxz_6, 0, rwxz_6.getHeight() * 2 / 3, 
							rwxz_6.getWidth(), rwxz_6.getHeight() / 3, 0, 70, 440, 0, 255);
			Draw.fillScreenRGB(canvas, 117, 465, 302, 2, 180, 224, 236);
			Draw.DrawImage(rwxz_1, 52, 490);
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
						// The checks run from stage 40 down and stop at the first stage that has
						// been passed, so the furthest story line shows.
						if (GameSenceView.ispassdata[40]) {
							Draw.drawString("妹纸，基友，一个都不能少，这就是幸福", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[20]) {
							Draw.drawString("人生的转折，就从遇见她开始", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[0]) {
							Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 140, 490, 20, 0,200);
						} else{
							Draw.drawString("小屌丝进入小公司，路途坎坷，未来迷茫", 140, 490, 20, 0,200);
						}
					}else{
						if (GameSenceView.ispassdata[40]) {
							Draw.drawString("职位上升，有房有车，收获真爱", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[20]) {
							Draw.drawString("表现出色薪资上调，变成万人迷", 140, 490, 20, 0,200); 
						} else if (GameSenceView.ispassdata[0]) {
							Draw.drawString("实习转正结交新朋友，被人爱慕", 140, 490, 20, 0,200); 
						} else{
							Draw.drawString("实习转正结交新朋友，被人爱慕", 140, 490, 20, 0,200);
						}
					}
					
	}

// 菜单界面初始化及绘制

	// 场景ui资源加载
	public static void initSenceUI() {
		// Picks the scene map: Maths.Rand(1, 3), but always 3 for world 0. The map loads only
		// while bj1 is null, so the choice sticks until freeSenceUI.
		loadMapID = Maths.Rand(1, 3);
		if (GameSenceView.worldIndex == 0) {
			loadMapID = 3;
		}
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
		// The item effect sprite is loaded once but shown and placed again on every call.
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
		// A fresh array was created just above, so this test always passes: the star sprite is
		// loaded again on each call and the two copies are taken from it.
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
			xlt.setPxPy(88, DScreen.SCREEN_HEIGHT - 64, (byte) 0);
		}
		xlt.setVisible(false);

		// Hero_s is chosen like the cover walking sprite, by hero and the tier thresholds
		// variantHero[1] and [2]; for any hero other than 0 or 1 it keeps its previous value.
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
			djguang.setPxPy(DScreen.SCREEN_WIDTH / 2 + 15, DScreen.SCREEN_HEIGHT - 170, (byte) 0);
		}
		djguang.setVisible(false);
		if (go_1 == null)
			go_1 = Res.getImage("u/go_1");
		if (go_2 == null)
			go_2 = Res.getImage("u/go_2");
		if (go_3 == null)
			go_3 = Res.getImage("u/go_3");

		// Slots used during play: 0 to 2 score labels, 3 item text, 4 and 5 digit strips, 6 the
		// strip DrawTime uses, 8 attribute text, 14 count digits and 15 level number digits.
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

		// Both gate-pass sprites share one load: index 1 is a MySprite.copy of index 0.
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
		// jlgx restarts at action 0 and stays hidden until drawSenceUITop shows it when the reward
		// countdown reaches zero.
		jlgx.setAction((byte) 0);
		jlgx.setVisible(false);
	}

	// 绘制主面
	public static void drawSenceUIBottom(Canvas canvas) {
		// During the cartoon the bottom bar fades with Cartoon.changeAP; otherwise it is drawn
		// solid.
		if (GameSenceView.gamesencestate == GameSenceView.GAMECARTOON) {
			Draw.drawImage(bk_buttom, 0, DScreen.SCREEN_HEIGHT - bk_buttom.getHeight(), 0, Cartoon.changeAP);
		} else {
			Draw.DrawImage(bk_buttom, 0, DScreen.SCREEN_HEIGHT - bk_buttom.getHeight());
		}

		// The combo bar is cropped to skillbycombo / skillmaxbycombo of its width, multiplying
		// first to keep integer precision: 30 of 120 on a 200 px bar gives 30 * 200 / 120 = 50 px.
		Draw.drawRegion(bk_combo, 0, 0, (Hero.skillbycombo * bk_combo.getWidth() / Hero.skillmaxbycombo), bk_combo.getHeight(), 0, 23, DScreen.SCREEN_HEIGHT - 87, 0, 255);

		xlt.drawSprite(canvas);

		if (Hero.isskillmax) {
			// 发射准备字
			Draw.drawRegion(canvas, bk_shifangzi, 0, 0, bk_shifangzi.getWidth(), bk_shifangzi.getHeight(), 0, 60, DScreen.SCREEN_HEIGHT - 75, 0, 255);
		}

		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

		// The gate timer sits at (200, 754), written as 719 - 519 and 760 - 6.
		DrawGateTime(canvas, GameSenceView.gateTime, 719 - 519, 760 - 6);

		// The three attribute bars show gained over maximum of their width the same way, in the
		// order health, wisdom, wealth, matching the bk_pro1 icons drawn next.
		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateHealthAdd * bk_pro2.getWidth() / GameSenceView.gateHealthMaxAdd), bk_pro2.getHeight(), 0, 18 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateWisdomAdd * bk_pro2.getWidth() / GameSenceView.gateWisdomMaxAdd), bk_pro2.getHeight(), 0, 120 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		Draw.drawRegion(bk_pro2, 0, 0, (GameSenceView.gateWealthAdd * bk_pro2.getWidth() / GameSenceView.gateWealthMaxAdd), bk_pro2.getHeight(), 0, 224 + 19, DScreen.SCREEN_HEIGHT - 24, 4, 255);

		Draw.drawRegion(bk_pro1, 0, 0, 36, 25, 0, 18, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.drawRegion(bk_pro1, 36, 0, 36, 25, 0, 120, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.drawRegion(bk_pro1, 72, 0, 36, 25, 0, 215, DScreen.SCREEN_HEIGHT - 27, 4, 255);

		Draw.DrawImage(bk_diamod, 315, DScreen.SCREEN_HEIGHT - 30);

		Draw.DrawScore(Data.diamond, 388, 778, 6);

		Draw.DrawImage(bk_pause, DScreen.SCREEN_WIDTH - bk_pause.getWidth() - 7, DScreen.SCREEN_HEIGHT - bk_pause.getHeight() - 2);

	}

	// 上菜单
	public static void drawSenceUITop(Canvas canvas) {

		// 中上
		Draw.DrawImage(bk_top, 0, 0);

		// 道具按钮
		if (GameSenceView.gamesencestate == GameSenceView.GAMECARTOON) {
			Draw.drawImage(bk_itembutton, 6, 626, 0, Cartoon.changeAP);// 按钮背景
		} else {
			bk_itemeffect.drawSprite(canvas);
			Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		}

		// 边座
		if (GameSenceView.gamesencestate == GameSenceView.GAMECARTOON) {
			// The side border is drawn twice: at the left edge and again at SCREEN_WIDTH - width +
			// 1 on the right.
			Draw.drawImage(bk_border, 0, bk_top.getHeight(), 0, Cartoon.changeAP);
			Draw.drawRegion(bk_border, 0, 0, bk_border.getWidth(), bk_border.getHeight(), 0, DScreen.SCREEN_WIDTH - bk_border.getWidth() + 1, bk_top.getHeight(), 0, Cartoon.changeAP);
		} else {
			Draw.DrawImage(bk_border, 0, bk_top.getHeight());
			Draw.drawRegion(bk_border, 0, 0, bk_border.getWidth(), bk_border.getHeight(), 0, DScreen.SCREEN_WIDTH - bk_border.getWidth() + 1, bk_top.getHeight(), 0, 255);
		}

		// While rewards remain the countdown is shown in whole seconds; when it reads 0 the jlgx
		// sprite flashes beside it.
		if (!Menu.isOverAllGoods) {
			// 绘制道具时间
			Draw.DrawTime(Menu.goodsTime / GameSurfaceView.FPS, DScreen.SCREEN_WIDTH_MID + 157, 24);

			if (Menu.goodsTime / GameSurfaceView.FPS == 0) {
				Menu.jlgx.setVisible(true);
				Menu.jlgx.setPxPy(DScreen.SCREEN_WIDTH_MID + 84, 27);
				Menu.jlgx.drawSprite(canvas);
				Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
			}
		}

		// The gift icon turns into jishilq_3 while the online panel is open.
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
			// Stars are drawn from the last index down, after the score strip; the strip is
			// cropped to gatePasssscore over gateleveldata[world][2] of its width, and the two
			// markers stand at the [0] and [1] thresholds on the same scale.
			bk_xingxing[i].drawSprite(canvas);
		}

		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

		// 分数
		Draw.DrawTotalScore(canvas, GameSenceView.gatePasssscore, 115, 15);

		// The reward panel is drawn last so it covers the top bar.
		if (Menu.isDrawOnline) {
			Menu.drawOnlineGoods(canvas);
		}
	}

/*
 * Drawing of the item bar and its counters, the scene overlay and gate timer,
 * and handling of touch releases on the scene buttons.
 */

    public static void drawSenceUIItem(Canvas c){
    	// Draws the item panel at offset itemmenumoveoffset: six icons from the 3 by 2 sheet
    	// bk_itemicon, faded to saturation 10 when unusable, 100 when usable and enlarged to 1.2
    	// while pressed, plus a lock overlay for unopened slots and the held count.
    	Draw.DrawImage(bk_itembg, 0 + itemmenumoveoffset, 463);
    	if (Item.item_doublenum == 0 || usingdouble) {
    		Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,10);
		} else{
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 210, DScreen.SCREEN_HEIGHT - 90, 48, 44)) {
				Draw.DrawRegionImageScale(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,1.2f);
			} else {
				Draw.DrawRegionSaturation(bk_itemicon, (bk_itemicon.getWidth() / 3), 0, (bk_itemicon.getWidth() / 3), (bk_itemicon.getHeight() / 2), 0, 75 + itemmenumoveoffset, 490, 0,100);
			}
		}
    	if (isOpenDoublenum == false) {
			Draw.DrawImage(dj_weikaiqi, 70 + itemmenumoveoffset, 472);
		}
    	if (Item.item_doublenum > 0 || isOpenDoublenum) {
			// shift short numbers right so the count stays aligned
			int offset = (Item.item_doublenum < 10? 15 : ((Item.item_doublenum < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_doublenum, 120 - offset + itemmenumoveoffset, 552,  1);
		}
		// This icon is bright only while canusefeng holds, a count remains and it is not active.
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
			// Same right shift as above: a count of 7 moves 15 px, 42 moves 5 px and 150 none, so
			// the last digit stays put.
			int offset = (Item.item_feng < 10? 15 : ((Item.item_feng < 100)? 5 : 0));
    		Draw.DrawScore(Item.item_feng, 218 - offset + itemmenumoveoffset, 552,  1);
		}
		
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
		
		// Second row of the sheet: the lower three icons, drawn at y 600.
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

    /**
     * Draws the gate-pass effects first, then the top and bottom bars of the HUD.
     */
    public static void drawSenceUI(Canvas c){
    	
    	effect_gatepass[0].drawSprite(c);
    	effect_gatepass[1].drawSprite(c);
    	Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
    	drawSenceUITop(c);
    	drawSenceUIBottom(c);
    }

    /**
     * Draws the gate timer: a bar cropped to time / gatetoalTime of its width (45 of 90 seconds on
     * a 200 px bar shows 100 px), the bonus part when heroGateaddtime is positive, starting at
     * (gatetoalTime - heroGatetimeAdd) / gatetoalTime of the bar, the countdown sprite, and the
     * digits through DrawTime at x + 55, y - 18.
     */
    public static void DrawGateTime(Canvas c , int time, int x, int y){
    	Draw.drawRegion(bk_gatetime, 0, 0, bk_gatetime.getWidth()*time/GameSenceView.gatetoalTime, bk_gatetime.getHeight(), 0, x, y, 32,0xff);
    	if (GameSenceView.heroGateaddtime > 0) {
    		Draw.drawRegion(bk_addtime, bk_addtime.getWidth()*(GameSenceView.gatetoalTime - GameSenceView.heroGatetimeAdd)/GameSenceView.gatetoalTime, 0, bk_addtime.getWidth()*GameSenceView.heroGateaddtime/GameSenceView.gatetoalTime, bk_addtime.getHeight(), 0, x + bk_gatetime.getWidth()*(GameSenceView.gatetoalTime - GameSenceView.heroGatetimeAdd)/GameSenceView.gatetoalTime, y, 32,0xff);
		}
    	daojishi_1.drawSprite(c);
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
		// Draws mm:ss from right to left starting at ssx, using dropfen[6] as a strip of ten digit
		// cells. Seconds always take two cells: 0 draws 00, 1 to 9 draw a leading 0, and 10 to 59
		// are drawn digit by digit.
		int tempS = timeSe%60;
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
		// After the seconds, time_3 goes 6 px right of the next free cell as the separator and the
		// minutes follow 15 px further left; the do-while draws at least one digit, so 0 minutes
		// shows 0. For 125 seconds the cells read 5, 0, separator, 2.
		ssx += 6;
		Draw.drawImage(time_3, ssx, ssy + 2, 0);
		ssx -= 15;
		int tempM = timeSe/60;
		do {
			Draw.drawRegion(c, dropfen[6], (tempM%10) * dropfen[6].getWidth()/10, 0, dropfen[6].getWidth()/10, dropfen[6].getHeight(), 0, ssx, ssy, 0, 0xff);
			ssx -= dropfen[6].getWidth()/10;
			tempM/=10;
		} while (tempM != 0);
	}

	/**
	 * True only when the count is positive and none of the four exclusive items is active for this
	 * shot.
	 */
	public static boolean checkItemCanUse(int num){
		return !usingdouble && !usingpao && !usingjiaoshou && !usingwangeng && num > 0;
	}

	/**
	 * Re-enables the exclusive items by clearing all four flags together.
	 */
	public static void setItemCanUse(){
		usingdouble = false;
		usingpao = false;
		usingjiaoshou = false;
		usingwangeng = false;
	}

	/**
	 * Handles releases on the HUD during play: the item button opens the item panel, the gift icon
	 * the online reward panel, the top-right box the shop state, the box beside the hero calls
	 * exchangebullets, and the skill button fires the hero skill when the gauge is full.
	 */
	public static void SenceLogic(){
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 6, 626, 80, 80)) {
			Sound.playSoundEffect(7, 1);
			isdrawitem = true;
			initItemMenuMove(0);
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID + 55, 0, 60, 60)) {
			Sound.playSoundEffect(7, 1);
			// Once everything is claimed only a message is shown.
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
			// With usingmzx set, initStaticSight runs again for the new bullets[0].
			if (usingmzx == true && GameSenceView.bullets[0] != null) {
				GameSenceView.bullets[0].initStaticSight();
			}
			GameSurfaceView.releasePoint();
		}
		if (Hero.isskillmax && GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 20, DScreen.SCREEN_HEIGHT - 75, 140, 58)) {
			Sound.playSoundEffect(7, 1);
			// The gauge is emptied unless hero 1 is playing world 5, where it stays full.
			if (!(hero == 1 && GameSenceView.worldIndex == 5)) {
				Hero.isskillmax = false;
				Hero.isskillattenuation = true;
				Menu.xlt.setVisible(false);
				Hero.skillbycombo = 0;
			}
			// Hero 0's skill sets the current bullet to action 6; hero 1's starts effect_feng in
			// circle action 1 at (200, 400).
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


	// 释放场景资源
	public static void freeSenceUI() {
		// Releases every HUD image and sprite and the scene lists of GameSenceView, then the
		// online reward and event images, and asks for garbage collection. After this, initSenceUI
		// must run before any scene drawing.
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
		// The star array itself is dropped; initSenceUI always builds a new one.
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
		System.gc();
	}

	// 道具菜单初始化移动（进入，退出）
	public static void initItemMenuMove(int type) {
		// 进入
		if (type == 0) {
			// Slide in: from -407 at +70 per frame the panel reaches 0 after 6 frames (-407 + 420
			// = 13, clamped to 0).
			itemmenumoveoffset = -407;
			itemmenumovespeed = 70;
		}
		if (type == 1) { // 退出
			// Slide out: from 0 at -60 per frame it passes -407 after 7 frames (-420), and
			// logicItemMenuMove then hides the panel.
			itemmenumoveoffset = 0;
			itemmenumovespeed = -60;
		}
		isitemmenumove = true;
	}

	// 道具菜单逻辑移动
	public static void logicItemMenuMove() {
		// Moves the panel one step; reaching 0 ends a slide-in, reaching -407 ends a slide-out and
		// clears isdrawitem.
		itemmenumoveoffset += itemmenumovespeed;
		if (itemmenumoveoffset >= 0) {
			isitemmenumove = false;
			itemmenumoveoffset = 0;
		}
		if (itemmenumoveoffset <= -407) {
			isdrawitem = false;
			isitemmenumove = false;
		}
	}

	// 按键_道具使用
	public static void keyItemMenu() {
		// Input for the item panel: while sliding it only animates, while its help page is open
		// only the return button counts, otherwise each icon is checked in turn. For an icon, a
		// locked slot swallows the tap, an empty one opens the buy dialog with shop ids 7 to 12,
		// and a usable one spends the item and slides the panel out.
		if (isitemmenumove) {
			logicItemMenuMove();
		} else if (isDrawItemHelp) {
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
				// A locked slot returns at once, so the final check below does not collapse the
				// panel for that tap.
				if (!Menu.isOpenDoublenum) {
					GameSurfaceView.releasePoint();
					return;
				}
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
				// This item skips checkItemCanUse: it is refused only while already active, and it
				// clears buff 1 or 2 from every target in targetslist.
				if (Item.item_feng > 0 && !usingfeng) {
					Sound.playSoundEffect(7, 1);
					Sound.playSoundEffect(2, 1);
					Item.item_feng--;
					Item.effect_feng.setVisible(true);
					Item.effect_feng.setPxPy(200, 400, (byte) 0);
					Item.effect_feng.setCircleAction(0, 2, -1);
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
				// usingmzx is checked on its own, and a static sight is built on the current
				// bullet.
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

					// The bullet queue shifts back one place: slot 1, if any, moves to slot 2
					// parked at x -100, the current bullet moves to slot 1 at its x2, y2, and a
					// special bullet of type 103 becomes current at x1, y1.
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
					// Same queue shift as the item above, with special type 102.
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

					// Opens help on page 1 over the panel; initHelp also loads sd_16, which the
					// return test in keyItemMenu needs.
					initHelp();
					helpState = 1;
					isDrawItemHelp = true;
					GameSurfaceView.releasePoint();

			}
			// 点击其他区域，收起道具菜单
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)) {
				Sound.playSoundEffect(7, 1);
				initItemMenuMove(1);
				GameSurfaceView.releasePoint();
			}
		}

	}

	// 封面菜单初始化
	public static void initMainMenu() {
		// Resets the cover to its start: offset 0, logo at y 0, every rack at its start angle.
		fm_offy = 0;// 封面整体移位偏移量
		bm_logoY = 0;

		fm_jz1Degree = 60.0f;// 家长1的角度
		fm_jz2Degree = 60.0f;
		fm_jz3Degree = 60.0f;
		fm_jz4Degree = 60.0f;
		fm_jz5Degree = 80.0f;
		fm_jz6Degree = 80.0f;
		fm_jz7Degree = 80.0f;

		// Random start for the outer y shift and for the inner and outer racks that swing first.
		int side = Maths.Rand(0, 1);

		if (side == 0) {
			jzoffy = 0;
		} else {
			jzoffy = -15;
		}

		inID = Maths.Rand(1, 4);
		outID = Maths.Rand(5, 7);
		// Starts the menu music only when no player exists or it is not playing, so returning to
		// the menu does not restart the track.
		if (Sound.mMediaPlayer == null) {
			Sound.playSound("sound/sound/menu.mp3");
		} else if (!Sound.mMediaPlayer.isPlaying()) {
			Sound.playSound("sound/sound/menu.mp3");
		}
		// Loads the sign-in art and decides isSigned for today before keyMain can open the panel.
		initDayGift();
	}

	// 关卡界面初始化
	public static void initModeMenu() {
		// Prepares the chapter picker. The online reward clock is seeded on the first call, and
		// when getTotleDay has moved past savedDayTime the reward progress restarts from row 0.
		GameSurfaceView.releasePoint();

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
		// Jumps the strip to the current chapter without a slide, so logic_modeSmall has nothing
		// to move.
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
		// Lock art loads only for designed chapters and index 0 stays null; drawModeSmall skips a
		// null lock, so chapter 1 never shows one.
		if (modeNum > 1) {

			bm_shop_arrow = Res.getImage("u/sd_5");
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

		// scaleSmallModeBg was sized to modeNum by the mode loader above, so that loader must run
		// first.
		for (int i = 0; i < modeNum; i++) {
			scaleSmallModeBg[i] = 1.0f;
		}

		bm_nameBg = new Bitmap[2];
		for (int i = 0; i < bm_nameBg.length; i++) {
			bm_nameBg[i] = Res.getImage("u/nameBg_" + (i + 1));
		}
		// Town visuals are built in this order because initPet moves the sprite_persion that
		// initPerson creates, and initCar overwrites the head tap area for the car layout.
		initHouse(Data.home[Menu.hero]);
		initPerson(Data.lvl[Menu.hero], Data.car[Menu.hero],
				Data.study[Menu.hero]);
		initPet(Data.pet[Menu.hero], Data.car[Menu.hero]);
		initCar(Data.lvl[Menu.hero], Data.car[Menu.hero], Data.pet[Menu.hero]);
		initHat(Data.study[Menu.hero]);
		initRoadLineX();
		// The first chapter is always open.
		Data.ischapteropendata[0] = true;
	}

	/**
	 * Renders the whole level list into the offscreen buffer. The RGB_565 bitmap and its canvas
	 * are made once and reused until freeLevelMenu drops them.
	 */
	public static void initLevelBuffer(){
		time = 0;
		if(bm_leveBuffer==null){
			bm_leveBuffer = Bitmap.createBitmap(DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT, Bitmap.Config.RGB_565);
			levelCanvas = new Canvas();
			levelCanvas.setBitmap(bm_leveBuffer);
		}
		Draw.fillScreen(levelCanvas,0xffffffff);
		Draw.drawImage(levelCanvas, bm_gq_bg, 0, 0, 20);
		// the level list is clipped to six panel rows
		Draw.SetClipOnScreen(levelCanvas, 45, 150, bm_prompt1.getWidth(), 6*bm_prompt1.getHeight()  );
		// Row i is level (modeIndex - 1) * 20 + 1 + i counted across chapters, e.g. chapter 2 row
		// 4 is level 25. Every fifth row shows a diamond instead of a number and row 19 the boss
		// head.
		for(int i=0;i<20;i++){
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
			// Stars come from the row's Data.gatestar entry, placed 46 px below the row top.
			drawStar(levelCanvas, Data.gatestar[(modeIndex-1)*20+1+i], DScreen.SCREEN_WIDTH_MID+30, panelY+i*90+46+levelPromptoffset);
			// Overall levels below 9 show the in-chapter number at x 80; later ones show the
			// overall number at x 97.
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
				Draw.drawRegion(levelCanvas,bm_gq_head,0,0,56,67,0,70,panelY+i*90+10+levelPromptoffset,0,255);
			}
			// The best score comes from Data.gatescore at the same overall index.
			Draw.DrawScore(levelCanvas, Data.gatescore[(modeIndex-1)*20+1+i],DScreen.SCREEN_WIDTH_MID ,panelY+i*90+23+30+levelPromptoffset,4);
			if(levelstate==1&&Data.isLevelOpened[(modeIndex-1)*20+i+1])
				drawLevelPrompt(levelCanvas, (modeIndex-1)*20+levelPromptindex, 45,panelY+levelPromptindex*90+90);
			if((i+1)%20==0&&GameSenceView.ispassdata[(modeIndex-1)*20+i+1]){
				Draw.drawImage(levelCanvas, bm_gq_on, 90,panelY+i*90+5+levelPromptoffset,20);
			}
			if(!Data.isLevelOpened[(modeIndex-1)*20+i+1])Draw.drawImage(levelCanvas, bm_gqLock, 78,panelY+i*90+20+levelPromptoffset,20);
		}

		Draw.SetClipOnScreen(levelCanvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		// The needle and back button are drawn outside the list clip, on top of it.
		levelCanvas.drawBitmap(bm_gq_needle, DScreen.SCREEN_WIDTH-80, DScreen.SCREEN_HEIGHT_MID, null);
		Draw.DrawImageScale(levelCanvas, bm_gq_back, DScreen.SCREEN_WIDTH-85, 90, scaleBack, false);
	}

	/**
	 * Draws the chapter picker unless the shop covers it: road, house, panels, arrows, scrolling
	 * roadside, the town character group, back button, top stats bar and the zoom or page-turn
	 * transitions.
	 */
	public static void drawModeMenu(Canvas canvas) {
		if(!Sms.isDrawShop){
		Draw.DrawImage(bm_zj_bg, 0, 0);
		Draw.drawImage(bm_zj_road, 0, DScreen.SCREEN_HEIGHT, 32);
		Draw.drawImage(bm_house, 50, DScreen.SCREEN_HEIGHT-150, 36);
		// Panels are 400 px apart shifted by stride, and only those whose left part falls between
		// -300 and the screen width are drawn.
		for(int i=0;i<modeNum;i++){
			if(DScreen.SCREEN_WIDTH_MID/2+stride+i*400>-300&&DScreen.SCREEN_WIDTH_MID/2+stride+i*400<DScreen.SCREEN_WIDTH)
			drawModeSmall(stride+i*400, modeSmallY, i+1,Data.chapterscore[i], Data.chapterstar[i], modeSmallAp);
		}
		if(modeIndex>0&&bm_shop_arrow!=null)
			Draw.DrawImageScale(bm_shop_arrow, 20, DScreen.SCREEN_HEIGHT_MID/2+30, scaleLeft, false);
		if(modeIndex<modeNum-1&&bm_shop_arrow!=null)
			Draw.DrawImageScale(bm_shop_arrow, DScreen.SCREEN_WIDTH-50, DScreen.SCREEN_HEIGHT_MID/2+30, scaleRight, true);
		// Arrow enlargement lasts three frames after a tap.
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
		// The back button is darkened by backAp while pressed.
		Draw.fillScreenAp(canvas, 0xff000000,backAp,0, backY, 93, 95, 10, 10);
		Draw.DrawImage(bm_shop_upBar, 0, 0);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		bm_diamodeffect.drawSprite(canvas);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		// Stats come from the chosen hero, so hero must be 0 or 1 here.
		Draw.DrawScore(Data.health[hero], 88, 14, 10);
		Draw.DrawScore(Data.wisdom[hero], DScreen.SCREEN_WIDTH_MID-43, 14, 10);
		Draw.DrawScore(Data.wealth[hero], DScreen.SCREEN_WIDTH_MID+65, 14, 10);
		Draw.DrawScore(Data.diamond, DScreen.SCREEN_WIDTH-58, 14, 6);
		Draw.DrawImageScale(bm_shop_add, DScreen.SCREEN_WIDTH-50, 0, scaleBtnOk, false);

		fromModeToLevel(canvas);
		// The page-turn effect runs 13 frames; each frame its start point moves 70 px left and 10
		// px up, then effectFY is closed and dropped.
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
		// Hero info is drawn over a dim layer on the shared Draw canvas.
		if(isHeroInfo){
			Draw.fillScreenAp(Draw.canvas, 0,150);
			drawHero(Draw.canvas);
		}
		
		}else{
			Sms.drawShop(canvas);
		}		
	}

	/**
	 * Input for the chapter picker. Nothing is read while the page-turn plays or an unlock
	 * animation holds sprite_lock, and open hero info takes input instead of the picker buttons.
	 */
	public static void modeMenuLogic() {
		if (Sms.isDrawShop) {
			Sms.keyShop();
		} else {
			if(!returnInRotate&&sprite_lock==null){
				logic_modeSmall();
				if(isHeroInfo) keyHeroInfo();
				else {
					// shop button
					if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 400, 700, 100, 100)){				
					Sound.playSoundEffect(7, 1);
					if(Sms.isBuyScene) Sms.initShop();
					else Draw.initMessage("\u6682\u672a\u5f00\u542f", 0, 30, 180, 350);
					GameSurfaceView.releasePoint();	
					}
				// Arrow taps step modeIndex within 0 to modeNum - 1 and start a 60 px per frame
				// slide.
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

				// A tap on the centre panel of an open chapter starts entering it;
				// initRotate(0.01) primes the matrix that fromModeToLevel then scales by 2.5 per
				// frame.
				if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID/2-30, DScreen.SCREEN_HEIGHT_MID/4, 300, 300)){
					GameSurfaceView.releasePoint();
					Sound.playSoundEffect(7, 1);
					initRotate(0.01f, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID-100);
					if(Data.ischapteropendata[modeIndex]){
      					scaleSmallModeBg[modeIndex] = 1.0f;
      					modeSmallAp = 50;
      					modeSmallY = 110;
					switch(modeState){
					case 0:
						// Normal chapter 0 is the story start: world 0 and the cartoon path, with
						// no level list.
						if(modeIndex==0){
							GameSenceView.worldIndex=0;
							isPrimaryMode = true;
							break;
						}
						// The level buffer is built once; scaleLevelBg then zooms it in, and
						// toInitBuy asks for a shop offer when the list opens.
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
					backApTime = 3;
					GameSurfaceView.releasePressdPoint();
				}
				else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, DScreen.SCREEN_HEIGHT-100, 80, 100)){
					Sound.playSoundEffect(7, 1);
					modeState = 0;
					// Leaving frees both the picker and the level list images and returns to the
					// cover through setMenuState(MAIN), which reloads the cover.
					freeModeMenu();
					freeLevelMenu();
					System.gc();
					GameSurfaceView.setGameState(Data.GS_MAIN_MENU);
					Menu.setMenuState(MAIN);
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
				// Pressing the town character opens hero info for the current hero.
				if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, headX, headY, 100, 130)){
					Sound.playSoundEffect(7, 1);
					isHeroInfo = true;
					Menu.initHero();
					GameSurfaceView.releasePressdPoint();
				}
				// The + button at the top right enlarges for 8 frames while pressed and opens the
				// diamond buy dialog (shop id 13) on release.
				if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 430, 0, 50, 50)){
					scaleBtnOk = 1.2f;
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
	 * Drops the picker and town images and stops swipe tracking. bm_modeStory and bm_modeName
	 * entries are cleared only for designed chapters; the others were never loaded.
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
		dropfen[4] = null;
		dropfen[6] = null;
		dropfen[7] = null;
		dropfen[10] = null;
		bm_roadLine =null;
		bm_railings =null;
		if(bm_nameBg!=null)
		for(int i=0;i<2;i++)
			bm_nameBg[i] = null;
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

	/**
	 * Loads the level list images, sets the list to its top with no prompt, offers a random shop
	 * item when toInitBuy is set and level 4 is passed, loads the ask dialog art and renders the
	 * buffer.
	 */
	public static void initLevelMenu()
	{

		GameSurfaceView.useOnScroll = true;
		// 21 highlight slots: one per row of the chapter plus one.
		ap_levelPanel = new int[21];
		for (int i = 0; i < 21; i++)
		{
			ap_levelPanel[i] = 0;
		}
		bm_gq_bg = Res.getImage("u/gq_7");
		bm_gq_star = Res.getImage("u/gq_1");
		bm_gq_line = Res.getImage("u/gq_2");
		bm_gq_needle = Res.getImage("u/gq_3");
		bm_gq_on = Res.getImage("u/gq_6");
		bm_gq_slash = Res.getImage("u/gq_8");
		bm_gq_back = Res.getImage("u/gq_10");
		bm_gq_diamond = Res.getImage("u/gq_12");
		bm_gq_head = Res.getImage("u/gq_13");

		bm_prompt1 = Res.getImage("u/zj_12");
		bm_prompt2 = Res.getImage("u/zj_13");
		bm_panelUI = Res.getImage("u/zj_14");

		bk_pro1 = Res.getImage("u/bk_pro1");
		bm_shopDiamond = Res.getImage("u/sd_8");
		bm_shopOK = Res.getImage("u/gq_17");
		bm_shopOkBg = Res.getImage("u/slsb_2");

		bm_gqLock = Res.getImage("u/gq_18");
		bm_gqLockBg = Res.getImage("u/zj_10");

		if (dropfen[4] == null)
		{
			dropfen[4] = Res.getImage("u/gq_9");
		}
		if (dropfen[5] == null)
		{
			dropfen[5] = Res.getImage("u/gq_11");
		}
		// 150 is the top of the list: the first row starts at y 150, under the header.
		panelY = 150;
		levelstate = 0;
		levelPromptindex = 0;

		// getProbability sets Sms.shopMenuIndex and Sms.shopID, and the offer opens as buy dialog
		// mode 1.
		if (toInitBuy && GameSenceView.ispassdata[4])
		{
			getProbability();
			initBuyDialog(1, Sms.shopID);
		}
		initAsk(0);
		initLevelBuffer();
	}

	/**
	 * Redraws the list into levelCanvas each frame, clipped to six rows (540 px), then copies the
	 * buffer to the screen and draws any dialog, boss message or Sms scene on top.
	 */
	public static void drawLevelMenu(Canvas canvas)
	{
		Canvas c = levelCanvas;
		Draw.fillScreen(c, Color.WHITE);
		Draw.drawImage(c, bm_gq_bg, 0, 0, 20);

		Draw.SetClipOnScreen(c, 45, 150, bm_prompt1.getWidth(), 540);
		for (int i = 0; i < 20; i++)
		{
			if (levelstate == 1)
			{
				if (i <= levelPromptindex)
				{
					levelPromptoffset = 0;
				} else
				{
					levelPromptoffset = 90;

				}
			} else
			{
				levelPromptoffset = 0;
			}
			drawLevelPanel(c, i, 45, panelY + i * 90 + levelPromptoffset);
			// While a prompt is open it is drawn after each row so it stays above them.
			if (levelstate == 1)
			{
				drawLevelPrompt(c, (modeIndex - 1) * 20 + levelPromptindex, 45, panelY + levelPromptindex * 90 + 90);
			}

		}

		Draw.SetClipOnScreen(c, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		c.drawBitmap(bm_gq_needle, DScreen.SCREEN_WIDTH - 80, DScreen.SCREEN_HEIGHT_MID, null);

		Draw.DrawImageScale(c, bm_gq_back, DScreen.SCREEN_WIDTH - 85, 90, scaleBack, false);

		Draw.DrawImage(bm_leveBuffer, 0, 0);

		switch (levelSubState)
		{
		case 0:
		{
			drawBuyDialog();
		}
			break;
		case 1:
		{
			drawShop(Draw.canvas);
		}
			break;

		}
		if (toUnlockBoss)
		{
			drawMessage(Draw.canvas, "BOSS关开启成功", 105, DScreen.SCREEN_HEIGHT_MID - 70, 30, 250);
		}

		if (Sms.isDrawSmsScene)
		{
			Draw.SetClipOnScreen(Draw.canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
			Sms.drawSmsScene(Draw.canvas);
		}
	}

	/**
	 * Input for the level list, taking the first of: Sms scene, open ask dialog or shop, boss
	 * unlock message, and otherwise the list itself with scroll, row highlight, row taps and back.
	 */
	public static void LevelMenuLogic()
	{

		if (Sms.isDrawSmsScene)
		{
			Sms.keySmsScene();
		} else if (isAskOpen)
		{
			switch (levelSubState)
			{
			case 0:
			{
				logicAskOpen();
			}
				break;
			case 1:
			{
				keyGameShop();
			}
				break;

			}
		} else if (toUnlockBoss)
		{
			keyMessage(3);
		} else
		{
			if (Teach.teachIndex == 1 && Teach.isCanNoLevelTeach)
			{
				Teach.initTeach(230, 65, 350, 270, 0, 0, 0, 0, -1, true);
			}
			levelMenuScoll();
			logicApLevel();

			switch (levelstate)
			{
			case 0:
			{
				// Six rows are visible when the list is aligned to a row, seven when a partial row
				// shows. Box i starts at 150 + i * 90 - |(panelY - 150) % 90| and maps to row i +
				// |(panelY - 150) / 90|. For panelY -75, Java gives -225 / 90 = -2 and -225 % 90 =
				// -45, so box 0 starts at y 105 and is row 2.
				for (int i = 0; i < (Math.abs((panelY - 150) % 90) == 0 ? 6 : 7); i++)
				{
					if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 150
							+ i * 90 - Math.abs((panelY - 150) % 90), 300, 90))
					{
						Sound.playSoundEffect(7, 1);
						// 被点击的面板在本模式中的关卡序号（从0开始）
						int worldindex = i + Math.abs((panelY - 150) / 90);

						// Row 0 opens the Sms scene while Sms.isBuyScene is false.
						if (worldindex == 0 && !Sms.isBuyScene)
						{
							Sms.initSmsScene();
							GameSurfaceView.releasePoint();
							return;
						}
						// Closed rows and the boss row (every 20th level) are handled apart: a
						// locked boss goes through the star check, an unlocked one opens its
						// prompt, and other closed rows only show a message.
						if (!Data.isLevelOpened[(modeIndex - 1) * 20 + worldindex + 1]
								|| ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
						{
							if (!Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
							{
								logicBossAlert(worldindex);
							} else if (Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex + 1) % 20 == 0)
							{
								levelstate = 1;
								levelPromptindex = worldindex;
							} else
							{
								Draw.initMessage("关卡尚未开启", 0, 30, 140, 350);
							}

						} else if ((worldindex + 1) % 5 == 0)
						{

							// Every fifth level needs a cost prompt, so the prompt row opens under
							// it instead of loading.
							levelstate = 1;
							levelPromptindex = worldindex;
						} else
						{
							// Other open levels load directly; the overall level number is
							// (modeIndex - 1) * 20 + 1 + row.
							GameSenceView.worldIndex = (modeIndex - 1) * 20 + 1 + i + Math.abs((panelY - 150) / 90);
							GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
							freeModeMenu();
						}

						ap_levelPanel[worldindex] = 0;
						GameSurfaceView.releasePoint();

					}
				}
			}
				break;
			case 1:
			{
				for (int i = 0; i < (Math.abs((panelY - 150) % 90) == 0 ? 6 : 7); i++)
				{
					if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 150
							+ i * 90 - Math.abs((panelY - 150) % 90), 300, 90))
					{
						Sound.playSoundEffect(7, 1);
						int worldindex = i + Math.abs((panelY - 150) / 90);

						// With a prompt open, rows below it sit 90 px lower, so a tap there at
						// index worldindex means the level of row worldindex - 1. Rows above the
						// prompt behave as in the plain list, the prompted row closes the prompt,
						// and the next index is the prompt itself.
						if (worldindex < levelPromptindex)
						{
							if ((worldindex + 1) % 5 == 0)
							{
								levelPromptindex = worldindex;
							} else
							{
								GameSenceView.worldIndex = (modeIndex - 1) * 20 + 1 + worldindex;
								GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
								freeModeMenu();
							}
						} else if (worldindex == levelPromptindex)
						{
							// Closing the prompt removes the extra 90 px of scroll, so panelY is
							// raised in steps of 10 until it is within the plain limit of -1110.
							while (panelY < -1110)
							{
								panelY += 10;
							}
							levelstate = 0;

							levelPromptindex = 0;
						} else if (worldindex == levelPromptindex + 1)
						{
							// The prompt's confirm box is the right part of the prompt row, 280 px
							// in.
							logicLevelPrompt(worldindex, 280, 150 + i * 90 - Math.abs((panelY - 150) % 90));
						} else if (worldindex > levelPromptindex + 1)
						{
							if (worldindex % 5 == 0)
							{
								if (!Data.isBossUnlock[modeIndex - 1] && ((modeIndex - 1) * 20 + worldindex) % 20 == 0)
								{
									logicBossAlert(worldindex);
								} else
								{
									// Tapping a later fifth row moves the prompt there; worldindex
									// - 1 is that row's index once the 90 px shift is undone.
									levelPromptindex = worldindex - 1;
								}

							} else
							{

								if (Data.isLevelOpened[(modeIndex - 1) * 20 + worldindex]
										&& ((modeIndex - 1) * 20 + worldindex) % 20 != 0)
								{
									GameSenceView.worldIndex = (modeIndex - 1) * 20 + worldindex;

									GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
									freeModeMenu();
								} else
								{
									Draw.initMessage("关卡尚未开启", 0, 30, 140, 350);

								}
							}

						}
						ap_levelPanel[worldindex] = 0;
						GameSurfaceView.releasePoint();

					}
				}
			}
				break;

			}
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY,
					DScreen.SCREEN_WIDTH - 100, 100, 80, 80))
			{
				scaleBack = 1.2f;
				GameSurfaceView.releasePressdPoint();
			}
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY,
					DScreen.SCREEN_WIDTH - 100, 100, 80, 80))
			{
				Sound.playSoundEffect(7, 1);
				// Back builds the page-turn effect from the level buffer before freeing it, then
				// returns to the mode picker with returnInRotate set so drawModeMenu plays it.
				effectFY = new EffectFY(bm_leveBuffer, DScreen.SCREEN_WIDTH - 1, DScreen.SCREEN_HEIGHT - 1, 1, 1);
				freeModeMenu();
				freeLevelMenu();
				GameSurfaceView.setGameState(Data.GS_MODE_MENU);
				scaleBack = 1.0f;
				returnInRotate = true;
				GameSurfaceView.releasePoint();
			}

		}
	}

	/**
	 * Drops the level list images, the ask art and the buffer with its canvas, stops swipe
	 * tracking and clears the pending scroll distance.
	 */
	public static void freeLevelMenu()
	{
		GameSurfaceView.useOnScroll = false;
		bm_gq_bg = null;
		bm_gq_star = null;
		bm_gq_line = null;
		bm_gq_needle = null;
		bm_gq_on = null;
		bm_gq_slash = null;
		bm_gq_back = null;
		bm_gq_diamond = null;
		bm_gq_head = null;

		bm_prompt1 = null;
		bm_prompt2 = null;
		bm_panelUI = null;

		bk_pro1 = null;
		bm_shopDiamond = null;
		bm_shopOK = null;
		bm_shopOkBg = null;

		bm_gqLock = null;

		dropfen[4] = null;
		dropfen[5] = null;

		freeAsk(0);

		bm_leveBuffer = null;
		levelCanvas = null;
		GameSurfaceView.menudistanceY = 0;
	}

	/**
	 * Loads the pause dialog images; freePauseMenu releases the same set.
	 */
	public static void initPauseMenu()
	{
		bm_bj = Res.getImage("u/zt_bgpaper");
		bm_return = Res.getImage("u/zt_back");
		bm_music1 = Res.getImage("u/zt_music");
		bm_music2 = Res.getImage("u/zt_sound");
		bm_music_Lbox = Res.getImage("u/zt_lbox");
		bm_music_Rbox = Res.getImage("u/zt_rbox");
		bm_music_off = Res.getImage("u/zt_off");
		bm_music_on = Res.getImage("u/zt_on");
		bm_tryAgain = Res.getImage("u/zt_replay");
		bm_exit = Res.getImage("u/zt_exit");
		bm_help = Res.getImage("u/zt_help");
		bm_shop = Res.getImage("u/zt_shop");
	}

	/**
	 * Draws the pause dialog with a zoom and spin. Frame 1 sets the matrix to scaleInit; frames 2
	 * to 10 multiply in scaleChange and 55 degrees each, so opening grows to 0.1 * 1.22^9 ≈ 0.6
	 * and closing shrinks to 1.0 * 0.8^9 ≈ 0.13. Then a closing zoom resumes play and restores the
	 * opening values, while an open dialog is drawn still with time pinned at 30.
	 */
	public static void drawPauseMenu(Canvas canvas)
	{
		// The backdrop darkens by 5 alpha per frame up to 80.
		Draw.fillScreenAp(canvas, 0, ap_time);

		if (ap_time < 80)
		{
			ap_time += 5;
		}

		// 缩放动画
		time++;
		if (time < 2)
		{
			initRotate(scaleInit, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
			canvas.drawBitmap(bm_bj, matrix, null);
		} else if (time < 11)
		{
			changeBitmap(canvas, bm_bj, scaleChange, 55, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
		} else if (scaleChange < 1.0f)
		{
			GameSenceView.setSenceState(GameSenceView.GAMELOOP);
			scaleChange = 1.22f;
			scaleInit = 0.1f;
		} else
		{
			Draw.DrawImage(bm_bj, bm_bj_x, bm_bj_y);
			time = 30;

			Draw.DrawImage(bm_music_Lbox, bm_bj_x + 265, bm_bj_y + 60);
			Draw.DrawImage(bm_music_Rbox, bm_bj_x + 325, bm_bj_y + 53);

			// 设置音乐是否播放

			if (!Sound.isOpenSound)
			{
				// Each switch shows zt_off when off and zt_on when on, the music one drawn with
				// transform 2.
				Draw.DrawImage(bm_music_off, bm_bj_x + 240, bm_bj_y + 60);
			} else
			{
				Draw.drawRegion(bm_music_on, 0, 0, bm_music_on.getWidth(), bm_music_on.getHeight(), 2,
						bm_bj_x + 240, bm_bj_y + 60, 20, 255);
			}
			// 设置音效是否播放

			if (!Sound.isOpenEffect)
			{
				Draw.DrawImage(bm_music_off, bm_bj_x + 385, bm_bj_y + 40);
			} else
			{
				Draw.DrawImage(bm_music_on, bm_bj_x + 385, bm_bj_y + 40);
			}

			// 带缩放效果的所有按钮
			Draw.DrawImageScale(bm_music1, bm_bj_x + 270, bm_bj_y + 127, scaleMusic1, false);
			Draw.DrawImageScale(bm_music2, bm_bj_x + 330, bm_bj_y + 120, scaleMusic2, false);
			Draw.DrawImageScale(bm_return, bm_bj_x + 45, bm_bj_y + 175, scaleReturn, false);
			Draw.DrawImageScale(bm_tryAgain, bm_bj_x + DScreen.SCREEN_WIDTH_MID + 10, bm_bj_y + DScreen.SCREEN_HEIGHT_MID - 50,
					scaleTryAgain, false);

			Draw.DrawImageScale(bm_help, bm_bj_x + 100, bm_bj_y + DScreen.SCREEN_HEIGHT_MID + 142, scaleHelp, false);
			Draw.DrawImageScale(bm_exit, bm_bj_x + DScreen.SCREEN_WIDTH_MID + 20, bm_bj_y + DScreen.SCREEN_HEIGHT_MID + 155,
					scaleExit, false);
			Draw.DrawImageScale(bm_shop, bm_bj_x + 55, bm_bj_y + DScreen.SCREEN_HEIGHT_MID - 85, scaleShop, false);
		}

	}

	// 暂停菜单逻辑===============
	public static void pauseMenuLogic()
	{
		// Enlarges the pressed button, then acts on releases; the release boxes are fixed screen
		// rectangles over the buttons drawn relative to (bm_bj_x, bm_bj_y).
		logicScaleButton();
		// Return starts the closing zoom by swapping in 1.0 and 0.8; drawPauseMenu resumes play
		// when the zoom ends.
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 200, 100, 60))
		{
			time = 0;
			Sound.playSoundEffect(7, 1);
			scaleInit = 1.0f;
			scaleChange = 0.8f;
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 285, 75, 50, 61))
		{
			Sound.playSoundEffect(7, 1);
			Sound.isOpenSound = !Sound.isOpenSound;
			if (Sound.isOpenSound)
			{
				Sound.startSound();
			} else
			{
				Sound.hideSound();
			}
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 350, 70, 50, 61))
		{
			Sound.playSoundEffect(7, 1);
			Sound.isOpenEffect = !Sound.isOpenEffect;
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 75, 330, 70, 60))
		{

			Sound.playSoundEffect(7, 1);
			if (Sms.isBuyScene)
			{
				GameSenceView.setSenceState(5);
			} else
			{
				Draw.initMessage("暂未开启", 0, 30, 180, 350);
			}
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 240, 380, 200, 60))
		{
			Sound.playSoundEffect(7, 1);
			GameSenceView.setSenceState(GameSenceView.GAMEREPLAY);
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}

		// Help reuses the closing zoom values before switching to the help state.
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 100, 550, 100, 60))
		{
			Sound.playSoundEffect(7, 1);
			time = 0;
			scaleInit = 1.0f;
			scaleChange = 0.8f;
			GameSenceView.setSenceState(GameSenceView.GAMEHELP);
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 270, 580, 200, 60))
		{
			Sound.playSoundEffect(7, 1);
			GameSenceView.setSenceState(GameSenceView.GAMEQUIT);
			isRunOnLineTime = true;
			GameSurfaceView.releasePoint();
		}
	}

	public static void freePauseMenu()
	{
		bm_bj = null;
		bm_return = null;
		bm_music1 = null;
		bm_music2 = null;
		bm_music_Lbox = null;
		bm_music_Rbox = null;
		bm_music_off = null;
		bm_music_on = null;
		bm_tryAgain = null;
		bm_exit = null;
		bm_help = null;
		bm_shop = null;
	}

	// 帮助界面
	public static void initHelpMenu()
	{

		initHelp();
	}

/**
 * 游戏菜单界面
 */

	public static void drawHelpMenu(Canvas canvas) {
		// Draws the in-game help over a dim layer; the zoom runs on bm_bj, so the pause images
		// must still be loaded. time ends pinned at 30.
		Draw.fillScreenAp(canvas, 0xff000000, 80);

		drawHelp(canvas);
		time++;
		if (time < 2) {
			initRotate(scaleInit, DScreen.SCREEN_WIDTH_MID,
					DScreen.SCREEN_HEIGHT_MID);
			canvas.drawBitmap(bm_bj, matrix, null);
		} else {
			if (time < 11) {
				changeBitmap(canvas, bm_bj, scaleChange, 55,
						DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID);
			} else {
				time = 30;
			}
		}

	}

	/**
	 * Arrows wrap over pages 0 to 4 here. Return goes back to the pause state with its opening
	 * zoom values, backdrop alpha and frame counter reset, and frees the help images.
	 */
	public static void helpMenuLogic() {
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY, 30, 330,
				sd_5.getWidth(), sd_5.getHeight())) {
			helpState--;
			if (helpState < 0) {
				helpState = 4;
			}
			Sound.playSoundEffect(7, 1);
			GameSurfaceView.releasePoint();
		}

		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY,
				425, 330,
				sd_5.getWidth(), sd_5.getHeight())) {
			helpState++;
			if (helpState > 4) {
				helpState = 0;
			}
			Sound.playSoundEffect(7, 1);
			GameSurfaceView.releasePoint();
		}
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
				GameSurfaceView.releasePointerY,
				400, 170, sd_16.getWidth(),
				sd_16.getHeight())) {
			GameSenceView.setSenceState(GameSenceView.GAMEPAUSE);
			Sound.playSoundEffect(7, 1);
			scaleInit = 0.1f;
			scaleChange = 1.22f;
			Menu.ap_time = 0;
			Menu.time = 0;
			freeHelpMenu();
			GameSurfaceView.releasePoint();
		}
	}

	/**
	 * Releases only part of what initHelp loads; bk_pro1, bk_gift, bk_item and bk_combo stay,
	 * which the scene HUD also draws.
	 */
	public static void freeHelpMenu() {
		gq_12 = null;
		gq_13 = null;
		gybz_2 = null;
		gybz_3 = null;
		sd_5 = null;
		zj_10 = null;
		gybz_1 = null;
		sd_16 = null;
	}

	/**
	 * 关于界面 加载
	 * 
	 */
	public static void initAboutMenu() {

	}

	public static void drawAboutMenu(Canvas canvas) {

	}

	public static void aboutMenuLogic() {

	}

	/**
	 * 关于界面 释放
	 * 
	 */
	public static void freeAboutMenu() {

	}

	/**
	 * 按星级绘制星星
	 * 
	 * @param canvas
	 */
	public static void drawStar(Canvas canvas, int level, int x, int y) {

		// Draws one star per point of level up to three, at x + 22, x + 58 and x + 92 (the sums of
		// the offsets below); levels above 3 still draw only those three.
		for (int star = level; star > 0; star--) {
			if (star == 1) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 8 + 38 - 8, y, 6);

			} else if (star == 2) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 4 + 66 - 4, y,  6);

			} else if (star == 3) {
				Draw.drawImage(canvas, bm_gq_star,
						x - 1 + 97 - 4, y,  6);
			}

		}
	}

	/**
	 * Applies the fling distance to panelY and decays it by 1 per frame towards 0, giving inertia,
	 * then clamps the list between 150 and -1110, or -1200 with a prompt open.
	 */
	public static void levelMenuScoll() {
		int extraScroll = 0;
		if (levelstate == 1)
			extraScroll = 90;
		if (panelY <= 150 && panelY >= -1110 - extraScroll) {

			panelY -= GameSurfaceView.menudistanceY;
			if (GameSurfaceView.menudistanceY > 0) {
				GameSurfaceView.menudistanceY--;
			} else if (GameSurfaceView.menudistanceY < 0) {
				GameSurfaceView.menudistanceY++;
			}
		}
		if (panelY >= 150) {
			panelY = 150;
		} else if (panelY <= -1110 - extraScroll) {
			panelY = -1110 - extraScroll;
		}
		// With a prompt open and the list resting at the plain limit, it moves to the extended
		// limit -1200.
		if (panelY == -1110) {
			panelY = -1110 - extraScroll;
		}
	}

	/**
	 * Draws the cost prompt for zero-based overall level i: each of the three attributes costs 3 *
	 * (i + 1) - 5, the same value isAskOpened subtracts, e.g. 10 for level 5 (i = 4).
	 */
	public static void drawLevelPrompt(Canvas canvas, int i, int x, int y) {
		if (i % 2 + 1 == 1) {

			Draw.drawImage(canvas, bm_prompt1, x, y, 20);
		} else {
			Draw.drawImage(canvas, bm_prompt2, x, y, 20);
		}

		Draw.drawRegion(canvas, bk_pro1, 0, 0, 36, 25, 0, x + 10, y + 50, 4,
				255);
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 80, y + 55,  4);
		Draw.drawRegion(canvas, bk_pro1, 36, 0, 36, 25, 0, x + 200, y + 50, 4,
				255);
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 270, y + 55,  4);
		Draw.drawRegion(canvas, bk_pro1, 72, 0, 36, 25, 0, x + 110, y + 50, 4,
				255);
		Draw.DrawScore(canvas, 3 * (i + 1) - 5, x + 180, y + 55, 4);

		// 确定按钮
		Draw.DrawImageScale(canvas, bm_shopOkBg, x + bm_prompt1.getWidth()
				- 110, y + 30, scalePromptBtn, false);
		Draw.drawRegion(canvas, bm_shopOK, 0, 38, 80, 38, 0, x
				+ bm_prompt1.getWidth() - 110 + 8, y + 35, 4, 255);

		// 画文字
		Draw.mPaint.setTextSize(25f);
		canvas.drawText("消耗:", x + 10, y + 30, Draw.mPaint);

		// After the cost is paid, the enlarged button holds for 60 frames, negative attributes are
		// lifted to 0, and level i + 1 loads.
		if (scaleBtn) {
			scaleBtnTime++;
			scalePromptBtn = 1.2f;
			if (scaleBtnTime > 60) {
				scalePromptBtn = 1.0f;
				if (Data.wealth[Menu.hero] <= 0) {
					Data.wealth[Menu.hero] = 0;

				}
				if (Data.wisdom[Menu.hero] <= 0) {
					Data.wisdom[Menu.hero] = 0;
				}
				if (Data.health[Menu.hero] <= 0) {
					Data.health[Menu.hero] = 0;
				}
				GameSenceView.worldIndex = i + 1;

				GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
				freeModeMenu();
				scaleBtn = false;
				scaleBtnTime = 0;
			}
		}

	}

	/**
	 * Draws row i at (x, y) on one of two alternating backgrounds. Non-boss rows show stars,
	 * number or diamond and best score. The 20th row is the boss: locked, it shows the star total
	 * of chapters 0 to modeIndex against 45, 105 or 170 and a mirrored head; unlocked, the head,
	 * score and pass mark. Then come lock icons and the highlight overlay.
	 */
	public static void drawLevelPanel(Canvas canvas, int i, int x, int y) {
		if (i % 2 + 1 == 1) {

			Draw.drawImage(canvas, bm_prompt1, x, y, 20);
		} else {
			Draw.drawImage(canvas, bm_prompt2, x, y, 20);
		}
		if ((i + 1) % 20 != 0) {
			Draw.drawImage(canvas, bm_panelUI, x, y, 20);
			Draw.drawImage(canvas, bm_gq_line, x, y, 20);

			drawStar(canvas, Data.gatestar[(modeIndex - 1) * 20 + i
					+ 1], DScreen.SCREEN_WIDTH_MID + 30, y + 46);
			if ((modeIndex - 1) * 20 + i < 9) {
				if ((i + 1) % 5 == 0) {
					Draw.drawImage(canvas, bm_gq_diamond, 75, (panelY + i * 90
							+ 23 + 10 + levelPromptoffset), 20);
				} else {
					Draw.DrawScore(canvas, i + 1, 80, panelY + i * 90 + 23 + 10
							+ levelPromptoffset, 5);
				}
			} else {
				if ((i + 1) % 5 == 0) {
					Draw.drawImage(canvas, bm_gq_diamond, 75, (panelY + i * 90
							+ 23 + 10 + levelPromptoffset), 20);
				} else {
					// modeIndex - 1 + 19 * (modeIndex - 1) equals (modeIndex - 1) * 20, so this is
					// the overall level number.
					Draw.DrawScore(canvas, modeIndex - 1 + 19 * (modeIndex - 1)
							+ i + 1, 97, panelY + i * 90 + 23 + 10
							+ levelPromptoffset, 5);
				}
			}

			Draw.DrawScore(canvas, Data.gatescore[(modeIndex - 1) * 20
					+ i + 1], DScreen.SCREEN_WIDTH_MID, panelY + i * 90 + 23
					+ 30 + levelPromptoffset, 4);
		}

		if ((i + 1) % 20 == 0) {
			if (Data.isBossUnlock[modeIndex - 1] == false) {

				if (((i + 1) % 20 == 0)) {
					Draw.drawImage(canvas, bm_gqLockBg, 61, y + 10, 20);
					Draw.drawImage(canvas, bm_gqLock, 78, y + 20, 20);
				}
				Draw.DrawImageScale(canvas, bm_gq_star, x + 230, y + 20, 1.0f,
						false);
				int tempstar = 0;
				for (int j = 0; j <= modeIndex; j++) {
					tempstar += Data.chapterstar[j];
				}
				Draw.DrawScore(canvas, tempstar, x + 130, y + 35, 4);

				Draw.drawImage(canvas, bm_gq_slash, x + 150, y + 32, 20);
				switch (modeIndex) {
				case 1:
					Draw.DrawScore(canvas, 45, x + 190, y + 35, 4);
					break;
				case 2:
					Draw.DrawScore(canvas, 105, x + 190, y + 35, 4);
					break;
				case 3:
					Draw.DrawScore(canvas, 170, x + 190, y + 35, 4);
					break;
				}

				if ((i + 1) % 20 == 0) {
					switch (hero) {
					case 0:
						// bm_gq_head is a strip of 56 px heads: hero 0 uses column modeIndex + 2
						// and hero 1 column modeIndex - 1, e.g. chapter 1 gives x 168 and 0.
						Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex + 2), 0, 56,
								67, 2, 350, y + 10, 0, 255);
						break;
					case 1:
						Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex - 1), 0, 56,
								67, 2, 350, y + 10, 0, 255);
						break;
					case 2:
						break;
					}
				}

			} else {
				Draw.drawImage(canvas, bm_panelUI, x, y, 20);
				Draw.drawImage(canvas, bm_gq_line, x, y, 20);
				drawStar(canvas, Data.gatestar[(modeIndex - 1) * 20 + i
						+ 1], DScreen.SCREEN_WIDTH_MID + 30,
						y + 46);

				switch (hero) {
				case 0:
					Draw.drawRegion(canvas, Menu.bm_gq_head, 56 * (modeIndex + 2),
							0, 56, 67, 0, 70, (panelY + i * 90 + 10)
									+ levelPromptoffset, 0, 255);
					break;
				case 1:
					Draw.drawRegion(canvas, Menu.bm_gq_head,
							56 * (modeIndex - 1), 0, 56, 67, 0, 70,
							(panelY + i * 90 + 10) + levelPromptoffset, 0,
							255);
					break;
				}
				Draw.DrawScore(canvas, Data.gatescore[(modeIndex - 1) * 20
						+ i + 1], DScreen.SCREEN_WIDTH_MID, panelY + i * 90 + 23
						+ 30 + levelPromptoffset, 4);

				if (((i + 1) % 20 == 0) && GameSenceView.ispassdata[(modeIndex - 1) * 20 + i + 1]) {
					Draw.drawImage(canvas, bm_gq_on, 90, y + 5, 20);
				}

			}
		}

		if (Data.isLevelOpened[(modeIndex - 1) * 20 + i + 1] == false) {
			// i + +1 is i + 1 with a unary plus; the boss row's lock is drawn above instead.
			if (((i + +1) % 20 != 0)) {
				Draw.drawImage(canvas, bm_gqLock, 78, y + 20, 20);
			}
		}

		switch (levelstate) {
		case 0:
			Draw.fillScreenRGB(canvas, x, y, 395, 90, 0, 70, 70,
					ap_levelPanel[i]);

			break;
		case 1:
			if (i <= levelPromptindex) {
				Draw.fillScreenRGB(canvas, x, y, 395, 90, 0, 70, 70,
						ap_levelPanel[i]);
			} else {
				// Rows past the prompt were passed in 90 px lower, so the overlay goes back up by
				// 90.
				Draw.fillScreenRGB(canvas, x, y - 90, 395, 90, 0, 70, 70,
						ap_levelPanel[i]);
			}
			break;
		}

	}

	/**
	 * 选择关卡 绘制小模式面板
	 * 
	 * @param x
	 *            活动面板 x 偏移
	 * @param y
	 * @param i
	 *            模式编号
	 * @param score
	 * @param starNum
	 *            星星个数
	 * @param levelPanelAlpha
	 *            遮罩透明度
	 */
	public static void drawModeSmall(int x, int y, int i, int score, int starNum, int levelPanelAlpha) {

		// Draws chapter panel i (one-based) at strip offset x. Designed chapters show their name
		// on the wide or narrow backing chosen by the name's width, then their lock, the unlock
		// animation when the panel is centred (|x| a multiple of 400), or their story art; later
		// chapters show the waiting art.
		Draw.DrawImageScale(bm_zj_cityBg, (x + 80), y , scaleSmallModeBg[i - 1],
				false);
		if (bm_zj_no != null) {
			Draw.DrawImageScale(bm_zj_no, (x + 100), y + 5,
					scaleSmallModeBg[i - 1], false);
		}

		switch (modeState) {
		case 0:
			Draw.DrawScore(i, (DScreen.SCREEN_WIDTH_MID / 2) + x + 25, y + 2, 7);

			break;

		case 1:
			Draw.DrawScore(i, (DScreen.SCREEN_WIDTH_MID / 2) + x + 55, y + 2, 7);

			break;

		}
		if (i - 1 < modeNum - noDesignedNum) {
			if (bm_modeName[i - 1].getWidth() > bm_nameBg[0].getWidth()) {

				Draw.drawImage(bm_nameBg[1], (DScreen.SCREEN_WIDTH_MID) + x, y + 20, 16 + 1);
				Draw.drawImage(bm_modeName[i - 1], (DScreen.SCREEN_WIDTH_MID) + x, y + 28, 16 + 1);
			} else {

				Draw.drawImage(bm_nameBg[0], (DScreen.SCREEN_WIDTH_MID) + x, y + 20, 16 + 1);
				Draw.drawImage(bm_modeName[i - 1], (DScreen.SCREEN_WIDTH_MID) + x, y + 28, 16 + 1);
			}

			if (Data.ischapteropendata[i - 1] == false) {
				if ((bm_modeStoryLock[i - 1] != null)) {
					if (i == 4) {
						Draw.DrawImageScale(bm_modeStoryLock[i - 1],
								x + 155, y + 85, scaleSmallModeBg[i - 1],
								false);
					} else {
						Draw.DrawImageScale(bm_modeStoryLock[i - 1],
								x + 165, y + 85, scaleSmallModeBg[i - 1],
								false);
					}
					Draw.DrawImageScale(bm_modeLock, x + 190, y + 90,
							scaleSmallModeBg[i - 1], false);
				}
			} else {
				if (sprite_lock != null && Math.abs(x) % 400 == 0) {
					// 解锁动画
					drawUnlock(Draw.canvas, i - 1);

				} else {
					if (i == 4) {
						Draw.DrawImageScale(bm_modeStory[i - 1],
								x + 155, y + 85, scaleSmallModeBg[i - 1],
								false);
					} else {
						Draw.DrawImageScale(bm_modeStory[i - 1],
								x + 165, y + 85, scaleSmallModeBg[i - 1],
								false);
					}

				}

			}

		} else {

			Draw.DrawImageScale(bm_nameBg[0], x + 160, y + 20,
					scaleSmallModeBg[i - 1], false);
			Draw.DrawImageScale(bm_modeWait, x + 190 - 5, y + 28,
					scaleSmallModeBg[i - 1], false);
			Draw.DrawImageScale(bm_modeLock, x + 190, y + 90,
					scaleSmallModeBg[i - 1], false);

		}

		Draw.DrawImageScale(bm_zj_star, (DScreen.SCREEN_WIDTH_MID) + x + 55, y + 235,
				scaleSmallModeBg[i - 1], false);

		Draw.DrawScore(starNum, (DScreen.SCREEN_WIDTH_MID) + x + 40, y + 270, 4);
		// The star total reads over 3 for chapter 1 and over 60 for the others.
		if (bm_gq_slash != null) {
			if (i == 1) {

				Draw.DrawImageScale(bm_gq_slash, (DScreen.SCREEN_WIDTH_MID) + x + 65, y + 270,
						scaleSmallModeBg[i - 1], false);
				Draw.DrawScore(3, (DScreen.SCREEN_WIDTH_MID) + x + 85, y + 270, 4);
			} else {

				Draw.DrawImageScale(bm_gq_slash, (DScreen.SCREEN_WIDTH_MID) + x + 55, y + 270,
						scaleSmallModeBg[i - 1], false);
				Draw.DrawScore(60, (DScreen.SCREEN_WIDTH_MID) + x + 85, y + 270, 4);
			}

		}

		// With the half panel, the score shifts right 6 px per digit counted by getDigitNum.
		if (bm_halfPanel != null) {
			Draw.drawImage(bm_halfPanel, x + 80, y + 225, 20);

			Draw.DrawScore(score, (DScreen.SCREEN_WIDTH_MID) + x
					+ getDigitNum(score, 0) * 6, y + 270, 4);

		} else {

			Draw.DrawScore(score, (DScreen.SCREEN_WIDTH_MID) + x - 30, y + 270, 4);
		}

		// Dims the panel by levelPanelAlpha, 50 while it is being entered.
		Draw.fillScreenAp(Draw.canvas, 0xff000000, levelPanelAlpha, x + 85, y + 2, 316, 317, 30, 30);
		Draw.SetClipOnScreen(Draw.canvas, 0, 0, DScreen.SCREEN_WIDTH,
				DScreen.SCREEN_HEIGHT);
	}

	/**
	 * Moves stride towards -modeIndex * 400 by modeSpeed and stops there. From 0 to chapter 1 at
	 * 60 px per frame, 7 steps reach -420, which is clamped to -400, and the speed resets to 0.
	 */
	public static void logic_modeSmall() {

		if (Menu.stride > -Menu.modeIndex * 400) {
			Menu.stride -= modeSpeed;
			if (Menu.stride < -Menu.modeIndex * 400) {
				Menu.stride = -Menu.modeIndex * 400;
				Menu.modeSpeed = 0;
			}
		} else if (Menu.stride < -Menu.modeIndex * 400) {
			Menu.stride += modeSpeed;
			if (Menu.stride > -Menu.modeIndex * 400) {
				Menu.stride = -Menu.modeIndex * 400;
				Menu.modeSpeed = 0;
			}
		}
	}

	/**
	 * 模式界面 松手后滑动模式面板
	 */
	public static void modeSmallSmooth() {
		// Clears presses inside the panel bands, then turns a swipe into one chapter step: over 20
		// px goes forward, under -20 back, with the swipe length as slide speed, raised to at
		// least 50.
		if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
				GameSurfaceView.pressedPointerY, 0, 130,
				DScreen.SCREEN_WIDTH, 80)
				|| GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
						GameSurfaceView.pressedPointerY, DScreen.SCREEN_WIDTH_MID / 2,
						210, 300, 80)
				|| GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
						GameSurfaceView.pressedPointerY, 0, 290,
						DScreen.SCREEN_WIDTH, 140))// 判断移动、离开
		{
			GameSurfaceView.releasePressdPoint();
		}
		if (modeIndexMove) {
			if (GameSurfaceView.modeIndexX > 20 && modeIndex < modeNum - 1) {

				modeIndex++;
				modeIndexMove = false;

				modeSpeed = GameSurfaceView.modeIndexX;
			} else if (GameSurfaceView.modeIndexX < -20 && modeIndex > 0) {

				modeIndex--;
				modeIndexMove = false;

				modeSpeed = -GameSurfaceView.modeIndexX;
			}
			GameSurfaceView.modeIndexX = 0;
			if (modeSpeed > 0 && modeSpeed < 50) {
				modeSpeed = 50;
			}
		}
	}

    /**
     * Five dashes 120 px apart move left by speedRoad on each draw; one that passes -120 jumps to
     * 480, keeping the 600 px cycle of five.
     */
    public static void drawRoadLine() {
        for (int i = 0; i < 5; i++) {
            Draw.drawImage(bm_roadLine, roadLineX[i], DScreen.SCREEN_HEIGHT - 60, 4);
            roadLineX[i] -= speedRoad;
            if (roadLineX[i] < -120) {
                roadLineX[i] = 480;

            }
        }
    }

    public static void initRoadLineX() {
        roadLineX = new int[5];
        railingsX = new int[2];
        for (int i = 0; i < 5; i++) {
            roadLineX[i] = i * 120;
        }
        for (int i = 0; i < 2; i++) {
            railingsX[i] = i * 600;
        }
    }

    /**
     * Two railing images 600 px apart; one passing -600 jumps to 600.
     */
    public static void drawRailings() {
        for (int i = 0; i < 2; i++) {
            Draw.drawImage(bm_railings, railingsX[i], DScreen.SCREEN_HEIGHT - 79, 0x24);
            railingsX[i] -= speedRailings;
            if (railingsX[i] < -600) {
                railingsX[i] = 600;

            }
        }
    }

    /**
     * Sets up the on-foot layout, only when no car is owned: slow scroll, head tap area, walking
     * sprite by tier, the partner, and the hero at (240, 740). A study item index selects sprite
     * action hatIndex + 1.
     */
    public static void initPerson(int heroLevel, int carIndex, int hatIndex) {
        if (carIndex == -1) {
            speedRoad = 3;
            speedRailings = 3;
            headX = 200;
            headY = 570;
            switch (hero) {
                case 0:
                    loadPersion(true, heroLevel, "walk_nan");
                    break;
                case 1:
                    loadPersion(true, heroLevel, "walk_nv");
                    break;
            }
            loadOtherHero(carIndex);
            sprite_persion.setVisible(true);
            if (hatIndex == -1) {
                sprite_persion.setPxPy(240, 740, (byte) 0);
            } else {
                sprite_persion.setPxPy(240, 740, (byte) (hatIndex + 1));
            }
        }
    }

    /**
     * Loads tier 1, 2 or 3 of the named hero: the sprite set name + tier + _1 when isSprite, else
     * the still image u/name + tier. Thresholds are variantHero[1] and variantHero[2].
     */
    public static void loadPersion(boolean isSprite, int persionLevel, String name) {
        if (isSprite) {
            if (persionLevel < Data.variantHero[1]) {
                sprite_persion = Res.loadSpriteArray(name + "1_1");
            } else if (persionLevel < Data.variantHero[2]) {
                sprite_persion = Res.loadSpriteArray(name + "2_1");
            } else {
                sprite_persion = Res.loadSpriteArray(name + "3_1");
            }
        } else {
            if (persionLevel < Data.variantHero[1]) {
                bm_hero = Res.createImage("u/" + name + 1);
            } else if (persionLevel < Data.variantHero[2]) {
                bm_hero = Res.createImage("u/" + name + 2);
            } else {
                bm_hero = Res.createImage("u/" + name + 3);
            }
        }
    }

    /**
     * Sets the car layout. Cars 0 and 1 each have their own person, pet and wheel positions, and
     * hero 1 at tier 2 or 3 sits 10 px further left. Any owned car then raises the scroll to 10
     * and loads the still hero image, partner, pet image, car and both wheels.
     */
    public static void initCar(int heroLevel, int carIndex, int petIndex) {
        switch (carIndex) {
            case 0:
                if (hero == 1) {
                    if (heroLevel < Data.variantHero[1]) {
                        persionX = 225;
                    } else if (heroLevel < Data.variantHero[2]) {
                        persionX = 215;
                    } else {
                        persionX = 215;
                    }
                } else {
                    persionX = 225;
                }

                persionY = DScreen.SCREEN_HEIGHT - 145;
                petX = 210;
                petY = DScreen.SCREEN_HEIGHT - 130;
                wheelLeftX = DScreen.SCREEN_WIDTH_MID - 70;
                wheelRightX = DScreen.SCREEN_WIDTH_MID + 95;
                wheelY = DScreen.SCREEN_HEIGHT - 45;
                break;
            case 1:
                if (hero == 1) {
                    if (heroLevel < Data.variantHero[1]) {
                        persionX = 220;
                    } else if (heroLevel < Data.variantHero[2]) {
                        persionX = 210;
                    } else {
                        persionX = 210;
                    }
                } else {
                    persionX = 220;
                }

                persionY = DScreen.SCREEN_HEIGHT - 144;
                petX = 190;
                petY = DScreen.SCREEN_HEIGHT - 143;
                wheelLeftX = 150;
                wheelRightX = DScreen.SCREEN_WIDTH_MID + 93;
                wheelY = DScreen.SCREEN_HEIGHT - 60;
                break;
        }

        if (carIndex != -1) {
            speedRoad = 10;
            speedRailings = 10;
            headX = 220;
            headY = 580;
            carX = 105;
            carY = DScreen.SCREEN_HEIGHT - 78;

            switch (hero) {
                case 0:
                    loadPersion(false, heroLevel, "zjnan");
                    break;
                case 1:
                    loadPersion(false, heroLevel, "zjnv");
                    break;
            }

            loadOtherHero(carIndex);

            switch (petIndex) {
                case 0:
                    bm_pet = Res.createImage("u/zjcat");
                    break;
                case 1:
                    bm_pet = Res.createImage("u/zjdog");
                    break;
            }

            // 添加车属性
            bm_car = Res.createImage("u/zjche" + (carIndex + 1));
            sprite_wheelLeft = Res.loadSpriteArray("lun" + (carIndex + 1) + "_1");
            sprite_wheelRight = Res.loadSpriteArray("lun" + (carIndex + 1) + "_1");
            sprite_wheelLeft.setVisible(true);
            sprite_wheelRight.setVisible(true);
            sprite_wheelLeft.setPxPy(wheelLeftX, wheelY, (byte) 0);
            sprite_wheelRight.setPxPy(wheelRightX, wheelY, (byte) 0);
        }
    }

    /**
     * Draws the car group bobbed by swing: car, hero, wheels, hat (offset by hero and tier),
     * partner image by car type, and pet. swing then steps one per frame, running 0, -1, -2, -2,
     * -1, 0, 1, 2, 2, 1 and on, holding one frame at each end.
     */
    public static void drawCar(Canvas canvas) {
        if (bm_car != null) {
            // 城镇界面 车底座画法
            Draw.drawImage(bm_car, carX, carY + swing, 0x06);
            // 人物画法
            Draw.drawImage(bm_hero, persionX, persionY + swing, 0x06);
            // 车轮画法
            sprite_wheelLeft.drawSprite(canvas);
            sprite_wheelRight.drawSprite(canvas);
            Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        }

        // 重绘帽子
        switch (hero) {
            case 0:
                if (bm_hat != null) {
                    if (Data.lvl[hero] < Data.variantHero[1]) {
                        Draw.drawImage(bm_hat, persionX + 35, persionY - 85 + swing, 1);
                    } else if (Data.lvl[hero] < Data.variantHero[2]) {
                        Draw.drawImage(bm_hat, persionX + 40, persionY - 85 + swing, 1);
                    } else {
                        Draw.drawImage(bm_hat, persionX + 35, persionY - 85 + swing, 1);
                    }
                }
                break;
            case 1:
                if (bm_hat != null) {
                    Draw.drawImage(bm_hat, persionX + 40, persionY - 85 + swing, 1);
                }
                break;
        }

        // 人物上层画法
        if (bm_hero1 != null) {
            switch (Data.car[hero]) {
                case 0:
                    Draw.drawImage(bm_hero1, persionX - 55, persionY + swing, 6);
                    break;
                case 1:
                    Draw.drawImage(bm_hero1, persionX - 55, persionY - 5 + swing, 6);
                    break;
            }
        }
        // 宠物绘图代码
        if (bm_pet != null) {
            Draw.drawImage(bm_pet, petX, petY + swing, 1);
        }

        if (up) {
            if (swing < 2) {
                swing++;
            } else {
                up = false;

            }
        } else {
            if (swing > -2) {
                swing--;
            } else {
                up = true;

            }
        }
    }

    /**
     * Only on foot with a pet: loads the cat_1 or dog_1 sprite at x 200 and moves the hero right
     * to (260, 750), with the head area moved to match.
     */
    public static void initPet(int petIndex, int carIndex) {
        if (petIndex != -1 && carIndex == -1) {
            headX = 220;
            headY = 560;
            switch (petIndex) {
                case 0:
                    sprite_pet = Res.loadSpriteArray("cat_1");
                    break;
                case 1:
                    sprite_pet = Res.loadSpriteArray("dog_1");
                    break;
            }
            // 附带的动物
            sprite_persion.setPxPy(260, 750, (byte) 0);
            sprite_pet.setPxPy(200, DScreen.SCREEN_HEIGHT - 50, (byte) 1);
        }
    }

    /**
     * -1 means no house and shows zj_8; house n uses fangzi_(n + 1).
     */
    public static void initHouse(int houseIndex) {
        if (houseIndex == -1) {
            bm_house = Res.getImage("u/zj_8");
        } else {
            bm_house = Res.getImage("u/fangzi_" + (houseIndex + 1));
        }
    }

    public static void initHat(int hatIndex) {
        if (hatIndex != -1) {
            bm_hat = Res.createImage("u/zjmao" + (hatIndex + 1));
        }
    }

    /**
     * Loads the ask dialog art; bm_shopOK loads only when missing, since initLevelMenu may already
     * hold it.
     */
    public static void initAsk(int index) {
        bm_askBg = Res.getImage("u/gq_15");
        bm_buttonBg = Res.getImage("u/sd_14");
        bm_askCancel = Res.getImage("u/sd_16");
        if (bm_shopOK == null) {
            bm_shopOK = Res.getImage("u/gq_17");
        }
    }

    /**
     * Index 0 also drops bm_askWord.
     */
    public static void freeAsk(int index) {
        bm_askBg = null;
        bm_buttonBg = null;
        bm_askCancel = null;
        if (index == 0) {
            bm_askWord = null;
        }
    }

    /**
     * Dims the screen, centres the dialog and draws cancel and OK at their current press scales.
     */
    public static void drawAsk(Canvas canvas, int index) {
        Draw.fillScreenAp(canvas, 0, 80);
        Draw.drawImage(canvas, bm_askBg, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID, 3);
        Draw.DrawImageScale(canvas, bm_askCancel, DScreen.SCREEN_WIDTH - 100, 235, scaleBtnCancel,
                false);
        Draw.DrawImageScale(canvas, bm_buttonBg, DScreen.SCREEN_WIDTH_MID - 75, 435, scaleBtnOk, false);
        Draw.drawRegion(canvas, bm_shopOK, 0, 0, 80, 38, 0, DScreen.SCREEN_WIDTH_MID, 450, 17, 255);
    }

    public static void logicAskOpen() {
        keyMessage(2);
    }

    /**
     * Pays for a prompted level: health, wealth and wisdom must each reach level * 3 - 5, e.g. 25
     * for level 10, and all three are reduced only when all suffice. Otherwise it returns false
     * and changes nothing, also when any attribute is negative.
     */
    public static boolean isAskOpened(int level) {
        boolean isOpened = false;

        if ((Data.health[hero] >= 0 && Data.wealth[hero] >= 0) && Data.wisdom[hero] >= 0) {
            if (isReach(Data.health[hero], level * 3 - 5) && isReach(Data.wealth[hero], level * 3 - 5) && isReach(Data.wisdom[hero], level * 3 - 5)) {
                isOpened = true;
                Data.health[hero] -= level * 3 - 5;
                Data.wealth[hero] -= level * 3 - 5;
                Data.wisdom[hero] -= level * 3 - 5;
            }
        }
        return isOpened;
    }

    /**
     * True when max is at least min.
     */
    public static boolean isReach(int max, int min) {
        return max - min >= 0;
    }

    /**
     * Enlarges whichever pause button is pressed and consumes the press; when none is pressed
     * every button returns to scale 1.
     */
    public static void logicScaleButton() {
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 100, 200, 100, 60)) {
            scaleReturn = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 285, 75, 50, 80)) {
            scaleMusic1 = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 350, 70, 50, 80)) {
            scaleMusic2 = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 75, 330, 70, 60)) {
            scaleShop = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 240, 380, 200, 60)) {
            scaleTryAgain = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 100, 550, 100, 60)) {
            scaleHelp = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 270, 580, 200, 60)) {
            scaleExit = 1.2f;
            GameSurfaceView.releasePressdPoint();
        } else {
            setButtonScale(1.0f);
        }

    }

    public static void setButtonScale(float scale) {
        scaleReturn = scale;
        scaleMusic1 = scale;
        scaleMusic2 = scale;
        scaleShop = scale;
        scaleTryAgain = scale;
        scaleHelp = scale;
        scaleExit = scale;
    }

    /**
     * Multiplies a scale and a rotation about (px, py) into the shared matrix and draws the bitmap
     * with it; repeated calls compound, so callers reset the matrix with initRotate first.
     */
    public static void changeBitmap(Canvas canvas, Bitmap bitmap, float scale, int angle, float px, float py) {
        Draw.SetClipOnScreen(canvas, 0.0F, 0.0F, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        matrix.postScale(scale, scale, px, py);
        matrix.postRotate(angle, px, py);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Replaces the shared matrix with a plain scale about (px, py).
     */
    public static void initRotate(float scale, float px, float py) {
        matrix.setScale(scale, scale, px, py);
    }

    /**
     * Loads the reward panel images; freeOnlineRes drops most of them but leaves dropfen[13],
     * time_1, time_2 and gq_12.
     */
    public static void initOnlineRes() {
        dropfen[13] = Res.getImage("u/shu6");

        jishilq_1 = Res.getImage("u/gybz_1");
        jishilq_2 = Res.getImage("u/jishilq_2");
        jishilq_3 = Res.getImage("u/jishilq_3");

        jishilq_4 = Res.getImage("u/jishilq_4");
        jishilq_4_1 = Res.getImage("u/jishilq_4_1");
        jishilq_5 = Res.getImage("u/jishilq_5");
        jishilq_1_1 = Res.getImage("u/jishilq_1_1");

        time_1 = Res.getImage("u/time_1");
        time_2 = Res.getImage("u/time_2");

        sd_16 = Res.getImage("u/sd_16");
        gq_12 = Res.getImage("u/gq_12");
        js_sx_1 = Res.getImage("u/js_sx_1");
    }

    public static void freeOnlineRes() {
        jishilq_1 = null;
        jishilq_2 = null;
        jishilq_3 = null;
        jishilq_4 = null;
        jishilq_4_1 = null;
        jishilq_5 = null;
        jishilq_1_1 = null;
        sd_16 = null;
        js_sx_1 = null;
    }

    /**
     * Opens the panel and builds the flight data for the current row.
     */
    public static void initOnlineData() {
        isDrawOnline = true;
        goodsOffXY = offXY();
        goodsMoveTime = 0;
        goodsDegree = 0;
    }

    /**
     * Handles the reward panel. During a claim the icons spin 75 degrees per frame; after 20
     * frames each reward is credited by type, then either everything is marked claimed or the next
     * row is loaded with its timer and saved.
     */
    public static void keyOnlineGoods() {
        if (isMoveGoods) {
            goodsDegree += 75;
            goodsMoveTime++;
            if (goodsMoveTime == 20) {
                isMoveGoods = false;
                // Types 0 to 5 go to the Item counters, 6 to 8 to the hero's health, wisdom and
                // wealth, and 9 to diamonds.
                for (int i = 0; i < goodsOffXY.length; i++) {
                    if (goodsOffXY[i][2] == 0) {
                        Item.item_doublenum += goodsOffXY[i][3];
                    }

                    if (goodsOffXY[i][2] == 1) {
                        Item.item_feng += goodsOffXY[i][3];
                    }

                    if (goodsOffXY[i][2] == 2) {
                        Item.item_miaozhunxian += goodsOffXY[i][3];
                    }

                    if (goodsOffXY[i][2] == 3) {
                        Item.item_pao += goodsOffXY[i][3];
                    }
                    if (goodsOffXY[i][2] == 4) {
                        Item.item_jiaoshou += goodsOffXY[i][3];
                    }
                    if (goodsOffXY[i][2] == 5) {
                        Item.item_wannengqiu += goodsOffXY[i][3];
                    }

                    if (goodsOffXY[i][2] == 6) {
                        Data.health[hero] += goodsOffXY[i][3];
                    }
                    if (goodsOffXY[i][2] == 7) {
                        Data.wisdom[hero] += goodsOffXY[i][3];
                    }
                    if (goodsOffXY[i][2] == 8) {
                        Data.wealth[hero] += goodsOffXY[i][3];
                    }
                    if (goodsOffXY[i][2] == 9) {
                        Data.diamond += goodsOffXY[i][3];
                    }
                }

                // On the last row the panel stays open and shows the spent button.
                if (giveID == giveOnlineGoodsData.length - 1) {
                    System.out.println("全部领完");
                    isOverAllGoods = true;
                    return;
                } else {
                    giveID++;
                    goodsMoveTime = 0;
                    goodsDegree = 0;
                    goodsTime = giveOnlineGoodsData[giveID][0];
                    goodsOffXY = offXY();
                    // Progress is saved with Rms.saveRMS before the panel closes.
                    Rms.saveRMS("pnm");

                    isDrawOnline = false;
                    freeOnlineRes();
                }

            }
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID + 55, 0, 60, 60)) {
                GameSurfaceView.releasePoint();
            }

        } else {
            // Claiming needs goodsTime at exactly 0 and rewards left; close works at any time.
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 340, 70, sd_16.getWidth(), sd_16.getHeight())) {
                isDrawOnline = false;
                Sound.playSoundEffect(7, 1);
                freeOnlineRes();
                GameSurfaceView.releasePoint();
            } else if (goodsTime == 0 && !isOverAllGoods) {
                if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 180, 290, jishilq_4.getWidth(), jishilq_4.getHeight())) {
                    Sound.playSoundEffect(7, 1);
                    isMoveGoods = true;
                    goodsDegree = 0;
                    goodsMoveTime = 0;
                    GameSurfaceView.releasePoint();

                }
            }
        }

    }

/*****************************
 * 菜单处理
 * 
 * 
 ****************************/

    /*********************************************************************************************************************
     * 绘制在线奖励
     * 
     * @param g
     ********************************************************************************************************************/
    public static void drawOnlineGoods(Canvas g) {
        // Draws the reward panel for the current row. Slots sit at x 110, 190 and 270 on row y 150
        // and again on y 225, as many as column 1 of the row. Icons come from bk_item for types 0
        // to 5, js_sx_1 for 6 to 8 and gq_12 for 9, and during a claim each moves by its
        // goodsOffXY step times goodsMoveTime while frames and counts fade.
        Draw.DrawImageScale(g, jishilq_1, 85, 70, 0.695f, 0.755f);
        // 关闭
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 340f, 70f, sd_16
                .getWidth(), sd_16.getHeight())) {
            Draw.DrawImageScale(sd_16, 340, 70, 1.2f, false);
        } else {
            Draw.DrawImage(sd_16, 340, 70); // 关闭
        }
        if (isOverAllGoods) { // 道具全部领取完毕

            if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 180f, 290f, jishilq_4_1
                    .getWidth(), jishilq_4_1.getHeight())) {
                Draw.DrawImageScale(jishilq_4_1, 180, 290, 1.2f, false);
            } else {
                Draw.DrawImage(jishilq_4_1, 180, 290); // 领取灰色
            }

            Draw.drawRegion(jishilq_5, 0, jishilq_5.getHeight() >> 1, jishilq_5.getWidth(),
                    jishilq_5.getHeight() >> 1, 0, 190, 300, 0, 255); // 领取灰色
        } else {
            // Fade alpha falls 15 per frame: 105 at frame 10 and 0 from frame 17.
            int tempAP = 255 - goodsMoveTime * 15;
            if (tempAP <= 0) {
                tempAP = 0;
            }
            switch (giveOnlineGoodsData[giveID][1]) { // 类型 0无 1 1件 2 2件 3 3
                                                      // 件 4 4件 5 5件 6 6件

            case 1:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                break;

            case 2:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 150f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][4] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][4]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] >= 6 && giveOnlineGoodsData[giveID][4] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][4] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 192,
                            goodsOffXY[1][1] * goodsMoveTime + 153, goodsDegree);
                }

                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][5], 252, 163, 13, tempAP);
                break;

            case 3:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 270f, 150f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][4] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][4]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] >= 6 && giveOnlineGoodsData[giveID][4] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][4] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 192,
                            goodsOffXY[1][1] * goodsMoveTime + 153, goodsDegree);
                }

                if (giveOnlineGoodsData[giveID][6] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][6]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] >= 6 && giveOnlineGoodsData[giveID][6] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][6] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 272,
                            goodsOffXY[2][1] * goodsMoveTime + 153, goodsDegree);
                }
                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][5], 252, 163, 13, tempAP);

                Draw.DrawScore(giveOnlineGoodsData[giveID][7], 332, 163, 13, tempAP);
                break;

            case 4:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 270f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 110f, 225f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][4] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][4]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] >= 6 && giveOnlineGoodsData[giveID][4] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][4] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 192,
                            goodsOffXY[1][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][6] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][6]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] >= 6 && giveOnlineGoodsData[giveID][6] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][6] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 272,
                            goodsOffXY[2][1] * goodsMoveTime + 153, goodsDegree);
                }

                if (giveOnlineGoodsData[giveID][8] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][8]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] >= 6 && giveOnlineGoodsData[giveID][8] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][8] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 112,
                            goodsOffXY[3][1] * goodsMoveTime + 228, goodsDegree);
                }
                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][5], 252, 163, 13, tempAP);

                Draw.DrawScore(giveOnlineGoodsData[giveID][7], 332, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][9], 172, 238, 13, tempAP);
                break;

            case 5:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 270f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 110f, 225f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 225f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][4] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][4]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] >= 6 && giveOnlineGoodsData[giveID][4] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][4] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 192,
                            goodsOffXY[1][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][6] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][6]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] >= 6 && giveOnlineGoodsData[giveID][6] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][6] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 272,
                            goodsOffXY[2][1] * goodsMoveTime + 153, goodsDegree);
                }

                if (giveOnlineGoodsData[giveID][8] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][8]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] >= 6 && giveOnlineGoodsData[giveID][8] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][8] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 112,
                            goodsOffXY[3][1] * goodsMoveTime + 228, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][10] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][10]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 190, goodsOffXY[4][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][10] >= 6 && giveOnlineGoodsData[giveID][10] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][10] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 190, goodsOffXY[4][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][10] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 192,
                            goodsOffXY[4][1] * goodsMoveTime + 228, goodsDegree);
                }

                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][5], 252, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][7], 332, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][9], 172, 238, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][11], 252, 238, 13, tempAP);
                break;

            case 6:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 270f, 150f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 110f, 225f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 190f, 225f, 0, tempAP);
                Draw.drawImage(jishilq_1_1, 270f, 225f, 0, tempAP);
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][4] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][4]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] >= 6 && giveOnlineGoodsData[giveID][4] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][4] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 190, goodsOffXY[1][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][4] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[1][0] * goodsMoveTime + 192,
                            goodsOffXY[1][1] * goodsMoveTime + 153, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][6] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][6]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] >= 6 && giveOnlineGoodsData[giveID][6] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][6] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 270, goodsOffXY[2][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][6] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[2][0] * goodsMoveTime + 272,
                            goodsOffXY[2][1] * goodsMoveTime + 153, goodsDegree);
                }

                if (giveOnlineGoodsData[giveID][8] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][8]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] >= 6 && giveOnlineGoodsData[giveID][8] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][8] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 110, goodsOffXY[3][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][8] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[3][0] * goodsMoveTime + 112,
                            goodsOffXY[3][1] * goodsMoveTime + 228, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][10] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][10]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 190, goodsOffXY[4][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][10] >= 6 && giveOnlineGoodsData[giveID][10] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][10] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 190, goodsOffXY[4][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][10] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[4][0] * goodsMoveTime + 192,
                            goodsOffXY[4][1] * goodsMoveTime + 228, goodsDegree);
                }
                if (giveOnlineGoodsData[giveID][12] < 6) {
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][12]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[5][0] * goodsMoveTime + 270, goodsOffXY[5][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][12] >= 6 && giveOnlineGoodsData[giveID][12] < 9) {
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][12] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[5][0] * goodsMoveTime + 270, goodsOffXY[5][1] * goodsMoveTime + 225, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][12] == 9) { // 钻石
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[5][0] * goodsMoveTime + 272,
                            goodsOffXY[5][1] * goodsMoveTime + 228, goodsDegree);
                }

                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][5], 252, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][7], 332, 163, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][9], 172, 238, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][11], 252, 238, 13, tempAP);
                Draw.DrawScore(giveOnlineGoodsData[giveID][13], 332, 238, 13, tempAP);
                break;
            }

            // The claim button lights when the countdown shows 0 seconds.
            if (goodsTime / GameSurfaceView.FPS == 0) { // 道具可领取

                // 领取
                if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 180f, 290f, jishilq_4
                        .getWidth(), jishilq_4.getHeight())) {
                    Draw.DrawImageScale(jishilq_4, 180, 290, 1.2f, false);
                } else {
                    Draw.DrawImage(jishilq_4, 180, 290); // 领取高亮
                }

                Draw.drawRegion(jishilq_5, 0, 0, jishilq_5.getWidth(), jishilq_5.getHeight() >> 1,
                        0, 190, 300, 0, 255);
            } else {

                if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 180f, 290f, jishilq_4_1
                        .getWidth(), jishilq_4_1.getHeight())) {
                    Draw.DrawImageScale(jishilq_4_1, 180, 290, 1.2f, false);
                } else {
                    Draw.DrawImage(jishilq_4_1, 180, 290); // 领取灰色
                }
                Draw.drawRegion(jishilq_5, 0, jishilq_5.getHeight() >> 1,
                        jishilq_5.getWidth(), jishilq_5.getHeight() >> 1, 0, 190, 300, 0, 255); // 领取灰色
            }
        }
    }

    //获取宝箱位置信息
    public static int[][] offXY() {
        // Builds one entry per reward of the current row: a per-frame step plus the type and
        // amount copied from the row. Steps are integer divisions by totleFrame, e.g. -90 / 20 =
        // -4 and 520 / 20 = 26, so slot 0 travels 80 px left and 520 px down over the 20-frame
        // claim.
        int[][] tempOffArray = new int[giveOnlineGoodsData[giveID][1]][4];
        if (giveOnlineGoodsData[giveID][1] >= 1) {
            tempOffArray[0][0] = -90 / totleFrame;
            tempOffArray[0][1] = 520 / totleFrame;
            // Type and amount are copied only for types 0 to 9; any other type leaves both at 0.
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
        // Slots 1 and 2 step further left, -9 and -13 per frame, from the same top row; slots 3 to
        // 5 start on the lower row with a smaller drop of 445 / 20 = 22.
        if (giveOnlineGoodsData[giveID][1] >= 2) {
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
		// Whole days since the epoch: currentTimeMillis divided by 86,400,000 ms, so the day
		// changes at midnight UTC rather than local midnight.
		int tempS = 1000;
		int tempM = 60 * tempS;
		int tempH = 60 * tempM;
		int tempD = 24 * tempH;
		int day = (int) (System.currentTimeMillis()/tempD);
		return day;
	}

	/**
	 * Reuses the ask dialog as a message box and writes str in white.
	 */
	public static void drawMessage(Canvas g, String str, int x, int y, int size, int width) {
		drawAsk(g, -1);
		Draw.drawString(str, x, y, size, Color.WHITE, width);
	}

	/**
	 * Retry dialog input is mode 0 of keyMessage; keyGameQuit below is mode 1.
	 */
	public static void keyGameReplay() {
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
			// Closing the sheet frees its art; the mode picker keeps running underneath.
			Sound.playSoundEffect(7, 1);
			isHeroInfo = false;
			freeHero();
			GameSurfaceView.releasePoint();
		}
	}

	/**
	 * Counts a sign-in and grows the bar: 25 px per step below 96, 19 below 192, 16 below 290,
	 * then back to 0. From 0 it reaches 100 after 4 sign-ins, 195 after 9 and 291 after 15, the
	 * same counts at which addDayGift pays its diamond bonuses, and past the marks drawDayGift
	 * places at 96, 192 and 288.
	 */
	public static void changeBar(){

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

	/**
	 * Decides today's sign-in state first, then loads the sign-in panel images.
	 */
	public static void initDayGift() {
		checkSigned(); // 判断当前是否签到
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
		
		dropfen[1] = Res.getImage("u/fen_m");
	}

	/**
	 * Draws the sign-in panel with its top at y. The three bonus labels show (10 << i) + i * 5,
	 * that is 10, 25 and 50; the bar is clipped to changeBar px; then seven day rows 47 px apart
	 * follow.
	 */
	public static void drawDayGift(Canvas canvas, int y){
		Draw.drawImage(canvas, bm_giftBg, DScreen.SCREEN_WIDTH_MID, DScreen.SCREEN_HEIGHT_MID, 3);
		Draw.drawImage(canvas, bm_diamond, DScreen.SCREEN_WIDTH_MID + 30, y, 17);
		for(int i=0;i<3;i++){
			Draw.drawImage(canvas, bm_fontDiamond, 170+i*90, y+54, 20);
			Draw.DrawScore(canvas, (10<<i)+i*5, 150+i*90, y+54, 1);
		}		
		Draw.drawImage(canvas, bm_progressBg, 75, y + 79, 20);
		Draw.SetClipOnScreen(canvas, 76f, y+79, changeBar, 20);
		Draw.drawImage(canvas, bm_progressBar, 76, y + 79, 20);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		for(int i=1;i<4;i++){
			Draw.drawImage(canvas, bm_progressMark, 76+96*i, y + 76, 20);
			Draw.drawRegion(canvas, bm_fontDay, 0, (i-1)*17, 68, 17, 0, 46+i*96, y+100, 20, 255);
		}
		// Signed today: rows before signedDays are marked done and later ones inactive. Not
		// signed: row signedDays is lit with the today label, earlier rows done and later rows
		// inactive.
		for(int i=0;i<7;i++){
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
		
		// The bottom button shows the cancel art once signed, otherwise the sign art.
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
	 * Releases the panel images; bm_signBgCancel stays loaded.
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

	/**
	 * Draws each gift type of one day 45 px apart from the 48 by 46 cells of the given sheet.
	 */
	public static void drawGiftActive(Canvas canvas, Bitmap bm, int x, int y, int[] gift){
		for(int i=0;i<gift.length;i++)
			drawGift(canvas, bm, gift[i], 48, 46, 1, x+i*45, y);
	}

	/**
	 * Here row is a one-based sheet row and x, y are the screen position. The source column is
	 * type*width, e.g. type 2 at width 48 starts at x 96.
	 */
	public static void drawGift(Canvas canvas, Bitmap bm, int type, int width, int height, int row, int x, int y){
		Draw.drawRegion(canvas, bm, type*width, (row-1)*height, width, height, 0, x, y, 20, 255);
	}

	/**
	 * Handles the sign-in panel. After signing, a 10-frame check mark closes it. A release on the
	 * sign button pays the day's gift, advances the streak, stores the current time and marks
	 * today signed; the close button hides the panel at any time.
	 */
	public static void logicDayGift(){
		if(showPenTime > 0){
			showPenTime-- ;
			if(showPenTime <= 0){
				sprite_sign = null;
				isDayGift = false;
			}
		}

		if(!isSigned){
			if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 165, DScreen.SCREEN_HEIGHT-180, 160, 60)){
				scaleBtnOk = 1.2f;
				GameSurfaceView.releasePressdPoint();
			}else if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 165, DScreen.SCREEN_HEIGHT-180, 160, 60)){
				Sound.playSoundEffect(7, 1);
				changeBar();
				scaleBtnOk = 1.0f;
				initPen();
				// The gift row is taken before signedDays grows, so the first day pays gift[0].
				addDayGift(gift[signedDays]);
				signedDays++;
				if(signedDays >= 7){
					// gift has 7 rows (days 0 to 6): after the seventh day the cycle starts over.
					signedDays = 0;
					sprite_sign  =null;
				}
				
				// Calendar.MONTH counts from 0, which is what checkSigned expects in saveMonth.
				Calendar ca = Calendar.getInstance();
				int month = ca.get(Calendar.MONTH); // 月份       
				int day = ca.get(Calendar.DATE); // 日期       
				int hour = ca.get(Calendar.HOUR_OF_DAY);// 小时       
				int minute = ca.get(Calendar.MINUTE); // 分钟 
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

	/**
	 * Adds one of each listed item, then diamonds when the sign-in count reaches 4, 9 or 15; the
	 * count restarts after 15.
	 */
	public static void addDayGift(int[] gift){
		for(int i=0;i<gift.length;i++)
			getDayGift(gift[i]);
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

	/**
	 * Types 0 to 5 add one to the six Item counters; other values add nothing.
	 */
	public static void getDayGift(int giftType){
		switch(giftType){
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

	/**
	 * Places the check mark on the row of the day being signed, 47 px per row, before signedDays
	 * is advanced.
	 */
	public static void initPen(){
		showPenTime = 10;
		sprite_sign = Res.loadSpriteArray("gou_1");
		sprite_sign.setPxPy(DScreen.SCREEN_WIDTH-110, 315+signedDays*47, (byte) 0);
	}

	/**
	 * Decides whether today can be signed by comparing now with the saved month, day, hour and
	 * minute. A gap of two months or more resets the streak; the other cases start as signed and
	 * clear isSigned once a full day has passed at the same time of day, or reset the streak when
	 * a day was skipped.
	 */
	static void checkSigned(){
		Calendar ca = Calendar.getInstance();       
		int year = ca.get(Calendar.YEAR);            
		int month = ca.get(Calendar.MONTH);               
		int day = ca.get(Calendar.DATE);                  
		int hour = ca.get(Calendar.HOUR_OF_DAY);          
		int minute = ca.get(Calendar.MINUTE);  
		
		// Calendar months count from 0 to 11; adding 12 makes December to January a step of 1.
		if((month-saveMonth+12)%12>1){
			initSigned();
		}
		else{
			isSigned = true;
			// Month boundary: the streak holds only if |day - saveDay| equals the previous month's
			// length minus 1, that is, the save was on its last day and today is the 1st: 27 or 28
			// after February, 30 after a 31-day month, 29 after a 30-day month. For 31 Jan to 1
			// Feb, |1 - 31| = 30.
			if((month-saveMonth+12)%12 == 1){
				if(saveMonth == 1){
					if((year%4==0&&year%100!=0)||(year%400)==0)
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
				// month follows the saved month: these follow a 31-day month (0 follows December).
				else switch(month){
					case 1: case 3: case 5: case 7: case 8: case 10: case 0:	
					if(Math.abs(day-saveDay)!=30){
						initSigned();
						return ;
					}
					else{
						checkHour(hour, minute);
					}
					break;
					default:
					if(Math.abs(day-saveDay)!=29){
						initSigned();
						return ;
					}
					else{
						checkHour(hour, minute);
					}
				}
			}else if(month == saveMonth){
				// Same month: more than one day later breaks the streak; exactly one day later
				// allows signing once the saved hour and minute are reached.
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
		}
	}

	/**
	 * Restarts the streak and the bar and leaves today unsigned.
	 */
	static void initSigned(){
		signedDays = 0;
		changeBar = 0;
		signedBar = 0;
		isSigned = false;
	}

	/**
	 * Clears isSigned once the current time of day is at or after the saved one, so a new sign-in
	 * needs a full 24 hours.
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

	/**
	 * Stores the sign-in time and persists it with Rms.saveRMS.
	 */
	static void saveDay(int month, int day, int hour, int minute){
		saveMonth = month;
		saveDay = day;
		saveHour = hour;
		saveMinute = minute;
		Rms.saveRMS("pnm");
	}

	//---///新模式解锁----
	
	static void initLock(){
		// Starts a chapter unlock animation; while sprite_lock is set the mode picker ignores
		// input.
		sprite_lock = Res.loadSpriteArray("suo1_1");
		sprite_lock.setPxPy(240, 268, (byte) 0);
		scaleModeStory= 0.5f;
	}

	/**
	 * Unlock timeline by showUnlockTime: frames 0 to 9 show the lock, with a sound on frame 0; 10
	 * to 29 play the lock sprite; 30 to 36 grow the story art from 0.5 by 0.15 to 1.55; 37 to 39
	 * shrink it by 0.28 to about 0.71; then it grows by 0.1 until it reaches 1, three more frames,
	 * and freeLock ends the animation.
	 */
	static void drawUnlock(Canvas canvas, int temModeIndex){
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

	/**
	 * Ends the unlock; for the first chapter it also starts a tutorial step.
	 */
	static void freeLock(int temModeIndex){
		showUnlockTime = 0;
		
		sprite_lock = null;
		switch(temModeIndex){
		case 0:
			Teach.isCanNoLevelTeach = true;
			Teach.initTeach(240, 250, 360, 455, 0, 0, 0, 0, -1, true);
			break;			
		}
	}

	/**
	 * Sets up one challenge panel with its story, name, half panel and number art.
	 */
	public static void initChallengeMode(){
		 modeNum = 1;
		 noDesignedNum = 0;
		 bm_modeStory = new Bitmap[modeNum];
		 bm_modeName = new Bitmap[modeNum];
		 scaleSmallModeBg = new float[modeNum];
		 for(int i=0;i<modeNum-noDesignedNum;i++){
			 bm_modeStory[i] = Res.getImage("u/challengeStory_"+ (i+1));
			 bm_modeName[i] = Res.getImage("u/challengeName_"+ (i+1));	
		 }
		 bm_halfPanel = Res.getImage("u/tz_4");
		 bm_zj_no = Res.getImage("u/tz_5");
	}

	/**
	 * Sets up seven chapter slots, of which the first four get story and name art.
	 */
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
		// temType is 1 when a car is owned and selects the car or on-foot position for indexes 0
		// and 1. A negative index loads nothing but still starts the effect.
		int temType = carType!=-1?1:0;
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
			// The house effect sits a quarter of the house size in from (100, SCREEN_HEIGHT -
			// 200).
			sprite_ChEffect[3].setPxPy(100 + (houseSize[3][0]>>2), DScreen.SCREEN_HEIGHT - 200 - (houseSize[3][1]>>2), (byte) 0);
			break;
		
		}
		isChEffect = true;
	}

	/**
	 * Draws the build sprites; 12 frames after an effect starts it drops them and the whole town
	 * group, then rebuilds house, character, pet, car and hat from the current Data, so a purchase
	 * appears when the effect ends.
	 */
	public static void drawChEffect(Canvas canvas){
		for(int i=0;i<4;i++)
			if(sprite_ChEffect[i] != null)
				sprite_ChEffect[i].drawSprite(canvas);
		Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
		if(isChEffect){
			time++;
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

//游戏关卡选择页面 包含模式选择，关卡选择，选择确定界面等

	public static void fromModeToLevel(Canvas canvas) {
		switch (modeState) {
		case 0://按普通方式进入关卡
			if (scaleLevelBg) {
				// draw a scaling background,关卡入口
				if (time < 8) {
					time++;
					if (time > 2) {
						scaleSmallModeBg[modeIndex] = 1;
						modeSmallAp = 0;
						modeSmallY = 100;
					}
					if (time > 3) {
						changeBitmap(canvas, bm_leveBuffer, 2.5f, 0, DScreen.SCREEN_WIDTH_MID,DScreen.SCREEN_HEIGHT_MID - 100);
					}
				} else {
					if (Data.ischapteropendata[modeIndex]) {
						Draw.drawImage(bm_leveBuffer, 0, 0, 0);
						GameSurfaceView.setGameState(Data.GS_LEVEL_MENU);
						scaleLevelBg = false;
						time = 0;
					}
					GameSurfaceView.releasePoint();
				}
			} else if (isPrimaryMode) {//首次进入普通冒险模式中，播放对话剧情
				if (time < 4) {
					time++;
					if (time > 2) {
						scaleSmallModeBg[modeIndex] = 1;
						modeSmallAp = 0;
						modeSmallY = 100;
					}
				} else {
					GameSurfaceView.setGameState(Data.GS_GAME_CARTOON);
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
					GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
					time = 0;
					startChallenge = false;
				}
			}
			break;
		}

	}

	public static int getDigitNum(int score, int num) {
		return score > 0 ? getDigitNum(score / 10, num + 1) : num;
	}

	// 画云
	static void drawCloud(Canvas canvas) {
		for (int i = 0; i < 3; i++) {
			Draw.drawImage(bm_cloud, bm_cloudX[i], 10, 20);
			bm_cloudX[i]--;
			if (bm_cloudX[i] <= -417) {
				bm_cloudX[i] = 834;
			}
		}
	}

	public static boolean isSpecialLevel(int worldIndex){
		return (worldIndex%5==0)&&(worldIndex!=0);
	}

	public static void logicApLevel() {
		if (start) {
			apLevelTime++;
		}
		int visibleRows ;
		if ( Math.abs((panelY - 150) % 90)==0){
			visibleRows = 6;
		}else {
			visibleRows = 7;
		}
		for (int i = 0; i < visibleRows; i++) {
			if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 100, 150-Math.abs((panelY - 150) % 90) + i * 90, 300, 90)) {// 各个场景的状态和绘制,已选中或没选中
				int worldIndex = i + Math.abs((panelY - 150) / 90);
				if (Data.isLevelOpened[(modeIndex - 1) * 20+ Math.abs((panelY - 150) / 90) + i]) {
					ap_levelPanel[worldIndex] = 50;
				}
				tempWorldIndex = worldIndex;
				start = true;
				GameSurfaceView.releasePressdPoint();
			}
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
		int requiredStars=0, totalStars=0;
		for(int n=0; n<=modeIndex; n++){
			totalStars +=Data.chapterstar[n];
		}
		switch(modeIndex){
			case 1://第一关卡
				requiredStars =45;
				break;
			case 2://第二关卡
				requiredStars =105;
				break;
			case 3://第三关卡
				requiredStars =170;
				break;
		}
		// For any modeIndex other than 1 to 3, requiredStars stays 0, so this is always true.
		return totalStars>=requiredStars;
	}

	public static void keyMessage(int isGotoShop) {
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
						GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
						GameSenceView.setSenceState(0);
					}else	{
						initBuyDialog(2,5);
					}
				}else	{//其他不是特殊关卡
					GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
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
					GameSurfaceView.setGameState(Data.GS_MODE_MENU);//进入普通模式前剧情播放方式
					Sound.playSound("sound/sound/menu.mp3");
					isPrimaryMode = false;//以后都不用播放剧情了
				} else {
					toInitBuy = true;
					GameSurfaceView.setGameState(Data.GS_LEVEL_MENU);//进入关卡方式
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

	static void loadOtherHero(int carIndex) {
			int topChapter = modeNum-noDesignedNum-1;
			if(carIndex== -1){
				if(sprite_persion1==null){
				for(int i=topChapter; i>0; i--){
					boolean bossPassed = GameSenceView.ispassdata[(i-1)*20+20];//通过相应大关后boss数据
					if(bossPassed){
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
					return;
					}
				}
				}
			}else{
				if(bm_hero1==null){
					for(int i=topChapter; i>0; i--){
						boolean bossPassed = GameSenceView.ispassdata[(i-1)*20+20];//通过相应大关后boss数据
						if(bossPassed){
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

	public static void initBuyDialog(int named, int shopId){//绘制提示框信息初始化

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
		}else{
			// Id 13, the diamond top-up, has no row on any name strip.
			buyGoodsName = null;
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
			if(temp==0){
				 bm_goods = null;//一半几率没有商品图片
			}
		}else if(named==2){//关卡提示
			buyDialogTitle = "哎哟，存货不足了咧~为避免阴沟里翻船，备上一箱吧童鞋";
			if(Sms.isDianXin||Sms.isLianTong){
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

    /** 商店界面点击:0=点击退出,1=游戏中点击,2=点击购买，3=游戏中加子弹 */

    /**
     * 商店物品
     * 
     * @param id
     *            物品标示
     */
    static void initShopGoods(int id) {
        describeForGoods = Sms.sendDescribe[id];
        switch (id) {
        case 5:
            bm_goods = Res.getImage("u/sd_51");
            break;
        case 6:
            bm_goods = Res.getImage("u/sd_52");
            break;
        case 7:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 8:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 9:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 10:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 11:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 12:
            bm_goods = Res.getImage("u/dj_datu");
            bm_goodsBg = Res.getImage("u/sd_28");
            break;
        case 13:
            bm_goods = Res.getImage("u/sd_51");
            break;
        case 14:
            bm_goods = Res.getImage("u/sd_53");
            break;
        case 15:
            bm_goods = Res.getImage("u/sd_43");
            break;
        case 16:
            bm_goods = Res.getImage("u/sd_46");
            break;
        case 17:
            bm_goods = Res.getImage("u/sd_45");
            break;
        case 18:
            bm_goods = Res.getImage("u/sd_50");
            break;
        case 19:
            bm_goods = Res.getImage("u/sd_47");
            break;
        case 20:
            bm_goods = Res.getImage("u/sd_49");
            break;
        case 21:
            bm_goods = Res.getImage("u/sd_44");
            describeForGoods = "道具&叫兽@+1p 它具有强大的破坏力，并极具攻击性，你没有看错！它就是叫兽！";
            break;
        case 22:
            bm_goods = Res.getImage("u/sd_48");
            break;
        case 23:
            bm_goods = Res.getImage("u/sd_24");
            break;
        case 24:
            bm_goods = Res.getImage("u/sd_42");
            break;
        case 25:
            bm_goods = Res.getImage("u/sd_27");
            break;
        case 26:
            bm_goods = Res.getImage("u/sd_26");
            break;
        case 27:
            bm_goods = Res.getImage("u/sd_31");
            break;
        case 28:
            bm_goods = Res.getImage("u/sd_32");
            break;
        case 29:
            bm_goods = Res.getImage("u/sd_30");
            break;
        case 30:
            bm_goods = Res.getImage("u/sd_25");
            break;
        case 31:
            bm_goods = Res.getImage("u/sd_29");
            break;
        default:
            break;
        }
        if (hero == 0) {
            switch (id) {
            case 2:
                bm_goods = Res.getImage("u/sd_33");
                if (Sms.isDianXin || Sms.isLianTong) {
                    describeForGoods = "VIP至尊礼包，包含女主角解锁，角色全属性+333，各项道具+33，并赠送宠物小汪一只.共需"
                            + Sms.sendMoney[Sms.shopID] + "元，发送"
                            + Sms.sendMoney[Sms.shopID] / Sms.smsPrice
                            + "条短信.";
                } else {
                    describeForGoods = "VIP至尊礼包，包含女主角解锁，角色全属性+333，各项道具+33，并赠送宠物小汪一只.";
                }
                break;
            case 4:
                bm_goods = Res.getImage("u/sd_35");
                break;
            default:
                break;
            }
        } else {
            switch (id) {
            case 1:
                bm_goods = Res.getImage("u/sd_23");
                if (Sms.isDianXin || Sms.isLianTong) {
                    describeForGoods = "VIP至尊礼包，包含男主角解锁，角色全属性+333，各项道具+33，并赠送宠物咪咪一只.共需"
                            + Sms.sendMoney[Sms.shopID] + "元，发送"
                            + Sms.sendMoney[Sms.shopID] / Sms.smsPrice
                            + "条短信.";
                } else {
                    describeForGoods = "VIP至尊礼包，包含男主角解锁，角色全属性+333，各项道具+33，并赠送宠物咪咪一只";
                }
                break;
            case 3:
                bm_goods = Res.getImage("u/sd_34");
                break;
            default:
                break;
            }
        }
    }

    public static void freeBuyDialog() {
        isBuyDialog = false;
        bm_buyDialogBg = null;
        bm_buyDialogCancel = null;
        bm_buyDialogOk = null;
        buyDialogTitle = null;
        buyGoodsName = null;
        describeForMoney = null;
        bm_btnBg = null;
        bm_goods = null;
        bm_goodsBg = null;
        bm_request = null;
        toInitBuy = false;
    }

    public static void keyBuyDialog() {

        // 退出
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                GameSurfaceView.pressedPointerY, 380f, 190f, 80f, 80f)) {
            scaleBtnCancel = 1.2f;
            GameSurfaceView.releasePressdPoint();
        }
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 380f, 190f, 80f, 80f)) {
            scaleBtnCancel = 1;
            Sound.playSoundEffect(7, 1);
            isBuyDialog = false;
            isGotoShop = 0;
            dropfen[9] = null;
            GameSenceView.isbuyregame = false;
            freeBuyDialog();
            GameSurfaceView.releasePoint();
        }

        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                GameSurfaceView.pressedPointerY, 160f, 470f, 140f, 100f)) {
            scaleBtnOk = 1.2f;
            GameSurfaceView.releasePressdPoint();
        }
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 160f, 470f, 140f, 100f)) {
            Sound.playSoundEffect(7, 1);
            isBuyDialog = false;
            if (isGotoShop == 1) { // 游戏中,道具购买
                isGotoShop = 0;
                if (Sms.shopID == 13) {
                    Sms.payMM();
                } else {
                    switch (Sms.shopMenuIndex) {
                    case 0:
                        Sms.subShopMenuIndex = (Sms.shopID - 1) / 4;
                        break;
                    case 1:
                        Sms.subShopMenuIndex = (Sms.shopID - 13) / 4;
                        break;
                    case 2:
                        Sms.subShopMenuIndex = (Sms.shopID - 21) / 4;
                        break;
                    default:
                        break;
                    }
                    if (Sms.shopID == 4) {
                        if (Data.heroOpen[1] == false) {
                            if (Data.diamond >= Sms.sendMoney[Sms.shopID]) {
                                Data.diamond -= Sms.sendMoney[Sms.shopID];
                                Sms.sendDone();
                            } else {
                                initBuyDialog(2, 13);
                            }
                        } else {
                            Draw.initMessage("已拥有", 0, 30, 200, 350);
                        }
                    } else if (Sms.shopID == 3) {
                        if (Data.heroOpen[0] == false) {
                            if (Data.diamond >= Sms.sendMoney[Sms.shopID]) {
                                Data.diamond -= Sms.sendMoney[Sms.shopID];
                                Sms.sendDone();
                            } else {
                                initBuyDialog(2, 13);
                            }
                        } else {
                            Draw.initMessage("已拥有", 0, 30, 200, 350);
                        }

                    } else {
                        switch (Sms.shopMenuIndex) {
                        case 0:
                            Sms.payMM();
                            break;
                        case 1:
                            if (Data.diamond < Sms.sendMoney[Sms.shopID]) {
                                initBuyDialog(2, 13);
                            } else {
                                Data.diamond -= Sms.sendMoney[Sms.shopID];
                                Sms.sendDone();
                            }
                            break;
                        case 2:
                            Sms.subShopMenuIndex = (Sms.shopID - 21) / 4;
                            if (Data.highValue[hero][Sms.shopID - 23] == 0) {
                                if (Sms.shopID == 23 || Sms.shopID == 24) {
                                    if (Data.health[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wealth[hero] >= Sms.sendMoney[Sms.shopID]) {
                                        Data.health[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wealth[hero] -= Sms.sendMoney[Sms.shopID];
                                        Sms.sendDone();
                                        Draw.initMessage("购买成功,请进入商店装备", 0xff000000,
                                                30, 130, 320);
                                        freeBuyDialog();
                                    } else {
                                        freeBuyDialog();
                                        initBuyDialog(2, 5);
                                    }

                                } else if (Sms.shopID == 25 || Sms.shopID == 26) {
                                    if (Data.wealth[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wisdom[hero] >= Sms.sendMoney[Sms.shopID]) {
                                        Data.wealth[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wisdom[hero] -= Sms.sendMoney[Sms.shopID];
                                        Sms.sendDone();
                                        Draw.initMessage("购买成功,请进入商店装备", 0xff000000,
                                                30, 130, 320);
                                        freeBuyDialog();
                                    } else {
                                        freeBuyDialog();
                                        initBuyDialog(2, 5);
                                    }

                                } else if (Sms.shopID == 27 || Sms.shopID == 28) {
                                    if (Data.health[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wisdom[hero] >= Sms.sendMoney[Sms.shopID]) {
                                        Data.health[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wisdom[hero] -= Sms.sendMoney[Sms.shopID];
                                        Sms.sendDone();
                                        Draw.initMessage("购买成功,请进入商店装备", 0xff000000,
                                                30, 130, 320);
                                        freeBuyDialog();
                                    } else {
                                        freeBuyDialog();
                                        initBuyDialog(2, 5);
                                    }

                                } else {
                                    if (Data.health[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wisdom[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wealth[hero] >= Sms.sendMoney[Sms.shopID]) {

                                        Data.health[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wisdom[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wealth[hero] -= Sms.sendMoney[Sms.shopID];
                                        Sms.sendDone();
                                        Draw.initMessage("购买成功,请进入商店装备", 0xff000000,
                                                30, 130, 320);
                                        freeBuyDialog();
                                    } else {
                                        freeBuyDialog();
                                        initBuyDialog(2, 5);
                                    }
                                }

                            }
                            break;
                        default:
                            break;
                        }
                    }
                }
            } else if (isGotoShop == 2) { // 商店购买
                Sms.payMM();
            } else if (isGotoShop == 3) {
                if (Data.diamond < 50) {
                    freeBuyDialog();
                    initBuyDialog(2, 13);
                    GameSurfaceView.releasePoint();
                    scaleBtnOk = 1;
                    return;
                }
                buyGateSucess();
                freeBuyDialog();
            }
            scaleBtnOk = 1;
            GameSurfaceView.releasePoint();
        }
        

    }

    public static void buyGateSucess() {
        Menu.isbuyGate = false;
        Data.diamond -= 50;
        GameSenceView.isbuyregame = true;
        Bullet.bulletnum += 10;
        GameSenceView.heroGatebulletnum += 10;
        GameSenceView.gateTime += 30;
        GameSenceView.bullets[0] = GameSenceView.newBullet(GameSenceView
                .getRandomBullet());
        GameSenceView.bullets[1] = GameSenceView.newBullet(GameSenceView
                .getRandomBullet());
        GameSenceView.bullets[2] = GameSenceView.newBullet(GameSenceView
                .getRandomBullet());
        GameSenceView.bullets[0].getbullet().setPxPy((DScreen.SCREEN_WIDTH / 2),
                DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        GameSenceView.bullets[1].getbullet().setPxPy((DScreen.SCREEN_WIDTH / 2)
                + 208, DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        GameSenceView.bullets[2].getbullet().setPxPy(-100f, 700f, (byte) 0);
    }

    // 购买物品
    public static void drawBuyDialog() {
        if (isBuyDialog) {

            if (bm_goods == null) {
                isBuyDialog = false;
                freeBuyDialog();
                return;
            }
            Draw.fillScreenAp(Draw.canvas, 0x00000000, 80);
            Draw.drawImage(Menu.bm_buyDialogBg, 5f, 120f, 20);
            if (bm_goodsBg != null) {
                Draw.drawImage(Menu.bm_goodsBg, 20f, 330f, 20);
                switch (Sms.shopID) {
                case 7:
                    drawGift(Draw.canvas, Menu.bm_goods, 1, 77, 65, 1, 70, 380);
                    break;
                case 8:
                    drawGift(Draw.canvas, Menu.bm_goods, 0, 77, 65, 1, 68, 370);
                    break;
                case 9:
                    drawGift(Draw.canvas, Menu.bm_goods, 2, 77, 65, 1, 73, 370);
                    break;
                case 10:
                    drawGift(Draw.canvas, Menu.bm_goods, 0, 77, 65, 2, 70, 370);
                    break;
                case 11:

                    drawGift(Draw.canvas, Menu.bm_goods, 1, 77, 65, 2, 72, 370);
                    break;
                case 12:

                    drawGift(Draw.canvas, Menu.bm_goods, 2, 77, 65, 2, 75, 370);
                    break;
                default:
                    break;
                }

            } else {
                if (Menu.bm_goods.getWidth() >= 120) {
                    if (Menu.bm_goods.getHeight() <= 100) {
                        Draw.DrawImageScale(Menu.bm_goods, 90
                                - Menu.bm_goods.getWidth() / 2, 390
                                - Menu.bm_goods.getHeight() / 2,
                                120f / Menu.bm_goods.getWidth(), false);
                    } else {
                        Draw.DrawImageScale(Menu.bm_goods, -(Menu.bm_goods
                                .getWidth() / 2 - 90), 390
                                - Menu.bm_goods.getHeight() / 2,
                                120f / Menu.bm_goods.getWidth(), false);
                    }
                } else {
                    Draw.drawImage(Menu.bm_goods, 90
                            - Menu.bm_goods.getWidth() / 2, 390
                            - Menu.bm_goods.getHeight() / 2, 20);

                }
            }
            Draw.DrawImageScale(Menu.bm_buyDialogCancel, 395, 215,
                    scaleBtnCancel, false);
            Draw.DrawImageScale(Menu.bm_btnBg, 160, 470, scaleBtnOk, false);
            Draw.DrawImageScale(Menu.bm_buyDialogOk, 185, 480, scaleBtnOk,
                    false);
            if (Menu.buyGoodsName != null) {
                if (Sms.shopID < 13) {
                    drawGift(Draw.canvas, Menu.buyGoodsName, 0,
                            Menu.buyGoodsName.getWidth(), 26, Sms.shopID, 180,
                            320);
                } else if (Sms.shopID > 13 && Sms.shopID < 23) {
                    drawGift(Draw.canvas, Menu.buyGoodsName, 0,
                            Menu.buyGoodsName.getWidth(), 29, Sms.shopID - 13,
                            180, 320);
                } else {
                    drawGift(Draw.canvas, Menu.buyGoodsName, 0,
                            Menu.buyGoodsName.getWidth(), 29, Sms.shopID - 22,
                            180, 320);
                }

            }

            if (isGotoShop == 2) {
                Draw.drawString(Menu.buyDialogTitle, Menu.describeX - 20, 250,
                        Menu.fontSize1, Menu.fontColor1, Menu.fontColor2, 250);
                Sms.drawString(Menu.describeForGoods, 160, 370, Menu.fontSize2,
                        0, 270);
                Draw.drawString(Menu.describeForMoney, Menu.describeX, 440,
                        Menu.fontSize2, Menu.fontColor3, 200);

            } else if (isGotoShop == 1) {
                Draw.drawString(Menu.buyDialogTitle, Menu.describeX - 20, 250,
                        Menu.fontSize1, Menu.fontColor1, Menu.fontColor2, 250);
                Sms.drawString(Menu.describeForGoods, 160, 370, Menu.fontSize2,
                        0, 270);
            } else if (isGotoShop == 3) {
                Draw.drawString(Menu.buyDialogTitle, Menu.describeX, 250,
                        Menu.fontSize1, 0, 220);
                Draw.drawString(Menu.describeForGoods, Menu.describeX, 360,
                        Menu.fontSize2, Menu.fontColor1, Menu.fontColor2, 250);
                Draw.DrawImage(bk_diamod, 280, DScreen.SCREEN_HEIGHT / 2 + 20);
                Draw.DrawScore(50, 340, DScreen.SCREEN_HEIGHT / 2 + 25, 9);

            }
            if (Menu.bm_request != null) {
                if (Sms.shopMenuIndex == 0 || Sms.shopMenuIndex == 1) {
                    if (Menu.bm_request.getHeight() < 30) {
                        Draw.drawImage(Menu.bm_request, 250f, 430f, 20);
                        Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 433, 9);

                    } else {
                        Draw.drawImage(Menu.bm_request, 250f, 415f, 20);
                        Draw.DrawScore(Sms.sendMoney[Sms.shopID], 290, 425, 9);

                    }
                } else if (Sms.shopMenuIndex == 2) {

                    Draw.drawString("球数+" + Sms.sendAddItem[Sms.shopID][0],
                            160, 425, 18, 452160);
                    Draw.drawString("时间+" + Sms.sendAddItem[Sms.shopID][1],
                            245, 425, 18, 452160);

                    drawRequest(Sms.shopID);
                }

            }

        }
    }

	static void drawRequest(int id) {
		switch (id) {

		case 23:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(0, 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 24:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(0, 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 25:

			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(0, 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 26:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(0, 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		case 27:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(0, 400, 432, 9);
			break;
		case 28:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(0, 400, 432, 9);
			break;
		case 29:
		case 30:
		case 31:
			Draw.drawRegion(bm_request, 0, 0, 36, 25, 0, 155, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 220, 432, 9);
			Draw.drawRegion(bm_request, 36, 0, 36, 25, 0, 245, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 432, 9);
			Draw.drawRegion(bm_request, 72, 0, 36, 25, 0, 335, 430, 4, 255);
			Draw.DrawScore(Sms.sendMoney[Sms.shopID], 400, 432, 9);
			break;
		}
	}

	public static void getProbability() {
		Random random = new Random();
		int temp = random.nextInt(10) + 1;

		if (Data.diamond < 50 && Data.wealth[hero] < 50
				&& Data.wisdom[hero] < 50 && Data.health[hero] < 50) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 0;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 1;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if ((Data.diamond >= 50 && Data.diamond < 200)
				&& (Data.wealth[hero] >= 50 && Data.wealth[hero] < 200)
				|| (Data.wisdom[hero] >= 50 && Data.wisdom[hero] < 200)
				|| (Data.health[hero] >= 50 && Data.health[hero] < 200)) {
			Sms.shopMenuIndex = random.nextInt(3);
		} else if (Data.diamond >= 50 && Data.wealth[hero] < 50
				&& Data.wisdom[hero] < 50 && Data.health[hero] < 50) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 1;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if (Data.diamond < 50
				&& (Data.wealth[hero] >= 50 || Data.wisdom[hero] >= 50 || Data.health[hero] >= 50)) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 2;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 1;
			}
		} else if (Data.diamond >= 200 && Data.wealth[hero] < 200
				&& Data.wisdom[hero] < 200 && Data.health[hero] < 200) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 1;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 2;
			}
		} else if (Data.diamond < 200 && Data.wealth[hero] >= 200
				&& Data.wisdom[hero] >= 200 && Data.health[hero] >= 200) {
			if (temp <= 7) {
				Sms.shopMenuIndex = 2;
			} else if (temp >= 8 && temp <= 9) {
				Sms.shopMenuIndex = 0;
			} else if (temp <= 10) {
				Sms.shopMenuIndex = 1;
			}
		} else if (Data.diamond >= 200 && Data.wealth[hero] >= 200
				&& Data.wisdom[hero] >= 200 && Data.health[hero] >= 200) {
			Sms.shopMenuIndex = random.nextInt(3);
		}

		// pick a random item from the chosen shop page
		if (Sms.shopMenuIndex == 0) {
			Sms.shopID = random.nextInt(13) + 1;
		} else if (Sms.shopMenuIndex == 1) {
			Sms.shopID = (random.nextInt(9) + 1) + 13;
		} else if (Sms.shopMenuIndex == 2) {
			Sms.shopID = (random.nextInt(9) + 1) + 22;
		}
	}

	public static void drawGateLevel(Canvas canvas, int x, int y, int level) {
		int value = 0;
		int shown;
		Draw.drawImage(bk_level, x, y, 0);
		Draw.drawImage(bk_level2, x + 65, y + 5, 0);
		// 20 levels per chapter: chapter number, then level within chapter
		if (level == 0) {
			shown = 1;
		} else {
			shown = (level - 1) / 20 + 1;
		}
		Draw.DrawScore(shown, x + 50, y, 15);
		if (level == 0) {
			shown = 1;
		} else if (level % 20 == 0) {
			shown = 20;
		} else {
			shown = level % 20;
		}
		if (shown >= 10) {
			value = 10;
		}
		Draw.DrawScore(shown, x + 65 + 10 + value, y, 15);
	}

	public static void initShakeBGImage() {
		isShakeBGImage = true;
		isStopfall = true;
		indexShakeBGImage = 0;
		shakeX = 0;
		shakeY = 0;
	}

	public static void shakeBGImageLogic() {
		if (isShakeBGImage) {
			switch (indexShakeBGImage) {
			case 0:
				shakeX = -6;
				shakeY = 12;
				break;
			case 1:
				shakeX = 12;
				shakeY = -12;
				break;
			case 2:
				shakeX = -12;
				shakeY = 12;
				break;
			case 3:
				shakeX = 12;
				shakeY = -12;
				break;
			case 4:
				shakeX = -12;
				shakeY = 12;
				isStopfall = false;
				break;
			case 5:
				shakeX = 12;
				shakeY = -12;
				break;
			case 6:
				shakeX = 12;
				shakeY = -12;
				break;
			default:
				shakeX = 0;
				shakeY = 0;
				isShakeBGImage = false;
				break;
			}
			indexShakeBGImage++;
		}
	}
}
