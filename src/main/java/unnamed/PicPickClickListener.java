/*
 * Opens the picture picker for a review when the view has at least one cover. The first cover, the
 * current selection and an action item with type 200007 go to BaseActivity as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
	
	final WeShopEvaluationView view;
	
	public PicPickClickListener(WeShopEvaluationView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
			final Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
		
			final BaseActivity activity = WeShopEvaluationView.getActivity(this.view);		
			// Request code 60234 is the one PicPickResultListener matches when the picker returns.
			activity.startActivityForResult(intent, 60234);
		} else {
			// When there is no cover, an UploadUnavailableRunnable is posted to the view's handler
			// instead.
			WeShopEvaluationView.getHandler(this.view).post(new UploadUnavailableRunnable(this));
		}
	}

}
