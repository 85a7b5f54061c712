/*
 * Runs the action in the user's tweetItem through ActionDispatcher, using the activity of the
 * PersonDetailBindRunnable that made this listener.
 */
package unnamed;

import android.view.View;

final class PersonDetailTweetClickListener implements View.OnClickListener {
    private PersonDetailBindRunnable owner;
    private UserInfo item;

    PersonDetailTweetClickListener(PersonDetailBindRunnable owner, UserInfo item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Set on the tweet count box; runs the tweet item's action with no extra data.
     */
    public final void onClick(View v) {
        ActionDispatcher.runAction(this.owner.activity, this.item.tweetItem.actionItem, null);
    }
}
