package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewDialogActivity;

/**
 * Same as ImagePreviewClickListener, but for a quoted post's picture, also passed under the
 * "SourceID" extra.
 */
final class AltImagePreviewClickListener
  implements View.OnClickListener
{
  private PostItem item;
  private DetailListAdapter adapter;

  AltImagePreviewClickListener(DetailListAdapter paramDetailListAdapter, PostItem paramQuoteItem)
  {
    this.adapter = paramDetailListAdapter;
    this.item = paramQuoteItem;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.picture);
    this.adapter.activity.startActivity(localIntent);
  }
}
