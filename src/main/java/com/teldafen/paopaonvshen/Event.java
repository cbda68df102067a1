/*
 * Runs the level's scripted events: a car drives across, or a fill covers the screen, and at
 * mid-point bubbles in the grid are replaced or get dirt or smoke. onListenEvent counts each
 * return to idle and startEvent fires the first unfired event whose turn has come. eventLogic then
 * advances it frame by frame: at frame 20 changeTargets edits GameSenceView's target lists, and at
 * 40 the event ends, may open a tutorial step, and chains the next due event. initRes must run
 * first, because it loads the level's tables and sizes the smoke and dirt pools used during
 * events.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Canvas;

/**
 * 关卡内特殊事件：地铁、货车、沙尘暴、井盖、拖拉机。
 * BubbleMap.gateSpecialEvent[关卡] 每行一个事件 {类型, 回合}；回合 0 为开局，n 为第 n 次回到待机（一般是第 n 发之后）。
 * BubbleMap.gateSpecialDataEvent[关卡][行] 是与气泡地图同形的表，每格 {类型, 随机度}，-1 为不变：
 * 地铁、货车、井盖把格子换成该泡泡（同气泡地图的类型），沙尘暴、拖拉机给格子里的普通泡泡包土(buff 2)、盖烟(buff 1)。
 */
public class Event {
	public static final int SUBWAY = 0;// 地铁
	public static final int TRUCK = 1;// 货车
	public static final int SANDSTORM = 2;// 沙尘暴
	public static final int MANHOLE = 3;// 井盖
	public static final int TRACTOR = 4;// 拖拉机

	/**
	 * Pools sized by initRes; changeTargets takes sprites from them in order through yanindex and
	 * tukuaiindex.
	 */
	public static MySprite[] Yan = new MySprite[0];// 烟雾 (buff 1)
	public static MySprite[] tuKuai = new MySprite[0];// 土块 (buff 2)
	public static MySprite subway;
	public static MySprite truck;
	public static MySprite tractor;

	public static boolean isEventStart = false;// 事件进行中
	public static int plateOffy = 0;// 广告牌偏移

	static int[][] events;
	static int[][][][] eventdata;
	static boolean[] isover;// 事件已发生
	/**
	 * Starts at -1 so the first onListenEvent makes it 0 and fires the events set for the start of
	 * the level.
	 */
	static int turn = -1;// 回到待机的次数
	static int nowevent = -1;
	static int eventtime = 0;
	static int yanindex = 0;// 下一个未用的烟雾
	static int tukuaiindex = 0;
	static MySprite car;// 正在经过的车

	// 载入关卡事件，烟雾和土块按事件表预先建好（隐藏）
	public static void initRes() {
		events = BubbleMap.gateSpecialEvent[GameSenceView.worldIndex];
		eventdata = BubbleMap.gateSpecialDataEvent[GameSenceView.worldIndex];
		// A level without events gets an empty table, so every loop over events does nothing.
		if (events == null) {
			events = new int[0][];
		}
		isover = new boolean[events.length];
		turn = -1;
		nowevent = -1;
		yanindex = 0;
		tukuaiindex = 0;
		int yannum = 0;
		int tukuainum = 0;
		// Each cell with a type above -1 in a sandstorm table counts one dirt sprite, and in a
		// tractor table one smoke sprite. Each event fires once and each cell takes at most one
		// sprite, so the pools cannot run short.
		for (int e = 0; e < events.length; e++) {
			if (events[e][0] == SANDSTORM || events[e][0] == TRACTOR) {
				for (int i = 0; i < eventdata[e].length; i++) {
					for (int j = 0; j < eventdata[e][i].length; j++) {
						if (eventdata[e][i][j][0] > -1) {
							if (events[e][0] == SANDSTORM) {
								tukuainum++;
							} else {
								yannum++;
							}
						}
					}
				}
			}
		}
		Yan = new MySprite[yannum];
		tuKuai = new MySprite[tukuainum];
		// One template is loaded and copied per slot; copies wait hidden off-screen at (-100,
		// -100).
		MySprite yan = yannum > 0 ? Res.loadSpriteArray("xiaoshi_1") : null;
		for (int i = 0; i < yannum; i++) {
			Yan[i] = MySprite.copy(yan);
			Yan[i].setPxPy(-100, -100);
			Yan[i].setVisible(false);
		}
		MySprite tu = tukuainum > 0 ? Res.loadSpriteArray("shitou_1") : null;
		for (int i = 0; i < tukuainum; i++) {
			tuKuai[i] = MySprite.copy(tu);
			tuKuai[i].setPxPy(-100, -100);
			tuKuai[i].setVisible(false);
		}
	}

	/**
	 * Drops every sprite and table reference and stops any running event.
	 */
	public static void freeEventRes() {
		Yan = new MySprite[0];
		tuKuai = new MySprite[0];
		subway = null;
		truck = null;
		tractor = null;
		car = null;
		events = null;
		eventdata = null;
		nowevent = -1;
		isEventStart = false;
	}

	// 新手教程一步结束：关掉对话框，释放这一步载入的事件动画
	public static void freeEveryEvent() {
		// Clears both tutorial flags; the car sprites are dropped, but car itself is left as it
		// is.
		Teach.isStartLevelTeach = false;
		Teach.isStartNoLevelTeach = false;
		subway = null;
		truck = null;
		tractor = null;
	}

	// 每次回到待机（开局、每发之后）
	public static void onListenEvent() {
		turn++;
		startEvent();
	}

	// 开始一个到了回合还没发生的事件
	static boolean startEvent() {
		// Only one event starts per call, taken in table order. Using <= lets an event whose turn
		// passed while another was running still fire later: two events both set for turn 0 start
		// one after the other through the chain in eventLogic.
		for (int e = 0; e < events.length; e++) {
			if (!isover[e] && events[e][1] <= turn) {
				isover[e] = true;
				nowevent = e;
				eventtime = 0;
				car = null;
				switch (events[e][0]) {
				case SUBWAY:
					subway = Res.loadSpriteArray("ditie_1");
					car = subway;
					Sound.playSoundEffect(11, 1);
					break;
				case TRUCK:
					truck = Res.loadSpriteArray("kache_1");
					car = truck;
					Sound.playSoundEffect(3, 1);
					break;
				case SANDSTORM:
					Sound.playSoundEffect(12, 1);
					break;
				case MANHOLE:
					Sound.playSoundEffect(13, 1);
					break;
				case TRACTOR:
					tractor = Res.loadSpriteArray("tuolaji_1");
					car = tractor;
					Sound.playSoundEffect(14, 1);
					break;
				}
				if (car != null) {
					// Cars start left of the screen at x = -160, y = 540.
					car.setPxPy(-160, 540, (byte) 0);
					car.setVisible(true);
				}
				isEventStart = true;
				return true;
			}
		}
		return false;
	}

	// 车从左开到右，开到屏幕中间时改变泡泡；没有车的事件 40 帧
	public static void eventLogic() {
		eventtime++;
		if (car != null) {
			// 20 per frame: from -160 the car reaches 240, the middle of the 480 screen, at frame
			// 20, and 640 by frame 40.
			car.setPx(car.getPx() + 20);
			// Alternating 3 and 0 makes the billboard shake while a car passes.
			plateOffy = eventtime % 2 == 0 ? 3 : 0;
		}
		// Changes happen once, at frame 20, when the car is mid-screen.
		if (eventtime == 20) {
			changeTargets();
		}
		if (eventtime >= 40) {
			// The kind is read before nowevent is cleared, for the tutorial check.
			int kind = events[nowevent][0];
			isEventStart = false;
			plateOffy = 0;
			car = null;
			nowevent = -1;
			onEventTeach(kind);
			// If a tutorial step just opened, the next due event waits for a later onListenEvent.
			if (!Teach.isStartLevelTeach) {
				startEvent();
			}
		}
	}

	public static void eventDraw(Canvas canvas) {
		if (car != null) {
			car.drawSprite(canvas);
		}
		// The fill's alpha rises and falls: 0 at frame 0, 160 at frame 20, 8 at frame 39.
		if (nowevent > -1 && events[nowevent][0] == SANDSTORM) {
			// 黄沙，20 帧最浓
			Draw.fillScreenAp(canvas, 0xc8a050, 160 - Math.abs(eventtime - 20) * 8);
		}
	}

	// 按事件数据改变泡泡
	static void changeTargets() {
		int kind = events[nowevent][0];
		int[][][] data = eventdata[nowevent];
		// 地图滚动后网格的上下偏移
		float offy = 0;
		for (int i = 0; i < GameSenceView.targetslist.size(); i++) {
			Target t = GameSenceView.targetslist.get(i);
			if (!t.isDie()) {
				offy = t.getPositon().getY() - (GameSenceView.firstY
						- (GameSenceView.nowmapline - 1 - t.getRow()) * GameSenceView.BUBBLE_SKIP_Y);
				break;
			}
		}
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if (data[i][j][0] < 0) {
					continue;
				}
				float x = GameSenceView.position[i][j][0];
				float y = GameSenceView.position[i][j][1] + offy;
				Target old = null;
				// The last live target found at the cell is the one changed.
				for (int k = 0; k < GameSenceView.targetslist.size(); k++) {
					Target t = GameSenceView.targetslist.get(k);
					if (t.getRow() == i && t.getColumn() == j && !t.isDie()) {
						old = t;
					}
				}
				if (kind == SANDSTORM || kind == TRACTOR) {
					// Only ordinary bubbles (type below 100) with no buff yet get one, each taking
					// the next pool sprite.
					if (old != null && old.getType() < 100 && old.getBuff() == 0) {
						MySprite s = kind == SANDSTORM ? tuKuai[tukuaiindex++] : Yan[yanindex++];
						old.setBuff(kind == SANDSTORM ? 2 : 1);
						s.setPxPy(old.getPositon().getX(), old.getPositon().getY());
						s.setCircleAction(0, 0, 0);
						s.setVisible(true);
					}
				} else {
					// The cell gets a new target whether or not one was there; an old one is first
					// removed from the effect list and both target lists.
					if (old != null) {
						GameSenceView.effetremove(old);
						GameSenceView.targetslist.remove(old);
						GameSenceView.keytargetslist.remove(old);
					}
					GameSenceView.targetslist.add(newTarget(data[i][j][0], data[i][j][1], i, j, x, y));
				}
			}
		}
	}

	// 同 GameSenceView.initTargets 的一格
	static Target newTarget(int type, int spread, int row, int column, float x, float y) {
		Target t;
		// Types below 20 are colour group indexes. With spread > 0 the roll must reach 100 -
		// spread*20 to pick a random colour instead, e.g. spread 2 needs 60 or more.
		if (type < 20) {
			int color = GameSenceView.colorgroup[type];
			if (spread > 0 && Maths.Rand(0, 100) >= 100 - spread * 20) {
				color = GameSenceView.colorgroup[Maths.Rand(0, GameSenceView.colorgroup.length - 1)];
			}
			t = new Target(GameSenceView.n_bullet[color], color, new Point(x, y));
		} else if (type == 100) {
			t = new Target(GameSenceView.s_bullet[0], 100, new Point(x, y));
			t.setSpecialremovetime(spread);
			t.setSpecialremove(y >= 60 && row > 0);
			GameSenceView.keytargetslist.add(t);
		} else {
			// Other types use the special image at type % 100.
			t = new Target(GameSenceView.s_bullet[type % 100], type, new Point(x, y));
		}
		t.setColumn(column);
		t.setRow(row);
		// A row with 8 positions marks the target as on an even row.
		t.setIseven(GameSenceView.position[row].length == 8);
		t.setPositon(x, y);
		return t;
	}

	// 事件过后打开本关新手教程对应的一步
	static void onEventTeach(int kind) {
		// Each branch fires only for its world, event kind and current tutorial step, and only
		// while the tutorial is not finished.
		if (Teach.isoverTeach) {
			return;
		}
		int w = GameSenceView.worldIndex;
		if (w == 0 && kind == SUBWAY && Teach.teachIndex == 2) {
			Teach.initTeach(90, 275, 210, 480, 0, 0, 240, 600, 0, false);
		} else if (w == 1 && kind == TRUCK && Teach.teachIndex == 1) {
			Teach.initTeach(180, 265, 300, 470, 0, 0, 240, 600, 1, false);
		} else if (w == 3 && kind == TRUCK && Teach.teachIndex == 2) {
			Teach.initTeach(150, 220, 260, 430, 0, 1, 0, 0, -1, false);
		} else if (w == 11 && kind == SANDSTORM && Teach.teachIndex == 0) {
			Teach.initTeach(20, 140, 140, 345, 0, 0, 0, 0, -1, false);
		} else if (w == 21 && kind == MANHOLE && Teach.teachIndex == 0) {
			Teach.initTeach(90, 275, 210, 480, 0, 0, 0, 0, -1, false);
		} else if (w == 41 && kind == TRACTOR && Teach.teachIndex == 0) {
			Teach.initTeach(90, 275, 210, 480, 0, 0, 240, 600, 2, false);
		}
	}
}
