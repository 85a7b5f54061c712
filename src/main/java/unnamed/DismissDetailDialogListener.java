/*
 * Holds no state, so a single instance can serve several buttons of one dialog or several dialogs
 * on the detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Dismisses the dialog for any button; the view given to the constructor is not kept.
 */
public final class DismissDetailDialogListener implements DialogInterface.OnClickListener
{
    public DismissDetailDialogListener(WeShopDetailPageView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
