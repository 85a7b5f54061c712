/*
 * Walks the pages area of the running app: the module home page, paged list screens, the map list,
 * action and image grids, the person page, the user panel, the shake page and search. Every step
 * waits by polling: shown() calls settle() until a view of that name appears and no LoadingDialog
 * is up, since the server answers in its own time. start(), shown(), back() and all() are public
 * static so other tests can reuse them with their own AppDriver. Tests that stop the server rely
 * on the @After method to start it again.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cn.ralrotra.client2608000.component.FrameImageView;
import cn.ralrotra.client2608000.component.MyGallery;
import cn.ralrotra.client2608000.component.MyGridView;
import cn.ralrotra.client2608000.component.MyListView;
import cn.ralrotra.client2608000.component.MyScrollViewTo;
import cn.ralrotra.client2608000.view.CListGridImgTxtView;
import cn.ralrotra.client2608000.view.CListMapView;
import cn.ralrotra.client2608000.view.CListView;
import unnamed.CardListAdapter;
import unnamed.BannerGalleryView;
import unnamed.ListItem;
import unnamed.ListItemAdapter;
import unnamed.LoadingDialog;
import unnamed.ModuleCell;
import unnamed.SearchInput;

/** The jobs of the pages area, each from the running app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/**
	 * Set by each test; stays null if a test fails before start() returns, which serverBack
	 * checks.
	 */
	private AppDriver app;

	/** The app started by a new user, on its start page. */
	public static AppDriver start() {
		AppDriver app = new AppDriver();
		app.loggedIn();
		app.launch();
		shown(app, "Community");
		return app;
	}

	/** Settles until a view of that name shows and nothing loads (the server answers in its own time). */
	public static View shown(AppDriver app, String name) {
		// At most 20 settles; the loop also goes on while a LoadingDialog is shown, so a name that
		// already shows on a page still loading is not taken as ready. If it never shows, the
		// assert message carries app.describe() of the screen.
		for (int i = 0; i < 20 && (app.find(name) == null || app.dialog() instanceof LoadingDialog); i++)
			app.settle();
		assertNotNull(name + " not shown on\n" + app.describe(), app.find(name));
		return app.find(name);
	}

	/** Goes back, then waits until then shows (a page slides out in its own time). */
	public static void back(AppDriver app, String then) {
		app.back();
		shown(app, then);
	}

	/**
	 * Depth-first, parent before children, so get(0) is the first match in tree order; the list
	 * passed in is filled and returned.
	 */
	static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view))
			found.add(type.cast(view));
		// The instanceof test is repeated on each pass, so a plain view ends the loop at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			all(((ViewGroup) view).getChildAt(i), type, found);
		return found;
	}

	public static <T extends View> List<T> all(AppDriver app, Class<T> type) {
		// Searches only the foreground activity's own window, from its decor view down; dialog
		// windows are not included.
		return all(app.foreground().getWindow().getDecorView(), type, new ArrayList<T>());
	}

	/** Taps name once it shows, then waits until then shows. */
	private View go(String name, String then) {
		shown(app, name);
		app.tap(name);
		return shown(app, then);
	}

	@After
	public void serverBack() {
		// Restarts the server after every test, since some tests stop it and the next test expects
		// it up.
		if (app != null)
			app.server.start();
	}

	@Test
	public void modulePage() {
		app = start();
		// The home page is built of one gallery, one search input, one grid and one list.
		go("Home", "search_keyword");
		assertEquals(1, all(app, MyGallery.class).size());
		assertEquals(1, all(app, SearchInput.class).size());
		assertEquals(1, all(app, MyGridView.class).size());
		assertEquals(1, all(app, MyListView.class).size());
		// the title reloads the page
		MyGallery gallery = all(app, MyGallery.class).get(0);
		app.tap("titlebar_title");
		for (int i = 0; i < 10 && all(app, MyGallery.class).contains(gallery); i++)
			app.settle();
		assertNotSame(gallery, all(app, MyGallery.class).get(0));

		// a tile with two actions opens its first with both as tabs
		go("Community", "Latest post");
		// The tile opens a page whose action item has id 301 and whose intent carries the
		// InnerItem extra.
		BaseActivity person = (BaseActivity) app.foreground();
		assertEquals(301, person.actionItem.actionId);
		assertNotNull(person.getIntent().getSerializableExtra("InnerItem"));
		// Two back steps, each waiting for the previous page to show.
		back(app, "search_keyword");
		back(app, "More");

		go("More", "Call the city store");
		assertEquals(1, all(app, BannerGalleryView.class).size());
		assertEquals(2, all(app, MyListView.class).size());
		// a row without a picture, shown in the row of one with a picture, shows none
		MyListView menu = all(app, MyListView.class).get(0);
		// Row 0 is drawn fresh, then handed to position 1 as its recycled view; the adapter must
		// clear the picture the old row had.
		View row = menu.getAdapter().getView(0, null, menu);
		assertNotNull(((ImageView) row.findViewById(R.id.item_photo)).getDrawable());
		menu.getAdapter().getView(1, row, menu);
		assertNull(((ImageView) row.findViewById(R.id.item_photo)).getDrawable());
		assertEquals(1, all(app, FrameImageView.class).size());
		assertEquals(1, all(app, ModuleCell.class).size());
		// go() returns the view it waited for, here the WebView, which loads HTML with the
		// server's BASE as base URL.
		WebView web = (WebView) go("About us", "weibo_result_win");
		assertEquals(standin.StandInServer.BASE, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("About Sample Shop"));
	}

	@Test
	public void screenList() {
		app = start();
		go("Catalog", "Fruit and vegetables");
		ListView rows = (ListView) app.find("clist_list");
		// The Catalog list uses ListItemAdapter; All items uses CardListAdapter with 50 rows a
		// page.
		assertTrue(rows.getAdapter() instanceof ListItemAdapter);
		go("All items", "Sample item 1");
		rows = (ListView) app.find("clist_list");
		assertTrue(rows.getAdapter() instanceof CardListAdapter);
		assertEquals(50, rows.getAdapter().getCount());
		CListView list = all(app, CListView.class).get(0);
		app.scroll("clist_list");
		// Scrolling to the end loads the next page: 50 + 50 = 100 rows.
		assertEquals(100, rows.getAdapter().getCount());

		// no server: the retry or exit dialog; retry loads the page
		app.server.stop();
		// With the server stopped, the page load fails and a dialog with Exit shows; Retry after
		// the restart loads the page, 100 + 20 = 120 rows.
		app.scroll("clist_list");
		shown(app, "Exit");
		app.server.start();
		app.dialog("Retry");
		assertEquals(120, rows.getAdapter().getCount());
		// the last page: no more loads
		app.scroll("clist_list");
		// A scroll after the last page loads nothing: the page count stays 3 and the loading
		// footer is hidden.
		assertEquals(3, CListView.getPage(list));
		assertFalse(CListView.getLoadingView(list).isShown());

		// the side list runs its action; home goes to the start
		go("News", "Welcome to Sample Shop");
		// clist_home returns to the main activity.
		app.tap("clist_home");
		assertTrue(app.foreground() instanceof main);
	}

	@Test
	public void mapList() {
		app = start();
		go("More", "Store map");
		go("Store map", "map_locate");
		CListMapView map = (CListMapView) app.foreground().findViewById(R.id.clist_map);
		MapView mapView = CListMapView.getMapView();
		// Two overlay items, though the list has more entries: the delivery service has no place
		// and so no marker.
		assertEquals(2, CListMapView.getOverlayItems(map).size());
		// the delivery service between the stores has no place and no marker
		CListMapView.getItemOverlay(map).onTap(new GeoPoint(39918000, 116409000), mapView);
		app.settle();
		assertEquals("Harbour store", ((TextView) shown(app, "pop_title")).getText().toString());
		GeoPoint city = new GeoPoint(39915000, 116404000);
		CListMapView.getItemOverlay(map).onTap(city, mapView);
		app.settle();
		assertEquals("City store", ((TextView) shown(app, "pop_title")).getText().toString());
		// A second tap on the same marker opens its MapCardActivity card.
		CListMapView.getItemOverlay(map).onTap(city, mapView);
		app.settle();
		assertTrue(app.foreground() instanceof MapCardActivity);
		shown(app, "12 Main Street");
		app.find("callButtonLayout").performClick();
		// peek leaves the call intent in the queue for later checks.
		Intent call = shadowOf(app.foreground()).peekNextStartedActivity();
		assertEquals("tel:5550100", call.getDataString());
		back(app, "map_locate");

		// map_locate toggles locating: the first tap starts it and fills the location data, the
		// second stops the location client.
		app.tap("map_locate");
		assertTrue(CListMapView.isLocating(map));
		assertEquals(39.912, CListMapView.getLocationData(map).latitude, 1e-9);
		app.tap("map_locate");
		assertFalse(CListMapView.isLocating(map));
		assertFalse(CListMapView.getLocationClient(map).isStarted());
	}

	@Test
	public void actionAndImageGrids() {
		app = start();
		// Shortcuts is an action grid; each tile runs its action, here down to the News page and
		// back.
		go("More", "Shortcuts");
		go("Shortcuts", "Today's offer");
		go("News", "Welcome to Sample Shop");
		back(app, "Send feedback");
		back(app, "Photo wall");

		go("Photo wall", "titlebar_title");
		CListGridImgTxtView grid = all(app, CListGridImgTxtView.class).get(0);
		// Two grid entries before the click; clicking the first loads its photos, and settling
		// goes on until the count changes.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getChildAt(0).performClick();
		for (int i = 0; i < 10 && grid.getAdapter().getCount() == 2; i++)
			app.settle();
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Bakery photo 1", ((ListItem) grid.getAdapter().getItem(0)).cataName);
	}

	@Test
	public void personPage() {
		app = start();
		// go() returns qr_text_view_value, so its text is read straight from the returned view.
		assertEquals("340", ((TextView) go("Community", "qr_text_view_value")).getText().toString());
		assertEquals("Followers", ((TextView) app.find("qr_text_view_label")).getText().toString());
		assertEquals("2", ((TextView) app.find("text_view_tel_value")).getText().toString());
		// The source field shows as disabled.
		assertFalse(app.find("text_view_source").isEnabled());
		shown(app, "Fresh bread is out of the oven!");
		app.tap("Follow");
		// The follow result is checked in describe(), which also covers text outside the found
		// views.
		assertTrue(app.describe(), app.describe().contains("You now follow Anna Baker."));
	}

	@Test
	public void userPanel() {
		app = start();
		// Opens the user panel with isExtends set, as a screen of its own.
		app.open(new Intent(app.app, UserInfoActivity.class).putExtra("isExtends", true));
		// The panel shows the username kept in the login preferences.
		shown(app, app.app.getSharedPreferences("login", 0).getString("username", ""));
		shown(app, "All orders");
		assertEquals(3, ((ViewGroup) app.find("layout_menu_container")).getChildCount());

		// pulling down reloads the counters
		TextView pay = (TextView) app.foreground().findViewById(R.id.text_view_first_stat);
		pay.setVisibility(View.VISIBLE);
		pay.setText("99");
		int[] at = new int[2];
		app.find("text_view_description").getLocationInWindow(at);
		// Drags 395 px down from a point 5 px inside the description.
		app.touch(at[0] + 5, at[1] + 5, at[0] + 5, at[1] + 400);
		assertTrue(pay.getVisibility() == View.GONE || !pay.getText().toString().equals("99"));
		// let go, the panel slides back up 10 px a step
		MyScrollViewTo panel = all(app, MyScrollViewTo.class).get(0);
		// Raw events: press at y 5, move to 105, release there.
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 105, 0));
		panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 105, 0));
		// Idling the main looper leaves the panel partway back at -40; settle() lets it finish at
		// 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-40, MyScrollViewTo.getScrollOffset(panel));
		app.settle();
		assertEquals(0, MyScrollViewTo.getScrollOffset(panel));
	}

	@Test
	public void shakePanel() throws InterruptedException {
		app = start();
		go("More", "Shake for a deal");
		go("Shake for a deal", "shake_result");
		Activity shake = app.foreground();
		// The first shake shows the panel with its result.
		app.shake();
		assertTrue(app.find("shake_panel").isShown());
		shown(app, "The new spring catalog");
		// a shake counts 2 s after the last
		Thread.sleep(2000);
		app.shake();
		assertNull(app.find("shake_panel"));
		// After the second shake the panel is gone and either another screen or a dialog is in
		// front.
		assertTrue(app.foreground() != shake || app.dialog() != null);
	}

	@Test
	public void searchBox() {
		app = start();
		go("Home", "search_keyword");
		app.type("search_keyword", "item 11");
		go("Search", "Sample item 110");
		CListView list = all(app, CListView.class).get(0);
		// The space typed in the keyword is sent form-encoded as a plus.
		assertEquals("&Keyword=item+11", ((BaseActivity) app.foreground()).actionItem.actionParam);
		assertEquals(11, CListView.getItems(list).size());
	}
}
