/*
 * Starts ImageViewDialogActivity from the tweet list adapter's activity. The quoted PostItem's
 * picture field is the only extra, so the dialog screen gets nothing else about the post.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewDialogActivity;

/**
 * Same as ImagePreviewClickListener, but for a quoted post's picture, also passed under the
 * "SourceID" extra.
 */
final class QuoteImagePreviewClickListener
  implements View.OnClickListener
{
  private PostItem item;
  private TweetListAdapter adapter;

  QuoteImagePreviewClickListener(TweetListAdapter adapter, PostItem quoteItem)
  {
    this.adapter = adapter;
    this.item = quoteItem;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.picture);
    this.adapter.activity.startActivity(intent);
  }
}
