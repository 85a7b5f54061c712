/*
 * onCreate binds the WebView and the two splash views, then hands the rest of the start-up to
 * PhoneGapStartRunnable on a new thread. The static helpers work on an instance's fields. prepare
 * must come before services are added, because it replaces pluginManager; it also installs the
 * client that posts FadeOutPhoneGapRunnable when a page finishes. loadPage then loads the address.
 * prepare and loadPage touch the WebView, which Android requires to be used on the main thread.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutPhoneGapRunnable;
import unnamed.PhoneGapStartRunnable;

/**
 * Hybrid page: shows a splash, registers the app's plug-in under its service name, then loads
 * the page at the "url" extra. The splash fades out when the page has loaded.
 */
public class PhoneGap extends Activity {
	/** Opened once the first page has loaded, and stays open for the process. */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	public PluginManager pluginManager;
	private WebView webView;
	private View splashView, splashLayout;

	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	public static View getSplashView(PhoneGap activity) {
		return activity.splashView;
	}

	public static View getSplashLayout(PhoneGap activity) {
		return activity.splashLayout;
	}

	/** The object whose plug-ins the page's scripts call. */
	public static PhoneGap getPluginHost(PhoneGap activity) {
		// Returns the activity itself, which is the host whose pluginManager holds the services.
		return activity;
	}

	/** Sets up the WebView and an empty plug-in table before any service is added. */
	public static void prepare(final PhoneGap activity) {
		// Each call starts a new, empty table, so any services added before this call are dropped.
		activity.pluginManager = new PluginManager();
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.getSettings().setDomStorageEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient() {
			// onPageFinished can fire for every later page load too, so the fade runnable may be
			// posted more than once.
			public void onPageFinished(WebView view, String url) {
				view.post(new FadeOutPhoneGapRunnable(activity));
			}
		});
	}

	public static void loadPage(PhoneGap activity, String url) {
		activity.webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonegap);
		webView = (WebView) findViewById(R.id.phonegap_web);
		splashView = findViewById(R.id.phonegap_splash_image);
		splashLayout = findViewById(R.id.phonegap_splash);
		// The splash shows first; registration and loading follow from another thread.
		new Thread(new PhoneGapStartRunnable(this)).start();
	}

	/** The plug-in table: each service name with the class that serves it. */
	public static class PluginManager {
		/**
		 * Maps service name to class name. Adding the same name again replaces the earlier class.
		 */
		public Map services = new HashMap();

		public void addService(String name, String className) {
			services.put(name, className);
		}
	}
}
