package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

/**
 * Handles a choice from a dialog whose first entries are the suggested actions.
 */
public final class PersonDialogClickListener implements DialogInterface.OnClickListener
{
  private Context context;
  private PersonDetailPageView personView;
  private CharSequence[] items;
  private ResponseStatus personList;

  public PersonDialogClickListener(PersonDetailPageView paramPersonDetailPageView, ResponseStatus paramMessageList, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
	this.personView = paramPersonDetailPageView;
    this.personList = paramMessageList;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  /**
   * An index below the suggestion count runs that action. The index right after them retries the
   * load on a new thread unless noRetry is set. Any other index does nothing.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.personList.suggestActionItems.size())
      ActionDispatcher.runActionFromContext(this.context, (ActionItem)this.personList.suggestActionItems.get(paramInt), null);
    else if ((paramInt == this.personList.suggestActionItems.size()) && (!this.personList.noRetry))
      new Thread(PersonDetailPageView.getLoadTask(this.personView)).start();
    else
    {
      CharSequence[] dialogItems = this.items;
    }
  }
}
