/*
 * Shows the returnCode from an unsuccessful CartInfo reply as a short Toast on the detail page's
 * activity; CartAddRunnable posts it to the page's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable
{
    private CartAddRunnable task;
    private CartInfo result;

    CartAddFailRunnable(CartAddRunnable runnable, CartInfo info)
    {
        task = runnable;
        result = info;
    }

	@Override
	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.outer.detailView), result.statusInfo.returnCode, Toast.LENGTH_SHORT).show();
	}
}
