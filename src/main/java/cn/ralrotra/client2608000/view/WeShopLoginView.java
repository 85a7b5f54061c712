/*
 * Sets up a phone login form. The constructor inflates the layout, keeps the phone input, the code
 * input and the code button, and attaches a listener object to each button, each given this view.
 * Those listeners read the inputs and the activity through the static getters, and they can post
 * work through the shared Handler, which is bound to the thread that built the view. Messages
 * appear in a plain dialog whose OK button only closes it.
 */
package cn.ralrotra.client2608000.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import unnamed.LoginClickListener2;
import unnamed.LoginEmailClickListener;
import unnamed.LoginPhoneClickListener;
import unnamed.SendCodeClickListener;

/**
 * Shop login by phone: the number, the button that sends the code (then counts down), the code
 * and the login button, plus the email and phone account logins.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with the view, so it runs posted work on the constructing thread, normally the UI
	 * thread.
	 */
	private Handler handler = new Handler();
	private EditText phoneInput;
	private EditText codeInput;
	private TextView verifyCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.view_weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
		codeInput = (EditText) findViewById(R.id.weshop_login_code);
		verifyCodeButton = (TextView) findViewById(R.id.weshop_login_get_code);
		// The code button is kept in a field, so its listener can reach it again through
		// getVerifyCodeButton.
		verifyCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login_ok).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.weshop_login_email).setOnClickListener(new LoginEmailClickListener(this));
		findViewById(R.id.weshop_login_account).setOnClickListener(new LoginPhoneClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getVerifyCodeButton(WeShopLoginView view) {
		return view.verifyCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up from the activity on every call rather than stored.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The dialog uses the activity argument as its context, and the OK button has a null
		// listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, null).show();
	}

	public static void showStatusMessage(WeShopLoginView view, BaseActivity activity, String returnCode) {
		// The return code itself becomes the message text, with no mapping to other wording.
		showMessage(view, activity, returnCode);
	}
}
