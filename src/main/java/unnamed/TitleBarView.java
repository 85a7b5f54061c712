package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;

public final class TitleBarView extends LinearLayout
{
  public View footerView;
  public TextView titleView;

  public TitleBarView(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903180, this);
    this.footerView = findViewById(2131296873);
    this.titleView = ((TextView)findViewById(2131296872));
  }
}
