/*
 * On click, runs the tweet's action item through ActionDispatcher in the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ItemActionClickListener
  implements View.OnClickListener
{
  private Tweet tweet;
  private TweetListAdapter adapter;

  ItemActionClickListener(TweetListAdapter adapter, Tweet tweet)
  {
    this.adapter = adapter;
    this.tweet = tweet;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.runAction(this.adapter.activity, this.tweet.actionItem, null);
  }
}
