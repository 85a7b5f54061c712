package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2608000.ImageViewDialogActivity;

/**
 * Opens ImageViewDialogActivity for the row's picture, passing the picture value under the
 * "SourceID" extra.
 */
final class ImagePreviewClickListener
  implements View.OnClickListener
{
  private Tweet item;
  private DetailListAdapter adapter;

  ImagePreviewClickListener(DetailListAdapter paramDetailListAdapter, Tweet paramGroupItem)
  {
    this.adapter = paramDetailListAdapter;
    this.item = paramGroupItem;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.picture);
    this.adapter.activity.startActivity(localIntent);
  }
}
