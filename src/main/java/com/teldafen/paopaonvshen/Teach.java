/*
 * Runs the in-game tutorial. It picks a scripted hint for the current world and step, draws it
 * over a darkened screen, and performs the action the hint asks for when the player taps the
 * marked spot. onTeachListener checks the game state and calls initTeach, which looks up the hint
 * text for (world or noLevelIndex, teachIndex), splits it into pages with getSubStrings and stores
 * the dialog and sprite positions in static fields. keyTeach reads the released touch point from
 * GameSurfaceView and turns pages. When the tap lands in the step's rectangle it changes game
 * state and moves teachIndex on, or resets it to 0 and sets isoverTeach. drawTeach and drawString
 * paint the current step from the same static state, so initTeach has to run before either of them
 * handles a step.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Vector;

/**
 * Holds all tutorial state in static fields. There are no instance fields and the constructor is
 * empty, so the class is used only through its static members.
 */
public class Teach {

	/**
	 * When true, drawTeach covers the whole screen with fillScreenAp(canvas, 0, 150) before any
	 * step-specific drawing, on top of any darkening the step does itself. onTeachListener turns
	 * it on at the start of the world 4 and world 5 sequences. keyTeach turns it off at certain
	 * taps (world 0 step 4, world 1 step 3, world 3 step 3, world 4 step 1, world 5 steps 1 and
	 * 4), so the extra layer is gone for the steps that follow.
	 */
	public static boolean isContinueAp = false;

	// 关卡内教学对话框相关
	private final static String[][] strDialogArray = {
			{
					"幸福要靠自己的双手来创造啊，先点这里给他们来上一发。",
					"不错不错，只要用同色的炮弹打到连接三个以上的泡泡就能把他消除，这次点这里试试。",
					"卧槽，刚才那好像是r地铁o啊！？没轨都能跑，我和小伙伴们都惊呆啦！",
					"从r地铁o上下来的家伙让局势发生了变化。", "看好位置，给这里来一发解决他们！",
					"不错不错，话说你看到那个长相奇葩的玩意没有？&那就是r决胜球o啊！只要干掉那个，场上残留的泡泡就会随它一起掉落，想办法给他来上一发吧。",
					"哎呀我去，r决胜球o近在眼前炮弹对不上色了？没时间耽搁了，&直接用r临时工o解决他们吧。&点击这个b道具o按钮", "选择道具r临时工o",
					"临时工可以当做任意颜色的炮弹使用，来吧，点这里做了他们！" },
			{
					"有时候手上炮弹的颜色并不一定合适，点这个b交换按钮o就可以把手上的炮弹和下一个炮弹进行b交换o。&点击b交换按钮o",
					"我勒个去，地铁刚走，这次又换r货车o了！？",
					"这r货车o一看就超载，你看掉下来这一堆破烂r障碍物o，用普通炮弹根本没法消除……对了，有个东西现在正好有用。",
					"点击b道具o按钮", "选择r劣质烟花o。",
					"r劣质烟花o可以将附近的泡泡直接炸掉，简单粗暴.&来吧，点这里来上一下。",
					"啊对了，这里还有个b时间限制o忘了跟你说。&每关都有特定的时限，紫色部分是关卡限制，粉色部分是你g财富o属性增加的奖励时间。&俗话说时间就是金钱，所以g财富o也是b时间o，多提升下财富属性，关卡时间紧张时就没那么尴尬了。",
					"还有这个，这两数字代表的是b剩余炮弹数量o。&要知道炮弹这玩意扔一个就少一个，左边黄色的是关卡限制，右边绿色的是g体力o属性的奖励炮弹。" },
			{
					"啊……尴尬了，有时确实会出现这种情况，炮弹没法直接命中同色的泡泡，这种时候就要通过墙壁进行b反弹o了。",
					"咋了？弹恶心了？正常，弹来弹去的眼都花了，这种时候就需要用到r瞄准镜o。&点击b道具o按钮",
					"选择r瞄准镜o" },
			{ "看见那个没！？13克拉大钻石啊，赶紧朝这来一发。",
					"打掉这玩意得了不少分数啊，对过关有不少帮助。而且钻石还能在b沃尼马o超市买不少东西呢，要尽量收集哦。",
					"卧槽，又来了？不怕，正好试试“那个”。", "点击b道具o按钮", "选择r叫兽o",
					"r叫兽o可以直接消除屏幕内所有与手中炮弹颜色相同的泡泡，来试试吧。" },
			{ "慢着慢着！这里可以一发搞定啊，不能错过这种好时机！",
					"点击b道具o按钮", "选择r作弊器o", "r作弊器o可以让当次消除的分数翻倍，现在用正是时候！&点这里来一发吧。",
					"各种道具还是挺给力的，要是不够用可以去b沃尼马o超市补充一下，点这里进去逛逛吧。" },
			{ "哎呀，看来你积累了不少压力，都金光闪闪的了啊。&每次连续消除都会积累压力值，积累满后就可以开启b释放状态o。&压力这种东西就是要时不时b释放o一下才行，进入b释放状态o以后，所有消除的泡泡都会对周围产生爆炸效果，g知识o属性越高，b释放状态o持续的时间越长。&点击b释放o按钮",
					"来吧，拿他们来出口恶气。",
					"哎呀，看来你积累了不少压力，都金光闪闪的了啊。&每次连续消除都会积累压力值，积累满后就可以开启b释放状态o。&压力这种东西就是要时不时b释放o一下才行，将压力进行b释放o后，可以立即清除场上的部分障碍物，g知识o属性越高，消除的障碍物就越多。",
					"正好这关时间紧迫，上面又有一排障碍物挡着，赶紧来试试吧。", "点击b释放o按钮" },
			{ "刚才刮了一阵r沙尘暴o，有些泡泡被包了一层土。&这些泡泡看不出原本是什么颜色，点这里消除一下试试吧。",
					"被包裹的泡泡要先打掉包裹的土才能完全消除泡泡，不过也有别的办法，点击b道具o按钮",
					"选择r西北风o",
					"r西北风o可以刮跑附着在泡泡上的一些特殊效果，这里的黄土已经被刮走了，继续加油吧。" },
			{ "哎呀我去，谁这么缺德，r井o上的井盖都哪去了？&这里要小心，炮弹打到没井盖的r井o上会直接消失哦。" },
			{ "卧槽，r拖拉机o进城了。", "r拖拉机o留下的r烟雾o把泡泡当上了，消除被附着的泡泡或者使用r西北风o，应该能成功让r烟雾o消失" } };

	/**
	 * Hint texts for steps shown outside a level, indexed [noLevelIndex][teachIndex]. Row 0 holds
	 * two hints; rows 1 to 3 are empty. Calling initTeach with isNoLevelTeach true and
	 * noLevelIndex 1, 2 or 3 therefore throws ArrayIndexOutOfBoundsException. The texts use the
	 * same markup as the in-level texts: '&' starts a new page, and the lowercase letters r, g, b,
	 * w and o switch the text colour.
	 */
	private final static String[][] strOutDialog = {
			{
					"恭喜恭喜，解锁了新章节，点击上面的章节标签进去看看吧。",
					"这里是关卡选择界面，点击第一关进入新关卡吧。" },
			{},
			{},
			{}
	};

	/**
	 * Pages of the active hint, as returned by getSubStrings. drawString paints
	 * strDialog[stringIndex], and keyTeach compares stringIndex with strDialog.length - 1 to know
	 * whether pages remain. It is null until initTeach first runs; the two family flags that lead
	 * keyTeach and drawTeach to read it are false until then as well.
	 */
	private static String[] strDialog;

	/**
	 * Row of strOutDialog used when initTeach is told the hint is outside a level, and the
	 * selector of the out-of-level switch in keyTeach and drawTeach. Only value 0 has handling
	 * code in those switches.
	 */
	public static int noLevelIndex = 0;

	/**
	 * Current step of the active sequence: the column index into strDialogArray or strOutDialog.
	 * keyTeach adds 1 after a step's action, or sets it back to 0 when a sequence ends; each
	 * sequence end in keyTeach does reset it to 0. onTeachListener compares it with each step
	 * number to decide which hint to open. Level and out-of-level sequences share this field, so a
	 * new sequence starts from whatever value the last one left.
	 */
	public static int teachIndex = 0;

	/**
	 * True while a level hint is active. initTeach sets it to the opposite of isStartNoLevelTeach,
	 * so after any initTeach call exactly one of the two flags is true and keyTeach and drawTeach
	 * follow a single switch.
	 */
	public static boolean isStartLevelTeach = false;

	/**
	 * Page of strDialog being shown. initTeach resets it to 0, and keyTeach advances it one tap at
	 * a time, no further than strDialog.length - 1.
	 */
	private static int stringIndex = 0;

	/**
	 * True while an out-of-level (menu) hint is active; see isStartLevelTeach for how the two
	 * flags are kept apart.
	 */
	public static boolean isStartNoLevelTeach = false;

	/**
	 * Guide sprite position passed to initTeach. keyTeach writes it back to xiaoren inside its
	 * page-clamping branch.
	 */
	private static int spritePx1 = 0;
	private static int spritePy1 = 0;
	/**
	 * Position for the step's extra sprite (Event.subway, Event.truck, Event.tractor or miaozhun),
	 * taken from the event coordinates passed to initTeach. drawTeach applies it with setPxPy just
	 * before drawing that sprite, so the sprite is pinned there for as long as the step lasts.
	 */
	private static int spritePx2 = 0;
	private static int spritePy2 = 0;
	/**
	 * Rotation passed to xiaoren.drawSpriteFish on each draw; every initTeach call in
	 * onTeachListener passes 0.
	 */
	private static int spriteDegree = 0;
	/**
	 * Top-left of the dialog frame yindao_1. drawString places the text at (dialogPx + 25,
	 * dialogPy + 35). For example, initTeach(90, 275, ...) puts the frame at (90, 275) and the
	 * first text row at (115, 310).
	 */
	private static int dialogPx = 0;
	private static int dialogPy = 0;

	/**
	 * Set when keyTeach handles the last step of a level sequence. onTeachListener opens no hint
	 * while it is true, and this class contains no assignment that sets it back to false.
	 */
	public static boolean isoverTeach = false;

	public static int[][] teachChangeBullet = { { 2, 0, 0 }, { 3 }, { -1 }, { -1 },
			{ -1 }, { 0 } };

	public static int teachChangeIndex = 0;
	/**
	 * keyTeach clears it when the out-of-level sequence finishes its last step.
	 */
	public static boolean isCanNoLevelTeach = false;

	/**
	 * Dialog frame image, loaded from "u/yindao_1" on the first initTeach call and reused by later
	 * calls.
	 */
	private static Bitmap yindao_1 = null;

	/**
	 * Guide character sprite, loaded once. initTeach hides it and sets its position and facing;
	 * drawTeach makes it visible again as it draws the step.
	 */
	private static MySprite xiaoren = null;

	/**
	 * Arrow sprite loaded by initTeach when eventID is 4 and given setCircleAction(0, 1, 2); world
	 * 2 step 0 draws it. Each call with eventID 4 loads a new sprite instead of reusing the
	 * previous one.
	 */
	public static MySprite miaozhun = null;

	/**
	 * Image drawn uncovered in world 1 step 6. Nothing in this class loads it, so it must be set
	 * before that step draws, otherwise the getWidth calls there throw NullPointerException.
	 */
	public static Bitmap timeTeach = null;

	/**
	 * Image drawn uncovered in world 1 step 7. onTeachListener loads it just before opening that
	 * step.
	 */
	public static Bitmap timeTeach1 = null;

	public Teach() {
	}

	// 初始化新手界面
	public static void initTeach(int dialogPx1, int dialogPy1, int xiaorenPx, int xiaorenPy,
								 int degree, int dir, int eventPx, int eventPy,
								 int eventID, boolean isNoLevelTeach) {

		// The arguments are the dialog frame position, the guide position and facing (dir,
		// narrowed to a byte), a rotation, the event sprite position, eventID and which family the
		// hint belongs to. Resetting stringIndex first makes every new hint open on its first
		// page.
		spriteDegree = degree;
		stringIndex = 0;

		String tempDialog;

		if (isNoLevelTeach) {
			// The text comes from strOutDialog[noLevelIndex][teachIndex]; an index outside the row
			// throws ArrayIndexOutOfBoundsException.
			tempDialog = strOutDialog[noLevelIndex][teachIndex];
		} else {
			// Worlds 11, 21 and 41 map to rows 6, 7 and 8. Any other world uses its own number as
			// the row, so worlds 0 to 8 read rows 0 to 8 and a world index above 8 throws
			// ArrayIndexOutOfBoundsException. Example: world 41 step 1 reads strDialogArray[8][1],
			// the second text of row 8.
			if (GameSenceView.worldIndex == 11) {
				tempDialog = strDialogArray[6][teachIndex];
			} else if (GameSenceView.worldIndex == 21) {
				tempDialog = strDialogArray[7][teachIndex];
			} else if (GameSenceView.worldIndex == 41) {
				tempDialog = strDialogArray[8][teachIndex];
			} else {
				tempDialog = strDialogArray[GameSenceView.worldIndex][teachIndex];
			}
		}

		// Splits the text into pages. A page ends at each '&' or after 30 characters (600 / 20),
		// whichever comes first. The 30 counts the colour letters too, which drawString does not
		// print. Example: "AB&CD" gives the pages "AB" and "CD".
		strDialog = getSubStrings(tempDialog, 600, '&', 20);

		dialogPx = dialogPx1;
		dialogPy = dialogPy1;

		spritePx1 = xiaorenPx;
		spritePy1 = xiaorenPy;

		spritePx2 = eventPx;
		spritePy2 = eventPy;

		// Exactly one family flag ends up true, which makes keyTeach and drawTeach take either the
		// worldIndex switch or the noLevelIndex switch.
		isStartLevelTeach = !isNoLevelTeach;
		isStartNoLevelTeach = isNoLevelTeach;

		// The frame image and the guide sprite are loaded only when still null, so repeated calls
		// reuse them.
		if (yindao_1 == null) {
			yindao_1 = Res.getImage("u/yindao_1");
		}

		if (xiaoren == null) {
			xiaoren = Res.loadSpriteArray("xiaoren_1");
		}

		// Hidden until drawTeach draws the step, which makes it visible again. The dir argument is
		// passed to setPxPy as its third value.
		xiaoren.setVisible(false);
		xiaoren.setPxPy(spritePx1, spritePy1, (byte) dir);

		// Extra sprites are loaded for level hints only, and eventID picks which one: 0 loads
		// Event.subway, 1 Event.truck, 2 Event.tractor and 4 the arrow miaozhun. Any other value,
		// such as the -1 most calls pass, loads nothing. A matching call replaces whatever sprite
		// the field held before.
		if (isStartLevelTeach) {
			if (eventID == 0) {
				Event.subway = Res.loadSpriteArray("ditie_1");
			}
			if (eventID == 1) {
				Event.truck = Res.loadSpriteArray("kache_1");
			}
			if (eventID == 2) {
				Event.tractor = Res.loadSpriteArray("tuolaji_1");
			}
			if (eventID == 4) {
				miaozhun = Res.loadSpriteArray("jiantou_1");
				miaozhun.setCircleAction(0, 1, 2);
			}
		}

		// Called last, once the hint is set up. keyTeach treats releasePointerX == -1 as "no tap",
		// and most of its handled taps end with this same call.
		GameSurfaceView.releasePoint();
	}

	// 新手教程中的点击处理
	public static void keyTeach() {

		//无关新手教程
		if (isStartNoLevelTeach) {

			// keyTeach is driven by the last released touch stored in GameSurfaceView. It first
			// turns pages, then tests the tap against the current step's rectangle. While pages
			// remain, a tap (releasePointerX not -1) moves stringIndex to the next page and
			// releasePoint is called at once.
			if (GameSurfaceView.releasePointerX != -1
					&& stringIndex < strDialog.length - 1) {
				stringIndex++;
				if (stringIndex > strDialog.length - 1) {
					stringIndex = strDialog.length - 1;
					xiaoren.setPxPy(spritePx1, spritePy1);
				}
				GameSurfaceView.releasePoint();
			}
			// Out-of-level steps exist for noLevelIndex 0 only. Step 0 waits for a tap on the
			// chapter area, and step 1 waits for a tap on the first level.
			switch (noLevelIndex) {
				case 0:
					switch (teachIndex) {
						case 0:
							// The chapter area is inRect with SCREEN_WIDTH_MID / 2 - 30,
							// SCREEN_HEIGHT_MID / 4 and size 300 by 300. The branch repeats what
							// tapping the chapter card does: a rotation effect, then, if chapter
							// Menu.modeIndex is open, the mode-specific start.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY,
									DScreen.SCREEN_WIDTH_MID / 2 - 30,
									DScreen.SCREEN_HEIGHT_MID / 4, 300, 300)) {
								Sound.playSoundEffect(7, 1);
								Menu.initRotate(0.01f, DScreen.SCREEN_WIDTH_MID,
										DScreen.SCREEN_HEIGHT_MID - 100);
								if (Data.ischapteropendata[Menu.modeIndex]) {
									Menu.scaleSmallModeBg[Menu.modeIndex] = 1.0f;
									Menu.modeSmallAp = 50;
									Menu.modeSmallY = 110;
									switch (Menu.modeState) {
										case 0:
											// Mode 0 goes straight into world 0 in primary mode;
											// other modes open the level menu, building its buffer
											// only when it is still null.
											if (Menu.modeIndex == 0) {
												GameSenceView.worldIndex = 0;
												Menu.isPrimaryMode = true;
											} else {
												if (Menu.bm_leveBuffer == null) {
													Menu.initLevelMenu();
												}
												Menu.scaleLevelBg = true;
												Menu.toInitBuy = true;
											}
											break;
										// modeState 1 starts challenge mode instead.
										case 1:
											Menu.startChallenge = true;
											break;
									}
								}
								// teachIndex moves to 1 whether or not the chapter was open, so
								// the level-selection hint follows either way.
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							// Tap on the first level's slot, inRect (100, 150, 300, 90). With
							// Sms.isBuyScene true the game sets world 1 and switches to
							// GS_GAME_LOAD; otherwise Sms.initSmsScene opens. Either way the
							// sequence ends: teachIndex goes back to 0 and isCanNoLevelTeach is
							// cleared. Unlike most steps, this branch does not call releasePoint.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 100, 150,
									300, 90)) {
								Sound.playSoundEffect(7, 1);
								if (Sms.isBuyScene) {
									GameSenceView.worldIndex = 1;
									GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
								} else {
									Sms.initSmsScene();
								}
								teachIndex = 0;
								isCanNoLevelTeach = false;
								Event.freeEveryEvent();
							}
							break;
					}
					break;
			}
		}

		//关联新手教程、
		if (isStartLevelTeach){

			// Same paging rule as the out-of-level branch: while more pages remain, a tap only
			// turns the page.
			if (GameSurfaceView.releasePointerX!=-1&&stringIndex<strDialog.length-1){
				stringIndex++;
				if (stringIndex>strDialog.length-1){
					stringIndex = strDialog.length-1;
					xiaoren.setPxPy(spritePx1,spritePy1);
				}
				GameSurfaceView.releasePoint();
			}
			// Each world case steps through teachIndex. Shot steps (world 0 steps 0, 1 and 8,
			// world 1 step 5, world 3 step 0, world 4 step 3, world 11 step 0) replace the tap
			// with a fixed aim point and fire. Item steps first open the item bar, then pick one
			// item. Text-only steps accept a tap anywhere in the screen rectangle.
			switch (GameSenceView.worldIndex){
				case 0:
					switch (teachIndex){
						case 0:
							// Shot box inRect (100, 420, 80, 80). The aim is then fixed at (125,
							// 420) by overwriting releasePointerX and releasePointerY, so the
							// bullet goes to the same point wherever inside the box the player
							// tapped.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 100, 420,
									80, 80)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 125;
								GameSurfaceView.releasePointerY = 420;
								// pressX is clamped into the play area. Below GAME_AREA_LEFT it
								// becomes GAME_AREA_LEFT, and above GAME_AREA_RIGHT - 40 it
								// becomes GAME_AREA_RIGHT; 125 is kept as it is when it lies
								// between those limits.
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								// The angle is in degrees from straight up, positive to the right:
								// atan2(pressX - x, y - pressY). For a bullet at, say, (240, 700),
								// aiming at (125, 420) gives atan2(-115, 280), about -22 degrees,
								// which selects DIRECTION_LEFT just below.
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								// Zero and positive angles give DIRECTION_RIGHT, negative ones
								// DIRECTION_LEFT.
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								// Moving to step 1 lets onTeachListener open the next hint once
								// atkstate is STANDBY again, that is, not while the shot is still
								// in ATTACK.
								teachIndex += 1;
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							// Second shot: the same sequence as step 0, with box (300, 420, 80,
							// 80) and fixed aim (375, 420).
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 300, 420,
									80, 80)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 375;
								GameSurfaceView.releasePointerY = 420;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								teachIndex += 1;
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								GameSurfaceView.releasePoint();
							}
							break;
						// Steps 2, 3 and 5 are text-only: a tap anywhere inside (0, 0,
						// SCREEN_WIDTH, SCREEN_HEIGHT) advances.
						case 2:
						case 3:
						case 5:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)) {
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 4:
							// Like the text-only steps, but it also turns off the extra darkening
							// layer.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)) {
								isContinueAp = false;
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 6:
							// Box (6, 626, 80, 80) is the item button, the same box in every item
							// step. It makes the item bar drawn, sets the unlock flag
							// Menu.isOpenWanNeng, calls Rms.saveRMS("pnm") right after the flag
							// changes, and starts the bar movement with initItemMenuMove(0). The
							// next hint waits until Menu.isitemmenumove is false.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6, 626,
									80, 80)){
								Menu.isdrawitem = true;
								Menu.isOpenWanNeng = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 7:
							// Picking the item in box (266, 584, 90, 110) loads special bullet
							// type 102 through a three-slot shuffle whose order matters.
							// bullets[1] moves to bullets[2] and is parked at x = -100 before
							// being overwritten. The current bullet then becomes bullets[1] at its
							// own x2, y2. Only after that is bullets[0] replaced, so the reads of
							// bullets[0].x2 and y2 still see the old bullet.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 266, 584,
									90, 110)){
								Menu.usingwangeng = true;
								Sound.playSoundEffect(7, 1);
								// With no next bullet, bullets[2] keeps its value and only the two
								// front slots change.
								if (GameSenceView.bullets[1] != null) {
									GameSenceView.bullets[2] = GameSenceView.bullets[1];
									GameSenceView.bullets[2].getbullet().setPxPy(
											-100, 0);
								}
								GameSenceView.bullets[1] = GameSenceView.bullets[0];
								GameSenceView.bullets[1].getbullet().setPxPy(
										GameSenceView.bullets[0].x2,
										GameSenceView.bullets[0].y2, (byte) 0);
								// The new bullet is placed at its own x1, y1 and given type 102
								// again with setType; initItemMenuMove(1) then starts the bar
								// movement with argument 1.
								GameSenceView.bullets[0] = GameSenceView
										.newSpecialBullet(102);
								GameSenceView.bullets[0].getbullet().setPxPy(
										GameSenceView.bullets[0].x1,
										GameSenceView.bullets[0].y1);
								GameSenceView.bullets[0].setType(102);
								Menu.initItemMenuMove(1);
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 8:
							// Final world 0 shot: box (190, 180, 100, 100), aim (215, 180), fired
							// with the special bullet just loaded. Instead of advancing, it ends
							// the sequence with teachIndex 0 and isoverTeach true.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 190, 180,
									100, 100)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 215;
								GameSurfaceView.releasePointerY = 180;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								teachIndex = 0;
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 1:
					switch (teachIndex){
						case 0:
							// Exchange button inRect (SCREEN_WIDTH / 2 + 88, SCREEN_HEIGHT - 204,
							// 42, 40), the same point where drawTeach paints Menu.exchange for
							// this step. With no loaded bullet the swap is skipped, but the step
							// still advances.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH / 2 + 88,
									DScreen.SCREEN_HEIGHT - 204, 42, 40)) {
								if (GameSenceView.bullets[0] != null) {
									GameSenceView.bullets[0].exchangebullets();
								}
								Sound.playSoundEffect(7, 1);
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}

							break;
						case 1:
						// Steps 1 and 2 are text-only.
						case 2:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0,
									0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 3:
							// Item button; it unlocks Menu.isOpenPao and turns off the extra
							// darkening layer.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6, 626, 80,
									80)){
								Menu.isdrawitem = true;
								Menu.isOpenPao = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								isContinueAp = false;
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 4:
							// Item in box (70, 584, 90, 110). It shows Menu.djguang, sets
							// Menu.usingpao and loads special bullet 103 with the same ordered
							// three-slot shuffle used in world 0 step 7.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 70, 584,
									90, 110)){
								Menu.djguang.setVisible(true);
								Menu.djguang.setCircleAction(0, 1, -1);
								Menu.usingpao = true;
								Sound.playSoundEffect(7, 1);
								if (GameSenceView.bullets[1] != null) {
									GameSenceView.bullets[2] = GameSenceView.bullets[1];
									GameSenceView.bullets[2].getbullet().setPxPy(
											-100, 0);
								}
								GameSenceView.bullets[1] = GameSenceView.bullets[0];
								GameSenceView.bullets[1].getbullet().setPxPy(
										GameSenceView.bullets[0].x2,
										GameSenceView.bullets[0].y2, (byte) 0);
								GameSenceView.bullets[0] = GameSenceView
										.newSpecialBullet(103);
								GameSenceView.bullets[0].getbullet().setPxPy(
										GameSenceView.bullets[0].x1,
										GameSenceView.bullets[0].y1);
								GameSenceView.bullets[0].setType(103);
								Menu.initItemMenuMove(1);
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 5:
							// Shot box (190, 420, 100, 100) with aim (215, 420), fired with the
							// special bullet.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 190, 420,
									100, 100)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 215;
								GameSurfaceView.releasePointerY = 420;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 6:
							// Text-only step; the next tap on step 7 ends world 1's sequence.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 7:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)){
								// End of world 1: teachIndex back to 0 and isoverTeach set, so
								// onTeachListener opens nothing more here.
								teachIndex = 0;
								Sound.playSoundEffect(7, 1);
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 2:
					switch (teachIndex){
						case 0:
							// World 2: step 0 is text, step 1 is the item button unlocking
							// Menu.isOpenMiaoZhunXian, and step 2 picks the item.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6,
									626, 80, 80)){
								Menu.isdrawitem = true;
								Menu.isOpenMiaoZhunXian = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 2:
							// Item in box (266, 472, 90, 110). It sets Menu.usingmzx and ends the
							// sequence; no bullet is replaced for this item.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 266,
									472, 90, 110)){
								Menu.usingmzx = true;
								Sound.playSoundEffect(7, 1);
								Menu.initItemMenuMove(1);
								teachIndex = 0;
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 3:
					switch (teachIndex){
						case 0:
							// Shot box (330, 370, 80, 80) with aim (355, 370).
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 330,
									370, 80, 80)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 355;
								GameSurfaceView.releasePointerY = 370;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 2:
							// Before the next hint, bullets[0] is replaced with a new bullet of
							// colour GameSenceView.colorgroup[4] at (SCREEN_WIDTH / 2,
							// SCREEN_HEIGHT - 150). The loaded colour is therefore set here rather
							// than left to the normal bullet queue.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH,
									DScreen.SCREEN_HEIGHT)){
								GameSenceView.bullets[0] = GameSenceView
										.newBullet(GameSenceView.colorgroup[4]);
								GameSenceView.bullets[0].getbullet().setPxPy(
										DScreen.SCREEN_WIDTH / 2, DScreen.SCREEN_HEIGHT - 150,
										(byte) 0);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 3:
							// Item button; unlocks Menu.isOpenJiaoShou and turns off the extra
							// darkening layer.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6, 626,
									80, 80)){
								Menu.isdrawitem = true;
								Menu.isOpenJiaoShou = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								isContinueAp = false;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 4:
							// Item in box (168, 584, 90, 110). It sets Menu.usingjiaoshou,
							// switches the current bullet sprite to action 5 and ends the
							// sequence.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 168,
									584, 90, 110)){
								Menu.usingjiaoshou = true;
								GameSenceView.bullets[0].getbullet().setAction(
										(byte) 5);
								Menu.initItemMenuMove(1);
								teachIndex = 0;
								Sound.playSoundEffect(7, 1);
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 4:
					switch (teachIndex){
						case 0:
							// World 4: step 0 is text, step 1 the item button, step 2 the item,
							// step 3 a shot and step 4 a tap on the corner button.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							// Item button; unlocks Menu.isOpenDoublenum and turns off the
							// darkening layer that onTeachListener turned on for step 0.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6,
									626, 80, 80)){
								Menu.isdrawitem = true;
								Menu.isOpenDoublenum = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								isContinueAp = false;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 2:
							// Item in box (70, 472, 90, 110): sets Menu.usingdouble and starts the
							// bar movement; no bullet is replaced.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 70, 472,
									90, 110)){
								Menu.usingdouble = true;
								Menu.initItemMenuMove(1);
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 3:
							// Shot box (30, 420, 100, 100) with aim (55, 420). For a bullet at,
							// say, x 240 the horizontal offset is -185, so the angle is negative
							// and the direction is DIRECTION_LEFT.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 30, 420,
									100, 100)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 55;
								GameSurfaceView.releasePointerY = 420;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 4:
							// Box (SCREEN_WIDTH - 70, 0, 60, 60) in the top-right corner. A tap
							// there sets GameSenceView scene state 5 and ends the sequence.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY,
									DScreen.SCREEN_WIDTH - 60 - 10, 0, 60, 60)){
								GameSenceView.setSenceState(5);
								teachIndex = 0;
								Sound.playSoundEffect(7, 1);
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 5:
					switch (teachIndex){
						case 0:
							// World 5 splits by Menu.hero (see onTeachListener): hero 0 uses steps
							// 0 and 1, hero 1 uses steps 2 to 4. Steps 0 and 4 need
							// Hero.isskillmax and a tap in the release box (20, SCREEN_HEIGHT -
							// 75, 140, 58); without a full gauge the tap does nothing.
							if (Hero.isskillmax
									&& GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 20,
									DScreen.SCREEN_HEIGHT - 75, 140, 58)) {
								// worldIndex is 5 throughout this case, so the test comes down to
								// Menu.hero != 1. Other heroes have the gauge emptied here
								// (isskillmax false, skillbycombo 0, xlt hidden,
								// isskillattenuation on), while hero 1 keeps it.
								if (Menu.hero != 1
										|| GameSenceView.worldIndex != 5) {
									Hero.isskillmax = false;
									Hero.isskillattenuation = true;
									Menu.xlt.setVisible(false);
									Hero.skillbycombo = 0;
								}
								Sound.playSoundEffect(7, 1);
								// Hero 0 switches the current bullet sprite to action 6 and sets
								// Hero.m_isuseskill. Hero 1 sets Hero.f_isuseskill and starts
								// Item.effect_feng at (200, 400) with setCircleAction(1, 2, -1).
								if (Menu.hero == 0) {
									GameSenceView.bullets[0].getbullet().setAction(
											(byte) 6);
									Hero.m_isuseskill = true;
								} else if (Menu.hero == 1) {
									Hero.f_isuseskill = true;
									Item.effect_feng.setVisible(true);
									Item.effect_feng.setPxPy(200, 400, (byte) 0);
									Item.effect_feng.setCircleAction(1, 2, -1);
								}
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							// Ends hero 0's sequence and turns off the darkening layer.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex = 0;
								Sound.playSoundEffect(7, 1);
								isoverTeach = true;
								isContinueAp = false;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 2:
							// Steps 2 and 3 are text-only and, unlike the other text steps, play
							// no sound.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 3:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 4:
							// Hero 1's release step: the same effect as step 0, then it ends the
							// sequence and turns off the darkening layer.
							if (Hero.isskillmax
									&& GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 20,
									DScreen.SCREEN_HEIGHT - 75, 140, 58)) {
								if (Menu.hero != 1
										|| GameSenceView.worldIndex != 5) {
									Hero.isskillmax = false;
									Hero.isskillattenuation = true;
									Menu.xlt.setVisible(false);
									Hero.skillbycombo = 0;
								}
								Sound.playSoundEffect(7, 1);
								if (Menu.hero == 0) {
									GameSenceView.bullets[0].getbullet().setAction(
											(byte) 6);
									Hero.m_isuseskill = true;
								} else if (Menu.hero == 1) {
									Hero.f_isuseskill = true;
									Item.effect_feng.setVisible(true);
									Item.effect_feng.setPxPy(200, 400, (byte) 0);
									Item.effect_feng.setCircleAction(1, 2, -1);
								}
								teachIndex = 0;
								isContinueAp = false;
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 11:
					switch (teachIndex){
						case 0:
							// World 11 shot: box (170, 420, 100, 100) with aim (195, 420).
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 170,
									420, 100, 100)){
								Sound.playSoundEffect(7, 1);
								Menu.Hero_s.setCircleAction(1, 1, 0);
								GameSurfaceView.releasePointerX = 195;
								GameSurfaceView.releasePointerY = 420;
								GameSenceView.bullets[0].pressX = (GameSurfaceView.releasePointerX < Bullet.GAME_AREA_LEFT) ? Bullet.GAME_AREA_LEFT
										: (GameSurfaceView.releasePointerX > Bullet.GAME_AREA_RIGHT - 40) ? Bullet.GAME_AREA_RIGHT : GameSurfaceView.releasePointerX;
								GameSenceView.bullets[0].pressY = GameSurfaceView.releasePointerY;
								Bullet.angel = (float) (Math
										.atan2(GameSenceView.bullets[0].pressX
														- GameSenceView.bullets[0].x,
												GameSenceView.bullets[0].y
														- GameSenceView.bullets[0].pressY)
										* 180 / Math.PI);
								if (Bullet.angel >= 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_RIGHT;
								} else if (Bullet.angel < 0) {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_LEFT;
								} else {
									GameSenceView.bullets[0].direction = Bullet.DIRECTION_UP;
								}
								GameSenceView.setAtkState(GameSenceView.ATTACK);
								Event.freeEveryEvent();
								Bullet.isshoot = true;
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							// Item button; unlocks Menu.isOpenFeng.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 6,
									626, 80, 80)){
								Menu.isdrawitem = true;
								Menu.isOpenFeng = true;
								Rms.saveRMS("pnm");
								Menu.initItemMenuMove(0);
								Sound.playSoundEffect(7, 1);
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 2:
							// Item in box (168, 472, 90, 110). It plays Item.effect_feng with
							// setCircleAction(0, 2, -1) and sets buff 0 on every target in
							// targetslist whose buff is 1 or 2; other buff values stay.
							// Menu.usingfeng, set here, is also read by onTeachListener, which
							// opens step 3's hint only once it is false again.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 168,
									472, 90, 110)){
								Sound.playSoundEffect(7, 1);
								Item.effect_feng.setVisible(true);
								Item.effect_feng.setPxPy(200, 400, (byte) 0);
								Item.effect_feng.setCircleAction(0, 2, -1);
								for (int i = 0; i < GameSenceView.targetslist
										.size(); i++) {
									if (GameSenceView.targetslist.get(i).getBuff() == 1
											|| GameSenceView.targetslist.get(i)
											.getBuff() == 2)
										GameSenceView.targetslist.get(i).setBuff(0);
								}
								Menu.usingfeng = true;
								Menu.initItemMenuMove(1);
								teachIndex += 1;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 3:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								// End of world 11: teachIndex 0 and isoverTeach set.
								teachIndex = 0;
								isoverTeach = true;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
				case 21:

					switch (teachIndex) {
						case 0:
							// World 21 has a single step, and any tap ends it.
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)) {
								teachIndex = 0;
								Sound.playSoundEffect(7, 1);
								isoverTeach = true;
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}

					break;
				case 41:
					// World 41: a tap moves step 0 to step 1, and a tap on step 1 ends the
					// sequence.
					switch (teachIndex){
						case 0:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex += 1;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
						case 1:
							if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
									GameSurfaceView.releasePointerY, 0, 0,
									DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)){
								teachIndex = 0;
								isoverTeach = true;
								Sound.playSoundEffect(7, 1);
								Event.freeEveryEvent();
								GameSurfaceView.releasePoint();
							}
							break;
					}
					break;
			}
		}



	}




	/**
	 * drawTeach paints the current step's overlay from the static state set by initTeach. Most
	 * steps follow one pattern. A darkening layer goes over the game, and the objects the hint
	 * points at are drawn again on top of it so they stand out. Then the clip is reset to the full
	 * screen and the dialog frame, the current text page and the guide sprite are drawn, in that
	 * order, so the dialog ends up topmost.
	 */
	public static void drawTeach(Canvas canvas) {
		if (isContinueAp) {
			Draw.fillScreenAp(canvas, 0, 150);
		}

		//无关新手教程相关
		if (isStartNoLevelTeach) {
			// Out-of-level steps exist only for noLevelIndex 0 and teachIndex 0 or 1.
			switch (noLevelIndex) {
				case 0:
					switch (teachIndex) {
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							// Step 0 redraws the chapter card with Menu.drawModeSmall above the
							// darkening, using index 1 of chapterscore and chapterstar.
							Menu.drawModeSmall(
									Menu.stride + 400,
									Menu.modeSmallY,
									2,
									Data.chapterscore[1],
									Data.chapterstar[1],
									Menu.modeSmallAp);
							// The text is drawn 25 pixels right of the frame and 35 pixels down,
							// e.g. a frame at (90, 275) puts the first row at (115, 310).
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							// The clip is reset before and after drawLevelPanel, so whatever clip
							// the panel leaves does not cut off the dialog drawn after it.
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.fillScreenAp(canvas, 0, 150);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							// levelPromptoffset is forced to 0 so the panel is drawn at
							// Menu.panelY without the offset.
							Menu.levelPromptoffset = 0;
							Menu.drawLevelPanel(canvas, 0, 45, Menu.panelY + 0
									+ Menu.levelPromptoffset);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
			}
		}

		//关联新手教程相关
		if (isStartLevelTeach) {
			switch (GameSenceView.worldIndex){
				case 0:
					switch (teachIndex){
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							// Step 0 redraws the bubbles at row 11, columns 1 and 2, above the
							// darkening; step 1 does the same for row 11, columns 5 and 6.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if (((GameSenceView.targetslist.get(i).getRow() == 11)
										&& (GameSenceView.targetslist.get(i)
										.getColumn() == 1))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 11) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							// The clip is reset to the whole screen before the dialog so the
							// redrawn sprites cannot leave a smaller clip in place.
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if (((GameSenceView.targetslist.get(i).getRow() == 11)
										&& (GameSenceView.targetslist.get(i)
										.getColumn() == 5))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 11) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							// Step 2 draws Event.subway at the event position, with no darkening.
							// The sprite must already be loaded; initTeach loads it for eventID 0.
							Event.subway.setVisible(true);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Event.subway.setPxPy(spritePx2, spritePy2);
							Event.subway.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							// Step 3 redraws rows 8 and 9 (row greater than 7 and at most 9), with
							// no darkening.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if ((GameSenceView.targetslist.get(i).getRow() > 7)
										&& (GameSenceView.targetslist.get(i)
										.getRow() <= 9)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 4:
							// Step 4 redraws a fixed set of 18 cells given as row and column
							// pairs, rows 5 to 10, with no darkening. Highlighting another cell
							// means adding one more pair to this condition.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if (((GameSenceView.targetslist.get(i).getRow() == 10) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 10) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 9) && (GameSenceView.targetslist
										.get(i).getColumn() == 0))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 9) && (GameSenceView.targetslist
										.get(i).getColumn() == 1))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 9) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 9) && (GameSenceView.targetslist
										.get(i).getColumn() == 7))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 8) && (GameSenceView.targetslist
										.get(i).getColumn() == 0))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 8) && (GameSenceView.targetslist
										.get(i).getColumn() == 8))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 7) && (GameSenceView.targetslist
										.get(i).getColumn() == 0))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 7) && (GameSenceView.targetslist
										.get(i).getColumn() == 7))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 6) && (GameSenceView.targetslist
										.get(i).getColumn() == 1))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 6) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 6) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 6) && (GameSenceView.targetslist
										.get(i).getColumn() == 7))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 5) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 5) && (GameSenceView.targetslist
										.get(i).getColumn() == 3))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 5) && (GameSenceView.targetslist
										.get(i).getColumn() == 4))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 5) && (GameSenceView.targetslist
										.get(i).getColumn() == 5))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 5:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// Step 5 redraws targets of type 108 only.
								if ((GameSenceView.targetslist.get(i).getType() == 108)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 6:
							Draw.fillScreenAp(canvas, 0, 150);
							// Step 6 draws Menu.bk_itemeffect above the darkening; the second clip
							// reset repeats the first.
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 7:
							Draw.fillScreenAp(canvas, 0, 150);
							// Item icons come from Menu.bk_itemicon, a sheet cut into 3 columns
							// and 2 rows, so the source rectangle (w / 3 * 2, h / 2, w / 3, h / 2)
							// is column 2, row 1. While the pointer is held in (350, SCREEN_HEIGHT
							// - 45, 48, 44) the icon is drawn at scale 1.2, otherwise through
							// DrawRegionSaturation with 100. Its x is itemmenumoveoffset + 271 (82
							// * 3 + 25), so it follows the sliding bar.
							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 350,
									DScreen.SCREEN_HEIGHT - 45, 48, 44)) {
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3 * 2,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 82 * 3 + 25,
										600, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3 * 2,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2, 0,
										Menu.itemmenumoveoffset + 82 * 3 + 25,
										600, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 8:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// Step 8 redraws row 1, columns 3 and 4.
								if (((GameSenceView.targetslist.get(i).getRow() == 1)
										&& (GameSenceView.targetslist.get(i)
										.getColumn() == 3))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 1) && (GameSenceView.targetslist
										.get(i).getColumn() == 4))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 1:
					switch (teachIndex){
						case 0:
							// World 1 step 0 redraws Menu.exchange at the same point keyTeach
							// tests for the swap tap.
							Draw.fillScreenAp(canvas, 0, 150);
							Draw.DrawImage(Menu.exchange,
									DScreen.SCREEN_WIDTH / 2 + 88,
									DScreen.SCREEN_HEIGHT - 204);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							// Step 1 draws Event.truck at the event position with no darkening;
							// the sprite must be loaded first (initTeach with eventID 1).
							Event.truck.setVisible(true);
							Event.truck.setPxPy(spritePx2, spritePy2);
							Event.truck.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							// Step 2 redraws targets whose type is 104 to 106.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if ((GameSenceView.targetslist.get(i).getType() >= 104)
										&& (GameSenceView.targetslist.get(i)
										.getType() <= 106)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							// Step 3 shows Menu.bk_itemeffect without a darkening layer of its
							// own.
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 4:
							Draw.fillScreenAp(canvas, 0, 150);
							// Icon column 0, row 1, at x itemmenumoveoffset + 80; it is enlarged
							// while the pointer is held in (210, SCREEN_HEIGHT - 45, 48, 44).
							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 210,
									DScreen.SCREEN_HEIGHT - 45, 48, 44)) {
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										0,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 80,
										600, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										0,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 80,
										600, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 5:
							Draw.fillScreenAp(canvas, 0, 150);
							// Step 5 redraws row 9, columns 3 and 4.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if (((GameSenceView.targetslist.get(i).getRow() == 9)
										&& (GameSenceView.targetslist.get(i)
										.getColumn() == 3))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 9) && (GameSenceView.targetslist
										.get(i).getColumn() == 4))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 6:
							// Step 6 darkens four rectangles around timeTeach instead of the whole
							// screen, leaving the image at (123, 682) uncovered. They are
							// everything above y 682, the strip left of x 123, a 200-wide strip
							// right of the image and a 150-tall band below it. The numbers assume
							// a 480 by 800 screen (800 - 118 = 682).
							Draw.fillScreenAp(canvas, 0, 150,
									0, 0, 480, 800 - 118);
							Draw.fillScreenAp(canvas, 0, 150,
									0, 800 - 118, 123, 118);
							Draw.fillScreenAp(canvas, 0, 150,
									timeTeach.getWidth() + 123, 800 - 118, 200, 118);
							Draw.fillScreenAp(canvas, 0, 150,
									123, timeTeach.getHeight() + 800 - 118,
									timeTeach.getWidth(), 150);
							Draw.DrawImage(timeTeach, 123, 800 - 118);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 7:
							// Step 7 cuts the same kind of hole around timeTeach1 at (315, 665).
							// It darkens the area above, a 315-wide strip to its left, a band
							// below and a 100-wide strip to its right; the strip heights come from
							// timeTeach1.getHeight().
							Draw.fillScreenAp(canvas, 0, 150,
									0, 0, 480, 800 - 135);
							Draw.fillScreenAp(canvas, 0, 150,
									0, 800 - 135, 165 + 150,
									timeTeach1.getHeight());
							Draw.fillScreenAp(canvas, 0, 150,
									0, 800 - 135 + timeTeach1.getHeight(),
									480, 100);
							Draw.fillScreenAp(canvas, 0, 150, timeTeach1.getWidth() + 165 + 150,
									800 - 135, 100, timeTeach1.getHeight());
							Draw.DrawImage(timeTeach1, 165 + 150, 800 - 135);
							// The bullet counts are redrawn inside the hole: heroGatebulletnum,
							// the Menu.bulnum2 separator, then heroGateaddbulletnum. A value under
							// 10 is shifted 10 pixels left, so 7 is drawn at SCREEN_WIDTH / 2 +
							// 150 and 12 at SCREEN_WIDTH / 2 + 160.
							Draw.DrawScore(GameSenceView.heroGatebulletnum,
									DScreen.SCREEN_WIDTH / 2 + 115, DScreen.SCREEN_HEIGHT - 115, 6);
							Draw.DrawImage(Menu.bulnum2,
									DScreen.SCREEN_WIDTH / 2 + 131, DScreen.SCREEN_HEIGHT - 114);
							Draw.DrawScore(
									GameSenceView.heroGateaddbulletnum,
									DScreen.SCREEN_WIDTH / 2 + 160
											- ((GameSenceView.heroGateaddbulletnum < 10) ? 10
											: 0), DScreen.SCREEN_HEIGHT - 114, 14);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 2:
					// World 2 darkens the screen once before the switch, so each of its steps gets
					// the layer.
					Draw.fillScreenAp(canvas, 0, 150);
					switch (teachIndex){
						case 0:
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// Step 0 redraws 12 cells in rows 19 to 23 on both sides, then
								// draws miaozhun at the event position. miaozhun is loaded by
								// initTeach only with eventID 4, which onTeachListener passes for
								// this step.
								if ((((GameSenceView.targetslist.get(i).getRow() == 23) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 23) && (GameSenceView.targetslist
										.get(i).getColumn() == 3))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 22) && (GameSenceView.targetslist
										.get(i).getColumn() == 2))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 21) && (GameSenceView.targetslist
										.get(i).getColumn() == 1))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 20) && (GameSenceView.targetslist
										.get(i).getColumn() == 1))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 19) && (GameSenceView.targetslist
										.get(i).getColumn() == 0))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 23) && (GameSenceView.targetslist
										.get(i).getColumn() == 4))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 23) && (GameSenceView.targetslist
										.get(i).getColumn() == 5))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 22) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 21) && (GameSenceView.targetslist
										.get(i).getColumn() == 6))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 20) && (GameSenceView.targetslist
										.get(i).getColumn() == 7))
										|| ((GameSenceView.targetslist.get(i)
										.getRow() == 19) && (GameSenceView.targetslist
										.get(i).getColumn() == 7)))) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							miaozhun.setVisible(true);
							miaozhun.setPxPy(spritePx2, spritePy2);
							miaozhun.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 350,
									DScreen.SCREEN_HEIGHT - 45 * 2, 48, 44)) {
								// Icon column 2, row 0, drawn at y 490 (600 - 110); the enlarging
								// area is one row higher, at SCREEN_HEIGHT - 90.
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3 * 2,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 82 * 3 + 25,
										600 - 110, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3 * 2,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 82 * 3 + 25,
										600 - 110, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 3:
					switch (teachIndex){
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// World 3 step 0 redraws type 100 targets, and step 2 redraws
								// types 104 to 106.
								if ((GameSenceView.targetslist.get(i).getType() == 100)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Draw.fillScreenAp(canvas, 0, 150);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if ((GameSenceView.targetslist.get(i).getType() >= 104)
										&& (GameSenceView.targetslist.get(i)
										.getType() <= 106)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 4:
							Draw.fillScreenAp(canvas, 0, 150);
							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 280,
									DScreen.SCREEN_HEIGHT - 45, 48, 44)) {
								// Icon column 1, row 1, at x itemmenumoveoffset + 173; it is
								// enlarged while held in (280, SCREEN_HEIGHT - 45, 48, 44).
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 173,
										600, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 173,
										600, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 4:
					switch (teachIndex){
						case 0:
							// World 4 step 0 redraws targets below row 21 whose type equals
							// colorgroup[4], with no darkening.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if ((GameSenceView.targetslist.get(i).getRow() > 21)
										&& (GameSenceView.targetslist.get(i)
										.getType() == GameSenceView.colorgroup[4])) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							Draw.fillScreenAp(canvas, 0, 150);
							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 210,
									DScreen.SCREEN_HEIGHT - 45 * 2, 48, 44)) {
								// Icon column 1, row 0, at x itemmenumoveoffset + 75 and y 490;
								// the enlarging area is (210, SCREEN_HEIGHT - 90, 48, 44).
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 75,
										600 - 110, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										Menu.bk_itemicon.getWidth() / 3,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 75,
										600 - 110, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// Step 3 redraws the single cell at row 27, column 0.
								if ((GameSenceView.targetslist.get(i).getRow() == 27)
										&& (GameSenceView.targetslist.get(i)
										.getColumn() == 0)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 4:
							Draw.fillScreenAp(canvas, 0, 150);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 5:
					switch (teachIndex){
						case 0:
							// World 5 redraws the Menu.bk_combo bar. The drawn width is width *
							// skillbycombo / skillmaxbycombo in integer math; multiplying first
							// keeps partial fills from dropping to zero. Example: width 200,
							// skillbycombo 3 and skillmaxbycombo 10 give 600 / 10 = 60 pixels. A
							// skillmaxbycombo of 0 throws ArithmeticException.
							Draw.drawRegion(
									Menu.bk_combo,
									0,
									0,
									Menu.bk_combo.getWidth() * Hero.skillbycombo
											/ Hero.skillmaxbycombo,
									Menu.bk_combo.getHeight(), 0, 23,
									DScreen.SCREEN_HEIGHT - 82,
									0, 255);
							Menu.xlt.drawSprite(canvas);
							// Menu.bk_shifangzi is added at (60, SCREEN_HEIGHT - 75), inside the
							// release tap box, only while the gauge is full.
							if (Hero.isskillmax) {
								Draw.drawRegion(canvas, Menu.bk_shifangzi, 0, 0,
										Menu.bk_shifangzi.getWidth(),
										Menu.bk_shifangzi.getHeight(), 0,
										60,
										DScreen.SCREEN_HEIGHT - 75, 0,
										255);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							// Step 1 draws the dialog alone, with no highlight.
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							Draw.drawRegion(
									Menu.bk_combo,
									0,
									0,
									Menu.bk_combo.getWidth() * Hero.skillbycombo
											/ Hero.skillmaxbycombo,
									Menu.bk_combo.getHeight(),
									0,
									23,
									DScreen.SCREEN_HEIGHT - 82,
									0, 255);
							Menu.xlt.drawSprite(canvas);
							if (Hero.isskillmax) {
								Draw.drawRegion(canvas, Menu.bk_shifangzi, 0, 0,
										Menu.bk_shifangzi.getWidth(),
										Menu.bk_shifangzi.getHeight(), 0,
										60,
										DScreen.SCREEN_HEIGHT - 75, 0,
										255);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							// Step 3 redraws type 104 targets.
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								if ((GameSenceView.targetslist.get(i).getType() == 104)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 4:
							Draw.drawRegion(
									Menu.bk_combo,
									0,
									0,
									Menu.bk_combo.getWidth() * Hero.skillbycombo
											/ Hero.skillmaxbycombo,
									Menu.bk_combo.getHeight(),
									0,
									23,
									DScreen.SCREEN_HEIGHT - 82,
									0, 255);
							Menu.xlt.drawSprite(canvas);
							if (Hero.isskillmax) {
								Draw.drawRegion(canvas, Menu.bk_shifangzi, 0, 0,
										Menu.bk_shifangzi.getWidth(),
										Menu.bk_shifangzi.getHeight(), 0,
										60,
										DScreen.SCREEN_HEIGHT - 75, 0,
										255);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 11:
					switch (teachIndex){
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							// World 11 step 0 draws Event.tuKuai[1] above the darkening; the array
							// must already hold a sprite at index 1.
							Event.tuKuai[1].drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Draw.fillScreenAp(canvas, 0, 150);
							Menu.bk_itemeffect.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 2:
							Draw.fillScreenAp(canvas, 0, 150);

							if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
									GameSurfaceView.pressedPointerY, 280,
									DScreen.SCREEN_HEIGHT - 45 * 2, 48, 44)) {
								// Icon column 0, row 0, at x itemmenumoveoffset + 173 and y 490;
								// it is enlarged while held in (280, SCREEN_HEIGHT - 90, 48, 44).
								Draw.DrawRegionImageScale(
										Menu.bk_itemicon,
										0,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 173,
										600 - 110, 0, 1.2f);
							} else {
								Draw.DrawRegionSaturation(
										Menu.bk_itemicon,
										0,
										0,
										Menu.bk_itemicon.getWidth() / 3,
										Menu.bk_itemicon.getHeight() / 2,
										0,
										Menu.itemmenumoveoffset + 173,
										600 - 110, 0, 100);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);

							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 3:
							Draw.fillScreenAp(canvas, 0, 150);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 21:
					switch (teachIndex){
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
								// World 21 redraws targets of type 107.
								if ((GameSenceView.targetslist.get(i).getType() == 107)) {
									GameSenceView.targetslist.get(i).getTarget()
											.drawSprite(canvas);
								}
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
				case 41:
					switch (teachIndex){
						case 0:
							Draw.fillScreenAp(canvas, 0, 150);
							// World 41 step 0 draws Event.tractor at the event position. Step 1
							// draws each sprite in Event.Yan, whose entries must all be non-null.
							Event.tractor.setVisible(true);
							Event.tractor.setPxPy(spritePx2, spritePy2);
							Event.tractor.drawSprite(canvas);
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
						case 1:
							Draw.fillScreenAp(canvas, 0, 150);
							for (int i = 0; i < Event.Yan.length; i++) {
								Event.Yan[i].drawSprite(canvas);
							}
							Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
							Draw.DrawImage(yindao_1, dialogPx, dialogPy);
							drawString(dialogPx + 25, dialogPy + 15 + 20);
							xiaoren.setVisible(true);
							xiaoren.drawSpriteFish(canvas, spriteDegree);
							break;
					}
					break;
			}
		}

	}

	// 对话框打印文字，关于强制换行和颜色代码的解析
	public static void drawString(int x, int y) {
		// drawString paints strDialog[stringIndex] one glyph at a time in 20-point bold monospace,
		// on Draw.canvas rather than on a passed canvas. The paint colour is not reset on entry,
		// so a page starts in whatever colour Draw.mPaint last held.
		Typeface font = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
		Draw.mPaint.setTypeface(font);
		Draw.mPaint.setTextSize(20);

		char[] tempchar = strDialog[stringIndex].toCharArray();

		int tempDrawW = 0;
		int tempDrawH = 0;

		for (int i = 0; i < tempchar.length; i++) {
			// The lowercase letters r, g, b, w and o switch the colour to red, green, blue, white
			// and black and are not printed. Any occurrence of these letters in a hint is taken as
			// a code, so the texts cannot show them as characters.
			if (tempchar[i] == 'r') {
				Draw.mPaint.setColor(Color.RED);
			} else if (tempchar[i] == 'g') {
				Draw.mPaint.setColor(Color.GREEN);
			} else if (tempchar[i] == 'b') {
				Draw.mPaint.setColor(Color.BLUE);
			} else if (tempchar[i] == 'w') {
				Draw.mPaint.setColor(Color.WHITE);
			} else if (tempchar[i] == 'o') {
				Draw.mPaint.setColor(Color.BLACK);
			}
			if (tempchar[i] != 'r' && tempchar[i] != 'g' && tempchar[i] != 'b'
					&& tempchar[i] != 'w' && tempchar[i] != 'o') {
				Draw.canvas.drawText(tempchar[i] + "", x + tempDrawW, y
						+ tempDrawH, Draw.mPaint);
			}
			if (tempchar[i] != 'r' && tempchar[i] != 'g' && tempchar[i] != 'b'
					&& tempchar[i] != 'w' && tempchar[i] != 'o') {
				// Each printed glyph advances 20 pixels, and at 200 the row wraps: 10 glyphs per
				// row, with rows 30 pixels apart. Example: a page with 23 printed glyphs draws
				// rows of 10, 10 and 3. Since getSubStrings caps a page at 30 characters, a page
				// takes at most 3 rows.
				tempDrawW += 20;
			}
			if (tempDrawW >= 200) {
				tempDrawW = 0;
				tempDrawH += 30;
			}
		}
	}

	// 换行处理
	public static String[] getSubStrings(String string, int forceW,
										 char newLineFlag, int fontW) {
		// 将字符串以指定的换行符和强制换行宽度分段
		Vector<String> v = new Vector<>();
		// Splits the string into pieces at newLineFlag, and also wherever a piece would exceed
		// forceW pixels at fontW per character. strBgin marks the start of the current piece and
		// strEnd its end, exclusive.
		try {
			// The flag is appended so the last piece is emitted like the others. A null string is
			// not rejected: concatenation turns it into "null" plus the flag, giving one piece
			// that reads null.
			string = string + newLineFlag;
			int strBgin = 0;
			int strEnd = 0;
			for (int i = 0; i < string.length(); i++) {
				// 获取字符
				char ch = string.charAt(i);
				// 是否是换行符
				boolean isNewline = ch == newLineFlag;
				// At a flag the piece ends before the flag, and the next one starts after it, so
				// the flag itself is dropped.
				if (ch == newLineFlag) {
					strEnd = i;
				}
				// 是否刚好达到强制换行处
				boolean out = (i + 1 - strBgin) * fontW > forceW;

				// A piece also ends when i - strBgin reaches forceW / fontW. With 600 and 20 this
				// first happens at i - strBgin = 30, so the piece is the 30 characters
				// strBgin..i-1 and the next piece starts at i itself. Examples: "AB&CD" gives "AB"
				// and "CD", an empty string gives one empty piece, and two flags in a row give an
				// empty piece between them.
				if (out || isNewline) {
					if (out) {
						strEnd = i;
					}// 否则就是遇到了换行符

					String sub = string.substring(strBgin, strEnd);
					v.addElement(sub);
					if (isNewline) {
						strBgin = strEnd + 1;
					} else {
						strBgin = strEnd;
					}
				}
			}
		} catch (Exception e) {
		}

		// 将得到的子字符串存放入一个String数组
		String[] dst = new String[v.size()];
		// Pieces are copied into a new array in order. If the try block threw, the pieces gathered
		// before the exception are returned as they are.
		v.copyInto(dst);
		return dst;
	}

	// 新手教程的选取
	public static void onTeachListener() {
		// Opens the hint for the current step while the level is idle. Each test needs isoverTeach
		// false, teachIndex equal to the step and atkstate STANDBY; item steps also wait for
		// Menu.isitemmenumove to be false. The arguments fix the dialog and guide positions for
		// each step, e.g. frame (90, 275) with guide (210, 480). Steps with no branch here, such
		// as world 0 step 2 or world 11 step 0, are not opened by this method.
		if (GameSenceView.worldIndex == 0) {
			if (!isoverTeach && teachIndex == 0 && GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(90, 275, 210, 480, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 1
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(160, 275, 270, 480, 0, 1, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 3
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(150, 225, 290, 430, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 4
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(100, 290, 210, 475, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 5
					&& GameSenceView.atkstate == GameSenceView.STANDBY
					&& GameSenceView.remainedRowNum < 8) {
				// Step 5 also waits until remainedRowNum is below 8, and step 6 until it equals 3.
				initTeach(240, 195, 370, 400, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 6
					&& GameSenceView.atkstate == GameSenceView.STANDBY
					&& GameSenceView.remainedRowNum == 3) {
				initTeach(10, 495, 130, 700, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 7
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(240, 485, 370, 690, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 8
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(180, 45, 310, 250, 0, 0, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 1) {
			if (!isoverTeach && teachIndex == 0 && GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(170, 465, 290, 670, 0, 1, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 2
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(180, 265, 300, 470, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 3
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(10, 495, 130, 700, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 4
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(50, 475, 170, 680, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 5
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(180, 285, 300, 490, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 7
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				// timeTeach1 is loaded just before its step so drawTeach can cut the darkening
				// around it. It is loaded again each time this branch runs.
				timeTeach1 = Res.getImage("u/timeTeach1");
				initTeach(180, 530, 300, 735, 0, 1, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 2) {
			if (!isoverTeach && teachIndex == 0 && GameSenceView.atkstate == GameSenceView.STANDBY) {
				// The one call with eventID 4: initTeach loads miaozhun, and (215, 655) becomes
				// its drawing position.
				initTeach(90, 345, 210, 550, 0, 0, 215, 655, 4, false);
			} else if (!isoverTeach && teachIndex == 2
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(250, 370, 370, 575, 0, 0, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 3) {
			if (!isoverTeach && teachIndex == 0 && GameSenceView.atkstate == GameSenceView.STANDBY) {
				// Steps 0 and 1 reuse the same frame and guide positions.
				initTeach(150, 220, 260, 430, 0, 1, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 1
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(150, 220, 260, 430, 0, 1, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 3
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(10, 495, 130, 700, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 4
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(185, 480, 305, 685, 0, 0, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 4) {
			if (!isoverTeach && teachIndex == 0 && GameSenceView.atkstate == GameSenceView.STANDBY) {
				// Turned on before initTeach. keyTeach turns it off again when step 1's item
				// button is tapped.
				isContinueAp = true;
				initTeach(90, 310, 210, 515, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 1
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(10, 495, 130, 700, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 2
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(40, 365, 160, 570, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 3
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(20, 275, 140, 480, 0, 0, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 5) {
			// Hero 0 gets steps 0 and 1 (row 5, columns 0 and 1), and hero 1 gets steps 2 to 4.
			// Both sequences start with the darkening layer on.
			if (Menu.hero == 0) {
				if (!isoverTeach && teachIndex == 0
						&& GameSenceView.atkstate == GameSenceView.STANDBY) {
					isContinueAp = true;
					initTeach(80, 495, 200, 700, 0, 0, 0, 0, -1, false);
				} else if (!isoverTeach && teachIndex == 1
						&& GameSenceView.atkstate == GameSenceView.STANDBY) {
					initTeach(80, 495, 200, 700, 0, 0, 0, 0, -1, false);
				}
			} else if (Menu.hero == 1) {
				if (!isoverTeach && teachIndex == 2
						&& GameSenceView.atkstate == GameSenceView.STANDBY) {
					initTeach(80, 565, 200, 770, 0, 0, 0, 0, -1, false);
					isContinueAp = true;
				} else if (!isoverTeach && teachIndex == 3
						&& GameSenceView.atkstate == GameSenceView.STANDBY) {
					initTeach(80, 75, 200, 280, 0, 0, 0, 0, -1, false);
				} else if (!isoverTeach && teachIndex == 4
						&& GameSenceView.atkstate == GameSenceView.STANDBY) {
					initTeach(80, 565, 200, 770, 0, 0, 0, 0, -1, false);
				}
			}
		}
		if (GameSenceView.worldIndex == 11) {
			// World 11 starts at step 1 here. Step 3 also waits for Menu.usingfeng to be false.
			if (!isoverTeach && teachIndex == 1
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(10, 495, 130, 700, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 2
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove) {
				initTeach(30, 270, 270, 560, 0, 0, 0, 0, -1, false);
			} else if (!isoverTeach && teachIndex == 3
					&& GameSenceView.atkstate == GameSenceView.STANDBY && !Menu.isitemmenumove
					&& !Menu.usingfeng) {
				initTeach(0, 85, 110, 290, 0, 0, 0, 0, -1, false);
			}
		}
		if (GameSenceView.worldIndex == 41) {
			// World 41 opens step 1 only, with the frame near the top at (10, 125).
			if (!isoverTeach && teachIndex == 1
					&& GameSenceView.atkstate == GameSenceView.STANDBY) {
				initTeach(10, 125, 130, 330, 0, 1, 0, 0, -1, false);
			}
		}
	}

}
