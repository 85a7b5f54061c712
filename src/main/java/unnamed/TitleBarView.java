/*
 * Inflates the title bar layout and keeps its title text and footer view in public fields so
 * callers can change them. A reload callback can be attached to taps on the title.
 */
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

  public TitleBarView(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.title_bar, this);
    this.footerView = findViewById(R.id.titlebar_footer);
    this.titleView = ((TextView)findViewById(R.id.titlebar_title));
  }

  /**
   * A tap on the title reloads the page through the callback.
   */
  public final void setOnReload(final LoadCallback callback)
  {
    // Each call replaces any click listener set on the title before.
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
