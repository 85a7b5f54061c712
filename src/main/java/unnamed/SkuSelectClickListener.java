/*
 * Handles a click on a first spec option of the detail page: it toggles that option, checks only
 * the clicked one, then refreshes the stock text, quantity limit, unit price, total price and sku
 * id. A sku is resolved once both specs are chosen, or from the first spec alone when the item has
 * no sub-skus. Clearing the first spec goes back to the item's base price with no sku.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MyBorderTextView;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class SkuSelectClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public SkuSelectClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

	@Override
	public final void onClick(View v)
	{
		int secondSpecCount;
		MyBorderTextView option = (MyBorderTextView) v;
		if (option.isCheckedState())
		{
			// Clicking a checked option deselects it; -1 marks both the first spec index and the
			// sku id as unset.
			option.setChecked(false);
			WeShopDetailPageView.setFirstSpecIndex(detailView, -1);
			WeShopDetailPageView.setSkuId(detailView, -1L);
			WeShopDetailPageView.getStockView(detailView).setText("");
			option.invalidate();
			if (WeShopDetailPageView.getDetail(detailView).itemInfo.hasSubSku)
			{
				// With the first spec cleared, every second spec option becomes selectable again.
				for (MyBorderTextView view : WeShopDetailPageView.getSecondSpecViews(detailView))
				{
					view.setEnabled(true);
				}
			}

		}
		else
		{
			// Clicking an unchecked option checks it, unchecks every other first option and
			// records its index as the first spec index.
			for (int i = 0; i < WeShopDetailPageView.getFirstSpecViews(detailView).length; i++)
			{
				if (v != WeShopDetailPageView.getFirstSpecViews(detailView)[i])
				{
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].setChecked(false);
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].invalidate();
				}
				else
				{
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].setChecked(true);
					WeShopDetailPageView.setFirstSpecIndex(detailView, i);
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].invalidate();
				}
			}
		}

		if (WeShopDetailPageView.getFirstSpecIndex(detailView) != -1)
		{
			if (WeShopDetailPageView.getDetail(detailView).itemInfo.hasSubSku) WeShopDetailPageView.updateSecondSpecViews(detailView);
			if (WeShopDetailPageView.getSecondSpecIndex(detailView) != -1
					|| !WeShopDetailPageView.getDetail(detailView).itemInfo.hasSubSku)
			{
				// skus are stored row by row: first spec index * second spec count + second spec index
				secondSpecCount = 1;
				if (WeShopDetailPageView.getDetail(detailView).itemInfo.hasSubSku) secondSpecCount = WeShopDetailPageView.getDetail(detailView).itemInfo.skuSizes.size();
				// Example: with 3 second spec options, first index 2 and second index 1, the node
				// is 3 * 2 + 1 = 7; without sub-skus the count stays 1, so the node equals the
				// first index.
				int selectedSkuNode = secondSpecCount * WeShopDetailPageView.getFirstSpecIndex(detailView);

				if (WeShopDetailPageView.getDetail(detailView).itemInfo.hasSubSku) selectedSkuNode += WeShopDetailPageView.getSecondSpecIndex(detailView);
				// The chosen sku's stock fills the '#' in the sel_require_count text and becomes
				// the picker's maximum.
				int selectedStock = WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].storeCount;
				WeShopDetailPageView.getStockView(detailView).setText(WeShopDetailPageView.getActivity(detailView).getString(R.string.sel_require_count).replace("#", String.valueOf(selectedStock)));
				WeShopDetailPageView.getCountPicker(detailView).setMax(selectedStock);
				// The sku's price string times the picker count is shown with two decimals after
				// the price symbol: 12.5 × 3 gives 37.50.
				WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].skuPrice));
				WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getDetail(detailView).itemInfo.price.symbol + String.format("%.2f", WeShopDetailPageView.getUnitPrice(detailView) * WeShopDetailPageView.getCountPicker(detailView).getCount()));
				WeShopDetailPageView.setSkuId(detailView, WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].skuId);
			}
		}
		else
		{
			// With no first spec there is no sku: the picker limit returns to 99999 and the price
			// to the item's base amount.
			WeShopDetailPageView.getCountPicker(detailView).setMax(99999);
			WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getDetail(detailView).itemInfo.price.amount));
			WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getDetail(detailView).itemInfo.price.symbol + String.format("%.2f", WeShopDetailPageView.getUnitPrice(detailView) * WeShopDetailPageView.getCountPicker(detailView).getCount()));
			WeShopDetailPageView.setSkuId(detailView, -1L);
		}
	}
}
