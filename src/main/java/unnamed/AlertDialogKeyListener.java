/*
 * Dismisses the dialog and finishes AlertDialogActivity when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2608000.component.AlertDialogActivity;

// 安卓窗口类侦听器
public final class AlertDialogKeyListener implements DialogInterface.OnKeyListener 
{
	
	public AlertDialogKeyListener(AlertDialogActivity activity)
	{
		
		 this.activity = activity;
	}
	
	// 当前环境
	private AlertDialogActivity activity;
		
	// 捕获按钮事件
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
	{				      
		//返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {   		    	
		    //关闭对话框
		    dialog.dismiss();
		    	
		    //结束界面
		    this.activity.finish();
		}
		
		// Returning true for every key, not just back, marks each key event as consumed, so the
		// dialog's own key handling does not run.
		return true;
	}
}
