package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2608000.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

	final LoginView owner;
	private EditText username;
	private EditText password;
	
	LoginClickListener(LoginView owner,LoginActivity activity, EditText username, EditText password){
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onClick(View v) {
		String u = username.getText().toString().trim();
		String p = password.getText().toString().trim();
		if(u!=null && p!=null && !u.equals("") && !p.equals("")){
			LoginTask task = new LoginTask(this,u,p);
			Thread t = new Thread(task);
			t.start();
		}
	}

}
