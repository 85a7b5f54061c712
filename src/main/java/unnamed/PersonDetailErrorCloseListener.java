/*
 * Acts as the close button of the person detail error dialog. It finishes the hosting activity,
 * which it reaches through the dialog's owning load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorCloseListener(PersonDetailErrorDialog owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
