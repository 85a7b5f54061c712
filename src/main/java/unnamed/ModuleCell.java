/*
 * Builds a vertical block with one row per GridItem, added in tile order. Each row is inflated
 * from module_cell_row and shows the tile's title and, when the tile has an image path, an icon
 * loaded through the page's image loader. A click opens the tile through ItemOpenClickListener.
 * The row's background is handled by a ModuleCellTouchListener that gets the row index. Both
 * listeners receive this block and can reach its layout, style and fixedBackground fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Cell-row block of a module page: one row per tile, icon and title, that opens the tile's action.
 * A module without a background colour type keeps the fixed cell colour; otherwise the rows take
 * the page's colours, types 8 and 9 as stripes.
 */
public final class ModuleCell extends LinearLayout {
	final Context activity;
	final ModulePageLayout layout;
	final ModuleStyle style;
	final boolean fixedBackground;

	public ModuleCell(ModulePageLayout layout, Context activity, ModuleStyle style, ArrayList tiles) {
		super(activity);
		setOrientation(VERTICAL);
		this.layout = layout;
		this.activity = activity;
		this.style = style;
		this.fixedBackground = style.bgColorType == 0;
		// Icon size in pixels for 32 dp, also sent to buildImageUrl as the requested width and
		// height.
		int iconSize = BitmapUtil.dipToPx(activity, 32.0f);
		for (int i = 0; i < tiles.size(); i++) {
			GridItem tile = (GridItem) tiles.get(i);
			CellHolder cell = new CellHolder(this, (byte) 0);
			cell.root = LayoutInflater.from(activity).inflate(R.layout.module_cell_row, this, false);
			cell.icon = (ImageView) cell.root.findViewById(R.id.cell_icon);
			cell.label = (TextView) cell.root.findViewById(R.id.cell_label);
			cell.label.setText(tile.title);
			// Color.TRANSPARENT means no font colour is set, so the layout's text colour stays.
			if (style.fontColor != Color.TRANSPARENT)
				cell.label.setTextColor(style.fontColor);
			// An empty image path skips the load and leaves the icon as the layout has it; img
			// must not be null.
			if (!tile.img.equals(""))
				ModulePageLayout.getImageLoader(layout).loadImage(activity, ApiClient.buildImageUrl(activity, tile.img, iconSize,
						iconSize), cell.icon, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
			cell.root.setOnClickListener(new ItemOpenClickListener(this, tile));
			ModuleCellTouchListener touchListener = new ModuleCellTouchListener(this, i);
			cell.root.setOnTouchListener(touchListener);
			// The row starts with the background the touch listener restores after a press.
			touchListener.onTouch(cell.root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
			addView(cell.root);
		}
	}
}
