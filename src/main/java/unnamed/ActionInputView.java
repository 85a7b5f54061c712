/*
 * Inflates the inputaction layout into this container and keeps its icon, submit button, text
 * input and caption as public fields, so callers can read the entered text and attach a submit
 * handler.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.view.ActionView;

public final class ActionInputView extends LinearLayout
{	
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView caption;
	
	/**
	 * parent is accepted but never used; only context reaches the inflated layout.
	 */
	public ActionInputView(ActionView parent, Context context)
	{
		super(context);
		
		inflate(context, R.layout.inputaction, this);
		this.icon = (ImageView)findViewById(R.id.icon);
		this.button = (Button)findViewById(R.id.submit);
		this.input = (EditText)findViewById(R.id.input);
		this.caption = (TextView)findViewById(R.id.caption);					
	}
}
