package com.teldafen.paopaonvshen;

/**
 * Holds one set of seven public static fields for each suffix from 10 through 20. None is final,
 * so any code can replace or change them, and every reader sees the change.
 */
public class mapx1 {

	/**
	 * This is the only array given a value when the class loads, and it has five entries. Every
	 * other array field here starts null, so indexing one before it is assigned throws
	 * NullPointerException.
	 */
	public static int[] bubblegroupcolor_10={1,2,4,6,8};
public static int[][][] bubblemap_10;
public static int[] gateleveldata_10;
/**
 * Each gatebulletnum and gatetime field starts at 0 until it is set.
 */
public static int gatebulletnum_10=0;
public static int gatetime_10=0;
public static int[][] specialEvent_10;
/**
 * The declared type fixes four levels of nesting, but the length of each level depends on whatever
 * array is assigned.
 */
public static int[][][][] specialDataEvent_10;
public static int[] bubblegroupcolor_11;
public static int[][][] bubblemap_11;
public static int[] gateleveldata_11;
public static int gatebulletnum_11=0;
public static int gatetime_11=0;
public static int[][] specialEvent_11;

public static int[][][][] specialDataEvent_11;
public static int[] bubblegroupcolor_12;
public static int[][][] bubblemap_12;
public static int[] gateleveldata_12;
public static int gatebulletnum_12=0;
public static int gatetime_12=0;
public static int[][] specialEvent_12;
public static int[][][][] specialDataEvent_12;
public static int[] bubblegroupcolor_13;
public static int[][][] bubblemap_13;
public static int[] gateleveldata_13;
public static int gatebulletnum_13=0;
public static int gatetime_13=0;
public static int[][] specialEvent_13;
public static int[][][][] specialDataEvent_13;
public static int[] bubblegroupcolor_14;
public static int[][][] bubblemap_14;
public static int[] gateleveldata_14;
public static int gatebulletnum_14=0;
public static int gatetime_14=0;
public static int[][] specialEvent_14;
public static int[][][][] specialDataEvent_14;
public static int[] bubblegroupcolor_15;
public static int[][][] bubblemap_15;
public static int[] gateleveldata_15;
public static int gatebulletnum_15=0;
public static int gatetime_15=0;
public static int[][] specialEvent_15;
public static int[][][][] specialDataEvent_15;
public static int[] bubblegroupcolor_16;
public static int[][][] bubblemap_16;
public static int[] gateleveldata_16;
public static int gatebulletnum_16=0;
public static int gatetime_16=0;
public static int[][] specialEvent_16;
public static int[][][][] specialDataEvent_16;
public static int[] bubblegroupcolor_17;
public static int[][][] bubblemap_17;
public static int[] gateleveldata_17;
public static int gatebulletnum_17=0;
public static int gatetime_17=0;
public static int[][] specialEvent_17;
public static int[][][][] specialDataEvent_17;
public static int[] bubblegroupcolor_18;
public static int[][][] bubblemap_18;
public static int[] gateleveldata_18;
public static int gatebulletnum_18=0;
public static int gatetime_18=0;
public static int[][] specialEvent_18;
public static int[][][][] specialDataEvent_18;
public static int[] bubblegroupcolor_19;
public static int[][][] bubblemap_19;
public static int[] gateleveldata_19;
public static int gatebulletnum_19=0;
public static int gatetime_19=0;
public static int[][] specialEvent_19;
public static int[][][][] specialDataEvent_19;
public static int[] bubblegroupcolor_20;
public static int[][][] bubblemap_20;
public static int[] gateleveldata_20;
public static int gatebulletnum_20=0;
public static int gatetime_20=0;
public static int[][] specialEvent_20;
public static int[][][][] specialDataEvent_20;
}
