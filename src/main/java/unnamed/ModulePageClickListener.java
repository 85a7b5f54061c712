/*
 * Click handler for one grid item. It picks the first action flagged defaultAction, or else the
 * first in the list, and runs it through ActionDispatcher in the layout's activity. With several
 * actions, a ModuleSlot built for the item is passed along; with one action, no slot is passed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.ModulePageLayout;

//默认点击监听
public final class ModulePageClickListener implements View.OnClickListener
{
	// 本页面布局
	private ModulePageLayout layout;
	
	// 页面项
	private GridItem group;
	
	//初始化页面
	public ModulePageClickListener(ModulePageLayout layout, GridItem group)
	{
		//构造布局
		this.layout = layout;
		
		//构造页面项
		this.group = group;
	}
		
	/**
	 * A null or empty actionItems list makes the click do nothing.
	 */
	@Override
	public final void onClick(View v)
	{		
		//存在按钮
		if (this.group.actionItems!=null && this.group.actionItems.size()>0)
		{
			// Example: with actions A, B (default) and C, B runs; with A and C and no default, A
			// runs.
			ActionItem action = (ActionItem)this.group.actionItems.get(0);
			
			//默认第一个
			for (int i=0; i<this.group.actionItems.size(); i++)
			{
				if (((ActionItem)this.group.actionItems.get(i)).defaultAction==true)
				{
					action = (ActionItem)this.group.actionItems.get(i);
					break;
				}
			}
			
			//存在多个按钮
			if (this.group.actionItems.size()>1)
			{
				//创建页面对象，使用默认参数
				ModuleSlot slot = new ModuleSlot(true, null, this.group);
				
				//执行跳转动作
				ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), action, slot);				
			}
			else if (this.group.actionItems.size()==1 && action!=null)
			{
				//执行跳转动作
				ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), action, null);
				return ;
			}			
		}
	}

}
