package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;

/**
 * Static state and touch handling for the title, help, hero, option and shop menus. Each key
 * method reads the last released touch point, and the slide animations advance one step per call.
 */
public class Menu {
    /** 当前屏幕菜单选择的英雄 */
    public static int hero = -1;// 已配置的英雄,不在这里赋值
    /**
     * 0 is the male hero and 1 the female, matching the sprite names loaded for each.
     */
    public static int heroChange = -1;// 选择的英雄
    /** 开始菜单 */
    public static Bitmap fm_4 = null, fm_5 = null, fm_6 = null, fm_7 = null,
            fm_9 = null;// 开始菜单按钮图片
    /**
     * Ranges from 0 (panel down, hero selection) to -150 (panel up, main menu).
     */
    public static int fm_offy = 0;// 开始菜单纵向需要偏移的y距离
    /**
     * Settles at 150 on the main menu and at -120 on hero selection.
     */
    public static int bm_logoY = -100;// 开始菜单logo 纵向需要偏移的y距离
    /** 菜单帮助 */
    public static int helpState = 0;// 帮助界面状态 共6个状态
    public static Bitmap sd_16 = null, rwxz_13 = null, rwxz_14 = null;
    public static String manName = "", womanName = "";// 英雄名字
    public static String tempManName = "", tempWomanName = "";// 随机产生的英雄名字
    public static MySprite human = null;
    public static MySprite genban = null;

    /** 选项 */
    public static Bitmap xs_8 = null;
    /**
     * Scroll offset of the option list, kept within -546..0.
     */
    public static int optionOffy = 0;
    /** 游戏商店子状态 */
    static int levelSubState = -1;

    /**
     * keyGameShop forwards taps to Sms.keyShop while this is true, and the shop back button clears
     * it.
     */
    public static boolean isAskOpen = false;

    /**
     * Armed on every call of the main menu slide while isSigned is false.
     */
    static boolean isDayGift;
    static boolean isSigned;
    static int modeState;

    public static void keyMain() {
        // The logo climbs 15 per call until it passes 150, then steps back 5 and settles. From
        // -100 it reaches 155 after 17 calls and 150 on the next.
        if (bm_logoY < 150) {
            bm_logoY += 15;
        } else if (bm_logoY > 150) {
            bm_logoY -= 5;
        } else {
            bm_logoY = 150;
        }
        // The button panel slides up 10 per call from 0 to -150, 15 calls in all. Taps are only
        // read once it has settled at -150, so every button rect is measured with fm_offy at -150
        // (720 + -150 = 570 for start).
        if (fm_offy > -150) {
            fm_offy -= 10;
            if (human != null) {
                // The hero and follower sprites move with the panel so they stay lined up with the
                // buttons.
                human.setPy(human.getPy() - 10);
            }
            if (genban != null) {
                genban.setPy(genban.getPy() - 10);
            }
            // While the panel slides, an unsigned day arms the daily gift. At rest the gift
            // handler runs before every button, so no button responds until isDayGift is cleared.
            if (!isSigned) {
                isDayGift = true;
            }
        } else {
            fm_offy = -150;
            if (fm_offy == -150) {
                if (isDayGift) {// 每日登录送奖励
                    logicDayGift();
                } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 90, 720 + fm_offy,
                        fm_5.getWidth(), fm_5.getHeight())) {
                    Sound.playSoundEffect(7, 1);
                    System.out.println("开始");
                    modeState = 0;
                    // A hero of -1 means none has been configured yet. The first start therefore
                    // goes to hero selection (menu state 2) instead of straight into game state 6.
                    if (hero == -1) {
                        setMenuState(2);
                    } else {
                        freeMenu();
                        GameSurfaceView.setGameState(6);
                    }
                    GameSurfaceView.releasePoint();
                } else {
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 90, 820 + fm_offy,
                            fm_6.getWidth(), fm_6.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        GameSurfaceView.mHandler.sendEmptyMessageDelayed(2, 0);
                        GameSurfaceView.releasePoint();
                    }
                    // 选项
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 0, 800 + fm_offy,
                            fm_7.getWidth(), fm_7.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        System.out.println("选项");
                        setMenuState(4);
                        GameSurfaceView.releasePoint();
                    }
                    // 人物
                    if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                            GameSurfaceView.releasePointerY, 340, 770 + fm_offy,
                            fm_9.getWidth(), fm_9.getHeight())) {
                        Sound.playSoundEffect(7, 1);
                        System.out.println("人物");
                        // The character screen opens only when both heroes are unlocked; otherwise
                        // a message is shown.
                        if (Data.heroOpen[0] && Data.heroOpen[1]) {
                            setMenuState(5);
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
                        setMenuState(1);
                        GameSurfaceView.releasePoint();
                    }

                }
            }
        }
    }

    public static void keyHelp() {
        // A horizontal swipe of more than 20 pixels turns one help page. modeIndexX is zeroed so
        // the same swipe does not turn a second page on the next call.
        if (Math.abs(GameSurfaceView.modeIndexX) > 20) {
            if (GameSurfaceView.modeIndexX < 0) {// 向左
                // Pages wrap within 0..5: stepping left from 0 lands on 5, and stepping right from
                // 5 lands on 0.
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
                setMenuState(0);
                freehelpMenu();
                GameSurfaceView.releasePoint();
            }
        }

    }

    public static void keyHeroSelect() {
        // This reverses the main menu slide: the panel comes back 10 per call to 0 and the logo
        // leaves 15 per call down to -120. Taps wait until the panel is back at 0.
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
                GameSurfaceView.mHandler.sendEmptyMessageDelayed(0, 0);
                Sound.playSoundEffect(7, 1);
                GameSurfaceView.releasePoint();
            }
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 170, 110, 50, 50)) {// 随机更换名字

                if (heroChange == 0) {// 男
                    // Only the name of the hero being viewed is rerolled; a heroChange other than
                    // 0 or 1 changes neither name.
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
                    // With two heroes both arrows simply toggle between 0 and 1. Each toggle loads
                    // the walking sprite for the new hero at the fixed preview spot (240, 670).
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

                    if (heroChange == 0) {// 男
                        // An empty name means the player never typed one, so the last random name
                        // is kept.
                        if (manName.equals("")) {// 没有修改过名字
                            manName = tempManName;// 不用系统默认名字
                        }

                        hero = heroChange;
                        // Confirming marks the chosen hero unlocked. keyHero reads heroOpen to
                        // decide which heroes can be switched to, and keyMain needs both unlocked
                        // to open the character screen.
                        Data.heroOpen[hero] = true;
                        freeMenu();
                        freeheroMenu();
                        GameSurfaceView.setGameState(6);
                    } else {// 女
                        if (womanName.equals("")) {// 没有修改过名字
                            womanName = tempWomanName;// 不用系统默认名字
                        }
                        hero = heroChange;
                        Data.heroOpen[hero] = true;
                        freeMenu();
                        freeheroMenu();
                        GameSurfaceView.setGameState(6);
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

    public static void keyGameShop() {
        switch (levelSubState) {
            // Only substate 1 has a button here. Its back button leaves the shop for game state 4
            // and resets both the substate and the ask flag.
            case 1 :
                if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                        GameSurfaceView.releasePointerY, 0, 655, 100, 90)) {
                    Sound.playSoundEffect(7, 1);
                    Sms.freeShop();
                    GameSurfaceView.setGameState(4);
                    levelSubState = -1;
                    Menu.isAskOpen = false;
                    GameSurfaceView.releasePoint();
                }
                // When the ask dialog is open and the scene is also not in its normal state,
                // Sms.keyShop runs twice in one call.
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

    public static void keyOption() {
        // Dragging scrolls the option list, and the offset is clamped to -546..0.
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
            // The toggles only act while the list is scrolled near the top, with the offset above
            // -50. Lower down a tap only plays the click.
            if (optionOffy > -50) {
                // Turning sound on restarts it through startSound and turning it off calls
                // hideSound. The effect toggle below only flips its flag.
                Sound.isOpenSound = !Sound.isOpenSound;
                if (Sound.isOpenSound) {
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
            setMenuState(0);
            freeOptionMenu();
            GameSurfaceView.releasePoint();
        }

    }

    public static void keyHero() {
        if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                GameSurfaceView.releasePointerY, 265, 110, 100, 100)) {
            // Here the name can only be edited while the shown hero still has no name.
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
            // Switching only lands on a hero that is unlocked; otherwise the arrow just plays the
            // click. The early return skips the rest of this call.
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
                    // The old portrait is freed before hero changes. The new sprite is then picked
                    // from the hero's level: below variantHero[1] gives form 1, below
                    // variantHero[2] form 2, otherwise form 3.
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
                    // Confirming here returns to the main menu (state 0) rather than starting the
                    // game.
                    setMenuState(0);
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
                    setMenuState(0);
                }
                GameSurfaceView.releasePoint();
            } else if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
                    GameSurfaceView.releasePointerY, 370, 0, 100, 100)) {
                // The corner button closes the screen without confirming, and heroChange keeps
                // whichever hero was last shown.
                Sound.playSoundEffect(7, 1);
                setMenuState(0);
                freeHero();
                GameSurfaceView.releasePoint();
            }
        }
    }

    public static void keyHard() {
    }
}
