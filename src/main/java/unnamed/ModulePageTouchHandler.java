package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.component.ModulePageLayout;

// 根据展开状态设置是否可触摸
public final class ModulePageTouchHandler implements TouchHandler
{
	// 页面布局
	private ModulePageLayout layout;
	
	// 当前环境
	private BaseActivity activity;
	
	//创建侦听器
	public ModulePageTouchHandler(ModulePageLayout layout, BaseActivity activity)
	{
		//构造参数
		this.layout = layout;
		this.activity = activity;
	}
	
	// 判断展开状态
	@Override
	public final void handleTouch(MotionEvent event)
	{
	    //取消控制焦点
		if (ModulePageLayout.isGalleryTouched(this.layout)==true)
		{
			// While a gallery away from its first item is touched, the activity's touch layout stops
			// taking touches. Every event re-checks, so letting go restores it on the next touch.
			this.activity.rootLayout.setTouchable(false);
		}
		
		//可以控制焦点
		else
		{
			this.activity.rootLayout.setTouchable(true);
		}
	}

}
