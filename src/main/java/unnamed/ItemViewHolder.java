/*
 * Caches a grid cell's image and label, so ItemAdapter can skip the view lookups when it reuses
 * the cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    ImageView image;
    TextView label;

    private ItemViewHolder(ItemAdapter adapter) {
    }

    ItemViewHolder(ItemAdapter adapter, byte unused) {
        this(adapter);
    }
}
