/*
 * onCreate reads the order ids, seller and request code from the intent, fills payOptions with two
 * PaymentParams rows of types 1 and 2, and shows them through PayOptionAdapter. The give-up button
 * gets PayClickListener. Helper classes reach the private state through the static accessors: they
 * read the ids and codes, store and read the OrderResponse, use the pay handler, and set the
 * progress dialog that dismissProgress later closes.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OrderResponse;
import unnamed.PayClickListener;
import unnamed.PayOptionAdapter;
import unnamed.PayResultHandler;
import unnamed.PaymentParams;

/**
 * Pays the orders just submitted (extra "TIDs") or one order (extra "TID"): one row per way to
 * pay, each running a PayTask, and a button that leaves without paying. Extra "toUID" is the
 * seller passed on to the finish page, and "RequestCode" the code the caller started this page
 * with (60235 is answered with 60235 on success).
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Filled in onCreate before the adapter is made; the order added here is the order of the
	 * rows.
	 */
	public ArrayList payOptions = new ArrayList();
	private String tids;
	private long tid;
	private long toUid;
	private int requestCode;
	private OrderResponse orderResponse;
	/**
	 * Made when the activity is constructed and handed out through getPayHandler.
	 */
	private Handler payHandler = new PayResultHandler(this);
	private ProgressDialog progressDialog;

	public static String getFirstPayArgument(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getSecondPayArgument(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static OrderResponse getOrderResponse(WeShopPayActivity activity) {
		return activity.orderResponse;
	}

	public static void setOrderResponse(WeShopPayActivity activity, OrderResponse response) {
		activity.orderResponse = response;
	}

	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/** Closes the progress dialog, when one is shown. */
	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_weshop_pay);
		Intent intent = getIntent();
		// A missing TIDs extra gives an empty string instead of null. A missing TID or toUID gives
		// 0.
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : "";
		tid = intent.getLongExtra("TID", 0);
		toUid = intent.getLongExtra("toUID", 0);
		// 60234 is used when the caller sends no RequestCode.
		requestCode = intent.getIntExtra("RequestCode", 60234);
		payOptions.add(new PaymentParams(this, getString(R.string.pay_type_1), 1));
		payOptions.add(new PaymentParams(this, getString(R.string.pay_type_2), 2));
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayOptionAdapter(this, this));
		findViewById(R.id.pay_give_up).setOnClickListener(new PayClickListener(this));
	}
}
