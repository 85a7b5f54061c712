/*
 * Click handler for the favourite button. When the view allows it, it shows the progress dialog
 * and runs the toggle on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener {
	
	final WeShopDetailPageView view;
	
	public FavClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isFavEnabled(this.view)) {
			WeShopDetailPageView.getProgressDialog(this.view).show();
			new Thread(new FavToggleTask(this)).start();
		}
	}

}
