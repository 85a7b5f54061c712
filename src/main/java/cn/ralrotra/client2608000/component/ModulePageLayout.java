/*
 * load resets the theme, width and gallery flags, sets ModulePageTouchHandler on a BaseActivity
 * host if one is given, then adds each module's blocks in list order through addBlocks. addBlocks
 * builds the block for the ModuleID and wires its adapter and listeners from the module's tiles.
 * addBlock then paints the style's background and appends the block. Helper classes (adapters,
 * listeners, scroll tasks) reach private state through the static getters. isGalleryTouched reads
 * the two flag lists index by index, so each gallery needs an entry in both.
 */
package cn.ralrotra.client2608000.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.R;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.BitmapUtil;
import unnamed.FrameImagePageCopyView;
import unnamed.FrameImagePageView;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryPageView;
import unnamed.GallerySelectionListener;
import unnamed.BannerGalleryView;
import unnamed.GridItem;
import unnamed.GridPageView;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemListView;
import unnamed.GalleryBounceScrollTask;
import unnamed.ListItemClickListener;
import unnamed.ListPageAltView;
import unnamed.ListPageView;
import unnamed.Module;
import unnamed.ModuleCell;
import unnamed.ModulePage;
import unnamed.ModulePageClickListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageTouchHandler;
import unnamed.ModuleStyle;
import unnamed.PageItemOpenListener;
import unnamed.SearchClickListener;
import unnamed.SearchInput;
import unnamed.ThemeColors;

/**
 * The native part of a module page: one block per module, top to bottom. The ModuleID picks the
 * block: 2 list, 3 list with empty captions, 4 picture list, 5 banner gallery, 6 banner gallery
 * with page dots, 7 framed pictures, 8 framed pictures opening through the page listener, 9 cell
 * rows, 10 search box, anything else the tile grid. Each gallery has a slot in the two flag lists.
 * The host is any activity: a BaseActivity page or the launcher's start page.
 */
public class ModulePageLayout extends LinearLayout {
	private ImageLoader imageLoader;
	private Bitmap defaultImage;
	private int availableWidth;
	private ThemeColors colors;
	/**
	 * One Boolean per gallery, telling whether it is being touched now. Cleared on each load.
	 */
	private ArrayList touchingFlags = new ArrayList();
	/**
	 * One Boolean per gallery, at the same index as touchingFlags, telling whether it shows its
	 * first item.
	 */
	private ArrayList atStartFlags = new ArrayList();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// One loader and one placeholder bitmap are shared by every block on the page.
		imageLoader = new ImageLoader(context);
		defaultImage = BitmapUtil.fromDrawable(getResources().getDrawable(R.drawable.placeholder));
	}

	public static Activity getActivity(ModulePageLayout layout) {
		// The cast throws if the layout was built with a context that is not an Activity.
		return (Activity) layout.getContext();
	}

	public static Context getHostContext(ModulePageLayout layout) {
		return layout.getContext();
	}

	public static ArrayList getTouchingFlags(ModulePageLayout layout) {
		return layout.touchingFlags;
	}

	public static ArrayList getAtStartFlags(ModulePageLayout layout) {
		return layout.atStartFlags;
	}

	public static int getAvailableWidth(ModulePageLayout layout) {
		return layout.availableWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static ThemeColors getCellColors(ModulePageLayout layout) {
		return layout.colors;
	}

	/** True while a gallery away from its first item is touched; the page then keeps the swipe. */
	public static boolean isGalleryTouched(ModulePageLayout layout) {
		for (int i = 0; i < layout.touchingFlags.size(); i++) {
			// Unboxing a null entry would throw, so every slot must hold a Boolean, and
			// atStartFlags must be at least as long as touchingFlags.
			if ((Boolean) layout.touchingFlags.get(i) && !(Boolean) layout.atStartFlags.get(i))
				return true;
		}
		return false;
	}

	/** Background types 1 to 6 take the page's dark, dark 2, light, light 2, dark and light border colours. */
	public static void applyCellBackground(ModulePageLayout layout, View view, int bgType) {
		ThemeColors theme = layout.colors;
		// Index 0 and any bgType beyond 6 give 0, which is fully transparent. bgType 3, for
		// example, gives lightBg. bgType must not be negative.
		int[] colors = { 0, theme.darkBg, theme.darkBg2, theme.lightBg, theme.lightBg2, theme.darkBorder, theme.lightBorder };
		view.setBackgroundColor(bgType < colors.length ? colors[bgType] : 0);
	}

	/**
	 * Lays out the page; a BaseActivity host also gets the touch handler that keeps the page's swipe
	 * off a touched gallery. False when the page has no module to show.
	 */
	public final boolean load(ModulePage page, BaseActivity activity) {
		this.colors = page.colorSchema;
		// Uses the full display width rather than this view's measured width, so blocks are sized
		// to the screen before layout has run.
		this.availableWidth = getResources().getDisplayMetrics().widthPixels;
		// Clearing drops the gallery slots from an earlier load, so indexes start again at 0 for
		// this page's galleries.
		touchingFlags.clear();
		atStartFlags.clear();
		// With a null activity no touch handler is installed.
		if (activity != null)
			activity.contentLayout.setOndispatchTouchEvent(new ModulePageTouchHandler(this, activity));
		for (int i = 0; i < page.modules.size(); i++) {
			Module module = (Module) page.modules.get(i);
			addBlocks(module.moduleId, module.style, module.tiles);
		}
		// Only an empty module list gives false. A module with no tiles still counts, even when,
		// as with IDs 7 and 8, it adds no view.
		return page.modules.size() > 0;
	}

	private void addBlocks(int moduleId, ModuleStyle style, ArrayList tiles) {
		Context context = getContext();
		switch (moduleId) {
		case 2:
			// The three list kinds differ only in their view class and the number passed to
			// ItemAdapter: 1, 3 and 2.
			addList(new ListPageView(this, context).list, tiles, 1, style);
			break;
		case 3:
			addList(new ListPageAltView(this, context).list, tiles, 3, style);
			break;
		case 4:
			addList(new ItemListView(this, context).listView, tiles, 2, style);
			break;
		case 5: {
			GalleryPageView view = new GalleryPageView(this, context);
			view.gallery.setAdapter(new ItemAdapter(this, context, tiles, 2, style));
			view.gallery.setOnItemClickListener(new ModulePageItemClickListener(this, tiles));
			addBlock(view, style);
			// Started after the block is added, so the scrolling view is already on the page when
			// its thread begins.
			start(new GalleryAutoScrollTask(this, view, tiles, style));
			break;
		}
		case 6: {
			BannerGalleryView view = new BannerGalleryView(this, context, tiles.size());
			view.gallery.setAdapter(new ItemAdapter(this, context, tiles, 2, style));
			// This gallery opens items through ListItemClickListener, unlike ID 5, which uses
			// ModulePageItemClickListener.
			view.gallery.setOnItemClickListener(new ListItemClickListener(this, tiles));
			view.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, view));
			addBlock(view, style);
			start(new GalleryBounceScrollTask(this, view, tiles));
			break;
		}
		case 7:
		case 8:
			// Each tile becomes its own block, so a module of three tiles adds three framed
			// pictures, one under another.
			for (int i = 0; i < tiles.size(); i++) {
				GridItem tile = (GridItem) tiles.get(i);
				FrameImageView image;
				if (moduleId == 7) {
					FrameImagePageView view = new FrameImagePageView(this, context);
					image = view.image;
					image.setOnClickListener(new PageItemOpenListener(this, tile));
					addBlock(view, style);
				} else {
					FrameImagePageCopyView view = new FrameImagePageCopyView(this, context);
					image = view.image;
					image.setOnClickListener(new ModulePageClickListener(this, tile));
					addBlock(view, style);
				}
				// Keeps the tile's aspect at full width. A 640x320 tile on a 1080-pixel screen
				// gives 1080 * 320 / 640 = 540. A tile of width 0 gets half the width instead of
				// dividing by zero.
				int height = tile.width > 0 ? availableWidth * tile.height / tile.width : availableWidth / 2;
				// The image must already have layout params from its block view, or this line
				// throws.
				image.getLayoutParams().height = height;
				// The picture is requested at exactly the width and height it will be shown at.
				imageLoader.loadImage(context, ApiClient.buildImageUrl(context, tile.img, availableWidth, height), image,
						defaultImage, 0, 0, null, 0);
			}
			break;
		case 9:
			addBlock(new ModuleCell(this, context, style, tiles), style);
			break;
		case 10: {
			SearchInput view = new SearchInput(context);
			view.searchButton.setOnClickListener(new SearchClickListener(this, view, style));
			addBlock(view, style);
			break;
		}
		default: {
			GridPageView view = new GridPageView(this, context);
			// A column count of 0 or less falls back to a single column.
			view.grid.setNumColumns(style.column > 0 ? style.column : 1);
			view.grid.setAdapter(new ItemAdapter(this, context, tiles, 0, style));
			view.grid.setOnItemClickListener(new ModulePageItemClickListener(this, tiles));
			addBlock(view, style);
		}
		}
	}

	private void addList(MyListView list, ArrayList tiles, int mode, ModuleStyle style) {
		list.setAdapter(new ItemAdapter(this, getContext(), tiles, mode, style));
		list.setOnItemClickListener(new ListItemClickListener(this, tiles));
		// The block added is the list's parent, so each list view must already sit inside its
		// block view.
		addBlock((View) list.getParent(), style);
	}

	private void addBlock(View block, ModuleStyle style) {
		// Every block gets the module style's colour, replacing any background the block view
		// already had.
		block.setBackgroundColor(style.bgColor);
		addView(block);
	}

	/** Starts a gallery's endless auto-scroll thread, which does not keep the app alive. */
	private static void start(Runnable task) {
		Thread thread = new Thread(task);
		// setDaemon has to be called before start, or it throws IllegalThreadStateException.
		thread.setDaemon(true);
		thread.start();
	}
}
