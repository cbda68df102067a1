package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone's screen: the game's SurfaceHolder locks a Canvas over a Bitmap the size of the
 * display, where Robolectric's own holder gives none. Each post counts a frame and notes the
 * game state it showed, when it changed.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	public static Bitmap screen;
	public static volatile int frames;
	public static final List<Integer> states = new CopyOnWriteArrayList<>();
	public static final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
			if (states.isEmpty() || states.get(states.size() - 1) != GameSurfaceView.gamestate) {
				states.add(GameSurfaceView.gamestate);
			}
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
