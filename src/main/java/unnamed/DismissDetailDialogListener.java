package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.WeShopDetailPageView;

/**
 * Dismisses the dialog for any button; the view given to the constructor is not kept.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
    public DismissDialogListener2(WeShopDetailPageView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
