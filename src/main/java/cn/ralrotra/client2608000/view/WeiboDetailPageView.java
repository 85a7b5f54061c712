/*
 * Fills the post page from a DetailPage in one init call. It shows the main post's author, text,
 * picture, quoted post, time and counts, and two action buttons, then appends up to three lists to
 * the layout. setText turns a post's content parts into one text with tappable ranges, and
 * setButton ties a button to an ActionItem or hides it. addList adds a header, one row per post
 * and a more button. Every click listener is this view, and onClick tells the cases apart by the
 * type of the view's tag.
 */
package cn.ralrotra.client2608000.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.ImageViewDialogActivity;
import cn.ralrotra.client2608000.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DetailPage;
import unnamed.TweetContent;
import unnamed.TweetDetail;
import unnamed.TweetList;
import unnamed.WeiboTweet;

/**
 * One post (uiControl 3, CType 201): author, text whose linked parts run their actions, picture
 * (a tap opens the preview), the quoted post, time and counts, the comment and repost buttons, then
 * the comments, reposts and sub-list, each with its "more" action.
 */
public class WeiboDetailPageView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.view_page_weibo, this);
	}

	public final void init(BaseActivity activity, ActionItem item, DetailPage page) {
		this.activity = activity;
		activity.setTitleBar(page.title, page.actionItems);
		TweetDetail detail = page.cObject.weiboItem;
		WeiboTweet tweet = detail.tweet;
		// Without an author, the nick and avatar keep their layout contents.
		if (tweet.author != null) {
			((TextView) findViewById(R.id.weibo_nick)).setText(tweet.author.nick);
			activity.imageLoader.loadImage(activity, tweet.author.profileImage,
					(ImageView) findViewById(R.id.weibo_avatar), activity.defaultImage, 0, 0, null, 0);
		}
		setText((TextView) findViewById(R.id.weibo_content), "", tweet);
		ImageView image = (ImageView) findViewById(R.id.weibo_image);
		if (tweet.image == null) {
			image.setVisibility(View.GONE);
		} else {
			activity.imageLoader.loadImage(activity, tweet.image.pic, image, activity.defaultImage, 0, 0, null, 0);
			// The picture's address goes in the tag as a String, which onClick treats as the
			// non-ActionItem case.
			image.setTag(tweet.image.pic);
			image.setOnClickListener(this);
		}
		TextView reTweet = (TextView) findViewById(R.id.weibo_retweet);
		// The quoted post gets an "@nick: " prefix only when it has an author.
		if (tweet.reTweet == null)
			reTweet.setVisibility(View.GONE);
		else
			setText(reTweet, tweet.reTweet.author == null ? "" : "@" + tweet.reTweet.author.nick + ": ", tweet.reTweet);
		((TextView) findViewById(R.id.weibo_time)).setText(tweet.createAt + "  "
				+ activity.getString(R.string.label_comments) + tweet.commentNumber + "  "
				+ activity.getString(R.string.label_forwards) + tweet.forwardNumber);
		// A missing comment or repost action hides its button.
		setButton((Button) findViewById(R.id.weibo_comment), detail.comment);
		setButton((Button) findViewById(R.id.weibo_forward), detail.forward);
		LinearLayout layout = (LinearLayout) findViewById(R.id.weibo_layout);
		addList(layout, activity.getString(R.string.label_comments), detail.comments);
		addList(layout, activity.getString(R.string.label_forwards), detail.forwards);
		// The sub-list gets an empty label, so its header shows only the count.
		addList(layout, "", page.cObject.weiboTweetSubList);
	}

	/** The post's text after prefix; parts with an action run it when tapped. */
	private void setText(TextView view, String prefix, WeiboTweet tweet) {
		// Spans start at the text's current length, so only the linked part is clickable; prefix
		// "@a: " (4 chars) followed by a linked "hi" puts the span over 4 to 6.
		SpannableStringBuilder text = new SpannableStringBuilder(prefix);
		for (Object o : tweet.contents) {
			// Declared final so the anonymous span can run this part's action.
			final TweetContent part = (TweetContent) o;
			int start = text.length();
			text.append(part.text);
			if (part.actionItem != null) {
				text.setSpan(new ClickableSpan() {
					public void onClick(View widget) {
						ActionDispatcher.runAction(activity, part.actionItem, null);
					}
				}, start, text.length(), 0);
			}
		}
		view.setText(text);
		// LinkMovementMethod is what passes taps on the TextView to its ClickableSpans.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** A button that runs item, hidden when there is none. */
	private void setButton(Button button, ActionItem item) {
		if (item == null) {
			button.setVisibility(View.GONE);
		} else {
			button.setText(item.actionName);
			button.setTag(item);
			button.setOnClickListener(this);
		}
	}

	private void addList(LinearLayout layout, String label, TweetList list) {
		// A null list adds nothing, not even a header.
		if (list == null)
			return;
		TextView header = new TextView(activity);
		// The header is the label followed by the number of posts, e.g. the comments label
		// followed by 3.
		header.setText(label + list.tweets.size());
		layout.addView(header);
		for (Object o : list.tweets) {
			WeiboTweet tweet = (WeiboTweet) o;
			TextView row = new TextView(activity);
			row.setPadding(0, 8, 0, 8);
			setText(row, (tweet.author == null ? "" : tweet.author.nick + ": "), tweet);
			layout.addView(row);
		}
		Button more = new Button(activity);
		// The more button is always added, but setButton hides it when list.more is null.
		setButton(more, list.more);
		layout.addView(more);
	}

	/** A button runs its ActionItem; the picture opens in the preview. */
	public void onClick(View view) {
		if (view.getTag() instanceof ActionItem) {
			ActionDispatcher.runAction(activity, (ActionItem) view.getTag(), null);
		} else {
			Intent intent = new Intent(activity, ImageViewDialogActivity.class);
			// The preview activity receives the image address under "SourceID".
			intent.putExtra("SourceID", (String) view.getTag());
			activity.startActivity(intent);
		}
	}
}
