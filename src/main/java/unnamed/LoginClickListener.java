/*
 * On a click of the login button, trims the typed username and password. Only when both are
 * non-empty does it start a LoginTask on a new thread; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2608000.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	/**
	 * LoginTask reaches the LoginView, and through it the activity, via this field.
	 */
	final LoginView owner;
	private EditText username;
	private EditText password;
	
	/**
	 * The activity argument is not stored; the activity is always reached through owner.
	 */
	LoginClickListener(LoginView owner,LoginActivity activity, EditText username, EditText password){
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onClick(View v) {
		String user = username.getText().toString().trim();
		String pass = password.getText().toString().trim();
		if(user!=null && pass!=null && !user.equals("") && !pass.equals("")){
			new Thread(new LoginTask(this,user,pass)).start();
		}
	}

}
