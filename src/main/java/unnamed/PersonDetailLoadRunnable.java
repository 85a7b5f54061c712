/*
 * Loads the person detail page in the background and is skipped while the page's loading flag is
 * set. It fetches the social page for the page's item and stores the result, and on success it
 * sets the title. A failed status is posted to the handler as a result dialog, and an exception as
 * an error dialog with retry. Every run that starts a load clears the flag and dismisses progress
 * before it ends.
 */
package unnamed;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {
    /**
     * Package visible so that the dialogs and listeners posted from here can reach the page.
     */
    final PersonDetailPageView view;

    public PersonDetailLoadRunnable(PersonDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The item's zid, actionId and actionParam choose what to fetch, and the other
                // arguments are the same on every call. The result is stored before its status is
                // checked.
                PersonDetailPageView.setPersonInfo(this.view, ApiClient.fetchSocialPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getItem(this.view).zid, PersonDetailPageView.getItem(this.view).actionId, "", PersonDetailPageView.getItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getItem(this.view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                // A failed status clears loading and progress, is shown through the handler, and
                // the method returns early, so the title is left unchanged.
                if (!PersonDetailPageView.getPersonInfo(this.view).status.success) {
                    ResponseStatus status = PersonDetailPageView.getPersonInfo(this.view).status;
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getProgressDialog(this.view).dismiss();
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultRunnable(this, status));
                    return;
                }
                PersonDetailPageView.setTitle(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPersonInfo(this.view).title);
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                // The flag is cleared before the error dialog is posted, so the dialog's retry can
                // run this task again.
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getProgressDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
