/*
 * Integer-only trigonometry and small numeric helpers. sin and cos fold any degree from 0 to 360
 * onto a 0–90 table scaled by 1024. getSimpleDegree turns a vector into an approximate degree by
 * matching a scaled ratio against TAN. angle projects a radius through a 5-degree table scaled by
 * 10000. The remaining methods read unsigned bytes, clamp values and draw random ints from one
 * shared Random.
 */
package com.teldafen.paopaonvshen;

import java.util.Random;

public class Maths {
	// 0~90度的正弦表，放大1024倍
	public static final int[] SIN = { 0, 17, 35, 53, 71, 89, 107, 124, 142,
			160, 177, 195, 212, 230, 247, 265, 282, 299, 316, 333, 350, 366,
			383, 400, 416, 432, 448, 464, 480, 496, 511, 527, 542, 557, 572,
			587, 601, 616, 630, 644, 658, 671, 685, 698, 711, 724, 736, 748,
			760, 772, 784, 795, 806, 817, 828, 838, 848, 858, 868, 877, 886,
			895, 904, 912, 920, 928, 935, 942, 949, 955, 962, 968, 973, 979,
			984, 989, 993, 997, 1001, 1005, 1008, 1011, 1014, 1016, 1018, 1020,
			1021, 1022, 1023, 1023, 1024 };
	
	/**
	 * Holds 46 rising entries, ending at 1024 at index 45; getSimpleDegree compares them against
	 * the smaller component shifted left by 10 and divided by the larger.
	 */
	public static final short[] TAN = { 0, 17, 35, 53, 71, 89, 107, 125, 143,
			162, 180, 199, 217, 236, 255, 274, 293, 313, 332, 352, 372, 393,
			413, 434, 455, 477, 499, 521, 544, 567, 591, 615, 639, 664, 690,
			717, 743, 771, 800, 829, 859, 890, 922, 954, 988, 1024 };
	/**
	 * Shared by getRandom and Rand.
	 */
	private static Random s_rand = new Random();

	// 每5度一个值的正弦表，放大10000倍
	private static final int[] sin = { 0, 871, 1736, 2588, 3420, 4226, 5000,
			5736, 6428, 7071, 7660, 8192, 8660, 9063, 9397, 9659, 9848, 9962,
			10000 };

	/**
	 * Each quadrant maps onto the table with its sign, and degrees above 360 give 0. For example,
	 * cos(120) = -SIN[30] = -511.
	 */
	public static final int cos(int degree) {
		return degree < 0 ? SIN[-degree]
				: degree <= 90 ? SIN[(90 - degree)]
						: degree <= 180 ? -SIN[(degree - 90)]
								: degree <= 270 ? -SIN[(270 - degree)]
										: degree <= 360 ? SIN[(degree - 270)]
												: 0;
	}

	/**
	 * Negative degrees down to -90 use sin(-d) = -sin(d). For example, sin(200) = -SIN[20] = -350.
	 */
	public static final int sin(int degree) {
		return degree < 0 ? -SIN[-degree] 
                            : degree <= 90 ?  SIN[degree] 
                            		    : degree <= 180 ?  SIN[(180 - degree)] 
                            		    		    	: degree <= 270 ? -SIN[(degree - 180)] 
                            		    		    					: degree <= 360 ? -SIN[(360 - degree)]
                            		    		    													: 0;
	}
	
	/**
	 * The search steps m by 4 from the highest TAN[i*12] not above the ratio. For dx 100 and dy 50
	 * the ratio is 512: TAN[24] = 455 passes, and m = 28 (544) is the first larger entry, so the
	 * result is 28. Equal magnitudes, including 0,0, give 45.
	 */
	public static final int getSimpleDegree(int dx, int dy) {
		int base = 45;
		int absX = dx < 0 ? -dx : dx;
		int absY = dy < 0 ? -dy : dy;

		if (absX < absY) {
			base = (absX << 10) / absY;
			for (byte i = 3; i >= 0; i--) {
				if (base >= TAN[i * 12]) {
					for (int m = i * 12; m < TAN.length; m = m + 4) {
						if (base < TAN[m]) {
							base = 90 - m;
							break;
						} else if (m > 41) {
							base = 45;
						}
					}
					break;
				}
			}
		} else if (absX > absY) {
			base = (absY << 10) / absX;
			for (byte i = 3; i >= 0; i--) {
				if (base >= TAN[i * 12]) {
					for (int m = i * 12; m < TAN.length; m = m + 4) {
						if (base < TAN[m]) {
							base = m;
							break;
						} else if (m > 41) {
							base = 45;
						}
					}
					break;
				}
			}
		}
		
		// Mirrors the first-quadrant angle into the quadrant given by the signs of dx and dy.
		if (dx >= 0) {
			if (dy < 0) {
				base = 360 - base;
			}
		}  else {
			if (dy >=0) {
				base = 180 - base;
			} else {
				base = 180 + base;
			}
		}
		return base;
	}

	/**
	 * Maps a signed byte to 0..255, so -1 becomes 255.
	 */
	public static short getUnsignedAddByte(short b){
		return b < 0 ? (short)(b + 256) : b;
	}
	
	public static short getUnsignedByte(short b){
		return b;
	}
	
	/**
	 * Builds a big-endian 16-bit value: high 1 and low -1 give 256 | 255 = 511. getDoubltAddByte
	 * gives the same result, since the two parts never share bits.
	 */
	public static int getDoubltByte(byte high, byte low){
		return (getUnsignedAddByte(high) << 8) | getUnsignedAddByte(low);
	}
	
	public static int getDoubltAddByte(byte high, byte low){
		return (getUnsignedAddByte(high) << 8) + getUnsignedAddByte(low);
	}
	
	// 设定数值范围
	public static int Limit(int v, int min, int max) {
		return (v > max ? max : (v < min ? min : v));
	}

	/**
	 * Returns a value from v to d inclusive, with v no greater than d.
	 */
	public static int getRandom(int v, int d) {
		return (Math.abs(s_rand.nextInt()) % (d - v + 1)) + v;
	}
	
	// 获取随机数
	public static int Rand(int x, int y) {
		// Bounds may come in either order; the result lies between them, inclusive.
		if (y == x) {
			return x;
		}

		int t = 0;

		if (y < x) {
			t = x;
			x = y;
			y = t;
		}

		t = s_rand.nextInt();
		if (t < 0) {
			t = -t;
		}

		return (t % (y - x + 1)) + x;
	}

	public static int Max(int v1, int v2) {
		return v1 >= v2 ? v1 : v2;
	}

	public static int Min(int v1, int v2) {
		return v1 <= v2 ? v1 : v2;
	}

	/**
	 * Needs at least one element, and compares from index 1 on.
	 */
	public static int Max(int[] v1) {
		int max = v1[0];
		for (int i = 0; i < v1.length - 1; i++) {
			if (max < v1[i + 1])
				max = v1[i + 1];
		}
		return max;
	}

	public static int Min(int[] v1) {
		int min = v1[0];
		for (int i = 0; i < v1.length - 1; i++) {
			if (min > v1[i + 1])
				min = v1[i + 1];
		}
		return min;
	}
	/**
	 * Normalises degree to 0..359, folds it into 0..90 and indexes sin in 5-degree steps, so 34
	 * uses 30; with isxADD false the complementary index is used. For radius 100 and degree 30,
	 * the result is -50 with isxADD and -86 without.
	 */
	public static int angle(int radius, int degree, boolean isxADD) {
		degree = degree % 360;
		if (degree < 0) {
			degree = degree + 360;
		}
		int fact = degree;
		if (degree > 90) {
			if (degree <= 180) { // 第二象限
				degree = 180 - degree;
				
			} else if (degree <= 270) { // 第三象限
				degree = degree - 180;
			} else if (degree <= 360) { // 第四象限
				degree = 360 - degree;
			}
		}
		degree = degree / 5;
		if (!isxADD) {
			degree = 18 - degree;
		}
		if (isxADD) {
			return (fact <= 180 ? -1 : 1) * radius * sin[degree] / 10000;
		} else {
			return (fact <= 90 || fact >= 270 ? -1 : 1) * radius * sin[degree] / 10000;
		}
	}
}
