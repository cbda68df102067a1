package com.teldafen.paopaonvshen;

/*
 * Level 5 as hero 1 plays it (GameSenceView.getMapData and the level-5 entries of BubbleMap): a
 * row of wood blocks that hero 1's skill clears. The colour group matches mapx's level 5, so
 * the map reads the same whichever group BubbleMap took.
 */
public class mapx2 {

	public static int bubblegroupcolor_5f[] = { 5 };
	public static int bubblemap_5f[][][] = {
			{{0,0},{0,0},{0,0},{0,0},{-1,0},{0,0},{0,0},{0,0},{0,0}},
			{{0,0},{0,0},{0,0},{-1,0},{-1,0},{0,0},{0,0},{0,0}},
			{{0,0},{0,0},{0,0},{-1,0},{-1,0},{-1,0},{0,0},{0,0},{0,0}},
			{{-1,0},{104,0},{104,0},{104,0},{104,0},{104,0},{104,0},{-1,0}},
			{{-1,0},{0,0},{0,0},{0,0},{-1,0},{0,0},{0,0},{0,0},{-1,0}},
			{{0,0},{0,0},{-1,0},{-1,0},{-1,0},{-1,0},{0,0},{0,0}},
			{{0,0},{-1,0},{-1,0},{-1,0},{-1,0},{-1,0},{-1,0},{-1,0},{0,0}},
	};
	public static int gateleveldata_5f[] = { 1900, 15700, 28800 };
	public static int gatebulletnum_5f = 8;
	public static int gatetime_5f = 40;
	public static int specialEvent_5f[][] = {};
	public static int specialDataEvent_5f[][][][] = {};
}
