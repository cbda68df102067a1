/*
 * Global game data shared through static fields. It holds game-state codes, asset path prefixes,
 * score and star tables, per-hero stats and level tables, title strings and name pools. Most
 * per-hero arrays have ten slots, indexed by hero number as Cartoon does with Menu.hero.
 */
package com.teldafen.paopaonvshen;

public class Data {

	public static final float SCREEN_HEIGHT = 800;
	public static final float SCREEN_WIDTH = 480;
	/**
	 * Distinct byte codes for game states; Cartoon passes GS_GAME_LOAD to
	 * GameSurfaceView.setGameState.
	 */
	public static final byte GS_BBX_LOAD = -1;
	public static final byte GS_OUR_LOGO = 1;
	public static final byte GS_MAIN_MENU = 3;
	public static final byte GS_MODE_MENU = 6;
	public static final byte GS_LOAD_RES = 2;
	public static final byte GS_LEVEL_MENU = 4;
	public static final byte GS_HELP = 5;
	public static final byte GS_ABOUT = 8;
	public static final byte GS_HIGHT_SCORE = 16;
	public static final byte GS_GAME_LOAD = 7;
	public static final byte GS_GAME_FILM_LOOP = 9;
	public static final byte GS_GAME_SCENE_LOOP = 10;
	public static final byte GS_GAME_PAUSE = 11;
	public static final byte GS_GAME_NEXT = 13;
	public static final byte GS_GAME_FIGHT_END = 14;
	public static final byte GS_GAME_FINISH = 15;
	public static final byte GS_GAME_FREE = 12;
	public static final byte GS_GAME_OVER = 23;
	public static final byte GS_GAME_TEA = 22;
	public static final byte GS_GAME_CARTOON = 24;
	public static final byte GS_GAME_MAP = 18;
	public static final byte GS_GAME_QUIT = 20;
	public static final byte GS_GAME_INSET = 19;
	public static final byte GS_GAME_TROLOAD = 21;
	/**
	 * Asset folder prefixes, each ending in "/" so that file names can be appended directly.
	 */
	public final static String SC = "sc/";
	public final static String LOGOPATH = "l/";
	public final static String UIPATH = "u/";
	public final static String NPCPATH = "n/";
	public final static String SOUND = "sound/sound/";
	public final static String EFFECT = "sound/effect/";
/**
 * Score and star slots: 500 per gate and 20 per chapter, all starting at 0.
 */
public static int[] gatescore=new int[500];
	
	public static int[] gatestar=new int[500];
	
	public static int[] chapterscore=new int[20];
	
	public static int[] chapterstar=new int[20];
	public static boolean[] isBossUnlock = new boolean[10];
	public static boolean[] ischapteropendata = new boolean[20];

	/**
	 * Starting stats per hero slot; only slots 0 and 1 differ from 10.
	 */
	public static int health[] = { 33, 17, 10, 10, 10, 10, 10, 10, 10, 10 };
	public static int wisdom[] = { 21, 24, 10, 10, 10, 10, 10, 10, 10, 10 };
	public static int wealth[] = { 18, 31, 10, 10, 10, 10, 10, 10, 10, 10 };
	/**
	 * Level per hero, all starting at 0; Cartoon reads lvl[Menu.hero].
	 */
	public static int lvl[] = new int[10];
	/**
	 * Level boundaries between the three walk-sprite sets used by Cartoon.initGameFalsh.
	 */
	public static int[] variantHero = { 0, 3, 6 };
	public static boolean[]heroOpen=new boolean[10];
	/**
	 * Eleven rows of title strings. The first ten alternate between two sets of ten. The last row
	 * has twenty entries, and only its first is non-empty.
	 */
	public static String[][] peopleStar = {
			{ "Lv1叫我矮矬穷", "Lv2帝吧五百万", "Lv3搬砖小分队", "Lv4进击的屌丝", "Lv5摸爬滚打 ",
					"Lv6屡败屡战 ", "Lv7拨云见日 ", "Lv8爱拼才会赢", "Lv9霸气侧漏 ", "Lv10高富帅 " },
			{ "Lv1我是土肥圆", "Lv2糗百妹纸", "Lv3资深吃货", "Lv4奋斗的少女", "Lv5追逐朝阳", "Lv6如沐春风",
					"Lv7平步青云", "Lv8万种风情", "Lv9美惠女神", "Lv10白富美" },
			{ "Lv1叫我矮矬穷", "Lv2帝吧五百万", "Lv3搬砖小分队", "Lv4进击的屌丝", "Lv5摸爬滚打 ",
					"Lv6屡败屡战 ", "Lv7拨云见日 ", "Lv8爱拼才会赢", "Lv9霸气侧漏 ", "Lv10高富帅 " },
			{ "Lv1我是土肥圆", "Lv2糗百妹纸", "Lv3资深吃货", "Lv4奋斗的少女", "Lv5追逐朝阳", "Lv6如沐春风",
					"Lv7平步青云", "Lv8万种风情", "Lv9美惠女神", "Lv10白富美" },
			{ "Lv1叫我矮矬穷", "Lv2帝吧五百万", "Lv3搬砖小分队", "Lv4进击的屌丝", "Lv5摸爬滚打 ",
					"Lv6屡败屡战 ", "Lv7拨云见日 ", "Lv8爱拼才会赢", "Lv9霸气侧漏 ", "Lv10高富帅 " },
			{ "Lv1我是土肥圆", "Lv2糗百妹纸", "Lv3资深吃货", "Lv4奋斗的少女", "Lv5追逐朝阳", "Lv6如沐春风",
					"Lv7平步青云", "Lv8万种风情", "Lv9美惠女神", "Lv10白富美" },
			{ "Lv1叫我矮矬穷", "Lv2帝吧五百万", "Lv3搬砖小分队", "Lv4进击的屌丝", "Lv5摸爬滚打 ",
					"Lv6屡败屡战 ", "Lv7拨云见日 ", "Lv8爱拼才会赢", "Lv9霸气侧漏 ", "Lv10高富帅 " },
			{ "Lv1我是土肥圆", "Lv2糗百妹纸", "Lv3资深吃货", "Lv4奋斗的少女", "Lv5追逐朝阳", "Lv6如沐春风",
					"Lv7平步青云", "Lv8万种风情", "Lv9美惠女神", "Lv10白富美" },
			{ "Lv1叫我矮矬穷", "Lv2帝吧五百万", "Lv3搬砖小分队", "Lv4进击的屌丝", "Lv5摸爬滚打 ",
					"Lv6屡败屡战 ", "Lv7拨云见日 ", "Lv8爱拼才会赢", "Lv9霸气侧漏 ", "Lv10高富帅 " },
			{ "Lv1我是土肥圆", "Lv2糗百妹纸", "Lv3资深吃货", "Lv4奋斗的少女", "Lv5追逐朝阳", "Lv6如沐春风",
					"Lv7平步青云", "Lv8万种风情", "Lv9美惠女神", "Lv10白富美" },
			{ "烧饼青年", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
					"", "" } };
	/**
	 * Zero-filled tables per hero slot: 9 values in each highValue row and 3 in each heroAddPro
	 * row.
	 */
	public static int[][] highValue = { new int[9], new int[9], new int[9], new int[9], new int[9],
			new int[9], new int[9], new int[9], new int[9], new int[9] };

	public static int[][] heroAddPro = { new int[3], new int[3], new int[3], new int[3], new int[3],
			new int[3], new int[3], new int[3], new int[3], new int[3] };

	/**
	 * Four per-hero tables whose ten slots all start at -1.
	 */
	public static int car[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int study[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int pet[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static int home[] = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * Ten identical rows of nine increasing values, from 46 up to 910.
	 */
	public static int[][] lvldata = { { 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 },
			{ 46, 91, 154, 235, 334, 451, 586, 739, 910 } };
	/**
	 * Starting count is 10.
	 */
	public static int diamond=10;
	public static int diamond_gateadd=0;
	/**
	 * One hundred flags, all false at start.
	 */
	public static boolean[]isLevelOpened=new boolean[100];
	/**
	 * Two pools of name strings, nine in the first and ten in the second.
	 */
	public static String[]randomManName={"苗星仁","宋德快","郑方行","王水生","贾乾","吴杰超","萧建仁","姚杰","陈晨晨"};
	public static String[]randomWomanName={"梅前花","晓倩","郝琼","林美美","柏素真","晓翠花","黄绒","杜啦啦","仙紫霞","牛三姐"};
	
}
