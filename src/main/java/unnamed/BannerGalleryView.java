/*
 * Inflates the module gallery page, adds one dot per page under the gallery's controls and
 * registers this gallery with the owning ModulePageLayout. It registers by appending a FALSE
 * touching flag and a TRUE at-start flag to that layout's two shared lists. index records where
 * those flags sit, so this gallery's entries can be found in the lists; the constructor then
 * highlights page 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyGallery;

/**
 * Banner gallery with a row of page dots, the dot of the shown page highlighted.
 */
public final class BannerGalleryView extends LinearLayout {
	public MyGallery gallery;
	private LinearLayout dots;
	int index;
	boolean autoForward = true;

	public BannerGalleryView(ModulePageLayout layout, Context context, int count) {
		super(context);
		inflate(context, R.layout.module_gallery_page, this);
		this.gallery = (MyGallery) findViewById(R.id.module_gallery);
		this.gallery.setSpacing(-1);
		this.dots = new LinearLayout(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((RelativeLayout) findViewById(R.id.module_gallery_controls)).addView(this.dots, params);
		for (int i = 0; i < count; i++) {
			View dot = new View(context);
			// Sizes and margins are raw pixels, not dip, so dots look smaller on dense screens.
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(12, 12);
			dotParams.setMargins(4, 4, 4, 8);
			this.dots.addView(dot, dotParams);
		}
		ModulePageLayout.getTouchingFlags(layout).add(Boolean.FALSE);
		ModulePageLayout.getAtStartFlags(layout).add(Boolean.TRUE);
		this.index = ModulePageLayout.getTouchingFlags(layout).size() - 1;
		selectPage(0);
	}

	public void selectPage(int page) {
		// The shown page's dot is white and the rest get 0x80FFFFFF; a page outside 0..count-1
		// leaves every dot dim.
		for (int i = 0; i < this.dots.getChildCount(); i++)
			this.dots.getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : 0x80FFFFFF);
	}
}
