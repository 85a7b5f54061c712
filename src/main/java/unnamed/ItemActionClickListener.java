package unnamed;

import android.view.View;

/**
 * Runs the tweet's own action item on the adapter's activity when its row is clicked.
 */
final class ItemActionClickListener
  implements View.OnClickListener
{
  private Tweet item;
  private DetailListAdapter adapter;

  ItemActionClickListener(DetailListAdapter paramDetailListAdapter, Tweet paramGroupItem)
  {
    this.adapter = paramDetailListAdapter;
    this.item = paramGroupItem;
  }

  public final void onClick(View paramView)
  {
    ActionDispatcher.runAction(this.adapter.activity, this.item.actionItem, null);
  }
}
