/*
 * Holds a payment string with its pay type, for classes in this package.
 */
package unnamed;

import cn.ralrotra.client2608000.WeShopPayActivity;

public final class PaymentParams {
	String payment;
	int payType;

	public PaymentParams(WeShopPayActivity activity, String payment, int payType) {
		this.payment = payment;
		this.payType = payType;
	}
}
