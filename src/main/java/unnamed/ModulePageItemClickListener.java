package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

//默认点击监听
public final class ModulePageItemClickListener implements AdapterView.OnItemClickListener
{
	// 本页面布局
	private ModulePageLayout layout;
	
	// 页面项集合
	private ArrayList groups;
	
	//初始化页面
	public ModulePageItemClickListener(ModulePageLayout layout, ArrayList groups)
	{
		//构造布局
		this.layout = layout;
		
		//构造页面项集合
		this.groups = groups;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		//存在按钮
		if (((GridItem)this.groups.get(position)).actionItems!=null && ((GridItem)this.groups.get(position)).actionItems.size()>0)
		{
			// position indexes groups directly, so the adapter's rows must follow the same order as
			// groups. A group with null or empty actionItems ignores the click.
			GridItem group = (GridItem)this.groups.get(position);
			// The first item is the fallback. The loop swaps in the first item flagged
			// defaultAction.
			ActionItem action = (ActionItem)group.actionItems.get(0);
			
			//默认第一个
			for (int i=0; i<group.actionItems.size(); i++)
			{
				if (((ActionItem)group.actionItems.get(i)).defaultAction==true)
				{
					action = (ActionItem)group.actionItems.get(i);
					break;
				}
			}
			
			//存在多个按钮
			if (group.actionItems.size()>1)
			{
				//创建页面对象，使用默认参数
				ModuleSlot slot = new ModuleSlot(true, null, group);
				
				//执行跳转动作
				ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, slot);				
			}
			else if (group.actionItems.size()==1 && action!=null)
			{
				//执行跳转动作
				ActionDispatcher.runAction(ModulePageLayout.getActivity(this.layout), action, null);
				// A single action runs without a slot. With several, a slot built from this group
				// goes with the chosen action.
				return ;
			}			
		}
	}

}
