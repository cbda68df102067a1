/*
 * Static helpers draw bitmaps, bitmap regions, fills, text and digit strips on an Android Canvas,
 * turning anchor bits and region transform codes into canvas or matrix operations. All of them
 * share one Paint and one Matrix. Calls that change alpha or a colour filter on mPaint set it back
 * to alpha 255 or no filter afterwards, so each later call starts from that state. mPaint and
 * matrix must exist before any call, and canvas must be set before the overloads without a Canvas
 * argument. A modal message box is also kept here: initMessage stores its state, keyMessage closes
 * it on a tap, and drawMessage measures the text, then draws a dimmed screen, a box and the text.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Drawing on the 480x800 logical screen.
 * Anchors are the J2ME Graphics values (HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32;
 * 0 is TOP|LEFT), region transforms the MIDP codes 0..7 (2 is the horizontal mirror). Colours are
 * 24-bit RGB with alpha, 0..255, as its own argument. A null Bitmap or text draws nothing.
 * Methods with a Canvas argument draw on it, the others on Draw.canvas.
 */
public class Draw {
	public static Canvas canvas;		//当前帧画布, paintGame 每帧设置
	public static Paint mPaint;			//GameSurfaceView 创建
	public static Matrix matrix;		//GameSurfaceView 创建
	public static float scaleX = 1, scaleY = 1;	//屏幕缩放, MainActivity 设置
	public static boolean isMessage = false;	//消息框显示中

	/**
	 * Message box state, written only by initMessage and read by drawMessage.
	 */
	private static String messageText;
	private static int messageColor, messageSize, messageX, messageY;

	// MIDP 变换 0..7: 源区域点(u,v)映射到 (a*u+b*v, d*u+e*v), 再平移回目标框内
	private static final int[][] TRANS = { { 1, 0, 0, 1 }, { 1, 0, 0, -1 }, { -1, 0, 0, 1 }, { -1, 0, 0, -1 },
			{ 0, 1, 1, 0 }, { 0, -1, 1, 0 }, { 0, 1, -1, 0 }, { 0, -1, -1, 0 } };

	// 锚点换算成左上角
	private static float anchorX(float x, int w, int anchor) {
		// HCENTER is tested before RIGHT, so it wins when both bits are set; w / 2 is integer
		// division, e.g. w = 31 at x = 100 gives 85.
		if ((anchor & 1) != 0) return x - w / 2;
		if ((anchor & 8) != 0) return x - w;
		return x;
	}

	private static float anchorY(float y, int h, int anchor) {
		// VCENTER is tested before BOTTOM; any other bits leave y as the top edge.
		if ((anchor & 2) != 0) return y - h / 2;
		if ((anchor & 32) != 0) return y - h;
		return y;
	}

	public static void DrawImage(Bitmap img, float x, float y) {
		drawImage(canvas, img, x, y, 0);
	}

	public static void drawImage(Bitmap img, float x, float y, int anchor) {
		drawImage(canvas, img, x, y, anchor);
	}

	/**
	 * Alpha goes back to 255 afterwards, not to whatever mPaint held before the call.
	 */
	public static void drawImage(Bitmap img, float x, float y, int anchor, int alpha) {
		mPaint.setAlpha(alpha);
		drawImage(canvas, img, x, y, anchor);
		mPaint.setAlpha(255);
	}

	public static void drawImage(Canvas g, Bitmap img, float x, float y, int anchor) {
		if (img == null) return;
		g.drawBitmap(img, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), mPaint);
	}

	public static void drawRegion(Bitmap img, int sx, int sy, int w, int h, int trans, float x, float y, int anchor, int alpha) {
		drawRegion(canvas, img, sx, sy, w, h, trans, x, y, anchor, alpha);
	}

	// 画图块: 只画目标框内, 宽高<=0 或超出原图的部分都不画
	public static void drawRegion(Canvas g, Bitmap img, int sx, int sy, int w, int h, int trans, float x, float y, int anchor, int alpha) {
		// A region with zero or negative width or height draws nothing.
		if (img == null || w <= 0 || h <= 0) return;
		// Codes 4..7 turn the region by 90 degrees, so the target box is h wide and w tall;
		// anchoring and clipping use this swapped size.
		int dw = trans < 4 ? w : h;	//4..7 转了90度, 宽高互换
		int dh = trans < 4 ? h : w;
		x = anchorX(x, dw, anchor);
		y = anchorY(y, dh, anchor);
		// trans must be 0..7; any other value is out of range for TRANS and throws.
		int[] t = TRANS[trans];
		// The third column shifts the turned or mirrored region back into positive coordinates:
		// add w where the u coefficient is negative, h where the v one is. For trans 2, x' = -u +
		// w, so u from 0 to w maps to w down to 0, a left-right mirror inside the same box.
		matrix.setValues(new float[] { t[0], t[1], t[0] < 0 ? w : t[1] < 0 ? h : 0,
				t[2], t[3], t[2] < 0 ? w : t[3] < 0 ? h : 0, 0, 0, 1 });
		// Applied first, so (sx, sy) becomes the region's origin (u, v) = (0, 0) before the
		// transform; the postTranslate then moves the result to the anchored corner.
		matrix.preTranslate(-sx, -sy);
		matrix.postTranslate(x, y);
		g.save();
		// The clip keeps the rest of the source bitmap out of the target box; save/restore removes
		// the clip again.
		g.clipRect(x, y, x + dw, y + dh);
		mPaint.setAlpha(alpha);
		g.drawBitmap(img, matrix, mPaint);
		mPaint.setAlpha(255);
		g.restore();
	}

	// 精灵部件, 坐标已由 MySprite 按翻转调整
	public static void DrawRegionOnScreen(Canvas g, Bitmap img, int sx, int sy, int w, int h, int trans, int x, int y, int alpha) {
		// Anchor 0 (top-left) is passed because the caller's coordinates are already the box
		// corner.
		drawRegion(g, img, sx, sy, w, h, trans, x, y, 0, alpha);
	}

	// 精灵部件绕精灵原点(px,py)旋转 angle 度
	public static void DrawRegionOnScreenFish(Canvas g, Bitmap img, int sx, int sy, int w, int h, float px, float py, int angle, int dx, int dy, int trans) {
		// Horizontal mirror codes 2 and 3 move the part left by its width, and vertical codes 1
		// and 3 move it up by its height, e.g. dx = 10, w = 30, trans 2 draws from px - 20.
		if (trans == 2 || trans == 3) dx -= w;
		if (trans == 1 || trans == 3) dy -= h;
		g.save();
		// The rotation applies only between save and restore, so the canvas is left unrotated for
		// later draws.
		g.rotate(angle, px, py);
		drawRegion(g, img, sx, sy, w, h, trans, px + dx, py + dy, 0, 255);
		g.restore();
	}

	// 图块旋转, 以图块中心为轴
	public static void drawRegionDegree(Bitmap img, int sx, int sy, int w, int h, int x, int y, int degrees) {
		canvas.save();
		// The pivot is the centre of the region at its source size, because the region is drawn
		// untransformed (trans 0).
		canvas.rotate(degrees, x + w / 2f, y + h / 2f);
		drawRegion(canvas, img, sx, sy, w, h, 0, x, y, 0, 255);
		canvas.restore();
	}

	// 饱和度 percent: 100 原色, 10 接近灰
	public static void DrawRegionSaturation(Bitmap img, int sx, int sy, int w, int h, int trans, int x, int y, int anchor, int percent) {
		ColorMatrix cm = new ColorMatrix();
		// ColorMatrix saturation 1 keeps colours and 0 gives grey, so percent 100 maps to 1 and 10
		// to 0.1; the filter is removed right after the one draw.
		cm.setSaturation(percent / 100f);
		mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
		drawRegion(canvas, img, sx, sy, w, h, trans, x, y, anchor, 255);
		mPaint.setColorFilter(null);
	}

	// 图块缩放, 以图块中心为轴(按下的按钮 1.2)
	public static void DrawRegionImageScale(Bitmap img, int sx, int sy, int w, int h, int trans, int x, int y, int anchor, float scale) {
		int dw = trans < 4 ? w : h;
		int dh = trans < 4 ? h : w;
		// The anchor is resolved here so the scale can pivot on the box centre; drawRegion then
		// gets anchor 0. E.g. scale 1.2 on a 100x50 box at (0, 0) gives 120x60 around (50, 25).
		float left = anchorX(x, dw, anchor), top = anchorY(y, dh, anchor);
		canvas.save();
		canvas.scale(scale, scale, left + dw / 2f, top + dh / 2f);
		drawRegion(canvas, img, sx, sy, w, h, trans, left, top, 0, 255);
		canvas.restore();
	}

	// 图块乘以颜色 r,g,b,a
	public static void drawDirectionBitmap(Canvas g, Bitmap img, int sx, int sy, int w, int h, int trans, int x, int y, int anchor, float r, float gr, float b, float a) {
		ColorMatrix cm = new ColorMatrix();
		// Each channel is multiplied by its factor, e.g. gr = 0.5 halves green and a = 0.5 halves
		// opacity.
		cm.setScale(r, gr, b, a);
		mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
		drawRegion(g, img, sx, sy, w, h, trans, x, y, anchor, 255);
		mPaint.setColorFilter(null);
	}

	// 缩放, 以图片中心为轴; mirror 左右翻转
	public static void DrawImageScale(Bitmap img, float x, float y, float scale, boolean mirror) {
		DrawImageScale(canvas, img, x, y, scale, mirror);
	}

	public static void DrawImageScale(Canvas g, Bitmap img, float x, float y, float scale, boolean mirror) {
		if (img == null) return;
		g.save();
		// A negative x scale around the image centre flips it left-right in place; e.g. a 40-wide
		// image at x = 100 pivots on 120 and still covers 100..140 at scale 1.
		g.scale(mirror ? -scale : scale, scale, x + img.getWidth() / 2f, y + img.getHeight() / 2f);
		g.drawBitmap(img, x, y, mPaint);
		g.restore();
	}

	// 从左上角缩放
	public static void DrawImageScale(Canvas g, Bitmap img, float x, float y, float sx, float sy) {
		if (img == null) return;
		g.save();
		// Translating first keeps the top-left at (x, y) while the image grows to width*sx by
		// height*sy.
		g.translate(x, y);
		g.scale(sx, sy);
		g.drawBitmap(img, 0, 0, mPaint);
		g.restore();
	}

	// 绕(px,py)旋转; mirror 先以 px 为轴左右翻转
	public static void drawImageRote(Bitmap img, int x, int y, int px, int py, float degrees, boolean mirror) {
		if (img == null) return;
		// The shared matrix is reset by setTranslate; the post-calls then mirror across the
		// vertical line through px, then rotate about (px, py), in that order.
		matrix.setTranslate(x, y);
		if (mirror) matrix.postScale(-1, 1, px, py);
		matrix.postRotate(degrees, px, py);
		canvas.drawBitmap(img, matrix, mPaint);
	}

	// 绕(px,py)缩放并旋转
	public static void ImageScaleDegree(Canvas g, Bitmap img, float scale, int degrees, int x, int y, int px, int py) {
		if (img == null) return;
		// Same order as drawImageRote: place at (x, y), scale about (px, py), then rotate about
		// it.
		matrix.setTranslate(x, y);
		matrix.postScale(scale, scale, px, py);
		matrix.postRotate(degrees, px, py);
		g.drawBitmap(img, matrix, mPaint);
	}

	// 设置当前区域(替换原区域, 不是求交)
	public static void SetClipOnScreen(Canvas g, float x, float y, float w, float h) {
		// restoreToCount(1) pops every save on g, dropping earlier clips and transforms, so the
		// new clip replaces the old one; the save it opens stays until the next call or a later
		// restore.
		g.restoreToCount(1);
		g.save();
		g.clipRect(x, y, x + w, y + h);
	}

	public static void fillScreen(Canvas g, int rgb) {
		// The top byte is forced to 0xff so the fill is always opaque.
		g.drawColor(0xff000000 | rgb);
	}

	public static void fillScreenAp(Canvas g, int rgb, int alpha) {
		// rgb is masked to 24 bits and alpha is shifted into the top byte, e.g. black at alpha 120
		// gives 0x78000000.
		g.drawColor(alpha << 24 | rgb & 0xffffff);
	}

	public static void fillScreenAp(Canvas g, int rgb, int alpha, int x, int y, int w, int h) {
		// setColor also sets mPaint's alpha; afterwards only alpha is reset, so mPaint keeps this
		// rgb as its colour.
		mPaint.setColor(alpha << 24 | rgb & 0xffffff);
		g.drawRect(x, y, x + w, y + h, mPaint);
		mPaint.setAlpha(255);
	}

	// 圆角
	public static void fillScreenAp(Canvas g, int rgb, int alpha, int x, int y, int w, int h, int rx, int ry) {
		mPaint.setColor(alpha << 24 | rgb & 0xffffff);
		g.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, mPaint);
		mPaint.setAlpha(255);
	}

	public static void fillScreenRGB(Canvas g, int x, int y, int w, int h, int r, int gr, int b) {
		fillScreenRGB(g, x, y, w, h, r, gr, b, 255);
	}

	public static void fillScreenRGB(Canvas g, int x, int y, int w, int h, int r, int gr, int b, int alpha) {
		// Packs the three 0..255 components as 0xRRGGBB, e.g. (255, 128, 0) gives 0xff8000.
		fillScreenAp(g, r << 16 | gr << 8 | b, alpha, x, y, w, h);
	}

	// 文字, y 为基线
	public static void drawString(String str, int x, int y, int size, int rgb) {
		// The same colour is passed as rgb1 and rgb2, so '#' and '$' are still skipped but change
		// nothing.
		drawText(canvas, str, x, y, size, rgb, rgb, 0);
	}

	// width 为换行宽度
	public static void drawString(String str, int x, int y, int size, int rgb, int width) {
		drawText(canvas, str, x, y, size, rgb, rgb, width);
	}

	// '#' 之后用 rgb2, '$' 换回 rgb1, 这两个字符不画
	public static void drawString(String str, int x, int y, int size, int rgb1, int rgb2, int width) {
		drawText(canvas, str, x, y, size, rgb1, rgb2, width);
	}

	// 逐字画, 超出 width 换行, 行距 size+4; g 为 null 时只计算; 返回行数
	private static int drawText(Canvas g, String str, int x, int y, int size, int rgb1, int rgb2, int width) {
		// Each char is measured alone; a wrap happens only when width > 0 and the line already has
		// text (dx > 0), so a char wider than width still sits on its own line. E.g. size 20: the
		// wrapped line's baseline is 24 lower. A null string returns 0 lines, an empty one 1.
		if (str == null) return 0;
		mPaint.setTextSize(size);
		// Each call starts in rgb1, whatever colour the last call ended in.
		mPaint.setColor(0xff000000 | rgb1);
		float dx = 0;
		int lines = 1;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '#' || c == '$') {
				mPaint.setColor(0xff000000 | (c == '#' ? rgb2 : rgb1));
				continue;
			}
			String s = String.valueOf(c);
			float cw = mPaint.measureText(s);
			if (width > 0 && dx > 0 && dx + cw > width) {
				dx = 0;
				y += size + 4;
				lines++;
			}
			// With g null nothing is drawn but the line count is the same, which drawMessage uses
			// to size its box.
			if (g != null) g.drawText(s, x + dx, y, mPaint);
			dx += cw;
		}
		return lines;
	}

	// 数字: 图片为0..9十等分; 个位画在 x, 其余位依次向左; y 为顶部
	private static void drawNumber(Canvas g, Bitmap img, int n, int x, int y, int alpha) {
		if (img == null) return;
		// The strip is ten equal cells, 0 to 9. The do-while draws a single 0 for n = 0, e.g. n =
		// 305, cw = 20, x = 100 draws 5 at 100, 0 at 80, 3 at 60 (for n >= 0).
		int cw = img.getWidth() / 10;
		do {
			drawRegion(g, img, n % 10 * cw, 0, cw, img.getHeight(), 0, x, y, 0, alpha);
			x -= cw;
			n /= 10;
		} while (n != 0);
	}

	public static void DrawScore(int n, int x, int y, int type) {
		// type picks one digit strip from Menu.dropfen.
		drawNumber(canvas, Menu.dropfen[type], n, x, y, 255);
	}

	public static void DrawScore(int n, int x, int y, int type, int alpha) {
		drawNumber(canvas, Menu.dropfen[type], n, x, y, alpha);
	}

	public static void DrawScore(Canvas g, int n, int x, int y, int type) {
		drawNumber(g, Menu.dropfen[type], n, x, y, 255);
	}

	// 关卡分数
	public static void DrawTotalScore(Canvas g, int score, int x, int y) {
		drawNumber(g, Menu.s_totalsorce1, score, x, y, 255);
	}

	// 统计分数
	public static void DrawPassTotalScore(int score, int x, int y) {
		drawNumber(canvas, Menu.s_totalsorce, score, x, y, 255);
	}

	// 时间 m:ss, 秒的个位画在 x; 数字 time_1, 分隔符 time_2
	public static void DrawTime(int seconds, int x, int y) {
		// Right to left: seconds units at x, tens of seconds at x - cw, the separator left of
		// that, then minutes. E.g. 125 s, cw 20, separator 10 wide, x 200: 5 at 200, 0 at 180,
		// separator at 170, 2 at 150.
		if (Menu.time_1 == null) return;
		int cw = Menu.time_1.getWidth() / 10;
		// seconds % 10 equals (seconds % 60) % 10 because 60 is a multiple of 10.
		drawNumber(canvas, Menu.time_1, seconds % 10, x, y, 255);
		drawNumber(canvas, Menu.time_1, seconds % 60 / 10, x - cw, y, 255);
		x -= cw;
		if (Menu.time_2 != null) {
			x -= Menu.time_2.getWidth();
			DrawImage(Menu.time_2, x, y);
		}
		drawNumber(canvas, Menu.time_1, seconds / 60, x - cw, y, 255);
	}

	// 消除得分飘字: 每行 {x, y, alpha, 分数}, 前 dropnum 行有效, 以 x 居中
	public static void drawDropScore(int[][] effectdata) {
		// The units digit goes at x + len*cw/2 - cw so the whole number is centred on x; e.g. 150
		// with cw 20 spans x - 30 to x + 30.
		Bitmap img = Menu.dropfen[2];
		if (img == null) return;
		int cw = img.getWidth() / 10;
		for (int i = 0; i < GameSenceView.dropnum; i++) {
			int len = String.valueOf(effectdata[i][3]).length();
			drawNumber(canvas, img, effectdata[i][3], effectdata[i][0] + len * cw / 2 - cw, effectdata[i][1], effectdata[i][2]);
		}
	}

	// 连击: combo字 + x + 数字(cm), 以(x,y)为中心; 连击越多字越大
	public static void drawCombo(int combo, int x, int y, int alpha) {
		// Three tiers: 10 and above uses image 0, 5..9 image 1, below 5 image 2. A missing bitmap
		// counts as width 0 in the centring.
		int k = combo >= 10 ? 0 : combo >= 5 ? 1 : 2;
		Bitmap word = Menu.combo[k];
		Bitmap sign = k == 0 ? Menu.combo_x1 : k == 1 ? Menu.combo_x2 : Menu.combo_x3;
		int ww = word == null ? 0 : word.getWidth();
		int sw = sign == null ? 0 : sign.getWidth();
		int cw = Menu.cm == null ? 0 : Menu.cm.getWidth() / 10;
		int len = String.valueOf(combo).length();
		// left is chosen so word, sign and digits together are centred on x; anchor 6
		// (VCENTER|LEFT) centres the images on y, and the digits' top at y - height/2 centres them
		// too.
		int left = x - (ww + sw + len * cw) / 2;
		drawImage(word, left, y, 6, alpha);
		drawImage(sign, left + ww, y, 6, alpha);
		if (Menu.cm != null) {
			drawNumber(canvas, Menu.cm, combo, left + ww + sw + (len - 1) * cw, y - Menu.cm.getHeight() / 2, alpha);
		}
	}

	// 消息框: 模态, 点一下关闭
	public static void initMessage(String text, int rgb, int size, int x, int y) {
		// Only one message at a time; a new call overwrites the previous text.
		messageText = text;
		messageColor = rgb;
		messageSize = size;
		messageX = x;
		messageY = y;
		isMessage = true;
		GameSurfaceView.releasePoint();//打开它的这次点击不算
	}

	public static void keyMessage() {
		// A release anywhere on the screen closes the box; releasePoint keeps the same tap from
		// reaching the screen behind.
		if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)) {
			isMessage = false;
			GameSurfaceView.releasePoint();
		}
	}

	// 文字从 (x,y) 起, 在屏幕中间宽 SCREEN_WIDTH-2x 内换行, 底下衬浅色框
	public static void drawMessage(Canvas g) {
		if (!isMessage) return;
		// messageX is used as both the left and right margin. The first pass only counts lines so
		// the box height fits the text.
		int width = DScreen.SCREEN_WIDTH - 2 * messageX;
		int lines = drawText(null, messageText, messageX, messageY, messageSize, messageColor, messageColor, width);
		fillScreenAp(g, 0, 120);
		// y is a baseline, so the box top sits size + 20 above it; height is (lines-1)*(size+4) +
		// size + 40, e.g. size 30 and 2 lines gives 104.
		fillScreenAp(g, 0xfff4e0, 240, messageX - 30, messageY - messageSize - 20, width + 60,
				(lines - 1) * (messageSize + 4) + messageSize + 40, 20, 20);
		drawText(g, messageText, messageX, messageY, messageSize, messageColor, messageColor, width);
	}
}
