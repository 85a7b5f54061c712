package unnamed;

import android.app.Activity;

/**
 * Stand-in for the card payment plug-in, which is not rebuilt: no payment starts, so verifyPay
 * answers -1 ("not started") unless a test's own call to setResult gives 0.
 */
public final class PayUtil {

	private static int result = -1;

	/** For tests only: what verifyPay answers, 0 meaning the payment started. */
	public static void setResult(int value) {
		result = value;
	}

	/**
	 * All five arguments are ignored; only setResult decides the answer.
	 */
	public static int verifyPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return result;
	}

	/** Would offer the plug-in's install again; nothing to install here. */
	public static void retryPay(Activity activity) {
	}
}
