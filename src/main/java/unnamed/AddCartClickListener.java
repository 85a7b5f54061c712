/*
 * Acts on whether the detail view's select panel is hidden. While it is hidden, a tap shows the
 * panel, turns the arrow and starts a scroll animation. Once the panel is shown, a tap shows the
 * progress dialog and starts CartAddRunnable, built with this listener, on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * The first tap opens the select panel; once it is open, a tap adds the item to the cart.
 */
public final class AddCartClickListener implements View.OnClickListener
{
	final WeShopDetailPageView detailView;

	public AddCartClickListener(WeShopDetailPageView view)
	{
		detailView = view;
	}

	@Override
	public final void onClick(View view)
	{
		if (WeShopDetailPageView.isSelectPanelHidden(detailView))
		{
			WeShopDetailPageView.getSelectPanel(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices skip the arrow turn.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) WeShopDetailPageView.getArrowView(detailView).setRotation(180);
			// The animation gets the panel's height as a positive number, together with 15.
			new ScrollAnimationTask(detailView).execute(new Integer[]{Math.abs(WeShopDetailPageView.getSelectPanel(detailView).getHeight()), 15});
		}
		else
		{
			WeShopDetailPageView.getProgressDialog(detailView).show();
			// The cart request does network work, so it runs on a new thread, not the UI thread.
			new Thread(new CartAddRunnable(this)).start();
		}
	}
}
