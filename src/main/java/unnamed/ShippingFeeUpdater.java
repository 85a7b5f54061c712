package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * Applies fetched shipping fees to the fee rows, then rebuilds the total.
 */
final class ShippingFeeUpdater implements Runnable
{

    ShippingFeeUpdater(ShippingFeeFetcher shippingfeefetcher, CartInfo3 cartinfo3)
    {
    	
        parent = shippingfeefetcher;
        feeResult = cartinfo3;
    }

	@Override
	public void run()
    {
		if(feeResult.statusInfo.success){
			for(int indexFee = 0; indexFee < parent.parent.cartView.feeGroups.size(); indexFee++){
	            ArrayList arraylist = (ArrayList)parent.parent.cartView.feeGroups.get(indexFee);
	            // Only the first entry of each group is updated. Its itemId is matched against the
	            // seller uid.
	            FeeEntry feeentry = (FeeEntry)arraylist.get(0);
	            for(int j1 = 0; j1 < feeResult.cartItemSellerList.size(); j1++)
	                if(feeentry.itemId == ((FreightInfo)feeResult.cartItemSellerList.get(j1)).sellerUid){
	                	// Status 1 shows the condition as the label and the cost as the fee.
	                	// Status 0 and -1 show a resource label with the condition as the fee.
	                	// Other statuses leave the entry as it is.
	                	switch(((FreightInfo)feeResult.cartItemSellerList.get(j1)).yunfei.status){
							case 1:
								feeentry.label = ((FreightInfo)feeResult.cartItemSellerList.get(j1)).yunfei.condition;
				                feeentry.feeText = ((FreightInfo)feeResult.cartItemSellerList.get(j1)).yunfei.cost.formatPrice();
				                break;
							case 0:
							case -1:
				                feeentry.label = WeShopOrderCartView.getActivity(parent.parent.cartView).getResources().getString(2131165609);
				                feeentry.feeText = ((FreightInfo)feeResult.cartItemSellerList.get(j1)).yunfei.condition;
                                break;
	                	}
	                }
	        }
			parent.parent.adapter.notifyDataSetChanged();
			// The total restarts from the goods total, so fees are never added twice across
			// fetches.
			WeShopOrderCartView.setTotalPrice(parent.parent.cartView, WeShopOrderCartView.getGoodsTotal(parent.parent.cartView));
			for(int i1 = 0; i1 < feeResult.cartItemSellerList.size(); i1++){
				YunfeiInfo yunfeiinfo = ((FreightInfo)feeResult.cartItemSellerList.get(i1)).yunfei;
				// Adds a fee only for status above 0 with a non-empty amount. Goods 100 plus fees
				// "8" and "12.5" shows "<symbol>120.50".
				if(yunfeiinfo.status > 0 && yunfeiinfo.cost != null && yunfeiinfo.cost.amount != null && !yunfeiinfo.cost.amount.equals(""))
					WeShopOrderCartView.addToTotalPrice(parent.parent.cartView, Double.parseDouble(yunfeiinfo.cost.amount));
			} 
			WeShopOrderCartView.getTotalPriceView(parent.parent.cartView).setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getCurrencySymbol(parent.parent.cartView)))).append(String.format("%.2f", new Object[] {
                Double.valueOf(WeShopOrderCartView.getTotalPrice(parent.parent.cartView))
            })).toString());
		} else{
			WeShopOrderCartView.showMessage(parent.parent.cartView, WeShopOrderCartView.getActivity(parent.parent.cartView), feeResult.statusInfo.returnCode);
			return;
		}
	}

    private ShippingFeeFetcher parent;
    private CartInfo3 feeResult;
}
