/*
 * Runs the game. A background thread started from config ticks about every 50 ms and calls
 * mainLogic then paintGame while holding the SurfaceHolder's monitor. Touch callbacks on the UI
 * thread store scaled pointer positions in static fields, which the logic step reads and clears.
 * The static gamestate selects which screen's logic and drawing run, and setGameState both
 * switches it and loads that screen's resources. The loading screen spreads its setup over
 * specific values of the frame counter s_time. mHandler lets the game thread hand dialogs,
 * activity starts and toasts to the thread that owns the handler.
 */
package com.teldafen.paopaonvshen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable ,View.OnTouchListener{
	/**
	 * 50 ms per frame gives the 20 frames per second that FPS states; the run loop paces frames
	 * with this value and divides the goods timer by FPS.
	 */
	public static final int INTERVAL = 50;    		//刷帧时间间隔
	public static final int FPS = 20; 

	/**
	 * The run loop repeats only while this is true; config sets it, and once it is false the loop
	 * ends and the process is killed.
	 */
	static boolean isgame=false;	//游戏是否运行中
	static int gamestate=Data.GS_OUR_LOGO;					//游戏状态
	static GameSurfaceView gsf;
	/**
	 * Frame counter advanced once per unpaused tick; the logo and load screens reset it to 0 and
	 * time their steps against it.
	 */
	public static int s_time=0;
	public static MySprite drt=null;
	public static MySprite load_1=null;
	public static  boolean isdrawTomorrow = false;
	public static boolean isPauseGame=false;
	/**
	 * State restored when a tap leaves GS_GAME_PAUSE; paintGame also draws this state beneath the
	 * pause overlay.
	 */
	public static int pauseGameState=-1;
	public static Bitmap  zanting=null;

	/**
	 * setGameState assigns this whenever it differs from the new state, so after each call it
	 * equals the current gamestate.
	 */
	static int pre_gamestate=0;//上一次状态
	private Canvas mainCanvas=null;
	public static Bitmap bufferImage;//屏幕缓存图像
	SurfaceHolder holder=null;
	float moveY=0;
	
	/**
	 * When true, touches go through mGestureDetector instead of the direct down/up/move handling
	 * in onTouch.
	 */
	static boolean useOnScroll=false;
	//屏幕点击获取释放的位置Point
	public static float pressedPointerX=-1;
	public static float pressedPointerY=-1;
	/**
	 * Pointer positions are in game coordinates; -1 means no press or release is pending, which
	 * inRect rejects against any rectangle starting at 0.
	 */
	public static float releasePointerX=-1;
	public static float releasePointerY=-1;
	public static float movePointerX=-1;
	public static float movePointerY=0;
	
	public static int menudistanceY = 0;//主菜单滑动
	public static int modeIndexX = 0;
	static float tempY = 0;
	
	/**
	 * Both constructors register the surface callback and call config, which starts the game
	 * thread, so creating the view starts the game.
	 */
	public GameSurfaceView(Context context)
	{
		super(context);
		 holder=this.getHolder();
		 holder.addCallback(this); 
		 //设置游戏数据
		 config();
		Draw.mPaint=new Paint();
		Draw.matrix = new Matrix();
		setFocusable(true); 
		setFocusableInTouchMode(true);
	}

	
	public GameSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		 holder=this.getHolder();
		 holder.addCallback(this); 
		 Draw.mPaint=new Paint();
		//设置游戏数据
		 config();
		 Draw.matrix = new Matrix(); 
		 setFocusable(true); 
		 setFocusableInTouchMode(true);
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		
	}

	/**
	 * The deadline is taken before logic and drawing, so a frame that took 30 ms sleeps the
	 * remaining 20 ms, and one that overran 50 ms does not sleep. While paused, each pass only
	 * sleeps 1 s, so s_time and the goods timer stop.
	 */
	public void run()
	{
		while(isgame)
		{
			if(isPauseGame){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else{
			s_time++;
			// The goods countdown drops one unit per frame and is clamped once value/FPS truncates
			// to 0; e.g. 20 becomes 19, 19/20 is 0, so it is set to 0, and on later frames -1/20
			// is also 0, so it stays at 0.
			if(Menu.isRunOnLineTime){
				Menu.goodsTime--;
			    if(Menu.goodsTime/FPS==0){
			    	Menu.goodsTime=0;
			    }
			}
			long tick = System.currentTimeMillis() + INTERVAL ;
				// Logic and drawing run inside the holder's monitor, so any other code
				// synchronizing on the same holder waits for the whole frame.
				synchronized(holder)
				{
					//调用逻辑
					mainLogic();
					//调用绘图
					paintGame();
				}
				try
				{
					if(tick>System.currentTimeMillis())
					{
							Thread.sleep((int)(tick-System.currentTimeMillis()));//时间间隔
					}				
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// Leaving the loop ends the whole process, not just this thread.
		Process.killProcess(Process.myPid());
	}
	
	//游戏资源初始化
	public static void initGameLoad(){
		load_1 = Res.loadSpriteArray("load_1");
		load_1.setVisible(false);
		load_1.setPxPy(110, 500, (byte)0);
		
		drt = Res.loadSpriteArray("diertian_1");
		drt.setVisible(false);
		drt.setPxPy(240, 400, (byte)0);
		s_time = 0;
		if(GameSenceView.gamesencestate == GameSenceView.GAMECARTOON) isdrawTomorrow = true;
		else isdrawTomorrow = false;
	}
	
	//游戏资源释放
	public static void freeGameLoad(){
		drt =null;
		load_1 = null;
	}
	
	/**
	 * Switches the active state and runs the matching init; states without a case here only change
	 * gamestate.
	 */
	public static void setGameState(int state){
		if(state!= pre_gamestate){
			pre_gamestate = state;
		}
		System.out.println("pre_gamestate:"+pre_gamestate);
		gamestate = state;
		switch(gamestate){
		case Data.GS_OUR_LOGO:
			LogoView.initOurLogo();
			break;
		case Data.GS_MAIN_MENU:
			Menu.initMainMenu();
			break;
		case Data.GS_LEVEL_MENU:
			Menu.initLevelMenu();
			break;
		case Data.GS_MODE_MENU:
			Menu.initModeMenu();
			break;
		case Data.GS_GAME_LOAD:
			initGameLoad();
			break;		
		case Data.GS_GAME_PAUSE://暂停
			zanting= Res.getImage("u/zanting");
			break;
		// Sets up the cartoon and the scene state for world 0, then recursively switches to
		// GS_GAME_LOAD, so gamestate ends as GS_GAME_LOAD and initGameLoad runs after
		// setSenceState.
		case Data.GS_GAME_CARTOON:
			useOnScroll = false;
			Cartoon.initGameFalsh();
			GameSenceView.worldIndex=0;
			GameSenceView.setSenceState(GameSenceView.GAMECARTOON);
		    GameSurfaceView.setGameState(Data.GS_GAME_LOAD);
			break;	
		}
	}

	/**
	 * An open message box, buy dialog or first-level teaching takes input ahead of the state
	 * logic, in that order, unless the game is paused; each frame runs only one of these or the
	 * state's own logic.
	 */
	public void mainLogic()
	{
		//消息框
      
		if(Draw.isMessage&&gamestate!=Data.GS_GAME_PAUSE){
    	   Draw.keyMessage();
          }else if(Menu.isBuyDialog&&gamestate!=Data.GS_GAME_PAUSE){//购买
        	  Menu.keyBuyDialog();
          }else if(Teach.isStartNoLevelTeach&&gamestate!=Data.GS_GAME_PAUSE){//第一关引导
        	  Teach.keyTeach();
          }else {

			switch (gamestate)
			{
			case Data.GS_OUR_LOGO:
				LogoView.keyOurLogo();
				break;
			case Data.GS_MAIN_MENU:
			
				Menu.mainMenuLogic();
				break;
			case Data.GS_LEVEL_MENU:
			
				Menu.LevelMenuLogic();
				break;	
			case Data.GS_MODE_MENU:
			
				Menu.modeMenuLogic();
				break;	
			case Data.GS_GAME_LOAD:
				logicGameLoad();
				break;
			case Data.GS_GAME_SCENE_LOOP://游戏内
			
				GameSenceView.keyGameSenceLoop();
				break;
			case Data.GS_GAME_PAUSE://暂停
				// Clearing this flag stops the goods countdown in run while the game is paused.
				Menu.isRunOnLineTime=false;
				// A release anywhere on the screen resumes play: the saved state is restored, and
				// sound restarts unless that state is cartoon or load. The pause image is dropped,
				// and releasePoint consumes the tap so the resumed state does not see it.
				if (inRect(releasePointerX, releasePointerY, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT))
				{
					Sound.playSoundEffect(7, 1);
					gamestate = pauseGameState;
					if(gamestate!=Data.GS_GAME_CARTOON&&gamestate!=Data.GS_GAME_LOAD)
					Sound.startSound();
					
					zanting= null;
					 Menu.isRunOnLineTime=true;
					 releasePoint();
				}
				break;
			case Data.GS_GAME_CARTOON:
				Cartoon.keyCartoon();
				break;				
			}
          }
	}

	/**
	 * Draws the current state, then the message box, buy dialog and teaching overlays, then for
	 * pause a dimming layer and blinking image. The scale test is repeated in finally to pick
	 * which canvas to post, so Draw.scaleX and Draw.scaleY must not change during a frame.
	 */
	public void paintGame()
	{
		try{
			// When either axis is scaled by more than 10% either way, the frame is drawn into
			// bufferImage and scaled onto the locked canvas. Otherwise it is drawn straight onto
			// the locked canvas.
			if((Draw.scaleX>1.1f||Draw.scaleY> 1.1f)||(Draw.scaleX<0.9f||Draw.scaleY<0.9f)){
		    	mainCanvas=holder.lockCanvas();
		    	Draw.canvas=new Canvas(bufferImage);	
		    	mainCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			}else{
		    	Draw.canvas=holder.lockCanvas();//开始绘图
		    }
			
			
			Draw.canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// Only the unscaled path gets this fill before the state draws.
			if((Draw.scaleX<=1.1f&&Draw.scaleY<= 1.1f)&&(Draw.scaleX>=0.9f&&Draw.scaleY>=0.9f)){
			    Draw.fillScreenAp(Draw.canvas,0x00, 0xff, 0x00,0, 550, 900);
			}
			switch(gamestate)
			{
			case Data.GS_OUR_LOGO:
				LogoView.DrawOurLogo(Draw.canvas);
				break;
				
			case Data.GS_MAIN_MENU:
				Menu.drawMainMenu(Draw.canvas);
				break;
				
			case Data.GS_LEVEL_MENU:
				Menu.drawLevelMenu(Draw.canvas);
				break;	
				
			case Data.GS_MODE_MENU:
				Menu.drawModeMenu(Draw.canvas);
				break;	
				
			case Data.GS_GAME_LOAD:
				DrawGameLoad(Draw.canvas);
				break;	
				
			case Data.GS_GAME_SCENE_LOOP:
				//游戏内
				GameSenceView.drawSence(Draw.canvas);
				break;
			case Data.GS_GAME_PAUSE://暂停
				// A paused frame first redraws the interrupted state, so the overlay below dims
				// the real screen.
				if(pauseGameState==Data.GS_GAME_LOAD){
					DrawGameLoad(Draw.canvas);
				}
				if(pauseGameState==Data.GS_OUR_LOGO){
					LogoView.DrawOurLogo(Draw.canvas);
				}
				if(pauseGameState==Data.GS_GAME_SCENE_LOOP){
					GameSenceView.drawSence(Draw.canvas);
				}
				if(pauseGameState==Data.GS_MAIN_MENU){
					Menu.drawMainMenu(Draw.canvas);
				}
				if(pauseGameState==Data.GS_MODE_MENU){
					Menu.drawModeMenu(Draw.canvas);
				}
				if(pauseGameState==Data.GS_LEVEL_MENU){
					Menu.drawLevelMenu(Draw.canvas);
				}
				if(pauseGameState==Data.GS_GAME_CARTOON){
					Cartoon.drawCartoon(Draw.canvas);
				}
				
				break;
			case Data.GS_GAME_CARTOON:
				Cartoon.drawCartoon(Draw.canvas);
				break;
				
			}
			
			Draw.SetClipOnScreen(Draw.canvas,0,0,DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT);//设置当前区域
			Draw.drawMessage(Draw.canvas);//消息框
			//购买提示
			Draw.SetClipOnScreen(Draw.canvas,0,0,DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT);//设置当前区域
			Menu.drawBuyDialog();
			
			Teach.drawTeach(Draw.canvas);
			
			if(gamestate==Data.GS_GAME_PAUSE){
				Draw.fillScreenAp(Draw.canvas, 0, 180);
				 // With 50 ms frames, s_time%10>=5 shows the pause image for 5 of every 10 frames,
				 // a blink of 250 ms on and 250 ms off.
				 if(s_time%10>=5){
					 Draw.DrawImage(zanting, 110,370); 
				 }
			
			}
			// The finished buffer is scaled from the top-left corner onto the locked screen
			// canvas.
			if((Draw.scaleX>1.1f||Draw.scaleY> 1.1f)||(Draw.scaleX<0.9f||Draw.scaleY<0.9f)){
				//缩放
				DrawImageScale(mainCanvas,bufferImage, Draw.scaleX, Draw.scaleY);	
			}
		}
		catch(Exception e)
		{
			// On any drawing error the frame is dropped, but finally still posts the locked
			// canvas.
			return;
		}
		finally
		{
			if((Draw.scaleX>1.1f||Draw.scaleY> 1.1f)||(Draw.scaleX<0.9f||Draw.scaleY<0.9f)){
				if(mainCanvas!=null){
				holder.unlockCanvasAndPost(mainCanvas);
				}
			}else{
				if(Draw.canvas!=null){
				holder.unlockCanvasAndPost(Draw.canvas); 
				}
			}
		
		}
		
	}
	/**
	 * Sets up the touch listener and gesture detector, starts the game thread, and selects the
	 * logo state; sounds and saved data then load while the thread may already be running frames.
	 */
	void config()
	{
		isgame=true;//游戏运行中
		setOnTouchListener(this);
		mGestureDetector = new GestureDetector(MainActivity.mainactivty, new MyGestureListener());  
		
		//游戏状态机开始
		LogoView.logoState = 1;
		//游戏主线程开启
		new Thread(this).start();
		//设置游戏状态
		setGameState(Data.GS_OUR_LOGO);
		
		//初始化声音
		String[] soundString = new String[] {"bomb", "shock", "wind", "dumper", "pause", "score", "star", "button", "lock", "signet",
				"skillmale", "subway", "sanddust", "manholecover", "tractor","beat1","beat2","beat3","beat4","die","manhole","flash","Complete","Fail","final","ready"};
		// The three loops together prefix all 26 names with the effect folder and ".ogg", keeping
		// their order, e.g. "bomb" becomes "sound/effect/bomb.ogg".
		int i=0;
		for( i=0; i<22; i++) 
		{
			soundString[i] = "sound/effect/" + soundString[i] + ".ogg";
		}
		for( i=22; i<24; i++) 
		{
			soundString[i] = "sound/effect/" + soundString[i] + ".ogg";
		}
		for( i=24; i<26; i++) 
		{
			soundString[i] = "sound/effect/" + soundString[i] + ".ogg";
		}
		Sound.initSoundEffect(soundString);
		 
		//读取存档数据
		Rms.loadRMS("pnm");
	}
	//缩放绘图
	 public static void DrawImageScale(Canvas canvas,Bitmap image,float scaleX,float scaleY  )
	    {
		  Matrix matrix = new Matrix();
		  matrix.postScale(scaleX,scaleY);//长和宽放大缩小的比例
		  matrix.postTranslate(0, 0);//平移
		  canvas.drawBitmap(image, matrix, Draw.mPaint);
	    }
	/**
	 * Clears the screen each frame, then draws either the drt sprite or, after 10 frames, the
	 * level preview and progress sprite; once loading is over, wx_loadover blinks at the same
	 * 5-of-10-frame rate as the pause image.
	 */
	public static void DrawGameLoad(Canvas canvas){
		Draw.fillScreen(Draw.canvas, 0);
		
		if(isdrawTomorrow){		
			drt.setVisible(true);
			drt.drawSprite(Draw.canvas);
		}else{
			if(s_time>10){
				juxin.drawJuXin(Draw.canvas);
			Draw.SetClipOnScreen(Draw.canvas,0,0,DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT);//画布区域
				load_1.drawSprite(Draw.canvas);
			}
			if(isLoadOver){
				Draw.SetClipOnScreen(Draw.canvas,0,0,DScreen.SCREEN_WIDTH,DScreen.SCREEN_HEIGHT);//画布区域		
				if(s_time%10>=5){
				Draw.drawImage(juxin.wx_loadover, 100, 650, 0);
				}
			}
		}
	}
	
	/**
	 * Set at tick 84 when a tap is needed to start; while true, logicGameLoad waits for a release
	 * anywhere on the screen.
	 */
	public static boolean isLoadOver=false;//／资源加载完成
	/**
	 * Spreads loading over frames by matching s_time exactly, so each step runs once on a single
	 * frame, and ticks with no case do nothing. At 50 ms per frame the last step, tick 84, comes
	 * about 4.2 s after initGameLoad resets s_time.
	 */
	public static void logicGameLoad(){
		
		switch(s_time){
		case 1:
			Sound.hideSound();
			break;
		case 10:
			//释放内存
			Menu.freeAboutMenu();
			Menu.freeDayGift();
			Menu.freehelpMenu();
			Menu.freeHelpMenu();
			Menu.freeHard();
			Menu.freeHero();
			Menu.freeheroMenu();
			Menu.freeLevelMenu();
			Menu.freeLock(-1);
			Menu.freeMenu();
			Menu.freeModeMenu();
		    Menu.freeOptionMenu();
		    Menu.freePauseMenu();
		    Menu.freeSenceUI();
		    Menu.freeshopMenu();
		    Sms.freeShop();
			Event.freeEventRes();
			Event.isEventStart = false;
			Event.plateOffy = 0;
			Teach.isoverTeach=false;
			Teach.teachChangeIndex = 0;
			Teach.isContinueAp = false;
			if(GameSenceView.worldIndex==5&&Menu.hero==1){
				Teach.teachIndex=2;
			}else{
				Teach.teachIndex=0;
			}
			
			//创建下一关关卡
			if(GameSenceView.worldIndex>0){
				juxin.initJuxin(GameSenceView.worldIndex);
			}else if(GameSenceView.worldIndex==0){//初始化第一关
				juxin.initJuxin(1);
			}
			break;
		
		case 11: 
			 load_1.setVisible(true);
			
			break;
		case 15:  
			System.gc();
			break;
		case 30:
			useOnScroll = false;
			GameSenceView.isReady = false;
			GameSenceView.targetslist=new ArrayList<>();//创建游戏目标列表
			GameSenceView.keytargetslist=new ArrayList<>();//创建游戏目标列表
			GameSenceView.dietargetslist=new ArrayList<>();//创建游戏目标列表
			break;	
		case 33://初始化			
			Event.initRes();	
			break;
	
		case 36://初始化SenceUI
			Menu.initSenceUI();
			break;
		case 39://初始化子弹数据		
			GameSenceView.initNormalBullet();
			break;
		case 42:		
			GameSenceView.initSpecialBullet();
			break;
		case 45:		
			GameSenceView.initsightline();
			break;
		case 48:		
			GameSenceView.initPosition(GameSenceView.worldIndex);
			break;
		case 51:		
			GameSenceView.initTargets(GameSenceView.worldIndex);
			break;	
		case 54:
			GameSenceView.getGamePorgam();	
			break;
		case 57:		
			Item.inititemEffect();
			break;
		case 60:
			GameSenceView.initGateData(GameSenceView.worldIndex);
			break;
		case 63:		
			GameSenceView.initBullets();	
			break;
		
		case 84:
			// With isdrawTomorrow the scene starts at once; otherwise load_1 is hidden and
			// isLoadOver waits for a tap.
			if(isdrawTomorrow){		
				isLoadOver=false;
				setGameState(Data.GS_GAME_SCENE_LOOP);
				juxin.freeJuXin();
				if(GameSenceView.gamesencestate==GameSenceView.GAMECARTOON) Menu.Hero_s.setVisible(false);
			}else{
				isLoadOver=true;
				load_1.setVisible(false);
			}
			
			break;	
		}	
		
		// Same transition as the tick-84 branch, triggered by a tap; releasePoint clears the tap
		// so the scene does not treat it as input.
		if(isLoadOver){
			if (inRect(releasePointerX, releasePointerY, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT))
			{
				Sound.playSoundEffect(7, 1);
				isLoadOver=false;
				setGameState(Data.GS_GAME_SCENE_LOOP);
				juxin.freeJuXin();
				if(GameSenceView.gamesencestate==GameSenceView.GAMECARTOON) Menu.Hero_s.setVisible(false);
				 releasePoint();
			}
		}
		
		
	}
	
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if(useOnScroll){
       	  mGestureDetector.onTouchEvent(event);//可点击滑动
         }else{
        	 	if(event.getAction()==MotionEvent.ACTION_DOWN)
        	 	{
        	 		pressedPointerX=(int)(event.getX()/Draw.scaleX);
        	 		pressedPointerY=(int)(event.getY()/Draw.scaleY);
        	 		
        	 	}
        	 	if(event.getAction()==MotionEvent.ACTION_UP)
        	 	{
        	 		releasePointerX=(int)(event.getX()/Draw.scaleX);
        	 		releasePointerY=(int)(event.getY()/Draw.scaleY);
        	 		
        	 	}	     	   
        	 	if(event.getAction()==MotionEvent.ACTION_MOVE)
        	 	{
        	 		// A move also updates the press position, so logic reading pressedPointer
        	 		// follows the finger.
        	 		pressedPointerX=(int)(event.getX()/Draw.scaleX);
        	 		pressedPointerY=(int)(event.getY()/Draw.scaleY);  
        	 		movePointerX=(int)(event.getX()/Draw.scaleX);
        	 		movePointerY=(int)(event.getY()/Draw.scaleY);
        	    	
        	 	}
         }
		 
		return true;
	}
	/**
	 * Press and release go to -1 so no inRect test against the screen passes, while move goes to
	 * 0.
	 */
	public static void releasePoint(){
		pressedPointerX = -1;
		pressedPointerY = -1;
		releasePointerX = -1;
		releasePointerY = -1;
		movePointerX = 0;
		movePointerY = 0;
	}
	public static void releasePressdPoint(){
		pressedPointerX = -1;
		pressedPointerY = -1;
	}
	public static void releaseReleasePoint(){
		releasePointerX = -1;
		releasePointerY = -1;
	}
	public static void releaseMoveePoint(){
		movePointerX = 0;
		movePointerY = 0;
	}	

	/**
	 * Both edges are inclusive: with rx 0 and rwidth 480, x=480 is inside and the cleared value -1
	 * is outside.
	 */
	public static boolean inRect(float x, float y, float rx, float ry, float rwidth,float rheight)
    {
        if (((x - rx) >= 0) && ((x - rx) <= rwidth) && ((y- ry) >= 0) && ((y- ry) <= rheight))
        {
            return true;
        }
        return false;
    } 
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that first initialises this class.
	 * The game thread sends what codes: 0 for the title input dialog, 1 to start Cartoon, 2 for
	 * the exit dialog, 3 and 4 for purchase success and failure toasts; other codes are ignored.
	 */
	public static Handler mHandler=new Handler(){
		 @Override
	     public void handleMessage(Message msg) {	      
	            // 接收消息并且去更新UI线程上的控件内容
	             
		        switch(msg.what){  
	            case 0: 	            
	            	  MainActivity.mainactivty.inputTitleDialog();
	              break;
		        case 1: 
		        	
					Intent intent = new Intent(MainActivity.mainactivty.getApplicationContext(),Cartoon.class);
					MainActivity.mainactivty.startActivity(intent);
		        	break;
		        case 2://退出dialog
		        	MainActivity.mainactivty.exitDialog();
		            break;
		        case 3://购买完成
		        	Toast.makeText(MainActivity.mainactivty,"购买成功", Toast.LENGTH_SHORT).show(); 
		        	 break;
		        case 4://购买失败
		        	Toast.makeText(MainActivity.mainactivty,"购买失败", Toast.LENGTH_SHORT).show(); 
		        	 break;
		        }
	     }
	 };
	
	 //可点击滑动
	 private GestureDetector mGestureDetector;
	 int miCount;
	
	 //滑动事件
	 class MyGestureListener extends GestureDetector.SimpleOnGestureListener {  
	        @Override  
	        public boolean onSingleTapUp(MotionEvent event) {  
	            Log.d("onSingleTapUp", event.toString()); 
	            releasePointerX=(int)(event.getX()/Draw.scaleX);
	          	releasePointerY	=(int)(event.getY()/Draw.scaleY);                 	
	          	releasePressdPoint();
	            return true;  
	        }
	        @Override  
	        public void onShowPress(MotionEvent event) {  
	            Log.d("onShowPress", event.toString());  
	             
	        } 
	        @Override  
	        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {  
	        	// Vertical scroll distance is amplified by 1.5 for the menu, e.g. 10 px becomes
	        	// 15.
	        	menudistanceY = (int) (distanceY*1.5);
	        	
	        	// onDown sets tempY only for presses inside the 120–430 band, and resetting it to
	        	// 0 here lets only the first scroll of that gesture set modeIndexX.
	        	if(tempY>120&&tempY<430){
	        		Menu.modeIndexMove = true;
		        	modeIndexX = (int) distanceX;
		        	tempY = 0;
	        	}
	         	releasePressdPoint();
	            return false;  
	        } 
	        @Override  
	        public void onLongPress(MotionEvent event) {  
	            Log.d("onLongPress",event.toString());
	            releasePoint();
	        }
	        @Override  
	        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  float velocityY) {  
	        	
	            return false;  
	        }  
	          
	        @Override
	        public boolean onDown(MotionEvent event) {  
	            Log.d("onDown", event.toString()); 
	            pressedPointerX = (int)(event.getX()/Draw.scaleX);
	          	pressedPointerY	=(int)(event.getY()/Draw.scaleY);
	            if(pressedPointerY>=120&&pressedPointerY<=430)tempY = pressedPointerY;
	          	return true;  
	        }   
	  }
}
