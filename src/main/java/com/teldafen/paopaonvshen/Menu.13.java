package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Menu {

    public static Bitmap[] dropfen = new Bitmap[20];

    public static int hero = -1;

    public static Bitmap gq_12 = null, sd_16 = null;

    /**
     * 缩放大小值
     */
    static float scaleReturn = 1.0f, scaleMusic1 = 1.0f, scaleMusic2 = 1.0f,
            scaleTryAgain = 1.0f, scaleHelp = 1.0f, scaleExit = 1.0f, scaleShop = 1.0f;
    /**
     * 缩放对象
     */
    static Matrix matrix = new Matrix();

    public static int[] roadLineX, railingsX;

    public static int speedRoad = 0, speedRailings = 0;

    public static Bitmap bm_buttonBg, bm_house, time_1, time_2;

    static Bitmap bm_hero1, bm_shopOK, bm_roadLine, bm_hero, bm_car, bm_pet, bm_hat, bm_railings;

    /**
     * 说明窗口
     */
    public static Bitmap bm_askWord, bm_askBg, bm_askCancel;

    static MySprite sprite_wheelLeft, sprite_wheelRight, sprite_persion, sprite_pet;

    static int swing = 0, persionX, persionY, petX, petY, wheelLeftX, wheelRightX, wheelY, carX, carY;

    public static int headX, headY;

    static boolean up = false;

    static float scaleBtnOk = 1.0f, scaleBtnCancel = 1.0f;

    /**
     * Five segments start 120 apart (0 to 480). Each is drawn first and then moved, and one that
     * passes -120 jumps back to 480 at the right end.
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

    /**
     * Must run before drawRoadLine and drawRailings, which index these arrays.
     */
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
     * Two railing pieces start 600 apart. A piece that passes -600 jumps back to 600.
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
     * Only handles walking (carIndex -1). The car case is set up in initCar. hero must be 0 or 1,
     * otherwise sprite_persion is not loaded here.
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
                // With no hat the third argument is 0; otherwise it is hatIndex + 1, so hat 0
                // gives 1.
                sprite_persion.setPxPy(240, 740, (byte) 0);
            } else {
                sprite_persion.setPxPy(240, 740, (byte) (hatIndex + 1));
            }
        }
    }

    /**
     * Picks one of three variants by level: below variantHero[1] gives 1, below variantHero[2]
     * gives 2, otherwise 3. For example "walk_nan" at tier 2 loads sprite "walk_nan2_1", and
     * "zjnan" loads image "u/zjnan2".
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
     * The switch only sets positions for cars 0 and 1. Any other car index other than -1 keeps the
     * positions left from an earlier call.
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
            // Each wheel gets its own sprite so the two can sit at different x positions. Car 0
            // loads "u/zjche1" and "lun1_1".
            sprite_wheelLeft = Res.loadSpriteArray("lun" + (carIndex + 1) + "_1");
            sprite_wheelRight = Res.loadSpriteArray("lun" + (carIndex + 1) + "_1");
            sprite_wheelLeft.setVisible(true);
            sprite_wheelRight.setVisible(true);
            sprite_wheelLeft.setPxPy(wheelLeftX, wheelY, (byte) 0);
            sprite_wheelRight.setPxPy(wheelRightX, wheelY, (byte) 0);
        }
    }

    public static void drawCar(Canvas canvas) {
        if (bm_car != null) {
            // 城镇界面 车底座画法
            Draw.drawImage(bm_car, carX, carY + swing, 0x06);
            // 人物画法
            Draw.drawImage(bm_hero, persionX, persionY + swing, 0x06);
            // 车轮画法
            sprite_wheelLeft.drawSprite(canvas);
            sprite_wheelRight.drawSprite(canvas);
            // The clip is reset to the full screen after the wheel sprites are drawn, so the hat,
            // upper layer and pet are not cut off.
            Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        }

        // 重绘帽子
        switch (hero) {
            case 0:
                if (bm_hat != null) {
                    // Hero 0's middle tier wears the hat 5 pixels further right than the other
                    // tiers.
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

        // swing moves one step per frame between -2 and 2 and holds each end for two frames. It is
        // drawn before it changes, so the offsets run 0, -1, -2, -2, -1, 0, 1, 2, 2, 1 and repeat
        // every 10 frames. The car, hero, hat, upper layer and pet share it, so they bob together.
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
     * Only for walking with a pet. sprite_persion must already be loaded by initPerson. This moves
     * the hero from 240,740 to 260,750 and replaces the third argument set there with 0.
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
     * -1 means no house bought and shows "u/zj_8". Otherwise index 0 loads "u/fangzi_1".
     */
    public static void initHouse(int houseIndex) {
        if (houseIndex == -1) {
            bm_house = Res.getImage("u/zj_8");
        } else {
            bm_house = Res.getImage("u/fangzi_" + (houseIndex + 1));
        }
    }

    public static void initHat(int hatIndex) {
        // -1 leaves bm_hat as it was, so a hat loaded earlier still draws.
        if (hatIndex != -1) {
            bm_hat = Res.createImage("u/zjmao" + (hatIndex + 1));
        }
    }

    public static void initAsk(int index) {
        bm_askBg = Res.getImage("u/gq_15");
        bm_buttonBg = Res.getImage("u/sd_14");
        bm_askCancel = Res.getImage("u/sd_16");
        // bm_shopOK is loaded once and freeAsk never clears it.
        if (bm_shopOK == null) {
            bm_shopOK = Res.getImage("u/gq_17");
        }
    }

    public static void freeAsk(int index) {
        bm_askBg = null;
        bm_buttonBg = null;
        bm_askCancel = null;
        // bm_askWord is cleared only for index 0.
        if (index == 0) {
            bm_askWord = null;
        }
    }

    public static void drawAsk(Canvas canvas, int index) {
        // The screen is dimmed first so the dialog and buttons draw over the dimmed layer.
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

    public static boolean isAskOpened(int level) {
        boolean isOpened = false;

        // The three stats are checked and deducted together: either all three pay the cost or none
        // do. The cost is level * 3 - 5, so level 4 costs 7 of each and needs all three at 7 or
        // more.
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
     * True when max >= min.
     */
    public static boolean isReach(int max, int min) {
        return max - min >= 0;
    }

    /**
     * Only the first button whose area holds the press is enlarged. When no button is hit, all
     * scales go back to 1.0.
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
     * postScale and postRotate add onto whatever matrix already holds. initRotate must run before
     * each use, because its setScale replaces the matrix; otherwise scale and rotation build up
     * from call to call.
     */
    public static void changeBitmap(Canvas canvas, Bitmap bitmap, float scale, int angle, float px, float py) {
        Draw.SetClipOnScreen(canvas, 0.0F, 0.0F, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
        matrix.postScale(scale, scale, px, py);
        matrix.postRotate(angle, px, py);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public static void initRotate(float scale, float px, float py) {
        matrix.setScale(scale, scale, px, py);
    }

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

    /**
     * gq_12, time_1, time_2 and dropfen[13] stay loaded after this.
     */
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
     * 离线系统部分 开始
     *
     */
    public static boolean isDrawOnline = false;

    public static boolean isOverAllGoods = false;

    public static boolean isMoveGoods = false;

    public static int giveID = 0;

    public static int goodsTime = 0;

    public static int goodsMoveTime = 0;
    public static int goodsDegree = 0;

    public static int[][] goodsOffXY = null;

    public static int[][] giveOnlineGoodsData;

    /**
     * 离线系统部分 结束
     */
    public static Bitmap jishilq_1 = null, jishilq_2 = null, jishilq_3 = null, jishilq_4 = null, jishilq_4_1 = null,
            jishilq_5 = null, jishilq_1_1 = null, js_sx_1;

    /**
     * Resets only the animation state. giveID, goodsTime and isOverAllGoods keep their values.
     */
    public static void initOnlineData() {
        isDrawOnline = true;
        goodsOffXY = offXY();
        goodsMoveTime = 0;
        goodsDegree = 0;
    }

    /**
     * Runs once per frame. While isMoveGoods is set it plays a 20-frame claim animation, turning
     * 75 degrees a frame (1500 in all). Otherwise it handles taps on the close button and the
     * claim button. sd_16 and jishilq_4 must be loaded by initOnlineRes first, since their sizes
     * define the tap areas.
     */
    public static void keyOnlineGoods() {
        if (isMoveGoods) {
            goodsDegree += 75;
            goodsMoveTime++;
            // Rewards are credited only on the 20th frame, so each batch is added exactly once.
            // Column 2 of each goodsOffXY row is the reward type (0 to 9) and column 3 is the
            // amount. A row with any other type adds nothing.
            if (goodsMoveTime == 20) {
                isMoveGoods = false;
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

                // After the last batch, isOverAllGoods is set and the method returns. No further
                // batch is loaded, nothing is saved, and the panel stays open.
                if (giveID == giveOnlineGoodsData.length - 1) {
                    System.out.println("全部领完");
                    isOverAllGoods = true;
                    return;
                } else {
                    giveID++;
                    goodsMoveTime = 0;
                    goodsDegree = 0;
                    // The next batch's countdown is read from column 0 of its row. The claim
                    // button stays inactive until goodsTime is 0.
                    goodsTime = giveOnlineGoodsData[giveID][0];
                    goodsOffXY = offXY();
                    // The save runs only after giveID has advanced, so a reload resumes at the
                    // next batch.
                    Rms.saveRMS("pnm");

                    isDrawOnline = false;
                    freeOnlineRes();
                }

            }
            // A tap on this area during the animation is consumed, so it cannot reach the close or
            // claim checks on a later frame.
            if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, DScreen.SCREEN_WIDTH_MID + 55, 0, 60, 60)) {
                GameSurfaceView.releasePoint();
            }

        } else {
            // The close check comes first, so a tap that hits both close and claim only closes the
            // panel.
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
}
