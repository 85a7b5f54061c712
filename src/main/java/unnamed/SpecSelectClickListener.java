/*
 * Handles a click on a second spec option: it toggles the option, checks only the clicked one, and
 * enables only the first spec options that have a sku with the chosen second spec. When both specs
 * are chosen, it resolves the sku and sets the stock text, quantity limit, prices and sku id.
 * Clearing the second spec re-enables all first options and returns to the item's base price with
 * no sku.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.MyBorderTextView;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

public final class SpecSelectClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public SpecSelectClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

	@Override
	public final void onClick(View v)
	{
		MyBorderTextView option = (MyBorderTextView) v;
		if (option.isCheckedState())
		{
			// Deselecting sets the second spec index to -1 and clears the stock text; the first
			// spec index and its check stay as they were.
			option.setChecked(false);
			WeShopDetailPageView.setSecondSpecIndex(detailView, -1);
			WeShopDetailPageView.getStockView(detailView).setText("");
			option.invalidate();
			for (MyBorderTextView view : WeShopDetailPageView.getFirstSpecViews(detailView)) view.setEnabled(true);
		}
		else
		{
			// Selecting checks the clicked option, unchecks every other second option and stores
			// its index.
			for (int i = 0; i < WeShopDetailPageView.getSecondSpecViews(detailView).length; i++)
			{
				if (v != WeShopDetailPageView.getSecondSpecViews(detailView)[i])
				{
					WeShopDetailPageView.getSecondSpecViews(detailView)[i].setChecked(false);
					WeShopDetailPageView.getSecondSpecViews(detailView)[i].invalidate();
				}
				else
				{
					WeShopDetailPageView.getSecondSpecViews(detailView)[i].setChecked(true);
					WeShopDetailPageView.setSecondSpecIndex(detailView, i);
					WeShopDetailPageView.getSecondSpecViews(detailView)[i].invalidate();
				}
			}
		}

		if (WeShopDetailPageView.getSecondSpecIndex(detailView) != -1)
		{
			// disable first spec options that have no sku with the chosen second spec
			for (int i = 0; i < WeShopDetailPageView.getDetail(detailView).itemInfo.skuColors.size(); i++)
			{
				// Example: with 3 second options and second index 1, first option i = 2 tests
				// entry 3 * 2 + 1 = 7; firstSpecViews needs an entry for each skuColors element.
				if (WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[WeShopDetailPageView.getDetail(detailView).itemInfo.skuSizes.size() * i + WeShopDetailPageView.getSecondSpecIndex(detailView)] == null)
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].setEnabled(false);
				else
					WeShopDetailPageView.getFirstSpecViews(detailView)[i].setEnabled(true);
			}

			// With only the second spec chosen, stock, price and sku id are left as they were
			// until a first option is picked.
			if (WeShopDetailPageView.getFirstSpecIndex(detailView) != -1)
			{
				int selectedSkuNode = WeShopDetailPageView.getFirstSpecIndex(detailView) * WeShopDetailPageView.getDetail(detailView).itemInfo.skuSizes.size()
						+ WeShopDetailPageView.getSecondSpecIndex(detailView);
				// Uses the same row-by-row index as SkuSelectClickListener; the stock fills the
				// '#' placeholder and caps the quantity picker.
				int selectedStock = WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].storeCount;
				WeShopDetailPageView.getStockView(detailView).setText(WeShopDetailPageView.getActivity(detailView).getString(R.string.sel_require_count)
						.replace("#", String.valueOf(selectedStock)));
				WeShopDetailPageView.getCountPicker(detailView).setMax(selectedStock);
				// A skuPrice that is not numeric makes Double.parseDouble throw
				// NumberFormatException out of this click handler.
				WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].skuPrice));
				WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getDetail(detailView).itemInfo.price.symbol + String.format("%.2f",
						WeShopDetailPageView.getUnitPrice(detailView) * WeShopDetailPageView.getCountPicker(detailView).getCount()));
				WeShopDetailPageView.setSkuId(detailView, WeShopDetailPageView.getDetail(detailView).itemInfo.skuMatrix[selectedSkuNode].skuId);
			}
		}
		else
		{
			// With no second spec, the sku id becomes -1 even if a first spec is still checked,
			// and the 99999 limit and base price return.
			WeShopDetailPageView.getCountPicker(detailView).setMax(99999);
			WeShopDetailPageView.setUnitPrice(detailView, Double.parseDouble(WeShopDetailPageView.getDetail(detailView).itemInfo.price.amount));
			WeShopDetailPageView.getTotalPriceView(detailView).setText(WeShopDetailPageView.getDetail(detailView).itemInfo.price.symbol + String.format("%.2f",
					WeShopDetailPageView.getUnitPrice(detailView) * WeShopDetailPageView.getCountPicker(detailView).getCount()));
			WeShopDetailPageView.setSkuId(detailView, -1L);
		}
	}
}
