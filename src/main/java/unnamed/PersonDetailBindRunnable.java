/*
 * Fills the person detail page from a fetched UserHome. First the header: avatar, name, gender,
 * location, description and three count blocks. Then a primary friendship button and a secondary
 * message button, then the timeline list with an optional more button. Each part is shown or
 * hidden depending on whether its data is present. The click listeners built here hold this
 * runnable so they can reach its activity. A null info leaves the page unchanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.PersonDetailPageView;

public final class PersonDetailBindRunnable implements Runnable {
    /**
     * Package visible so that the click listeners created here can run actions with this activity.
     */
    final BaseActivity activity;
    private UserHome info;
    private PersonDetailPageView view;

    public PersonDetailBindRunnable(PersonDetailPageView view, UserHome info, BaseActivity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    public final void run() {
        int avatarSize;
        // Null info means nothing was loaded, so every view keeps its current state.
        if (this.info != null) {
            // userProfile itself is not checked and must be non-null whenever info is.
            UserInfo userInfo = this.info.userProfile.user;
            if (userInfo != null) {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    // profileImageBig, nick, location and description are compared with equals, so
                    // each must be non-null. An empty string hides the matching view.
                    if (!userInfo.profileImageBig.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        // The same pixel size is passed as width and height, so the image is
                        // requested square at 64 dp.
                        avatarSize = BitmapUtil.dipToPx(this.activity, 64.0f);
                        PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, userInfo.profileImageBig, avatarSize, avatarSize), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).handler, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    }
                    if (!userInfo.nick.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(userInfo.nick);
                    } else {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    }
                    // gender only chooses which background drawable the gender view gets.
                    if (userInfo.gender) {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.gender_true_bg);
                    } else {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.gender_false_bg);
                    }
                    if (!userInfo.location.equals("")) {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(this.view).setText(userInfo.location);
                    } else {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.GONE);
                    }
                    if (!userInfo.description.equals("")) {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getDescriptionView(this.view).setText(userInfo.description);
                    } else {
                        PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
                    }
                    // Each of the three blocks gets a third of the content width minus 10 px. A
                    // width of 720 gives 240 - 10 = 230 px per block.
                    PersonDetailPageView.getTweetLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getContentWidth(this.view) / 3) - 10;
                    PersonDetailPageView.getFriendLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getContentWidth(this.view) / 3) - 10;
                    PersonDetailPageView.getFollowerLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getContentWidth(this.view) / 3) - 10;
                    // Counts are converted to text first, because setText with an int would be
                    // read as a string resource id.
                    PersonDetailPageView.getTweetCountView(this.view).setText(new StringBuilder().append(userInfo.tweetItem.count).toString());
                    PersonDetailPageView.getTweetLabelView(this.view).setText(userInfo.tweetItem.text);
                    PersonDetailPageView.getFriendCountView(this.view).setText(new StringBuilder().append(userInfo.friendItem.count).toString());
                    PersonDetailPageView.getFriendLabelView(this.view).setText(userInfo.friendItem.text);
                    PersonDetailPageView.getFollowerCountView(this.view).setText(new StringBuilder().append(userInfo.followerItem.count).toString());
                    PersonDetailPageView.getFollowerLabelView(this.view).setText(userInfo.followerItem.text);
                    // Each block's listener receives this runnable and the user, so its click can
                    // act on behalf of that user.
                    PersonDetailPageView.getTweetLayout(this.view).setOnClickListener(new PersonDetailTweetClickListener(this, userInfo));
                    PersonDetailPageView.getFriendLayout(this.view).setOnClickListener(new PersonDetailFriendClickListener(this, userInfo));
                    PersonDetailPageView.getFollowerLayout(this.view).setOnClickListener(new PersonDetailFollowerClickListener(this, userInfo));
                }
                // When friendship is present it fills the primary button. Being disabled only
                // changes the button's look, and the click listener is still set below.
                if (this.info.userProfile.friendship != null) {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(this.view).setText(this.info.userProfile.friendship.text);
                    if (this.info.userProfile.friendship.enabled) {
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.primary_button_bg);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.primary_button_disabled_bg);
                        PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.button_disabled_text));
                    }
                    PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PersonDetailLinkClickListener(this, this.info.userProfile.friendship));
                } else {
                    PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
                }
                // A disabled direct message leaves the button visible but disabled. It keeps
                // whatever text it had before and gets no new listener.
                if (this.info.userProfile.directMessage != null) {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
                    if (this.info.userProfile.directMessage.enabled) {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(this.view).setText(this.info.userProfile.directMessage.text);
                        PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new ItemOpenClickListener2(this, this.info.userProfile.directMessage));
                    } else {
                        PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
            }
            // The timeline is read even when the user part is missing, so the list can appear
            // without a header.
            if (this.info.timeline != null) {
                PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
                // A new adapter over the timeline's tweets is set on every run.
                TweetListAdapter adapter = new TweetListAdapter(this.view, this.activity, this.info.timeline.tweets);
                PersonDetailPageView.getListView(this.view).setAdapter(adapter);
                // Both branches return early, so the list-hiding lines below run only when
                // timeline is null.
                if (this.info.timeline.more != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
                    // The more button's listener receives the whole timeline, not only its more
                    // field.
                    PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new FeedItemClickListener(this, this.info.timeline));
                    return;
                }
                PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
                return;
            }
            PersonDetailPageView.getListView(this.view).setVisibility(View.GONE);
            PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
        }
    }
}
