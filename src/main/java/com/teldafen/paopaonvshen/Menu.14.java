package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/*****************************
 * 菜单处理
 * 
 * 
 ****************************/
public class Menu {

    /**
     * Drawn whole for type 9.
     */
    public static Bitmap gq_12 = null;

    /**
     * Close button, drawn at 340, 70.
     */
    public static Bitmap sd_16 = null;

    public static Bitmap jishilq_1 = null; // 道具兑换框

    public static Bitmap jishilq_4 = null; // 按钮2

    public static Bitmap jishilq_4_1 = null; // 按钮2白

    public static Bitmap jishilq_5 = null; // 领取文字

    public static Bitmap jishilq_1_1 = null; // 道具底框

    /**
     * Horizontal strip of six equal frames, used for types 0 to 5.
     */
    public static Bitmap bk_item;

    /**
     * When true the panel skips the slots and shows only the grey button.
     */
    public static boolean isOverAllGoods = false;

    /**
     * Each row is one reward. Column 1 is the slot count, then type and amount pairs follow at
     * columns 2 and 3, 4 and 5, up to 12 and 13 for slot 6. Column 0 is not read here.
     */
    public static int[][] giveOnlineGoodsData; // 要领取的道具

    /**
     * Horizontal strip of three equal frames, used for types 6 to 8.
     */
    public static Bitmap js_sx_1; // 时间额外道具
    
    /**
     * Row of giveOnlineGoodsData shown while rewards remain. It must be a valid row index whenever
     * isOverAllGoods is false.
     */
    public static int giveID = 0; // 要领取的道具

    /**
     * The claim button is active only while goodsTime / 20 is 0.
     */
    public static int goodsTime = 0; // 道具时间

    /**
     * Step count for the claim animation. It drives both the icon travel and the fade of frames
     * and amounts.
     */
    public static int goodsMoveTime = 0; // 道具时间

    /**
     * Passed as the rotation for every icon in the same call, so all icons turn together.
     */
    public static int goodsDegree = 0; // 道具转动角度

    /**
     * One x, y pair per slot, multiplied by goodsMoveTime to move the icons. It needs as many rows
     * as the current reward has slots.
     */
    public static int[][] goodsOffXY = null; // 道具移动坐标偏移量
    
   

    /*********************************************************************************************************************
     * 绘制在线奖励
     * 
     * @param g
     ********************************************************************************************************************/
    public static void drawOnlineGoods(Canvas g) {
        // Draws the online reward panel; it assigns no fields and only reads the state below.
        // Every bitmap used here must be loaded before the first call. The panel background goes
        // first so everything after layers on top. It is scaled unevenly, 0.695 wide by 0.755
        // high.
        Draw.DrawImageScale(g, jishilq_1, 85, 70, 0.695f, 0.755f);
        // 关闭
        if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 340f, 70f, sd_16
                .getWidth(), sd_16.getHeight())) {
            Draw.DrawImageScale(sd_16, 340, 70, 1.2f, false);
        } else {
            Draw.DrawImage(sd_16, 340, 70); // 关闭
        }
        // Once everything is claimed, no slots are drawn and the button only shows its grey state.
        // giveOnlineGoodsData is not read on this path, so it may be null here.
        if (isOverAllGoods) { // 道具全部领取完毕

            // The hit area is the unscaled bitmap size at 180, 290; the 1.2 scale only changes the
            // drawing.
            if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 180f, 290f, jishilq_4_1
                    .getWidth(), jishilq_4_1.getHeight())) {
                Draw.DrawImageScale(jishilq_4_1, 180, 290, 1.2f, false);
            } else {
                Draw.DrawImage(jishilq_4_1, 180, 290); // 领取灰色
            }

            Draw.drawRegion(jishilq_5, 0, jishilq_5.getHeight() >> 1, jishilq_5.getWidth(),
                    jishilq_5.getHeight() >> 1, 0, 190, 300, 0, 255); // 领取灰色
        } else {
            // Alpha for the slot frames and amounts drops by 15 per step of goodsMoveTime: 0 gives
            // 255, 10 gives 105, and from 17 on it would be zero or below.
            int tempAP = 255 - goodsMoveTime * 15;
            // Clamp so the alpha passed to drawing never goes negative; at goodsMoveTime 20 the
            // raw value is -45.
            if (tempAP <= 0) {
                tempAP = 0;
            }
            // Column 1 holds how many item slots this reward has, 1 to 6. Any other value, 0
            // included, draws no slots, but the claim button below is still drawn.
            switch (giveOnlineGoodsData[giveID][1]) { // 类型 0无 1 1件 2 2件 3 3
                                                      // 件 4 4件 5 5件 6 6件

            case 1:
                Draw.drawImage(jishilq_1_1, 110f, 150f, 0, tempAP);
                // The type in column 2 picks the artwork. 0 to 5 index six equal frames of
                // bk_item, 6 to 8 index three frames of js_sx_1, and 9 draws all of gq_12. Any
                // other value draws no icon, but the amount is still drawn.
                if (giveOnlineGoodsData[giveID][2] < 6) {
                    // Multiply before dividing so frame edges stay exact when the width is not a
                    // multiple of 6; width 300 and type 4 give source x 200 and frame width 50.
                    // The icon sits at the slot corner plus its goodsOffXY row times
                    // goodsMoveTime, so at 0 it rests on its frame. An offset of (3, -2) after 10
                    // steps lands it 30 right and 20 up.
                    Draw.drawRegionDegree(bk_item, (bk_item.getWidth() * giveOnlineGoodsData[giveID][2]) / 6, 0, bk_item.getWidth() / 6,
                            bk_item.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] >= 6 && giveOnlineGoodsData[giveID][2] < 9) {
                    // Subtract 6 to rebase onto this three-frame strip; type 7 on a 90-wide strip
                    // starts at x 30 with width 30.
                    Draw.drawRegionDegree(js_sx_1, (js_sx_1.getWidth() * (giveOnlineGoodsData[giveID][2] - 6)) / 3, 0, js_sx_1.getWidth() / 3,
                            js_sx_1.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 110, goodsOffXY[0][1] * goodsMoveTime + 150, goodsDegree);
                } else if (giveOnlineGoodsData[giveID][2] == 9) { // 钻石
                    // The single image is placed 2 right and 3 down from the slot corner, unlike
                    // the strip frames.
                    Draw.drawRegionDegree(gq_12, 0, 0, gq_12.getWidth(), gq_12.getHeight(), goodsOffXY[0][0] * goodsMoveTime + 112,
                            goodsOffXY[0][1] * goodsMoveTime + 153, goodsDegree);
                }
                // The amount for slot 1 comes from column 3 and is drawn 62 right and 13 down from
                // its frame at the fading alpha. The icon call takes no alpha, so only frames and
                // amounts fade.
                Draw.DrawScore(giveOnlineGoodsData[giveID][3], 172, 163, 13, tempAP);
                break;

            // Two slots. The second reads its type from column 4, its amount from column 5 and its
            // offset from goodsOffXY row 1. Its frame sits 80 right of the first.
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

            // Three slots fill the top row at x 110, 190 and 270. Slot 3 uses columns 6 and 7 and
            // offset row 2.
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

            // From four slots on, a second row starts at y 225, 75 below the first, at the same
            // column positions. Slot 4 uses columns 8 and 9 and offset row 3.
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

            // Slot 5 uses columns 10 and 11 and offset row 4.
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

            // Six slots is the most this layout has. Slot 6 uses columns 12 and 13 and offset row
            // 5, so a row here needs at least 14 columns and goodsOffXY at least 6 rows.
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

            // Integer division makes this true only while goodsTime is 0 to 19. Java truncates
            // toward zero, so -19 to -1 also pass. From 20 on the button shows grey.
            if (goodsTime / 20 == 0) { // 道具可领取

                // 领取
                if (GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 180f, 290f, jishilq_4
                        .getWidth(), jishilq_4.getHeight())) {
                    Draw.DrawImageScale(jishilq_4, 180, 290, 1.2f, false);
                } else {
                    Draw.DrawImage(jishilq_4, 180, 290); // 领取高亮
                }

                // jishilq_5 holds two stacked labels: the top half is the active text and the
                // bottom half the grey one. Halving with >>1 drops the last pixel row when the
                // height is odd.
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
}
