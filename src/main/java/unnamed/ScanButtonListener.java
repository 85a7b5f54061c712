/*
 * Starts CaptureActivity from the adapter's activity on click. It uses startActivity, so no scan
 * result is requested back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

/**
 * 扫描二维码按钮事件监听器
 * 
 */
class ScanButtonListener implements android.view.View.OnClickListener{
	private OptionListAdapter host;
	
	ScanButtonListener(OptionListAdapter adapter){
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity,CaptureActivity.class);
		host.activity.startActivity(intent);
	}

}
