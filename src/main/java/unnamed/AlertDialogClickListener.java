/*
 * Handles a button press in AlertDialogActivity's dialog, reading that activity's state through
 * its static accessors. When the activity is flagged to finish, the entry type decides how it
 * exits. Types 1, 2 and 6 become the result code. Types 7 and 8 bring the main page back to the
 * top, and 8 also asks it to reload. Any other type just finishes. Otherwise, the activity's
 * action link, if present, is handed to ActionDispatcher and the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.component.AlertDialogActivity;
import cn.ralrotra.client2608000.main;

// 安卓窗口类侦听器
public final class AlertDialogClickListener implements android.content.DialogInterface.OnClickListener 
{
	public AlertDialogClickListener(AlertDialogActivity activity)
	{
		
		 this.activity = activity;
	}
	
	// 当前环境
	private AlertDialogActivity activity;
	
	// 用户点击按钮
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		//是否需要结束界面
		if (AlertDialogActivity.isFinishAction(this.activity))
		{			
			//入口页面状态
			switch (AlertDialogActivity.getEntryType(this.activity))
			{	
				//返回结果
				case 1:
				{
					// The result code equals the entry type, e.g. entry type 2 gives result 2, and
					// the finish after the switch delivers it.
					this.activity.setResult(1);
					break;
				}
				
				//返回结果
				case 2:
				{
					this.activity.setResult(2);
					break;
				}
				
				//返回结果
				case 6:
				{
					this.activity.setResult(6);
					break;
				}
				
				//返回主页面
				case 7:
				{
					//启动主页面
					Intent intent = new Intent(this.activity, main.class);
					
					//设置Intent的标志位
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					//复用已有的页面实例
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					
					//启动页面
					this.activity.startActivity(intent);
					
					// Returning skips finish(); with CLEAR_TOP, an existing main page in the task
					// closes the activities above it, this one included.
					return;
				}
				
				//返回主页面并重新加载
				case 8:
				{
					//启动主页面
					Intent intent = new Intent(this.activity, main.class);
					
					//设置Intent的标志位
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					//复用已有的页面实例
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					
					//传递需要重新加载的参数
					intent.putExtra("RELOAD", true);
					
					//启动页面
					this.activity.startActivity(intent);
					
					return;
				}
			}
			
			//结束界面
			this.activity.finish();
		}
		else
		{
			//链接不为空
			if (AlertDialogActivity.getActionLink(this.activity)!=null)
			{
				//执行动作
				ActionDispatcher.runAction(this.activity, AlertDialogActivity.getActionLink(this.activity), null);
			}
		}
	}		
}
