/*
 * Shows the startup logos. keyOurLogo steps logoState through 0, 1 and 2 after 50, 40 and 40
 * frames, loading the next image and resetting s_time at the first two steps, then switches to the
 * main menu. DrawOurLogo draws the current image over a white fill.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class LogoView 
{
	static int logoState=-1;//LOGO状态
	static Bitmap ourlogo;//LOGO
	
	//创建LOGO画面所需资源
	public static void initOurLogo(){
	}
	//LOGO画面开始
	public static void keyOurLogo()
	{
		switch(LogoView.logoState)
		{
			case 0:
					if(GameSurfaceView.s_time>50){
					GameSurfaceView.s_time=0;
					ourlogo=Res.createImage("l/dx");
					LogoView.logoState = 1;
				}
				break;
			case 1:
					if(GameSurfaceView.s_time>40){
					GameSurfaceView.s_time=0;
					ourlogo=Res.createImage("l/l");
					LogoView.logoState = 2;
				}
				break;
			case 2:
			
				if(GameSurfaceView.s_time>40){
					ourlogo=null;
					GameSurfaceView.setGameState(Data.GS_MAIN_MENU);	
					Menu.setMenuState(Menu.MAIN);
				}
	
				break;
		}

		// Touches are discarded every frame, so a tap during the logos does not carry into the
		// menu.
		GameSurfaceView.releasePoint();
	}
	//绘制LOGO画面
	public static void DrawOurLogo(Canvas g)
	{
		
		Draw.fillScreen(g, 0xffffffff);
		
		switch(LogoView.logoState)
		{
			case 0:
					Draw.fillScreen(g, 0);
				break;
			case 1:
				Draw.DrawImage(ourlogo, 60,320);
				break;
			case 2:
				Draw.DrawImage(ourlogo, 0,200);
				break;
		}
	}
}
