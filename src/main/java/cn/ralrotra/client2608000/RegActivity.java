/*
 * onClick starts run on a background thread once both trimmed fields are non-empty. run builds the
 * UserReg address from the shared base URL, format and parameters, and parses the reply as a
 * LoginResult. On success it stores the login, sets RESULT_OK and finishes. Otherwise it posts a
 * toast through handler with the server's return code, or with the exception's message if the
 * request or parsing threw.
 */
package cn.ralrotra.client2608000;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.ApiUrlBuilder;
import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.RegisterTask;

/**
 * Registration with a chosen user name and password. A good one keeps the login as the automatic
 * registration does and returns RESULT_OK; a refused one shows the server's message.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener, Runnable {
	private EditText username;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		View.inflate(this, R.layout.reg, contentLayout);
		username = (EditText) findViewById(R.id.regusername);
		password = (EditText) findViewById(R.id.regpassword);
		findViewById(R.id.regok).setOnClickListener(this);
		setTitleBar(getString(R.string.button_13), null);
	}

	@Override
	public void onClick(View v) {
		// An empty field is refused without a word, as on the login screen.
		if (username.getText().toString().trim().length() > 0 && password.getText().toString().trim().length() > 0)
			new Thread(this).start();
	}

	@Override
	public void run() {
		String message;
		try {
			// Both values are trimmed and URL-encoded with the platform default charset.
			// Surrounding spaces never reach the server, and characters such as & or = cannot
			// break the query.
			String url = ApiUrlBuilder.resolveBaseUrl(this, "") + "/passport/UserReg." + ApiUrlBuilder.format
					+ "?u=" + URLEncoder.encode(username.getText().toString().trim())
					+ "&p=" + URLEncoder.encode(password.getText().toString().trim()) + ApiUrlBuilder.buildParams(this);
			LoginResult result = new LoginResult(HttpClient.request(this, url, 0, false, true));
			if (result.statusInfo.success) {
				// The login is saved before finish, so it is already stored when the caller
				// receives RESULT_OK.
				RegisterTask.saveLogin(this, result);
				setResult(RESULT_OK);
				finish();
				return;
			}
			// The server's returnCode is shown as the message. An exception's message may be null,
			// which gives an empty-text toast.
			message = result.statusInfo.returnCode;
		} catch (Exception e) {
			message = e.getMessage();
		}
		// Copied into an effectively final local so the lambda can capture it, because message is
		// assigned in two branches.
		String text = message;
		// Toasts must be shown from the main thread, so the call is posted rather than made on
		// this worker thread.
		handler.post(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
	}
}
