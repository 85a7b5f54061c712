/*
 * Handles choices in a dialog built from a response status: the first items map by index to its
 * suggested actions, and the item right after them retries the load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

public final class PersonDialogClickListener implements DialogInterface.OnClickListener
{
  private Context context;
  private PersonDetailPageView personView;
  private CharSequence[] items;
  private ResponseStatus status;

  public PersonDialogClickListener(PersonDetailPageView personView, ResponseStatus status, Context context, CharSequence[] items)
  {
	this.personView = personView;
    this.status = status;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // With 2 suggestions, indexes 0 and 1 run actions, 2 restarts the load task on a new thread
    // unless noRetry is set, and higher indexes do nothing.
    if (which < this.status.suggestActionItems.size())
      ActionDispatcher.runActionFromContext(this.context, (ActionItem)this.status.suggestActionItems.get(which), null);
    else if ((which == this.status.suggestActionItems.size()) && (!this.status.noRetry))
      new Thread(PersonDetailPageView.getLoadTask(this.personView)).start();
  }
}
