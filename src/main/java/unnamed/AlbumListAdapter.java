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

/**
 * Lists albums as a cover image plus the title with a photo count. Tapping a row replaces the
 * activity content with that album.
 */
public final class AlbumListAdapter extends BaseAdapter {
    public BaseActivity activity;
    public List albums;
    final WeShopAlbumCoverView coverView;

    public AlbumListAdapter(WeShopAlbumCoverView coverView2, List albums2, BaseActivity activity2) {
        this.coverView = coverView2;
        this.albums = albums2;
        this.activity = activity2;
    }

    public final int getCount() {
        return this.albums.size();
    }

    public final Object getItem(int position) {
        return this.albums.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        TextView text;
        LabelledLists item = (LabelledLists) this.albums.get(position);
        AlbumViewHolder holder;
        View view;
        // A recycled row is reused only when it carries a holder tag; otherwise a new row is
        // inflated and its holder stored as the tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AlbumViewHolder(this.coverView);
            view = LayoutInflater.from(this.activity).inflate(2130903140, null);
            holder.imageView = (ImageView) view.findViewById(2131296640);
            holder.textView = (TextView) view.findViewById(2131296641);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            view = convertView;
        }
        image = holder.imageView;
        // Entry 1 of labels is the cover URL. With one label or fewer, or a null entry there, the
        // default image is shown.
        if (item.labels.size() <= 1 || item.labels.get(1) == null) {
            image.setImageResource(2130837698);
        } else {
            this.activity.imageLoader.loadImage(this.activity, new StringBuilder().append(item.labels.get(1)).toString(), image, null, 0, 0, null, 5);
        }
        text = holder.textView;
        // The count leaves out the first label, so four labels show "Title(3)".
        text.setText(String.valueOf(item.title) + "(" + (item.labels.size() - 1) + ")");
        // A new listener on every bind keeps the click tied to this row's current position.
        view.setOnClickListener(new AlbumItemClickListener(this, position));
        return view;
    }
}
