/*
 * A board piece that pairs a private copy of a sprite with a type, a position, grid row and
 * column, and a set of flags and counters that other game code reads and writes through accessors.
 * The constructor copies the sprite and places it at the given point. setPositon then moves the
 * stored point and the sprite together, while setTargetPositon moves only the point. clone
 * rebuilds a piece through the constructor and copies only column, row and the remove flag.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Target {
	/**
	 * Private copy of the constructor's sprite, or null. setPositon keeps its position in step
	 * with point, but setTarget swaps it in as given, without copying or repositioning it.
	 */
	private MySprite target;
	private int type;
	/**
	 * The constructor stores the caller's Point object itself rather than a copy, so anyone
	 * holding that object sees later position changes.
	 */
	private Point point;
	private boolean isshake;
	private boolean remove;
	private int shakex;
	private int shakey;

	/**
	 * Grid cell indices. clone carries these over, unlike the flags and counters below, which a
	 * clone leaves at their defaults.
	 */
	private int column;
	private int row;
	private int buff;
	
	/**
	 * The fields from here on are only stored and returned through accessors; their meaning comes
	 * from the code that sets them.
	 */
	private boolean iseven;
	private boolean die;
	private boolean specialremove;
	private int ID;
	private boolean XLwangneng;
	private int dieindex;
	
	private boolean isdiemove;
	private boolean isdiemoveready;
	private int preMoveIndex;
	private int dieframe;
	private MySprite xiaoshi;
	private int dietype;
	
	private int score;
	private int diescoreindex;
	private int specialremovetime;
	private boolean hascleardirty;
	private int arc;

	public Target(MySprite target, int type, Point point) {
		this.type = type;
		this.point = point;

		setremove(false);
		setDie(false);
		// A null sprite is accepted and leaves target null, which setPositon checks before moving
		// it.
		if (target != null) {
			this.target = MySprite.copy(target);

			this.target.setPxPy(point.getX(), point.getY(), (byte) 0);
		} else
			this.target = null;
		isshake = false;
		this.remove = false;
	}

	/**
	 * Draws the sprite passed in, not this piece's own target; paint is not used.
	 */
	public void MyDraw(MySprite crystal, Canvas canvas, Paint paint) {
		crystal.drawSprite(canvas);
	}

	public MySprite getTarget() {
		return target;
	}

	public void setTarget(MySprite target) {
		this.target = target;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns a new Point, so callers can change the result without moving this piece.
	 */
	public Point getPositon() {
		return new Point(point.getX(), point.getY());
	}

	public void setPositon(float x, float y) {
		point.setX(x);
		point.setY(y);

		if (target != null)
			target.setPxPy(x, y);
	}

	/**
	 * Updates only the stored point. Unlike setPositon, any attached sprite keeps its old position
	 * until setPositon is called.
	 */
	public void setTargetPositon(int x, int y) {
		point.setX(x);
		point.setY(y);
	}

	public boolean isremove() {
		return this.remove;
	}

	public void setremove(boolean b) {
		this.remove = b;
	}

	@Override
	public Target clone() {
		// The new piece gets its own sprite copy from the constructor but shares this piece's
		// Point object, so setTargetPositon on either one changes the stored position of both.
		Target temptarget = new Target(target, type, point);
		temptarget.column = column;
		temptarget.row = row;
		temptarget.remove = this.remove;
		return temptarget;
	}

	public int getShakey() {
		return shakey;
	}

	public void setShakey(int shakey) {
		this.shakey = shakey;
	}

	public int getShakex() {
		return shakex;
	}

	public void setShakex(int shakex) {
		this.shakex = shakex;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public boolean isIsshake() {
		return isshake;
	}

	public void setIsshake(boolean isshake) {
		this.isshake = isshake;
	}

	public boolean isIseven() {
		return iseven;
	}

	public void setIseven(boolean iseven) {
		this.iseven = iseven;
	}

	public boolean isDie() {
		return die;
	}

	public void setDie(boolean die) {
		this.die = die;
	}

	public boolean isSpecialremove() {
		return specialremove;
	}

	public void setSpecialremove(boolean specialremove) {
		this.specialremove = specialremove;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getBuff() {
		return buff;
	}

	public void setBuff(int buff) {
		this.buff = buff;
	}

	public boolean isXLwangneng() {
		return XLwangneng;
	}

	public void setXLwangneng(boolean xLwangneng) {
		XLwangneng = xLwangneng;
	}

	public int getDieindex() {
		return dieindex;
	}

	public void setDieindex(int dieindex) {
		this.dieindex = dieindex;
	}

	public boolean isIsdiemove() {
		return isdiemove;
	}

	public void setIsdiemove(boolean isdiemove) {
		this.isdiemove = isdiemove;
	}

	public boolean isIsdiemoveready() {
		return isdiemoveready;
	}

	public void setIsdiemoveready(boolean isdiemoveready) {
		this.isdiemoveready = isdiemoveready;
	}

	public int getDieframe() {
		return dieframe;
	}

	public void setDieframe(int dieframe) {
		this.dieframe = dieframe;
	}

	public MySprite getXiaoshi() {
		return xiaoshi;
	}

	public void setXiaoshi(MySprite xiaoshi) {
		this.xiaoshi = xiaoshi;
	}

	public int getDietype() {
		return dietype;
	}

	public void setDietype(int dietype) {
		this.dietype = dietype;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getDiescoreindex() {
		return diescoreindex;
	}

	public void setDiescoreindex(int diescoreindex) {
		this.diescoreindex = diescoreindex;
	}

	public int getSpecialremovetime() {
		return specialremovetime;
	}

	public void setSpecialremovetime(int specialremovetime) {
		this.specialremovetime = specialremovetime;
	}

	public boolean isHascleardirty() {
		return hascleardirty;
	}

	public void setHascleardirty(boolean hascleardirty) {
		this.hascleardirty = hascleardirty;
	}

	public int getArc() {
		return arc;
	}

	public void setArc(int arc) {
		this.arc = arc;
	}

	public int getPreMoveIndex() {
		return preMoveIndex;
	}

	public void setPreMoveIndex(int preMoveIndex) {
		this.preMoveIndex = preMoveIndex;
	}
}
