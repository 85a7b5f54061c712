/*
 * Click handler that runs the action of the ActionButton it was built with, using the bind
 * runnable's activity and a null third argument. In PersonDetailBindRunnable that button is the
 * friendship button.
 */
package unnamed;

import android.view.View;

final class PersonDetailLinkClickListener implements View.OnClickListener {
    private PersonDetailBindRunnable owner;
    private ActionButton link;

    PersonDetailLinkClickListener(PersonDetailBindRunnable owner, ActionButton link) {
        this.owner = owner;
        this.link = link;
    }

    public final void onClick(View v) {
        ActionDispatcher.runAction(this.owner.activity, this.link.action, null);
    }
}
