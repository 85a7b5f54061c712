/*
 * Builds the dispute form inside contentLayout and wires submit and cancel to listener classes.
 * Those listeners reach this activity's message field, the order item and the loading dialog
 * through the static getters.
 */
package cn.ralrotra.client2608000;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueFinishListener;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;

/**
 * A dispute or refund request for an order (actionTypes 244 and 245; the "ActionItem" extra holds
 * the order's parameters): a message, sent on submit. Success returns 60235.
 */
public class WeShopArgueActivity extends BaseActivity {
	private EditText messageInput;
	private Dialog progressDialog;

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ActionItem getOrderInfo(WeShopArgueActivity activity) {
		// actionItem is inherited from BaseActivity. The order's parameters come from there, not
		// from a field of this class.
		return activity.actionItem;
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		View.inflate(this, R.layout.weshop_argue, contentLayout);
		messageInput = (EditText) findViewById(R.id.argue_input);
		// Created when the page opens and kept, so that the submit listener can reach it through
		// getProgressDialog.
		progressDialog = LoadingDialog.show(this);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_cancel).setOnClickListener(new ArgueFinishListener(this));
	}
}
