package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameView(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, 2130903053, this);
    EditText localEditText1 = (EditText)findViewById(2131296318);
    EditText localEditText2 = (EditText)findViewById(2131296319);
    ((TextView)findViewById(2131296321)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setTitleBar(getResources().getString(2131165344), null);
  }
}
