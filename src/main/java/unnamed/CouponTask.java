/*
 * Adds no logic of its own: it passes the context and action to BrowseTask with mode 0 and a null
 * slot, container and layout parameters.
 */
package unnamed;

import android.content.Context;

/**
 * Asks the server for a coupon (type 237), as BrowseTask runs its answer: usually no action, so
 * its message tells the outcome; any actions it sends run or are offered.
 */
public final class CouponTask extends BrowseTask {
	public CouponTask(Context context, ActionItem item) {
		super(context, item, 0, null, null, null);
	}
}
