/*
 * Loads bitmaps from the app's assets and builds a MySprite from a binary description file.
 * createImage and createImageJPG append the extension, decode with MainActivity.mainactivty.opts
 * and close the stream; their failures are printed, not thrown. loadSpriteArray reads images,
 * parts, frames and actions in that order and returns null if any read fails.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.InputStream;

public class Res {

	public static Bitmap getImage(String path) {
		return createImage(path);

	}

	public static Bitmap createImage(String path) {
		Bitmap img = null;
		InputStream is = null;
		try {
			System.out.println(path+".png");
			is = MainActivity.mainactivty.getAssets().open(path+".png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		img = BitmapFactory.decodeStream(is, null, MainActivity.mainactivty.opts);
		try {
			if (is != null)
				is.close();
		} catch (Exception e) {
		}
		return img;
	}
	
	public static Bitmap createImageJPG(String path) {
		Bitmap img = null;
		InputStream is = null;
		try {
			is = MainActivity.mainactivty.getAssets().open(path+".jpg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		img = BitmapFactory.decodeStream(is, null, MainActivity.mainactivty.opts);
		try {
			if (is != null)
				is.close();
		} catch (Exception e) {
		}
		return img;
	}

	public static MySprite loadSpriteArray(String file) {
		DataInputStream dis = null;
		MySprite m_MySprite = null;
		try {
			// Sprite files live under n/ with the .hy extension, and the images they name are read
			// from n/ as PNG.
			file = "n/" + file+".hy";
			dis = new DataInputStream(Util.getInputStream(file));
			Bitmap[] img;
			int i, j, k;
			String[] imgName;
			// image
			int n = dis.readUnsignedByte();
			// Every table below is prefixed by an unsigned byte count, so none holds more than 255
			// entries; shorts and UTF strings follow DataInputStream's big-endian format.
			imgName = new String[n];
			img = new Bitmap[n];
			for (i = 0; i < n; i++) {
				imgName[i] = dis.readUTF();
				img[i] = createImage("n/" + imgName[i]);
				System.out.println("imgName[i]===="+imgName[i]);
			}
			// partRects
			n = dis.readUnsignedByte();
			short[][] partRects = new short[n][5];
			for (i = 0; i < n; i++) {
				for (j = 0; j < 5; j++) {
					partRects[i][j] = dis.readShort();
				}
			}
			// frameParts
			n = dis.readUnsignedByte();
			short[][][] frameParts = new short[n][][];
			for (i = 0; i < n; i++) {
				int n2 = dis.readUnsignedByte();
				frameParts[i] = new short[n2][4];
				for (j = 0; j < n2; j++) {
					for (k = 0; k < 4; k++) {
						frameParts[i][j][k] = dis.readShort();

					}
				}

			}
			// actionFrames: first half holds repeat counts, second half the frame indices
			n = dis.readUnsignedByte();
			byte[][] actionFrames = new byte[n][];
			for (i = 0; i < n; i++) {
				int n2 = dis.readUnsignedByte();
				byte[] tmp = new byte[n2];
				// Sums the repeat counts to size the expanded action. Example: n2 = 4 with bytes
				// 2,1,5,7 gives k = 3 and the action 5,5,7.
				for (j = 0, k = 0; j < n2; j++) {
					tmp[j] = dis.readByte();
					if (j < (n2 >> 1))
						k += tmp[j];
				}
				actionFrames[i] = new byte[k];
				// Writes each frame index as many times as its count; a count of 0 or less writes
				// nothing.
				for (j = 0, k = 0; j < (tmp.length >> 1); j++) {
					for (int m = 0; m < tmp[j]; m++) {
						actionFrames[i][k++] = tmp[(tmp.length >> 1) + j];
					}
				}
			}
			m_MySprite = new MySprite(img, partRects, frameParts, actionFrames);
			dis.close();
			dis = null;
			System.gc();
			return m_MySprite;
		} catch (Exception e) {
			// Closes the stream on this path too before null is returned.
			e.printStackTrace();
			m_MySprite = null;
			try {
				if (dis != null)
					dis.close();
			} catch (Exception e2) {
			}
		}
		return m_MySprite;
	}
}
