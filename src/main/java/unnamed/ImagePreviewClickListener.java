/*
 * Opens ImageViewDialogActivity from the adapter's activity when a tweet image is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewDialogActivity;

final class ImagePreviewClickListener
  implements View.OnClickListener
{
  private Tweet tweet;
  private TweetListAdapter adapter;

  ImagePreviewClickListener(TweetListAdapter adapter, Tweet tweet)
  {
    this.adapter = adapter;
    this.tweet = tweet;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    // The tweet's picture value is sent under the SourceID extra key.
    intent.putExtra("SourceID", this.tweet.picture);
    this.adapter.activity.startActivity(intent);
  }
}
