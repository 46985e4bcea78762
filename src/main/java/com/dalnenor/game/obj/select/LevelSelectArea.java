/*
 * Turns one pointer's vertical drags into a scroll offset, areaY, clamped to [0, areaHeight -
 * bounds.height], and tells a tap from a drag. touchDown captures the pointer, touchDragged moves
 * the offset and keeps a smoothed velocity, touchUp hands that velocity over as fling speed, and
 * update lets it decay each frame. init must run before touchDown, since it creates wTouchPoint.
 */
package com.dalnenor.game.obj.select;

import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.DynamicObject;
import com.dalnenor.fw.util.OverlapTester;

public class LevelSelectArea extends DynamicObject{
	public float		areaHeight;
	public float		areaY;
	
	public boolean		wTouch;
	public int			pointer;
	public Vector2		wTouchPoint;
	
	public Rectangle	tdBounds;
	
	public float		averageVelocity;
	public float		averageDeltaTime;
	
	public float		clickTime;
	
	
	
	
	public LevelSelectArea(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	public void init(float areaHeight){
		this.areaHeight=areaHeight;
		this.areaY=0f;
		
		this.wTouch=false;
		this.pointer=0;
		this.wTouchPoint=new Vector2();
		
		this.tdBounds=null;
		
		this.averageVelocity=0f;
		this.averageDeltaTime=0f;
		
		this.clickTime=0f;
	}
	
	public void touchDown(Vector2 touchPoint,int pointer){
		this.wTouch=true;
		this.pointer=pointer;
		this.wTouchPoint.set(touchPoint.x,touchPoint.y);
		this.tdBounds=new Rectangle(touchPoint.x-0.5f, touchPoint.y-0.5f, 1f,1f);		
		this.clickTime=0.5f;
		this.velocity.set(0f,0f);
		this.initAverageVelocity();
	}
	
	public void touchDragged(Vector2 touchPoint,int pointer,float deltaTime){
		if(this.wTouch==true && this.pointer==pointer){
			this.areaY+=touchPoint.y-this.wTouchPoint.y;
			if(this.areaY<0f){
				this.areaY=0f;
			}else if(this.areaY>this.areaHeight-this.bounds.height){
				this.areaY=this.areaHeight-this.bounds.height;
			}
			this.addAverageVelocity(deltaTime,this.wTouchPoint.y,touchPoint.y);
			this.wTouchPoint.set(touchPoint.x,touchPoint.y);
			// Once the finger leaves the 1x1 box, tdBounds stays null, so this gesture can no
			// longer count as a tap.
			if(this.tdBounds!=null && OverlapTester.pointInRectangle(this.tdBounds,touchPoint)==false){
				this.tdBounds=null;
			}
		}
	}
	
	public boolean touchUp(Vector2 touchPoint,int pointer){
		if(this.wTouch==true && this.pointer==pointer){
			this.wTouch=false;
			this.velocity.y=this.averageVelocity;
			// Returns true only if the release comes within the 0.5 s that update counts down from
			// touchDown and lands inside the original box; other pointers get false.
			if(this.clickTime>0f){
				if(this.tdBounds!=null && OverlapTester.pointInRectangle(this.tdBounds, touchPoint)){
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}
	
	public void initAverageVelocity(){
		this.averageVelocity=0f;
		this.averageDeltaTime=0f;
	}
	
	public void addAverageVelocity(float deltaTime,float preYpos,float nowYpos){
		float nowVelocity=(nowYpos-preYpos)/deltaTime;
		// A change of direction discards the old average, so the fling follows the latest motion.
		if(this.averageVelocity*nowVelocity<0f){
			this.initAverageVelocity();
		}
		// The new sample gets a weight of 1/5: an average of 10 and a sample of 5 give (40+5)/5 =
		// 9.
		this.averageVelocity=(this.averageVelocity*4f+nowVelocity)/5f;
		this.averageDeltaTime=(this.averageDeltaTime*4f+deltaTime)/5f;
	}
	
	public void update(float deltaTime){
		// Speed is scaled by (1 - 0.98*deltaTime); at 0.016 s it keeps about 98.4% per frame.
		this.velocity.y-=this.velocity.y*0.98f*deltaTime;
		this.areaY+=this.velocity.y*deltaTime;
		if(this.areaY<0f){
			this.areaY=0f;
		}else if(this.areaY>this.areaHeight-this.bounds.height){
			this.areaY=this.areaHeight-this.bounds.height;
		}
		float data;
		data=this.clickTime-deltaTime;
		this.clickTime= (data<0f)?0f:data;
	}
}
