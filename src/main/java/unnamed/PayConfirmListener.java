/*
 * After the user confirms leaving the payment, sets result 1 on the pay activity and opens
 * BaseActivity with an ActionItem of type 200003, buyok false and the order's toUID. It then
 * finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.WeShopPayActivity;

final class PayConfirmListener implements android.content.DialogInterface.OnClickListener {
	private PayClickListener owner;

	PayConfirmListener(PayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(1);
		Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
		// ActionItem is Serializable, so it can travel as an intent extra.
		intent.putExtra("ActionItem", item);
		this.owner.activity.startActivityForResult(intent, 60234);
		this.owner.activity.finish();
	}
}
