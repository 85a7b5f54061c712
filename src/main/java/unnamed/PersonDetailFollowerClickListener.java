/*
 * Runs the action in the user's followerItem through ActionDispatcher on the activity of the
 * PersonDetailBindRunnable that created this listener.
 */
package unnamed;

import android.view.View;

final class PersonDetailFollowerClickListener implements View.OnClickListener {
    private PersonDetailBindRunnable owner;
    private UserInfo item;

    PersonDetailFollowerClickListener(PersonDetailBindRunnable owner, UserInfo item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Set on the follower count box; runs the follower item's action with no extra data.
     */
    public final void onClick(View v) {
        ActionDispatcher.runAction(this.owner.activity, this.item.followerItem.actionItem, null);
    }
}
