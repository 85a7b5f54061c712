package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2608000.AlarmAlert;
import cn.ralrotra.client2608000.main;

/**
 * Opens main in a new task carrying the six ZhuiState fields as extras, then finishes the alert so
 * it does not stay behind.
 */
public final class AlarmReturnListener implements DialogInterface.OnClickListener {

	public AlarmReturnListener(AlarmAlert owner, ZhuiState p) {
		alert = owner;
		info = p;
	}

	private AlarmAlert alert;
	private ZhuiState info;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle _bundle = new Bundle();
		_bundle.putInt("SCID", info.scid);
		_bundle.putInt("SoftID", info.softId);
		_bundle.putLong("NewLastID", info.newLastId);
		_bundle.putString("NewContent", info.newContent);
		_bundle.putInt("ZhuiType", info.zhuiType);
		_bundle.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(_bundle);
		alert.startActivity(intent);
		alert.finish();
	}
}
