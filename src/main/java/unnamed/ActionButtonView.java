/*
 * Turns the buttonaction layout into a ready-made view by inflating it into this container. It
 * keeps the two side panels, the icon and the button as public fields, so callers can fill them
 * and attach handlers after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ActionView;

public final class ActionButtonView extends LinearLayout
{	
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView icon;
	public Button button;
	
	public ActionButtonView(ActionView parent, Context context)
	{
		super(context);
		
		// Inflates buttonaction into this layout and keeps its panels, icon and button; parent is
		// ignored.
		inflate(context, R.layout.buttonaction, this);
		
		// These lookups must come after inflate, because the ids only exist here once the layout
		// has been added as this view's children.
		this.leftPanel = (RelativeLayout)findViewById(R.id.leftPanel);
		this.rightPanel = (RelativeLayout)findViewById(R.id.rightPanel);
		this.icon = (ImageView)findViewById(R.id.action_icon);
		this.button = (Button)findViewById(R.id.action_button);	
	}
}
