/*
 * Opens an asset by path through the main activity's AssetManager, logging the path and returning
 * null if the open throws.
 */
package com.teldafen.paopaonvshen;

import android.content.res.AssetManager;

import java.io.InputStream;

public class Util {
	public static InputStream getInputStream(String path) {
		System.out.println("util" + path);
		AssetManager am;
		InputStream is = null;
		try {
			am = MainActivity.mainactivty.getAssets();
			is = am.open(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
}
