package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.ChangePasswordActivity;

public final class PasswordChangeView extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public PasswordChangeView(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, 2130903058, this);
    EditText localEditText1 = (EditText)findViewById(2131296331);
    EditText localEditText2 = (EditText)findViewById(2131296332);
    ((TextView)findViewById(2131296333)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
    paramChangePasswordActivity.setTitleBar(getResources().getString(2131165345), null);
  }
}
