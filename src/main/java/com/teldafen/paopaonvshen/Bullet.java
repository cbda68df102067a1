/*
 * Runs the shooter side of a hexagonal-grid colour matching game. It turns touch input into an aim
 * angle, moves the loaded shot with wall bounces, detects contact with board targets and places
 * the shot in the adjacent grid cell. It then flood-fills matching neighbours to decide between a
 * clear and a shake. Almost all state is static and shared with GameSenceView, where bullets[0] is
 * the loaded shot, bullets[1] the queued one and targetslist the board. A shot passes through
 * TouchEvent, repeated bulletlogic calls, addbullet or the top-row snap, checkTargetRemove with
 * sixCollsion and wannengcheck, and finally changebullets, which advances the queue; sightlogic
 * builds the dotted aiming guide that drawSight paints.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Bullet {
	/**
	 * Colour type codes. The code below treats any type under 100 as an ordinary colour and also
	 * uses it as an index into GameSenceView.sightline. The values 100, 102, 103, 107 and 108 are
	 * special targets that are tested by literal value, not through these constants.
	 */
	public static final int RED_BULLET = 1;
	public static final int GREEN_BULLET = 2;
	public static final int BLUE_BULLET = 3;
	public static final int YELLOW_BULLET = 4;
	public static final int BLACK_BULLET = 5;
	public static final int WHITE_BULLET = 6;
	public static final int ORANGE_BULLET = 7;
	public static final int PURPLE_BULLET = 8;
	/**
	 * Shots left. changebullets lowers it for every fired shot except types 102 and 103; after
	 * that, a value above 1 keeps a queued shot, exactly 1 leaves only the loaded shot, and 0
	 * empties both slots. TouchEvent fires only while it is above 0.
	 */
	public static int bulletnum = 200;
	/**
	 * True while a fired shot is in flight; bulletlogic moves the shot only while this is set. It
	 * is cleared on contact, at the ceiling, and in changebullets.
	 */
	public static boolean isshoot = false;
	/**
	 * Gates both building the guide in sightlogic and painting it in drawSight. It is set by
	 * TouchEvent when Menu.usingmzx is on and by initStaticSight, and nothing in this class clears
	 * it.
	 */
	public static boolean isdrawsight = false;
	/**
	 * Static, although isCollsionWith writes it through this. While it is true, isCollsionWith
	 * reports no contact at all, so bulletlogic resets it to false right after handling each hit.
	 */
	public static boolean isCollsion = false;
	
	/**
	 * Play-field bounds in pixels. A shot at or past the left or right bound reverses
	 * horizontally, and a shot above the top bound ends its flight.
	 */
	public static final float GAME_AREA_LEFT = 40;
	public static final float GAME_AREA_RIGHT = 440;
	public static final float GAME_AREA_TOP = 60;

	public MySprite bullet;
	/**
	 * Current centre of the shot. It starts at the launcher position and is moved in 2 px
	 * sub-steps by bulletlogic.
	 */
	public float x;
	public float y;
	/**
	 * x1/y1 keep the launch point. x2/y2 are the queued-shot slot, 208 px right of the launcher
	 * and 112 px above the bottom; changebullets moves sprites there.
	 */
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	/**
	 * Touch point with x clamped into the play field, used only to derive the angle.
	 */
	float pressX;
	float pressY;
	/**
	 * Aim angle in degrees from straight up, positive to the right, computed with atan2(dx, dy).
	 * It is static, so every Bullet instance reads the same value.
	 */
	public static float angel = 0;
	/**
	 * Pixels per frame, used only by the DIRECTION_UP case.
	 */
	private int speed;
	public static final int DIRECTION_LEFT = -1;
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_UP = 2;
	public static final int DIRECTION_STOP = 0;
	public static final int DIRECTION_PREPARE = 3;
	/**
	 * Stop positions. Their values match the position cases of addbullet: 0 below-right, 1 right,
	 * 2 above-right, 3 below-left, 4 left, 5 above-left, 6 the hit cell itself.
	 */
	public static final int STOP_RIGHTBUTTOM = 0;
	public static final int STOP_RIGHT = 1;
	public static final int STOP_RIGHTTOP = 2;
	public static final int STOP_LEFTBUTTOM = 3;
	public static final int STOP_LEFT = 4;
	public static final int STOP_LEFTTOP = 5;
	public static final int STOP_STAND = 6;
	public int direction;
	private int type;
	/**
	 * Wave number stamped on each target marked by sixCollsion. Targets in wave 1 also get
	 * isdiemoveready. It is reset to 1 before each search and rises after each expansion that
	 * marks something.
	 */
	public static int targetdieindex = 1;
	/**
	 * Score multiplier for a clear. Once collsion_removelist holds more than two entries, each
	 * further mark raises it, and a marked target scores targetdienum * 100.
	 */
	public static int targetdienum = 1;
	/**
	 * Scratch lists for one flood fill. removelist holds the neighbours found, addremovelist holds
	 * the cells already expanded (including the start), and wanneglist holds the expanded cells of
	 * type 102. checkTargetRemove clears all three before each search.
	 */
	public static ArrayList<Target> collsion_removelist = new ArrayList<Target>();
	public static ArrayList<Target> collsion_addremovelist = new ArrayList<Target>();
	public static ArrayList<Target> wanneglist = new ArrayList<Target>();
	/**
	 * The 100 guide-dot sprites. drawSight calls drawSprite on every entry, so sightlogic must
	 * have filled the array first, with a type below 100, 102 or 103.
	 */
	static MySprite[] mzx = new MySprite[100];
	/**
	 * Guide angle and direction, kept apart from angel so that pressing and releasing can reset
	 * the guide without changing the shot direction.
	 */
	static float sightangel;
	static int sightdirection;
	static float sightPressX = 0;
	static float sightPressY = 0;
	static boolean issight;
	/**
	 * Rotation handed to drawSpriteFish while a change or swap animation runs.
	 */
	private int arc;
	
	/*
	 * 构造函数
	 * bulletsprite 子弹的精灵
	 * type子弹的类型
	 */
	public Bullet(MySprite bulletsprite, int type) {
		// The shot starts at the launcher, horizontally centred and 150 px above the bottom edge;
		// the same point is the start of the guide in sightlogic.
		this.bullet = MySprite.copy(bulletsprite);
		this.type = type;
		this.speed = 80;
		this.x = DScreen.SCREEN_WIDTH/2;
		this.y = DScreen.SCREEN_HEIGHT - 150;
		x1 = x;
		y1 = y;
		x2 = this.x + 208;
		y2 = DScreen.SCREEN_HEIGHT - 112;
	}

	/*
	 * 绘制子弹
	 */
	public void MyDraw(Canvas canvas){
		// In the cartoon state, every sprite, counter and icon is drawn with Cartoon.changeAP
		// passed along. The other branch uses the plain draw calls.
		if(GameSenceView.gamesencestate==GameSenceView.GAMECARTOON){
			Menu.Hero_s.drawSprite(canvas);
			if(GameSenceView.bullets[0]!=null){
				GameSenceView.bullets[0].getbullet().setAp(Cartoon.changeAP);
				GameSenceView.bullets[0].bullet.drawSprite(canvas);
			}
			if(GameSenceView.bullets[1]!=null){
				GameSenceView.bullets[1].getbullet().setAp(Cartoon.changeAP);
				GameSenceView.bullets[1].bullet.drawSprite(canvas);
			}
			Draw.SetClipOnScreen(canvas,0,0,DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
			// Counter row layout: the main shot count sits at +115, then a separator image at
			// +131, then the extra count at +160. A single-digit extra count is shifted 10 px left
			// to close the gap; 7 draws at +150, while 12 draws at +160.
			Draw.DrawScore(GameSenceView.heroGatebulletnum, DScreen.SCREEN_WIDTH / 2 + 115, DScreen.SCREEN_HEIGHT - 115, 6,Cartoon.changeAP);
			Draw.drawImage(Menu.bulnum2, DScreen.SCREEN_WIDTH / 2 + 131, DScreen.SCREEN_HEIGHT - 114, 0, Cartoon.changeAP);
			Draw.DrawScore(GameSenceView.heroGateaddbulletnum, DScreen.SCREEN_WIDTH / 2 + 160 - (GameSenceView.heroGateaddbulletnum >= 10 ? 0 : 10), DScreen.SCREEN_HEIGHT - 114, 14,Cartoon.changeAP);
			Draw.drawImage(Menu.exchange, DScreen.SCREEN_WIDTH / 2 + 88, DScreen.SCREEN_HEIGHT - 204, 0, Cartoon.changeAP);
		}else{
			Menu.Hero_s.drawSprite(canvas);
			if (GameSenceView.bullets[0] != null) {
				// While either the change flag or the swap flag is up, both shots are drawn with
				// drawSpriteFish and their own arc, after the clip has been reset to the full
				// screen.
				if(!GameSenceView.ischangebullet&&!GameSenceView.isexchangebullet){
					GameSenceView.bullets[0].bullet.drawSprite(canvas);
				}else{
					Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
					GameSenceView.bullets[0].bullet.drawSpriteFish(canvas,GameSenceView.bullets[0].getArc());
				}
			}
			if (GameSenceView.bullets[1] != null) {
				if(!GameSenceView.ischangebullet&&!GameSenceView.isexchangebullet){
					GameSenceView.bullets[1].bullet.drawSprite(canvas);
				}else{
					Draw.SetClipOnScreen(canvas, 0, 0, DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
					GameSenceView.bullets[1].bullet.drawSpriteFish(canvas,GameSenceView.bullets[1].getArc());
				}
			}
			Draw.SetClipOnScreen(canvas,0,0,DScreen.SCREEN_WIDTH, DScreen.SCREEN_HEIGHT);
			Draw.DrawScore(GameSenceView.heroGatebulletnum, DScreen.SCREEN_WIDTH / 2 + 115, DScreen.SCREEN_HEIGHT - 115, 6);
			Draw.DrawImage(Menu.bulnum2, DScreen.SCREEN_WIDTH / 2 + 131, DScreen.SCREEN_HEIGHT - 114);
			Draw.DrawScore(GameSenceView.heroGateaddbulletnum, DScreen.SCREEN_WIDTH / 2 + 160 - (GameSenceView.heroGateaddbulletnum >= 10 ? 0 : 10), DScreen.SCREEN_HEIGHT - 114, 14);
			Draw.DrawImage(Menu.exchange, DScreen.SCREEN_WIDTH / 2 + 88, DScreen.SCREEN_HEIGHT - 204);
		}
		// The shot-counter background is drawn last, at a fixed position, in both states.
		if(GameSenceView.gamesencestate==GameSenceView.GAMECARTOON){
			Draw.drawImage(Menu.bk_bulltbg, 418.0F,662.0F, 0,Cartoon.changeAP);
		}else{
		    Draw.DrawImage(Menu.bk_bulltbg, 418,662);
		}
	}
	
	/*
	 * 获取子弹精灵
	 */
	public MySprite getbullet() {
		return bullet;
	}
	
	/*
	 * 设置子弹精灵
	 */
	public void setbullet(MySprite bullet) {
		this.bullet = bullet;
	}
	
	/*
	 * 获取子弹类型
	 */
	public int getType() {
		return type;
	}
	
	/*
	 * 设置子弹类型
	 */
	public void setType(int type) {
		this.type = type;
	}

	/*
	 * 添加二次消除
	 */
	public void addbullet(Target target,Bullet bullet,int position) {
		// Builds a Target for the shot in the grid cell beside the hit target. It places that
		// target on the board and resolves matches. Cells are 50 px apart horizontally and 45 px
		// vertically, and neighbouring rows are offset by 25 px.
		int row = 0;
		int column = 0;
		boolean iseven = false;
		float tempx = 0;
		float tempy = 0;
		// In the rows above and below, the parity flips, and the column only shifts on one side
		// depending on the hit target's parity. Example: a hit at (200,300), row 4, column 3,
		// iseven true, with position 0, gives (225,345), row 5, column 4, iseven false. With
		// iseven false it would keep column 3.
		switch (position) {
		case 0:
			tempx = target.getTarget().getPx() + 25;
			tempy = target.getTarget().getPy() + 45;
			row = target.getRow() + 1;
			column = target.isIseven()?target.getColumn() + 1:target.getColumn();
			iseven = target.isIseven()?false:true;
			break;
		case 1:
			tempx = target.getTarget().getPx() + 50;
			tempy = target.getTarget().getPy();
			row = target.getRow();
			column = target.getColumn() + 1;
			iseven = target.isIseven();
			break;
		case 2:
			tempx = target.getTarget().getPx() + 25;
			tempy = target.getTarget().getPy() - 45;
			row = target.getRow() - 1;
			column = target.isIseven()?target.getColumn() + 1:target.getColumn();
			iseven = target.isIseven()?false:true;
			break;
		case 3:
			tempx = target.getTarget().getPx() - 25;
			tempy = target.getTarget().getPy() + 45;
			row = target.getRow() + 1;
			column = target.isIseven()?target.getColumn():target.getColumn() - 1;
			iseven = target.isIseven()?false:true;
			break;
		case 4:
			tempx = target.getTarget().getPx() - 50;
			tempy = target.getTarget().getPy();
			row = target.getRow();
			column = target.getColumn() - 1;
			iseven = target.isIseven();
			break;
		case 5:
			tempx = target.getTarget().getPx() - 25;
			tempy = target.getTarget().getPy() - 45;
			row = target.getRow() - 1;
			column = target.isIseven()?target.getColumn():target.getColumn() - 1;
			iseven = target.isIseven()?false:true;
			break;
		// Position 6 reuses the hit target's pixel position but leaves row and column at 0 and
		// iseven false.
		case 6:// 正中
			tempx = target.getTarget().getPx();
			tempy = target.getTarget().getPy();
			break;
		default:
			// Any other position parks the new target off-screen at (-100,-100).
			tempx = -100;
			tempy = -100;
			row = target.getRow();
			column = target.getColumn() - 1;
			break;
		}
		// The new target is born already marked dying, in wave 1, so the flood fill never matches
		// it as a neighbour. It is appended last, and checkTargetRemove depends on that, because
		// it reads and removes the list's last element.
		Target temptag = new Target(bullet.bullet, bullet.getType(),new Point(tempx, tempy));
		temptag.setDie(true);
		temptag.setDieindex(1);
		temptag.setIsdiemoveready(true);
		temptag.setRow(row);
		temptag.setColumn(column);
		temptag.setIseven(iseven);
		temptag.setScore(100);
		GameSenceView.targetslist.add(temptag);
		checkTargetRemove(temptag);
	}

	/*
	 * 子弹消除判断
	 */
	public void checkTargetRemove(Target temptag) {
		// The lists must start empty because isadd and isremoved test membership against them.
		// Leftovers from the previous shot would block cells from being found or expanded.
		collsion_removelist.clear();
		collsion_addremovelist.clear();
		wanneglist.clear();
		switch (temptag.getType()) {
		// A type 103 shot plays its burst effect and sound, hands itself to bombTarget, then
		// removes itself (the last list element) so it does not stay on the board.
		case 103://炸弹爆炸
			Item.effect_pao.setPxPy(temptag.getPositon().getX(), temptag.getPositon().getY(),(byte) 0);
			Item.effect_pao.setCircleAction(0, 1, -1);
			Item.effect_pao.setVisible(true);
			Sound.playSoundEffect(0, 1);
			GameSenceView.bombTarget(temptag);
			GameSenceView.targetslist.remove(GameSenceView.targetslist.size()-1);
			GameSenceView.setAtkState(GameSenceView.FALL);
			break;
		default:
			// Fresh wave and score counters, so numbering and scoring restart at 1 and 100 for
			// this shot.
			targetdieindex = 1;
			targetdienum = 1;
			// The last list element is the target just added by addbullet or by the top-row snap
			// in bulletlogic.
			sixCollsion(GameSenceView.targetslist.get(GameSenceView.targetslist.size()-1));
			wannengcheck();
			// addremovelist holds every expanded cell, including the placed shot, so a size of 3
			// or more means the shot plus at least two connected matches. wannengcheck may already
			// have shrunk it.
			if(collsion_addremovelist.size()>=3){
				Sound.playSoundEffect(19, 1);
				GameSenceView.gateWisdomAdd_ComboNumPx = (int)temptag.getPositon().getX();
				GameSenceView.gateWisdomAdd_ComboNumPy = (int)temptag.getPositon().getY();
				// After a miss the combo count is -1, so the first clear raises it to 0 and plays
				// sound 15 without drawing a combo. A second clear in a row raises it to 1, draws
				// the combo and plays 16. Any count above 2 plays 18.
				GameSenceView.gateWisdomAdd_ComboNum++;
				if(GameSenceView.gateWisdomAdd_ComboNum>0){
					GameSenceView.isdrawcombo = true;
					GameSenceView.combonumap = 255;
				}
				if(GameSenceView.gateWisdomAdd_ComboNum == 0)Sound.playSoundEffect(15, 1);
				else if(GameSenceView.gateWisdomAdd_ComboNum == 1)Sound.playSoundEffect(16, 1);
				else if(GameSenceView.gateWisdomAdd_ComboNum == 2)Sound.playSoundEffect(17, 1);
				else if(GameSenceView.gateWisdomAdd_ComboNum >2)Sound.playSoundEffect(18, 1);
				// While the hero skill is active, each neighbour the fill found is also passed to
				// skillbombCollsionTarget, with a running index from 0.
				if (Hero.m_isuseskill) {
					Sound.playSoundEffect(10,1);
					int index = 0;
					for (int m = 0; m < collsion_removelist.size(); m++) {//主动技能消除
						GameSenceView.skillbombCollsionTarget(collsion_removelist.get(m), index);
						index++;
				}}
				// Order matters: targets are marked dead before the property check and the change
				// to FALL, and the shot-force record is reset only on a clear.
				GameSenceView.setTargetDie(collsion_addremovelist);//消除
				GameSenceView.checkPropertyAdd();
				GameSenceView.setAtkState(GameSenceView.FALL);
				GameSenceView.isbulletforce = false;
				GameSenceView.initbulletforce();
			}else{//晃动
				// Fewer than three connected: neighbours are nudged, the combo drops to -1 so the
				// next clear starts from 0, and the shot's type is appended to bulletforce.
				shakeTarget(temptag);
				GameSenceView.gateWisdomAdd_ComboNum = -1;
				Sound.playSoundEffect(15, 1);
				GameSenceView.setTargetlive();
				GameSenceView.setAtkState(GameSenceView.COLLISIONMOVE);
				GameSenceView.isbulletforce = true;
				GameSenceView.bulletforce[GameSenceView.bulletforceindex] = temptag.getType();
				GameSenceView.bulletforceindex++;
				// If this flight also took a diamond (the flag is set in bulletlogic), floating
				// targets are dropped and the state becomes FALL instead of staying COLLISIONMOVE.
				if(GameSenceView.isCollsionWithdiamond){
					targetdieindex = 1;
					GameSenceView.fallTarget();
					GameSenceView.isCollsionWithdiamond = false;
					GameSenceView.setAtkState(GameSenceView.FALL);
				} 
			}
			break;
		}
		// bullets[0] is still the shot just resolved, so the 102/103 checks in changebullets see
		// the fired type before the queue moves.
		if (GameSenceView.bullets[0] != null
				) {
			GameSenceView.bullets[0].changebullets();
		}
	}

	/*
	 * 子弹切换
	 */
	public void changebullets() {
		// Each fired shot uses one skill charge. When the charges reach 0, the count is refilled
		// from heroSkillnumAdd and the skill ends.
		if (Hero.m_isuseskill) {
			Hero.m_skillnum--;
			if (Hero.m_skillnum == 0) {
				Hero.m_skillnum = GameSenceView.heroSkillnumAdd;
				Hero.m_isuseskill = false;
			}
		}
		// 102、103类型的子弹不减少子弹数
		if (!(GameSenceView.bullets[0].getType() == 103 || GameSenceView.bullets[0]
				.getType() == 102))
			bulletnum--;
		// The extra stock is spent only once the main count is already 0, and this runs before the
		// main count is lowered. Example: main 1 and extra 3 become main 0 and extra 3 after one
		// shot, then extra 2 after the next. Swapping the two checks would take from both on the
		// first shot.
		if (GameSenceView.heroGatebulletnum == 0 && GameSenceView.heroGateaddbulletnum > 0
				&& !(GameSenceView.bullets[0].getType() == 103 || GameSenceView.bullets[0]
						.getType() == 102)) {
			GameSenceView.heroGateaddbulletnum--;
		}
		if (GameSenceView.heroGatebulletnum > 0
				&& !(GameSenceView.bullets[0].getType() == 103 || GameSenceView.bullets[0]
						.getType() == 102))
			GameSenceView.heroGatebulletnum--;
		// Decides by the already-lowered bulletnum: above 1 the queued shot is promoted and a new
		// one is made, exactly 1 promotes it and leaves the queue empty, and 0 leaves no loaded
		// shot.
		if (bulletnum > 1) {
			GameSenceView.bullets[0] = GameSenceView.bullets[1];
			// The promoted sprite gets action 6 while the skill is active and action 1 otherwise.
			GameSenceView.bullets[0].bullet.setPxPy(x2, y2,
					(byte) (Hero.m_isuseskill ? 6 : 1));
			// In worlds 0 and 1, and in world 5 when Menu.hero is 0, the next colours come from
			// the scripted list Teach.teachChangeBullet[worldIndex], read through
			// teachChangeIndex. After the list runs out, colours are random.
			if (GameSenceView.worldIndex == 0
					&& Teach.teachChangeIndex < Teach.teachChangeBullet[GameSenceView.worldIndex].length) {
				GameSenceView.bullets[1] = GameSenceView.newBullet(GameSenceView.colorgroup[Teach.teachChangeBullet[GameSenceView.worldIndex][Teach.teachChangeIndex]]);
				GameSenceView.bullets[1].bullet.setPxPy(x2, y2);
				Teach.teachChangeIndex++;
			}else if(GameSenceView.worldIndex == 1
					&& Teach.teachChangeIndex < Teach.teachChangeBullet[GameSenceView.worldIndex].length){
				GameSenceView.bullets[1] = GameSenceView.newBullet(GameSenceView.colorgroup[Teach.teachChangeBullet[GameSenceView.worldIndex][Teach.teachChangeIndex]]);
				GameSenceView.bullets[1].bullet.setPxPy(x2, y2);
				Teach.teachChangeIndex++;
			}else if(GameSenceView.worldIndex == 5 && Teach.teachChangeIndex < Teach.teachChangeBullet[GameSenceView.worldIndex].length
					&& Menu.hero == 0){
				GameSenceView.bullets[1] = GameSenceView.newBullet(GameSenceView.colorgroup[Teach.teachChangeBullet[GameSenceView.worldIndex][Teach.teachChangeIndex]]);
				GameSenceView.bullets[1].bullet.setPxPy(x2, y2);
				Teach.teachChangeIndex++;
			} else {
				GameSenceView.bullets[1] = GameSenceView.newBullet(GameSenceView
						.getRandomBullet());
				GameSenceView.bullets[1].bullet.setPxPy(x2, y2);
			}
		}else if(bulletnum > 0){
			GameSenceView.bullets[0] = GameSenceView.bullets[1];
			GameSenceView.bullets[0].bullet.setPxPy(x2, y2);
			GameSenceView.bullets[1] = null;
		} else {
			GameSenceView.bullets[0] = null;
		}
		// Starts the change animation at frame 0 and stops flight, so TouchEvent can fire the next
		// shot.
		GameSenceView.ischangebullet = true;
		GameSenceView.changebulletindex = 0;
		isshoot = false;
	}

	/*
	 * 子弹交换
	 */
	public void exchangebullets(){
		// A swap is allowed only with at least two shots left, an ordinary colour (type under 100)
		// loaded, and a sprite not in action 5. This method only raises the flag and zeroes its
		// frame counter.
		if(bulletnum > 1&&GameSenceView.bullets[0].getType()<100&&GameSenceView.bullets[0].getbullet().getAction()!=5){
			GameSenceView.isexchangebullet = true;
			GameSenceView.exchangebulletindex = 0;
		}
	}
	
	/*
	 * 子弹逻辑判断
	 */
	public void bulletlogic() {
		// Called once per frame. For left or right travel it takes up to 40 sub-steps of 2 px,
		// about 80 px a frame, and checks walls and contacts after each step so the shot cannot
		// pass through a target between frames.
		if (isshoot) {
			switch (direction) {
			case DIRECTION_LEFT:
				// Movement happens only while the shot is at or below the top bound. At 30 degrees
				// each sub-step moves x by 1 and y by about 1.732 upward.
				if (y >= GAME_AREA_TOP) {
					for (int i = 0; i < 40; i++) {
						this.x = (float) (this.x - 2
								* Math.sin(Math.abs(angel) * Math.PI / 180));
						this.y = (float) (this.y - 2
								* Math.cos(Math.abs(angel) * Math.PI / 180));

						GameSenceView.bullets[0].bullet.setPxPy(this.x,
								this.y);
						// Hitting either wall sets the direction away from that wall and ends the
						// frame. sin(|angel|) is never negative, so direction alone supplies the
						// horizontal sign, and the next frame continues mirrored.
						if (this.x >= GAME_AREA_RIGHT) {// 左右弹壁
							direction = DIRECTION_LEFT;
							return;
						}
						if (this.x <= GAME_AREA_LEFT) {
							direction = DIRECTION_RIGHT;
							return;
						}
						// The board is scanned after every sub-step; the first target within reach
						// is handled and the frame ends at the return below.
						for (int j = 0; j < GameSenceView.targetslist.size(); j++) {
							if (isCollsionWith(GameSenceView.targetslist.get(j))) {
								// Cleared so that the next contact test is not short-circuited by
								// this hit.
								isCollsion = false;
								// Exit target (108): a copy of the shot is added at its position
								// before index j is removed; because the copy goes to the end, j
								// still points at the exit target. Then the exit effects run,
								// every target is set dying, and the queue moves.
								if (GameSenceView.targetslist.get(j).getType() == 108) {//通关
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.targetslist.add(new Target(GameSenceView.bullets[0].bullet,GameSenceView.bullets[0].getType(),new Point(GameSenceView.targetslist.get(j).getPositon().getX(),GameSenceView.targetslist.get(j).getPositon().getY())));
									Sound.playSoundEffect(24, 1);
									Menu.effect_gatepass[0].setVisible(true);
									Menu.effect_gatepass[0].setPxPy(GameSenceView.targetslist.get(j).getPositon().getX(), GameSenceView.targetslist.get(j).getPositon().getY());
									Menu.effect_gatepass[0].setCircleAction(0, 1, -1);
									Menu.effect_gatepass[1].setVisible(true);
									Menu.effect_gatepass[1].setPxPy(DScreen.SCREEN_WIDTH_MID, GameSenceView.maxY);
									Menu.effect_gatepass[1].setCircleAction(2, 1, -1);
									removeSpecialTarget(j);
									setGatePassTargetDie();
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
								} else if (GameSenceView.targetslist.get(j).getType() == 100) {//钻石
									isshoot = true;
									targetdieindex = 1;
									for(int m=0;m<GameSenceView.keytargetslist.size();m++){
										if(GameSenceView.keytargetslist.get(m).getColumn()==GameSenceView.targetslist.get(j).getColumn()&&
												GameSenceView.keytargetslist.get(m).getRow()==GameSenceView.targetslist.get(j).getRow()){
											GameSenceView.keytargetslist.remove(m);
										}
									}
									int dropx = (int) GameSenceView.targetslist.get(j).getPositon().getX();
									int dropy = (int) GameSenceView.targetslist.get(j).getPositon().getY();
									GameSenceView.effectdata[GameSenceView.dropnum][0] = dropx;
									GameSenceView.effectdata[GameSenceView.dropnum][1] = dropy;
									GameSenceView.effectdata[GameSenceView.dropnum][2] = 255;
									GameSenceView.effectdata[GameSenceView.dropnum][3] = 20000;
									GameSenceView.gatePasssscore+=20000;
									GameSenceView.dropnum++;
									if(!GameSenceView.ispassdata[GameSenceView.worldIndex]||(GameSenceView.worldIndex%5==0&&GameSenceView.worldIndex % 20 != 0))Data.diamond_gateadd++;
									removeSpecialTarget(j);
									GameSenceView.isCollsionWithdiamond = true;
								} else if (GameSenceView.targetslist.get(j).getType() == 107) {
									Sound.playSoundEffect(20, 1);
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.targetslist.get(j).getTarget().setCircleAction(3, 1, -1);
									GameSenceView.jinggailist.clear();
									GameSenceView.jinggailist.add(GameSenceView.targetslist.get(j));
									removeSpecialTarget(j);
									GameSenceView.gateWisdomAdd_ComboNum = -1;
									GameSenceView.fallTarget();
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
									GameSenceView.setAtkState(GameSenceView.FALL);
								} else if(GameSenceView.bullets[0].getbullet().getAction()==5){
									Sound.playSoundEffect(1, 1);
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.gateWisdomAdd_ComboNumPx = (int)GameSenceView.bullets[0].x;
									GameSenceView.gateWisdomAdd_ComboNumPy = (int)GameSenceView.bullets[0].y;
									if(GameSenceView.gateWisdomAdd_ComboNum>0){
										GameSenceView.isdrawcombo = true;
										GameSenceView.combonumap = 255;
									}
									GameSenceView.jiaoshouTarget(GameSenceView.bullets[0].getType());
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
									GameSenceView.setAtkState(GameSenceView.FALL);
								}else {
									if ((int) this.x
											- GameSenceView.targetslist.get(j)
													.getTarget().getPx() >= 0
											&& (int) this.x
													- GameSenceView.targetslist
															.get(j).getTarget()
															.getPx() <= 32) {
										if (GameSenceView.targetslist.get(j)
												.getTarget().getPy()
												- (int) this.y < 0) {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													0);
										} else {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													2);
										}

									} else if ((int) this.x
											- GameSenceView.targetslist.get(j)
													.getTarget().getPx() > 32
											&& (int) this.x
													- GameSenceView.targetslist
															.get(j).getTarget()
															.getPx() <= 50) {
										addbullet(
												GameSenceView.targetslist.get(j),
												GameSenceView.bullets[0], 1);
									} else if (GameSenceView.targetslist.get(j)
											.getTarget().getPx()
											- (int) this.x >= 0
											&& GameSenceView.targetslist.get(j)
													.getTarget().getPx()
													- (int) this.x <= 32) {
										if (GameSenceView.targetslist.get(j)
												.getTarget().getPy()
												- (int) this.y < 0) {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													3);
										} else {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													5);
										}

									} else if (GameSenceView.targetslist.get(j)
											.getTarget().getPx()
											- (int) this.x > 32
											&& GameSenceView.targetslist.get(j)
													.getTarget().getPx()
													- (int) this.x <= 50) {
										addbullet(
												GameSenceView.targetslist.get(j),
												GameSenceView.bullets[0], 4);
									}
								}
								// Ends the frame after the first contact; later targets are not
								// tested.
								return;
							}
						}
						// Reaching the ceiling row without contact: an action-5 shot triggers
						// jiaoshouTarget as above. Otherwise the shot snaps into row 0 at column
						// (x-15)/50. Example: x 140 gives column 2 and px = firstX + 100, because
						// the int division truncates before * 50.
						if (this.y < GameSenceView.maxY) {
							if(GameSenceView.bullets[0].getbullet().getAction()==5){
								Sound.playSoundEffect(1, 1);
								isshoot = false;
								targetdieindex = 1;
								GameSenceView.gateWisdomAdd_ComboNumPx = (int)GameSenceView.bullets[0].x;
								GameSenceView.gateWisdomAdd_ComboNumPy = (int)GameSenceView.bullets[0].y;
								if(GameSenceView.gateWisdomAdd_ComboNum>0){
									GameSenceView.isdrawcombo = true;
									GameSenceView.combonumap = 255;
								}
								GameSenceView.jiaoshouTarget(GameSenceView.bullets[0].getType());
								if (GameSenceView.bullets[0] != null) {
									GameSenceView.bullets[0].changebullets();
								}
								GameSenceView.setAtkState(GameSenceView.FALL);
							}else{
								isshoot = false;
								int px = GameSenceView.firstX + (int) (this.x - 15) / 50
										* 50;
								int py = GameSenceView.maxY;
								Target temptag = new Target(GameSenceView.bullets[0].getbullet(),GameSenceView.bullets[0].getType(),new Point(px, py));
								temptag.setDie(true);
								temptag.setDieindex(1);
								temptag.setIsdiemoveready(true);
								temptag.setRow(0);
								temptag.setColumn((int)((this.x - 15) / 50));
								temptag.setIseven(false);
								temptag.setScore(100);
								GameSenceView.targetslist.add(temptag);
								checkTargetRemove(temptag);
							}
							return;
						}
					}
				}
				break;
			// Mirror of the left case with x increasing; the wall, contact, placement and ceiling
			// rules are the same.
			case DIRECTION_RIGHT:
				if (y >= GAME_AREA_TOP) {
					for (int i = 0; i < 40; i++) {
						this.x = (float) (this.x + 2
								* Math.sin(Math.abs(angel) * Math.PI / 180));
						this.y = (float) (this.y - 2
								* Math.cos(Math.abs(angel) * Math.PI / 180));

						GameSenceView.bullets[0].bullet.setPxPy(this.x,
								this.y);
						if (this.x >= GAME_AREA_RIGHT) {// 左右弹壁
							direction = DIRECTION_LEFT;
							return;
						}
						if (this.x <= GAME_AREA_LEFT) {
							direction = DIRECTION_RIGHT;
							return;
						}
						for (int j = 0; j < GameSenceView.targetslist.size(); j++) {
							if (isCollsionWith(GameSenceView.targetslist.get(j))) {
								isCollsion = false;
								if (GameSenceView.targetslist.get(j).getType() == 108) { //通关
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.targetslist.add(new Target(GameSenceView.bullets[0].bullet,GameSenceView.bullets[0].getType(),new Point(GameSenceView.targetslist.get(j).getPositon().getX(),GameSenceView.targetslist.get(j).getPositon().getY())));
									Sound.playSoundEffect(24, 1);
									Menu.effect_gatepass[0].setVisible(true);
									Menu.effect_gatepass[0].setPxPy(GameSenceView.targetslist.get(j).getPositon().getX(), GameSenceView.targetslist.get(j).getPositon().getY());
									Menu.effect_gatepass[0].setCircleAction(0, 1, -1);
									Menu.effect_gatepass[1].setVisible(true);
									Menu.effect_gatepass[1].setPxPy(DScreen.SCREEN_WIDTH_MID, GameSenceView.maxY);
									Menu.effect_gatepass[1].setCircleAction(2, 1, -1);
									removeSpecialTarget(j);
									setGatePassTargetDie();
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
								} else if (GameSenceView.targetslist.get(j).getType() == 100) {//钻石
									isshoot = true;
									targetdieindex = 1;
									for(int m=0;m<GameSenceView.keytargetslist.size();m++){
										if(GameSenceView.keytargetslist.get(m).getColumn()==GameSenceView.targetslist.get(j).getColumn()&&
												GameSenceView.keytargetslist.get(m).getRow()==GameSenceView.targetslist.get(j).getRow()){
											GameSenceView.keytargetslist.remove(m);
										}
									}
									GameSenceView.effectdata[GameSenceView.dropnum][0] = (int)GameSenceView.targetslist.get(j).getPositon().getX();
									GameSenceView.effectdata[GameSenceView.dropnum][1] = (int)GameSenceView.targetslist.get(j).getPositon().getY();
									GameSenceView.effectdata[GameSenceView.dropnum][2] = 255;
									GameSenceView.effectdata[GameSenceView.dropnum][3] = 20000;
									GameSenceView.gatePasssscore+=20000;
									GameSenceView.dropnum++;
									if(!GameSenceView.ispassdata[GameSenceView.worldIndex]||(GameSenceView.worldIndex%5==0&&GameSenceView.worldIndex % 20 != 0))Data.diamond_gateadd++;
									removeSpecialTarget(j);
									GameSenceView.isCollsionWithdiamond = true;
								} else if (GameSenceView.targetslist.get(j).getType() == 107) {
									Sound.playSoundEffect(20, 1);
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.targetslist.get(j).getTarget().setCircleAction(3, 1, -1);
									GameSenceView.jinggailist.clear();
									GameSenceView.jinggailist.add(GameSenceView.targetslist.get(j));
									removeSpecialTarget(j);
									GameSenceView.gateWisdomAdd_ComboNum = -1;
									GameSenceView.fallTarget();
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
									GameSenceView.setAtkState(GameSenceView.FALL);
								} else if(GameSenceView.bullets[0].getbullet().getAction()==5){
									Sound.playSoundEffect(1, 1);
									isshoot = false;
									targetdieindex = 1;
									GameSenceView.gateWisdomAdd_ComboNumPx = (int)GameSenceView.bullets[0].x;
									GameSenceView.gateWisdomAdd_ComboNumPy = (int)GameSenceView.bullets[0].y;
									if(GameSenceView.gateWisdomAdd_ComboNum>0){
										GameSenceView.isdrawcombo = true;
										GameSenceView.combonumap = 255;
									}
									GameSenceView.jiaoshouTarget(GameSenceView.bullets[0].getType());
									if (GameSenceView.bullets[0] != null) {
										GameSenceView.bullets[0].changebullets();
									}
									GameSenceView.setAtkState(GameSenceView.FALL);
								}else {
									if ((int) this.x
											- GameSenceView.targetslist.get(j)
													.getTarget().getPx() >= 0
											&& (int) this.x
													- GameSenceView.targetslist
															.get(j).getTarget()
															.getPx() <= 32) {
										if (GameSenceView.targetslist.get(j)
												.getTarget().getPy()
												- (int) this.y < 0) {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													0);
										} else {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													2);
										}

									} else if ((int) this.x
											- GameSenceView.targetslist.get(j)
													.getTarget().getPx() > 32
											&& (int) this.x
													- GameSenceView.targetslist
															.get(j).getTarget()
															.getPx() <= 50) {
										addbullet(
												GameSenceView.targetslist.get(j),
												GameSenceView.bullets[0], 1);
									} else if (GameSenceView.targetslist.get(j)
											.getTarget().getPx()
											- (int) this.x >= 0
											&& GameSenceView.targetslist.get(j)
													.getTarget().getPx()
													- (int) this.x <= 32) {
										if (GameSenceView.targetslist.get(j)
												.getTarget().getPy()
												- (int) this.y < 0) {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													3);
										} else {
											addbullet(
													GameSenceView.targetslist
															.get(j),
													GameSenceView.bullets[0],
													5);
										}

									} else if (GameSenceView.targetslist.get(j)
											.getTarget().getPx()
											- (int) this.x > 32
											&& GameSenceView.targetslist.get(j)
													.getTarget().getPx()
													- (int) this.x <= 50) {
										addbullet(
												GameSenceView.targetslist.get(j),
												GameSenceView.bullets[0], 4);
									}
								}
								return;
							}
						}
						if (this.y < GameSenceView.maxY) {
							if(GameSenceView.bullets[0].getbullet().getAction()==5){
								Sound.playSoundEffect(1, 1);
								isshoot = false;
								targetdieindex = 1;
								GameSenceView.gateWisdomAdd_ComboNumPx = (int)GameSenceView.bullets[0].x;
								GameSenceView.gateWisdomAdd_ComboNumPy = (int)GameSenceView.bullets[0].y;
								if(GameSenceView.gateWisdomAdd_ComboNum>0){
									GameSenceView.isdrawcombo = true;
									GameSenceView.combonumap = 255;
								}
								GameSenceView.jiaoshouTarget(GameSenceView.bullets[0].getType());
								if (GameSenceView.bullets[0] != null) {
									GameSenceView.bullets[0].changebullets();
								}
								GameSenceView.setAtkState(GameSenceView.FALL);
							}else{
								isshoot = false;
								int px = GameSenceView.firstX
										+ (int) (this.x - 15) / 50
										* 50;
								int py = GameSenceView.maxY;
								Target temptag = new Target(
										GameSenceView.bullets[0].getbullet(),GameSenceView.bullets[0].getType(),new Point(px, py));
								temptag.setDie(true);
								temptag.setDieindex(1);
								temptag.setIsdiemoveready(true);
								temptag.setRow(0);
								temptag.setColumn((int)((this.x - 15) / 50));
								temptag.setIseven(false);
								temptag.setScore(100);
								GameSenceView.targetslist.add(temptag);
								checkTargetRemove(temptag);
							}
							return;
						}
					}
				}
				break;
			// Vertical travel moves speed * cos(angel) per frame and clamps at the top bound.
			// TouchEvent sets UP only in a last else, which a comparison of angel with 0 reaches
			// only for NaN.
			case DIRECTION_UP:
				if (y >= GAME_AREA_TOP) {
					y = (float) (this.y - speed
							* Math.cos(Math.abs(angel) * Math.PI / 180));
				} else {
					y = GAME_AREA_TOP;
				}
				break;
			default:
				break;
			}
			// Reached when a frame ends without a return, for example with the shot already above
			// the top or the UP case. The flight stops, the queue moves, floating targets drop,
			// and the state becomes FALL if anything is dying, otherwise GETREADY.
			if (this.y < GAME_AREA_TOP || this.y <= GameSenceView.maxY) {
				isshoot = false;
				if (GameSenceView.bullets[0] != null) {
					GameSenceView.bullets[0].changebullets();
				}
				GameSenceView.fallTarget();
				if (GameSenceView.dietargetslist.size() > 0) {
					GameSenceView.setAtkState(GameSenceView.FALL);
				} else {
					GameSenceView.setAtkState(GameSenceView.GETREADY);
				}
			}
		}
	}

	/*
	 * 触摸触发事件
	 */
	public void TouchEvent(){
		//游戏区域按下：计算瞄准角度
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 0, GAME_AREA_TOP, 480, DScreen.SCREEN_HEIGHT-180-GAME_AREA_TOP-60)){
			if (bulletnum > 0) {
				pressX = GameSurfaceView.pressedPointerX < GAME_AREA_LEFT? GAME_AREA_LEFT : (GameSurfaceView.pressedPointerX > GAME_AREA_RIGHT - 40? GAME_AREA_RIGHT: GameSurfaceView.pressedPointerX);
				pressY = GameSurfaceView.pressedPointerY;
				angel = (float) (Math.atan2(pressX - x, y-pressY)	* 180 / Math.PI);
				if (angel>=0) direction = DIRECTION_RIGHT;
				else if(angel<0) direction = DIRECTION_LEFT;
				else direction = DIRECTION_UP;
				sightangel = angel;
				sightdirection = direction;
			}
			issight = true;
			GameSurfaceView.releasePressdPoint();
		}
		// A press in the bottom 240 px band hides the guide and is consumed.
		if(GameSurfaceView.inRect(GameSurfaceView.pressedPointerX, GameSurfaceView.pressedPointerY, 0,DScreen.SCREEN_HEIGHT - 240, 480, 240)){
			issight = false;
			GameSurfaceView.releasePressdPoint();
		}
		//按下抬起
		if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0, GAME_AREA_TOP, 480, DScreen.SCREEN_HEIGHT-180-GAME_AREA_TOP-60)){
			//发射
			if (bulletnum > 0) {
				// Releasing in the play area fires. The angle is recomputed from the release
				// point, which may differ from the press, and the hero animation starts.
				isshoot = true;
				Menu.Hero_s.setCircleAction(1, 1, 0);
				pressX = GameSurfaceView.releasePointerX < GAME_AREA_LEFT? GAME_AREA_LEFT : (GameSurfaceView.releasePointerX > GAME_AREA_RIGHT - 40? GAME_AREA_RIGHT: GameSurfaceView.releasePointerX);
				pressY = GameSurfaceView.releasePointerY;
				angel = (float) (Math.atan2(pressX - x, y-pressY)	* 180 / Math.PI);
				if (angel>=0) direction = DIRECTION_RIGHT;
				else if(angel<0) direction = DIRECTION_LEFT;
				else direction = DIRECTION_UP;
			} else {
				// With no shots left, the count is pinned at 0, yet the state still switches to
				// ATTACK below.
				bulletnum = 0;
			}
			GameSenceView.setAtkState(GameSenceView.ATTACK);
			GameSurfaceView.releaseReleasePoint();
		}
		//瞄准镜
		if(GameSurfaceView.inRect(GameSurfaceView.releasePointerX, GameSurfaceView.releasePointerY, 0,DScreen.SCREEN_HEIGHT - 240, 480, 240)){
			// Releasing in the bottom band shows the guide reset to straight up.
			issight = true;
			sightangel = 0;
			sightdirection = DIRECTION_LEFT;
			GameSurfaceView.releaseReleasePoint();
		}
		// The guide is only drawn while this flag is up; it is raised here whenever Menu.usingmzx
		// is on.
		if (Menu.usingmzx) {
			isdrawsight = true;
		}
		//瞄准镜逻辑
		if (issight) {
			// The guide is rebuilt on every call while it is shown, so its dots follow sightangel
			// at once.
			sightlogic(sightdirection);
		}
	}

	/**
	 * Shows and builds a straight-up guide at once, without waiting for a touch.
	 */
	public void initStaticSight(){
		issight = true;
		isdrawsight = true;
		sightangel = 0;
		sightdirection = DIRECTION_LEFT;
		sightlogic(sightdirection);
	}
	/*
	 * 子弹与怪物碰撞检测
	 */
	public boolean isCollsionWith(Target target) {
		// Targets of type -1, dying targets, or a set isCollsion flag give no contact. Otherwise
		// contact means an integer-truncated centre distance under 36. Example: offsets 30 and 20
		// give sqrt(1300) = 36.05, truncated to 36, so no contact; offsets 30 and 19 give 35.5,
		// truncated to 35, so contact.
		if ((target.getType() == -1 || isCollsion || target.isDie())) {
			return false;
		} else {
			float x1 = target.getTarget().getPx();
			float y1 = target.getTarget().getPy();
			float x2 = this.x;
			float y2 = this.y;
			int dist = (int) (Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
					* (y1 - y2)));
			if (dist < 36) {
				this.isCollsion = true;
			} else {
				this.isCollsion = false;
			}
			return this.isCollsion;
		}
	}

	/*
	 * 子弹碰撞上后周围六个
	 */
	public static void sixCollsion(Target target) {
		// Recursive flood fill over the six hex neighbours of target. A neighbour matches when it
		// is alive and has the same type, or the start is 102 and the neighbour is an ordinary
		// colour, or the neighbour itself is 102. The upper and lower neighbour columns depend on
		// the start target's parity.
		boolean hasdie = false;
		boolean hassandStorm = false;
		target.getTarget().getPx();
		target.getTarget().getPy();
		int trow = target.getRow();
		int tcolumn = target.getColumn();
		int ttype = target.getType();

		// The scan runs from the back of the list; every living target is compared with all six
		// neighbour slots, and the first slot that fits wins.
		for (int i = GameSenceView.targetslist.size() - 1; i >= 0; i--) {
			int currow = GameSenceView.targetslist.get(i).getRow();
			int curcolumn = GameSenceView.targetslist.get(i).getColumn();
			int curtype = GameSenceView.targetslist.get(i).getType();
			if (!GameSenceView.targetslist.get(i).isDie()) {
				if (tcolumn == curcolumn + 1 && trow == currow
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					// Marking: dying, stamped with the current wave, added once per row and
					// column. Scoring example: the first two found score 100, the third pushes the
					// list past two and scores 200, and the fourth scores 300. diescoreindex
					// records which of the six slots matched.
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(1);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				} else if (tcolumn == (target.isIseven() ? curcolumn : curcolumn + 1)
						&& trow == currow + 1
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(2);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				} else if (tcolumn == (target.isIseven() ? curcolumn - 1 : curcolumn)
						&& trow == currow + 1
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(3);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				} else if (tcolumn == curcolumn - 1
						&& trow == currow
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(4);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				} else if (tcolumn == (target.isIseven() ? curcolumn - 1 : curcolumn)
						&& trow == currow - 1
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					System.out.println("右下");
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(5);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				} else if (tcolumn == (target.isIseven() ? curcolumn : curcolumn + 1)
						&& trow == currow - 1
						&& (ttype == curtype || ttype == 102 && curtype<100 || curtype == 102)) {
					GameSenceView.targetslist.get(i).setDie(true);
					GameSenceView.targetslist.get(i).setDieindex(
							targetdieindex);
					if (targetdieindex == 1) {
						GameSenceView.targetslist.get(i)
								.setIsdiemoveready(true);
					}
					if(!isadd(GameSenceView.targetslist.get(i)))collsion_removelist.add(GameSenceView.targetslist.get(i));
					if (collsion_removelist.size() > 2)
						targetdienum++;
					GameSenceView.targetslist.get(i).setScore(
							targetdienum * 100);
					GameSenceView.targetslist.get(i).setDiescoreindex(6);
					if (GameSenceView.targetslist.get(i).getBuff() == 2)
						hassandStorm = true;
					hasdie = true;
				}
			}
		}
		// A wildcard start is recorded so that wannengcheck can tell how many wildcards joined the
		// group.
		if(ttype == 102)wanneglist.add(target);
		// The wave number advances only when this expansion marked something and none of the
		// marked targets had buff 2, so cells beyond buff-2 ones share its wave.
		if (hasdie&&!hassandStorm)
			targetdieindex++;
		// The start is recorded as expanded. It joins dietargetslist unless it has buff 2.
		collsion_addremovelist.add(target);
		if (target.getBuff() != 2) {
			GameSenceView.dietargetslist.add(target);
		}
		// 对新找到的目标继续检查周围
		for (int i = 0; i < collsion_removelist.size(); i++) {
			if (!isremoved(collsion_removelist.get(i)))
				sixCollsion(collsion_removelist.get(i));
		}

	}
	
	/**
	 * Membership is by row and column, not by object, so two Target objects in the same cell count
	 * as one.
	 */
	public static boolean isadd(Target target){
		boolean isadded = false;
		for(int i=0;i<collsion_removelist.size();i++){
			if(collsion_removelist.get(i).getRow() == target.getRow()&&collsion_removelist.get(i).getColumn() == target.getColumn()){
				isadded = true;
				break;
			}
		}
		return isadded;
	}

	/*
	 * 判断目标是否已被消除
	 */
	public static boolean isremoved(Target target) {
		// Same row-and-column test as isadd, against the expanded list.
		boolean isremoved = false;
		for (int i = 0; i < collsion_addremovelist.size(); i++) {
			if (collsion_addremovelist.get(i).getRow() == target.getRow()
					&& collsion_addremovelist.get(i).getColumn() == target
							.getColumn()) {
				isremoved = true;
				break;
			}
		}
		return isremoved;
	}

	/*
	 * 绘制瞄准镜
	 */
	public static void drawSight() {
		// Paints every dot sprite onto Draw.canvas when the guide is both shown and enabled.
		if (issight && isdrawsight) {
			for (int i = 0; i < mzx.length; i++) {
				mzx[i].drawSprite(Draw.canvas);
			}

		}
	}

	/*
	 * 瞄准镜逻辑
	 */
	int sightlinenum = 1;

	/**
	 * Rebuilds the guide. It walks from the launcher in 1 px steps along sightangel; cos(90 - a)
	 * equals sin(a), so the path matches the shot's, and it places a dot every 40 steps in slots 1
	 * to 99. Slot 0 is never positioned. The walk stops at the first target contact or the
	 * ceiling, leaving later dots hidden.
	 */
	public void sightlogic(int signtdirection) {
		if (isdrawsight) {
			sightlinenum = 1;
			int lineoffset = 40;//瞄准镜长度
			// Each call makes fresh hidden dots of the colour for type: the sightline index is the
			// type itself, 9 for 102 and 6 for 103. Other types of 100 or more keep the previous
			// sprites.
			for (int i = 0; i < mzx.length; i++) {
				if (type < 100) {
					mzx[i] = MySprite.copy(GameSenceView.sightline[type]);
					mzx[i].setVisible(false);
				}else if(type == 102){
					mzx[i] = MySprite.copy(GameSenceView.sightline[9]);
					mzx[i].setVisible(false);
				}else if(type == 103){
					mzx[i] = MySprite.copy(GameSenceView.sightline[6]);
					mzx[i].setVisible(false);
				}
			}
			float lpx = DScreen.SCREEN_WIDTH / 2;
			float lpy = DScreen.SCREEN_HEIGHT - 150;
			do {
				switch (signtdirection) {
				case DIRECTION_LEFT:
					for (int i = 1; i <= lineoffset; i++) {
						lpx = (float) (lpx - 1
								* (Math.cos((90 - Math.abs(sightangel))
										* Math.PI / 180)));
						lpy = (float) (lpy - 1
								* (Math.sin((90 - Math.abs(sightangel))
										* Math.PI / 180)));
						if (sightCollsionWithTarget(lpx, lpy)) {
							return;
						}
						if (lpy <= GAME_AREA_TOP||lpy <= GameSenceView.maxY) {
							return;
						}
					}
					// Crossing the left wall mirrors the point back and flips the direction.
					// Example: lpx 35 becomes 40 - (35 - 40) = 45, now heading right.
					if (lpx < GAME_AREA_LEFT) {
						lpx = (int) (GAME_AREA_LEFT - (lpx - GAME_AREA_LEFT));
						signtdirection = DIRECTION_RIGHT;
					}
					mzx[sightlinenum].setPx(lpx);
					mzx[sightlinenum].setPy(lpy);
					mzx[sightlinenum].setVisible(true);
					break;
				case DIRECTION_RIGHT:
					for (int i = 1; i <= lineoffset; i++) {
						lpx = (float) (lpx + 1
								* (Math.cos((90 - Math.abs(sightangel))
										* Math.PI / 180)));
						lpy = (float) (lpy - 1
								* (Math.sin((90 - Math.abs(sightangel))
										* Math.PI / 180)));
						if (sightCollsionWithTarget(lpx, lpy)) {
							return;
						}
						if (lpy <= GAME_AREA_TOP||lpy <= GameSenceView.maxY) {
							return;
						}
					}
					// Same reflection on the right: lpx 445 becomes 435, now heading left.
					if (lpx > GAME_AREA_RIGHT) {
						lpx = (int) (GAME_AREA_RIGHT - (lpx - GAME_AREA_RIGHT));
						signtdirection = DIRECTION_LEFT;
					}
					mzx[sightlinenum].setPx(lpx);
					mzx[sightlinenum].setPy(lpy);
					mzx[sightlinenum].setVisible(true);
					break;
				}
				sightlinenum++;
			} while (sightlinenum < 100);
			sightlinenum = 1;
		}
	}

	/*
	 * 瞄准镜和怪物碰撞检测
	 */
	public boolean sightCollsionWithTarget(float px, float py) {
		// Reports a hit if issightlineXlBall accepts any target at this point; the loop checks the
		// whole board.
		boolean iscol = false;
		for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
			if (GameSenceView.issightlineXlBall(
					GameSenceView.targetslist.get(i), px, py)) {
				iscol = true;
			}
		}
		return iscol;
	}

	/*
	 * 周围怪物抖动
	 */
	public void shakeTarget(Target target) {
		// Nudges the cells around the placed target by 10 px toward a shake offset and starts
		// action 2 on each. Cells with buff 2 are skipped. Diagonal neighbours are chosen by each
		// neighbour's own parity. Cells two rows away in the same column shake vertically.
		// Example: target row 5 col 3 and a neighbour at row 4, col 3, iseven true gives offset
		// (10,-10).
		for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
			if(GameSenceView.targetslist.get(i).getBuff() == 2)continue;
			if (target.getRow() == GameSenceView.targetslist.get(i).getRow()) {
				if (target.getColumn()
						- GameSenceView.targetslist.get(i).getColumn() == 1) {
					GameSenceView.targetslist.get(i).setShakex(-10);
					GameSenceView.targetslist.get(i).setShakey(0);
					GameSenceView.targetslist.get(i).setIsshake(true);
					GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
					GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
				}
				if (target.getColumn()
						- GameSenceView.targetslist.get(i).getColumn() == -1) {
					GameSenceView.targetslist.get(i).setShakex(10);
					GameSenceView.targetslist.get(i).setShakey(0);
					GameSenceView.targetslist.get(i).setIsshake(true);
					GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
					GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
				}
			}
			if (target.getRow() - GameSenceView.targetslist.get(i).getRow() == 1) {
				if (GameSenceView.targetslist.get(i).isIseven()) {
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 0) {
						GameSenceView.targetslist.get(i).setShakex(10);
						GameSenceView.targetslist.get(i).setShakey(-10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
					}
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 1) {
						GameSenceView.targetslist.get(i).setShakex(-10);
						GameSenceView.targetslist.get(i).setShakey(-10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
					}
					// 上
				} else {
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 0) {
						GameSenceView.targetslist.get(i).setShakex(-10);
						GameSenceView.targetslist.get(i).setShakey(-10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 上
					}
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == -1) {
						GameSenceView.targetslist.get(i).setShakex(10);
						GameSenceView.targetslist.get(i).setShakey(-10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 上
					}
				}
			}
			if (target.getRow() - GameSenceView.targetslist.get(i).getRow() == -1) {
				if (GameSenceView.targetslist.get(i).isIseven()) {
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 0) {
						GameSenceView.targetslist.get(i).setShakex(10);
						GameSenceView.targetslist.get(i).setShakey(10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 下
					}
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 1) {
						GameSenceView.targetslist.get(i).setShakex(-10);
						GameSenceView.targetslist.get(i).setShakey(10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 下
					}
				} else {
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == 0) {
						GameSenceView.targetslist.get(i).setShakex(-10);
						GameSenceView.targetslist.get(i).setShakey(10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 下
					}
					if (target.getColumn()
							- GameSenceView.targetslist.get(i).getColumn() == -1) {
						GameSenceView.targetslist.get(i).setShakex(10);
						GameSenceView.targetslist.get(i).setShakey(10);
						GameSenceView.targetslist.get(i).setIsshake(true);
						GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
						GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
						// 下
					}
				}
			}

			if (target.getRow() - GameSenceView.targetslist.get(i).getRow() == 2) {
				if (target.getColumn()
						- GameSenceView.targetslist.get(i).getColumn() == 0) {
					GameSenceView.targetslist.get(i).setShakex(0);
					GameSenceView.targetslist.get(i).setShakey(-10);
					GameSenceView.targetslist.get(i).setIsshake(true);
					GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
					GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
				}
			}
			if (target.getRow() - GameSenceView.targetslist.get(i).getRow() == -2) {
				if (target.getColumn()
						- GameSenceView.targetslist.get(i).getColumn() == 0) {
					GameSenceView.targetslist.get(i).setShakex(0);
					GameSenceView.targetslist.get(i).setShakey(10);
					GameSenceView.targetslist.get(i).setIsshake(true);
					GameSenceView.targetslist.get(i).getTarget().setCircleAction(2, 1, 0);
					GameSenceView.shakemovelist.add(GameSenceView.targetslist.get(i));
					// 下
				}
			}
		}

	}

	/*
	 * 消除水果
	 */
	public void removeSpecialTarget(int index) {
		// Removing by index shifts every later element down one, so callers stop scanning right
		// after this call.
		GameSenceView.targetslist.remove(index);
	}

	/*
	 * 设置全屏消除
	 * 通关效果
	 */
	public void setGatePassTargetDie() {
		// Level-clear sweep: the background shakes, dietargetslist restarts empty, and every
		// remaining target is set dying with action 3, dietype 2 and isdiemove. Scores climb by
		// list order: the third target scores 300. Diamonds score 20000 instead and still advance
		// the counter.
		Menu.initShakeBGImage();
		GameSenceView.dietargetslist.clear();
		targetdienum = 1;
		for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
			GameSenceView.targetslist.get(i).setDie(true);
			GameSenceView.targetslist.get(i).getTarget()
					.setAction((byte) 3);
			GameSenceView.targetslist.get(i).setDietype(2);
			GameSenceView.targetslist.get(i).setIsdiemove(true);
			if (GameSenceView.targetslist.get(i).getType() == 100) {
				GameSenceView.targetslist.get(i).setScore(20000);
				if(!GameSenceView.ispassdata[GameSenceView.worldIndex]||(GameSenceView.worldIndex%5==0&&GameSenceView.worldIndex % 20 != 0))Data.diamond_gateadd++;
			} else
				GameSenceView.targetslist.get(i).setScore(targetdienum * 100);
			int dropx = (int) GameSenceView.targetslist.get(i).getPositon().getX();
			int dropy = (int) GameSenceView.targetslist.get(i).getPositon().getY();
			// For buff 1 and buff 2 targets, the Event.Yan or Event.tuKuai sprite at exactly the
			// same integer position starts action 1.
			if (GameSenceView.targetslist.get(i).getBuff() == 1) {
				for(int k=0;k<Event.Yan.length;k++){
					if(Event.Yan[k].getPy()==dropy&&Event.Yan[k].getPx()==dropx){
						Event.Yan[k].setCircleAction(1, 1, -1);
					}
				}
			}
			if (GameSenceView.targetslist.get(i).getBuff() == 2) {
				for(int k=0;k<Event.tuKuai.length;k++){
					if(Event.tuKuai[k].getPy()==dropy&&Event.tuKuai[k].getPx()==dropx){
						Event.tuKuai[k].setCircleAction(1, 1, -1);
					}
				}
			}
			targetdienum++;
		}
		GameSenceView.setAtkState(GameSenceView.FALL);
	}

	/*
	 * 万能子弹检测
	 */
	public void wannengcheck() {
		// Applies only when exactly one wildcard was expanded. It counts expanded ordinary cells
		// per type index 0 to 8, and each type seen at most once is revived and taken out of the
		// group. Example: a wildcard touching one red and three blue revives the red, while the
		// blues and the wildcard stay marked.
		if (wanneglist.size() == 1) {
			int[] temptypenum = new int[9];
			for (int i = 0; i < collsion_addremovelist.size(); i++) {
				if(collsion_addremovelist.get(i).getType()<100)temptypenum[collsion_addremovelist.get(i).getType()]++;
			}
			for (int j = 0; j < temptypenum.length; j++) {
				if (temptypenum[j] <= 1) {
					for (int i = 0; i < collsion_addremovelist.size(); i++) {
						if(collsion_addremovelist.get(i).getType() == j){
							collsion_addremovelist.get(i).setDie(false);
							collsion_addremovelist.remove(i);
						}
					}
				}
			}
		}
		// With two or more wildcards the group is left as found; only the counter used by
		// hastwowanneng is reset.
		if(wanneglist.size()>= 2){
			for (int i = 0; i < collsion_addremovelist.size(); i++) {
				hastwowannengnum = 0;
			}
			return;
		}
	}
	/**
	 * Running count for hastwowanneng. It is static and only reset by wannengcheck, so it
	 * accumulates across calls.
	 */
	static int hastwowannengnum = 0;
	
	/*
	 * 是否有两个万能
	 */
	public boolean hastwowanneng(Target target){
		// Follows wildcard (102) cells in the expanded group that neighbour target, then
		// neighbours of those. Each one is flagged XLwangneng so it is counted once, and the
		// method reports true once at least two have been counted. Upper and lower neighbours use
		// the neighbour's own parity.
		boolean ishas = false;
		for (int i = 0; i < collsion_addremovelist.size(); i++) {
			if (target.getRow() == collsion_addremovelist.get(i).getRow()) {
				if (target.getColumn()
						- collsion_addremovelist.get(i).getColumn() == 1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
					collsion_addremovelist.get(i).setXLwangneng(true);
					hastwowannengnum++;
					hastwowanneng(collsion_addremovelist.get(i));
				}
				if (target.getColumn()
						- collsion_addremovelist.get(i).getColumn() == -1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
					collsion_addremovelist.get(i).setXLwangneng(true);
					hastwowannengnum++;
					hastwowanneng(collsion_addremovelist.get(i));
				}
			}
			if (target.getRow() - collsion_addremovelist.get(i).getRow() == 1) {
				if (collsion_addremovelist.get(i).isIseven()) {
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 0&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
					}
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
					}
					// 上
				} else {
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 0&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 上
					}
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == -1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 上
					}
				}
			}
			if (target.getRow() - collsion_addremovelist.get(i).getRow() == -1) {
				if (collsion_addremovelist.get(i).isIseven()) {
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 0&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 下
					}
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 下
					}
				} else {
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == 0&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 下
					}
					if (target.getColumn()
							- collsion_addremovelist.get(i).getColumn() == -1&&collsion_addremovelist.get(i).getType()==102&&!collsion_addremovelist.get(i).isXLwangneng()) {
						collsion_addremovelist.get(i).setXLwangneng(true);
						hastwowannengnum++;
						hastwowanneng(collsion_addremovelist.get(i));
						// 下
					}
				}
			}
		}
		if(hastwowannengnum >= 2)ishas = true;
		return ishas;
	}

	/**
	 * Rotation read by MyDraw for drawSpriteFish while the change or swap flag is up.
	 */
	public int getArc() {
		return arc;
	}

	public void setArc(int arc) {
		this.arc = arc;
	}
	
	
}
