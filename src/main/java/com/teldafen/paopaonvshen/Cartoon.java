/*
 * Plays an intro animation in one of two ways, and then hands control back to the game's loading
 * state. The activity reads an HTML template from the assets and swaps in the SWF path for the
 * current hero. The page reports back through the CallJava bridge, and a progress of -1 or the
 * back key ends the activity. The static methods run a picture slideshow on a shared canvas
 * instead: initPicRes loads the pages, keyCartoon handles input each tick, and drawCartoon paints
 * them. All of these share the static fields below.
 */
package com.teldafen.paopaonvshen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Cartoon extends Activity {
	/**
	 * Static so onPause and onResume can reach it; onCreate sets it, and freeCartoonRes clears it.
	 */
	private static WebView wv;
	/**
	 * HTML template text read in onCreate; setFlashPath replaces every "flash.swf" in it.
	 */
	private static String strFile;
	private final class CallJava {
		@JavascriptInterface
		public void consoleFlashProgress(float progressSize) {
			// A value of -1 makes showFlashProgress leave the animation.
			showFlashProgress(progressSize);
		}
		@JavascriptInterface
		public void FlashLoaded() {
				// Only hides the dialog once the page reports the movie loaded; the activity stays
				// open.
				mProgressDialog.dismiss();
	
		}
		@JavascriptInterface
		public void totleFrame(float totleSize) {
			System.out.println("totleSize" + totleSize);

		}

	}
	/**
	 * Walking sprite picked by initGameFalsh from the hero and its level.
	 */
	public static MySprite walkman = null;
	public static int changeAP = 0;
	public static int walkmanOffx = -60;
	/**
	 * Index of the slideshow page on screen; keyCartoon raises it after each flip and passes it to
	 * initPicRes.
	 */
	public static int picNum = 0;
	/**
	 * Frames counted by drawCartoon on the first page only; at 10 or more, taps are accepted.
	 */
	public static int changeCarttonTime = 0;
	/**
	 * Ticks counted during a flip; it is reset only when a flip starts, so a new page inherits the
	 * last flip's count.
	 */
	public static int changeCarttonTime1 = 0;
	public static Bitmap skipFalsh = null;
	public static Bitmap xiayiye = null;
	
	/**
	 * True while the page-turn effect runs; keyCartoon and drawCartoon switch branches on it.
	 */
	public static boolean isFY = false;
	public static EffectFY effectFY = null;
	/**
	 * Gates keyCartoon and drawCartoon; nothing in this class sets it.
	 */
	public static boolean picCartoon = false;
	
	public static Bitmap carrentPic = null;
	public static Bitmap nextPic = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		// Created before the page loads, so the bridge callbacks always find a dialog to dismiss.
		mProgressDialog = new ProgressDialog(Cartoon.this);
		mProgressDialog.setMessage("Flash动画正在加载,请稍等......");
		mProgressDialog.show();
		InputStream is;
		// On IOException only the stack trace is printed, and strFile keeps its previous value.
		try {
			is = getAssets().open("sc/index.html");
			strFile = readTextFile(is);
			is.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		wv = (WebView) findViewById(R.id.flashwebview);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setPluginState(WebSettings.PluginState.ON);

		// 设置JavaScript的警报、确认和提示对话框
		wv.setWebChromeClient(new WebChromeClient());
		wv.getSettings().setAllowFileAccess(true);
		wv.getSettings().setPluginsEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setAppCacheEnabled(true);
		wv.setBackgroundColor(0);
		wv.addJavascriptInterface(new CallJava(), "CallJava");

		// Hero 0 gets nan.swf and hero 1 gets nv.swf.
		if (Menu.hero == 0) {
			flashName = "file:///android_asset/sc/nan.swf";

		} else if (Menu.hero == 1) {
			flashName = "file:///android_asset/sc/nv.swf";
		}
		initGameFalsh();
		setFlashPath(flashName);
	
	}

	/**
	 * Drops the static references to the WebView, dialog, template, sprite and two bitmaps.
	 */
	public static void freeCartoonRes() {
		wv = null;
		mProgressDialog = null;
		strFile = null;
		walkman = null;
		skipFalsh = null;
		carrentPic = null;
	}

	/**
	 * Thresholds come from Data.variantHero {0,3,6}: level below 3 gives set 1, levels 3–5 set 2,
	 * and 6 or more set 3. For example, hero 0 at level 4 gets walk_nan2_1. The sprite is then
	 * placed at (-60, 700).
	 */
	public static void initGameFalsh() {

		if (Menu.hero == 0) {
			if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
				walkman = Res.loadSpriteArray("walk_nan1_1");
			} else if ((Data.lvl[Menu.hero] >= Data.variantHero[1])
					&& (Data.lvl[Menu.hero] < Data.variantHero[2])) {
				walkman = Res.loadSpriteArray("walk_nan2_1");
			} else {
				walkman = Res.loadSpriteArray("walk_nan3_1");
			}
		} else if (Menu.hero == 1) {
			if (Data.lvl[Menu.hero] < Data.variantHero[1]) {
				walkman = Res.loadSpriteArray("walk_nv1_1");
			} else if ((Data.lvl[Menu.hero] >= Data.variantHero[1])
					&& (Data.lvl[Menu.hero] < Data.variantHero[2])) {
				walkman = Res.loadSpriteArray("walk_nv2_1");
			} else {
				walkman = Res.loadSpriteArray("walk_nv3_1");
			}
		}
		changeAP = 0;
		walkmanOffx = -60;
		walkman.setVisible(true);
		walkman.setPxPy(walkmanOffx, 700, (byte) 0);
	}

	private void setFlashPath(String swf) {
		wv.loadDataWithBaseURL(null, strFile.replace("flash.swf", swf),
				"text/html", "UTF-8", null);
	}

	/**
	 * The cast truncates, so -1.4 counts as -1 but -0.5 becomes 0. Any value other than -1 is only
	 * logged.
	 */
	public void showFlashProgress(float progressSize) {
		System.out.println("progressSize" + progressSize);
		if ((int) progressSize == -1) {
			mProgressDialog.dismiss();
			setResult(RESULT_CANCELED);
			finish();
			GameSenceView.worldIndex = 0;
			GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
			GameSurfaceView.setGameState(Data.GS_GAME_LOAD);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// Runs the same exit sequence as a progress of -1.
		case KeyEvent.KEYCODE_BACK:
			mProgressDialog.dismiss();
			setResult(RESULT_CANCELED);
			finish();
			GameSenceView.worldIndex = 0;
			GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
			GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
			break;

		}

		// Returns false for every key, so no key event is reported as consumed.
		return false;
	}

	/**
	 * Copies the stream in 1024-byte chunks and decodes it with the platform default charset. On
	 * IOException it returns whatever bytes were read so far.
	 */
	private String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
		}
		return outputStream.toString();
	}

	protected void onPause() {
		super.onPause(); 
		wv.pauseTimers();
	}

	protected void onResume() {
		super.onResume();
		wv.resumeTimers();
	}

	/**
	 * Hero 0 has pages up to num 7, which loads nan7 and nan8. Any other hero goes up to 8,
	 * loading nv8 and nv9. A higher num leaves the slideshow and switches to game loading instead.
	 */
	public static void initPicRes(int num) {
		GameSurfaceView.useOnScroll = true;
		if (Menu.hero == 0) {

			if (num > 7) {
				GameSurfaceView.useOnScroll = false;
				initGameFalsh();
				GameSenceView.worldIndex = 0;
				GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
				GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
				return;
			}
			carrentPic = Res.createImageJPG("sc/nan" + num);
			nextPic = Res.createImageJPG("sc/nan" + (num + 1));

		} else {

			if (num > 8) {
				GameSurfaceView.useOnScroll = false;
				initGameFalsh();
				GameSenceView.worldIndex = 0;
				GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
				GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
				return;
			}
			carrentPic = Res.createImageJPG("sc/nv" + num);
			nextPic = Res.createImageJPG("sc/nv" + (num + 1));
		}
		// The skip and next-page images are loaded once and kept across pages.
		if (skipFalsh == null) {
			skipFalsh = Res.getImage("sc/skipFlash");
		}
		
		if (xiayiye == null) {
			xiayiye = Res.getImage("sc/xiayiye");
		}
		// The new page starts idle, with no flip running.
		changeCarttonTime = 0;
		isFY=false;
	}

	public static void keyCartoon() {
		if (picCartoon) {
			// During a flip the effect moves 60 to the left per tick. Once startPoint.x drops
			// below -400, the next page is loaded. releasePoint runs every tick here, so taps are
			// dropped mid-flip.
			if (isFY) {
				effectFY.startPoint.x -= 60;
				
				effectFY.logic();
				if(effectFY.startPoint.x<-400){
					carrentPic=null;
					nextPic=null;
					picNum++;
					initPicRes(picNum);
				}
				changeCarttonTime1++;
				GameSurfaceView.releasePoint();

			}else{
				
			
		
			// Skip button area. On later pages changeCarttonTime stays 0, so this gate depends on
			// changeCarttonTime1 reaching 15.
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 380, 30, 150, 100)) {

				if (changeCarttonTime >= 10||changeCarttonTime1>=15) {
					
					GameSurfaceView.useOnScroll = false;
					initGameFalsh();

					Sound.playSoundEffect(7, 1);
					GameSenceView.worldIndex = 0;
					GameSenceView.setSenceState(GameSenceView.GAMECARTOON);

					GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
					GameSurfaceView.releasePoint();
				}
			}
			
			// A positive modeIndexX starts a flip without the time gate, then is reset to 0.
			if (GameSurfaceView.modeIndexX>0) {
				effectFY=new EffectFY(carrentPic, DScreen.SCREEN_WIDTH,550, 0, 170);
				Sound.playSoundEffect(7, 1);
				isFY=true;
				changeCarttonTime1=0;
				GameSurfaceView.modeIndexX=0;
			}
			// A tap anywhere on the screen turns the page once the same gate passes.
			if (GameSurfaceView.inRect(GameSurfaceView.releasePointerX,
					GameSurfaceView.releasePointerY, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT)) {
				if (changeCarttonTime >= 10||changeCarttonTime1>=15) {
					effectFY=new EffectFY(carrentPic, DScreen.SCREEN_WIDTH,550, 0, 170);
					Sound.playSoundEffect(7, 1);
					isFY=true;
					changeCarttonTime1=0;
					GameSurfaceView.releasePoint();
				}
			}
			}
		}
	}

	@Override
	protected void onDestroy() {
	
		super.onDestroy();
		// freeCartoonRes may already have cleared the dialog.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Fills the screen with 0, then draws either the flip or the static page.
	 */
	public static void drawCartoon(Canvas canvas) {
		if (picCartoon) {
			Draw.fillScreen(canvas, 0);
			
			if (isFY) {
				
				if (nextPic!=null) {
					// The next page sits under the effect, with changeCarttonTime1*15 as the last
					// argument.
					Draw.drawImage(nextPic, 0.0F, 170.0F, 0, changeCarttonTime1*15);
				}
				effectFY.draw(canvas, Draw.mPaint,0xff363636);
			}else{
			if (picNum == 0) {

				// Incremented before the test, so the intro spans t=1..9. The arguments grow from
				// 0.55 and 36 at t=1 to 0.95 and 324 at t=9.
				changeCarttonTime++;

				if (changeCarttonTime < 10) {

					Draw.ImageScaleDegree(canvas, carrentPic, 0.5f + 0.05f
							* changeCarttonTime, changeCarttonTime * 36, 0,
							170, 240, 400);

				} else {

					Draw.DrawImage(skipFalsh, 400, 50);
					Draw.DrawImage(carrentPic, 0, 170);
					Draw.DrawImage(xiayiye, 390, 600);

				}

			} else {

				Draw.DrawImage(skipFalsh, 400, 50);
				Draw.DrawImage(carrentPic, 0, 170);
				Draw.DrawImage(xiayiye, 390, 600);
			}
			

			}
		}

	}
	
	/**
	 * Static so the bridge callbacks, the key handler and freeCartoonRes share one dialog.
	 */
	private static ProgressDialog mProgressDialog;
	private static String flashName;
}
