package unnamed;

import android.content.Context;
import android.view.View.OnClickListener;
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

  /**
   * A tap on the title reloads the page through the callback.
   */
  public final void setOnReload(final LoadCallback callback)
  {
    this.titleView.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        callback.onAction();
      }
    });
  }
}
