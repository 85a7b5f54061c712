/*
 * Feeds album rows to a list. Each row shows a cover image and a title with an item count, both
 * built from a LabelledLists entry, and a recycled row reuses its view holder. Tapping a row opens
 * that album through AlbumItemClickListener, which reads this adapter's activity, album list and
 * cover view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {
    public BaseActivity activity;
    /**
     * This is a raw list, and getView casts every element to LabelledLists, so an element of any
     * other type fails there.
     */
    public List albums;
    final WeShopAlbumCoverView coverView;

    public AlbumListAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
        this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    public final int getCount() {
        return this.albums.size();
    }

    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        TextView text;
        LabelledLists item = (LabelledLists) this.albums.get(position);
        AlbumViewHolder holder;
        View view;
        // A recycled view with no holder in its tag is treated like no view at all, and a fresh
        // row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AlbumViewHolder(this.coverView);
            view = LayoutInflater.from(this.activity).inflate(R.layout.album_list_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.album_cover);
            holder.textView = (TextView) view.findViewById(R.id.album_title);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            view = convertView;
        }
        image = holder.imageView;
        // Index 1 of labels holds the cover source. With fewer than two labels, or a null at that
        // index, the default drawable is shown instead.
        if (item.labels.size() <= 1 || item.labels.get(1) == null) {
            image.setImageResource(R.drawable.album_default);
        } else {
            this.activity.imageLoader.loadImage(this.activity, new StringBuilder().append(item.labels.get(1)).toString(), image, null, 0, 0, null, 5);
        }
        text = holder.textView;
        // The count leaves out the first label: title "Trip" with four labels shows "Trip(3)".
        text.setText(String.valueOf(item.title) + "(" + (item.labels.size() - 1) + ")");
        // A new listener is set on each bind, so a recycled row always opens the album at its
        // current position.
        view.setOnClickListener(new AlbumItemClickListener(this, position));
        return view;
    }
}
