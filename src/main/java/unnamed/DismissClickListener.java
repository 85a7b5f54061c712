/*
 * Closes the clicked dialog; the view passed to the constructor is neither stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.UserInfoView;

public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public DismissClickListener(UserInfoView userInfoView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
