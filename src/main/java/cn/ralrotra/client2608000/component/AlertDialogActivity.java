/*
 * Reads Status, UIControl, ActionItem and ReturnCode from the intent and shows one dialog. Its
 * positive button is labelled with the action's name. That button, cancel and the key listener are
 * handled by helper classes, which read the stored fields through the static getters. Any
 * dismissal finishes the activity, so the screen never stays open without its dialog.
 */
package cn.ralrotra.client2608000.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.ralrotra.client2608000.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.AlertDialogKeyListener;
import unnamed.CancelClickListener;

/**
 * A failing status as a dialog: its text, the action the server suggests, and cancel. On a
 * successful status the button only closes the page the way the action's UIControl asks.
 */
public class AlertDialogActivity extends Activity {
	private boolean status;
	private int uiControl;
	private ActionItem actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When absent, Status defaults to false and UIControl to 0.
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		// The ActionItem extra is required: its actionName labels the positive button, and a null
		// item throws here.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(actionItem.actionName, new AlertDialogClickListener(this))
				.setNegativeButton(R.string.cancel, new CancelClickListener(this))
				.setOnKeyListener(new AlertDialogKeyListener(this))
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				}).show();
	}

	/**
	 * Exposes the Status extra exactly as read in onCreate.
	 */
	public static boolean isFinishAction(AlertDialogActivity activity) {
		return activity.status;
	}

	public static int getEntryType(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem getActionLink(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
