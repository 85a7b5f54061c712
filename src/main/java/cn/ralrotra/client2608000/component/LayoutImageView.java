/*
 * The constructor builds every view once: a large single image, then three rows of three grid
 * images, all children of this vertical layout. setImageResource only toggles visibility and
 * starts loads. With one picture, the single view shows at half the screen width. Otherwise the
 * grid shows up to nine pictures, and a row is visible only when it holds at least one. The
 * getters expose the fixed views.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.BaseActivity;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.PictureInfo;

/**
 * The pictures of a comment: one picture shows large, two to nine in a grid of three columns.
 */
public class LayoutImageView extends LinearLayout {
	private ImageView singleImageView;
	private LinearLayout[] rows = new LinearLayout[3];
	private ImageView[] imageViews = new ImageView[9];

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		singleImageView = new ImageView(context);
		singleImageView.setAdjustViewBounds(true);
		addView(singleImageView);
		// A new row starts at i = 0, 3 and 6, and i / 3 picks the row each image joins.
		for (int i = 0; i < 9; i++) {
			if (i % 3 == 0) {
				rows[i / 3] = new LinearLayout(context);
				addView(rows[i / 3]);
			}
			imageViews[i] = new ImageView(context);
			imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews[i].setPadding(2, 2, 2, 2);
			rows[i / 3].addView(imageViews[i]);
		}
	}

	/** Shows and loads the pictures (PictureInfo), at most nine. */
	public void setImageResource(BaseActivity activity, ArrayList pictures) {
		// An empty list is not single, so every row and image is hidden and nothing is loaded.
		boolean single = pictures.size() == 1;
		singleImageView.setVisibility(single ? View.VISIBLE : View.GONE);
		if (single)
			load(activity, singleImageView, (PictureInfo) pictures.get(0), activity.screenWidth / 2);
		for (int i = 0; i < 9; i++) {
			// Row r shows while r * 3 is below the count. With 4 pictures, rows 0 and 1 show (0 <
			// 4, 3 < 4) and row 2 hides (6 is not below 4).
			rows[i / 3].setVisibility(!single && i / 3 * 3 < pictures.size() ? View.VISIBLE : View.GONE);
			// Pictures past the ninth never get a view and are never loaded.
			imageViews[i].setVisibility(!single && i < pictures.size() ? View.VISIBLE : View.GONE);
			if (!single && i < pictures.size()) {
				// Each cell is a square a third of the screen less 10 pixels. On a 1080-pixel
				// screen that is 1080 / 3 - 10 = 350, while the picture is requested at the full
				// third, 360.
				imageViews[i].setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth / 3 - 10,
						activity.screenWidth / 3 - 10));
				load(activity, imageViews[i], (PictureInfo) pictures.get(i), activity.screenWidth / 3);
			}
		}
	}

	/**
	 * Requests the picture as a square of the given side through ApiClient's address builder,
	 * passing the activity's defaultImage to the loader.
	 */
	private static void load(BaseActivity activity, ImageView view, PictureInfo picture, int size) {
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, picture.picUrl, size, size), view,
				activity.defaultImage, 0, 0, null, 0);
	}

	public ImageView getSingleImageView() {
		return singleImageView;
	}

	public ImageView getImageView0() {
		return imageViews[0];
	}

	public ImageView getImageView1() {
		return imageViews[1];
	}

	public ImageView getImageView2() {
		return imageViews[2];
	}

	public ImageView getImageView3() {
		return imageViews[3];
	}

	public ImageView getImageView4() {
		return imageViews[4];
	}

	public ImageView getImageView5() {
		return imageViews[5];
	}

	public ImageView getImageView6() {
		return imageViews[6];
	}

	public ImageView getImageView7() {
		return imageViews[7];
	}

	public ImageView getImageView8() {
		return imageViews[8];
	}
}
