/*
 * Gesture callbacks for a LayoutRelative that act only while both its gestureEnabled and
 * slideEnabled flags are true. In that state, onDown marks the layout as touched down. onScroll
 * claims the scroll only when the finger moves right with less than 6 pixels of vertical drift.
 * For example, moving from x 100 to x 160 with y changing by 3 is claimed, but a y change of 6 is
 * not.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2608000.component.LayoutRelative;

// 创建手势
public final class LayoutGestureListener extends GestureDetector.SimpleOnGestureListener
{	
	// 布局
	private LayoutRelative layout;
	
	//当前环境
	public LayoutGestureListener(LayoutRelative layout)
	{
		//保存布局
		this.layout = layout;
	}
		
	// 设定按压手势
	@Override
	public final boolean onDown(MotionEvent e)
	{
		//允许响应手势
		if (this.layout.gestureEnabled==true && this.layout.slideEnabled==true)
		{	
			//标记已按下
			LayoutRelative.setTouchDown(this.layout, true);
		}
		
		//返回手势方法
		return super.onDown(e);		
	}
	
	// 设定滑动手势
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		//允许响应手势
		if (e1!=null && e2!=null)
		{
			//允许响应手势
			if (this.layout.gestureEnabled==true && this.layout.slideEnabled==true)
			{	
				//未处于按下状态
				if (LayoutRelative.isTouchDown(this.layout)==false)
				{
					//界面遮罩背景
					if (LayoutRelative.getMask(this.layout)!=null)
					{
						//获取遮罩
						LayoutRelative.getMask(this.layout);
					}
				}
				
				//设定手势，从左向右滑动，且垂直偏移较小
				return e1.getX() - e2.getX() < 0
						&& Math.abs(e1.getY() - e2.getY()) < 6;
			}
			else
			{
				// Returning false tells the detector the scroll was not consumed while gestures
				// are off.
				return false;
			}
		}
		else
		{
			// Either event may be null, and the scroll is then left unclaimed.
			return false;
		}
	}
}
