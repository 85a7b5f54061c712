package unnamed;

import android.view.View;

class CheckUpdateClickListener implements
		android.view.View.OnClickListener {

	final OptionListAdapter host;

	CheckUpdateClickListener(OptionListAdapter adapter) {
		host = adapter;
	}

	@Override
	public final void onClick(View v) {
		UpdateCheckTask uct = new UpdateCheckTask(this);
		Thread t = new Thread(uct);
		t.start();
	}

}
