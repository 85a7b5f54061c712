/*
 * Recolors a view's text on focus changes: the TextView tagged mText takes color_font4 when
 * focused and color_font3 when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.ImgTxtButton;

// 焦点监听
public final class ImgTxtFocusListenerAlt implements View.OnFocusChangeListener
{
	//构造函数
	public ImgTxtFocusListenerAlt(ImgTxtButton btn)
	{
	}
		
	/**
	 * The constructor's button is not kept; each callback's view must hold a TextView tagged
	 * mText, or the call throws.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) 
	{		
		//对焦
		if (hasFocus)
		{
			//改变文字颜色
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.color_font4));
		}		
		else
		{		
			//改变文字颜色
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.color_font3));
		}	
	}	

}
