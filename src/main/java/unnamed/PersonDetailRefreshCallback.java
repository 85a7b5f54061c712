/*
 * Load callback for a refresh that restarts the person detail load through the page's static
 * startLoading, passing the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements LoadCallback {
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
