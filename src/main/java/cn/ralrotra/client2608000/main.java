/*
 * Starts as the launcher: onCreate finds the views, keeps any push extras, creates a new latch,
 * shows the busy view and runs StartupTask on a worker thread. Worker code calls loadContent. It
 * fetches the configuration and then either opens HtmlModeActivity or builds a new State and menu
 * list and posts LoadContentRunnable to the UI thread through the activity's Handler. A successful
 * login or registration result starts the services and counts the latch down. The static accessors
 * give the helper classes access to the views and fields, and any push kept here is used once by
 * the next loadContent.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import cn.ralrotra.client2608000.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionItemListLoadTask;
import unnamed.ActionItemLoadTask;
import unnamed.ActivityBackgroundRunnable;
import unnamed.AdvertisementInfo;
import unnamed.ApiUrlBuilder;
import unnamed.AppConfig;
import unnamed.FocusOnTouchListener;
import unnamed.HideMainViewRunnable;
import unnamed.HttpClient;
import unnamed.BottomZoneAdapter;
import unnamed.LoadContentRunnable;
import unnamed.LoadingTextRunnable;
import unnamed.LoginCheckTask;
import unnamed.ModulePage;
import unnamed.PrefsHelper;
import unnamed.StartServicesRunnable;
import unnamed.StartupTask;

/**
 * The launcher: logs in or registers (StartupTask), loads the app's configuration from the server
 * and shows its start page or menu with the bottom items. A web-mode app opens HtmlModeActivity.
 */
public class main extends Activity {
	/**
	 * Set to true when the login or registration screen returns RESULT_OK.
	 */
	public static boolean registered;
	/** The push service's token, bound once by StartServicesRunnable. */
	public static String token = "";
	/**
	 * Static and replaced in every onCreate, so getLatch always returns the latch of the most
	 * recent start.
	 */
	private static CountDownLatch latch;
	/**
	 * Written only through setPrefs; the activity argument of setPrefs and getPrefsHelper is not
	 * used.
	 */
	private static PrefsHelper prefs;
	/**
	 * Set through setLoaded; onNewIntent starts a reload only while this is true.
	 */
	private static boolean loaded;

	/** What the start configuration shows, read by LoadContentRunnable. */
	public static final class State {
		public String htmlContent = "";
		public ModulePage page;
		/** 0 shows the menu as a grid, anything else as a list. */
		public int displayMode;
		public AdvertisementInfo overlayStyle;
		/** Leaves the Manage account row out of the options that the Menu key opens. */
		public boolean hideAccount;
	}

	private Handler handler;
	/**
	 * loadContent swaps in a new State object instead of changing this one field by field.
	 */
	private State state = new State();
	private ArrayList items = new ArrayList();
	private List menuItems = new ArrayList();
	private BottomZoneAdapter adapter;
	private LoginCheckTask loginTask;
	private View overlay, contentView, busyView;
	private WebView webView;
	private GridView gridView, menuGridView;
	private ListView menuListView;
	private ModulePageLayout moduleLoader;
	/** The push extras, or null; run once the content is loaded. */
	private Bundle push;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		// Created on the UI thread in onCreate, so everything posted to it runs on the UI thread.
		handler = new Handler();
		overlay = findViewById(R.id.main_overlay);
		contentView = findViewById(R.id.main_page);
		busyView = findViewById(R.id.main_busy);
		webView = (WebView) findViewById(R.id.webView);
		webView.setOnTouchListener(new FocusOnTouchListener(this));
		gridView = (GridView) findViewById(R.id.main_bottom);
		menuGridView = (GridView) findViewById(R.id.main_menu_grid);
		menuListView = (ListView) findViewById(R.id.main_menu_list);
		moduleLoader = (ModulePageLayout) findViewById(R.id.main_module);
		// The push is kept before the start thread runs, so the first load can act on a push that
		// launched the activity.
		keepPush(getIntent());
		// Each start has its own latch: the login or registration releases it.
		latch = new CountDownLatch(1);
		setBusy(this, true);
		new Thread(new StartupTask(this)).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		keepPush(intent);
		// A load that is still running picks the push up itself.
		if (loaded && (push != null || intent.getBooleanExtra("RELOAD", false))) {
			setBusy(this, true);
			new Thread(getLoadRunnable(this)).start();
		}
	}

	private void keepPush(Intent intent) {
		// An intent without ZhuiType leaves an earlier push that has not been used in place.
		if (intent.hasExtra("ZhuiType"))
			push = intent.getExtras();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the login or registration screen of the start prompt.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Missing preferences give an empty login string.
			ApiUrlBuilder.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
			registered = true;
			// onAccountReady and the latch release run off the UI thread. The service thread is
			// started before countDown, so whatever waits on the latch continues after that.
			new Thread(new Runnable() {
				@Override
				public void run() {
					onAccountReady(main.this);
					latch.countDown();
				}
			}).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The option list is told whether to hide the account row, using the State shown at
			// the moment.
			startActivity(new Intent(this, OptionListActivity.class).putExtra("HideAccount", state.hideAccount));
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// Back is always consumed: it only opens the exit dialog. Cancel just closes the dialog.
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.tip).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyApplication.instance.exitApp();
					}
				}).setNegativeButton(R.string.dialog_cancel, null).show();
		return true;
	}

	/** Runs on the start thread once a login is there: starts the push or polling service. */
	public static void onAccountReady(main activity) {
		new Thread(new StartServicesRunnable(activity)).start();
	}

	/**
	 * Loads the start configuration on the calling worker thread and shows it; a failing status
	 * throws with its text, which the start shows in its retry or exit dialog.
	 */
	public static void loadContent(main activity) throws Exception {
		// The URL is the resolved base URL, then "/app/Config.", then the format, then "?", then
		// the parameters built for this activity.
		String url = ApiUrlBuilder.resolveBaseUrl(activity, "") + "/app/Config." + ApiUrlBuilder.format + "?"
				+ ApiUrlBuilder.buildParams(activity);
		// The URL is posted as loading text before the blocking request starts.
		activity.handler.post(new LoadingTextRunnable(activity, url));
		// The request blocks the calling thread, so this method must run on a worker thread.
		AppConfig config = new AppConfig(HttpClient.request(activity, url, 0, true, false));
		if (!config.statusInfo.success)
			throw new Exception(config.statusInfo.returnCode);
		// In web mode the method returns before the state and the push are touched, so a kept push
		// is not used by this load.
		if (config.webModeInfo.webMode != 0) {
			Intent intent = new Intent(activity, HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", config.webModeInfo);
			intent.putExtra("advInfo", config.advInfo);
			activity.startActivity(intent);
			return;
		}
		// The new State and menu list are filled in completely before they replace the activity's
		// fields.
		State state = new State();
		state.htmlContent = config.orgHtml;
		state.page = config.modulePage;
		state.displayMode = config.uiControl;
		state.overlayStyle = config.advInfo;
		state.hideAccount = config.hideAccount;
		List menuItems = new ArrayList();
		for (Object o : config.menuActionItems) {
			ActionItem item = (ActionItem) o;
			// Each map holds the item's image, name and description, and the ActionItem itself
			// under "ActionItem".
			Map map = new HashMap();
			map.put("ItemImage", item.img);
			map.put("ItemText", item.actionName);
			map.put("ItemComment", item.description);
			map.put("ActionItem", item);
			menuItems.add(map);
		}
		// The fields are set before the post, so LoadContentRunnable reads the new values.
		activity.state = state;
		activity.menuItems = menuItems;
		activity.items = config.items;
		activity.handler.post(new LoadContentRunnable(activity));
		// The background step is posted only when the configuration has advertisement info.
		if (config.advInfo != null)
			activity.handler.post(new ActivityBackgroundRunnable(activity));
		// The push is taken and cleared before its task is posted, so a later load cannot run it a
		// second time.
		final Bundle push = activity.push;
		activity.push = null;
		if (push != null) {
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					// Push type 1 names a zone, any other an action.
					if (push.getInt("ZhuiType") == 1)
						new ActionItemListLoadTask(activity).execute(push.getInt("ZhuiID"), false);
					else
						new ActionItemLoadTask(activity, push.getInt("ZhuiID")).execute();
				}
			});
		}
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static PrefsHelper getPrefs() {
		return prefs;
	}

	public static PrefsHelper getPrefsHelper(main activity) {
		return prefs;
	}

	public static void setPrefs(main activity, PrefsHelper helper) {
		prefs = helper;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static State getState(main activity) {
		return activity.state;
	}

	/**
	 * The visibility change is posted to the Handler, so worker threads can call this method.
	 */
	public static void setBusy(final main activity, final boolean busy) {
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.busyView.setVisibility(busy ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static void setLoaded(boolean value) {
		loaded = value;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services returned are checked; a match is by exact class
		// name.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(100)) {
			if (info.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	/** A new start run: it reloads the content for a login that is already there. */
	public static Runnable getLoadRunnable(main activity) {
		return new StartupTask(activity);
	}

	public static Runnable getHideRunnable(main activity) {
		return new HideMainViewRunnable(activity);
	}

	public static View getOverlay(main activity) {
		return activity.overlay;
	}

	public static View getContentView(main activity) {
		return activity.contentView;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static GridView getMenuGridView(main activity) {
		return activity.menuGridView;
	}

	public static ListView getMenuListView(main activity) {
		return activity.menuListView;
	}

	public static ArrayList getItems(main activity) {
		return activity.items;
	}

	public static List getMenuItems(main activity) {
		return activity.menuItems;
	}

	public static BottomZoneAdapter getAdapter(main activity) {
		return activity.adapter;
	}

	public static void setAdapter(main activity, BottomZoneAdapter adapter) {
		activity.adapter = adapter;
	}

	public static LoginCheckTask getLoginTask(main activity) {
		return activity.loginTask;
	}

	public static void setLoginTask(main activity, LoginCheckTask task) {
		activity.loginTask = task;
	}

	public static ModulePageLayout getModuleLoader(main activity) {
		return activity.moduleLoader;
	}
}
