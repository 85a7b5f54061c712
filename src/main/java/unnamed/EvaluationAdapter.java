/*
 * Backs the evaluation picture grid: each ParcelableItem becomes either an add-photo cell (type 3)
 * or a picture cell showing upload progress and a retry button. Picture cells are recycled through
 * an EvaluationPictureHolder tag. The add cell is inflated afresh each time and given no tag, so
 * it is never reused as a picture row. PicUploadTask and UploadFailureRunnable write progress and
 * errorFlag on the entries and call notifyDataSetChanged, and getView redraws each cell from those
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
    /**
     * The evaluation view that owns this adapter; AddPhotoListener, UploadClickListener and
     * PicUploadTask reach its activity and handler through it.
     */
    final WeShopEvaluationView view;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so getItems returns that same list
     * object.
     */
    private ArrayList items = new ArrayList();

    public final Object getItem(int position) {
        // Returns the same element as getEntry, typed as Object for the adapter contract.
        return getEntry(position);
    }

    public EvaluationAdapter(WeShopEvaluationView evaluationView, ArrayList items) {
        super();
        this.view = evaluationView;
        this.items = items;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final ArrayList getItems() {
        return this.items;
    }

    /**
     * Casts without checking, so every element must be a ParcelableItem or null.
     */
    public final ParcelableItem getEntry(int index) {
        return (ParcelableItem) this.items.get(index);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int index, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final EvaluationPictureHolder holder;
        final ParcelableItem item = (ParcelableItem) this.items.get(index);
        // A null entry returns the recycled view unchanged.
        if (item == null)
            return rowView;
        if ((item.type == 3)) {
            // Entry that opens the picture picker
            rowView = inflater.inflate(R.layout.evaluation_add_item, null);
            final ImageView imageView = (ImageView) rowView.findViewById(R.id.add_photo_image);
            imageView.setImageResource(R.drawable.add_photo);
            imageView.setOnClickListener(new AddPhotoListener(this));
        } else {
            // A recycled view is reused only if it carries a EvaluationPictureHolder.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof EvaluationPictureHolder) {
                holder = (EvaluationPictureHolder) convertView.getTag();
                rowView = convertView;
            } else {
                holder = new EvaluationPictureHolder(this);
                rowView = inflater.inflate(R.layout.evaluation_picture_item, null);
                holder.picture = (ImageView) rowView.findViewById(R.id.item_icon);
                holder.percent = (TextView) rowView.findViewById(R.id.upload_percent);
                holder.bar = rowView.findViewById(R.id.upload_bar);
                holder.retryButton = (ImageView) rowView.findViewById(R.id.upload_retry);
                rowView.setTag(holder);
            }
            if (item.type == 1) {
                // Only type 1 items load a picture, with picId turned into a string as the image
                // key.
                WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.view),
                        item.picId + "", holder.picture,
                        null, 0, 0, null, 5);
            }
            // Any progress but 100 shows the percentage and overlay, including the 0 set when an
            // upload starts or fails.
            if (item.progress != 100) {
                holder.percent.setVisibility(View.VISIBLE);
                holder.bar.setVisibility(View.VISIBLE);
                holder.percent.setText(item.progress + "%");
                try {
                    // The overlay covers the part of the picture that is not uploaded yet
                    ViewGroup.LayoutParams layoutParams = holder.bar.getLayoutParams();
                    int height = holder.picture.getLayoutParams().height;
                    // Example: a picture 200 pixels tall at 30 percent gives 200 * 70 / 100 = 140
                    // pixels of overlay.
                    layoutParams.height = height * (100 - item.progress) / 100;
                } catch (Exception e) {
                    // If a view has no layout params yet, the exception is printed and the row is
                    // still returned.
                    e.printStackTrace();
                }
            } else {
                holder.percent.setVisibility(View.GONE);
                holder.bar.setVisibility(View.GONE);
            }
            // Any non-zero errorFlag shows the retry button, whose listener restarts the upload at
            // this index.
            if (item.errorFlag != 0) {
                holder.retryButton.setVisibility(View.VISIBLE);
                holder.retryButton.setOnClickListener(new UploadClickListener(this, index));
            } else {
                holder.retryButton.setVisibility(View.GONE);
            }
        }
        return rowView;
    }
}
