/*
 * Inflates the checkaction layout into this container and exposes its checkbox, so callers can
 * read or set the checked state; parent is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ActionView;

public final class CheckableActionView extends LinearLayout
{	
	public CheckBox checkBox;
	
	public CheckableActionView(ActionView parent, Context context)
	{
		super(context);		
		inflate(context, R.layout.checkaction, this);

		this.checkBox = (CheckBox)findViewById(R.id.checkbox);
	}
}
