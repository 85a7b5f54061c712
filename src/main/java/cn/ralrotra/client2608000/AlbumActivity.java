/*
 * Shows an album screen by replacing the base content with an AlbumLayout that receives this
 * activity, and sends touch events of the content layout to an ActivityTouchHandler. The static
 * get and set pairs give other classes read and write access to the private gallery, adapter,
 * title view, item array and touch start position. Each setter returns the value it stores, so it
 * can be used inside an expression.
 */
package cn.ralrotra.client2608000;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.ActivityTouchHandler;
import unnamed.AlbumLayout;
import unnamed.AlbumImageAdapter;

public class AlbumActivity extends BaseActivity {

	private TextView titleView;
    private Gallery gallery;
    private String items[];
    private AlbumImageAdapter adapter;
    
	private float startX;

	private float startY;	

	/** The size each picture is shown at, and the picture shown while one loads. */
	public int imageWidth, imageHeight;
	public Bitmap loadingImage;



	public static float getStartX(AlbumActivity activity) {
		return activity.startX;
	}

	public static float setStartX(AlbumActivity activity,float value) {
		activity.startX=value;
		return value;
	}

	public static AlbumImageAdapter setAdapter(AlbumActivity activity,AlbumImageAdapter value) {
		activity.adapter=value;
		return value;
	}

	public static Gallery setGallery(AlbumActivity activity,Gallery value) {
		activity.gallery=value;
		return value;
	}

	public static TextView setTitleView(AlbumActivity activity,TextView value) {
		activity.titleView=value;
		return value;
	}

	public static String[] setItems(AlbumActivity activity,String[] value) {
		activity.items=value;
		return value;
	}

	public static float getStartY(AlbumActivity activity) {
		return activity.startY;
	}

	public static float setStartY(AlbumActivity activity,float value) {
		activity.startY=value;
		return value;
	}

	public static String[] getItems(AlbumActivity activity) {
		return activity.items;
	}

	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	
	public static AlbumImageAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			// Pictures fill the screen: the width comes from BaseActivity's screenWidth and the
			// height from the display metrics, e.g. 720 by 1280. Both are set before AlbumLayout
			// is constructed below, so its constructor can already read them.
			imageWidth = screenWidth;
			imageHeight = getResources().getDisplayMetrics().heightPixels;
			loadingImage = defaultImage;
			// Clears whatever BaseActivity put into contentLayout, so the album layout is its only
			// child.
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumLayout(this, this));
			contentLayout.setOndispatchTouchEvent(new ActivityTouchHandler(this));
		}
		catch (Exception e)
		{
			// Any failure while building the screen, including one in super.onCreate, closes the
			// activity instead of leaving it half built.
			this.finish();
		}
	}       

}
