/*
 * Click handler that switches the detail view to tab 2, and it holds only the view it acts on.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class TabTwoClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView view;
	
	public TabTwoClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(2);
	}

}
