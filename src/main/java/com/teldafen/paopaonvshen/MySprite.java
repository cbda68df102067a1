/*
 * Plays a frame animation built from bitmap regions: per action, A lists frame indices into F,
 * each frame in F lists parts with a transform and offset, and each part in M names a source
 * region in an Img bitmap. Every draw method picks the current frame from now_A and frame, draws
 * its parts, then calls circleFrame to advance. frame is halved before indexing, so each entry
 * lasts two draws; a hidden sprite neither draws nor advances.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class MySprite {

	private byte frame = 0;

	protected float px = 0;

	protected float py = 0;

	private byte now_A = 0;

	private int circlecount = 0;

	/**
	 * Action taken when circlecount runs out, or -1 to hide the sprite instead.
	 */
	private byte stop_A = 0;
	
	private int  alpha =255;   //透明度

	private boolean isCamera = false;
	
	public boolean isHide = false;// 判断是否隐藏

	/**
	 * Per frame, rows of four shorts; rows from index 2 on are parts laid out as {index into M,
	 * transform 0-7, x offset, y offset}.
	 */
	short[][][] F;

	/**
	 * Per part: [2] and [3] are the source position, [1] and [0] are the values subtracted from x
	 * and y under flipping transforms and passed on to Draw, and [4] indexes Img.
	 */
	short[][] M;

	Bitmap[] Img;

	public short vBottom = 0;

	public short vLeft = 0;

	public short vRight = 0;

	public short vTop = 0;

	public int circleIndex = 0;

	/**
	 * Kept as a field, so a transform case that does not set it leaves the previous part's value
	 * in place.
	 */
	private int flip = 0;

	byte[][] A;

	public MySprite() {
	}

	public MySprite(Bitmap[] img, short[][] partR, short[][][] frames, byte[][] frameA) {
		frame = 0;
		px = 0;
		py = 0;
		now_A = 0;
		Img = img;
		M = partR;
		F = frames;
		A = frameA;
	}

	public void setVisible(boolean b) {
		isHide = !b;
	}

	public boolean getVisible() {
		return !isHide;
	}

	public boolean CheckInCamera() {
		if (isHide)
			isCamera = false;
		else
			isCamera = true;
		return isCamera;
	}

	/**
	 * At the end of a pass frame wraps to 0 and a positive count drops by one; when it reaches 0
	 * the sprite hides or switches to stop_A. Example: 3 entries and a count of 2 give 6 ticks per
	 * pass, so stop_A takes over after 12 ticks.
	 */
	private void circleFrame() {
		if (getCirclecount() > 0) {
			frame++;
			if (frame >= A[now_A].length << 1) {
				frame = 0;
				setCirclecount(getCirclecount() - 1);
				if (getCirclecount() == 0) {
					if (stop_A == -1) {
						isHide = true;
					} else {
						now_A = stop_A;
					}
				}
			}
		} else {
			frame++;
			if (frame >= A[now_A].length << 1) {
				frame = 0;
			}
		}
	}

	/**
	 * Puts frame on the last tick of that action's pass so the next advance wraps to 0; now_A is
	 * not changed.
	 */
	public void setMaxFrame(int actionIndex) {
		frame = (byte) ((A[actionIndex].length << 1) - 1);
	}

	/**
	 * Counts only calls made while frame is 0; with maxCircle 3 the third such call returns true
	 * and resets circleIndex, and calls at other frames count nothing.
	 */
	public boolean circleNum(int maxCircle) {
		boolean flag = false;
		if (frame == 0) {
			circleIndex++;
			if (circleIndex >= maxCircle) {
				circleIndex = 0;
				flag = true;
			}
		}
		return flag;
	}

	public void drawSprite(Canvas g) {
		if (CheckInCamera()) {
			if(A.length<now_A){
				System.out.println("花花数组越界...");
			}
			int tmp = Maths.getUnsignedByte(A[now_A][frame >> 1]);
			int n = F[tmp].length;
			// Starts at 2 because frame rows 0 and 1 are not parts.
			for (int j = 2; j < n; j++) {
				int x = (int) px + F[tmp][j][2];
				int y = (int) py + F[tmp][j][3];
				// Transforms 1 and 6 pull y back by the part's [0] value, 2 and 5 pull x back by
				// its [1] value, and 3 and 4 do both. Example: px 100, x offset 10, transform 2
				// and [1] = 32 give x = 78.
				switch (F[tmp][j][1]) {// transform type 根据翻转情况 重新计算xy
				case 0: {
					flip = 0;
					break;
				}
				case 1: {
					flip = 1;
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 2: {
					flip = 2;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					break;
				}
				case 3: {
					flip = 3;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 4: {
					flip = 4;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 5: {
					flip = 5;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					break;
				}
				case 6: {
					flip = 6;
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 7: {
					flip = 7;
					break;

				}
				}
				Draw.DrawRegionOnScreen(g, Img[M[F[tmp][j][0]][4]],
						Maths.getUnsignedByte(M[F[tmp][j][0]][2]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][3]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][1]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][0]), flip, x, y,getAp());
			}
			circleFrame();
		} else {
			return;
		}
	}

	/**
	 * Same part layout as drawSprite, but passes 0 and the colour values to
	 * Draw.drawDirectionBitmap instead of the sprite's alpha.
	 */
	public void drawColorSprite(Canvas g, float mred, float mgreen, float mblue,
			float malpha) {
		if (CheckInCamera()) {
			if(A.length<now_A){
				System.out.println("花花数组越界...");
			}
			int tmp = Maths.getUnsignedByte(A[now_A][frame >> 1]);
			int n = F[tmp].length;
			for (int j = 2; j < n; j++) {
				int x = (int) px + F[tmp][j][2];
				int y = (int) py + F[tmp][j][3];
				switch (F[tmp][j][1]) {
				case 0: {
					flip = 0;
					break;
				}
				case 1: {
					flip = 1;
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 2: {
					flip = 2;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					break;
				}
				case 3: {
					flip = 3;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 4: {
					flip = 4;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 5: {
					flip = 5;
					x -= Maths.getUnsignedByte(M[F[tmp][j][0]][1]);
					break;
				}
				case 6: {
					flip = 6;
					y -= Maths.getUnsignedByte(M[F[tmp][j][0]][0]);
					break;
				}
				case 7: {
					flip = 7;
					break;
				}
				}
				Draw.drawDirectionBitmap(g, Img[M[F[tmp][j][0]][4]],
						Maths.getUnsignedByte(M[F[tmp][j][0]][2]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][3]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][1]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][0]), flip, x, y, 0, mred,
						mgreen, mblue, malpha);
			}

			circleFrame();
		} else {
			return;
		}
	}

	/**
	 * Offsets are not added to px and py; position, angle and raw offsets go to
	 * Draw.DrawRegionOnScreenFish separately. Transforms 1 and 2 negate the angle, and transforms
	 * above 3 leave flip as it was.
	 */
	public void drawSpriteFish(Canvas g, int angle) {
		if (CheckInCamera()) {
			if(A.length<now_A){
				System.out.println("花花数组越界...");
			}
			int tmp = Maths.getUnsignedByte(A[now_A][frame >> 1]);
			int n = F[tmp].length;
			for (int j = 2; j < n; j++) {
				int x = F[tmp][j][2];
				int y = F[tmp][j][3];
				int rsx=angle;
				switch (F[tmp][j][1]) {
				case 0: {
					flip = 0;
					break;
				}
				case 1: {
					flip = 1;
					rsx = -rsx;
					break;
				}
				case 2: {
					flip = 2;
					rsx = -rsx;
					break;
				}
				case 3: {
					flip = 3;
					break;
				}
				}

				Draw.DrawRegionOnScreenFish(g, Img[M[F[tmp][j][0]][4]],
						Maths.getUnsignedByte(M[F[tmp][j][0]][2]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][3]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][1]),
						Maths.getUnsignedByte(M[F[tmp][j][0]][0]), px, py, rsx, x, y, flip);
			}

			circleFrame();
		} else {
			return;
		}
	}


	/**
	 * Shares the image, part, frame and action arrays with s; position, action, tick, alpha,
	 * visibility and cycle count start fresh.
	 */
	public static MySprite copy(MySprite s) {
		return new MySprite(s.Img, s.M, s.F,
				s.A);
	}
	
	

	/**
	 * circlecount and stop_A are left as they were.
	 */
	public void setAction(byte actionNum) {
		now_A = actionNum;
		frame = 0;
	}

	public byte getAction() {
		return now_A;
	}

	public void setPxPy(float x, float y) {
		px = x;
		py = y;
	}
	
	public void setPxPy(float x, float y,byte action) {
		px = x;
		py = y;
		setAction(action);
	}


	public void setPx(float x) {
		px = x;
	}

	public float getPx() {
		return px;
	}

	public void setPy(float y) {
		py = y;
	}

	public float getPy() {
		return py;
	}

	/**
	 * A stopAction of -1 hides the sprite after the given number of cycles. A times of 0 loops
	 * the action forever.
	 */
	public void setCircleAction(int action, int times, int stopAction) {
		setAction((byte) action);
		setCirclecount(times);
		stop_A = (byte) stopAction;
	}

	public void MyDraw(Canvas mCanvas) {
		// 空方法

	}

	public int getAp() {
		return alpha;
	}

	public void setAp(int alpha) {
		this.alpha = alpha;
	}

	public int getCirclecount() {
		return circlecount;
	}

	public void setCirclecount(int circlecount) {
		this.circlecount = circlecount;
	}

	public int getFrame() {
		return frame;
	}

}
