/*
 * Turns a tap in a list dialog into the matching action through ActionDispatcher.runAction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class MenuClickListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private CharSequence[] items;
  private ArrayList list;
  private ModuleSlot callback;

  MenuClickListener(CharSequence[] items, Activity activity, ArrayList list, ModuleSlot callback)
  {
    this.items = items;
    this.activity = activity;
    this.list = list;
    this.callback = callback;
  }

  /**
   * which indexes list directly, so list must hold ActionItems in the same order as items, at
   * least items.length - 1 of them. For example, with 4 items, taps 0 to 2 dispatch list entries 0
   * to 2.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // 最后一项不对应操作
    if (which < items.length - 1)
    {
      ActionDispatcher.runAction(activity, (ActionItem)list.get(which), callback);
    }
  }
}
