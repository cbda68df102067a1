/*
 * Holds item counts and two effect sprites as statics; inititemEffect loads both sprites hidden,
 * and drawEffect draws them, so it needs inititemEffect to have run first.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Canvas;

public class Item {
 public static MySprite effect_pao;
 public static MySprite effect_feng;
 public static int item_doublenum = 0;
 public static int item_feng = 0;
 public static int item_miaozhunxian = 0;
 public static int item_pao = 0;
 public static int item_jiaoshou = 0;
 public static int item_wannengqiu = 0;
 
 //初使化动画效果
 public static void inititemEffect(){
	effect_pao = Res.loadSpriteArray("dj5_1");
	effect_pao.setVisible(false);	 
	 
	effect_feng = Res.loadSpriteArray("dj4_1");
	effect_feng.setVisible(false);
 }
 
 public static void drawEffect(Canvas g){
	 effect_pao.drawSprite(g);
	 effect_feng.drawSprite(g);	 
 }
 
}
