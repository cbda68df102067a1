package com.teldafen.paopaonvshen;

/*
 * Static stage data for the bubble game: colour groups, bubble layouts, level
 * data, bullet and timer counts, and special event tables for each numbered
 * stage.
 */
public class mapx {
	
	/**
	 * Only stage 0's colour group is filled in here, with four entries. Every other array field
	 * stays null until assigned, and indexing it first throws NullPointerException.
	 */
	public static int bubblegroupcolor_0[] = { 1, 2, 4, 6 };
	public static int bubblemap_0[][][];
	public static int gateleveldata_0[];
	/**
	 * The int count and time fields start at 0 until something assigns them.
	 */
	public static int gatebulletnum_0;
	public static int gatetime_0;
	public static int specialEvent_0[][];
	public static int specialDataEvent_0[][][][];

	/**
	 * Each stage repeats the same seven fields, with the suffix as the stage number, so a new
	 * stage needs all seven. The fields are public, static and mutable, so a change made through
	 * any reference is seen by every reader.
	 */
	public static int bubblegroupcolor_1[];
	public static int bubblemap_1[][][];
	public static int gateleveldata_1[];
	public static int gatebulletnum_1;
	public static int gatetime_1;
	public static int specialEvent_1[][];
	public static int specialDataEvent_1[][][][];

	public static int bubblegroupcolor_2[];
	public static int bubblemap_2[][][];
	public static int gateleveldata_2[];
	public static int gatebulletnum_2;
	public static int gatetime_2;
	public static int specialEvent_2[][];
	public static int specialDataEvent_2[][][][];

	public static int bubblegroupcolor_3[];
	public static int bubblemap_3[][][];
	public static int gateleveldata_3[];
	public static int gatebulletnum_3;
	public static int gatetime_3;
	public static int specialEvent_3[][];
	public static int specialDataEvent_3[][][][];

	public static int bubblegroupcolor_4[];
	public static int bubblemap_4[][][];
	public static int gateleveldata_4[];
	public static int gatebulletnum_4;
	public static int gatetime_4;
	public static int specialEvent_4[][];
	public static int specialDataEvent_4[][][][];

	public static int bubblegroupcolor_5[];
	public static int bubblemap_5[][][];
	public static int gateleveldata_5[];
	public static int gatebulletnum_5;
	public static int gatetime_5;
	public static int specialEvent_5[][];
	public static int specialDataEvent_5[][][][];

	public static int bubblegroupcolor_6[];
	public static int bubblemap_6[][][];
	public static int gateleveldata_6[];
	public static int gatebulletnum_6;
	public static int gatetime_6;
	public static int specialEvent_6[][];
	public static int specialDataEvent_6[][][][];

	public static int bubblegroupcolor_7[];
	public static int bubblemap_7[][][];
	public static int gateleveldata_7[];
	public static int gatebulletnum_7;
	public static int gatetime_7;
	public static int specialEvent_7[][];
	public static int specialDataEvent_7[][][][];

	public static int bubblegroupcolor_8[];
	public static int bubblemap_8[][][];
	public static int gateleveldata_8[];
	public static int gatebulletnum_8;
	public static int gatetime_8;
	public static int specialEvent_8[][];
	public static int specialDataEvent_8[][][][];

	public static int bubblegroupcolor_9[];
	public static int bubblemap_9[][][];
	public static int gateleveldata_9[];
	public static int gatebulletnum_9;
	public static int gatetime_9;
	public static int specialEvent_9[][];
	public static int specialDataEvent_9[][][][];
}
