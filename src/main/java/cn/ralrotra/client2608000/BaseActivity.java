/*
 * Hosts one page for an ActionItem in a window with a header, tabs, a menu bar and a content area.
 * onCreate reads the ActionItem and an optional ModuleSlot from the extras, shows the slot's items
 * as tabs, then has createPage build the page view. The first page-data extra present picks the
 * view; otherwise the item's actionType does. The tab items and the page's own menu items share
 * one list, items, and selectItem indexes into it. Page views hook into the activity's lifecycle
 * through the set…Listener methods. Back starts PageSlideOutTask, which steps the page right with
 * animateStep and closes it through setAnimating.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2608000.component.LayoutRelative;
import cn.ralrotra.client2608000.view.ActionView;
import cn.ralrotra.client2608000.view.BaseMenuBar;
import cn.ralrotra.client2608000.view.CommodityDetailPageView;
import cn.ralrotra.client2608000.view.ContentShowView;
import cn.ralrotra.client2608000.view.InnerWebView;
import cn.ralrotra.client2608000.view.ModulePageView;
import cn.ralrotra.client2608000.view.PersonDetailPageView;
import cn.ralrotra.client2608000.view.WeShopAlbumCoverView;
import cn.ralrotra.client2608000.view.WeShopCommentListView;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;
import cn.ralrotra.client2608000.view.WeShopFinishView;
import cn.ralrotra.client2608000.view.WeShopLogisticView;
import cn.ralrotra.client2608000.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2608000.view.WeShopMessageLastListView;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;
import cn.ralrotra.client2608000.view.WeShopOrderCartView;
import cn.ralrotra.client2608000.view.WeShopOrderDetailPage;
import cn.ralrotra.client2608000.view.WeiboDetailPageView;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.Callback;
import unnamed.CommentListResponse;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuHolder;
import unnamed.DestroyCallback;
import unnamed.DetailPage;
import unnamed.FinishCallback;
import unnamed.FormPage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.ItemDetailResponse;
import unnamed.LoadCallback;
import unnamed.MessageList;
import unnamed.ModuleOpenTask;
import unnamed.ModulePage;
import unnamed.ModuleSlot;
import unnamed.CartConfirm;
import unnamed.OrderViewHolder;
import unnamed.PageSlideOutTask;
import unnamed.ReceiverAddressDetail;
import unnamed.ReceiverAddressList;
import unnamed.ReceiverStatus;
import unnamed.KeyDownCallback;
import unnamed.ScreenLoadTask;
import unnamed.ScreenPage;
import unnamed.TabClickListener;
import unnamed.TidOrderPage;
import unnamed.TitleBarView;
import unnamed.TouchDelegateListener;

/**
 * Hosts one page for an ActionItem: a header with the page's title and its menu of action items,
 * and below it the page view that the extras name. Account and shop screens extend it and put
 * their own view into contentLayout.
 */
public class BaseActivity extends Activity {
	/** The item this page was opened for; an empty item when none was given. */
	public ActionItem actionItem;
	/** The page below the header; its slide gesture is on while it is touchable. */
	public LayoutRelative rootLayout;
	/** Holds the page view. */
	public LayoutRelative contentLayout;
	/** The header button that opens the menu of the page's action items. */
	public View actionButton;
	public TitleBarView titleBar;
	public TextView titleText;
	public ImageLoader imageLoader;
	/** Shown while an image loads. */
	public Bitmap defaultImage;
	/**
	 * The same placeholder bitmap, wrapped as a drawable for views that take one.
	 */
	public BitmapDrawable loadingDrawable;
	public Handler handler;
	/**
	 * The same Handler object as handler, bound to the UI thread because onCreate creates it.
	 */
	public Handler imageHandler;
	/** The hint over the page, gone after a tap or a few seconds. */
	public View overlayView;
	/** How far the page is slid to the right, in pixels. */
	public int pageOffset;
	public BaseMenuBar panelController;
	/**
	 * The display width in pixels; the page closes once a slide has moved it this far.
	 */
	public int width;
	public int screenWidth;
	/** Height of a panel that slides up over the page. */
	public int slideHeight;

	/**
	 * The tab items first, then the page's menu items, so tab i and items.get(i) are the same
	 * item.
	 */
	private ArrayList items = new ArrayList();
	/** The slot's items shown as tabs; they stay first in items. */
	private ArrayList tabItems = new ArrayList();
	private ModuleSlot slot;
	private LinearLayout tabs;
	/**
	 * True while a slide runs; a back press during a slide starts no second one.
	 */
	private boolean animating;
	/**
	 * Each callback below is set by the page view; there is at most one of each, and a later set
	 * replaces the earlier one.
	 */
	private ActivityResultCallback resultListener;
	private Callback resumeListener;
	private LoadCallback refreshListener;
	private KeyDownCallback keyListener;
	private FinishCallback finishListener;
	private DestroyCallback destroyListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base);
		handler = new Handler();
		imageHandler = handler;
		width = getResources().getDisplayMetrics().widthPixels;
		screenWidth = width;
		// A third of the screen height, for example 1920 / 3 = 640 pixels.
		slideHeight = getResources().getDisplayMetrics().heightPixels / 3;
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
		loadingDrawable = new BitmapDrawable(getResources(), defaultImage);

		titleBar = new TitleBarView(this, this);
		titleText = titleBar.titleView;
		((LinearLayout) findViewById(R.id.base_header)).addView(titleBar, 0,
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		actionButton = findViewById(R.id.base_action);
		actionButton.setOnClickListener(new ActionClickListener(this));
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		rootLayout = (LayoutRelative) findViewById(R.id.base_root);
		rootLayout.gestureEnabled = true;
		contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		contentLayout.setOnTouchListener(new TouchDelegateListener(this));
		panelController = (BaseMenuBar) findViewById(R.id.base_menu);
		overlayView = findViewById(R.id.base_overlay);
		overlayView.setOnClickListener(new HideViewClickListener(this));
		// 3000 ms is how long the hint stays if nobody taps it.
		handler.postDelayed(new HideViewRunnable(this), 3000);

		Intent intent = getIntent();
		// Without the extra, a fresh ActionItem stands in, so the fields read later come from an
		// empty item.
		actionItem = intent.hasExtra("ActionItem") ? (ActionItem) intent.getSerializableExtra("ActionItem")
				: new ActionItem();
		titleText.setText(actionItem.actionName);
		slot = (ModuleSlot) intent.getSerializableExtra("InnerItem");
		// The tabs come from the slot's header items when it has a header, otherwise from its
		// tile's items.
		if (slot != null)
			showTabs(slot.header != null ? slot.header.actionItems : slot.tile.actionItems);
		// Runs after showTabs, whose selectItem(0, false) only marks the first tab; the page is
		// built here, not by running that tab.
		View page = createPage(intent);
		// A null page leaves contentLayout empty for subclasses, which clear it and add their own
		// view.
		if (page != null)
			contentLayout.addView(page, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The page view for the data the opening task put in the extras, or for the page the item's
	 * type names; null for the screens that fill contentLayout themselves.
	 */
	private View createPage(Intent intent) {
		// The extras are checked in this order and the first one present wins; only when none is
		// present does actionType decide.
		if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.init(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			return view;
		}
		if (intent.hasExtra("HtmlPageInfo"))
			return createDetailPage((DetailPage) intent.getSerializableExtra("HtmlPageInfo"));
		if (intent.hasExtra("ScreenPage"))
			return ScreenLoadTask.createView(this, actionItem, (ScreenPage) intent.getSerializableExtra("ScreenPage"));
		if (intent.hasExtra("Comment")) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.setData(this, actionItem, (CommentListResponse) intent.getSerializableExtra("Comment"));
			return view;
		}
		if (intent.hasExtra("FormPage")) {
			ActionView view = new ActionView(this);
			view.init(this, actionItem, (FormPage) intent.getSerializableExtra("FormPage"));
			return view;
		}
		if (intent.hasExtra("ItemDetail")) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.init(this, actionItem, (ItemDetailResponse) intent.getSerializableExtra("ItemDetail"));
			return view;
		}
		if (intent.hasExtra("OrderConfirm")) {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.init(this, actionItem, (CartConfirm) intent.getSerializableExtra("OrderConfirm"));
			return view;
		}
		if (intent.hasExtra("TidOrderPage")) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.init(this);
			new OrderViewHolder(view).showOrder((TidOrderPage) intent.getSerializableExtra("TidOrderPage"));
			return view;
		}
		if (intent.hasExtra("MessageList")) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
			view.init(this, (MessageList) intent.getSerializableExtra("MessageList"));
			return view;
		}
		// For example, type 10 with uiControl 502 gives WeShopLogisticView through
		// createOrderPage.
		switch (actionItem.actionType) {
		case 10:
			return createOrderPage();
		case 210:
			// The address list comes from the ReceiverInfo extra.
			return createReceiverList((ReceiverAddressList) intent.getSerializableExtra("ReceiverInfo"));
		case 211:
			return createReceiverForm();
		case 234:
		// Both type numbers open the same list of latest messages.
		case 200008: {
			WeShopMessageLastListView view = new WeShopMessageLastListView(this);
			view.init(this);
			return view;
		}
		case 200003: {
			WeShopFinishView view = new WeShopFinishView(this);
			// Without the extras, buyok is false and toUID is 0.
			view.init(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
			return view;
		}
		case 200007: {
			WeShopAlbumCoverView view = new WeShopAlbumCoverView(this);
			// The pictures chosen on the calling page, passed as parcelables.
			view.init(this, intent.getParcelableArrayListExtra("SelectedPics"));
			return view;
		}
		}
		// Any other type returns no view, so contentLayout stays empty.
		return null;
	}

	/** A detail page: a link's web page, or the view its uiControl names, as ContentLoadTask picks. */
	private View createDetailPage(DetailPage page) {
		// Type 3 always gets the web view, whatever its uiControl.
		if (actionItem.actionType == 3) {
			InnerWebView view = new InnerWebView(this);
			view.init(this, actionItem, page);
			return view;
		}
		switch (actionItem.uiControl) {
		case 2: {
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			view.init(this, actionItem, page);
			return view;
		}
		case 3: {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			view.init(this, actionItem, page);
			return view;
		}
		case 301: {
			PersonDetailPageView view = new PersonDetailPageView(this);
			view.init(this, actionItem, page);
			return view;
		}
		// Any other uiControl, including 0, shows the generic content view.
		default: {
			ContentShowView view = new ContentShowView(this);
			view.init(this, actionItem, page);
			return view;
		}
		}
	}

	/** The order pages a server action opens (type 10): detail, tracking or review by uiControl. */
	private View createOrderPage() {
		switch (actionItem.uiControl) {
		case 501: {
			WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
			view.init(this);
			return view;
		}
		case 502: {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.init(this);
			return view;
		}
		case 503: {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			view.init(this);
			return view;
		}
		}
		// Any other uiControl gives no view.
		return null;
	}

	/** The receiver addresses (type 210): a tap returns result 10002 with the address as "ReceiverInfo". */
	private View createReceiverList(final ReceiverAddressList list) {
		ArrayList rows = new ArrayList();
		// One row per address, as name, two spaces and mobile, then the full address on a second
		// line; rows keep the list's order, so a tapped position indexes straight back into
		// receiverList.
		for (int i = 0; i < list.receiverList.size(); i++) {
			ReceiverAddressDetail receiver = (ReceiverAddressDetail) list.receiverList.get(i);
			rows.add(receiver.receiverName + "  " + receiver.mobile + "\n" + receiver.fullAddr);
		}
		ListView view = new ListView(this);
		view.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, rows));
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View row, int position, long id) {
				setResult(10002, new Intent().putExtra("ReceiverInfo", (ReceiverAddressDetail) list.receiverList.get(position)));
				finish();
			}
		});
		return view;
	}

	/**
	 * A new receiver address (type 211): save sends it and returns result 10003 with the saved
	 * address as "ReceiverInfo". The first address (extra "IsFirst") becomes the default.
	 */
	private View createReceiverForm() {
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText name = new EditText(this);
		final EditText mobile = new EditText(this);
		final EditText address = new EditText(this);
		name.setHint(R.string.receiver_name);
		mobile.setHint(R.string.receiver_mobile);
		address.setHint(R.string.receiver_address);
		// Views with ids get their typed text saved and restored with the activity's state.
		name.setId(R.id.receiver_name);
		mobile.setId(R.id.receiver_mobile);
		address.setId(R.id.receiver_address);
		Button save = new Button(this);
		save.setText(R.string.save);
		form.addView(name);
		form.addView(mobile);
		form.addView(address);
		form.addView(save);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final ReceiverAddressDetail receiver = new ReceiverAddressDetail();
				receiver.receiverName = name.getText().toString();
				receiver.mobile = mobile.getText().toString();
				receiver.addr = address.getText().toString();
				// The form has a single address field, so the full address is the text as typed.
				receiver.fullAddr = receiver.addr;
				// Only a caller that passes IsFirst as true makes the new address the default.
				receiver.isDefault = getIntent().getBooleanExtra("IsFirst", false);
				// The network call runs on its own thread; its result is posted back through
				// handler because views, dialogs and finish belong on the UI thread.
				new Thread() {
					public void run() {
						try {
							final ReceiverStatus status = ApiClient.addReceiver(BaseActivity.this, receiver);
							handler.post(new Runnable() {
								public void run() {
									if (status.statusInfo.success) {
										// The id the server assigned is copied in before the
										// address goes back to the caller.
										receiver.receiverId = status.receiverId;
										setResult(10003, new Intent().putExtra("ReceiverInfo", receiver));
										finish();
									} else {
										// On failure the form stays open and the server's
										// returnCode is shown in an alert.
										ApiClient.showAlert(BaseActivity.this, getString(R.string.tip),
												status.statusInfo.returnCode, R.drawable.dialog_icon);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
		return form;
	}

	/** A detail page's menu: images on or off, day or night mode. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The page view is always contentLayout's first child.
		View page = contentLayout.getChildCount() > 0 ? contentLayout.getChildAt(0) : null;
		// Returning false shows no options menu for other pages.
		if (!(page instanceof ContentShowView))
			return false;
		new ContentMenuHolder((ContentShowView) page).bindMenu(menu);
		return true;
	}

	/** A tab per item of the slot the page was opened in, when it holds more than one. */
	private void showTabs(ArrayList tabItems) {
		// With no slot items or only one, no tabs appear and items is left as it was.
		if (tabItems == null || tabItems.size() < 2)
			return;
		this.tabItems = tabItems;
		// items is the same list as tabItems here; setTitleBar later builds a fresh copy, so
		// adding menu items never changes tabItems.
		items = tabItems;
		panelController.setItems(this, items);
		for (int i = 0; i < tabItems.size(); i++) {
			TextView tab = (TextView) View.inflate(this, R.layout.menu_bar_item, null);
			tab.setText(((ActionItem) tabItems.get(i)).actionName);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		tabs.setVisibility(View.VISIBLE);
		// Marks the first tab without running it, because onCreate builds the page itself.
		selectItem(0, false);
	}

	/**
	 * Marks item index of the page's items and, when run is set, runs it: the refresh button
	 * (buttonType 102) reloads the page, a module or detail page opens in place of the current
	 * one, and any other action runs as usual.
	 */
	public void selectItem(int index, boolean run) {
		// Only the tab at index is selected; an index past the tabs, as for a menu item, leaves no
		// tab selected.
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setSelected(i == index);
		// Closes the menu bar whatever is chosen.
		panelController.onTouched();
		if (!run)
			return;
		ActionItem item = (ActionItem) items.get(index);
		// The refresh button does nothing when no page has set a refresh listener.
		if (item.buttonType == 102) {
			if (refreshListener != null)
				refreshListener.onAction();
			return;
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A positive dynaId wins over actionType; the new page replaces the current one in place.
		if (item.dynaId > 0) {
			// The old page is removed before the task adds the new view to contentLayout.
			contentLayout.removeAllViews();
			new ModuleOpenTask(this, item, "", -1, slot, contentLayout, params).execute();
		} else if (item.actionType == 2) {
			contentLayout.removeAllViews();
			new ContentLoadTask(this, item, "", -1, slot, contentLayout, params).execute();
		} else {
			// Everything else goes to the shared dispatcher with this page's slot.
			ActionDispatcher.runAction(this, item, slot);
		}
	}

	/** The header: a null title keeps the current one, null items keep the current menu. */
	public void setTitleBar(String title, ArrayList actionItems) {
		if (title != null)
			titleText.setText(title);
		if (actionItems != null) {
			// The list is rebuilt from tabItems each time, so repeated calls don't pile up items:
			// with 3 tabs and 2 actions items holds 5, and tab 2 is still items.get(2).
			items = new ArrayList(tabItems);
			items.addAll(actionItems);
			panelController.setItems(this, items);
			// The menu button is hidden while there is nothing to list.
			actionButton.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}

	public void showPageInfo(DetailPage page) {
		setTitleBar(page.title, page.actionItems);
	}

	public void onDataLoaded(ScreenPage page) {
		setTitleBar(page.title, page.actionItems);
	}

	/** Any touch on the page closes the open menu. */
	public void handleScreenTouch() {
		panelController.onTouched();
	}

	/** Moves the page by one step of a slide. */
	public static void animateStep(BaseActivity activity, int step) {
		// scrollTo with a negative x shifts the content right by pageOffset, for example 270
		// pixels after two steps of 135.
		activity.pageOffset += step;
		activity.rootLayout.scrollTo(-activity.pageOffset, 0);
	}

	/** When the slide out has ended, the page closes. */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		// The page closes only when a slide stops at or beyond the full width; a slide that stops
		// short leaves the page open.
		if (!animating && activity.pageOffset >= activity.width)
			activity.finish();
	}

	/** Back, and the slide gesture, slide the page out to the right; then it closes. */
	@Override
	public void onBackPressed() {
		// Passes the distance and a step of an eighth of it, at least 1; on a 1080-pixel screen
		// the step is 135, so the slide takes 8 steps.
		if (!animating)
			new PageSlideOutTask(this).execute(new Integer[] { width, Math.max(1, width / 8) });
	}

	public void setResultListener(ActivityResultCallback listener) {
		resultListener = listener;
	}

	public void setResumeListener(Callback listener) {
		resumeListener = listener;
	}

	public void setRefreshListener(LoadCallback listener) {
		refreshListener = listener;
	}

	public void setKeyListener(KeyDownCallback listener) {
		keyListener = listener;
	}

	public void setFinishListener(FinishCallback listener) {
		finishListener = listener;
	}

	public void setDestroyListener(DestroyCallback listener) {
		destroyListener = listener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeListener != null)
			resumeListener.onAction();
	}

	/**
	 * A child page's result: 1 closes this page, 2 reloads it, 6 closes it and tells its caller
	 * to close too. Every result also reaches the page's own listener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The page's listener sees every result first, then the built-in handling below runs.
		if (resultListener != null)
			resultListener.handleResult(requestCode, resultCode, data);
		// Only results for request code 60234 get the built-in handling.
		if (requestCode == 60234) {
			if (resultCode == 1) {
				finish();
			} else if (resultCode == 2 && refreshListener != null) {
				refreshListener.onAction();
			} else if (resultCode == 6) {
				setResult(2);
				finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyListener != null)
			keyListener.onKeyDown(keyCode);
		// The listener only watches keys; the default handling still runs, so back still reaches
		// onBackPressed.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		// Runs for every close, whether from back, a slide or a result, before the activity
		// finishes.
		if (finishListener != null)
			finishListener.onFinish();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// The page's listener runs before the platform tears the activity down.
		if (destroyListener != null)
			destroyListener.onDestroy();
		super.onDestroy();
	}
}
