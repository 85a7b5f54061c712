/*
 * Returns to the main activity on click. CLEAR_TOP removes any activities above an existing
 * instance, and SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.main;

final class MainActivityClickListener implements View.OnClickListener {

	private ImageListAdapter adapter;

	MainActivityClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// addFlags keeps the CLEAR_TOP flag already set, whereas a second setFlags call would
		// replace it.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}

}
