/*
 * Folds the bitmap's bottom-right corner toward a touch point and shows the back as a mirrored,
 * faded copy. logic() derives the fold geometry into shared PointF fields from the image origin,
 * size and touch point. draw() reads those fields to clip, fill and reflect, so logic() must run
 * first. close() nulls every field.
 */
package com.teldafen.paopaonvshen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;

//翻页特效
public class EffectFY {
	
	int imgStartX = 0;//左上角的X坐标
	int imgStartY = 0;//左上角的Y坐标
	
	int imgWidth = 0;
	int imgHeight = 0;
	
	
	Bitmap bm;	
	Matrix mMatrix=new Matrix();
	float[] mMatrixArray={0,0,0,0,0,0,0,0,1.0f};
	ColorMatrixColorFilter mColorMatrixFilter;
	Path mainPath;
	Path sidePath;
	PointF rightControl=new PointF();//右控制点
	PointF rightAnchor=new PointF();//右锚点
	PointF rightCross=new PointF();//右侧和底部交点
	
	
	PointF startPoint=new PointF();//初始的点	触摸点
	PointF bottomCross=new PointF();
	PointF bottomAnchor=new PointF();
	PointF bottomControl=new PointF();
	PointF cornerPoint=new PointF();
	PointF centerPoint=new PointF();//相对于startPoint and cornerPoint center
	
	PointF bottomMid=new PointF();
	PointF rightMid=new PointF();
	
	public EffectFY(Bitmap bm,int startX,int startY,int offx,int offy) {
		this.bm=bm;
		
		ColorMatrix cm = new ColorMatrix();
		   // R, G and B become a quarter plus 80 and alpha becomes a quarter: white 255 gives
		   // 143.75, black gives 80.
		   float arrHueMatrix[] =new float[]{
		                0.25f, 000f, 0000f, 0, 80f,
		                0f, 0.25f, 000f, 0, 80f,
		                0f, 000f, 0.25f, 0, 80f,
		                0f, 000f, 000f, 0.25f,   0,};
		    cm.set(arrHueMatrix);
		    mColorMatrixFilter = new ColorMatrixColorFilter(cm);
		
		imgWidth = bm.getWidth();
		imgHeight = bm.getHeight();
		startPoint.x = startX;
		startPoint.y = startY;
		this.imgStartX = offx;
		this.imgStartY = offy;
	}

		
	int offx=0;
	int offy=0;
	public void draw(Canvas m,Paint mPaint,int PageCount) {
		mainPath=new Path();
		sidePath=new Path();
		
		// Outlines the lifted corner: a curve via rightAnchor to rightCross, edges through the
		// touch point to bottomCross, a curve via bottomAnchor to bottomControl, then the corner.
		mainPath.moveTo(rightControl.x,rightControl.y);
		mainPath.quadTo(rightAnchor.x,rightAnchor.y,rightCross.x,rightCross.y);
		mainPath.lineTo(startPoint.x,startPoint.y);
		mainPath.lineTo(bottomCross.x,bottomCross.y);
		mainPath.quadTo(bottomAnchor.x,bottomAnchor.y,bottomControl.x, bottomControl.y);
		mainPath.lineTo(cornerPoint.x,cornerPoint.y);
		mainPath.close();
		
		m.save();
		// XOR with the current clip leaves only what lies outside the lifted corner.
		m.clipPath(mainPath,Region.Op.XOR);
		m.drawBitmap(bm,imgStartX,imgStartY,mPaint);
		m.restore();
		if(PageCount==-1){
			mPaint.setColor(-1);
		}
		// The fold line runs from bottomAnchor to rightAnchor; both are on screen, so the corner
		// offx/offy is taken from imgStart too. D1 is zero when both differences are zero, and
		// then dx and dy become NaN.
		final float D1 = (float) Math.hypot(imgStartX + offx - bottomAnchor.x, rightAnchor.y - imgStartY - offy);
		final float dx = (imgStartX + offx - bottomAnchor.x) / D1;
		final float dy = (rightAnchor.y - imgStartY - offy) / D1;
		
		
		// Reflection across a line of unit direction (dx, dy). Example: image at (0,0) sized 100
		// with touch (60,80) gives direction (25,-50)/55.9, so the entries are -0.6, -0.8, -0.8
		// and 0.6.
		mMatrixArray[0]=1.0f-2*dy*dy;
		mMatrixArray[1]=2*dx*dy;
		mMatrixArray[3]=mMatrixArray[1];
		mMatrixArray[4]=1.0f-2*dx*dx;
		mMatrix.reset();
		mMatrix.setValues(mMatrixArray);
		// centerPoint lies on the fold, so the corner (100,100) shifts to (20,10), mirrors to
		// (-20,-10) and lands on the touch (60,80).
		mMatrix.preTranslate(-centerPoint.x+imgStartX,-centerPoint.y+imgStartY);
		mMatrix.postTranslate(centerPoint.x, centerPoint.y);
		
		
		// The triangle between both curve midpoints and the touch point is the visible back of the
		// page.
		sidePath.moveTo(rightMid.x,rightMid.y);
		sidePath.lineTo(startPoint.x,startPoint.y);
		sidePath.lineTo(bottomMid.x,bottomMid.y);
		sidePath.close();
		m.drawPath(sidePath,mPaint);


		mPaint.setColorFilter(mColorMatrixFilter);
		
		m.save();
		m.clipPath(sidePath, Region.Op.INTERSECT);
		m.drawBitmap(bm,mMatrix,mPaint);
		m.restore();
		mPaint.setColorFilter(null);
		
		mainPath=null;
		sidePath=null;
	}
	
	
	public void logic() {
		
		cornerPoint.x= imgStartX+imgWidth;
		cornerPoint.y=imgStartY+imgHeight;
		
		// With a non-negative size these always pick imgWidth and imgHeight, so imgStart plus off
		// is the corner.
		if(cornerPoint.x<=imgStartX + (imgWidth/2)){
			offx=0;
		}else{
			offx=imgWidth;
		}
		if(cornerPoint.y<=imgStartY + (imgHeight/2)){
			offy=0;
		}else{
			offy=imgHeight;
		}
		
        centerPoint.x =(startPoint.x+cornerPoint.x)/2;
        centerPoint.y =(startPoint.y+cornerPoint.y)/2;
        
        // These place the touch-to-corner bisector on the bottom and right edges: em=100/20=5
        // gives bottomAnchor (75,100), and nh=400/10=40 gives rightAnchor (100,50). A touch level
        // with the corner divides by zero.
        float em=((cornerPoint.y-centerPoint.y)*(cornerPoint.y-centerPoint.y)/(cornerPoint.x-centerPoint.x));
        bottomAnchor.x=centerPoint.x-em;
        bottomAnchor.y=cornerPoint.y;
        
        float nh=((cornerPoint.x-centerPoint.x)*(cornerPoint.x-centerPoint.x)/(cornerPoint.y-centerPoint.y));
        rightAnchor.x=cornerPoint.x;
        rightAnchor.y=centerPoint.y-nh;
        
        
        // Each control point lies half the anchor's corner distance further out: 75-25/2=62.5 and
        // 50-50/2=25.
        bottomControl.x=bottomAnchor.x-((cornerPoint.x-centerPoint.x+em)/2);
        bottomControl.y=cornerPoint.y;
        
        rightControl.x=cornerPoint.x;
        rightControl.y=rightAnchor.y-((cornerPoint.y-centerPoint.y+nh)/2);
        
        
        bottomCross=getCross(startPoint,bottomAnchor,rightControl,bottomControl);
        rightCross=getCross(rightControl,bottomControl,rightAnchor,startPoint);
        
        // ((end+end)/2 + anchor)/2 is the t=0.5 point of the quadratic that draw builds here.
        bottomMid.x =((bottomControl.x+bottomCross.x)/2+bottomAnchor.x)/2;
        bottomMid.y =((bottomControl.y+bottomCross.y)/2+bottomAnchor.y)/2;
        rightMid.x =((rightControl.x+rightCross.x)/2+rightAnchor.x)/2;
        rightMid.y =((rightControl.y+rightCross.y)/2+rightAnchor.y)/2;
	}
	
	 /**
	  * Intersects lines P1-P2 and P3-P4 via y=ax+b with b=(x1*y2-x2*y1)/(x1-x2); in the example
	  * bottomCross is (67.5,90). Vertical or parallel lines give no finite result.
	  */
	 public PointF getCross(PointF P1, PointF P2,PointF P3, PointF P4){
	    PointF CrossP = new PointF();
	    // 二元函数通式： y=ax+b 
	    float  a1 = (P2.y - P1.y) / (P2.x- P1.x);
	    float  b1 = ((P1.x * P2.y) - (P2.x * P1.y)) /(P1.x- P2.x);
	     
	    float  a2 = (P4.y- P3.y) / (P4.x- P3.x);
	    float  b2 = ((P3.x * P4.y) - (P4.x * P3.y)) / (P3.x- P4.x);
	     
	    CrossP.x= (b2 - b1) / (a1 - a2);
	    CrossP.y= CrossP.x * a1 + b1;
	 
	    return CrossP;
	 }
	
	 /**
	  * Afterwards logic and draw dereference null fields.
	  */
	 public void close() {
		 bm=null;
		 mMatrix=null;
		 mMatrixArray=null;
		 mainPath=null;
		 sidePath=null;
		 
		 rightControl=null;
		 rightAnchor=null;
		 rightCross=null;
		
		
		 startPoint=null;
		 
		 bottomCross=null;
		 bottomAnchor=null;
		 bottomControl=null;
		 cornerPoint=null;
		 centerPoint=null;
		 
		 bottomMid=null;
		 rightMid=null;
		}
	
	
	
	
}
