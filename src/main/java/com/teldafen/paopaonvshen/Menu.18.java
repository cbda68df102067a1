package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;

public class Menu {

    public static Bitmap bk_diamod;
    public static Bitmap[] dropfen = new Bitmap[20];
    /**
     * Initially -1. Code that indexes per-hero data must run only after this is set to 0 or more.
     */
    public static int hero = -1;
    static Bitmap bm_btnBg;
    static Bitmap bm_buyDialogBg;
    static Bitmap bm_buyDialogCancel;
    static Bitmap bm_buyDialogOk;
    /** 商店物品 */
    static Bitmap bm_goods;
    static Bitmap bm_goodsBg;
    static Bitmap buyGoodsName;
    static Bitmap bm_request;
    static String buyDialogTitle;
    static int fontColor1;
    static int fontColor2;
    static int fontColor3;
    static int fontSize1;
    static int fontSize2;
    static boolean isBuyDialog;
    static boolean toInitBuy;
    /**
     * 1 is the normal size, 1.2 while the button is held.
     */
    static float scaleBtnOk = 1;
    static float scaleBtnCancel = 1;
    static int isGotoShop;
    static int describeX;
    static String describeForGoods;
    static String describeForMoney;
    public static boolean isbuyGate = false;

    /** 商店界面点击:0=点击退出,1=游戏中点击,2=点击购买，3=游戏中加子弹 */

    /**
     * 商店物品
     * 
     * @param id
     *            物品标示
     */
    static void initShopGoods(int id) {
        // The description from the table comes first. Id 21 and the hero gift ids below then
        // overwrite it, so the later assignments win.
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
        // Gift and unlock ids depend on the hero: hero 0 uses ids 2 and 4, and any other value,
        // including the initial -1, uses ids 1 and 3.
        if (hero == 0) {
            switch (id) {
            case 2:
                bm_goods = Res.getImage("u/sd_33");
                if (Sms.isDianXin || Sms.isLianTong) {
                    // Price and message count come from Sms.shopID, not id. The count uses integer
                    // division, so 30 with smsPrice 10 gives 3 messages.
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

    /**
     * Drops the dialog's bitmap references and closes it. isGotoShop, button scales and
     * describeForGoods are left unchanged.
     */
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
            // Cancelling also clears dropfen[9] and the in-game rebuy flag before freeing the
            // dialog.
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
            // The dialog is marked closed before any branch runs, so branches that open another
            // dialog start from a closed state.
            isBuyDialog = false;
            if (isGotoShop == 1) { // 游戏中,道具购买
                isGotoShop = 0;
                // Item 13 is always paid through payMM, whatever tab is selected.
                if (Sms.shopID == 13) {
                    Sms.payMM();
                } else {
                    switch (Sms.shopMenuIndex) {
                    case 0:
                        // Each tab lists four items per page. Tab 0 starts at id 1, tab 1 at 13
                        // and tab 2 at 21, so id 18 in tab 1 gives page (18 - 13) / 4 = 1.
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
                    // Ids 4 and 3 unlock heroes 1 and 0 with diamonds. An already unlocked hero
                    // only shows a message, and a shortfall opens the diamond dialog (type 2, id
                    // 13).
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
                            // Tab 1 items are paid in diamonds. Tab 0 items go through payMM
                            // instead.
                            if (Data.diamond < Sms.sendMoney[Sms.shopID]) {
                                initBuyDialog(2, 13);
                            } else {
                                Data.diamond -= Sms.sendMoney[Sms.shopID];
                                Sms.sendDone();
                            }
                            break;
                        case 2:
                            Sms.subShopMenuIndex = (Sms.shopID - 21) / 4;
                            // Slot index is shopID - 23, so item 23 maps to highValue[hero][0] and
                            // 28 to [5]; hero must be 0 or more here. The purchase only proceeds
                            // while the slot is 0, so an owned item does nothing.
                            if (Data.highValue[hero][Sms.shopID - 23] == 0) {
                                if (Sms.shopID == 23 || Sms.shopID == 24) {
                                    // Each stat involved must cover the full price on its own, and
                                    // each loses the full price. For a price of 20, health and
                                    // wealth both need at least 20 and both drop by 20.
                                    if (Data.health[hero] >= Sms.sendMoney[Sms.shopID]
                                            && Data.wealth[hero] >= Sms.sendMoney[Sms.shopID]) {
                                        Data.health[hero] -= Sms.sendMoney[Sms.shopID];
                                        Data.wealth[hero] -= Sms.sendMoney[Sms.shopID];
                                        Sms.sendDone();
                                        Draw.initMessage("购买成功,请进入商店装备", 0xff000000,
                                                30, 130, 320);
                                        freeBuyDialog();
                                    } else {
                                        // The old dialog is released before the stat-shortfall
                                        // dialog (type 2, id 5) is built, so the new dialog's
                                        // bitmaps are not cleared afterwards.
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
                // The gate purchase costs a fixed 50 diamonds. buyGateSucess does not check the
                // balance itself, so this check must run before it.
                if (Data.diamond < 50) {
                    freeBuyDialog();
                    initBuyDialog(2, 13);
                    // This early return skips the shared tail below, so it resets the OK button
                    // scale and releases the pointer itself.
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

    /**
     * Closes the gate-purchase flow and grants 10 bullets and 30 more seconds. It then refills all
     * three bullet slots with random bullets. Slot 0 sits centred 150 px above the bottom, slot 1
     * is 208 px right of centre, and slot 2 starts off-screen to the left.
     */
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

            // An id that initShopGoods gave no image, such as 1 while hero is 0, closes the dialog
            // here instead of drawing it.
            if (bm_goods == null) {
                isBuyDialog = false;
                freeBuyDialog();
                return;
            }
            // Drawn first so the dialog background and goods paint over it.
            Draw.fillScreenAp(Draw.canvas, 0x00000000, 80);
            Draw.drawImage(Menu.bm_buyDialogBg, 5f, 120f, 20);
            // Only ids 7 to 12 set bm_goodsBg, so only those draw from the shared gift sheet.
            // freeBuyDialog clears it, so other ids fall through to the single-image branch.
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
                // Wide images are scaled to 120 px and centred on (90, 390). A 240 px image is
                // drawn at scale 120 / 240 = 0.5. Narrower images are drawn unscaled around the
                // same centre.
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
            // Button sizes follow the press state set in keyBuyDialog: 1 normally, 1.2 while held.
            Draw.DrawImageScale(Menu.bm_buyDialogCancel, 395, 215,
                    scaleBtnCancel, false);
            Draw.DrawImageScale(Menu.bm_btnBg, 160, 470, scaleBtnOk, false);
            Draw.DrawImageScale(Menu.bm_buyDialogOk, 185, 480, scaleBtnOk,
                    false);
            if (Menu.buyGoodsName != null) {
                // The name strip has one frame per id. Ids below 13 use rows 26 px high, and later
                // ids use 29 px rows offset by tab start, so id 23 uses frame 23 - 22 = 1.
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

            // Mode 2 also shows the money text, mode 1 omits it, and mode 3 shows the fixed
            // 50-diamond price beside the diamond icon.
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
                    // The price digits are placed according to the height of the request icon, so
                    // short and tall icons both line up.
                    if (Menu.bm_request.getHeight() < 30) {
                        Draw.drawImage(Menu.bm_request, 250f, 430f, 20);
                        Draw.DrawScore(Sms.sendMoney[Sms.shopID], 310, 433, 9);

                    } else {
                        Draw.drawImage(Menu.bm_request, 250f, 415f, 20);
                        Draw.DrawScore(Sms.sendMoney[Sms.shopID], 290, 425, 9);

                    }
                } else if (Sms.shopMenuIndex == 2) {

                    // Tab 2 items show their ball and time bonuses from sendAddItem instead of a
                    // price.
                    Draw.drawString("球数+" + Sms.sendAddItem[Sms.shopID][0],
                            160, 425, 18, 452160);
                    Draw.drawString("时间+" + Sms.sendAddItem[Sms.shopID][1],
                            245, 425, 18, 452160);

                    drawRequest(Sms.shopID);
                }

            }

        }
    }

}
