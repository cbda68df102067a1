/*
 * Fixed 480×800 viewport, plus changeable screen size and midpoints that default to it.
 */
package com.teldafen.paopaonvshen;

public class DScreen {
	public static final int VIEWPORT_HEIGHT=800;
    public static final int VIEWPORT_WIDTH=480;
    public static int SCREEN_HEIGHT=800;
    public static int SCREEN_WIDTH=480;
    public static int SCREEN_HEIGHT_MID=400;
    public static int SCREEN_WIDTH_MID=240;
}
