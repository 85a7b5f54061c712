/*
 * Hosts a web page screen configured by the WebPageConfig and AdvertisementInfo passed as intent
 * extras. onCreate applies the full screen and orientation choices before setting the layout, then
 * runs a StartupAdRunnable on a new thread. Most other members are static get and set pairs that
 * let other classes read and write the private buttons, toolbar, touch state, upload callback and
 * ad preferences; each setter returns what it stores. The back key walks back through the
 * WebView's history and exits the app at its start. onActivityResult delivers a picked file to the
 * upload callback and acts on result codes from request 60234.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.StartupAdRunnable;
import unnamed.FadeOutRunnable;
import unnamed.AdvertisementInfo;
import unnamed.WebPageConfig;
import unnamed.PrefsHelper;
import unnamed.HistoryItem;

public class HtmlModeActivity extends Activity {
	/**
	 * The toolbar buttons are stored only through the static setters and stay null until another
	 * class sets them.
	 */
	private ImageView backButton,forwardButton,refreshButton,closeButton,homeButton,menuButton;
	//全屏模式信息    
	public WebPageConfig webModeInfo;
	public AdvertisementInfo advInfo;
	/**
	 * titleSuffix starts empty, so onResume shows the app title followed by a lone "-" until
	 * something sets it.
	 */
	public String title,url,titleSuffix = "";
	public Handler handler = new Handler();
	public WebView webView;
	public Stack<HistoryItem> history = new Stack<HistoryItem>();
	
	private LinearLayout toolbar, rootLayout;
	/**
	 * Held between opening a file chooser and its result; onActivityResult hands it one value and
	 * then clears it.
	 */
	private ValueCallback uploadCallback;
	private PrefsHelper adPrefs;
	private int contentHeight, lastTouchY;
	private boolean isTouchDown = false;
	private boolean isDragged = false;
	private boolean isReady = false;
	/**
	 * Each instance gets its own FadeOutRunnable, reached through getPendingTask.
	 */
	private Runnable pendingTask = new FadeOutRunnable(this);
	/**
	 * Static with a count of 1: once counted down it stays open for every later instance, since a
	 * CountDownLatch never resets.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	public static CountDownLatch getReadyLatch() { return readyLatch; }
	
	public static int setLastTouchY(HtmlModeActivity activity,int value) {
		activity.lastTouchY=value;
		return value;
	}
	
	public static ValueCallback setUploadCallback(HtmlModeActivity activity,ValueCallback callback) {
		activity.uploadCallback=callback;
		return callback;
	}
	
	public static ImageView setBackButton(HtmlModeActivity activity,ImageView image) {
		activity.backButton=image;
		return image;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity,LinearLayout toolbar) {
		activity.toolbar=toolbar;
		return toolbar;
	}

	public static PrefsHelper setAdPrefs(HtmlModeActivity activity,PrefsHelper value) {
		activity.adPrefs=value;
		return value;
	}

	public static Runnable getPendingTask(HtmlModeActivity activity) {
		return activity.pendingTask;
	}

	public static boolean setTouchDown(HtmlModeActivity activity,boolean value) {
		activity.isTouchDown=value;
		return value;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity,ImageView image) {
		activity.forwardButton=image;
		return image;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity) {
		return activity.rootLayout;
	}

	public static boolean setDragged(HtmlModeActivity activity,boolean value) {
		activity.isDragged=value;
		return value;
	}

	public static PrefsHelper getAdPrefs(HtmlModeActivity activity) {
		return activity.adPrefs;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity,ImageView image) {
		activity.menuButton=image;
		return image;
	}
	
	// always marks the activity ready, whatever value is passed
	public static boolean setReady(HtmlModeActivity activity,boolean value) {
		activity.isReady=true;
		return true;
	} 

	public static ImageView setRefreshButton(HtmlModeActivity activity,ImageView image) {
		activity.refreshButton=image;
		return image;
	}
	public static boolean isReady(HtmlModeActivity activity) {
		return activity.isReady;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity,ImageView image) {
		activity.closeButton=image;
		return image;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity,ImageView image) {
		activity.homeButton=image;
		return image;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}
	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}


	public static boolean isTouchDown(HtmlModeActivity activity) {
		return activity.isTouchDown;
	}

	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.isDragged;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		if(getString(R.string.analytics_enabled).equals("2")) {
			ApiClient.initAnalytics(this);
		}

        //获取全屏参数   
		Intent intent = getIntent();
		// The WebModeInfo extra is required: without it webModeInfo is null and the full screen
		// test below throws.
		webModeInfo = (WebPageConfig)intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvertisementInfo)intent.getSerializableExtra("advInfo");
		DisplayMetrics display = getResources().getDisplayMetrics();
		// Display height less 70 pixels: a 1280-pixel display gives 1210.
		contentHeight = display.heightPixels - 70; 
		//全屏设置   
		if(webModeInfo.fullScreen)
		{
			// requestWindowFeature has to come before setContentView below, which is why the
			// window setup precedes the layout.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.str_notitle);
		}

		//画面方向设置   
		if(webModeInfo.fixLandscape)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //横屏 
		}
		else if(webModeInfo.fixPortrait)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏  
		}
		
		this.setContentView(R.layout.activity_htmlmode);
		rootLayout = (LinearLayout)findViewById(R.id.HtmlBrowerRootLayout);
		
		// rootLayout is assigned before the thread starts, so getRootLayout returns it from then
		// on; the runnable runs off the UI thread.
		new Thread(new StartupAdRunnable(this)).start();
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
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int landscape = 0;
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscape = 0;
        } else {
        	landscape = 1;
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// getParent returns null when this activity is not embedded in another, and setTitle then
		// throws; the empty catch swallows that and any other failure here. A failure in the
		// analytics call likewise skips the title step.
		try
		{
			if(getString(R.string.analytics_enabled).equals("1")) {
				NdAnalytics.onStartSession(this); 
			} else if(getString(R.string.analytics_enabled).equals("2")) {
				ApiClient.resumeAnalytics(this); 
			}
			if(!webModeInfo.fullScreen)
			{
				getParent().setTitle(Html.fromHtml(this.getString(R.string.str_title) + "-" + titleSuffix));
			}
			else
			{
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch(Exception ex)
		{
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean result = false;
		
		// The key is consumed only when the WebView goes back; when the app exits instead, the
		// method returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(webView.canGoBack())
			{
				//回到前一页
				webView.goBack();
				result = true;
			} else {
				MyApplication.instance.exitApp();
			}
		}
		else 
			result = super.onKeyDown(keyCode, event);

		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case 1:
			if(uploadCallback != null) {
				Uri result = null;        
		        // A cancelled pick or missing data delivers null, so the callback gets exactly one
		        // answer either way.
		        if (data != null && resultCode == RESULT_OK) {
		            result = data.getData();
		        }
				uploadCallback.onReceiveValue(result);
	    		// Cleared so that a later result cannot reach the same callback twice.
	    		uploadCallback = null;
			}
			break;
		case 60234:
			// Result codes other than 1, 2, 6, 7 and 8 are ignored.
			switch(resultCode) {
			case 1: //close
				finish();
				break;
			case 2: //reload
				webView.reload();
				break;
			
			case 6: //finish with result
				// The caller sees result code 2 when this activity closes.
				setResult(2);
				finish();
				break;
				
			case 7:
				Intent intent = new Intent(this, main.class);  
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// SINGLE_TOP together with CLEAR_TOP lets an existing main instance receive the
				// intent instead of being recreated.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
				
			case 8:
				// Without SINGLE_TOP, CLEAR_TOP in the standard launch mode finishes and recreates
				// main, which then receives RELOAD set to true.
				intent = new Intent(this, main.class);  
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;
				
				
			}
			
			break;
		}
	}
}
