/*
 * Hosts the game. onCreate reads the SIM subscriber ID and either sets the Sms carrier flags or
 * starts the SMSPurchase SDK. It then loads the online switch umengValue, computes the Draw scale,
 * picks bitmap decoding options from the app memory class and installs a GameSurfaceView. The
 * static mainactivty, set in the constructor, lets the static handler, hideGame, showGame and
 * onKeyDown reach this instance. Message 0 sent to mHandler starts an order using the purchase,
 * mmListener and umengValue fields that onCreate prepares. onPause and onResume route through
 * hideGame and showGame, and exiting saves under rmsName.
 */
package com.teldafen.paopaonvshen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONObject;

public class MainActivity extends Activity {

	private GameSurfaceView gameplay;
	//设置上下文为全局变量
	static MainActivity mainactivty;
	
	/**
	 * Runs before onCreate, so mainactivty is already set when any static member needs the
	 * instance.
	 */
	public MainActivity(){
		mainactivty = this;
	}
	
	/**
	 * Filled in onCreate according to getAppMemory; null until then.
	 */
	public BitmapFactory.Options opts = null;

	
	public static final String rmsName = "pnm";
	
	/**
	 * Subscriber ID from the SIM, or "" when none is reported; only its prefix is used.
	 */
	public String imsi = ""; 
	
	// 应用的ID
	private static final String APPID = "YOUR_APPID";
	// 应用的KEY
	private static final String APPKEY = "YOUR_APPKEY";
	/**
	 * Created only by initMM, so it stays null for SIMs that set a carrier flag.
	 */
	public SMSPurchase purchase;
	
	/**
	 * Shared listener passed to every smsOrder call in mHandler.
	 */
	public static MMSmsListener mmListener;
	
	/**
	 * Static handler reached through mainactivty. An order is placed only when the SIM state is 5
	 * (SIM_STATE_READY) and airplane mode is off; otherwise Sms.sendFail runs. Exceptions from the
	 * order call are swallowed. A Unicom or Telecom SIM has no SDK (initMM is skipped): it gets
	 * message 1 while the online switch umengValue is "0", else Sms.sendFail.
	 */
	public static Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// 联通、电信卡没有计费SDK: 在线开关为"0"(默认)时提示使用中国移动卡
				if(Sms.isLianTong || Sms.isDianXin){
					if("0".equals(mainactivty.umengValue)){
						mHandler.sendEmptyMessage(1);
					}else{
						Sms.sendFail();
					}
					break;
				}
				TelephonyManager tm = (TelephonyManager)mainactivty.getSystemService(Context.TELEPHONY_SERVICE);
				if(tm.getSimState() == 5 && !Sms.isAirplaneModeOn(mainactivty)){
					try {
						mainactivty.purchase.smsOrder(mainactivty, Sms.getMMCode(), mmListener);
					} catch (Exception e) {
						
					}
				}else{
					Sms.sendFail();
				}
				break;
				// Within this class, message 1 is sent only from case 0, for a flagged SIM while
				// the switch is "0".
				case 1:
					Toast.makeText(mainactivty, "请使用中国移动卡支付", Toast.LENGTH_LONG).show();
					break;
			}
		}
	};
	
	 /** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.updateOnlineConfig(this);
		// Must come before setContentView, because requestWindowFeature is rejected once content
		// is added; the Draw scale it sets is also read further down.
		chushihuaScreen();
		// True on a fresh instance, so the full setup runs; the else branch only resumes an
		// existing view.
		if (gameplay == null){
			//通过读取sim卡判断运营商
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			imsi = telephonyManager.getSubscriberId();
			// An empty ID matches no prefix below, so initMM runs. The flags set here must exist
			// before umengLogic, which chooses its parameter key from them.
			imsi = imsi == null ? "" : imsi;
			//检测imsi是否是联通卡
			if(imsi.startsWith("46001") || imsi.startsWith("46006")){
				Sms.isLianTong = true;
				Sms.setSmsInfo();
				//检测imsi是否是电信卡
			}else if(imsi.startsWith("46003") || imsi.startsWith("46005")){
				Sms.isDianXin = true;
				Sms.setSmsInfo();
			}else{
				initMM();
			}
			//初始化umeng
			umengLogic();
			//初始化游戏存档信息
			Rms.init(this);
			//根据应用可用内存选择图片解码参数
			opts = new BitmapFactory.Options();
			 System.out.println(getAppMemory());
			// The memory class is the per-app heap limit in megabytes. At 48 or below, bitmaps
			// decode as RGB_565 (two bytes per pixel instead of four) and are marked purgeable.
			if(getAppMemory() <= 48){
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
			}else{
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				opts.inPurgeable = false;
				opts.inInputShareable = false;
			}
			//需要缩放时创建480x800的缓冲图
			if((Draw.scaleX > 1.1f || Draw.scaleY > 1.1f) || (Draw.scaleX < 0.9f || Draw.scaleY < 0.9f)){
				// Reached exactly when chushihuaScreen left the scale unsnapped. For example,
				// 720x1280 gives 1.5 and 1.6, so a 480x800 buffer in the chosen pixel format is
				// made.
				GameSurfaceView.bufferImage = Bitmap.createBitmap(480, 800, opts.inPreferredConfig);
			}
     		gameplay = new GameSurfaceView(this);                  
            setContentView(gameplay);
			gameplay.requestFocus();//获取焦点
			gameplay.setFocusableInTouchMode(true);//设置为可触控
        }
		else
		{
			showGame();
		}
	}
    
    public void chushihuaScreen(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int nowWidth = dm.widthPixels;
		 int nowheight = dm.heightPixels;
		 // The cast truncates, so a density of 1.5 prints as 1; the value is only logged.
		 int density = (int)dm.density;
		 System.out.println("density====" + density);
		 float SCREEN_WIDTH = nowWidth;
		 float SCREEN_HEIGHT = nowheight;//手机顶部没有状态栏的手机
		System.out.println("SCREEN_WIDTH====" + SCREEN_WIDTH);
		System.out.println("SCREEN_HEIGHT====" + SCREEN_HEIGHT);
		 // Factors are relative to the 480x800 design size. Within 10 percent on both axes they
		 // snap to 1: 480x854 gives 1.0 and about 1.07, which become 1 and 1.
		 float zoomx = SCREEN_WIDTH / 480f;
		 float zoomy = SCREEN_HEIGHT / 800f;
		 Draw.scaleX = zoomx;
		 Draw.scaleY = zoomy;
		 if(Draw.scaleX <= 1.1f && Draw.scaleY <= 1.1f && Draw.scaleX >= 0.9f && Draw.scaleY >= 0.9f){
			 Draw.scaleX = 1;
			 Draw.scaleY = 1;
		 }
	}
    
    // 退出确认对话框
	public void exitDialog() {
		Dialog dialog = new AlertDialog.Builder(this).setTitle("警告")// 设置对话框标题

		.setMessage("是否退出游戏")// 设置显示的内容

				.setPositiveButton("是", new DialogInterface.OnClickListener() {// 添加确定按钮

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Progress is saved before the loop flag is cleared and the activity
						// finishes.
						Rms.saveRMS(rmsName);
						GameSurfaceView.isgame = false;
						gameplay = null;
						finish();
					}

				}).setNegativeButton("否", new DialogInterface.OnClickListener() {// 添加返回按钮

					// Does nothing, so the dialog just closes and play continues.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}

				}).create();// 创建对话框
		dialog.show();
	}
	
	public void  inputTitleDialog(){
		final EditText  inputServer  =  new  EditText(this);
		AlertDialog.Builder builder =  new  AlertDialog.Builder(this);
		
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// heroChange 0 edits tempManName and any other value edits tempWomanName; the two branches
		// differ only in that field.
		if(Menu.heroChange == 0){
			inputServer.setText(Menu.tempManName);
			builder.setTitle("请输入姓名").setMessage("最多输入7个中/英文字符").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.out.println(inputServer.getText().toString());
					String tempName = inputServer.getText().toString();
					// length counts UTF-16 units, so up to 7 Chinese or Latin characters pass. A
					// longer entry leaves the field unchanged, hides the keyboard and opens
					// inputErrorDialog.
					if(tempName.length() <= 7){
						Menu.tempManName = tempName;
					}else{
						imm.hideSoftInputFromWindow(inputServer.getWindowToken(), 0);
						inputErrorDialog();
					}
				}
			});
			builder.show();
		}else{
			inputServer.setText(Menu.tempWomanName);
			builder.setTitle("请输入姓名").setMessage("最多输入7个中/英文字符").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.out.println(inputServer.getText().toString());
					String tempName = inputServer.getText().toString();
					if(tempName.length() <= 7){
						Menu.tempWomanName = tempName;
					}else{
						imm.hideSoftInputFromWindow(inputServer.getWindowToken(), 0);
						inputErrorDialog();
					}
				}
			});
			builder.show();
		}
	}
	
	/** 输入错误时弹出的对话框 */
	public void inputErrorDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("输入错误").setMessage("最多输入7个中/英文字符").setIcon(android.R.drawable.ic_dialog_info).setNegativeButton("确定", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
			 // Reopens the name dialog with the old name, so the user loops until the entry has at
			 // most 7 characters.
			 inputTitleDialog();
			}
		});
		builder.show();
	}
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();
	}
	 
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		showGame();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Paired with showGame in onResume.
		hideGame();
	}
	
	public static void hideGame(){
		// The guard makes repeat calls do nothing, so a second pause never overwrites
		// pauseGameState. The inner check also keeps pauseGameState from ever holding
		// GS_GAME_PAUSE.
		if(!GameSurfaceView.isPauseGame){
			Sound.hideSound();
			GameSurfaceView.isPauseGame = true;
			if(GameSurfaceView.gamestate != Data.GS_GAME_PAUSE){
				GameSurfaceView.pauseGameState = GameSurfaceView.gamestate;
			}
			// Cartoon and load states keep their state; only isPauseGame is set for them.
			if(GameSurfaceView.gamestate != Data.GS_GAME_CARTOON && GameSurfaceView.gamestate != Data.GS_GAME_LOAD){
			GameSurfaceView.setGameState(Data.GS_GAME_PAUSE);
		}
		}
	}
		
	public static void showGame(){
			GameSurfaceView.isPauseGame = false;
	        // A cartoon interrupted by a pause resumes at the main menu instead, and releasePoint
	        // clears the pressed touch point.
	        if(GameSurfaceView.gamestate == Data.GS_GAME_CARTOON){
	        	GameSurfaceView.gamestate = Data.GS_MAIN_MENU;
	        }
			     // 释放按下的触点
					GameSurfaceView.releasePoint();		  
	}

	
	// 重写返回键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back has three outcomes: during a picture cartoon it reloads from world 0, on the SMS
		// scene it closes that scene, and otherwise it asks whether to exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//如果是漫画重新加载游戏
			if(Cartoon.picCartoon && GameSurfaceView.gamestate == Data.GS_GAME_CARTOON){
				Cartoon.initGameFalsh();	
				GameSenceView.worldIndex = 0;
				GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
				GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
			}else if(Sms.isDrawSmsScene){
				// Scene state 4 also switches to mode 1, unlocks its chapter once, frees both UIs
				// and goes to the mode menu before the SMS scene is freed.
				if(GameSenceView.gamesencestate == 4){
					Menu.modeIndex = 1;
					Menu.isPrimaryMode = false;
					   if(!Data.ischapteropendata[Menu.modeIndex])
		  	 			{
		  		 			Data.ischapteropendata[Menu.modeIndex] = true;
		  	 				Menu.initLock();
		  	 			}
					GameSenceView.freepassui();
		  			//释放菜单资源
		  			Menu.freeSenceUI();
		  			  //跳转到选取关卡界面
					GameSurfaceView.setGameState(Data.GS_MODE_MENU);
					Sound.playSound("sound/sound/menu.mp3");
					GameSenceView.setSenceState(0);
				}
				Sms.freeSmsScene();
			}else{
				// This pair leaves gamestate at GS_GAME_PAUSE (except for cartoon or load) with
				// isPauseGame false, so a later onPause still runs hideGame.
				hideGame();
				showGame();
		 	   mainactivty.exitDialog();
			}
	}
		// Every key, not just back, reaches Sound.upDownkey and is reported as handled.
		Sound.upDownkey(keyCode);
		return true;
	}
	
	// 始终返回false
public boolean checkinstallornotadobeflashapk(){
	
	return false;
}
	/**
	 * 获取手机剩余内存
	 * @return
	 */
	public String getAvailMemory() {
		// Reports free memory for the whole device, formatted as a readable size string.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return Formatter.formatFileSize(getBaseContext(), mi.availMem);
	}

	/**
	 * 获取当前应用程序的可用内存
	 * @return
	 */
	public int getAppMemory() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		return am.getMemoryClass();
	}

	/**
	 * 获取内存的总大小
	 * @return
	 */
	public String getTotalMemory() {
		String memInfoPath = "/proc/meminfo";
		String firstLine;
		long initial_memory = 0;
		int startIndex = 0;
		int endIndex = 0;
		try {
			FileReader fileReader = new FileReader(memInfoPath);
			BufferedReader reader = new BufferedReader(fileReader, 8192);

			// 只读取第一行（MemTotal）
			firstLine = reader.readLine();
			// Takes the text from the first digit to the last space after it. For "MemTotal:
			// 4096000 kB" that is "4096000".
			char[] chars = firstLine.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// 这里判断读取的是否是数字
				if (chars[i] == '0' || chars[i] == '1' || chars[i] == '2' || chars[i] == '3' || chars[i] == '4' || chars[i] == '5' || chars[i] == '6' || chars[i] == '7'
						|| chars[i] == '8' || chars[i] == '9') {
					if (startIndex == 0) {
						startIndex = i;
					}
				}
				// 这里判断读取的字符后面是否是空格
				if (startIndex != 0) {
					if (chars[i] == ' ') {
						endIndex = i;
					}
				}
			}
			// 截取文本行的数字字符
			String memTotalKb = firstLine.substring(startIndex, endIndex);
			// The long factor avoids int overflow: 4096000 kB times 1024 is 4194304000 bytes,
			// which is above Integer.MAX_VALUE.
			initial_memory = Integer.valueOf(memTotalKb).intValue() * 1024L;
			reader.close();
		} catch (IOException e) {
		}
		// When reading fails with an IOException, 0 bytes is formatted.
		return Formatter.formatFileSize(getBaseContext(), initial_memory);
	}
	
	/**
	 * 打开一个URL地址
	 * @param url  地址
	 */
	public boolean platformRequest(String url) {
		// Opens the URL through ACTION_VIEW in whichever app handles it; the result is always
		// true.
		Intent in = new Intent();
		in.setAction("android.intent.action.VIEW");
		Uri uri = Uri.parse(url);
		in.setData(uri);
		startActivity(in);
		return true;
	}
	
	 public void initMM() {
			// Called only for SIMs without a carrier flag; the instance and listener it stores are
			// used by mHandler case 0.
			purchase = SMSPurchase.getInstance();
			mmListener = new MMSmsListener();
			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}    	
	    }
	 /**
	  * Online switch read by mHandler for flagged SIMs; "0" there means message 1 is sent.
	  */
	 String umengValue = "";
	 public void umengLogic(){
			//同步获取在线参数
			MobclickAgent.updateOnlineConfig(this);
				if(Sms.isDianXin){
					umengValue = MobclickAgent.getConfigParams(this, "tele");
				}else if(Sms.isLianTong){
					umengValue = MobclickAgent.getConfigParams(this, "unicom");
				}
			// Covers both a missing parameter and SIMs with no carrier flag, for which no key is
			// read.
			if(umengValue == null || "".equals(umengValue)){
				umengValue = "0";
			}
			//异步获取在线参数
			MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
	    	    @Override
	    	    public void onDataReceived(JSONObject data) {
	    	    	// Later data overwrites umengValue without the "0" fallback; a missing key
	    	    	// throws and keeps the earlier value.
	    	    	try {
						if(Sms.isDianXin){
							umengValue = data.getString("tele");
						}else if(Sms.isLianTong){
							umengValue = data.getString("unicom");
						}
					} catch (Exception e) {
					}
	    	    }
	    	});
	    }
}
