/*
 * Opens WeShopPayActivity with the item's sourceId as TIDs and finishes at once, so this screen is
 * never seen.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * The payment list of a type-15 item: the pay options for the orders its SourceID names (TIDs),
 * which WeShopPayActivity shows. Its result goes back to the page that ran the item.
 */
public class PaylistActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, WeShopPayActivity.class);
		// The ActionItem extra is required: without it the cast gives null and reading sourceId
		// throws.
		intent.putExtra("TIDs", ((ActionItem) getIntent().getSerializableExtra("ActionItem")).sourceId);
		// FORWARD_RESULT sends the pay screen's result to this activity's caller, which is why
		// finishing here loses nothing.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
}
