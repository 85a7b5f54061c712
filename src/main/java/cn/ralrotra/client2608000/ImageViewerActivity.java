/*
 * Shows one image full size in a zoomable WebView and puts its load progress in the window's
 * progress bar. Controls owns the panel of buttons: each touch shows it and restarts a 3-second
 * timer that hides it. The action grid holds two ActionItems that differ only in uiControl; the
 * listeners reach the image address through getImageUrl.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener;
import unnamed.FocusTouchListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ProgressChromeClient;

/**
 * Full-size image viewer: the picture at SourceID in a zoomable WebView, with the load progress
 * in the title bar. Touching it shows the controls (open in browser, save, close) for a few
 * seconds; tapping the controls hides them.
 */
public class ImageViewerActivity extends Activity {
	public Controls controls;
	private String imageUrl;

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_image_viewer);
		imageUrl = getIntent().getStringExtra("SourceID");
		controls = new Controls(findViewById(R.id.image_viewer_controls));
		findViewById(R.id.image_viewer_controls).setOnClickListener(new ImageViewerClickListener(this));
		findViewById(R.id.image_viewer_close).setOnClickListener(new FinishClickListener(this));
		// the actions offered: view in browser (100) and save (105)
		ArrayList list = new ArrayList();
		for (int uiControl : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.uiControl = uiControl;
			list.add(item);
		}
		GridView actions = (GridView) findViewById(R.id.image_viewer_actions);
		actions.setAdapter(new ImageListAdapter(this, this, list));
		actions.setOnTouchListener(new ImageViewerTouchListener(this));
		WebView webView = (WebView) findViewById(R.id.image_viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new FocusTouchListener(this));
		webView.loadUrl(imageUrl);
		// The controls start visible and hide after 3 seconds unless touched.
		controls.handleTouch();
	}

	/** The controls panel: shown by a touch and hidden 3 seconds after the last one. */
	public static class Controls implements Runnable {
		private View panel;
		/**
		 * Created in onCreate, so the hide runs on the UI thread.
		 */
		private Handler handler = new Handler();

		Controls(View panel) {
			this.panel = panel;
		}

		public void handleTouch() {
			panel.setVisibility(View.VISIBLE);
			// Dropping the pending hide makes each touch restart the full 3 seconds, instead of an
			// earlier hide cutting the panel short.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 3000);
		}

		/** A tap hides shown controls at once and shows hidden ones. */
		public void handleClick() {
			if (panel.getVisibility() == View.VISIBLE)
				run();
			else
				handleTouch();
		}

		public void run() {
			panel.setVisibility(View.GONE);
		}
	}
}
