/*
 * Dialog button handler that opens the main activity in a new task, passing the given ZhuiState's
 * fields as extras, and then finishes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2608000.AlarmAlert;
import cn.ralrotra.client2608000.main;

public final class AlarmReturnListener implements DialogInterface.OnClickListener {

	public AlarmReturnListener(AlarmAlert owner, ZhuiState state) {
		alert = owner;
		info = state;
	}

	private AlarmAlert alert;
	private ZhuiState info;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle extras = new Bundle();
		extras.putInt("SCID", info.scid);
		extras.putInt("SoftID", info.softId);
		extras.putLong("NewLastID", info.newLastId);
		extras.putString("NewContent", info.newContent);
		extras.putInt("ZhuiType", info.zhuiType);
		extras.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(extras);
		alert.startActivity(intent);
		// The alert finishes right after starting main, so it does not stay behind main in the
		// back stack.
		alert.finish();
	}
}
