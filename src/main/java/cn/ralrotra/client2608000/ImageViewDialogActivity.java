/*
 * Shows one image, named by the SourceID extra, at four fifths of the screen's width and height.
 * ImageLoader fetches it from the URL that ApiClient.buildImageUrl builds for that size and shows
 * the placeholder until it arrives. The close button gets an OpenImageViewerListener, and any
 * touch the views do not consume finishes the activity. Analytics follow the analytics_enabled
 * string: "1" uses NdAnalytics sessions and "2" uses ApiClient's init, resume and pause.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.OpenImageViewerListener;
import unnamed.BitmapUtil;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity {
	private int dialogHeight,dialogWidth;
	private Bitmap placeholderBitmap;
	private ImageLoader imageLoader;
	private ImageView imageView;
	private ImageButton closeButton;
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.initAnalytics(this);
		}

		setContentView(R.layout.appview_imageviewerdialog);

		imageLoader = new ImageLoader(this);

		Drawable holderDrawable = this.getResources().getDrawable(R.drawable.placeholder);
		// The placeholder drawable is turned into a Bitmap, the form in which it is passed to the
		// loader below.
		placeholderBitmap = BitmapUtil.fromDrawable(holderDrawable);

		sourceId = this.getIntent().getStringExtra("SourceID");

		imageView = (ImageView)findViewById(R.id.ZhuiImage_Layout_ImageDialog_Image);
		closeButton = (ImageButton)findViewById(R.id.ZhuiImage_Layout_ImageDialog_CloseButton);
		// Multiplying before dividing keeps integer precision: a 720 by 1280 display gives 576 by
		// 1024.
		dialogWidth = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		dialogHeight = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;

		// The same width and height go into both the URL and the loader call.
		imageLoader.loadImage(this, ApiClient.buildImageUrl(this, sourceId, dialogWidth, dialogHeight),
				imageView,
				placeholderBitmap,
				dialogWidth,
				dialogHeight,
				null,
				0);

		closeButton.setOnClickListener(new OpenImageViewerListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.analytics_enabled).equals("1")) {
			NdAnalytics.onStartSession(this); 
		} else if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.resumeAnalytics(this); 
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		if(getString(R.string.analytics_enabled).equals("1")) {
			NdAnalytics.onStopSession(this); 
		} else if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.pauseAnalytics(this); 
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { 
		// onTouchEvent runs only for touches that no view consumed, so such a tap closes the
		// dialog; the event is still passed on to the superclass.
		finish(); 
		return super.onTouchEvent(event); 
	} 
}
