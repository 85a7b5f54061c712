/*
 * Shows the account management view in BaseActivity's window in place of the page
 * BaseActivity.onCreate built.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Manage account, opened from the options menu's account row.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}
}
