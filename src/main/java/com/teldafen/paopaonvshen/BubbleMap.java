/*
 * Gathers the per-level data held in the static fields of mapx, mapx1, mapd, mapd1, maph and maph1
 * into seven public tables, each indexed by level number from 0 to 60, so each table has 61
 * entries. Entry i of every table comes from the field with suffix i: 0–9 from mapx, 10–20 from
 * mapx1, 21–30 from mapd, 31–40 from mapd1, 41–50 from maph and 51–60 from maph1. For level 5,
 * five of the tables instead take the mapx2 "5f" field when Menu.hero and GameSenceView.worldIndex
 * match at load time. Callers read all seven tables with the same level index, so they must stay
 * aligned and equal in length.
 */
package com.teldafen.paopaonvshen;

/**
 * All fields are static initializers, and the JVM runs them once, when BubbleMap is first used. At
 * that moment it reads Menu.hero and GameSenceView.worldIndex, and this first use can also trigger
 * Menu's own class initialization. The level-5 choice is fixed from then on. Example: if hero is 1
 * and worldIndex is 5 on first access, gatetimedata[5] holds mapx2.gatetime_5f. It keeps that
 * value even if hero later changes, because nothing here rebuilds the arrays. The fields are
 * public and non-final, so any code can replace a whole table or a single entry.
 */
public class BubbleMap {

    /**
     * Each entry is an int[][][] bubble layout for one level, so bubblemapdata[i] belongs to level
     * i. The table holds references, not copies. Writing into bubblemapdata[3][a][b][c] therefore
     * changes the same array that mapx.bubblemap_3 points to, and a change made while a level is
     * played stays for later reads of that level. Index 5 always points to mapx.bubblemap_5
     * whatever hero or worldIndex are. Any index outside 0..60 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[][][][] bubblemapdata = { // 泡泡地图数据
            mapx.bubblemap_0,mapx.bubblemap_1, mapx.bubblemap_2, mapx.bubblemap_3,
            mapx.bubblemap_4,mapx.bubblemap_5, mapx.bubblemap_6, mapx.bubblemap_7,
            mapx.bubblemap_8,mapx.bubblemap_9, mapx1.bubblemap_10,mapx1.bubblemap_11,
            mapx1.bubblemap_12, mapx1.bubblemap_13,mapx1.bubblemap_14,
            mapx1.bubblemap_15, mapx1.bubblemap_16, mapx1.bubblemap_17,
            mapx1.bubblemap_18, mapx1.bubblemap_19,mapx1.bubblemap_20,
            mapd.bubblemap_21, mapd.bubblemap_22, mapd.bubblemap_23,
            mapd.bubblemap_24,  mapd.bubblemap_25, mapd.bubblemap_26,
            mapd.bubblemap_27, mapd.bubblemap_28, mapd.bubblemap_29,
            mapd.bubblemap_30, mapd1.bubblemap_31, mapd1.bubblemap_32,
            mapd1.bubblemap_33, mapd1.bubblemap_34, mapd1.bubblemap_35,
            mapd1.bubblemap_36, mapd1.bubblemap_37, mapd1.bubblemap_38,
            mapd1.bubblemap_39, mapd1.bubblemap_40, maph.bubblemap_41,
            maph.bubblemap_42, maph.bubblemap_43, maph.bubblemap_44,
            maph.bubblemap_45, maph.bubblemap_46, maph.bubblemap_47,
            maph.bubblemap_48, maph.bubblemap_49, maph.bubblemap_50,
            maph1.bubblemap_51, maph1.bubblemap_52, maph1.bubblemap_53,
            maph1.bubblemap_54, maph1.bubblemap_55, maph1.bubblemap_56,
            maph1.bubblemap_57, maph1.bubblemap_58, maph1.bubblemap_59,
            maph1.bubblemap_60
    };

    // 第5关: hero为1且worldIndex为5时使用mapx2中的替代数据
    public static int[][] bubblegroupcolordata = { // 关卡内每个组的泡泡的颜色数据
            mapx.bubblegroupcolor_0, mapx.bubblegroupcolor_1, mapx.bubblegroupcolor_2, mapx.bubblegroupcolor_3,
            mapx.bubblegroupcolor_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.bubblegroupcolor_5f:mapx.bubblegroupcolor_5, //5
            mapx.bubblegroupcolor_6, mapx.bubblegroupcolor_7, mapx.bubblegroupcolor_8, mapx.bubblegroupcolor_9,
            mapx1.bubblegroupcolor_10, mapx1.bubblegroupcolor_11, mapx1.bubblegroupcolor_12, mapx1.bubblegroupcolor_13,
            mapx1.bubblegroupcolor_14, mapx1.bubblegroupcolor_15, mapx1.bubblegroupcolor_16, mapx1.bubblegroupcolor_17,
            mapx1.bubblegroupcolor_18,
            mapx1.bubblegroupcolor_19,
            mapx1.bubblegroupcolor_20, //20
            mapd.bubblegroupcolor_21, //21
            mapd.bubblegroupcolor_22, //22
            mapd.bubblegroupcolor_23, //23
            mapd.bubblegroupcolor_24, //24
            mapd.bubblegroupcolor_25, //25
            mapd.bubblegroupcolor_26, //26
            mapd.bubblegroupcolor_27, //27
            mapd.bubblegroupcolor_28, //28
            mapd.bubblegroupcolor_29, //29
            mapd.bubblegroupcolor_30,//30
            mapd1.bubblegroupcolor_31, //31
            mapd1.bubblegroupcolor_32,//32
            mapd1.bubblegroupcolor_33,//33
            mapd1.bubblegroupcolor_34,//34
            mapd1.bubblegroupcolor_35,//35
            mapd1.bubblegroupcolor_36,//36
            mapd1.bubblegroupcolor_37,//37
            mapd1.bubblegroupcolor_38,//38
            mapd1.bubblegroupcolor_39,//39
            mapd1.bubblegroupcolor_40,//40
            maph.bubblegroupcolor_41,//41
            maph.bubblegroupcolor_42,//42
            maph.bubblegroupcolor_43,
            maph.bubblegroupcolor_44,
            maph.bubblegroupcolor_45,
            maph.bubblegroupcolor_46,
            maph.bubblegroupcolor_47,
            maph.bubblegroupcolor_48,
            maph.bubblegroupcolor_49,
            maph.bubblegroupcolor_50,
            maph1.bubblegroupcolor_51,
            maph1.bubblegroupcolor_52, maph1.bubblegroupcolor_53, maph1.bubblegroupcolor_54, maph1.bubblegroupcolor_55,
            maph1.bubblegroupcolor_56, maph1.bubblegroupcolor_57, maph1.bubblegroupcolor_58, maph1.bubblegroupcolor_59,
            maph1.bubblegroupcolor_60
    };

    /**
     * Holds one int[] of level settings per level, with the same index as bubblemapdata. For entry
     * 5 the same hero/worldIndex test as in bubblegroupcolordata picks mapx2.gateleveldata_5f or
     * mapx.gateleveldata_5. The test runs once, at class load. Like the other array tables, the
     * entries are shared references into the map classes, so changing an element also changes the
     * source field.
     */
    public static int[][] gateleveldata = { // 每个关的关卡数据
            mapx.gateleveldata_0, mapx.gateleveldata_1, mapx.gateleveldata_2, mapx.gateleveldata_3,
            mapx.gateleveldata_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.gateleveldata_5f:mapx.gateleveldata_5, //5
            mapx.gateleveldata_6, mapx.gateleveldata_7, mapx.gateleveldata_8, mapx.gateleveldata_9,
            mapx1.gateleveldata_10, mapx1.gateleveldata_11, mapx1.gateleveldata_12, mapx1.gateleveldata_13,
            mapx1.gateleveldata_14, mapx1.gateleveldata_15, mapx1.gateleveldata_16, mapx1.gateleveldata_17,
            mapx1.gateleveldata_18,
            mapx1.gateleveldata_19,
            mapx1.gateleveldata_20, //20
            mapd.gateleveldata_21, //21
            mapd.gateleveldata_22, //22
            mapd.gateleveldata_23, //23
            mapd.gateleveldata_24, //24
            mapd.gateleveldata_25, //25
            mapd.gateleveldata_26, //26
            mapd.gateleveldata_27, //27
            mapd.gateleveldata_28, //28
            mapd.gateleveldata_29, //29
            mapd.gateleveldata_30,//30
            mapd1.gateleveldata_31, //31
            mapd1.gateleveldata_32,//32
            mapd1.gateleveldata_33,//33
            mapd1.gateleveldata_34,//34
            mapd1.gateleveldata_35,//35
            mapd1.gateleveldata_36,//36
            mapd1.gateleveldata_37,//37
            mapd1.gateleveldata_38,//38
            mapd1.gateleveldata_39,//39
            mapd1.gateleveldata_40,//40
            maph.gateleveldata_41,//41
            maph.gateleveldata_42,//42
            maph.gateleveldata_43,
            maph.gateleveldata_44,
            maph.gateleveldata_45,
            maph.gateleveldata_46,
            maph.gateleveldata_47,
            maph.gateleveldata_48,
            maph.gateleveldata_49,
            maph.gateleveldata_50,
            maph1.gateleveldata_51,
            maph1.gateleveldata_52, maph1.gateleveldata_53, maph1.gateleveldata_54, maph1.gateleveldata_55,
            maph1.gateleveldata_56, maph1.gateleveldata_57, maph1.gateleveldata_58, maph1.gateleveldata_59,
            maph1.gateleveldata_60
    };

    /**
     * Unlike the array tables, this is an int[], so each element is a copy of the int value in the
     * map class at load time. A later assignment to, say, mapx.gatebulletnum_7 does not show up
     * here. Code that needs a new count must write gatebulletnumdata[7] directly. Entry 5 takes
     * mapx2.gatebulletnum_5f when hero is 1 and worldIndex is 5 at class load, and
     * mapx.gatebulletnum_5 otherwise.
     */
    public static int[] gatebulletnumdata = { // 各关的泡泡数量
            mapx.gatebulletnum_0, mapx.gatebulletnum_1, mapx.gatebulletnum_2, mapx.gatebulletnum_3,
            mapx.gatebulletnum_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.gatebulletnum_5f:mapx.gatebulletnum_5,
            mapx.gatebulletnum_6, mapx.gatebulletnum_7, mapx.gatebulletnum_8, mapx.gatebulletnum_9,
            mapx1.gatebulletnum_10, mapx1.gatebulletnum_11, mapx1.gatebulletnum_12, mapx1.gatebulletnum_13,
            mapx1.gatebulletnum_14, mapx1.gatebulletnum_15, mapx1.gatebulletnum_16, mapx1.gatebulletnum_17,
            mapx1.gatebulletnum_18,
            mapx1.gatebulletnum_19,
            mapx1.gatebulletnum_20,//20
            mapd.gatebulletnum_21, //21
            mapd.gatebulletnum_22, //22
            mapd.gatebulletnum_23, //23
            mapd.gatebulletnum_24, //24
            mapd.gatebulletnum_25, //25
            mapd.gatebulletnum_26, //26
            mapd.gatebulletnum_27, //27
            mapd.gatebulletnum_28, //28
            mapd.gatebulletnum_29, //29
            mapd.gatebulletnum_30,//30
            mapd1.gatebulletnum_31, //31
            mapd1.gatebulletnum_32,//32
            mapd1.gatebulletnum_33,//33
            mapd1.gatebulletnum_34,//34
            mapd1.gatebulletnum_35,//35
            mapd1.gatebulletnum_36,//36
            mapd1.gatebulletnum_37,//37
            mapd1.gatebulletnum_38,//38
            mapd1.gatebulletnum_39,//39
            mapd1.gatebulletnum_40,//40
            maph.gatebulletnum_41,//41
            maph.gatebulletnum_42,//42
            maph.gatebulletnum_43,
            maph.gatebulletnum_44,
            maph.gatebulletnum_45,
            maph.gatebulletnum_46,
            maph.gatebulletnum_47,
            maph.gatebulletnum_48,
            maph.gatebulletnum_49,
            maph.gatebulletnum_50,
            maph1.gatebulletnum_51,
            maph1.gatebulletnum_52, maph1.gatebulletnum_53, maph1.gatebulletnum_54, maph1.gatebulletnum_55,
            maph1.gatebulletnum_56, maph1.gatebulletnum_57, maph1.gatebulletnum_58, maph1.gatebulletnum_59,
            maph1.gatebulletnum_60

    };

    /**
     * An int[] of per-level time values, copied from the map classes when the class loads, so
     * later changes to fields such as maph.gatetime_45 do not reach gatetimedata[45]. Entry 5
     * follows the same load-time hero/worldIndex choice between mapx2.gatetime_5f and
     * mapx.gatetime_5. The table has 61 entries and must keep the same index order as the other
     * tables.
     */
    public static int[] gatetimedata = { // 各关的时间
            mapx.gatetime_0, mapx.gatetime_1, mapx.gatetime_2, mapx.gatetime_3, mapx.gatetime_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.gatetime_5f:mapx.gatetime_5,
            mapx.gatetime_6, mapx.gatetime_7, mapx.gatetime_8, mapx.gatetime_9,
            mapx1.gatetime_10, mapx1.gatetime_11, mapx1.gatetime_12, mapx1.gatetime_13,
            mapx1.gatetime_14, mapx1.gatetime_15, mapx1.gatetime_16, mapx1.gatetime_17, mapx1.gatetime_18, mapx1.gatetime_19,
            mapx1.gatetime_20, //20
            mapd.gatetime_21, //21
            mapd.gatetime_22, //22
            mapd.gatetime_23, //23
            mapd.gatetime_24, //24
            mapd.gatetime_25, //25
            mapd.gatetime_26, //26
            mapd.gatetime_27, //27
            mapd.gatetime_28, //28
            mapd.gatetime_29, //29
            mapd.gatetime_30,//30
            mapd1.gatetime_31, //31
            mapd1.gatetime_32,//32
            mapd1.gatetime_33,//33
            mapd1.gatetime_34,//34
            mapd1.gatetime_35,//35
            mapd1.gatetime_36,//36
            mapd1.gatetime_37,//37
            mapd1.gatetime_38,//38
            mapd1.gatetime_39,//39
            mapd1.gatetime_40,//40
            maph.gatetime_41,//41
            maph.gatetime_42,//42
            maph.gatetime_43,
            maph.gatetime_44,
            maph.gatetime_45,
            maph.gatetime_46,
            maph.gatetime_47,
            maph.gatetime_48,
            maph.gatetime_49,
            maph.gatetime_50,
            maph1.gatetime_51,
            maph1.gatetime_52, maph1.gatetime_53, maph1.gatetime_54, maph1.gatetime_55,
            maph1.gatetime_56, maph1.gatetime_57, maph1.gatetime_58, maph1.gatetime_59,
            maph1.gatetime_60

    };
    /**
     * Each entry is an int[][] of special events for one level, read with the same level index as
     * the tables above. The entries are references to the map classes' arrays, not copies. Entry 5
     * switches to mapx2.specialEvent_5f under the same load-time condition, so a level-5 event
     * list and its matching gateSpecialDataEvent entry always come from the same source class.
     */
    public static int[][][] gateSpecialEvent = { // 特殊事件
            mapx.specialEvent_0, mapx.specialEvent_1, mapx.specialEvent_2, mapx.specialEvent_3, mapx.specialEvent_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.specialEvent_5f:mapx.specialEvent_5,
            mapx.specialEvent_6, mapx.specialEvent_7, mapx.specialEvent_8, mapx.specialEvent_9,
            mapx1.specialEvent_10, mapx1.specialEvent_11, mapx1.specialEvent_12, mapx1.specialEvent_13,
            mapx1.specialEvent_14, mapx1.specialEvent_15, mapx1.specialEvent_16, mapx1.specialEvent_17,
            mapx1.specialEvent_18, mapx1.specialEvent_19,
            mapx1.specialEvent_20, //20
            mapd.specialEvent_21, //21
            mapd.specialEvent_22, //22
            mapd.specialEvent_23, //23
            mapd.specialEvent_24, //24
            mapd.specialEvent_25, //25
            mapd.specialEvent_26, //26
            mapd.specialEvent_27, //27
            mapd.specialEvent_28, //28
            mapd.specialEvent_29, //29
            mapd.specialEvent_30,//30
            mapd1.specialEvent_31, //31
            mapd1.specialEvent_32,//32
            mapd1.specialEvent_33,//33
            mapd1.specialEvent_34,//34
            mapd1.specialEvent_35,//35
            mapd1.specialEvent_36,//36
            mapd1.specialEvent_37,//37
            mapd1.specialEvent_38,//38
            mapd1.specialEvent_39,//39
            mapd1.specialEvent_40,//40
            maph.specialEvent_41,//41
            maph.specialEvent_42,//42
            maph.specialEvent_43,
            maph.specialEvent_44,
            maph.specialEvent_45,
            maph.specialEvent_46,
            maph.specialEvent_47,
            maph.specialEvent_48,
            maph.specialEvent_49,
            maph.specialEvent_50,
            maph1.specialEvent_51,
            maph1.specialEvent_52, maph1.specialEvent_53, maph1.specialEvent_54, maph1.specialEvent_55,
            maph1.specialEvent_56, maph1.specialEvent_57, maph1.specialEvent_58, maph1.specialEvent_59,
            maph1.specialEvent_60

    };
    /**
     * Each entry is an int[][][][] of special event data for one level, parallel to
     * gateSpecialEvent. Both tables use mapx2 for index 5 under the same condition, evaluated in
     * the same class initialization. Because of this, entry 5 of both tables is always either the
     * pair of 5f arrays or the pair of plain level-5 arrays, never a mix. Adding a level means
     * appending its field to this table and to all six others in the same position.
     */
    public static int[][][][][] gateSpecialDataEvent = { // 特殊事件数据
            mapx.specialDataEvent_0, mapx.specialDataEvent_1, mapx.specialDataEvent_2,
            mapx.specialDataEvent_3, mapx.specialDataEvent_4,
            Menu.hero==1&&GameSenceView.worldIndex==5?mapx2.specialDataEvent_5f:mapx.specialDataEvent_5,
            mapx.specialDataEvent_6, mapx.specialDataEvent_7, mapx.specialDataEvent_8, mapx.specialDataEvent_9,
            mapx1.specialDataEvent_10, mapx1.specialDataEvent_11, mapx1.specialDataEvent_12,
            mapx1.specialDataEvent_13, mapx1.specialDataEvent_14, mapx1.specialDataEvent_15,
            mapx1.specialDataEvent_16, mapx1.specialDataEvent_17, mapx1.specialDataEvent_18,
            mapx1.specialDataEvent_19, mapx1.specialDataEvent_20, mapd.specialDataEvent_21,
            mapd.specialDataEvent_22, mapd.specialDataEvent_23, mapd.specialDataEvent_24,
            mapd.specialDataEvent_25, mapd.specialDataEvent_26, mapd.specialDataEvent_27,
            mapd.specialDataEvent_28, mapd.specialDataEvent_29, mapd.specialDataEvent_30,
            mapd1.specialDataEvent_31, mapd1.specialDataEvent_32, mapd1.specialDataEvent_33,
            mapd1.specialDataEvent_34, mapd1.specialDataEvent_35, mapd1.specialDataEvent_36,
            mapd1.specialDataEvent_37, mapd1.specialDataEvent_38, mapd1.specialDataEvent_39,
            mapd1.specialDataEvent_40, maph.specialDataEvent_41, maph.specialDataEvent_42,
            maph.specialDataEvent_43, maph.specialDataEvent_44, maph.specialDataEvent_45,
            maph.specialDataEvent_46, maph.specialDataEvent_47, maph.specialDataEvent_48,
            maph.specialDataEvent_49, maph.specialDataEvent_50, maph1.specialDataEvent_51,
            maph1.specialDataEvent_52, maph1.specialDataEvent_53, maph1.specialDataEvent_54, maph1.specialDataEvent_55,
            maph1.specialDataEvent_56, maph1.specialDataEvent_57, maph1.specialDataEvent_58, maph1.specialDataEvent_59,
            maph1.specialDataEvent_60

    };
}
