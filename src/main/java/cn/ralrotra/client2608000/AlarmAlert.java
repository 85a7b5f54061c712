/*
 * Shows a pushed update as an alert dialog, such as the one opened from the notification
 * BootReceiver posts. The six extras are copied into a ZhuiState that the open button's
 * AlarmReturnListener receives, while the cancel button gets a CancelClickListener. Analytics
 * follow the analytics_enabled string: "1" starts and stops NdAnalytics sessions, "2" resumes and
 * pauses ApiClient analytics, and any other value does nothing.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmReturnListener;
import unnamed.CancelClickListener;
import unnamed.ZhuiState;

public class AlarmAlert extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.analytics_enabled).equals("1")) {
			NdAnalytics.onStartSession(this); 
		} else if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.resumeAnalytics(this); 
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		if(getString(R.string.analytics_enabled).equals("1")) {
			NdAnalytics.onStopSession(this); 
		} else if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.pauseAnalytics(this); 
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{     
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The intent must carry extras: with none, getExtras returns null and the reads below
		// throw. A missing int or long key reads as 0 and a missing NewContent as null, so the
		// dialog then shows no message.
		Bundle extras = getIntent().getExtras();

		ZhuiState zhuiState = new ZhuiState();
		zhuiState.scid = extras.getInt("SCID");
		zhuiState.softId = extras.getInt("SoftID");
		zhuiState.newLastId = extras.getLong("NewLastID");
		zhuiState.newContent = extras.getString("NewContent");
		zhuiState.zhuiType = extras.getInt("ZhuiType");
		zhuiState.zhuiId = extras.getInt("ZhuiID");

		ApiClient.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");

		// Open the Zhui Dialog  
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.str_waring)
			.setMessage(zhuiState.newContent)
			.setPositiveButton(R.string.str_openzhui, new AlarmReturnListener(this, zhuiState))
			.setNegativeButton(R.string.str_cancel,new CancelClickListener(this))
			.show();

	}
}
