/*
 * After a successful add, toasts the add_to_cart_success string and shows the cart count badge
 * with the returned inCartCount. It also stores that count in the shared static
 * MyApplication.cartCount.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2608000.MyApplication;
import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable
{
    private CartAddRunnable task;
    private CartInfo result;

    CartAddSuccessRunnable(CartAddRunnable runnable, CartInfo info)
    {
        task = runnable;
        result = info;
    }

	@Override
	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(task.outer.detailView), WeShopDetailPageView.getActivity(task.outer.detailView).getResources().getString(R.string.add_to_cart_success),
				Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountView(task.outer.detailView).setVisibility(View.VISIBLE);
		// Concatenating with an empty string passes a String, so setText shows the number instead
		// of treating it as a resource id.
		WeShopDetailPageView.getCartCountView(task.outer.detailView).setText("" + result.inCartCount);
		MyApplication.cartCount = result.inCartCount;
	}
}
