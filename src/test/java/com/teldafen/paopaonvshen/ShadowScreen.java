package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone's screen: the game's SurfaceHolder locks a Canvas over a Bitmap the size of the
 * display, where Robolectric's own holder gives none. Each post counts a frame.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	public static Bitmap screen;
	public static volatile int frames;
	public static final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
