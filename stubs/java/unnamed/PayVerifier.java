package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the payment SDK's secure pay service, which is not rebuilt: no payment is made. It
 * answers at once with the result "not paid" (status 6001, cancelled); only a test's own call to
 * setResult gives another answer.
 */
public final class PayVerifier {

	private static String result = "resultStatus={6001};memo={};result={}";

	/** For tests only: the result string the next payments answer with. */
	public static void setResult(String value) {
		result = value;
	}

	/** Posts the result to handler as message what, as the service does when it ends. */
	public final boolean verify(String orderInfo, Handler handler, int what, Activity activity) {
		// orderInfo and activity go unused, where the SDK's service pays that order before
		// answering.
		handler.sendMessage(Message.obtain(handler, what, result));
		return true;
	}
}
