/*
 * Callback that asks the page's activity to show page info for whatever person data is stored on
 * the page when the callback fires.
 */
package unnamed;

import cn.ralrotra.client2608000.view.PersonDetailPageView;

public final class PersonDetailInitCallback implements Callback {
    private PersonDetailPageView view;

    public PersonDetailInitCallback(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.getActivity(this.view).showPageInfo(PersonDetailPageView.getPersonInfo(this.view));
    }
}
