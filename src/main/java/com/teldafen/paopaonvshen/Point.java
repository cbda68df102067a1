/*
 * Mutable float x, y pair for one bubble's position on the logical screen, changed in place
 * through its setters.
 */
package com.teldafen.paopaonvshen;

/**
 * 气泡在屏幕上的坐标（逻辑坐标 480x800）
 */
public class Point {
	private float x;
	private float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
