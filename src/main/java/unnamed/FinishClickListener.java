package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Any click on the attached view finishes the owning activity (a BaseActivity page or the image
 * viewer).
 */
public final class FinishClickListener implements View.OnClickListener {

	public FinishClickListener(Activity owner) {
		activity = owner;
	}

	private Activity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
