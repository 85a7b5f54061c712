/*
 * Applies a freight reply to the cart on the UI thread. For each fee group, it matches the group's
 * first FeeEntry to a seller in the reply by uid and rewrites its label and fee text. It then
 * refreshes the list and rebuilds the total from the goods total plus each positive-status
 * shipping cost. An unsuccessful reply only shows its return code.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeUpdater implements Runnable
{

    ShippingFeeUpdater(ShippingFeeFetcher fetcher, FreightListResponse fees)
    {
    	
        parent = fetcher;
        feeResult = fees;
    }

	@Override
	public void run()
    {
		if(feeResult.statusInfo.success){
			for(int indexFee = 0; indexFee < parent.parent.cartView.feeGroups.size(); indexFee++){
	            ArrayList group = (ArrayList)parent.parent.cartView.feeGroups.get(indexFee);
	            // Only the first entry of each group is updated, and each group must hold at least
	            // one entry or get(0) throws.
	            FeeEntry entry = (FeeEntry)group.get(0);
	            for(int j = 0; j < feeResult.cartItemSellerList.size(); j++)
	                if(entry.itemId == ((FreightInfo)feeResult.cartItemSellerList.get(j)).sellerUid){
	                	// Status 1 uses the seller's condition as the label and the formatted cost
	                	// as the fee. Statuses 0 and -1 use the generic shipping label with the
	                	// condition as the fee text. Any other status leaves the entry unchanged.
	                	switch(((FreightInfo)feeResult.cartItemSellerList.get(j)).yunfei.status){
							case 1:
								entry.label = ((FreightInfo)feeResult.cartItemSellerList.get(j)).yunfei.condition;
				                entry.feeText = ((FreightInfo)feeResult.cartItemSellerList.get(j)).yunfei.cost.formatPrice();
				                break;
							case 0:
							case -1:
				                entry.label = WeShopOrderCartView.getActivity(parent.parent.cartView).getResources().getString(R.string.shipping_fee_label);
				                entry.feeText = ((FreightInfo)feeResult.cartItemSellerList.get(j)).yunfei.condition;
                                break;
	                	}
	                }
	        }
			parent.parent.adapter.notifyDataSetChanged();
			// The total restarts from the goods total each time, so repeated updates do not stack
			// costs. For example, goods of 100.00 plus two status-1 sellers with amounts "8" and
			// "5" give 113.00.
			WeShopOrderCartView.setTotalPrice(parent.parent.cartView, WeShopOrderCartView.getGoodsTotal(parent.parent.cartView));
			for(int i = 0; i < feeResult.cartItemSellerList.size(); i++){
				YunfeiInfo yunfei = ((FreightInfo)feeResult.cartItemSellerList.get(i)).yunfei;
				// A cost counts only when the status is positive and the amount string is
				// non-empty; the string is parsed with parseDouble.
				if(yunfei.status > 0 && yunfei.cost != null && yunfei.cost.amount != null && !yunfei.cost.amount.equals(""))
					WeShopOrderCartView.addToTotalPrice(parent.parent.cartView, Double.parseDouble(yunfei.cost.amount));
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
    private FreightListResponse feeResult;
}
