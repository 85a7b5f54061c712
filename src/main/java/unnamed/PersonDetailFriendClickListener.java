/*
 * Runs the action in the user's friendItem through ActionDispatcher, using the activity of the
 * PersonDetailBindRunnable that made this listener.
 */
package unnamed;

import android.view.View;

final class PersonDetailFriendClickListener implements View.OnClickListener {
    private PersonDetailBindRunnable owner;
    private UserInfo item;

    PersonDetailFriendClickListener(PersonDetailBindRunnable owner, UserInfo item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Set on the friend count box; runs the friend item's action with no extra data.
     */
    public final void onClick(View v) {
        ActionDispatcher.runAction(this.owner.activity, this.item.friendItem.actionItem, null);
    }
}
