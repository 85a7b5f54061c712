package unnamed;

import android.view.View;

final class PersonDetailAvatarClickListener implements View.OnClickListener {
    private PersonDetailBindRunnable owner;
    private UserInfo item;

    PersonDetailAvatarClickListener(PersonDetailBindRunnable owner2, UserInfo item2) {
        this.owner = owner2;
        this.item = item2;
    }

    /**
     * Set on the tweet count box; runs the tweet item's action with no extra data.
     */
    public final void onClick(View v) {
        ActionDispatcher.runAction(this.owner.activity, this.item.tweetItem.actionItem, null);
    }
}
