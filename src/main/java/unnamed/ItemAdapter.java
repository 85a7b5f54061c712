/*
 * Supplies cells for a list of GridItem entries; each cell holds an image of a fixed size and,
 * depending on mode and style, a title label. The cell width is the layout's available width split
 * into style.column columns, and style.scaleType sets the height from that width. getView reuses
 * cells through an ItemViewHolder stored in the view's tag. It then loads each entry's image
 * through the layout's image loader, using a URL built with the cell size.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    private int cellWidth;
    private int cellHeight;
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;
    private ModuleStyle config;
    /**
     * Label handling: modes 0, 1 and 3 show the label unless text is hidden, and mode 2 always
     * hides it.
     */
    private int mode = 0;
    
    private ModulePageLayout layout;

    public ItemAdapter(ModulePageLayout layout, Context context, ArrayList items,
            int mode, ModuleStyle config) {
        this.layout = layout;

        this.items = items;
        this.context = context;
        this.inflater = ((LayoutInflater) context
                .getSystemService("layout_inflater"));
        this.config = config;
        // A column count of 0 or less uses the full width as one cell and avoids a division by
        // zero; for example, width 720 with column 3 gives 240.
        if (config.column > 0)
            this.cellWidth = (ModulePageLayout.getAvailableWidth(layout) / config.column);
        else {
            this.cellWidth = ModulePageLayout.getAvailableWidth(layout);
        }

        // Height from width: types 0 and 5 give about 1/1.618 (240 gives 148), 1 is square, 2 and
        // unknown types give 3:4, 3 gives half, 4 gives 9:16, 6 gives a sixth and 7 gives a third.
        switch (config.scaleType) {
        case 0:
        case 5:
            this.cellHeight = (this.cellWidth * 1000 / 1618);
            break;
        case 1:
            this.cellHeight = this.cellWidth;
            break;
        case 2:
            this.cellHeight = (this.cellWidth * 3 / 4);
            break;
        case 3:
            this.cellHeight = (this.cellWidth / 2);
            break;
        case 4:
            this.cellHeight = (this.cellWidth * 9 / 16);
            break;
        case 6:
            this.cellHeight = (this.cellWidth / 6);
            break;
        case 7:
            this.cellHeight = (this.cellWidth / 3);
            break;
        default:
            this.cellHeight = (this.cellWidth * 3 / 4);
            break;
        }

        this.mode = mode;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // entry.
        return position;
    }

    public final int getCellWidth() {
        return this.cellWidth;
    }

    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        GridItem entry = (GridItem) this.items.get(position);

        ItemViewHolder holder;

        // Only a new cell is sized and has its label visibility chosen; a recycled cell keeps what
        // it was given when it was built.
        if (convertView == null) {
            holder = new ItemViewHolder(this, (byte) 0);

            convertView = this.inflater.inflate(R.layout.module_grid_cell, null);

            holder.image = ((ImageView) convertView
                    .findViewById(R.id.item_photo));
            // Sizing the image to the cell keeps every cell the same size whatever picture loads.
            holder.image.getLayoutParams().width = this.cellWidth;
            holder.image.getLayoutParams().height = this.cellHeight;

            holder.label = ((TextView) convertView.findViewById(R.id.item_label));
            switch (mode) {
            case 0:
            case 1:
            case 3:
                if (!config.hideText) {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.getLayoutParams().width = this.cellWidth;
                } else {
                    holder.label.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.label.setVisibility(View.GONE);
                break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        String img = "";

        // A type 2 entry (a tweet) with no image of its own uses the tweet's avatar.
        if (entry.cObject.cType == 2
                && entry.cObject.weiboTimelineItem != null && entry.img.equals("")) {
            // An empty avatar leaves img empty, so the branch below clears the picture.
            if (!entry.cObject.weiboTimelineItem.avatar.equals(""))
                img = entry.cObject.weiboTimelineItem.avatar;
        } else {
            img = entry.img;
        }

        // An empty image name loads nothing and clears the picture a recycled cell still shows.
        if (!img.equals("")) {
            // The cell width and height go into the image URL, and the layout's default image is
            // passed along with the target ImageView.
            ModulePageLayout.getImageLoader(layout).loadImage(this.context,
                    ApiClient.buildImageUrl(this.context, img, this.cellWidth,
                            this.cellHeight), holder.image,
                    ModulePageLayout.getDefaultImage(layout), 0, 0,
                    null, 0);
        } else {
            holder.image.setImageDrawable(null);
        }

        if (this.mode <= 1 && !config.hideText) {
            // Title text is set only in modes 0 and 1 with text shown. An empty title hides the
            // label, and a non-empty one is parsed as HTML.
            if (!entry.title.equals("")) {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(Html.fromHtml(entry.title));
            } else {
                holder.label.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
