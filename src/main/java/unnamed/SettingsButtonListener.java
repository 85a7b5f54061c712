/*
 * Starts LocalSettingsActivity from the adapter's activity on click, with a plain intent carrying
 * no extras and without waiting for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.LocalSettingsActivity;

/**
 * 设置按钮事件监听器
 * 
 */
class SettingsButtonListener implements android.view.View.OnClickListener{
	
	private OptionListAdapter host;
	
	SettingsButtonListener(OptionListAdapter adapter){
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity,LocalSettingsActivity.class);
		host.activity.startActivity(intent);
	}
	
}
