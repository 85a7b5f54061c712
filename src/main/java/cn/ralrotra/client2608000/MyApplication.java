/*
 * Keeps process-wide state in static fields that other screens read and write. onCreate sets
 * instance, creates the WeChat API object, and posts map start-up to the main thread's queue, so
 * that start-up runs only after onCreate has returned. initMap builds the map manager on the first
 * call or when restart is true; every other call reuses the existing one. Screens register through
 * addActivity, and exitApp finishes them all in registration order.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.GeneralListener;
import unnamed.MapInitRunnable;

/**
 * App-wide state: the shop login flags, the cart count, the share service, and the screens that
 * exiting the app closes.
 */
public class MyApplication extends Application {
	/**
	 * Set in onCreate, so it is null until the application object has been created.
	 */
	public static MyApplication instance;
	/** Whether the bottom items' cart badge is fetched once the login check passes. */
	public static boolean fetchCartCount = true;
	public static boolean isWeshopUser;
	public static String snsLoginWeibo = "";
	public static String snsLoginQQT = "";
	public static String emailLoginSourceId = "";
	public static String phoneLoginSourceId = "";
	public static int cartCount;
	public static IWXAPI wxApi;
	/** The map engine, started once; the map's errors reach GeneralListener. */
	private static BMapManager mapManager;
	/** Cleared when the map service refuses the app's key. */
	public boolean permissionGranted = true;
	/**
	 * Holds every registered screen until exitApp runs. Adding the same activity twice makes
	 * exitApp finish it twice.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = new IWXAPI(this);
		// A Handler made here posts to the main looper, so MapInitRunnable runs on the main thread
		// once the current message, this onCreate, is done.
		new Handler().post(new MapInitRunnable(this));
	}

	public static void initMap(MyApplication application, boolean restart) {
		// With restart false, a second call does nothing. With restart true, a new manager
		// replaces the old one and init runs again with the key from resources.
		if (mapManager == null || restart) {
			mapManager = new BMapManager(application);
			mapManager.init(application.getString(R.string.map_key), new GeneralListener());
		}
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Closes every screen the app opened. */
	public void exitApp() {
		for (Activity activity : activities)
			activity.finish();
		// Clearing after the loop keeps the list from being changed while it is iterated. It also
		// lets exitApp be called again without finishing the same screens twice.
		activities.clear();
	}
}
