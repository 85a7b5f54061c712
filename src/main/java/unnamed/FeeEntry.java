/*
 * A fee line for a seller group; ShippingFeeUpdater matches itemId to a seller uid and fills label
 * and feeText.
 */
package unnamed;

import cn.ralrotra.client2608000.view.WeShopOrderCartView;

public final class FeeEntry
{
	public FeeEntry(WeShopOrderCartView view)
	{
		super();
	}

	public int itemId;
	public String label;
	public String feeText;
}
