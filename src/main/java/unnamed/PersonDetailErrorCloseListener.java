package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorCloseListener(PersonDetailErrorDialog owner2) {
        this.owner = owner2;
    }

    /**
     * Choosing close after a load error ends the whole activity, not just the dialog.
     */
    public final void onClick(DialogInterface arg0, int arg1) {
        PersonDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
