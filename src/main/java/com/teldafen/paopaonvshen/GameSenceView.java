/*
 * Runs one level of a bubble-shooting game through static state shared with the rest of the game:
 * level setup, per-tick logic, drawing and the result screen. keyGameSenceLoop advances the logic
 * and drawSence paints a frame, and both switch on gamesencestate (intro, play, pause, help, shop,
 * replay and quit prompts, result screen, cartoon). During play, gameloop switches again on
 * atkstate: STANDBY, ATTACK, COLLISIONMOVE, FALL, MOVE and GETREADY. Bubbles live in targetslist,
 * and dietargetslist, keytargetslist, shakemovelist and jinggailist hold subsets for death
 * animation, diamonds, bump animation and overlay drawing. A hit marks targets dead, fallTarget
 * kills whatever has lost its link to row 0, die and remove animate, score and delete them, and
 * the wall is then shifted before play returns to GETREADY. checkpass compares gatePasssscore with
 * the level's star thresholds to choose a win or a loss, and scorePasslogic counts the result up
 * on screen and credits the hero's attributes.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class GameSenceView {

    /**
     * The Bullet most recently built by newBullet or newSpecialBullet. Each call overwrites it,
     * and the kill counters targetdienum and targetdieindex, used by many methods below to order
     * and score deaths, are read and written through it.
     */
    public static Bullet bullet;
    /**
     * Three launcher slots filled by initBullets. Slot 0 is the bubble about to be fired, placed
     * at the screen centre 150 px above the bottom. Slot 1 is the next bubble, 208 px right of
     * centre. Slot 2 is a spare placed off-screen, and bulletchangemove also uses it as the
     * temporary when it swaps slots 0 and 1.
     */
    public static Bullet[] bullets;
    /**
     * Normal bubble sprites, 18 entries loaded by initNormalBullet. Board targets read entry
     * colour, while newBullet reads entry colour + 9, so a colour value must lie in 0-8 for both
     * halves to exist.
     */
    public static MySprite[] n_bullet;
    /**
     * Special target sprites indexed by type % 100, so type 100 (diamond) maps to entry 0 and type
     * 107 to entry 7. Nine entries are loaded by initSpecialBullet.
     */
    public static MySprite[] s_bullet;

    public static MySprite[] sightline;
    /**
     * Grid built by initTargets, with one row per map line and one slot per map column. Empty
     * cells stay null. Per-tick logic walks the lists below, not this grid.
     */
    public static Target[][] targets;
    /**
     * Screen coordinates per map cell as [row][column][0 = x, 1 = y], computed by initPosition.
     * initTargets reads it, so initPosition must run first for the same level.
     */
    public static int[][][] position;
    /**
     * Shuffled copy of the level's colour list from getGroupColorData. A colour slot c in the map
     * becomes colour colorgroup[c], so the same map gets different colours on each play.
     */
    public static int[] colorgroup;
    /**
     * Number of map rows of the current level, set by initTargets.
     */
    public static int nowmapline;
    /**
     * Indexes every BubbleMap table and ispassdata. setGatewin treats every multiple of 20, level
     * 0 included, as the isPassBoss case.
     */
    public static int worldIndex = 0;// 当前世界关卡数。

    /**
     * Counted down once per second in gameloop; checkpass treats 0 as time running out.
     */
    public static int gateTime = 0;// 关卡内剩余时间
    public static int gatetoalTime = 0;// 关卡内总共时间

    // 属性进度条(关卡内生命，智慧，财富)

    public static int gateHealthMaxAdd = 0;// 生命上限
    /**
     * Raised by one in checkPropertyAdd whenever a check finds at least four dying bubbles, and
     * never raised past gateHealthMaxAdd.
     */
    public static int gateHealthAdd = 0;// 已经完成生命
    /**
     * Recounted from zero on every checkPropertyAdd call, so it never carries over between shots.
     */
    public static int gateHealthAdd_RevmoeNum = 0;// 本轮消除次数（用来生命增加）

    /**
     * Wealth cap, 20% of the level's shot count plus one, truncated.
     */
    public static int gateWealthMaxAdd = 0;
    /**
     * Wealth starts full, equal to its cap. checkPropertyAdd lowers it by one whenever the
     * remaining shots fall below it, so using shots costs wealth.
     */
    public static int gateWealthAdd = 0;

    /**
     * Wisdom cap, 25% of the level's shot count plus one, truncated.
     */
    public static int gateWisdomMaxAdd = 0;
    /**
     * Raised by one in checkPropertyAdd for each check made while a combo is running.
     */
    public static int gateWisdomAdd = 0;
    /**
     * Current combo count, reset to -1 by initGateData. While it is above 0, every death score in
     * die() is scaled by 1 + combo/10, and bombTarget turns on the combo banner.
     */
    public static int gateWisdomAdd_ComboNum = -1;
    /**
     * Banner position, copied from the exploded bubble by bombTarget. The Y value drifts up 5 px
     * per tick while the banner fades.
     */
    public static int gateWisdomAdd_ComboNumPx = -1;
    public static int gateWisdomAdd_ComboNumPy = -1;
    public static boolean isdrawcombo = false;
    /**
     * Banner alpha, reset to 255 by bombTarget. gameloop lowers it by 5 per tick and clears
     * isdrawcombo once it reaches 150, which takes 21 ticks.
     */
    public static int combonumap = 255;

    /**
     * Attribute bonuses computed by initGateProAddData from the hero's stats: extra shots, extra
     * seconds and skill uses.
     */
    public static int heroBulletnumAdd = 0;
    public static int heroGatetimeAdd = 0;
    public static int heroSkillnumAdd = 0;

    /**
     * Bonus seconds from the hero, counted down alongside gateTime. heroGateaddbulletnum and
     * heroGatebulletnum keep the bonus shots and the level's base shots apart.
     */
    public static int heroGateaddtime = 0;
    public static int heroGateaddbulletnum = 0;
    public static int heroGatebulletnum = 0;

    /**
     * Master list of bubbles on the board. Much of the logic removes entries while looping over it
     * by index and steps the index back with i-- so that no entry is skipped.
     */
    public static ArrayList<Target> targetslist = new ArrayList<Target>();// 屏幕内所有气泡对象
    public static ArrayList<Target> keytargetslist = new ArrayList<Target>();// 屏幕内所有特殊气泡对象
    public static ArrayList<Target> dietargetslist = new ArrayList<Target>();// 死亡动画气泡对象
    public static ArrayList<Target> jinggailist = new ArrayList<Target>();// 镜盖气泡对象

    /**
     * Grid origin: column 0 of a 9-wide row sits at x = 40, and the last map row at y = 420.
     * targetballmoveoffset tries to bring the lowest bubble back to firstY after every shot.
     */
    static int firstX = 40;
    static int firstY = 420;
    /**
     * Cell pitch of 50 px between columns and 45 px between rows. An 8-wide row is shifted half a
     * pitch (25 px) to the right so that rows interlock as a hex grid.
     */
    static int BUBBLE_SKIP_X = 50;
    static int BUBBLE_SKIP_Y = 45;
    /**
     * Current screen state, one of PRELOAD to GAMECARTOON. setSenceState copies the old value into
     * presencestate before changing it.
     */
    static int gamesencestate = 0;
    static int presencestate = 0;
    /**
     * Intro slide speed: bubbles move 16 px per tick, so the 480 px slide in preload takes 30
     * ticks.
     */
    static int x_speed = 16;
    static int y_speed = 5;
    static int x_offset = 0;
    static int y_offset = 0;
    static int arc_offset = 0;
    /**
     * preload leaves it false during the slide and sets it at the end. drawSence shows the intro
     * images only while it is true, and preload clears it again when play starts.
     */
    static boolean isReady = false;// 开场新气泡出来判断

    /**
     * Per-tick scale for the intro images, indexed by s_time. Ticks 0-10 show go_1, ticks 13-20
     * go_2 and ticks 23-30 go_3. The zero entries at 11-12 and 21-22 make blank ticks between
     * images, and the array has 31 entries in all.
     */
    static float[] readyScale = {0.74F, 0.77F, 0.8F, 0.83F, 0.86F, 0.88F,
            0.90F, 0.94F, 0.98F, 1.0F, 1.0F, 0.0F, 0.0F, 0.74F, 0.78F, 0.82F,
            0.86F, 0.91F, 0.96F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F};

    public static final int STANDBY = 0;// 待机状态
    /**
     * GM_TIME has the same value as STANDBY. The values ATTACK to GETREADY are the phases kept in
     * atkstate while gamesencestate is GAMELOOP, and gameloop switches on them.
     */
    public static final int GM_TIME = 0;
    public static final int ATTACK = 1;
    public static final int COLLISIONMOVE = 2;// 碰撞移动
    public static final int FALL = 3;
    public static final int REMOVE = 4;// 清除
    public static final int MOVE = 5;// 移动
    public static final int GETREADY = 6;
    /**
     * Screen states kept in gamesencestate. keyGameSenceLoop and drawSence each switch on them,
     * and setSenceState runs the one-time setup for pause, help, pass, shop, replay and quit.
     */
    static final int PRELOAD = 0;
    static final int GAMELOOP = 1;
    static final int GAMEPAUSE = 2;
    static final int GAMEHELP = 3;
    static final int GAMEPASS = 4;
    static final int GAMESHOP = 5;
    static final int GAMEREPLAY = 6;
    static final int GAMEQUIT = 7;
    static final int GAMECARTOON = 8;// 开关卡动画

    static final int BUBBLE_INIT_NUM = 7;
    static final int BUBBLE_SENCE_NUM = 12;

    /**
     * setAtkState changes this value and also clears the stored touch points, so that a press from
     * one phase is not handled again in the next.
     */
    public static int atkstate = STANDBY;

    /**
     * While score popups are live, gameloop raises them 5 px per tick. After 20 ticks (100 px) it
     * drops all of them at once by resetting dropnum.
     */
    static int tempcount = 0;// 判断不显示气泡临时时间

    /**
     * Three star sprites on the result screen. initpassui loads entry 0 and copies it into entries
     * 1 and 2, and scorePasslogic reveals stars 0 to passlvl one after another.
     */
    public static MySprite xinggq[] = new MySprite[3];
    /**
     * Indexed by worldIndex and set by setGatewin. Once a level is set, its boss walk-off sequence
     * is skipped, and diamonds there are credited only on levels divisible by 5 but not by 20.
     */
    public static boolean[] ispassdata = new boolean[500];// 过关记录
    public static boolean ispass = false;// 是否过关
    /**
     * Set once the level has been decided. While it is set, keyGameSenceLoop skips gameloop,
     * drawSence hides the score popups, and checkpass does not repeat its one-time clean-up.
     */
    public static boolean isstoplogic = false;
    /**
     * While true, running out of time opens buy dialog 3 instead of ending the level. Running out
     * of shots does the same only when Sms.isBuyScene is also set.
     */
    public static boolean isbuyregame = true;// 是否购买重新闯关
    static boolean isfmhero = false;// 是否过关美女动画
    static boolean ismhero = false;// 是否过关美女动画
    static boolean isover = false;// 是否过关动画结束

    /**
     * True while the result screen animates. keyPass ignores button taps until scorePasslogic
     * clears it.
     */
    public static boolean scorePassstop = false;// 过关积分停止
    /**
     * Score earned in the level. die() and diamondTargetremove add to it, and checkpass,
     * checkLvlStarAdd and setGatewin compare it with the thresholds in BubbleMap.gateleveldata.
     */
    public static int gatePasssscore = 0;
    public static int tempgatePasssscore = 0;// 过关显示积分

    /**
     * Attribute reward granted on a win and set by setGatewin. The matching temp field counts up
     * to it on the result screen, and the _ui field counts up to the in-level bar value.
     */
    public static int gatePasssHealth = 20;
    public static int tempgatePasssHealth = 0;// 过关显示积分
    public static int tempgatePasssHealth_ui = 0;// 过关显示积分

    public static int gatePasssWisdom = 20;
    public static int tempgatePasssWisdom = 0;// 过关显示积分
    public static int tempgatePasssWisdom_ui = 0;// 过关显示积分

    public static int gatePasssWealth = 20;
    public static int tempgatePasssWealth = 0;// 过关显示积分
    public static int tempgatePasssWealth_ui = 0;// 过关显示积分

    /**
     * Stamp sprite on the result screen. It plays actions passlvl*2 and passlvl*2 + 1, so each
     * grade (three win grades and the loss) has its own pair.
     */
    public static MySprite gaizhang;
    /**
     * Tick counter for the score roll in scorePasslogic, which runs from 0 to 26.
     */
    public static int numindex = 0;
    /**
     * Phase of scorePasslogic: 0 counts the numbers up, and 1 plays the stamp and the stars.
     */
    public static int scorePasslogicIndex = 0;

    /**
     * Result-screen images. initpassui loads each one only while it is null, and freepassui clears
     * them.
     */
    public static Bitmap slsb_1;
    public static Bitmap slsb_2;// 按钮
    public static Bitmap slsb_3;// 按钮
    public static Bitmap slsb_4;
    public static Bitmap slsb_5;
    public static Bitmap slsb_6;
    public static Bitmap slsb_7;// 按钮文字

    public static Bitmap slsb_8;
    public static Bitmap passherohead;// 主角头像
    public static Bitmap gq_11;
    public static Bitmap rwxz_15;

    /**
     * Used after a level divisible by 20 is won. fmhero walks in from the left and, once past x =
     * 140, sets ismhero so mhero is created. The sequence ends when mhero passes x = 480.
     */
    static MySprite fmhero;// 过关美女动画
    static MySprite mhero;
    /**
     * Score popups, one row per popup: {x, y, alpha, value}. dropnum counts the live rows and is
     * the next row written, so it must stay below the 1000 rows allocated.
     */
    static int[][] effectdata = new int[1000][4];
    static int dropnum = 0;
    /**
     * Filled outside this class. targetshakemove moves each entry by its shake offsets and drops
     * it once both reach 0.
     */
    public static ArrayList<Target> shakemovelist = new ArrayList<Target>();// 震动气泡移动数据list
    /**
     * Launch angle in degrees for each column, used by diemove. There are nine entries, one per
     * column of a 9-wide row.
     */
    static int[] diemoveangel = {10, 30, 50, 70, 90, 70, 50, 30, 10};
    static float t = 0.01f;
    static float v = 20;
    static float angel = 20;
    public static ArrayList<Target> fall_addremovelist = new ArrayList<Target>();
    /**
     * Positive means the wall must move up and negative means down. targetballmove uses it up 15
     * px per tick.
     */
    public static float targetmoveoffset = 0;// 气泡需要移动值
    public static float targetmoveupspeed = 15;
    public static float targetmovedownspeed = 15;
    public static boolean isbulletforce = true;// 强制换气泡开关
    /**
     * Colours that getRandomBullet must not pick while isbulletforce is on. A value of -1 marks a
     * free slot, and initbulletforce clears all nine.
     */
    public static int[] bulletforce = new int[9];// 强制换气泡数据
    public static int bulletforceindex = 0;// 强制换气泡index
    /**
     * Highest row index among the bubbles, recomputed every tick by getGamePorgam. Higher rows are
     * lower on screen, so the female skill and getRandomBullet look at rows within a few of this
     * one.
     */
    public static int maxRowNum = 0;//气泡最大Row数
    public static int remainedRowNum=0;//气泡剩余行数

    public static int maxScreenRowNumInGate=0;//屏幕最大行数

    public static int maxY=0;//第0行气泡的Y坐标
    /**
     * Set by setGatewin on levels divisible by 20. keyPass then leaves for the mode menu and opens
     * the next chapter instead of loading the next level.
     */
    static boolean isPassBoss=false;   //是否打过大boss
    /**
     * Set by diamondTargetremove whenever a diamond is destroyed.
     */
    static boolean isCollsionWithdiamond = false;

    // 换气泡动画
    public static boolean ischangebullet = false;
    /**
     * Tick index into changebulletdata0 and changebulletdata1. It must be 0 when ischangebullet is
     * set, since bulletchangemove only counts it up.
     */
    public static int changebulletindex = 0;
    /**
     * Seven {x, y} waypoints for slot 0 in the change animation, from (448, 688) round to (240,
     * 650). changebulletdata1 eases slot 1 from (468, 722) to (448, 688) and holds it there.
     */
    public static int[][] changebulletdata0 = {{448, 688}, {409, 627}, {366, 580}, {329, 558}, {290, 565},
            {262, 600}, {240, 650}};
    public static int[][] changebulletdata1 = {{468, 722}, {462, 712}, {456, 702}, {452, 696}, {448, 688},
            {448, 688}, {448, 688}};
    // 交换气泡动画
    public static boolean isexchangebullet;
    /**
     * Tick index for the swap animation. It must be 0 when isexchangebullet is set.
     */
    public static int exchangebulletindex = 0;
    /**
     * Seven {x, y} waypoints for the swap: slot 0 travels from (240, 650) to (448, 688) and slot 1
     * the reverse path. Afterwards bulletchangemove exchanges the two slots.
     */
    public static int[][] exchangebulletdata0 = {{240, 650}, {224, 669}, {297, 639}, {354, 638}, {390, 641},
            {415, 650}, {448, 688}};
    public static int[][] exchangebulletdata1 = {{448, 688}, {409, 627}, {366, 580}, {329, 558}, {290, 565},
            {262, 600}, {240, 650}};

    /**
     * 获得关卡属性增加信息
     *
     * @param hero 主角
     */
    public static void initGateProAddData(int hero) {
        // Bonuses grow more slowly than the stats, plus flat per-hero extras from heroAddPro.
        // Example with health, wealth and wisdom all 100 and no extras: shots (int)(0.45 × 12.59 +
        // 0.5) = 6, seconds (int)(1.9 × 6.31 + 1) = 12, skill uses (int)(0.9 × 3.80 + 0.3) + 1 =
        // 4.
        heroBulletnumAdd = (int) (0.45 * Math.pow((Data.health[hero]), 0.55) + 0.5)
                + Data.heroAddPro[hero][0];
        heroGatetimeAdd = (int) (1.9 * Math.pow(Data.wealth[hero], 0.4) + 1.0)
                + Data.heroAddPro[hero][1];
        heroSkillnumAdd = (int) (0.9 * Math.pow(Data.wisdom[hero], 0.29) + 0.3)
                + 1 + Data.heroAddPro[hero][2];
    }

    /**
     * 初始化关卡数据（需属性加成数据）
     * @param worldindex  关卡index
     */
    public static void initGateData(int worldindex) {

        // Bonuses must be computed first: the shot count, the time and every cap below are derived
        // from them.
        initGateProAddData(Menu.hero);

        // Example: 30 base shots plus a bonus of 6 gives 36 shots. heroGatebulletnum and
        // heroGateaddbulletnum keep the two parts for display.
        Bullet.bulletnum = BubbleMap.gatebulletnumdata[worldindex]
                + heroBulletnumAdd;
        heroGatebulletnum = BubbleMap.gatebulletnumdata[worldindex];
        heroGateaddbulletnum = heroBulletnumAdd;

        // gateTime is the live countdown, and gatetoalTime keeps the starting total.
        gateTime = BubbleMap.gatetimedata[worldindex] + heroGatetimeAdd;
        gatetoalTime = BubbleMap.gatetimedata[worldindex] + heroGatetimeAdd;
        heroGateaddtime = heroGatetimeAdd;

        // With 36 shots: health cap (int)(12.6 + 1) = 13, wealth cap and starting wealth (int)(7.2
        // + 1) = 8, wisdom cap (int)(9 + 1) = 10, and skill cap 13.
        gateHealthMaxAdd = (int) (Bullet.bulletnum * 0.35 + 1);// 生命上限
        gateHealthAdd = 0;// 已经完成生命

        gateWealthMaxAdd = (int) (Bullet.bulletnum * 0.20 + 1);// 财富上限
        gateWealthAdd = (int) (Bullet.bulletnum * 0.20 + 1);// 已经完成财富

        gateWisdomMaxAdd = (int) (Bullet.bulletnum * 0.25 + 1);// 智慧上限
        gateWisdomAdd = 0;// 已经完成智慧

        Hero.skillmaxbycombo = (int) (Bullet.bulletnum * 0.35 + 1);
        gateWisdomAdd_ComboNum = -1;
        // On level 5 both heroes start with a full skill (1000 charge and 1000 uses) and xlt
        // shown. Every other level starts with no charge and heroSkillnumAdd uses. getMapData also
        // gives hero 1 its own map on this level.
        if (worldindex == 5 && Menu.hero == 0) {
            Hero.skillbycombo = 1000;
            Hero.isskillmax = true;
            Hero.m_skillnum = 1000;
            Hero.isskillattenuation = true;
            Menu.xlt.setVisible(true);
        } else if (worldindex == 5 && Menu.hero == 1) {
            Hero.skillbycombo = 1000;
            Hero.isskillmax = true;
            Hero.f_skillnum = 1000;
            Hero.isskillattenuation = true;
            Menu.xlt.setVisible(true);
        } else {
            Hero.skillbycombo = 0;
            Hero.isskillmax = false;
            Hero.isskillattenuation = false;

            Hero.m_isuseskill = false;
            Hero.m_skillnum = heroSkillnumAdd;

            Hero.f_isuseskill = false;
            Hero.f_skillnum = heroSkillnumAdd;
        }
        Hero.maxstatetime = 5;
        // Set after the branches, so every level starts with the skill meter in its draining mode,
        // whatever the branch chose.
        Hero.isskillattenuation = true;
        // Diamonds gained during the level are collected here and added to the total only by
        // setGatewin.
        Data.diamond_gateadd = 0;
        isstoplogic = false;
        Bullet.isshoot = false;
        Bullet.isdrawsight = false;
        Menu.Hero_s.setAction((byte) 0);
        Menu.usingmzx = false;
        Menu.usingfeng = false;
        Menu.setItemCanUse();
        dropnum = 0;
        // GETREADY makes the first gameloop tick clear the dying list, refresh which items can be
        // used and switch to STANDBY.
        setAtkState(GETREADY);
        // The score and the result-screen counters restart at zero so that the count-up on the
        // next result screen starts clean.
        gatePasssscore = 0;
        tempgatePasssscore = 0;

        gatePasssHealth = 0;
        tempgatePasssHealth_ui = 0;

        gatePasssWisdom = 0;
        tempgatePasssWisdom_ui = 0;

        gatePasssWealth = 0;
        tempgatePasssWealth = 0;
        tempgatePasssWealth_ui = 0;

        // Clearing the walk-off sprites and flags lets checkpass start the sequence again if this
        // level ends in the isPassBoss case.
        fmhero = null;
        isfmhero = false;
        mhero = null;
        ismhero = false;
        isover = false;
        isPassBoss=false;
        isbuyregame=true;
    }

    /**
     * 绘制画面场景
     * @param canvas 画布
     */
    public static void drawSence(Canvas canvas) {
        // Drawing goes back to front: background, countdown flash, bubbles, overlays, dying
        // bubbles, plate and event sprites, popups, scene UI, launcher, item layers, walk-off
        // sprites, then the overlay for the current state. The clip is reset to the full screen
        // before several groups so each of them can draw anywhere.
        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        Draw.fillScreen(canvas, 0xff21f0ff);
        // The background image is drawn at four times its size.
        Draw.DrawImageScale(canvas, Menu.bj1, 0, 0, 4f, 4f);

        // 倒计时警告
        drawCountdownWaring(canvas);

        // 绘制普通气泡
        if (gamesencestate != PRELOAD) {
            // Outside the intro each bubble draws its sprite, plus the xiaoshi copy that die()
            // attaches while it is dying.
            for (int i = 0; i < targetslist.size(); i++) {
                if (targetslist.get(i).getTarget() != null) {
                    targetslist.get(i).getTarget().drawSprite(canvas);
                }

                if (targetslist.get(i).getXiaoshi() != null) {
                    targetslist.get(i).getXiaoshi().drawSprite(canvas);
                }
            }
        } else {

            // During the intro bubbles are drawn rotated by their arc, which preload changes by 36
            // degrees per tick.
            Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
            for (int i = 0; i < targetslist.size(); i++) {
                if (targetslist.get(i).getTarget() != null) {
                    targetslist.get(i).getTarget()
                            .drawSpriteFish(canvas, targetslist.get(i).getArc());
                }
            }
        }
        // 绘制镜盖
        for (int i = 0; i < jinggailist.size(); i++) {
            if (jinggailist.get(i).getTarget() != null) {
                jinggailist.get(i).getTarget().drawSprite(canvas);
            }
        }

        // 绘制死亡气泡
        for (int i = 0; i < dietargetslist.size(); i++) {
            if (dietargetslist.get(i).getTarget() != null) {
                dietargetslist.get(i).getTarget().drawSprite(canvas);

            }
        }

        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        // The plate image is placed from maxY, the Y of row 0 as refreshed by getGamePorgam, plus
        // the event offset, so it moves with the wall.
        Draw.DrawImage(Menu.guanggao, 0, maxY-90+Event.plateOffy);
        for (int i = 0; i < Event.tuKuai.length; i++) {
            Event.tuKuai[i].drawSprite(canvas);
        }
        for (int i = 0; i < Event.Yan.length; i++) {
            Event.Yan[i].drawSprite(canvas);
        }
        if (Event.isEventStart) {
            Event.eventDraw(canvas);
        }



        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        // 积分数字闪动
        if (!isstoplogic) {
            // Score popups are hidden once the level has ended.
            Draw.drawDropScore(effectdata);
        }
        // 绘制界面combo特效
        if (gateWisdomAdd_ComboNum > 0 && isdrawcombo) {
            // The combo banner is drawn 50 px below its stored Y, with combonumap as its alpha.
            Draw.drawCombo(gateWisdomAdd_ComboNum, gateWisdomAdd_ComboNumPx,
                    gateWisdomAdd_ComboNumPy + 50, combonumap);
        }
        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        Menu.drawSenceUI(canvas);// 绘制场景内UI

        // Draws through the last Bullet made by newBullet or newSpecialBullet, which is not always
        // bullets[0].
        bullet.MyDraw(canvas);
        Bullet.drawSight();
        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        if (Menu.isdrawitem) {
            Menu.drawSenceUIItem(canvas);
        }
        if (Menu.isDrawItemHelp) {
            Menu.drawHelp(canvas);
        }

        if (fmhero != null) {
            fmhero.drawSprite(canvas);
        }
        if (mhero != null) {
            mhero.drawSprite(canvas);
        }
        Item.drawEffect(canvas);
        Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        switch (gamesencestate) {
            case PRELOAD:// 准备

                // The intro images appear only after the slide has ended. A zero scale entry gives
                // a blank tick, so each image is followed by a short gap before the next one.
                if (isReady&&readyScale[GameSurfaceView.s_time] > 0.0f) {

                    if (GameSurfaceView.s_time < 13) {
                        Draw.DrawImageScale(Menu.go_1, DScreen.SCREEN_WIDTH_MID
                                        - Menu.go_1.getWidth() / 2,
                                DScreen.SCREEN_HEIGHT_MID
                                        - Menu.go_1.getHeight() / 2,
                                readyScale[GameSurfaceView.s_time], false);
                    } else if (GameSurfaceView.s_time < 23) {
                        Draw.DrawImageScale(Menu.go_2, DScreen.SCREEN_WIDTH_MID
                                        - Menu.go_2.getWidth() / 2,
                                DScreen.SCREEN_HEIGHT_MID
                                        - Menu.go_2.getHeight() / 2,
                                readyScale[GameSurfaceView.s_time], false);
                    } else {
                        Draw.DrawImageScale(Menu.go_3, DScreen.SCREEN_WIDTH_MID
                                        - Menu.go_3.getWidth() / 2,
                                DScreen.SCREEN_HEIGHT_MID
                                        - Menu.go_3.getHeight() / 2,
                                readyScale[GameSurfaceView.s_time], false);
                    }

                }
                break;
            case GAMEPAUSE:

                Menu.drawPauseMenu(canvas);
                break;
            case GAMEHELP:
                Menu.drawHelpMenu(canvas);
                break;
            case GAMEPASS:
                drawPass(canvas);
                break;
            case GAMESHOP:
                Menu.drawShop(canvas);
                break;
            case GAMEREPLAY:
                Menu.drawPauseMenu(canvas);
                // Replaying a special level shows a different prompt from replaying a normal one.
                if (Menu.isSpecialLevel(worldIndex)) {
                    Menu.drawMessage(
                            canvas,
                            "是否确认重新挑战(需再次扣除相应属性)",
                            115, DScreen.SCREEN_HEIGHT_MID - 80,
                            30, 220);
                } else {
                    Menu.drawMessage(
                            canvas,
                            "确认重新挑战本关卡吗?(将失去当前关卡进度)",
                            105, DScreen.SCREEN_HEIGHT_MID - 70,
                            30, 250);
                }
                break;
            case GAMEQUIT:
                Menu.drawPauseMenu(canvas);
                Menu.drawMessage(canvas, "确认退出至主菜单吗?(将失去当前关卡进度)",
                        105, DScreen.SCREEN_HEIGHT_MID - 70,
                        30, 250);
                break;
            case GAMECARTOON:
                // Two bands, above y = 330 and from y = 700 down, are drawn with 255 - changeAP as
                // their alpha argument. They fade as keyGameSenceLoop raises changeAP by 10 per
                // tick.
                Cartoon.walkman.drawSprite(canvas);
                Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
                Draw.fillScreenAp(canvas, 0, 255 - Cartoon.changeAP, 0, 0, 480, 330);
                Draw.fillScreenAp(canvas, 0, 255 - Cartoon.changeAP, 0, 700, 480, 100);
                break;
        }
        // The SMS scene is drawn over everything else, and in keyGameSenceLoop it also takes every
        // input while open.
        if (Sms.isDrawSmsScene) {
            Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
            Sms.drawSmsScene(canvas);
        }
    }

    /**
     * colorgroup must already hold the level's colours, so initTargets runs first. Slot 0 gets a
     * fixed colorgroup index on levels 0-4, level 5 with hero 0, level 11 and level 41, and a
     * random one elsewhere. The fixed index (up to 6 on level 41) must exist in that level's
     * colour list.
     */
    public static void initBullets() {
        bullets = new Bullet[3];
        if (worldIndex == 0) {
            bullets[0] = newBullet(colorgroup[3]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 1) {
            bullets[0] = newBullet(colorgroup[2]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 2) {
            bullets[0] = newBullet(colorgroup[3]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 3) {
            bullets[0] = newBullet(colorgroup[0]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 4) {
            bullets[0] = newBullet(colorgroup[4]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 5 && Menu.hero == 0) {
            bullets[0] = newBullet(colorgroup[0]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 11) {
            bullets[0] = newBullet(colorgroup[5]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else if (worldIndex == 41) {
            bullets[0] = newBullet(colorgroup[6]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        } else {
            bullets[0] = newBullet(colorgroup[Maths.Rand(0, colorgroup.length - 1)]);
            bullets[0].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2,
                    DScreen.SCREEN_HEIGHT - 150, (byte) 0);
        }
        // Slot 1 is fixed on levels 0-2 and on level 5 with hero 0. Everywhere else it comes from
        // getRandomBullet, which favours colours still near the bottom of the board.
        if (worldIndex == 0) {
            bullets[1] = newBullet(colorgroup[1]);
        bullets[1].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2 + 208,
                DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        } else if (worldIndex == 1) {
            bullets[1] = newBullet(colorgroup[0]);
            bullets[1].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2 + 208,
                    DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        }else if (worldIndex == 2) {
            bullets[1] = newBullet(colorgroup[0]);
            bullets[1].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2 + 208,
                                           DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        } else if (worldIndex == 5 && Menu.hero == 0) {
                   bullets[1] = newBullet(colorgroup[0]);
               bullets[1].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2 + 208,
                       DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        } else {
            bullets[1] = newBullet(getRandomBullet());
            bullets[1].getbullet().setPxPy(DScreen.SCREEN_WIDTH / 2 + 208,
                    DScreen.SCREEN_HEIGHT - 112, (byte) 0);
        }
        // The spare slot always takes a random colour and is parked off-screen at x = -100.
        bullets[2] = newBullet(getRandomBullet());
        bullets[2].getbullet().setPxPy(-100, 700, (byte) 0);
    }

    /**
     * Wraps sprite n_bullet[type + 9], from the second half of the table, in a new Bullet and
     * stores it in bullet. A negative type builds nothing and returns the previous bullet, which
     * stays null until one has been made.
     */
    public static Bullet newBullet(int type) {
        if (type > -1) {
            bullet = new Bullet(n_bullet[type + 9], type);
        }

        return bullet;
    }

    /**
     * Special types are 100 or above, so type % 100 picks the sprite: 107 gives s_bullet[7]. A
     * negative type returns the previous bullet unchanged.
     */
    public static Bullet newSpecialBullet(int type) {
        if (type > -1) {
            bullet = new Bullet(s_bullet[type % 100], type);
        }
        return bullet;
    }

    /**
     * Entries 0-8 and entries 9-17 are two separate sprite sets for the same nine colours. Board
     * bubbles use the first set and launcher bubbles the second.
     */
    public static void initNormalBullet() {

        n_bullet = new MySprite[18];
        n_bullet[0] = Res.loadSpriteArray("baifumei_1");
        n_bullet[1] = Res.loadSpriteArray("baijinnv_1");
        n_bullet[2] = Res.loadSpriteArray("baozupo_1");
        n_bullet[3] = Res.loadSpriteArray("fuerdai_1");
        n_bullet[4] = Res.loadSpriteArray("gaofushuai_1");
        n_bullet[5] = Res.loadSpriteArray("hunhun_1");
        n_bullet[6] = Res.loadSpriteArray("laoban_1");
        n_bullet[7] = Res.loadSpriteArray("tongshi_1");
        n_bullet[8] = Res.loadSpriteArray("xiaotou_1");
        n_bullet[9] = Res.loadSpriteArray("fenqiu_1");
        n_bullet[10] = Res.loadSpriteArray("huangqiu_1");
        n_bullet[11] = Res.loadSpriteArray("hongqiu_1");
        n_bullet[12] = Res.loadSpriteArray("ziqiu_1");
        n_bullet[13] = Res.loadSpriteArray("lanqiu_1");
        n_bullet[14] = Res.loadSpriteArray("hulanqiu_1");
        n_bullet[15] = Res.loadSpriteArray("zongqiu_1");
        n_bullet[16] = Res.loadSpriteArray("baiqiu_1");
        n_bullet[17] = Res.loadSpriteArray("lvqiu_1");
    }

    /**
     * Entry 0 is the diamond sprite used for type 100. The other entries are reached through type
     * % 100 for types 101-108.
     */
    public static void initSpecialBullet() {

        s_bullet = new MySprite[9];
        s_bullet[0] = Res.loadSpriteArray("teshuqiu_1");
        s_bullet[1] = Res.loadSpriteArray("dj1_1");
        s_bullet[2] = Res.loadSpriteArray("dj2_1");
        s_bullet[3] = Res.loadSpriteArray("dj3_1");
        s_bullet[4] = Res.loadSpriteArray("mukuai_1");
        s_bullet[5] = Res.loadSpriteArray("shitou_1");
        s_bullet[6] = Res.loadSpriteArray("chelun_1");
        s_bullet[7] = Res.loadSpriteArray("jinggai_1");
        s_bullet[8] = Res.loadSpriteArray("tsg_log_1");
    }
    public static void initsightline(){

        sightline = new MySprite[10];
        sightline[0] = Res.loadSpriteArray("mzxfen_1");
        sightline[1] = Res.loadSpriteArray("mzxcheng_1");
        sightline[2] = Res.loadSpriteArray("mzxhong_1");
        sightline[3] = Res.loadSpriteArray("mzxszi_1");
        sightline[4] = Res.loadSpriteArray("mzxl_1");
        sightline[5] = Res.loadSpriteArray("mzxhl_1");
        sightline[6] = Res.loadSpriteArray("mzxzong_1");
        sightline[7] = Res.loadSpriteArray("mzxbai_1");
        sightline[8] = Res.loadSpriteArray("mzxlv_1");
        sightline[9] = Res.loadSpriteArray("cai_1");
    }

    // 场景初始化
    public static void initPosition(int gateIndex) {
        // Rows are 8 or 9 cells wide and alternate to form a hex grid. The last map row sits at
        // firstY, and earlier rows stack upward. Example with 10 rows: row 9 is at y = 420 and row
        // 0 at 420 - 9 × 45 = 15. Column 2 sits at x = 140 in a 9-wide row and at x = 165 in an
        // 8-wide row.
        int[][][] mapdata = getMapData(gateIndex);
        int mapline = mapdata.length;
        position = new int[mapdata.length][][];
        for (int i = position.length - 1; i >= 0; i--) {

            // A row of any other width leaves position[i] null.
            if (mapdata[i].length == 8) {
                position[i] = new int[8][2];
                for (int j = 0; j < position[i].length; j++) {
                    position[i][j][0] = firstX + BUBBLE_SKIP_X * j
                            + BUBBLE_SKIP_X / 2;
                    position[i][j][1] = firstY - (mapline - 1 - i)
                            * BUBBLE_SKIP_Y;
                }
            } else if (mapdata[i].length == 9) {
                position[i] = new int[9][2];
                for (int j = 0; j < position[i].length; j++) {
                    position[i][j][0] = firstX + BUBBLE_SKIP_X * j;
                    position[i][j][1] = firstY - (mapline - 1 - i)
                            * BUBBLE_SKIP_Y;
                }
            }
            }
    }

    /**
     * Builds every bubble from its map cell {code, param}. Code -1 is empty, 0-19 is a colour
     * slot, 100 is a diamond whose param is its countdown, and values above 100 are special
     * targets of that type. Needs position from initPosition and the sprite tables. keytargetslist
     * is only appended to here.
     */
    public static void initTargets(int gateIndex) {
        targetslist.clear();
        colorgroup = getGroupColorData(gateIndex);
        int[][][] mapdata = getMapData(gateIndex);
        nowmapline = mapdata.length;
        targets = new Target[nowmapline][];
        int offy = 0;
        // Each bubble's logical position starts 480 px to the side, right for 8-wide rows and left
        // for 9-wide rows. preload slides it back 16 px per tick, while the sprite itself is
        // created at the final position.
        int offx = 480;
        for (int i = nowmapline - 1; i >= 0; i--) {
            targets[i] = new Target[mapdata[i].length];

            for (int j = 0; j < mapdata[i].length; j++) {
                if (mapdata[i][j][0] > -1) {
                    if (mapdata[i][j][0] < 20) { // 普通气泡
                        // For a colour cell the param decides how often the map colour is kept.
                        // Param 0 always keeps it; params 1, 2, 3 and 4 keep it when the roll is
                        // under 80, 60, 40 or 20, and otherwise use a random group colour.
                        int tempnum = Maths.Rand(0, 100);
                        int temptype = 0;
                        switch (mapdata[i][j][1]) {
                            case 0:
                                targets[i][j] = new Target(
                                        n_bullet[colorgroup[mapdata[i][j][0]]],
                                        colorgroup[mapdata[i][j][0]],
                                        new Point(position[i][j][0],
                                                position[i][j][1] - offy));
                                break;
                            case 1:
                                if (tempnum < 80) {
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[mapdata[i][j][0]]],
                                            colorgroup[mapdata[i][j][0]],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                } else {
                                    temptype = Maths.Rand(0, colorgroup.length - 1);
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[temptype]],
                                            colorgroup[temptype],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                }
                                break;
                            case 2:
                                if (tempnum < 60) {
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[mapdata[i][j][0]]],
                                            colorgroup[mapdata[i][j][0]],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                } else {
                                    temptype = Maths.Rand(0, colorgroup.length - 1);
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[temptype]],
                                            colorgroup[temptype],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                }
                                break;
                            case 3:
                                if (tempnum < 40) {
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[mapdata[i][j][0]]],
                                            colorgroup[mapdata[i][j][0]],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                } else {
                                    temptype = Maths.Rand(0, colorgroup.length - 1);
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[temptype]],
                                            colorgroup[temptype],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                }
                                break;
                            case 4:
                                if (tempnum < 20) {
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[mapdata[i][j][0]]],
                                            colorgroup[mapdata[i][j][0]],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                } else {
                                    temptype = Maths.Rand(0, colorgroup.length - 1);
                                    targets[i][j] = new Target(
                                            n_bullet[colorgroup[temptype]],
                                            colorgroup[temptype],
                                            new Point(position[i][j][0],
                                                    position[i][j][1] - offy));
                                }
                                break;
                        }

                    } else if (mapdata[i][j][0] == 100) { // 钻石
                        targets[i][j] = new Target(s_bullet[0], 100,
                                new Point(position[i][j][0], position[i][j][1]
                                        - offy));
                        // A diamond's map param becomes its countdown. specialTargetChange lowers
                        // it once per second after preload or targetballmove has armed the
                        // diamond.
                        targets[i][j].setSpecialremovetime(mapdata[i][j][1]);
                        keytargetslist.add(targets[i][j]);
                    } else if (mapdata[i][j][0] > 100) {
                        targets[i][j] = new Target(
                                s_bullet[mapdata[i][j][0] % 100],
                                mapdata[i][j][0], new Point(position[i][j][0],
                                position[i][j][1] - offy));
                    }
                    targets[i][j].setColumn(j);
                    targets[i][j].setRow(i);
                    // isIseven marks a bubble in an 8-wide row. The neighbour tests in the bomb
                    // methods and hasXLTarget use it to choose which diagonal columns touch.
                    targets[i][j].setIseven(mapdata[i].length == 8);
                    // 位置
                    targets[i][j].setPositon(
                            mapdata[i].length == 8 ? position[i][j][0] + offx
                                    : position[i][j][0] - offx, position[i][j][1]
                                    - offy);
                    targetslist.add(targets[i][j]);
                }
            }
        }
    }

    /**
     * Hero 1 on level 5 always uses its own map, whatever gateIndex is. Every other case reads
     * BubbleMap by gateIndex.
     */
    public static int[][][] getMapData(int gateIndex) {
        return Menu.hero == 1 && worldIndex == 5 ? mapx2.bubblemap_5f
                : BubbleMap.bubblemapdata[gateIndex];
    }

    /**
     * Returns the level's colours in random order. It draws random indices, takes each colour once
     * and marks it -1, and a draw that lands on a taken index is repeated by stepping i back.
     * Example: {3, 5, 7} may come back as {7, 3, 5}.
     */
    public static int[] getGroupColorData(int gateIndex) {
        int[] temp = new int[BubbleMap.bubblegroupcolordata[gateIndex].length];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = BubbleMap.bubblegroupcolordata[gateIndex][i];
        }
        int[] groupcolorall = new int[BubbleMap.bubblegroupcolordata[gateIndex].length];
        for (int i = 0; i < groupcolorall.length; i++) {
            groupcolorall[i] = -1;
        }

        for (int i = 0; i < groupcolorall.length; i++) {
            int tempnum = Maths.Rand(0, temp.length - 1);
            if (temp[tempnum] != -1) {
                groupcolorall[i] = temp[tempnum];
                temp[tempnum] = -1;
            } else {
                i--;
            }

        }
        return groupcolorall;
    }

    /**
     * One logic tick. An open SMS scene takes the whole tick; otherwise the tick is routed by
     * gamesencestate.
     */
    public static void keyGameSenceLoop() {

        if (Sms.isDrawSmsScene) {
            Sms.keySmsScene();
        } else {
            switch (gamesencestate) {

                case PRELOAD:// 准备
                    preload();
                    break;
                case GAMELOOP:// 游戏

                    // After the level is decided, gameloop stops but the background shake and
                    // checkpass keep running. That is how the walk-off sequence and the switch to
                    // the result screen are reached.
                    if (!isstoplogic) {

                        gameloop();
                    }
                    Menu.shakeBGImageLogic();
                    checkpass();
                    break;
                case GAMEPAUSE:

                    Menu.pauseMenuLogic();
                    break;
                case GAMEHELP:
                    Menu.helpMenuLogic();
                    break;
                case GAMEPASS:
                    keyPass();
                    break;
                case GAMESHOP:
                    Menu.keyGameShop();
                    break;
                case GAMEREPLAY:
                    Menu.keyGameReplay();
                    break;
                case GAMEQUIT:
                    Menu.keyGameQuit();
                    break;
                case GAMECARTOON:

                    // The walker moves 5 px per tick until x = 190 while the scene hero is hidden.
                    // Then the hero comes back and changeAP rises by 10 per tick; once it reaches
                    // 255 (26 ticks) the cartoon is freed and the intro starts.
                    if (Cartoon.walkmanOffx < 190) {
                        Cartoon.walkmanOffx += 5;
                        Cartoon.walkman.setPx(Cartoon.walkmanOffx);
                        Menu.Hero_s.setVisible(false);
                    } else {
                        Cartoon.walkman.setVisible(false);
                        Menu.Hero_s.setVisible(true);
                        Cartoon.changeAP += 10;
                        if (Cartoon.changeAP >= 255) {
                            gamesencestate = PRELOAD;
                            GameSurfaceView.freeGameLoad();
                            Cartoon.freeCartoonRes();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Saves the old state in presencestate, then runs the one-time setup for the new screen.
     * PRELOAD, GAMELOOP and GAMECARTOON need no setup here.
     */
    public static void setSenceState(int newgamesencestate) {
        presencestate = gamesencestate;
        gamesencestate = newgamesencestate;
        switch (gamesencestate) {
            case GAMEPAUSE:
                Menu.initPauseMenu();
                break;
            case GAMEHELP:
                Menu.initHelpMenu();
                break;
            case GAMEPASS:
                initpassui();
                break;
            case GAMESHOP:
                Menu.initShop();
                break;
            case GAMEREPLAY:
            case GAMEQUIT:
                Menu.initAsk(-1);
                break;
        }
    }

    /**
     * Always reports the event as handled. The logic ticks read touch input from GameSurfaceView's
     * pressed and release points instead.
     */
    public static boolean TouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Has two phases, chosen by isReady: first the slide-in, then waiting for the intro images to
     * finish. Touch points are cleared on every tick, so taps during the intro are ignored.
     */
    public static void preload() {
        if (!isReady) {
            for (int i = 0; i < targetslist.size(); i++) {
                float tmpx = targetslist.get(i).getPositon().getX();
                float tmpy = targetslist.get(i).getPositon().getY();

                if (targetslist.get(i).isIseven()) {
                    targetslist.get(i).setPositon(tmpx - x_speed, tmpy);
                } else {
                    targetslist.get(i).setPositon(tmpx + x_speed, tmpy);
                }
                // 36 degrees per tick in opposite directions for the two row widths. Over the
                // 30-tick slide that adds up to three full turns, and the arc is set back to 0
                // when the slide ends.
                int arc = 360 / 10;
                if (targetslist.get(i).isIseven()) {
                    targetslist.get(i).setArc(targetslist.get(i).getArc()
                            - arc);
                } else {
                    targetslist.get(i).setArc(targetslist.get(i).getArc()
                            + arc);
                }
            }
            x_offset += x_speed;
            // 480 / 16 = 30 ticks. Each bubble then starts action 1 of its sprite.
            if (x_offset >= 480) {
                for (int i = 0; i < targetslist.size(); i++) {
                    float tmpx = targetslist.get(i).getPositon().getX();
                    float tmpy = targetslist.get(i).getPositon().getY();
                    targetslist.get(i).setArc(0);
                    targetslist.get(i).setPositon(tmpx, tmpy);
                    targetslist.get(i).getTarget().setCircleAction(1, 1, 0);
                }
                // From here s_time drives the intro images in drawSence. GAMELOOP starts once
                // s_time reaches the length of readyScale, before drawSence would index past it.
                isReady = true;
                Sound.playSoundEffect(25, 1);
                GameSurfaceView.s_time = 0;
                y_offset = 0;
                x_offset = 0;
                //钻石处理
                for (int i = 0; i < targetslist.size(); i++) {
                    // Diamonds at y = 60 or below on screen and not in row 0 start their
                    // countdown. targetballmove repeats this check after every wall move.
                    if(targetslist.get(i).getType()==100){
                        if(targetslist.get(i).getTarget().getPy()>=60&&targetslist.get(i).getRow()>0){
                            targetslist.get(i).setSpecialremove(true);
                        }
                    }

                }
            }
        } else {

            // Play starts here, and the music is switched.
            if (GameSurfaceView.s_time >= readyScale.length) {
                gamesencestate = GAMELOOP;
                Sound.playSound("sound/sound/old.mp3");
                isReady = false;
            }
        }
        GameSurfaceView.releasePoint();// 清空触屏点数据

    }

    /**
     * Clearing the touch points on every phase change keeps one press from acting in two phases.
     */
    public static void setAtkState(int state) {
        atkstate = state;
        GameSurfaceView.releasePoint();// 清空触屏点数据
    }

    public static void gameloop() {

        // Score popups rise 5 px per tick for 20 ticks while their third field, set to 255 when
        // created, falls to 155. Then every popup is dropped at once.
        if (tempcount < 20 && dropnum > 0) {
            for (int i = 0; i < dropnum; i++) {
                effectdata[i][1] -= 5;
                effectdata[i][2] -= 5;
            }
            tempcount++;
        } else {
            tempcount = 0;
            dropnum = 0;
        }
        // Banner fade; see combonumap.
        if (isdrawcombo && combonumap > 150) {
            combonumap -= 5;
            gateWisdomAdd_ComboNumPy -= 5;
            if (combonumap <= 150) {
                isdrawcombo = false;

            }
        }

        // 风
        if (Item.effect_feng.getCirclecount() == 1) {
            // When Item.effect_feng reports a circle count of 1, two effects are applied. The
            // usingfeng item clears every Yan and tuKuai overlay at once and frees bubbles with
            // buff 2, at no cost.
            if (Menu.usingfeng) {

                for (int i = 0; i < Event.Yan.length; i++) {
                    if (Event.Yan[i].getAction() == 0) {
                        Event.Yan[i].setCircleAction(1, 1, -1);
                    }
                }
                for (int k = 0; k < Event.tuKuai.length; k++) {
                    Event.tuKuai[k].setCircleAction(3, 1, -1);
                }
                for (int i = 0; i < targetslist.size(); i++) {
                    if (targetslist.get(i).getBuff() == 2) {
                        targetslist.get(i).setBuff(0);
                    }
                }

                Menu.usingfeng = false;
            }
            // The skill uses up one use for each visible overlay or special target it clears. When
            // the uses run out it restores heroSkillnumAdd uses, switches itself off and returns
            // at once, leaving the rest undone.
            if (Hero.f_isuseskill) {
                for (int i = 0; i < Event.Yan.length; i++) {
                    if (Event.Yan[i].getAction() == 0) {
                        if (Event.Yan[i].getVisible()) {
                            if (Hero.f_skillnum <= 0) {
                                Hero.f_skillnum = heroSkillnumAdd;
                                Hero.f_isuseskill = false;
                                return;
                            }
                            Hero.f_skillnum--;
                        }
                        Event.Yan[i].setCircleAction(1, 1, -1);
                    }
                }
                for (int k = 0; k < Event.tuKuai.length; k++) {
                    if (Event.tuKuai[k].getVisible()) {
                        if (Hero.f_skillnum > 0) {
                            Hero.f_skillnum--;
                            for (int i = 0; i < targetslist.size(); i++) {
                                if (targetslist.get(i).getBuff() == 2) {
                                    float dropx = targetslist.get(i)
                                            .getPositon().getX();
                                    float dropy = targetslist.get(i)
                                            .getPositon().getY();
                                    if (dropx == Event.tuKuai[k].getPx()
                                            && dropy == Event.tuKuai[k].getPy()) {
                                        targetslist.get(i).setBuff(0);
                                    }
                                }
                            }

                            Event.tuKuai[k].setCircleAction(3, 1, -1);
                        } else {
                            Hero.f_skillnum = heroSkillnumAdd;
                            Hero.f_isuseskill = false;
                            return;
                        }
                    }
                }
                // The kill counters restart so the skill's victims are scored 100, 200, ... and
                // form a single chain.
                bullet.targetdienum = 1;
                bullet.targetdieindex = 1;
                dietargetslist.clear();
                // Targets of type 104-106 within 8 rows of the deepest row are killed in list
                // order with rising scores. Only the first is marked ready, so die() releases the
                // rest one dieindex at a time.
                for (int i = 0; i < targetslist.size(); i++) {
                    if (targetslist.get(i).getRow() >= maxRowNum - 8&&
                            (targetslist.get(i).getType()==104||
                                    targetslist.get(i).getType()==105
                                    ||targetslist.get(i).getType()==106)) {
                        if (Hero.f_skillnum <= 0) {
                            fallTarget();
                            setAtkState(FALL);
                            Hero.f_skillnum = heroSkillnumAdd;
                            Hero.f_isuseskill = false;
                            return;
                        }
                        Hero.f_skillnum--;

                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                        if (bullet.targetdieindex == 1) {
                            targetslist.get(i).setIsdiemoveready(true);
                        }
                        targetslist.get(i).setDie(true);
                        targetslist.get(i).setDieindex(
                                bullet.targetdieindex);
                        dietargetslist.add(targetslist.get(i));
                        bullet.targetdieindex++;
                    }

                }

                // Type 107 targets in the same range are taken off the board at once, without an
                // animation or a score.
                for (int i = 0; i < targetslist.size(); i++) {
                    if (targetslist.get(i).getRow() >= maxRowNum - 8&&
                            targetslist.get(i).getType()==107) {
                        if (Hero.f_skillnum <= 0) {
                            Hero.f_skillnum = heroSkillnumAdd;
                            fallTarget();
                            setAtkState(FALL);
                            Hero.f_isuseskill = false;
                            return;
                        }
                        Hero.f_skillnum--;
                        targetslist.remove(i);
                        i--;
                    }
                }
                // fallTarget then drops whatever has lost support, and FALL lets die() and
                // remove() animate it.
                fallTarget();
                setAtkState(FALL);
                Hero.f_isuseskill = false;
                return;
            }
        }
        // An active event or level tutorial takes over the tick.
        if (Event.isEventStart) {
            Event.eventLogic();
        } else {
            if (Teach.isStartLevelTeach) {
                Teach.keyTeach();
            } else {
                Teach.onTeachListener();
                if (Menu.isDrawOnline) {
                    Menu.keyOnlineGoods();// 有优惠同步数据优先处理
                } else if (!Menu.isdrawitem) {// 使用道具优先处理
                    // Scene UI input is handled only while waiting for a shot.
                    if (atkstate == STANDBY)
                        Menu.SenceLogic();// 场景内UI处理


                    // The 80 × 50 area at (400, 750) acts as the pause button and also stops the
                    // online timer.
                    if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                            GameSurfaceView.pressedPointerY, 400, 750, 80, 50)) {
                        Sound.playSoundEffect(4, 1);
                        setSenceState(GAMEPAUSE);
                        Menu.isRunOnLineTime = false;
                        Menu.time = 0;
                    }
                    targetActionChange();


                    // Armed diamonds lose one from their countdown each time s_time is a multiple
                    // of FPS, which is once per second. specialTargetChange acts when a countdown
                    // reaches 0.
                    for(int i=0;i<targetslist.size();i++){
                        if(targetslist.get(i).isSpecialremove()){
                            int removetime = targetslist.get(i).getSpecialremovetime();
                            if(GameSurfaceView.s_time%GameSurfaceView.FPS==0&&removetime>0){
                                removetime--;
                            }
                            targetslist.get(i).setSpecialremovetime(removetime);
                        }
                    }
                    // A running swap animation takes the rest of the tick. The change animation
                    // runs alongside normal play.
                    if(isexchangebullet){
                        bulletchangemove();// 换气泡移动
                        return;
                    }
                    if(ischangebullet){
                        bulletchangemove();// 换气泡移动
                    }
                    switch (atkstate) {
                        case STANDBY:
                            // specialTargetChange may switch to FALL when a diamond expires. The
                            // shot is then not processed this tick.
                            specialTargetChange();
                            if (atkstate == STANDBY) {
                                if(bullets[0]!=null)
                                bullets[0].TouchEvent();
                            } else {
                                return;
                            }
                            break;
                        case ATTACK:
                            if(bullets[0]!=null)
                            bullets[0].bulletlogic();
                            break;
                        case COLLISIONMOVE:
                            targetshakemove();// 特效移动
                            break;
                        case FALL:
                            // While Menu.isStopfall is set the fall is frozen.
                            if (Menu.isStopfall) {

                            } else {
                                // die() animates and scores the dying bubbles, remove() deletes
                                // finished ones and starts the wall move once nothing is
                                // animating, and new top-bar stars are checked against the score.
                                die();
                                remove();
                                checkLvlStarAdd();
                            }
                            break;
                        case MOVE:{
                            targetballmove();
                            break;
                        }
                        case GETREADY:
                            // GETREADY lasts one tick between shots: it clears the dying list,
                            // refreshes the items and checks for events.
                            dietargetslist.clear();
                            Menu.setItemCanUse();
                            setAtkState(STANDBY);

                            Event.onListenEvent();
                            break;
                    }
                    // Refreshes maxRowNum and maxY before the timers run.
                    getGamePorgam();
                    // gateTime and the bonus seconds fall together once per second. checkpass
                    // reacts when gateTime reaches 0.
                    if (GameSurfaceView.s_time % GameSurfaceView.FPS == 0) {// 每秒一次
                        if (gateTime > 0) {
                            gateTime--;

                        }
                        if (heroGateaddtime > 0) {
                            heroGateaddtime--;
                        }
                    }
                    // Skill meter: once full it holds for maxstatetime seconds, 5 by default, then
                    // skillbycombo drains by one per second. At 0 the meter is no longer full and
                    // xlt is hidden.
                    if (!Hero.isskillattenuation && Hero.isskillmax) {
                        if (GameSurfaceView.s_time % GameSurfaceView.FPS == 0) {
                            if (Hero.maxstatetime > 0) {
                                Hero.maxstatetime--;
                            } else {
                                Hero.maxstatetime = 5;
                                Hero.isskillattenuation = true;
                            }
                        }
                    } else if (Hero.isskillattenuation && Hero.isskillmax) {
                        if (GameSurfaceView.s_time % GameSurfaceView.FPS == 0) {
                            if (Hero.skillbycombo > 0) {
                                Hero.skillbycombo--;
                            } else {
                                Menu.xlt.setVisible(false);
                                Hero.isskillmax = false;
                            }
                        }

                    }
                } else {//使用道具优先处理
                    Menu.keyItemMenu();
                }
            }
        }
    }

    /**
     * Shows each top-bar star once the score reaches its threshold in
     * gateleveldata[worldIndex][0..2]. The isHide check starts each star only once. Stars sit 22
     * px apart from x = 240.
     */
    public static void checkLvlStarAdd() {
        if (gatePasssscore >= BubbleMap.gateleveldata[worldIndex][0]
                && Menu.bk_xingxing[0].isHide) {
            Menu.bk_xingxing[0].setPxPy(240.0f, 35.0f);
            Menu.bk_xingxing[0].setCircleAction(0, 1, 1);
            Menu.bk_xingxing[0].setVisible(true);
        }

        if (gatePasssscore >= BubbleMap.gateleveldata[worldIndex][1]
                && Menu.bk_xingxing[1].isHide) {
            Menu.bk_xingxing[1].setPxPy(240 + 22.0f, 35.0f);
            Menu.bk_xingxing[1].setCircleAction(0, 1, 1);
            Menu.bk_xingxing[1].setVisible(true);
        }
        if (gatePasssscore >= BubbleMap.gateleveldata[worldIndex][2]
                && Menu.bk_xingxing[2].isHide) {
            Menu.bk_xingxing[2].setPxPy(240 + 22.0f * 2, 35.0f);
            Menu.bk_xingxing[2].setCircleAction(0, 1, 1);
            Menu.bk_xingxing[2].setVisible(true);
        }
    }

    /**
     * Adds one skill charge per call while the skill is neither full nor in use. Reaching
     * skillmaxbycombo marks it full, shows xlt and turns draining off, which starts the hold timer
     * in gameloop. Example: with a cap of 13, thirteen combo checks fill it.
     */
    public static void comboAdd() {

        if (!Hero.isskillmax && !Hero.m_isuseskill) {
            if (Hero.skillbycombo < Hero.skillmaxbycombo) {
                Hero.skillbycombo++;
                if (Hero.skillbycombo == Hero.skillmaxbycombo) {
                    Menu.xlt.setCircleAction(0, 1, 0);
                    Menu.xlt.setVisible(true);
                    Hero.isskillmax = true;
                    Hero.isskillattenuation = false;
                }
            } else {
                Hero.skillbycombo = Hero.skillmaxbycombo;
            }
        }

    }

    public static void checkPropertyAdd() {


        // Health gains one when at least four bubbles are dying at the time of this check, which
        // covers fallen bubbles as well as those hit directly.
        gateHealthAdd_RevmoeNum =0;

        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).isDie()) {
                gateHealthAdd_RevmoeNum++;
            }
        }

        if (gateHealthAdd_RevmoeNum >= 4) {
            if (gateHealthAdd < gateHealthMaxAdd) {
                gateHealthAdd++;
            } else {
                gateHealthAdd = gateHealthMaxAdd;
            }
            gateHealthAdd_RevmoeNum = 0;
        }
        // Example: with wealth 8 and 36 shots nothing changes until only 7 shots remain; from then
        // on each check removes one while shots stay below wealth.
        if (Bullet.bulletnum < gateWealthAdd) {
            gateWealthAdd--;
        }
        // Any running combo raises wisdom by one and adds a skill charge through comboAdd.
        if (gateWisdomAdd_ComboNum >= 1) {
            if (gateWisdomAdd < gateWisdomMaxAdd) {
                gateWisdomAdd++;
            } else {
                gateWisdomAdd = gateWisdomMaxAdd;
            }
            comboAdd();
        }

    }

    // 根据关卡结果安排胜负
    private static void checkpass() {
        // An empty board decides the level: a score below the first star threshold is a loss,
        // anything else a win. setGateLose and setGatewin switch to GAMEPASS, so checkpass is not
        // reached again afterwards.
        if (targetslist.size() == 0) {
            if (gatePasssscore < BubbleMap.gateleveldata[worldIndex][0]) {
                // The clean-up under isstoplogic hides the sight line, empties the launcher and
                // starts the hero's loss animation.
                if (!isstoplogic) {
                    // 没过关
                    Bullet.isdrawsight = false;
                    bullets[0] = null;
                    bullets[1] = null;
                    Menu.Hero_s.setCircleAction(4, 1, 5);
                    isstoplogic = true;
                }

                setGateLose();
            } else {
                // A win on a level divisible by 20 (other than 0) that has not been passed before
                // plays a walk-off sequence first, one step per tick.
                if (worldIndex > 0 && worldIndex % 20 == 0&&!ispassdata[worldIndex]) {
                    if (!isstoplogic) {
                        Bullet.isdrawsight = false;
                        bullets[0] = null;
                        bullets[1] = null;
                        Menu.Hero_s.setCircleAction(2, 1, 3);
                        isstoplogic = true;
                    }
                    // Steps happen across ticks: fmhero is loaded and walks right, past x = 140 it
                    // sets ismhero, mhero is created and walks off, and past x = 480 isover ends
                    // the sequence with setGatewin.
                    if (fmhero == null) {
                        initfmhero(worldIndex);
                    }
                    if (isfmhero) {
                        fmheromove();
                    }
                    if (mhero == null && ismhero) {
                        initmhero();
                    }
                    if (ismhero) {
                        mheromove();
                    }

                    if (isover) {
                        fmhero = null;
                        mhero = null;
                        isfmhero = false;
                        ismhero = false;
                        isover = false;
                        setGatewin();
                    }
                } else {
                    // Plain win: the sound and the hero animation start once, then setGatewin
                    // opens the result screen.
                    if (!isstoplogic) {
                        Bullet.isdrawsight = false;
                        bullets[0] = null;
                        bullets[1] = null;
                        Sound.playSoundEffect(22, 1);
                        Menu.Hero_s.setCircleAction(2, 1, 3);
                        isstoplogic = true;
                    }

                    setGatewin();
                }

            }

        } else {
            // While every bubble left is already dying, nothing is decided; the board is still
            // emptying.
            if (isalldie()) {
            } else {
                // No shots left with purchases enabled (isbuyregame and Sms.isBuyScene) opens buy
                // dialog 3 instead of losing.
                if (Bullet.bulletnum == 0) {
                    if(isbuyregame&&Sms.isBuyScene) {
                        Menu.initBuyDialog(3,99);
                    }else{
                        if (!isstoplogic) {
                            // 没过关
                            Bullet.isdrawsight = false;
                            bullets[0] = null;
                            Menu.Hero_s.setCircleAction(4, 1, 5);
                            isstoplogic = true;
                        }
                        setGateLose();
                    }
                }
                // Time running out needs only isbuyregame to offer the purchase instead of a loss.
                if (gateTime == 0) {
                    if(isbuyregame) {
                        Menu.initBuyDialog(3,99);
                    }else{
                        if (!isstoplogic) {
                            // 没过关
                            Bullet.isdrawsight = false;
                            bullets[0] = null;
                            Menu.Hero_s.setCircleAction(4, 1, 5);
                            isstoplogic = true;
                        }
                        setGateLose();
                    }
                }
            }

        }
    }

    /**
     * Picks the walk sprite for levels 20, 40 and 60 by hero and places it at the left edge, 70 px
     * above the bottom. Any other index leaves fmhero unchanged and isfmhero false.
     */
    public static void initfmhero(int windex) {
        switch (windex) {
            case 20:
                if (Menu.hero == 0) {
                    fmhero = Res.loadSpriteArray("walk_nv1_1");
                } else if (Menu.hero == 1) {
                    fmhero = Res.loadSpriteArray("walk_nan1_1");
                }
                isfmhero = true;
                break;
            case 40:
                if (Menu.hero == 0) {
                    fmhero = Res.loadSpriteArray("walk_nv2_1");
                } else if (Menu.hero == 1) {
                    fmhero = Res.loadSpriteArray("walk_nan2_1");
                }
                isfmhero = true;
                break;
            case 60:
                if (Menu.hero == 0) {
                    fmhero = Res.loadSpriteArray("walk_nv3_1");
                } else if (Menu.hero == 1) {
                    fmhero = Res.loadSpriteArray("walk_nan3_1");
                }
                isfmhero = true;
                break;
            default:
                break;
        }
        if (isfmhero) {
            fmhero.setPxPy(0, DScreen.SCREEN_HEIGHT - 70, (byte) 0);
            fmhero.setVisible(true);
        }
    }

    /**
     * Chooses the partner sprite from the hero's level compared with variantHero[1] and
     * variantHero[2]: below [1] the first look, from [1] up to [2] the second, otherwise the
     * third. It starts 50 px left of the screen centre.
     */
    public static void initmhero() {

        if (Menu.hero == 0) {
            if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
                mhero = Res.loadSpriteArray("walk_nan1_1");
            } else if (Data.lvl[Menu.hero] >= Data.variantHero[1]
                    && Data.lvl[Menu.hero] < Data.variantHero[2]) {
                mhero = Res.loadSpriteArray("walk_nan2_1");
            } else {
                mhero = Res.loadSpriteArray("walk_nan3_1");
            }
        } else if (Menu.hero == 1) {
            if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
                mhero = Res.loadSpriteArray("walk_nv1_1");
            } else if (Data.lvl[Menu.hero] >= Data.variantHero[1]
                    && Data.lvl[Menu.hero] < Data.variantHero[2]) {
                mhero = Res.loadSpriteArray("walk_nv2_1");
            } else {
                mhero = Res.loadSpriteArray("walk_nv3_1");
            }
        }
        mhero.setPxPy(DScreen.SCREEN_WIDTH_MID - 50, DScreen.SCREEN_HEIGHT - 70);
        mhero.setVisible(true);
    }

    /**
     * Moves 5 px per tick. From x = 140 on it sets ismhero and hides the scene hero so the partner
     * sprite takes over.
     */
    public static void fmheromove() {
        float px = fmhero.getPx();
        float py = fmhero.getPy();

        if (px > 140.0f) {
            ismhero = true;
            Menu.Hero_s.setVisible(false);
        }
        fmhero.setPxPy(px + 5.0f, py);
    }

    public static void mheromove() {
        float px = mhero.getPx();
        float py = mhero.getPy();
        // The test runs before the move, so isover is set on the tick after the sprite has passed
        // x = 480.
        if (px > 480.0f) {
            isover = true;
        }
        mhero.setPxPy(px + 5.0f, py);
    }

    /**
     * True when every bubble in targetslist is dying, and also true for an empty list.
     */
    public static boolean isalldie() {
        boolean isalldie = true;
        for (int i = 0; i < targetslist.size(); i++) {
            if (!targetslist.get(i).isDie()) {
                isalldie = false;
            }
        }
        return isalldie;

    }

    /**
     * Grade shown on the result screen. A win gives 0, 1 or 2 for one, two or three stars, and a
     * loss gives 3. It selects the stamp actions and how many stars scorePasslogic reveals, and
     * gatestar stores passlvl + 1.
     */
    public static int passlvl = 0;

    /**
     * Clears every reward and progress value so the result screen counts up to zero, grades the
     * result 3, opens GAMEPASS and saves progress.
     */
    public static void setGateLose() {
        ispass = false;
        scorePassstop = true;
        scorePasslogicIndex = 0;
        numindex = 0;
        Sound.playSoundEffect(5, 1);
        gatePasssWealth = 0;
        gatePasssWisdom = 0;
        gatePasssHealth = 0;
        gateHealthAdd = 0;
        gateWealthAdd = 0;
        gateWisdomAdd = 0;
        passlvl = 3;
        setSenceState(GAMEPASS);
        Rms.saveRMS("pnm");
    }

    public static void setGatewin() {
        ispass = true;

        // Every multiple of 20, level 0 included, sets isPassBoss, which makes keyPass head for
        // the mode menu.
        if (worldIndex>=0&&worldIndex % 20 == 0) {
            isPassBoss=true;
         }

        scorePassstop = true;
        scorePasslogicIndex = 0;
        numindex = 0;
        Sound.playSoundEffect(5, 1);
        // Grade from the score: at least threshold 2 gives 2, at least threshold 1 gives 1,
        // otherwise 0. The first threshold has already been met, or checkpass would have chosen a
        // loss.
        if (gatePasssscore >= BubbleMap.gateleveldata[worldIndex][2]) {
            passlvl = 2;
        } else if (gatePasssscore < BubbleMap.gateleveldata[worldIndex][2]
                && gatePasssscore >= BubbleMap.gateleveldata[worldIndex][1]) {
            passlvl = 1;
        } else {
            passlvl = 0;
        }

        //解锁
        ispassdata[worldIndex] = true;
        // Passing level 0, 1, 2, 3, 4 or 11 sets one Menu unlock flag each.
        switch (worldIndex) {
            case 0:
                Menu.isOpenWanNeng = true;
                break;
            case 1:
                Menu.isOpenPao = true;
                break;
            case 2:
                Menu.isOpenMiaoZhunXian = true;
                break;
            case 3:
                Menu.isOpenJiaoShou = true;
                break;
            case 4:
                Menu.isOpenDoublenum = true;
                break;
            case 11:
                Menu.isOpenFeng = true;
                break;
            default:
                break;
        }
        // Opens the next level. Data.isLevelOpened must have room for worldIndex + 1.
        Data.isLevelOpened[worldIndex + 1] = true;

        //过关积分添加到最高得分中
        if (Data.gatescore[worldIndex] < gatePasssscore) {
            // Keeps the best score per level.
            Data.gatescore[worldIndex] = gatePasssscore;
        }
        int temps = 0;
        // Chapter totals: levels 1-20 form chapter 1, 21-40 chapter 2 and so on, while level 0 is
        // chapter 0 on its own. Example: worldIndex 27 gives (26 / 20) × 20 = 20, so levels 21-40
        // are summed into chapterscore[2].
        if (worldIndex != 0) {
            for (int i = 1; i <= 20; i++) {
                temps += Data.gatescore[(worldIndex - 1) / 20 * 20 + i];
            }
            Data.chapterscore[(worldIndex - 1) / 20 + 1] = temps;
        } else {
            Data.chapterscore[0] = Data.gatescore[0];
        }


        // Diamonds found in the level are added to the total only on a win.
        Data.diamond += Data.diamond_gateadd;
        // Keeps the best star count per level; chapter star totals are then rebuilt the same way
        // as the scores.
        if (Data.gatestar[worldIndex] < passlvl + 1) {
            Data.gatestar[worldIndex] = passlvl + 1;
        }
        temps = 0;
        if (worldIndex != 0) {
            for (int i = 1; i <= 20; i++) {
                temps += Data.gatestar[(worldIndex - 1) / 20 * 20 + i];
            }
            Data.chapterstar[(worldIndex - 1) / 20 + 1] = temps;
        } else {
            Data.chapterstar[0] = Data.gatestar[0];
        }

        // Rewards grow with the hero's level and with how full each bar ended. Example: level 4
        // and health 10 of 13 gives (8 + 6) × 10 / 13 = 10.77, so 10. The float cast keeps the
        // ratio from being cut to 0 by integer division.
        gatePasssHealth = (int) ((8 + Data.lvl[Menu.hero] * 1.5) * ((float) gateHealthAdd / gateHealthMaxAdd));
        gatePasssWealth = (int) ((8 + Data.lvl[Menu.hero] * 1.5) * ((float) gateWealthAdd / gateWealthMaxAdd));
        gatePasssWisdom = (int) ((8 + Data.lvl[Menu.hero] * 1.5) * ((float) gateWisdomAdd / gateWisdomMaxAdd));

        // A reward that rounds down to 0 becomes 1, so a win always gives at least one point of
        // each attribute.
        if (gatePasssHealth == 0) {
            gatePasssHealth = 1;
        }
        if (gatePasssWealth == 0) {
            gatePasssWealth = 1;
        }
        if (gatePasssWisdom == 0) {
            gatePasssWisdom = 1;
        }

        setSenceState(GAMEPASS);
        Rms.saveRMS("pnm");

    }

    // =过关 属性增加====
    public static int checklvl() {
        // Each stat's level is one past the last threshold in lvldata[hero] that the stat exceeds.
        // The hero's level is the smallest of the three stat levels. Example with thresholds {10,
        // 50, 100}, health 60, wisdom 120, wealth 40: levels 2, 3 and 1, so the result is 1.
        int h_lvl = 0;

        int we_lvl = 0;
        int wi_lvl = 0;

        for (int i = 0; i < Data.lvldata[Menu.hero].length; i++) {
            if (Data.health[Menu.hero] > Data.lvldata[Menu.hero][i]) {
                h_lvl = i + 1;
            }
            if (Data.wisdom[Menu.hero] > Data.lvldata[Menu.hero][i]) {
                wi_lvl = i + 1;
            }
            if (Data.wealth[Menu.hero] > Data.lvldata[Menu.hero][i]) {
                we_lvl = i + 1;
            }
        }
        int templvl = 0;
        // The nested tests pick the minimum of the three; on a tie the other branch returns the
        // same value.
        if (h_lvl < we_lvl) {

            if (h_lvl < wi_lvl) {
                templvl = h_lvl;
            } else {
                templvl = wi_lvl;
            }
        } else {
            if (we_lvl < wi_lvl) {
                templvl = we_lvl;
            } else {
                templvl = wi_lvl;
            }
        }

        return templvl;
    }

    /**
     * Loads result-screen images only where they are missing. The hero portrait is chosen again on
     * each call from the hero's current level.
     */
    public static void initpassui() {

        if (slsb_1 == null) {
            slsb_1 = Res.getImage("u/slsb_1");
        }
        if (slsb_2 == null) {
            slsb_2 = Res.getImage("u/slsb_2");
        }
        if (slsb_3 == null) {
            slsb_3 = Res.getImage("u/slsb_3");
        }
        if (slsb_4 == null) {
            slsb_4 = Res.getImage("u/slsb_4");
        }
        if (slsb_5 == null) {
            slsb_5 = Res.getImage("u/slsb_5");
        }
        if (slsb_6 == null) {
            slsb_6 = Res.getImage("u/slsb_6");
        }
        if (slsb_7 == null) {
            slsb_7 = Res.getImage("u/slsb_7");
        }
        if (slsb_8 == null) {
            slsb_8 = Res.getImage("u/slsb_8");
        }


        if (Menu.hero == 0) {
            if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
                passherohead = Res.getImage("u/zjnan1");
            } else if (Data.lvl[Menu.hero] >= Data.variantHero[1]
                    && Data.lvl[Menu.hero] < Data.variantHero[2]) {
                passherohead = Res.getImage("u/zjnan2");
            } else {
                passherohead = Res.getImage("u/zjnan3");
            }
        } else if (Menu.hero == 1) {
            if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
                passherohead = Res.getImage("u/zjnv1");
            } else if (Data.lvl[Menu.hero] >= Data.variantHero[1]
                    && Data.lvl[Menu.hero] < Data.variantHero[2]) {
                passherohead = Res.getImage("u/zjnv2");
            } else {
                passherohead = Res.getImage("u/zjnv3");
            }
        }
        if (gq_11 == null) {
            gq_11 = Res.getImage("u/gq_11");
        }
        if (rwxz_15 == null) {
            rwxz_15 = Res.getImage("u/rwxz_15");
        }
        if (gaizhang == null) {
            gaizhang = Res.loadSpriteArray("gaizhang_1");
        }
        gaizhang.setVisible(false);
        // Stars 1 and 2 are fresh copies of star 0 on every call. All stars and the stamp start
        // hidden so scorePasslogic can reveal them.
        if (xinggq[0] == null) {
            xinggq[0] = Res.loadSpriteArray("xinggq_1");
        }

        xinggq[0].setVisible(false);

        xinggq[1] = MySprite.copy(xinggq[0]);
        xinggq[1].setVisible(false);
        xinggq[2] = MySprite.copy(xinggq[0]);
        xinggq[2].setVisible(false);

        // Only star 0 is placed here; scorePasslogic places each star again as it reveals it.
        xinggq[0].setPxPy(192f, 491, (byte) 1);


    }

    /**
     * Drops the result-screen images so initpassui loads them again next time. keyPass calls it
     * before each way out of the result screen.
     */
    public static void freepassui() {

        slsb_1 = null;
        slsb_2 = null;
        slsb_3 = null;
        slsb_4 = null;
        slsb_5 = null;
        slsb_6 = null;
        slsb_7 = null;
        slsb_8 = null;
        passherohead = null;
        gq_11 = null;
        rwxz_15 = null;
        gaizhang = null;
        xinggq[0] = null;
        xinggq[1] = null;
        xinggq[2] = null;
    }

    public static void drawPass(Canvas canvas) {
        // Dims the scene under the panel.
        Draw.fillScreenAp(canvas, 0xff000000, 130);
        Draw.DrawImage(slsb_1, 60, 95);



        // Each button is drawn at 1.2 scale while pressed. The left button at (65, 595) replays
        // the level, the right one at (320, 595) returns to a menu, and the middle one at (181,
        // 585) exists only after a win.
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                GameSurfaceView.pressedPointerY, 65, 595, 100, 55)) {
            Draw.DrawImageScale(slsb_2, 65, 595, 1.2f, false);
        } else {
            Draw.DrawImage(slsb_2, 65, 595);
        }
        // slsb_7 holds three labels stacked vertically. Each button draws one third of the image's
        // height as its label.
        Draw.drawRegion(slsb_7, 0, 0, slsb_7.getWidth(), slsb_7.getHeight() / 3, 0, 80, 603, 0, 0xff);
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                GameSurfaceView.pressedPointerY, 320, 595, 100, 55)) {
            Draw.DrawImageScale(slsb_2, 320, 595, 1.2f, false);
        } else {
            Draw.DrawImage(slsb_2, 320, 595);
        }
        Draw.drawRegion(slsb_7, 0, slsb_7.getHeight() / 3 * 2, slsb_7.getWidth(), slsb_7.getHeight() / 3, 0, 335, 603, 0, 0xff);
        if (ispass) {
            if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX,
                    GameSurfaceView.pressedPointerY, 181, 585, 123, 67)) {
                Draw.DrawImageScale(slsb_3, 181, 590, 1.2f, false);
            } else {
                Draw.DrawImage(slsb_3, 181, 590);
            }
            Draw.drawRegion(slsb_7, 0, slsb_7.getHeight() / 3, slsb_7.getWidth(), slsb_7.getHeight() / 3, 0, 192, 605, 0, 0xff);
        }
        if (Menu.hero == 0) {
            Draw.drawString(Menu.manName, 160, 264, 20, 0xff40759e);
        } else {
            Draw.drawString(Menu.womanName, 160, 264, 20, 0xff40759e);
        }
        // Shows the title string stored for the hero's current level.
        Draw.drawString(Data.peopleStar[Menu.hero][Data.lvl[Menu.hero]], 150, 294, 20, 0xff40759e);

        Draw.DrawImage(Menu.bk_pro3, DScreen.SCREEN_WIDTH_MID - 78,
                245 + 63);
        Draw.DrawImage(Menu.bk_pro3, DScreen.SCREEN_WIDTH_MID - 73,
                245 + 93);
        Draw.DrawImage(Menu.bk_pro3, DScreen.SCREEN_WIDTH_MID - 69,
                245 + 120);

        // Each bar width is the bar image's width times value over cap. While the _ui counter is
        // still 0 the live in-level value is shown instead. Example: width 200 and wisdom 5 of 10
        // draws 100 px.
        Draw.drawRegion(Menu.bk_pro2,
                0,
                0,
                Menu.bk_pro2.getWidth()
                        * (tempgatePasssHealth_ui == 0 ? gateHealthAdd
                        : tempgatePasssHealth_ui) / gateHealthMaxAdd,
                Menu.bk_pro2.getHeight(), 0,
                DScreen.SCREEN_WIDTH_MID - 80,
                245 + 63, 4, 0xff);
        Draw.drawRegion(Menu.bk_pro2,
                0,
                0,
                Menu.bk_pro2.getWidth()
                        * (tempgatePasssWisdom_ui == 0 ? gateWisdomAdd
                        : tempgatePasssWisdom_ui) / gateWisdomMaxAdd,
                Menu.bk_pro2.getHeight(), 0,
                DScreen.SCREEN_WIDTH_MID - 75,
                245 + 93, 4, 0xff);
        Draw.drawRegion(Menu.bk_pro2,
                0,
                0,
                Menu.bk_pro2.getWidth()
                        * (tempgatePasssWealth_ui == 0 ? gateWealthAdd
                        : tempgatePasssWealth_ui) / gateWealthMaxAdd,
                Menu.bk_pro2.getHeight(), 0,
                DScreen.SCREEN_WIDTH_MID - 70,
                245 + 120, 4, 0xff);

        Draw.drawRegion(Menu.bk_pro1, 0, 0, 36, 25, 0, DScreen.SCREEN_WIDTH_MID
                - 100, 245 + 58, 4, 0xff);
        Draw.drawRegion(Menu.bk_pro1, 36, 0, 36, 25, 0, DScreen.SCREEN_WIDTH_MID
                - 100, 245 + 88, 4, 0xff);
        Draw.drawRegion(Menu.bk_pro1, 36 + 36, 0, 36, 25, 0,
                DScreen.SCREEN_WIDTH_MID - 100, 245 + 117, 4, 0xff);

        // Each shown total is the stored stat plus the reward counted so far. When the stamp lands
        // the reward is added to Data and the temp counter goes back to 0, so the shown total does
        // not jump.
        Draw.DrawScore(Data.health[Menu.hero] + tempgatePasssHealth,
                DScreen.SCREEN_WIDTH_MID + 20, 245 + 65, 8);

        Draw.DrawScore(Data.wisdom[Menu.hero] + tempgatePasssWisdom,
                DScreen.SCREEN_WIDTH_MID + 20, 245 + 95, 8);
        Draw.DrawScore(Data.wealth[Menu.hero] + tempgatePasssWealth,
                DScreen.SCREEN_WIDTH_MID + 20, 245 + 125, 8);
        Draw.DrawImage(rwxz_15, 295, 258);
        Draw.DrawImage(passherohead, 300, 271);
        // The rolling score from scorePasslogic, not the final score, is drawn.
        Draw.DrawPassTotalScore(tempgatePasssscore + 0, 320, 410);
        gaizhang.drawSprite(canvas);
        for (int i = 0; i < xinggq.length; i++) {
            xinggq[i].drawSprite(canvas);
        }

    }

    /**
     * Runs the count-up on every tick and accepts taps only once scorePassstop has been cleared.
     * Taps are read from the release point, and the release point is cleared at the end so one tap
     * acts once.
     */
    public static void keyPass() {
        scorePasslogic();
        if (!scorePassstop) {
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 65, 595, 100, 55)) {
                Sound.playSoundEffect(7, 1);

                // Replaying a special level needs confirmation, or shows a message when the
                // attributes are too low. Any other level reloads at once.
                if(Menu.isSpecialLevel(worldIndex)) {
                    if (Menu.isAskOpened(worldIndex)) {
                        Draw.initMessage("是否确认重新挑战(需再次扣除相应属性)",
                                0xff000000, 30, 130, 320);

                    } else {
                        Draw.initMessage("您的属性不足", 0xff000000, 30,
                                150, 350);
                    }
                }else {
                    freepassui();
                    GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
                    setSenceState(PRELOAD);
                }
            }
            // The Next button responds only after a win.
            if (ispass && GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 181, 585, 123, 67)) {
                Sound.playSoundEffect(7, 1);

                // On level 0, while Sms.isBuyScene is off, Next opens the SMS scene instead of
                // moving on.
                if (worldIndex == 0 && !Sms.isBuyScene) {
                    Sms.initSmsScene();
                    GameSurfaceView.releasePoint();
                    return;
                } else {
                    if(isPassBoss){
                        // 过完Boss后直接跳转
                        logicBossGatePass();
                    }
                    else if (Menu.modeIndex > 0 && ((Menu.modeIndex*20+worldIndex+1) % 5 == 0)) {
                        // 返回
                        freepassui();
                        // Reached when modeIndex is above 0 and modeIndex × 20 + worldIndex + 1 is
                        // a multiple of 5. Example: modeIndex 1 and worldIndex 24 gives 45, so the
                        // player goes back to the level menu.
                        Menu.freeSenceUI();
                        GameSurfaceView.setGameState(Data.GS_LEVEL_MENU);
                        Sound.playSound("sound/sound/menu.mp3");
                        setSenceState(PRELOAD);

                    } else {

                        // Otherwise the next level loads; GS_GAME_LOAD rebuilds the scene for the
                        // new worldIndex.
                        worldIndex++;
                        freepassui();
                        GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
                        setSenceState(PRELOAD);
                    }

                }
            }

            // The right button goes back to a menu.
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 320, 595, 100, 55)) {
                Sound.playSoundEffect(7, 1);
                setSenceState(PRELOAD);

                // After a win in the isPassBoss case, this button also moves to the next mode,
                // unlocking it once, while modeIndex + 1 stays below modeNum - noDesignedNum.
                if(ispass&&isPassBoss){
                    if (Menu.modeIndex+1 <Menu.modeNum-Menu.noDesignedNum) {
                        Menu.modeIndex++;
                        if (!Data.ischapteropendata[Menu.modeIndex]) {
                            Data.ischapteropendata[Menu.modeIndex] = true;
                            Menu.initLock();
                        }
                    }
                    freepassui();
                    Menu.freeSenceUI();
                    setSenceState(PRELOAD);
                    GameSurfaceView.setGameState(Data.GS_MODE_MENU);
                    Sound.playSound("sound/sound/menu.mp3");
                    Menu.isPrimaryMode = false;
                }
                else
                if (Menu.isPrimaryMode) {
                    // Primary mode goes back to the mode menu and leaves primary mode; otherwise
                    // the player returns to the level menu.
                    freepassui();
                    Menu.freeSenceUI();
                    GameSurfaceView.setGameState(Data.GS_MODE_MENU);
                    Sound.playSound("sound/sound/menu.mp3");
                    Menu.isPrimaryMode = false;
                } else {
                    freepassui();
                    Menu.freeSenceUI();
                    GameSurfaceView.setGameState(Data.GS_LEVEL_MENU);
                    Sound.playSound("sound/sound/menu.mp3");
                }
            }
            GameSurfaceView.releasePoint();
        }
    }
    /**
     * Used by the Next button after a win in the isPassBoss case. It moves to the next mode while
     * one remains, unlocks it and refreshes the locks once, then frees the result and scene UI and
     * opens the mode menu.
     */
    public static void logicBossGatePass() {
        Menu.isPrimaryMode = false;
        if (Menu.modeIndex+1 <Menu.modeNum-Menu.noDesignedNum) {
            Menu.modeIndex++;
            if (!Data.ischapteropendata[Menu.modeIndex]) {
                Data.ischapteropendata[Menu.modeIndex] = true;
                Menu.initLock();
            }
        }
        freepassui();
        Menu.freeSenceUI();
        GameSurfaceView.setGameState(Data.GS_MODE_MENU);
        Sound.playSound("sound/sound/menu.mp3");
        setSenceState(PRELOAD);
    }
    public static void scorePasslogic() {
        if (scorePassstop) {
            switch (scorePasslogicIndex) {
                case 0:
                    // For ticks 0-20 the shown score is a random number with the same digit count
                    // as the real one. From 21 to 26 the leading digits lock one per tick. Example
                    // for 12345: 1xxxx, 12xxx, 123xx, 1234x, then 12345 at 25.
                    if (numindex <= 26) {
                            if (numindex == 21) {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore / 10), getmaxnum(gatePasssscore / 10));
                                tempgatePasssscore += gatePasssscore / getminnum(gatePasssscore)
                                        * getminnum(gatePasssscore);
                            } else if (numindex == 22) {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore / 100), getmaxnum(gatePasssscore / 100));
                                tempgatePasssscore += gatePasssscore / getminnum(gatePasssscore / 10)
                                        * getminnum(gatePasssscore / 10);
                            } else if (numindex == 23) {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore / 1000),
                                        getmaxnum(gatePasssscore / 1000));
                                tempgatePasssscore += gatePasssscore / getminnum(gatePasssscore / 100)
                                        * getminnum(gatePasssscore / 100);
                            } else if (numindex == 24) {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore / 10000),
                                        getmaxnum(gatePasssscore / 10000));
                                tempgatePasssscore += gatePasssscore / getminnum(gatePasssscore / 1000)
                                        * getminnum(gatePasssscore / 1000);
                            } else if (numindex == 25) {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore / 100000),
                                        getmaxnum(gatePasssscore / 100000));
                                tempgatePasssscore = gatePasssscore / getminnum(gatePasssscore / 10000)
                                        * getminnum(gatePasssscore / 10000);
                            } else if (numindex == 26) {
                                tempgatePasssscore = 0;
                                tempgatePasssscore += gatePasssscore / getminnum(gatePasssscore / 100000)
                                        * getminnum(gatePasssscore / 100000);
                            } else {
                                tempgatePasssscore = Maths.Rand(
                                        getminnum(gatePasssscore), getmaxnum(gatePasssscore));
                            }
                        // numindex stops at 27, so the shown score keeps its final value.
                        numindex++;

                    }

                    // Each counter climbs by one per tick and is held at its target once it gets
                    // there.
                    if (tempgatePasssHealth < gatePasssHealth) {
                        tempgatePasssHealth++;
                    } else {
                        tempgatePasssHealth = gatePasssHealth;
                    }
                    if (tempgatePasssWisdom < gatePasssWisdom) {
                        tempgatePasssWisdom++;
                    } else {
                        tempgatePasssWisdom = gatePasssWisdom;
                    }
                    if (tempgatePasssWealth < gatePasssWealth) {
                        tempgatePasssWealth++;
                    } else {
                        tempgatePasssWealth = gatePasssWealth;
                    }

                    if (tempgatePasssHealth_ui < gateHealthAdd) {
                        tempgatePasssHealth_ui++;
                    } else {
                        tempgatePasssHealth_ui = gateHealthAdd;
                    }
                    if (tempgatePasssWisdom_ui < gateWisdomAdd) {
                        tempgatePasssWisdom_ui++;
                    } else {
                        tempgatePasssWisdom_ui = gateWisdomAdd;
                    }
                    if (tempgatePasssWealth_ui < gateWealthAdd) {
                        tempgatePasssWealth_ui++;
                    } else {
                        tempgatePasssWealth_ui = gateWealthAdd;
                    }

                    // Phase 0 ends only when every counter has reached its target.
                    if (tempgatePasssscore == gatePasssscore
                            && tempgatePasssHealth == gatePasssHealth
                            && tempgatePasssWisdom == gatePasssWisdom
                            && tempgatePasssWealth == gatePasssWealth
                            && tempgatePasssHealth_ui == gateHealthAdd
                            && tempgatePasssWisdom_ui == gateWisdomAdd
                            && tempgatePasssWealth_ui == gateWealthAdd) {// 分数跳动完毕
                        scorePasslogicIndex = 1;
                        System.out
                                .println("scorePasslogicIndex======" + scorePasslogicIndex);
                    }

                    break;
                case 1:// 盖章动画
                    if (ispass) {
                        // On a win the stamp waits until the last earned star, xinggq[passlvl],
                        // reports action 1. It then lands, adds the rewards to Data and recomputes
                        // the hero's level.
                        if (gaizhang.isHide && xinggq[passlvl].getAction() == 1) { // 盖章
                            gaizhang.setPxPy(240f, 240f);

                            gaizhang.setCircleAction(passlvl * 2, 1, passlvl * 2 + 1);
                            gaizhang.setVisible(true);
                            Sound.playSoundEffect(9, 1);

                            tempgatePasssHealth = 0;
                            tempgatePasssHealth_ui = 0;
                            Data.health[Menu.hero] += gatePasssHealth;

                            tempgatePasssWisdom = 0;
                            tempgatePasssWisdom_ui = 0;
                            Data.wisdom[Menu.hero] += gatePasssWisdom;

                            tempgatePasssWealth = 0;
                            tempgatePasssWealth_ui = 0;
                            Data.wealth[Menu.hero] += gatePasssWealth;
                            Data.lvl[Menu.hero] = checklvl();
                            // Clearing scorePassstop lets keyPass accept taps from the next tick.
                            scorePassstop = false;
                        }
                        // Stars appear in order. Star 0 starts at once, and star i starts once
                        // star i - 1 reports action 1 or frame 5. Each star sits 52 px right of
                        // the one before, starting at x = 190.
                        for (int i = 0; i <= passlvl; i++) {// 过关星
                            if (xinggq[i].isHide) {
                                if (i > 0) {
                                    if (xinggq[i - 1].getAction() == 1 || xinggq[i - 1].getFrame() == 5) {
                                        Sound.playSoundEffect(6, 1);

                                        xinggq[i].setVisible(true);
                                        xinggq[i].setPxPy(i * 52 + 190, 490f, (byte) 1);
                                        xinggq[i].setCircleAction(0, 1, 1);
                                    }
                                } else if (i == 0) {
                                    Sound.playSoundEffect(6, 1);

                                    xinggq[i].setVisible(true);
                                    xinggq[i].setPxPy(i * 52 + 190, 490f, (byte) 1);
                                    xinggq[i].setCircleAction(0, 1, 1);
                                }
                            }
                        }

                    } else {
                        System.out.println("gaizhang.isHide====" + gaizhang.isHide);
                        // A loss shows no stars. The stamp plays the pair for passlvl 3, actions 6
                        // and 7, and taps are allowed at once.
                        if (gaizhang.isHide) {
                            Sound.playSoundEffect(5, 1);

                            // 盖章
                            gaizhang.setPxPy(240f, 240f);
                            gaizhang.setCircleAction(passlvl * 2, 1, passlvl
                                    * 2 + 1);
                            gaizhang.setVisible(true);
                        }
                        scorePassstop = false;
                    }

                    break;
            }
        }
    }

    /**
     * Largest number with the same character count as num: 345 gives 999. A minus sign counts as a
     * character, and seven or more characters give 0.
     */
    public static int getmaxnum(int num) {
        int max = 0;
        int length = Integer.toString(num).length();
        switch (length) {
            case 1:
                max = 9;
                break;
            case 2:
                max = 99;
                break;
            case 3:
                max = 999;
                break;
            case 4:
                max = 9999;
                break;
            case 5:
                max = 99999;
                break;
            case 6:
                max = 999999;
                break;
        }
        return max;
    }

    /**
     * Smallest number with the same character count as num: 345 gives 100, and 0 counts as one
     * digit and gives 1. scorePasslogic divides by this value, and no case returns 0.
     */
    public static int getminnum(int num) {
        int min = 0;
        int length = Integer.toString(num).length();
        switch (length) {
            case 1:
                min = 1;
                break;
            case 2:
                min = 10;
                break;
            case 3:
                min = 100;
                break;
            case 4:
                min = 1000;
                break;
            case 5:
                min = 10000;
                break;
            case 6:
                min = 100000;
                break;
            default:
                min = 100000;
                break;
        }
        return min;
    }



    /**
     * Handles armed diamonds that are not already dying.
     */
    private static void specialTargetChange(){
        // 钻石处理
        for(int i=0;i<targetslist.size();i++){
            if(targetslist.get(i).isSpecialremove()&&!targetslist.get(i).isDie()){
                int removetime = targetslist.get(i).getSpecialremovetime();
                int ap=targetslist.get(i).getTarget().getAp();
                switch(removetime){
                    // At countdown 0 the diamond leaves the board with no score: its
                    // keytargetslist entry and any overlay at its position are cleared, and a fall
                    // starts. The return means at most one diamond expires per tick.
                    case 0:{
                        for(int m=0;m<keytargetslist.size();m++){
                            if(keytargetslist.get(m).getColumn()==targetslist.get(i).getColumn()&&
                                    keytargetslist.get(m).getRow()==targetslist.get(i).getRow()){
                                if(keytargetslist.get(m).getBuff()==1){
                                    for (int k = 0; k <Event.Yan.length; k++) {
                                        if(Event.Yan[k].getPy()==keytargetslist.get(m).getPositon().getY()
                                                &&Event.Yan[k].getPx()==keytargetslist.get(m).getPositon().getX()){
                                            Event.Yan[k].setCircleAction(1, 1, -1);
                                        }
                                    }
                                }
                                if(keytargetslist.get(m).getBuff()==2){
                                    for (int k = 0; k <Event.tuKuai.length; k++) {
                                        if(Event.tuKuai[k].getPy()==keytargetslist.get(m).getPositon().getY()
                                                &&Event.tuKuai[k].getPx()==keytargetslist.get(m).getPositon().getX()){
                                            Event.tuKuai[k].setCircleAction(1, 1, -1);
                                        }
                                    }
                                }
                                keytargetslist.remove(m);
                            }
                        }
                        targetslist.remove(i);
                        bullet.targetdieindex=1;
                        fallTarget();
                        setAtkState(FALL);
                        return;
                    }
                    // At 10, 7 and 3 seconds left the alpha steps to 230, 210 and 150 as a
                    // warning. Other values keep the current alpha.
                    case 3:
                        ap=150;
                        break;
                    case 7:
                        ap=210;
                        break;
                    case 10:
                        ap=230;
                        break;
                }
                targetslist.get(i).getTarget().setAp(ap);
            }
        }
    }

    /**
     * Random idle animations for bubbles that are not dying: action 1 when the first roll is below
     * 3, and action 7 when the second roll, which starts at 3, lands on 3 or 4.
     */
    public static void targetActionChange() {
        for (int i = 0; i < targetslist.size(); i++) {
            if (!targetslist.get(i).isDie()) {
                int tempac = Maths.Rand(0, 1000);
                if (tempac < 3) {//普通气泡出现水波的概率为3/1000
                    targetslist.get(i).getTarget().setCircleAction(1, 1, 0);
                }
                tempac = Maths.Rand(3, 1000);
                if (tempac <5) {
                    targetslist.get(i).getTarget().setCircleAction(7, 1, 0);
                }
            }
        }
    }

    /**
     * Bump animation after a shot lands. Each bubble moves 2 px per tick toward its shake offset
     * while the offset shrinks by 2, and when both offsets reach 0 it snaps back to its logical
     * position and leaves the list. Offsets must be even to reach 0.
     */
    public static void targetshakemove() {
        for (int i = 0; i < shakemovelist.size(); i++) {
            float px = shakemovelist.get(i).getTarget().getPx();
            float py = shakemovelist.get(i).getTarget().getPy();

            int shakex = shakemovelist.get(i).getShakex();
            int shakey = shakemovelist.get(i).getShakey();

            if (shakex != 0) {
                shakemovelist.get(i).getTarget()
                        .setPx(px + (shakex > 0 ? 2 : -2));
                if (shakex > 0) {
                    shakex -= 2;
                } else {
                    shakex += 2;
                }
                shakemovelist.get(i).setShakex(shakex);
            }
            if (shakey != 0) {
                shakemovelist.get(i).getTarget()
                        .setPy(py + (shakey > 0 ? 2 : -2));
                if (shakey > 0) {
                    shakey -= 2;
                } else {
                    shakey += 2;
                }
                shakemovelist.get(i).setShakey(shakey);
            }
            if (shakex == 0 && shakey == 0) {
                shakemovelist.get(i).setIsshake(false);
                shakemovelist.get(i).getTarget()
                        .setPx(shakemovelist.get(i).getPositon().getX());
                shakemovelist.get(i).getTarget()
                        .setPy(shakemovelist.get(i).getPositon().getY());
                shakemovelist.remove(i);
                i--;
            }
        }

        // Once every bump has finished, the wall is measured and moved.
        if (shakemovelist.size() < 1) {
            targetballmoveoffset();
        }
    }

    /**
     * Deletes targets marked by setremove. The wall move starts only when no death animation is
     * still running: a bubble mid-fall, action 5, or death types 4 and 6.
     */
    public static void remove() {
        // 消除移动原先
        boolean ismove = true;
        for (int i = 0; i < targetslist.size(); i++) {
            if ((targetslist.get(i).isIsdiemove() && targetslist.get(i)
                    .isDie())
                    || targetslist.get(i).getTarget().getAction() == 5
                    || targetslist.get(i).getDietype() == 4
                    || targetslist.get(i).getDietype() == 6) {
                ismove = false;
            }
            if (targetslist.get(i).isremove()) {
                targetslist.remove(i);
                i--;
            }
        }
        if (ismove) {
            targetballmoveoffset();
        }
    }

    /**
     * Advances every death animation by one tick. Each death kind adds its score at one fixed
     * point of its animation, with multiplier 1 + combo/10: 300 points with combo 3 give 390, and
     * twice that while the double item is in use. The score stored on the Target stays
     * unmultiplied.
     */
    public static void die() {
        // Holds dying bubbles not yet allowed to animate. On each tick, every bubble that is
        // animating releases the one whose dieindex is one higher, so deaths cascade one index per
        // tick.
        ArrayList<Target> diemovelist = new ArrayList<Target>();
        // 普通消除效果

        for (int i = 0; i < dietargetslist.size(); i++) {

            // Starting a death attaches a copy of xiaoshi at the bubble and switches the bubble to
            // action 3. A bubble revived since (die false) only gets the isdiemove flag.
            if (dietargetslist.get(i).isIsdiemoveready()
                    && !dietargetslist.get(i).isIsdiemove()) {
                if (dietargetslist.get(i).isDie()) {

                    dietargetslist.get(i).setXiaoshi(
                            MySprite.copy(Menu.xiaoshi));
                    dietargetslist.get(i).getXiaoshi()
                            .setPxPy(dietargetslist.get(i).getTarget().getPx(),
                                    dietargetslist.get(i).getTarget().getPy());
                    dietargetslist.get(i).getXiaoshi().setVisible(true);
                    dietargetslist.get(i).getXiaoshi()
                            .setCircleAction(0, 1, -1);
                    dietargetslist.get(i).getTarget().setAction((byte) 3);
                }
                dietargetslist.get(i).setIsdiemove(true);
            }

            if (!dietargetslist.get(i).isIsdiemoveready()) {
                diemovelist.add(dietargetslist.get(i));
            }
        }

        for (int i = 0; i < dietargetslist.size(); i++) {

            if (dietargetslist.get(i).isIsdiemove()) {
                for (int j = 0; j < diemovelist.size(); j++) {

                    if (diemovelist.get(j).getDieindex() == dietargetslist
                            .get(i).getDieindex() + 1) {
                        diemovelist.get(j).setIsdiemoveready(true);
                    }
                }
            }
        }

        for (int i = 0; i < dietargetslist.size(); i++) {
            if (dietargetslist.get(i).isIsdiemove()
                    && dietargetslist.get(i).isDie()) {
                dietargetslist.get(i).getTarget().getAp();
                // Score is added once, at death frame 2. The popup shows the value doubled by the
                // item but without the combo factor.
                if (dietargetslist.get(i).getDieframe() == 2) {
                    int dropx = (int) dietargetslist.get(i).getPositon().getX();
                    int dropy = (int) dietargetslist.get(i).getPositon().getY();
                    effectdata[dropnum][0] = dropx;
                    effectdata[dropnum][1] = dropy;
                    effectdata[dropnum][2] = 255;
                    effectdata[dropnum][3] = (Menu.usingdouble ? 2 : 1)
                            * dietargetslist.get(i).getScore();
                    gatePasssscore = (int) ((gateWisdomAdd_ComboNum > 0 ? 1.0 + gateWisdomAdd_ComboNum / 10.0f
                            : 1.0)
                            * (Menu.usingdouble ? 2 : 1) * (double) dietargetslist.get(i).getScore() + gatePasssscore);

                    dropnum++;
                }
                // Death frames 0-20 run the falling arc in attackBulletDiemove. After that the
                // bubble is marked for remove() and leaves dietargetslist.
                if (dietargetslist.get(i).getDieframe() <= 20) {
                    attackBulletDiemove(dietargetslist.get(i));
                } else {
                    dietargetslist.get(i).setremove(true);
                    dietargetslist.remove(i);
                    i--;
                }

            }
        }
        // 特殊效果
        for (int i = 0; i < dietargetslist.size(); i++) {
            // Type 3 deaths from jiaoshouTarget score when action 5 reaches frame 4 or the sprite
            // is hidden, and leave the dying list at the same moment.
            if (dietargetslist.get(i).getDietype() == 3) {
                if (dietargetslist.get(i).getTarget().getAction() == 5
                        && dietargetslist.get(i).getTarget().getFrame() >= 4
                        || !dietargetslist.get(i).getTarget().getVisible()) {

                    int dropx = (int) dietargetslist.get(i).getPositon().getX();
                    int dropy = (int) dietargetslist.get(i).getPositon().getY();
                    effectdata[dropnum][0] = dropx;
                    effectdata[dropnum][1] = dropy;
                    effectdata[dropnum][2] = 255;
                    effectdata[dropnum][3] = (Menu.usingdouble ? 2 : 1)
                            * dietargetslist.get(i).getScore();
                    gatePasssscore = (int) ((gateWisdomAdd_ComboNum > 0 ? 1.0 + gateWisdomAdd_ComboNum / 10.0f
                            : 1.0)
                            * (Menu.usingdouble ? 2 : 1) * (double) dietargetslist.get(i).getScore() + gatePasssscore);

                    dropnum++;
                    dietargetslist.get(i).setremove(true);
                    dietargetslist.remove(i);
                    i--;
                }
            }
        }

        // Type 2 deaths, set when a type 108 target clears the board, animate straight from
        // targetslist rather than through dietargetslist.
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getDietype() == 2) {
                targetslist.get(i).getTarget().getAp();
                if (targetslist.get(i).getDieframe() == 2) {
                    int dropx = (int) targetslist.get(i).getPositon().getX();
                    int dropy = (int) targetslist.get(i).getPositon().getY();
                    effectdata[dropnum][0] = dropx;
                    effectdata[dropnum][1] = dropy;
                    effectdata[dropnum][2] = 255;
                    effectdata[dropnum][3] = (Menu.usingdouble ? 2 : 1)
                            * targetslist.get(i).getScore();
                    gatePasssscore = (int) ((gateWisdomAdd_ComboNum > 0 ? 1.0 + gateWisdomAdd_ComboNum / 10.0f
                            : 1.0)
                            * (Menu.usingdouble ? 2 : 1) * (double) targetslist.get(i).getScore() + gatePasssscore);

                    dropnum++;
                }
                if (targetslist.get(i).getDieframe() <= 20) {

                    attackBulletDiemove(targetslist.get(i));
                } else {
                    targetslist.get(i).setremove(true);
                }

            }
        }

        // 特殊效果
        for (int i = 0; i < targetslist.size(); i++) {
            // Type 4 deaths from bombCollsionTarget show their popup on frame 1 and add their
            // score when the animation's circle count reaches 0.
            if (targetslist.get(i).getDietype() == 4) {
                if (targetslist.get(i).getTarget().getFrame() == 1) {

                    int dropx = (int) targetslist.get(i).getPositon().getX();
                    int dropy = (int) targetslist.get(i).getPositon().getY();

                    effectdata[dropnum][0] = dropx;
                    effectdata[dropnum][1] = dropy;
                    effectdata[dropnum][2] = 255;
                    effectdata[dropnum][3] = (Menu.usingdouble ? 2 : 1)
                            * targetslist.get(i).getScore();

                    dropnum++;

                }
                if (targetslist.get(i).getTarget().getCirclecount() == 0) {
                    gatePasssscore = (int) ((gateWisdomAdd_ComboNum > 0 ? 1.0 + gateWisdomAdd_ComboNum / 10.0f
                            : 1.0)
                            * (Menu.usingdouble ? 2 : 1) * (double) targetslist.get(i).getScore() + gatePasssscore);
                    targetslist.get(i).setremove(true);
                }
            }
        }


        // Type 6 deaths from skillbombCollsionTarget play in dieindex order. Only targets at the
        // lowest index not yet in action 6 start, so each wave begins after the previous one.
        for (int i = 0; i < targetslist.size(); i++) {
            //判断死亡序列
            if (targetslist.get(i).getDietype() == 6) {
                if(targetslist.get(i).getDieindex()==getNowDieIndex()){
                    targetslist.get(i).getTarget().setCircleAction(6, 1, -1);
                }
            }
        }
        // Popup at frame 3; score and removal once the animation has finished and hidden the
        // sprite.
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getDietype() == 6) {
                if (targetslist.get(i).getTarget().getFrame() == 3) {
                    int dropx = (int) targetslist.get(i).getPositon().getX();
                    int dropy = (int) targetslist.get(i).getPositon().getY();
                    effectdata[dropnum][0] = dropx;
                    effectdata[dropnum][1] = dropy;
                    effectdata[dropnum][2] = 255;
                    effectdata[dropnum][3] = (Menu.usingdouble ? 2 : 1)
                            * targetslist.get(i).getScore();
                    dropnum++;
                }
                if (targetslist.get(i).getTarget().getCirclecount() == 0&&targetslist.get(i).getTarget().isHide) {
                    gatePasssscore = (int) ((gateWisdomAdd_ComboNum > 0 ? 1.0 + gateWisdomAdd_ComboNum / 10.0f : 1.0)
                            * (Menu.usingdouble ? 2 : 1) * (double) targetslist.get(i).getScore() + gatePasssscore);
                    targetslist.get(i).setremove(true);
                }
            }
        }
    }

    /**
     * Smallest dieindex among type 6 targets not yet in action 6. It returns 200 when none is
     * waiting, so no target matches in die().
     */
    static int getNowDieIndex(){
        int minindex=200;
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getDietype() == 6) {
                if(targetslist.get(i).getDieindex()<=minindex&&targetslist.get(i).getTarget().getAction()!=6){
                    minindex=targetslist.get(i).getDieindex();
                }
            }
        }
        return minindex;
    }


    public static void diemove(Target target) {

        float x = target.getTarget().getPx();
        float y = target.getTarget().getPy();
        int dieframe = target.getDieframe();
        // Launch by the column's angle in diemoveangel: columns above 4 move right and the rest
        // left, by 30 × sin(angle) per call. Example: column 0 at 10 degrees moves about 5.2 px
        // left. The column must lie in 0-8.
        double x_spd = 30 * Math.sin(Math.PI * diemoveangel[target.getColumn()] / 180.0);
        double y_spd = (30 + 5 * dieframe) * Math.cos(Math.PI * diemoveangel[target.getColumn()] / 180.0);
        if (target.getColumn() > 4) {
            x += x_spd;
        } else {
            x -= x_spd;
        }
        // Y is set to (30 + 5 × frame) × cos(angle) itself, not added to the current Y.
        y = (float) y_spd;

        target.setDieframe(dieframe++);

        target.getTarget().setPxPy(x, y);

    }
    public static void attackBulletDiemove(Target target) {

        float x = target.getTarget().getPx();
        float y = target.getTarget().getPy();
        int dieframe = target.getDieframe();
        // x drifts 0.5 × frame px per call, right for even columns and left for odd ones. y
        // changes by 0.2 × frame² - 10, so the bubble rises through frame 7 and then falls faster.
        // Examples: frame 0 moves up 10 px, frame 10 down 10, frame 20 down 70.
        double x_spd = 0.5 * dieframe;
        double y_spd = 0.2 * dieframe * dieframe -10;

        if (target.getColumn() % 2 == 0) {
            x += x_spd;
        } else {
            x -= x_spd;
        }
        y += (float) y_spd;
        dieframe++;
        target.setDieframe(dieframe);

        target.getTarget().setPxPy(x, y);

    }

    public static void setTargetDie(ArrayList<Target> list) {
        // Walks the list from the end. Each dying target starts action 3, or action 4 or 6 for
        // those death types.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isDie()) {
                float dropx = list.get(i).getPositon().getX();
                float dropy = list.get(i).getPositon().getY();
                list.get(i).getTarget().setAction((byte) 3);
                if (list.get(i).getDietype() == 4) {
                    list.get(i).getTarget().setAction((byte) 4);
                }
                if (list.get(i).getDietype() == 6) {
                    list.get(i).getTarget().setAction((byte)6);
                }
                // Overlays are matched by exact position. A buff 1 overlay is just cleared.
                if (list.get(i).getBuff() == 1) {
                    for (int k = 0; k < Event.Yan.length; k++) {
                        if (Event.Yan[k].getPy() == dropy
                                && Event.Yan[k].getPx() == dropx) {
                            Event.Yan[k].setCircleAction(1, 1, -1);
                        }
                    }
                }
                // A buff 2 overlay takes the hit instead of the bubble: the overlay plays action
                // 2, and the bubble is revived, loses its buff and is marked hascleardirty.
                if (list.get(i).getBuff() == 2) {

                    for (int k = 0; k < Event.tuKuai.length; k++) {
                        if (Event.tuKuai[k].getPy() == dropy
                                && Event.tuKuai[k].getPx() == dropx) {
                            Event.tuKuai[k].setCircleAction(2, 1, -1);
                            list.get(i).setDie(false);
                            list.get(i).getTarget().setAction((byte) 0);
                            list.get(i).setBuff(0);
                            list.get(i).setHascleardirty(true);
                        }
                    }

                }
            }
        }

        // Unsupported bubbles are dropped after the deaths have been set.
        fallTarget();
    }

    /**
     * Revives every bubble whose row and column match an entry in bullet.collsion_addremovelist
     * and resets its dieindex to 0.
     */
    public static void setTargetlive() {
        for (int i = 0; i < targetslist.size(); i++) {
            for (int j = 0; j < bullet.collsion_addremovelist.size(); j++) {
                if (targetslist.get(i).getRow() == bullet.collsion_addremovelist
                        .get(j).getRow()
                        && targetslist.get(i).getColumn() == bullet.collsion_addremovelist
                        .get(j).getColumn()) {

                    targetslist.get(i).setDie(false);
                    targetslist.get(i).setDieindex(0);
                }
            }
        }
    }

    private static boolean isXlBall(Target target1, Target target2) {
        boolean inRange = false;
        // Fast rejection by box first (more than 50 px apart in x or 45 in y). Otherwise the
        // squared distance must be at most 3600, within 60 px. Grid neighbours are 50 px apart in
        // a row and about 51 px apart diagonally (25 by 45), so both pass.
        if (Math.abs(target1.getTarget().getPx() - target2.getTarget().getPx()) > 50) {
            inRange = false;
        } else if (Math.abs(target1.getTarget().getPy()
                - target2.getTarget().getPy()) > 45) {
            inRange = false;
        } else {
            if ((target1.getTarget().getPx() - target2.getTarget().getPx())
                    * (target1.getTarget().getPx() - target2.getTarget()
                    .getPx())
                    + (target1.getTarget().getPy() - target2.getTarget().getPy())
                    * (target1.getTarget().getPy() - target2.getTarget().getPy()) <= 3600) {
                inRange = true;
            } else {
                inRange = false;
            }
        }
        return inRange;
    }

    public static boolean issightlineXlBall(Target target, float px, float py) {
        boolean result = false;
        boolean inRange = false;
        if (Math.abs(target.getTarget().getPx() - px) > 50) {
            inRange = false;
        } else if (Math.abs(target.getTarget().getPy() - py) > 45) {
            inRange = false;
        } else {
            // Same box test, then the distance, truncated to an int, must be under 36 px. A point
            // 20 px across and 20 px down gives 28 and passes; 30 and 30 gives 42 and fails.
            int len = (int) Math.sqrt(
                    (target.getTarget().getPx() - px) * (target.getTarget().getPx() - px) +
                            ((target.getTarget().getPy() - py) * (target.getTarget().getPy() - py)));
            if (len < 36) {
                inRange = true;
            } else {
                inRange = false;
            }
            result = inRange;
        }
        return result;
    }


    /**
     * Finds bubbles no longer connected to row 0 and kills them. The flood fill starts from the
     * row-0 bubbles that are not dying; every other such bubble goes into tempList.
     */
    public static void fallTarget() {

        //== 判断墙是否下落
        List<Target> tempList = new ArrayList<Target>();
        Stack<Target> stack = new Stack<Target>();
        for (int i = 0; i < targetslist.size(); i++) {// 找到所有父气泡
            if (!targetslist.get(i).isDie()) {
                if (targetslist.get(i).getRow() == 0) {
                    stack.push(targetslist.get(i));
                } else {
                    // Clones let tempList shrink without touching the real targets. They are
                    // matched back to targetslist by sprite position further down.
                    tempList.add(targetslist.get(i).clone());
                }
            }
        }
        List<Target> diemovelist = new ArrayList<Target>();
        // With no live bubble in row 0, every bubble below row 0 falls at once, scored 100, 200,
        // ... in list order. Diamonds are worth 20000 and still move the counter on.
        if (stack.isEmpty()) {// 如果没有一个孤立气泡的存在 直线下落
            bullet.targetdienum = 1;
            for (int i = 0; i < targetslist.size(); i++) {
                if (targetslist.get(i).getRow() > 0) {
                    // A type 108 target here clears the board: it is removed, every other target
                    // dies with type 2 and rising scores, and bullets[0].changebullets runs before
                    // returning.
                    if(targetslist.get(i).getType()==108){
                        bullet.targetdieindex = 1;
                        targetslist.remove(i);
                        bullet.targetdienum = 1;
                        for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                            targetslist.get(m).setDie(true);
                            targetslist.get(m).setDietype(2);
                            targetslist.get(m).setIsdiemove(true);
                            //死亡积分设置
                            if (targetslist.get(m).getType() == 100) {
                                targetslist.get(m).setScore(20000);
                                if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                    Data.diamond_gateadd++;
                                }
                            } else {
                                targetslist.get(m).setScore(bullet.targetdienum * 100);
                            }
                            bullet.targetdienum++;
                        }
                        setAtkState(FALL);
                        if (bullets[0] != null) {
                            bullets[0].changebullets();
                        }
                        return;
                    }
                    int dropx = (int) targetslist.get(i).getPositon().getX();
                    int dropy = (int) targetslist.get(i).getPositon().getY();
                    targetslist.get(i).setDie(true);

                    dietargetslist.add(targetslist.get(i));
                    if (targetslist.get(i).getType() == 100) {
                        targetslist.get(i).setScore(20000);
                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                            Data.diamond_gateadd++;
                        }

                        bullet.targetdienum++;
                    } else {
                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                    }
                    if (targetslist.get(i).getBuff() == 1) {
                        for (int k = 0; k < Event.Yan.length; k++) {
                            if (Event.Yan[k].getPy() == dropy
                                    && Event.Yan[k].getPx() == dropx) {
                                Event.Yan[k].setCircleAction(1, 1, -1);
                            }
                        }
                    }
                    if (targetslist.get(i).getBuff() == 2) {

                        for (int k = 0; k < Event.tuKuai.length; k++) {
                            if (Event.tuKuai[k].getPy() == dropy
                                    && Event.tuKuai[k].getPx() == dropx) {
                                Event.tuKuai[k].setCircleAction(1, 1, -1);
                            }
                        }

                    }

                }
            }

        } else {
            // Each pass pops one connected bubble and pushes every tempList entry touching it. The
            // loop ends through break once the stack is empty, and tempList then holds the
            // disconnected bubbles.
            while (true) {
                Target target1 = stack.pop();
                for (int i = 0; i < tempList.size(); i++) {
                    Target target2 = tempList.get(i);
                    if (isXlBall(target1, target2)) {
                        stack.push(target2);
                        tempList.remove(i);
                        i--;
                    }
                }
                if (stack.isEmpty()) {//孤立气泡处理
                    if (!tempList.isEmpty()) {
                        for (int i = 0; i < tempList.size(); i++) {
                            Target tempTarget = tempList.get(i);
                            for (int j = 0; j < targetslist.size(); j++) {
                                if (targetslist.get(j).getTarget() != null) {
                                    if (tempTarget.getTarget().getPx() == targetslist
                                            .get(j).getTarget().getPx()
                                            && tempTarget.getTarget().getPy() == targetslist
                                            .get(j).getTarget().getPy()) {
                                        // A disconnected type 108 target clears the board in the
                                        // same way as the case above.
                                        if(targetslist.get(j).getType()==108){
                                            dietargetslist.clear();
                                            bullet.targetdieindex = 1;
                                            targetslist.remove(j);
                                            bullet.targetdienum = 1;
                                            for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                                targetslist.get(m).setDie(true);
                                                targetslist.get(m).setDietype(2);
                                                targetslist.get(m).setIsdiemove(true);
                                                //死亡积分设置
                                                if (targetslist.get(m).getType() == 100) {
                                                    targetslist.get(m).setScore(20000);
                                                    if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                                        Data.diamond_gateadd++;
                                                    }
                                                } else {
                                                    targetslist.get(m).setScore(bullet.targetdienum * 100);
                                                }
                                                bullet.targetdienum++;
                                            }
                                            setAtkState(FALL);
                                            if (bullets[0] != null) {
                                                bullets[0].changebullets();
                                            }
                                            return;
                                        }
                                        // The scores set here are provisional; the wave loop below
                                        // assigns them again.
                                        if (targetslist.get(j).getType() == 100) {
                                            // the diamond is counted once, with its row's wave below
                                            targetslist.get(j).setScore(20000);
                                            bullet.targetdienum++;
                                        } else {
                                            targetslist.get(j).setScore(bullet.targetdienum * 100);
                                            bullet.targetdienum++;
                                        }
                                        int dropx = (int) targetslist.get(j)
                                                .getPositon().getX();
                                        int dropy = (int) targetslist.get(j)
                                                .getPositon().getY();

                                        targetslist.get(j).setDie(true);
                                        diemovelist.add(targetslist.get(j));
                                        dietargetslist.add(targetslist.get(j));

                                        if (targetslist.get(j).getBuff() == 1) {
                                            for (int k = 0; k < Event.Yan.length; k++) {
                                                if (Event.Yan[k].getPy() == dropy
                                                        && Event.Yan[k].getPx() == dropx) {
                                                    Event.Yan[k].setCircleAction(1, 1, -1);
                                                }
                                            }
                                        }
                                        if (targetslist.get(j).getBuff() == 2) {
                                            for (int k = 0; k < Event.tuKuai.length; k++) {
                                                if (Event.tuKuai[k].getPy() == dropy
                                                        && Event.tuKuai[k].getPx() == dropx) {
                                                    Event.tuKuai[k]
                                                            .setCircleAction(1, 1, -1);
                                                }
                                            }

                                        }

                                        targetslist.get(j).getTarget().setAction((byte)3);

                                    }

                                }
                            }
                        }
                        // Fallen bubbles then go in waves by row, top row first. Each wave gets
                        // the next dieindex and scores keep rising. Only a wave at dieindex 1 is
                        // marked ready, and die() releases later waves. Example: rows 3, 3 and 4
                        // get indexes d, d and d + 1 and scores 100, 200 and 300.
                        bullet.targetdienum = 1;

                        while (diemovelist.size() > 0) {
                            int minRowNum = 100;
                            for (int i = 0; i < diemovelist.size(); i++) {
                                // minRowNum starts at 100, so rows are expected to stay below 100.
                                if (diemovelist.get(i).getRow() <= minRowNum) {
                                    minRowNum = diemovelist.get(i).getRow();
                                }
                            }
                            for (int i = 0; i < diemovelist.size(); i++) {
                                if (diemovelist.get(i).getRow() == minRowNum) {
                                    diemovelist.get(i).setDieindex(
                                            bullet.targetdieindex);
                                    // 积分设置
                                    if (diemovelist.get(i).getType() == 100) {

                                        diemovelist.get(i).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                        bullet.targetdienum++;
                                    } else {
                                        diemovelist.get(i).setScore(
                                                bullet.targetdienum * 100);
                                        bullet.targetdienum++;
                                    }
                                    if (bullet.targetdieindex == 1) {

                                        diemovelist.get(i).setIsdiemoveready(
                                                true);
                                    }
                                    diemovelist.remove(i);
                                    i--;
                                }
                            }
                            bullet.targetdieindex++;
                        }

                    }
                    break;
                }
            }
        }
    }

    public static void targetballmove() {
        // Moves every bubble and every Yan and tuKuai overlay 15 px per tick until
        // targetmoveoffset reaches 0, then switches to GETREADY. The offset reaches 0 exactly only
        // when it is a multiple of 15, as a 45 px row step is.
        if (targetmoveoffset > 0) {
            targetmoveoffset -= targetmovedownspeed;
            for (int i = 0; i < targetslist.size(); i++) {
                float tmpx = targetslist.get(i).getPositon().getX();
                float tmpy = targetslist.get(i).getPositon().getY();
                targetslist.get(i).setPositon(tmpx, tmpy - targetmovedownspeed);
            }
            for (int k = 0; k < Event.tuKuai.length; k++) {
                Event.tuKuai[k].setPy(Event.tuKuai[k].getPy()
                        - targetmovedownspeed);
            }
            for (int k = 0; k < Event.Yan.length; k++) {
                Event.Yan[k].setPy(Event.Yan[k].getPy() - targetmovedownspeed);
            }
        } else if (targetmoveoffset < 0) {
            // A move down stops early with GETREADY once any row-0 bubble is at y = 150 or lower.
            for (int i = 0; i < targetslist.size(); i++) {
                if (targetslist.get(i).getRow() == 0) {
                    if (targetslist.get(i).getPositon().getY() >= 150) {
                        setAtkState(GETREADY);
                        return;
                    }
                }
            }
            targetmoveoffset += targetmoveupspeed;
            for (int i = 0; i < targetslist.size(); i++) {
                float tmpx = targetslist.get(i).getPositon().getX();
                float tmpy = targetslist.get(i).getPositon().getY();
                targetslist.get(i).setPositon(tmpx, tmpy + targetmoveupspeed);
            }
            for (int k = 0; k < Event.tuKuai.length; k++) {
                Event.tuKuai[k].setPy(Event.tuKuai[k].getPy()
                        + targetmoveupspeed);
            }
            for (int k = 0; k < Event.Yan.length; k++) {
                Event.Yan[k].setPy(Event.Yan[k].getPy() + targetmoveupspeed);
            }
        }
        if (targetmoveoffset == 0) {
            setAtkState(GETREADY);
        }

            //钻石处理
            for(int i=0;i<targetslist.size();i++){
                // Diamonds now at y = 60 or below on screen and outside row 0 start their
                // countdown, the same check preload makes.
                if(targetslist.get(i).getType()==100){
                    if(targetslist.get(i).getTarget().getPy()>=60&&targetslist.get(i).getRow()>0){
                        targetslist.get(i).setSpecialremove(true);
                    }
                }
            }
    }

    public static void targetballmoveoffset() {
        // Takes the lowest bubble (largest y). Positive offset means the wall must move up and
        // negative means down. Example: lowest at y = 465 gives 45, one row up. With no bubbles
        // the offset is -30 - 420 = -450.
        float tempmax = -30;
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getPositon().getY() >= tempmax) {
                tempmax = targetslist.get(i).getPositon().getY();
            }
        }
        targetmoveoffset = tempmax - firstY;
        // A zero offset skips MOVE and goes straight to GETREADY.
        if (targetmoveoffset != 0) {
            System.out.println("targetmoveoffset=======" + targetmoveoffset);
            setAtkState(MOVE);
        } else {
            setAtkState(GETREADY);
        }

    }

    /**
     * Drops the diamond from keytargetslist; the caller removes it from targetslist.
     */
    public static void diamondTargetremove(Target target) {
        for (int m = 0; m < keytargetslist.size(); m++) {
            if (keytargetslist.get(m).getColumn() == target.getColumn()
                    && keytargetslist.get(m).getRow() == target.getRow()) {
                keytargetslist.remove(m);
            }
        }

        int dropx = (int) target.getPositon().getX();
        int dropy = (int) target.getPositon().getY();
        effectdata[dropnum][0] = dropx;
        effectdata[dropnum][1] = dropy;
        effectdata[dropnum][2] = 255;
        effectdata[dropnum][3] = 20000;
        // A diamond adds a flat 20000 straight to the score, without the combo or double factors
        // used in die().
        gatePasssscore += 20000;

        dropnum++;
        // A diamond is counted on levels not yet passed, and again on levels divisible by 5 but
        // not by 20.
        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
            Data.diamond_gateadd++;
        }
        isCollsionWithdiamond = true;
    }

    /**
     * Kills the six hex neighbours of target with death type 4 and rising scores, clearing their
     * overlays. Neighbours in the same row are columns c ± 1. A type 108 neighbour clears the
     * whole board and a diamond neighbour is credited and removed; either one ends the scan at
     * once.
     */
    public static void bombCollsionTarget(Target target) {
        for (int i = 0; i < targetslist.size(); i++) {
            if (!targetslist.get(i).isDie()) {
                if (target.getRow() == targetslist.get(i).getRow()) {
                    if (target.getColumn() - targetslist.get(i).getColumn() == 1) {
                        if(targetslist.get(i).getType()==108){
                            targetslist.remove(i);
                            bullet.targetdienum = 1;
                            for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                targetslist.get(m).setDie(true);
                                targetslist.get(m).setDietype(2);
                                targetslist.get(m).setIsdiemove(true);
                                //死亡积分设置
                                if (targetslist.get(m).getType() == 100) {
                                    targetslist.get(m).setScore(20000);
                                    if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                        Data.diamond_gateadd++;
                                    }
                                } else {
                                    targetslist.get(m).setScore(bullet.targetdienum * 100);
                                }
                                bullet.targetdienum++;
                            }
                            setAtkState(FALL);
                            return;
                        }
                        if (targetslist.get(i).getType() == 100) {
                            diamondTargetremove(targetslist.get(i));
                            targetslist.remove(i);
                            return;
                        }
                        effetremove(targetslist.get(i));
                        targetslist.get(i).getTarget()
                                .setCircleAction(4, 1, -1);
                        targetslist.get(i).setDie(true);
                        targetslist.get(i).setDietype(4);
                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                    }
                    if (target.getColumn() - targetslist.get(i).getColumn() == -1) {

                        if(targetslist.get(i).getType()==108){
                            targetslist.remove(i);
                            bullet.targetdienum = 1;
                            for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                targetslist.get(m).setDie(true);
                                targetslist.get(m).setDietype(2);
                                targetslist.get(m).setIsdiemove(true);
                                //死亡积分设置
                                if (targetslist.get(m).getType() == 100) {
                                    targetslist.get(m).setScore(20000);
                                    if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                        Data.diamond_gateadd++;
                                    }
                                } else {
                                    targetslist.get(m).setScore(bullet.targetdienum * 100);
                                }
                                bullet.targetdienum++;
                            }
                            setAtkState(FALL);
                            return;
                        }
                        if (targetslist.get(i).getType() == 100) {
                            diamondTargetremove(targetslist.get(i));
                            targetslist.remove(i);
                            return;
                        }
                        effetremove(targetslist.get(i));
                        targetslist.get(i).getTarget()
                                .setCircleAction(4, 1, -1);
                        targetslist.get(i).setDie(true);
                        targetslist.get(i).setDietype(4);
                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                    }
                }
                // Row above: if that row is 8 wide, columns c and c - 1 touch the target;
                // otherwise c and c + 1.
                if (target.getRow() - targetslist.get(i).getRow() == 1) {
                    if (targetslist.get(i).isIseven()) {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == 1) {
                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    } else {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == -1) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    }
                }
                // Row below, with the same column rule as the row above.
                if (target.getRow() - targetslist.get(i).getRow() == -1) {
                    if (targetslist.get(i).isIseven()) {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == 1) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    } else {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {

                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == -1) {
                            if(targetslist.get(i).getType()==108){
                                targetslist.remove(i);
                                bullet.targetdienum = 1;
                                for (int m = 0; m < targetslist.size(); m++) {//死亡序列处理
                                    targetslist.get(m).setDie(true);
                                    targetslist.get(m).setDietype(2);
                                    targetslist.get(m).setIsdiemove(true);
                                    //死亡积分设置
                                    if (targetslist.get(m).getType() == 100) {
                                        targetslist.get(m).setScore(20000);
                                        if (!ispassdata[worldIndex] || (worldIndex % 5 == 0&&worldIndex % 20 != 0)) {
                                            Data.diamond_gateadd++;
                                        }
                                    } else {
                                        targetslist.get(m).setScore(bullet.targetdienum * 100);
                                    }
                                    bullet.targetdienum++;
                                }
                                setAtkState(FALL);
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).getTarget()
                                    .setCircleAction(4, 1, -1);
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(4);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    }
                }
            }
        }
    }


    // 技能爆炸：相邻气泡按dieindex依次消除，遇到类型108的气泡则停止
    public static void skillbombCollsionTarget(Target target,int dieindex) {
        // Marks neighbours with death type 6 and the given dieindex, so die() plays them as one
        // wave. A diamond neighbour is credited and removed, and either a diamond or a type 108
        // neighbour ends the scan.
        for (int i = 0; i < targetslist.size(); i++) {
            if (!targetslist.get(i).isDie()) {
                if (target.getRow() == targetslist.get(i).getRow()) {
                    if (target.getColumn() - targetslist.get(i).getColumn() == 1) {
                        if(targetslist.get(i).getType()==108){
                            return;
                        }
                        if (targetslist.get(i).getType() == 100) {
                            diamondTargetremove(targetslist.get(i));
                            targetslist.remove(i);
                            return;
                        }
                        effetremove(targetslist.get(i));
                        targetslist.get(i).setDie(true);
                        targetslist.get(i).setDietype(6);
                        targetslist.get(i).setDieindex(dieindex);
                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                    }
                    if (target.getColumn() - targetslist.get(i).getColumn() == -1) {
                        if(targetslist.get(i).getType()==108){
                            return;
                        }
                        if (targetslist.get(i).getType() == 100) {
                            diamondTargetremove(targetslist.get(i));
                            targetslist.remove(i);
                            return;
                        }
                        effetremove(targetslist.get(i));
                        targetslist.get(i).setDie(true);
                        targetslist.get(i).setDietype(6);
                        targetslist.get(i).setDieindex(dieindex);
                        targetslist.get(i).setScore(bullet.targetdienum * 100);
                        bullet.targetdienum++;
                    }
                }
                // Row above: the columns that touch depend on the neighbour row's width, as in
                // bombCollsionTarget.
                if (target.getRow() - targetslist.get(i).getRow() == 1) {
                    if (targetslist.get(i).isIseven()) {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }

                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == 1) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    } else {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == -1) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    }
                }
                // Row below, with the same column rule.
                if (target.getRow() - targetslist.get(i).getRow()==-1) {
                    if (targetslist.get(i).isIseven()) {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {

                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            effetremove(targetslist.get(i));
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == 1) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    } else {
                        if (target.getColumn() - targetslist.get(i).getColumn() == 0) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                        if (target.getColumn() - targetslist.get(i).getColumn() == -1) {
                            if(targetslist.get(i).getType()==108){
                                return;
                            }
                            if (targetslist.get(i).getType() == 100) {
                                diamondTargetremove(targetslist.get(i));
                                targetslist.remove(i);
                                return;
                            }
                            effetremove(targetslist.get(i));
                            targetslist.get(i).setDie(true);
                            targetslist.get(i).setDietype(6);
                            targetslist.get(i).setDieindex(dieindex);
                            targetslist.get(i)
                                    .setScore(bullet.targetdienum * 100);
                            bullet.targetdienum++;
                        }
                    }
                }
            }
        }
    }

    public static void bombTarget(Target target) {
        // The combo banner is placed at the target and shown when a combo is running. The kill
        // counters restart at 1 so this hit scores from 100.
        gateWisdomAdd_ComboNumPx = (int) target.getPositon().getX();
        gateWisdomAdd_ComboNumPy = (int) target.getPositon().getY();
        if (gateWisdomAdd_ComboNum > 0) {
            isdrawcombo = true;
            combonumap = 255;
        }
        bullet.targetdienum = 1;
        bullet.targetdieindex = 1;
        // Neighbours die first, and then fallTarget drops whatever has lost support.
        bombCollsionTarget(target);
        fallTarget();

    }

    /**
     * Kills every normal bubble (type below 100) of the given colour at y = 60 or below, with
     * death type 3 and rising scores. Ends with fallTarget and checkPropertyAdd.
     */
    public static void jiaoshouTarget(int type) {
        bullet.targetdienum = 1;
        bullet.targetdieindex = 1;
        for(int i=0;i<targetslist.size();i++){
            if (targetslist.get(i).getTarget().getPy() >= 60) {
                if (targetslist.get(i).getType() == type&&targetslist.get(i).getType()<100) {

                    targetslist.get(i).getTarget()
                            .setCircleAction(5, 1, -1);
                    targetslist.get(i).setDie(true);
                    targetslist.get(i).setDietype(3);
                    targetslist.get(i).setScore(bullet.targetdienum * 100);
                    bullet.targetdienum++;
                    dietargetslist.add(targetslist.get(i));

                    int dropx = (int) targetslist.get(i).getPositon().getX();
                    int dropy = (int) targetslist.get(i).getPositon().getY();
                    if (targetslist.get(i).getBuff() == 1) {
                        for (int k = 0; k < Event.Yan.length; k++) {
                            if (Event.Yan[k].getPy() == dropy
                                    && Event.Yan[k].getPx() == dropx) {
                                Event.Yan[k].setCircleAction(1, 1, -1);
                            }
                        }
                    }
                    // A buff 2 overlay takes the hit instead: the overlay is cleared and the
                    // bubble is revived with no buff.
                    if (targetslist.get(i).getBuff() == 2) {
                        for (int k = 0; k < Event.tuKuai.length; k++) {
                            if (Event.tuKuai[k].getPy() == dropy
                                    && Event.tuKuai[k].getPx() == dropx) {
                                Event.tuKuai[k].setCircleAction(1, 1, -1);
                            }
                        }
                        // The bubble was the last one added to dietargetslist, so removing the
                        // last entry undoes that add.
                        dietargetslist.remove(dietargetslist.size()-1);
                        targetslist.get(i).getTarget().setCircleAction(0, 1, 0);

                        targetslist.get(i).setDie(false);
                        targetslist.get(i).setBuff(0);
                        targetslist.get(i).setDietype(0);

                    }

                }
            }
        }

        fallTarget();

        checkPropertyAdd();
    }

    /**
     * True when any bubble in targetslist, dying ones included, occupies a hex neighbour of (row,
     * column) or the cell itself. The diagonal columns follow the neighbour row's width, as in the
     * bomb methods.
     */
    public static boolean hasXLTarget(int row, int column) {
        boolean ishava = false;
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getRow() == row) {
                if (Math.abs(targetslist.get(i).getColumn() - column) <= 1) {
                    ishava = true;
                }
            }
            if (targetslist.get(i).getRow() == row - 1) {
                if (targetslist.get(i).isIseven()) {
                    if (column - targetslist.get(i).getColumn() == 1
                            || column - targetslist.get(i).getColumn() == 0) {
                        ishava = true;
                    }
                } else {
                    if (targetslist.get(i).getColumn() - column == 1
                            || column - targetslist.get(i).getColumn() == 0) {
                        ishava = true;
                    }
                }

            }

            if (targetslist.get(i).getRow() == row + 1) {
                if (targetslist.get(i).isIseven()) {
                    if (column - targetslist.get(i).getColumn() == 0
                            || column - targetslist.get(i).getColumn() == 1) {
                        ishava = true;
                    }
                } else {
                    if (targetslist.get(i).getColumn() - column == 1
                            || column - targetslist.get(i).getColumn() == 0) {
                        ishava = true;
                    }
                }
            }

        }

        return ishava;
    }

    /**
     * Fills the exclusion list with -1 and resets its write index.
     */
    public static void initbulletforce() {
        for (int i = 0; i < bulletforce.length; i++) {
            bulletforce[i] = -1;
        }
        bulletforceindex = 0;
    }

    /**
     * Picks the next shot colour, favouring colours still near the bottom. It marks group colours
     * held by bubbles that are not dying in rows above maxRowNum - 7, widens to maxRowNum - 14
     * when none is found, and allows every colour if there is still none.
     */
    public static int getRandomBullet() {
        int[] type = new int[colorgroup.length];
        boolean[] dtype = new boolean[colorgroup.length];
        for (int i = 0; i < type.length; i++) {
            type[i] = colorgroup[i];
        }
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getRow() > maxRowNum-7&& targetslist.get(i).getType() <100) {
                for (int j = 0; j < type.length; j++) {
                    if (type[j] == targetslist.get(i).getType()
                            && !targetslist.get(i).isDie()) {
                        dtype[j] = true;
                    }
                }
            }
        }
        boolean isdtypeallfalse = true;
        for (int i = 0; i < dtype.length; i++) {
            if (dtype[i]) {
                isdtypeallfalse = false;
            }
        }
        if (isdtypeallfalse) {
            for (int i = 0; i < targetslist.size(); i++) {
                if (targetslist.get(i).getRow() > maxRowNum-14&& targetslist.get(i).getType() <100) {
                    for (int j = 0; j < type.length; j++) {
                        if (type[j] == targetslist.get(i).getType()
                                && !targetslist.get(i).isDie()) {
                            dtype[j] = true;
                        }
                    }
                }
            }
            isdtypeallfalse = true;
            for (int i = 0; i < dtype.length; i++) {
                if (dtype[i]) {
                    isdtypeallfalse = false;
                }
            }
            if (isdtypeallfalse) {
                for (int i = 0; i < dtype.length; i++) {

                    dtype[i] = true;

                }
            }
        }
        for (int i = 0; i < dtype.length; i++) {
            if (!dtype[i]) {
                type[i] = -1;
            }
        }
        // Colours in bulletforce are then excluded while isbulletforce is on.
        if (isbulletforce) {
            for (int i = 0; i < bulletforce.length; i++) {
                if (bulletforce[i] > -1) {
                    for (int j = 0; j < type.length; j++) {
                        if (type[j] == bulletforce[i]) {
                            type[j] = -1;
                        }
                    }

                }
            }
        }
        int excludedtypenum = 0;
        for (int i = 0; i < type.length; i++) {
            if (type[i] == -1) {
                excludedtypenum++;
            }
        }
        // If that leaves at most one colour, forcing is turned off and cleared and only the board
        // filter is kept. Example: group {2, 5, 7}, only 5 and 7 near the bottom, 7 forced out: 2
        // of 3 excluded, so the result is 5 or 7.
        if (excludedtypenum >= type.length - 1) {
            isbulletforce = false;
            initbulletforce();
            for (int i = 0; i < type.length; i++) {
                type[i] = colorgroup[i];
            }
            for (int i = 0; i < dtype.length; i++) {

                if (!dtype[i]) {
                    type[i] = -1;
                }
            }
        }

        // Draws random slots until an allowed one comes up; the fallbacks above leave at least
        // one.
        int rd = Maths.Rand(0, type.length - 1);

        while (type[rd] == -1) {
            rd = Maths.Rand(0, type.length - 1);
        }

        return type[rd];
    }

    /**
     * Counts bubbles in targetslist on the given row, dying ones included.
     */
    public static int getRowTargetNum(int rowindex) {
        int tempnum = 0;
        for (int i = 0; i < targetslist.size(); i++) {
            if (targetslist.get(i).getRow() == rowindex) {
                tempnum++;
            }
        }

        return tempnum;
    }

    public static int getTargetRow(Target target) {
        int tempnum = 0;
        for (int i = 0; i < targetslist.size(); i++) {


        }
        return tempnum;
    }

    /**
     * Recomputes the deepest row index and maxY, the Y of the last row-0 bubble in list order.
     * With no row-0 bubble, maxY keeps its old value. remainedRowNum copies maxRowNum.
     */
    public static void getGamePorgam() {
        maxRowNum = 0;
        remainedRowNum=0;
        for (int i = 0; i < targetslist.size(); i++) {
            if(targetslist.get(i).getRow()>maxRowNum){
                maxRowNum=targetslist.get(i).getRow();
            }
           if(targetslist.get(i).getRow()==0){
               maxY= (int) targetslist.get(i).getPositon().getY();
           }
        }
        remainedRowNum=maxRowNum;
    }
    public static void bulletchangemove() {
        // Change animation: slots 0 and 1 follow changebulletdata0 and changebulletdata1 one
        // waypoint per tick, turning in 45-degree steps, and stop after seven ticks.
        if(ischangebullet){
            if (bullets[0]!=null){
                bullets[0].getbullet().setPxPy(changebulletdata0[changebulletindex][0], changebulletdata0[changebulletindex][1]);
                bullets[0].setArc(changebulletindex%6*45);
            }
            if (bullets[1]!=null){
                bullets[1].getbullet().setPxPy(changebulletdata1[changebulletindex][0], changebulletdata1[changebulletindex][1]);
                bullets[1].setArc(changebulletindex%6*45);
            }
            changebulletindex++;
            if(changebulletindex==changebulletdata0.length){
                ischangebullet=false;
            }
        }

        // Swap animation: both slots follow the exchange paths with 60-degree steps. After seven
        // ticks the slots are exchanged through bullets[2], which is left pointing at the new slot
        // 1.
        if(isexchangebullet){
            if (bullets[1]!=null){
                bullets[0].getbullet().setPxPy(exchangebulletdata0[exchangebulletindex][0], exchangebulletdata0[exchangebulletindex][1]);
                bullets[0].setArc(exchangebulletindex%6*60);
                bullets[1].getbullet().setPxPy(exchangebulletdata1[exchangebulletindex][0], exchangebulletdata1[exchangebulletindex][1]);
                bullets[1].setArc(exchangebulletindex%6*60);
            }
            exchangebulletindex++;
            if(exchangebulletindex==exchangebulletdata0.length){
                bullets[2]=bullets[0];
                bullets[0]=bullets[1];
                // The new slot 0 takes action 6 while Hero.m_isuseskill is set, and action 1
                // otherwise.
                bullets[0].bullet.setAction(Hero.m_isuseskill?(byte)6:1);
                bullets[1]=bullets[2];
                isexchangebullet=false;
            }
        }

    }
    /**
     * Clears the overlay attached to a target, found by exact position: buff 1 matches Yan sprites
     * and buff 2 matches tuKuai sprites, and each plays action 1.
     */
    public static void effetremove(Target target) {
        int dropx = (int) target.getPositon().getX();
        int dropy = (int) target.getPositon().getY();
        if (target.getBuff() == 1) {// 火焰
            for (int k = 0; k < Event.Yan.length; k++) {
                if (Event.Yan[k].getPy() == dropy
                        && Event.Yan[k].getPx() == dropx) {
                    Event.Yan[k].setCircleAction(1, 1, -1);
                }
            }
        }
        if (target.getBuff() == 2) {// 障碍
            for (int k = 0; k < Event.tuKuai.length; k++) {

                if (Event.tuKuai[k].getPy() == dropy
                        && Event.tuKuai[k].getPx() == dropx) {
                    Event.tuKuai[k].setCircleAction(1, 1, -1);
                }
            }
        }
    }

    public static void drawCountdownWaring(Canvas canvas) {

        // During the last five seconds a red layer pulses on a 20-tick cycle. The alpha argument
        // rises from 0 in steps of 10 to 60, holds, then falls back. Tick 0 also plays the warning
        // sound and shows daojishi_1, which tick 19 hides again.
        if (gateTime > 0 && gateTime <= 5) {
            switch (GameSurfaceView.s_time % 20) {
                case 0:
                    Sound.playSoundEffect(21, 1);
                    Menu.daojishi_1.setVisible(true);
                    Draw.fillScreenAp(canvas, 0xffff0000, 0);
                    break;
                case 1:
                    Draw.fillScreenAp(canvas, 0xffff0000, 0);
                    break;
                case 2:
                    Draw.fillScreenAp(canvas, 0xffff0000, 10);
                    break;
                case 3:
                    Draw.fillScreenAp(canvas, 0xffff0000, 20);
                    break;
                case 4:
                    Draw.fillScreenAp(canvas, 0xffff0000, 30);
                    break;
                case 5:
                    Draw.fillScreenAp(canvas, 0xffff0000, 40);
                    break;
                case 6:
                    Draw.fillScreenAp(canvas, 0xffff0000, 50);
                    break;
                case 7:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 8:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 9:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 10:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 11:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 12:
                    Draw.fillScreenAp(canvas, 0xffff0000, 60);
                    break;
                case 13:
                    Draw.fillScreenAp(canvas, 0xffff0000, 50);
                    break;
                case 14:
                    Draw.fillScreenAp(canvas, 0xffff0000, 40);
                    break;
                case 15:
                    Draw.fillScreenAp(canvas, 0xffff0000, 30);
                    break;
                case 16:
                    Draw.fillScreenAp(canvas, 0xffff0000, 20);
                    break;
                case 17:
                    Draw.fillScreenAp(canvas, 0xffff0000, 10);
                    break;
                case 18:
                    Draw.fillScreenAp(canvas, 0xffff0000, 0);
                    break;
                case 19:
                    Draw.fillScreenAp(canvas, 0xffff0000, 0);

                    Menu.daojishi_1.setVisible(false);
                    break;
            }

        }
    }
    //打印关卡数值
    public static void printGateData(){
        // Prints, for every level, the three caps initGateData would give the current hero. Here
        // the shot bonus takes the power of health plus heroAddPro[hero][0] together.
        for (int i = 0; i < BubbleMap.gatebulletnumdata.length; i++) {
            int bulletnum = BubbleMap.gatebulletnumdata[i]
                    + (int) (0.45 * Math.pow((Data.health[Menu.hero] + Data.heroAddPro[Menu.hero][0]), 0.55) + 0.5);
            int sgateHealthMaxAdd = (int) (bulletnum * 0.35 + 1);// 生命上限
            int sgateWealthMaxAdd = (int) (bulletnum * 0.20 + 1);// 财富上限
            int sgateWisdomMaxAdd = (int) (bulletnum * 0.25 + 1);// 智慧上限
            System.out.println("第"+i+"关sgateHealthMaxAdd===="+sgateHealthMaxAdd);
            System.out.println("第"+i+"关sgateWealthMaxAdd===="+sgateWealthMaxAdd);
            System.out.println("第"+i+"关sgateWisdomMaxAdd===="+sgateWisdomMaxAdd);

        }
    }
}
