/*
 * Click handler that switches the detail view to tab 1, and it holds only the view it acts on.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class TabOneClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	public TabOneClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(1);
	}

}
