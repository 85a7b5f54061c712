/*
 * Shows a short Toast on the detail page's activity with the text of an exception that
 * CartAddRunnable caught while adding to the cart.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable
{
    private CartAddRunnable task;
    private Exception error;

    CartAddErrorRunnable(CartAddRunnable runnable, Exception e)
    {
        task = runnable;
        error = e;
    }

	@Override
	public final void run()
	{
		// Throwable.toString() still gives the exception class name when getMessage() returns
		// null, so the Toast text is never null.
		String message = error.getMessage() != null ? error.getMessage() : error.toString();
		Toast.makeText(WeShopDetailPageView.getActivity(task.outer.detailView), message, Toast.LENGTH_SHORT).show();
	}
}
