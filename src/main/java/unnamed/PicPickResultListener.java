/*
 * Handles the picker's result for request 60234 with result code 50000, and ignores any other
 * request or result code. It stores the returned selection, and when the list holds enough entries
 * it shows it in a new EvaluationAdapter. It then moves the footer below the list and starts a
 * PicUploadTask for each unfinished entry.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicPickResultListener implements ActivityResultCallback {
	
	private WeShopEvaluationView view;
	
	public PicPickResultListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 60234) {
			if (resultCode == 50000) {
				ArrayList pics = intent.getParcelableArrayListExtra("SelectedPics");
				// A missing extra keeps the earlier selection, which is still checked below.
				if (pics != null) {
					WeShopEvaluationView.setSelectedPics(this.view, pics);
				}
				// The list is shown only when more than one picture is selected. With one or none,
				// the empty view is shown and no upload starts.
				if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
					WeShopEvaluationView.getEmptyView(this.view).setVisibility(View.GONE);
					WeShopEvaluationView.getPicListView(this.view).setVisibility(View.VISIBLE);
					
					WeShopEvaluationView.setAdapter(this.view, new EvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
					
					WeShopEvaluationView.getPicListView(this.view).setAdapter(WeShopEvaluationView.getAdapter(this.view));
					
					// Pins the footer below the picture list by adding a BELOW rule to its
					// existing layout params.
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getFooterView(this.view).getLayoutParams();
					params.addRule(RelativeLayout.BELOW, R.id.pic_list_view);
					WeShopEvaluationView.getFooterView(this.view).setLayoutParams(params);

					// Start an upload for every picture that is not yet complete
					for (int i = 0; i < WeShopEvaluationView.getAdapter(this.view).getCount() - 1; i++) {
						// The loop never reaches the adapter's last entry. On API 11 and up the
						// uploads run side by side on the shared thread pool rather than queued.
						if (WeShopEvaluationView.getAdapter(this.view).getEntry(i).progress != 100) {
							PicUploadTask picTask = new PicUploadTask(view, i);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								picTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
							} else {
								picTask.execute(new Void[]{});
							}
						}
					}
				} else {
					WeShopEvaluationView.getEmptyView(this.view).setVisibility(View.VISIBLE);
					WeShopEvaluationView.getPicListView(this.view).setVisibility(View.GONE);
				}
			}
		}
	}

}
