/*
 * Sets the webLoading text to the prompt_16 string followed by the page URL in double quotes and
 * an ellipsis, e.g. a URL of a/b gives prompt_16 then "a/b"...
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;

public final class LoadingTextRunnable implements Runnable
{		
	private main activity;
	private String pageUrl;
	
	public LoadingTextRunnable(main activity, String pageUrl)
	{
		this.activity = activity;
		this.pageUrl = pageUrl;
	}
	
	@Override
	public void run()
	{
		((TextView)this.activity.findViewById(R.id.webLoading)).setText(this.activity.getString(R.string.prompt_16) + "\"" + this.pageUrl + "\"...");
	}
}
