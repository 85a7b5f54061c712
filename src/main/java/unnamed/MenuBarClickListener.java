/*
 * Click handler that calls the given menu bar's toggle on every click of the view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener 
{
	private BaseMenuBar menuBar;
	
	public MenuBarClickListener(BaseMenuBar menuBar) 
	{
		this.menuBar = menuBar;		
	}
	
	@Override
	public void onClick(View v) 
	{
		this.menuBar.toggle();
	}
	
}
