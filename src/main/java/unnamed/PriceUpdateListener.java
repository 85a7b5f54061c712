/*
 * Refreshes the total price label whenever the quantity picker changes.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class PriceUpdateListener implements OnValueChangedListener{
	
	private WeShopDetailPageView view;
	
	public PriceUpdateListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onValueChanged(int newValue) {
		// The total is the picker count times the unit price, shown with two decimals after the
		// price symbol, and newValue is not used. For example, a count of 3 at 12.5 shows the
		// symbol followed by 37.50.
		WeShopDetailPageView.getTotalPriceView(this.view).setText(WeShopDetailPageView.getItemDetail(view).itemInfo.price.symbol + String.format("%.2f", WeShopDetailPageView.getQuantityPicker(this.view).getCount() * WeShopDetailPageView.getUnitPrice(this.view)));
	}

}
