/*
 * Carries a non-success status from the load thread to the page's handler. There the page shows
 * the status in an item dialog using its activity.
 */
package unnamed;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {
    private PersonDetailLoadRunnable owner;
    private ResponseStatus result;

    PersonDetailResultRunnable(PersonDetailLoadRunnable owner, ResponseStatus result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        this.owner.view.showItemDialog(PersonDetailPageView.getActivity(this.owner.view), this.result);
    }
}
