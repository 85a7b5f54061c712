package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.ImgTxtButton;

// 触摸监听
public final class ImgTxtTouchListener implements View.OnTouchListener
{
	//构造函数
	public ImgTxtTouchListener(ImgTxtButton btn)
	{
	}
		
	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{		
		// Only DOWN, UP and CANCEL change the colour. Move events keep the pressed colour until the
		// finger lifts or a parent takes the gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			//改变文字颜色
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.color_font4));
		}		
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{		
			//改变文字颜色
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.color_font3));
		}		
		
		// Returning false leaves the event unconsumed, so the view's own press and click handling
		// still runs.
		return false;
	}	

}
