package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;

public class Menu {
//	第二区域	//相关变量
	public static Bitmap bk_pro1,bk_gift,bk_item,bk_combo;
	public static Bitmap gq_12,gq_13;
	public static Bitmap gybz_2,gybz_3;public static Bitmap gybz_1,gybz_5;
	public static Bitmap sd_16;public static Bitmap sd_5;
	public static Bitmap bangzhu_gou,pao;
	public static Bitmap zj_10;
	public static Bitmap[]dropfen=new Bitmap[20];
	public static Bitmap xs_1,xs_2,xs_3,xs_4,xs_5,xs_6,xs_7,xs_8;
	//第三区域选人物 英雄选择
	public static Bitmap rwxz_1;
	public static Bitmap rwxz_2;
	public static Bitmap rwxz_3;
	public static Bitmap rwxz_4;
	public static Bitmap rwxz_5;
	public static Bitmap rwxz_6;
	public static Bitmap rwxz_7;
	public static Bitmap rwxz_8;
	public static Bitmap rwxz_9;
	public static Bitmap rwxz_10;
	public static Bitmap rwxz_11_0;
	public static Bitmap rwxz_11_1;
	public static Bitmap zjnan2,zjnv2,zjnan3,zjnv3;
	public static Bitmap rwxz_12;
	public static Bitmap rwxz_13;
	public static Bitmap rwxz_13_1;
	public static Bitmap rwxz_14;
	public static Bitmap rwxz_15;
	public static Bitmap rwxz_16;
	public static int hero=-1,heroChange=-1;
	public static String manName="",womanName="";
	public static String tempManName="",tempWomanName="";	//记录随机显示的男女名字
	//开场动画
	public static MySprite fmshui_1=null;
	public static MySprite human=null,genban=null;
	public static Bitmap sd_38,sd_39,sd_40,sd_41,sd_21,sd_62,sd_63;
	public static Bitmap shaizi;
	//第一区域	//相关变量		主界面
	public static Bitmap fm_bg,fm_langan,fm_dipan,fm_jz1,fm_3,fm_4,fm_5,fm_6,fm_7,fm_jz4,fm_jz5,fm_jz6,fm_jz7,fm_9;
	static Bitmap   bm_cloud;public static int bm_cloudX[];
	public static Bitmap bm_logo;
	public static int fm_offy=0;
	public static float fm_middleDegree =0;
	public static float fm_jz1Degree =60,fm_jz2Degree =60,fm_jz3Degree =60,fm_jz4Degree =60;
	public static float fm_jz5Degree =80,fm_jz6Degree =80,fm_jz7Degree =80;
	public static float inID=0,outID=0;
	public static int jzoffy=0;
	public static int helpState=0;
	public static int optionOffy=0;
	/**
	 * Each image loads only while its field is null, so reopening help reuses the bitmaps already
	 * held. The scroll position helpState restarts at 0 on every call.
	 */
	public static void initHelp(){
		GameSurfaceView.useOnScroll=true;
		helpState=0;
		if (bk_pro1==null) {bk_pro1=Res.getImage("u/bk_pro1");}
		if (bk_gift==null) {bk_gift=Res.getImage("u/bk_gift");}
		if (bk_item==null) {bk_item=Res.getImage("u/bk_item");}
		if (gq_12==null) {gq_12=Res.getImage("u/gq_12");}
		if (gq_13==null) {gq_13=Res.getImage("u/gq_13");}
		if (gybz_2==null) {gybz_2=Res.getImage("u/gybz_2");}
		if (gybz_3==null) {gybz_3=Res.getImage("u/gybz_3");}
		if (sd_5==null) {sd_5=Res.getImage("u/sd_5");}
		if (zj_10==null) {zj_10=Res.getImage("u/zj_10");}
		if (gybz_1==null) {gybz_1=Res.getImage("u/gybz_1");}
		if (bk_combo==null) {bk_combo=Res.getImage("u/bk_combo");}
		if (sd_16==null) {sd_16=Res.getImage("u/sd_16");}
		if (bangzhu_gou==null) {bangzhu_gou=Res.getImage("u/bangzhu_gou");}
		if (pao==null) {pao=Res.getImage("u/pao");}
		if (gybz_5==null) {gybz_5=Res.getImage("u/gybz_5");}
	}
	/**
	 * Unlike the other init methods, this one reloads every image on each call and replaces the
	 * held references. gybz_1 and sd_16 are shared with help, so those fields change for both
	 * screens.
	 */
	public static void initOption(){
		GameSurfaceView.useOnScroll=true;
		optionOffy=0;
		xs_1=Res.getImage("u/xs_1");
		xs_2=Res.getImage("u/xs_2");
		xs_3=Res.getImage("u/xs_3");
		xs_4=Res.getImage("u/xs_4");
		xs_5=Res.getImage("u/xs_5");
		xs_6=Res.getImage("u/xs_6");
		xs_7=Res.getImage("u/xs_7");
		xs_8=Res.getImage("u/xs_8");
		gybz_1=Res.getImage("u/gybz_1");
		sd_16=Res.getImage("u/sd_16");
	}
	//选英雄
	public static void initHeroSelect(){
		if (rwxz_1==null) {rwxz_1=Res.getImage("u/rwxz_1");}
		if (rwxz_2==null) {rwxz_2=Res.getImage("u/rwxz_2");}
		if (rwxz_3==null) {rwxz_3=Res.getImage("u/rwxz_3");}
		if (rwxz_4==null) {rwxz_4=Res.getImage("u/rwxz_4");}
		if (rwxz_5==null) {rwxz_5=Res.getImage("u/rwxz_5");}
		if (rwxz_6==null) {rwxz_6=Res.getImage("u/rwxz_6");}
		if (rwxz_7==null) {rwxz_7=Res.getImage("u/rwxz_7");}
		if (rwxz_8==null) {rwxz_8=Res.getImage("u/rwxz_8");}
		if (rwxz_9==null) {rwxz_9=Res.getImage("u/rwxz_9");}
		if (rwxz_10==null) {rwxz_10=Res.getImage("u/rwxz_10");}
		if (rwxz_11_0==null) {rwxz_11_0=Res.getImage("u/rwxz_11_0");}
		if (rwxz_11_1==null) {rwxz_11_1=Res.getImage("u/rwxz_11_1");}
		// Field and asset names differ here: rwxz_12 comes from gq_17, rwxz_13 from slsb_3 and
		// rwxz_14 from slsb_2. The same mapping is repeated in initHero and must be kept in step.
		if (rwxz_12==null) {rwxz_12=Res.getImage("u/gq_17");}
		if (rwxz_13==null) {rwxz_13=Res.getImage("u/slsb_3");}
		if (rwxz_13_1==null) {rwxz_13_1=Res.getImage("u/rwxz_13_1");}
		if (rwxz_14==null) {rwxz_14=Res.getImage("u/slsb_2");}
		if (rwxz_15==null) {rwxz_15=Res.getImage("u/rwxz_15");}
		// Only slot 0 of dropfen is filled here. The other 19 slots stay null unless loaded
		// elsewhere.
		if (dropfen[0]==null) {dropfen[0]=Res.getImage("u/fen_s");}
		if (shaizi==null) {shaizi=Res.getImage("u/shaizi");}
	heroChange=0;
	// The walking sprite is rebuilt on every call and starts hidden at (240, 670).
	human=Res.loadSpriteArray("walk_nan1_1");	
	human.setPxPy(240, 670, (byte)0);
	human.setVisible(false);
	if(manName.endsWith("")){
		// The index bounds 0 and length-1 keep the pick inside the name table, as long as Rand
		// stays within its bounds.
		tempManName=Data.randomManName[Maths.Rand(0, Data.randomManName.length-1)];
	}
	if(womanName.equals("")){
		tempWomanName=Data.randomWomanName[Maths.Rand(0, Data.randomWomanName.length-1)];
	}

	}
	//商店
	public static void initShop(){
	Sms.initShop();
	}
	//hero英雄选择 展开所用
	public static void initHero(){
		// With no hero chosen yet (-1), the page opens on hero 0.
		if (hero==-1) {
			heroChange=0;
		}else {heroChange=hero;}
		if (rwxz_1==null) {rwxz_1=Res.getImage("u/rwxz_1");}
		if (rwxz_2==null) {rwxz_2=Res.getImage("u/rwxz_2");}
		if (rwxz_3==null) {rwxz_3=Res.getImage("u/rwxz_3");}
		if (rwxz_4==null) {rwxz_4=Res.getImage("u/rwxz_4");}
		if (rwxz_5==null) {rwxz_5=Res.getImage("u/rwxz_5");}
		if (rwxz_6==null) {rwxz_6=Res.getImage("u/rwxz_6");}
		if (rwxz_7==null) {rwxz_7=Res.getImage("u/rwxz_7");}
		if (rwxz_8==null) {rwxz_8=Res.getImage("u/rwxz_8");}
		if (rwxz_9==null) {rwxz_9=Res.getImage("u/rwxz_9");}
		if (rwxz_10==null) {rwxz_10=Res.getImage("u/rwxz_10");}
		if (rwxz_11_0==null) {rwxz_11_0=Res.getImage("u/rwxz_11_0");}
		if (rwxz_11_1==null) {rwxz_11_1=Res.getImage("u/rwxz_11_1");}
		if (zjnan2==null) {zjnan2=Res.getImage("u/zjnan2");}
		if (zjnv2==null) {zjnv2=Res.getImage("u/zjnv2");}
		if (zjnan3==null) {zjnan3=Res.getImage("u/zjnan3");}
		if (zjnv3==null) {zjnv3=Res.getImage("u/zjnv3");}
		if (rwxz_12==null) {rwxz_12=Res.getImage("u/gq_17");}
		if (rwxz_13==null) {rwxz_13=Res.getImage("u/slsb_3");}
		if (rwxz_13_1==null) {rwxz_13_1=Res.getImage("u/rwxz_13_1");}
		if (rwxz_14==null) {rwxz_14=Res.getImage("u/slsb_2");}
		if (rwxz_15==null) {rwxz_15=Res.getImage("u/rwxz_15");}
		if (rwxz_16==null) {rwxz_16=Res.getImage("u/rwxz_16");}
		if (dropfen[0]==null) {dropfen[0]=Res.getImage("u/fen_s");}
		if (sd_38==null) {sd_38=Res.getImage("u/sd_38");}
		if (sd_39==null) {sd_39=Res.getImage("u/sd_39");}
		if (sd_40==null) {sd_40=Res.getImage("u/sd_40");}
		if (sd_41==null) {sd_41=Res.getImage("u/sd_41");}
		if (sd_21==null) {sd_21=Res.getImage("u/sd_21");}
		if (sd_62==null) {sd_62=Res.getImage("u/sd_62");}
		if (sd_63==null) {sd_63=Res.getImage("u/sd_63");}
		if (shaizi==null) {shaizi=Res.getImage("u/shaizi");}
	// The gate data is built from heroChange after all images are loaded, so it follows the hero
	// the page opens on.
	GameSenceView.initGateProAddData(heroChange);
	
	if(manName.endsWith("")){
		tempManName=Data.randomManName[Maths.Rand(0, Data.randomManName.length-1)];
	}
	if(womanName.equals("")){
		tempWomanName=Data.randomWomanName[Maths.Rand(0, Data.randomWomanName.length-1)];
	}
	}
	//hard难度选择
	public static void initHard(){
		
	}
	//主界面开场动画加载
	public static void initMain(){
		if (fmshui_1==null) {fmshui_1=Res.loadSpriteArray("fmshui_1");}
		// The sprite is loaded only once, but its action is reset to 0 and it is hidden on every
		// entry.
		fmshui_1.setAction((byte)0);
		fmshui_1.setVisible(false);
		
		if (fm_bg==null) {fm_bg=Res.getImage("u/fm_bg");}
		if (fm_langan==null) {fm_langan=Res.getImage("u/fm_langan");}
		if (fm_dipan==null) {fm_dipan=Res.getImage("u/fm_dipan_1");}
		if (fm_jz1==null) {fm_jz1=Res.getImage("u/fm_jz1");}
		if (fm_jz4==null) {fm_jz4=Res.getImage("u/fm_jz4");}
		if (fm_jz5==null) {fm_jz5=Res.getImage("u/fm_jz5");}
		if (fm_jz6==null) {fm_jz6=Res.getImage("u/fm_jz6");}
		if (fm_jz7==null) {fm_jz7=Res.getImage("u/fm_jz7");}
		if (fm_3==null) {fm_3=Res.getImage("u/fm_3");}
		if (fm_4==null) {fm_4=Res.getImage("u/fm_4");}
		if (fm_5==null) {fm_5=Res.getImage("u/fm_5");}
		if (fm_6==null) {fm_6=Res.getImage("u/fm_6");}
		if (fm_7==null) {fm_7=Res.getImage("u/fm_7");}
		if (fm_9==null) {fm_9=Res.getImage("u/fm_9");}

		//主界面logo设置
		if (bm_logo==null) {
			bm_logo=Res.getImage("u/logo");
		}
		if (bm_cloud==null) {
			bm_cloud=Res.getImage("u/baiyun");
		}
		if (bm_cloudX==null) {
			bm_cloudX=new int[3];
			// Three clouds start 417 px apart, at x = 0, 417 and 834.
			for (int i = 0; i < 3; i++) {
				bm_cloudX[i]=i*417;
			}
		}
		// With hero still -1, human and genban are not touched and keep whatever they held before.
		if (hero!=-1) {
			if (hero==0) {
				// The sprite grows by level: below variantHero[1], from there up to
				// variantHero[2], and at or above variantHero[2].
				if (Data.lvl[hero]<Data.variantHero[1]) { 		//少年
					human=Res.loadSpriteArray("walk_nan1_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else if (Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]) {
					human=Res.loadSpriteArray("walk_nan2_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else {
					human=Res.loadSpriteArray("walk_nan3_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}
				//配偶女
				if (GameSenceView.ispassdata[60]) {
					genban=Res.loadSpriteArray("walk_nv3_1");
					genban.setVisible(true);
					// The companion stands 40 px left of the hero and 20 px lower, and shifts with
					// fm_offy the same way.
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[40]) {
					genban=Res.loadSpriteArray("walk_nv2_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[20]) {
					genban=Res.loadSpriteArray("walk_nv1_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}
			}else if (hero==1) {
				if (Data.lvl[hero]<Data.variantHero[1]) {
					human=Res.loadSpriteArray("walk_nv1_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else if (Data.lvl[hero]>=Data.variantHero[1]&&Data.lvl[hero]<Data.variantHero[2]) {
					human=Res.loadSpriteArray("walk_nv2_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}else {
					human=Res.loadSpriteArray("walk_nv3_1");
					human.setVisible(true);
					human.setPxPy(240, 670+fm_offy, (byte)0);
				}
				//配偶男
				if (GameSenceView.ispassdata[60]) {
					genban=Res.loadSpriteArray("walk_nan3_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[40]) {
					genban=Res.loadSpriteArray("walk_nan2_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}else if (GameSenceView.ispassdata[20]) {
					genban=Res.loadSpriteArray("walk_nan1_1");
					genban.setVisible(true);
					genban.setPxPy(200, 690+fm_offy, (byte)0);
				}
			}
			
		}
	}
		//主界面转动角度更新
		private static void mainLogic(){
			// Turns 0.5 per tick and wraps after one full turn below -360, which takes 720 ticks.
			fm_middleDegree -=0.5f;
			if (fm_middleDegree <-360) {
				fm_middleDegree =0;
			}if (inID==1) {				
				fm_jz1Degree -=0.2;
				if (fm_jz1Degree <-60) {
					// A roll that repeats the current id is bumped to the next one (4 wraps to 1),
					// so the same building never swings twice in a row. The checks run in order,
					// so a newly picked higher id also takes its first step in this same call.
					inID=Maths.Rand(1, 4);if(inID==1){inID+=1;}
					fm_jz1Degree =60;
				}
			}
			if (inID==2) {				
				fm_jz2Degree -=0.2;
				if (fm_jz2Degree <-60) {
					inID=Maths.Rand(1, 4);if(inID==2){inID+=1;}
					fm_jz2Degree =60;
				}	
			}
			if (inID==3) {				
				fm_jz3Degree -=0.2;
				if (fm_jz3Degree <-60) {
					inID=Maths.Rand(1, 4);
					if(inID==3){inID+=1;}
					fm_jz3Degree =60;
				}
			}
			if (inID==4) {				
				fm_jz4Degree -=0.2;
				if (fm_jz4Degree <-60) {
					inID=Maths.Rand(1, 4);if(inID==4){inID=1;}
					fm_jz4Degree =60;
				}	
			}
			// Outer buildings 5 to 7 follow the same rule at 0.8 per tick from 80 to below -80,
			// which takes 200 ticks.
			if (outID==5) {				
				fm_jz5Degree -=0.8;
				if (fm_jz5Degree <-80) {
					outID=Maths.Rand(5, 7);if(outID==5){outID+=1;}
					fm_jz5Degree =80;
					// Each new outer swing is drawn at a random height offset of either 0 or -15.
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
	if (outID==6) {				
		fm_jz6Degree -=0.8;
				if (fm_jz6Degree <-80) {
					outID=Maths.Rand(5, 7);if(outID==6){outID+=1;}
					fm_jz6Degree =80;
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
			if (outID==7) {				
				fm_jz7Degree -=0.8;
		if (fm_jz7Degree <-80) {
					outID=Maths.Rand(5, 7);if(outID==7){outID=5;}
					fm_jz7Degree =80;
					jzoffy=Maths.Rand(0, 1)==0?0:-15;
				}	
			}
		}
}
