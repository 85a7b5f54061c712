/*
 * Drives the app's after-purchase screens end to end under Robolectric and checks both what the
 * screen shows and what the server stored. Each test calls start() for a fresh AppDriver with a
 * logged-in user whose orders and conversations are seeded on the server. It then reaches a screen
 * through run(), which dispatches an ActionItem as a tap does, or through a direct open. Every tap
 * and every typed text goes through the driver, which settles the looper and background threads
 * before the next step. The helpers read views by id name or shown text, and order() reads back
 * the server's copy of an order.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.LayoutImageView;
import cn.ralrotra.client2608000.view.UserInfoView;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;
import cn.ralrotra.client2608000.view.WeShopMessageLastListView;
import cn.ralrotra.client2608000.view.WeShopMyOrderView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.OrderRoutes;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrlBuilder;
import unnamed.ParcelableItem;
import unnamed.UserPanel;

/** The jobs after a purchase, each from the screen the app opens it on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AfterPurchaseTest {
	/**
	 * Set by start(); every helper reads it, so start() must run first in each test.
	 */
	private AppDriver d;
	/**
	 * The seeded user; its orders are the maps the server keeps, so the tests can change a state
	 * before loading and read it back after an action.
	 */
	private StandInServer.User user;

	/** The device's pictures: one photo in the Camera folder. */
	public static class Photos extends ContentProvider {
		/**
		 * Static because Robolectric.setupContentProvider builds the provider from its class, so a
		 * field is the only way to hand it the file; it must be set before the app queries.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// One row for any query: the path when the first requested column is DATA, else
			// "Camera", so a folder query and a file query both find the one photo.
			cursor.addRow(new Object[] { columns[0].equals(MediaStore.Images.Media.DATA) ? path : "Camera" });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	/** A logged-in user with the sample orders and conversations, on a screen of the app. */
	private void start() {
		// The driver comes first because its constructor resets the app's statics, including the
		// login cleared below.
		d = new AppDriver();
		user = d.loggedIn();
		OrderRoutes.seed(d.server, user);
		// The driver's constructor sets this to "", so it is set again here, after loggedIn(), and
		// before any screen opens.
		ApiUrlBuilder.loginStr = user.loginStr;
		d.open(new Intent(d.app, BaseActivity.class));
	}

	/** Runs an action as a tap on it does. */
	private void run(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		// Dispatched from the foreground activity; settling afterwards starts whatever screen the
		// action opened before the test reads it.
		ActionDispatcher.runAction(d.foreground(), item, null);
		d.settle();
	}

	private String text(String name) {
		// Throws if nothing with that name is shown or if it is not a TextView.
		return ((TextView) d.find(name)).getText().toString();
	}

	private int rows(String list) {
		ListView view = (ListView) d.find(list);
		// The loading footer is not a row: 20 orders plus a footer make an adapter count of 21,
		// and this returns 20.
		return view.getAdapter().getCount() - view.getFooterViewsCount();
	}

	/** Scrolls the messages to the earliest. */
	private void top() {
		((ListView) d.find("message_list")).setSelection(0);
		// Settling lets the list lay out its earliest rows, which find() can only reach once they
		// are shown.
		d.settle();
	}

	@SuppressWarnings("unchecked")
	private <T> T owner(String name, Class<T> type) {
		View view = d.find(name);
		// Climbs from the found view to its nearest ancestor of that type.
		while (!type.isInstance(view))
			view = (View) view.getParent();
		return (T) view;
	}

	private Map<String, Object> order(String title) {
		// Matches by the exact "Title":"..." text in the order's JSON, so the first order with
		// that title wins; null when none has it.
		for (Map<String, Object> o : user.orders)
			if (standin.Json.write(o).contains("\"Title\":\"" + title + "\""))
				return o;
		return null;
	}

	private static void result(Activity activity, int request, int result, Intent data) throws Exception {
		// Reflection, as onActivityResult is protected; an exception inside it arrives wrapped in
		// InvocationTargetException.
		Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		method.setAccessible(true);
		method.invoke(activity, request, result, data);
	}

	@Test
	public void userPanelTilesCountAndListOrdersByStateAndPagingStopsAtTheEnd() throws Exception {
		start();
		// Orders 6 to 15 get these states, one 4, two 5s, three 6s and four 8s; with the seeded
		// orders the loop below expects 1 to 5 orders under tiles 3, 4, 5, 6 and 8.
		int[] states = { 4, 5, 5, 6, 6, 6, 8, 8, 8, 8 };
		for (int i = 0; i < states.length; i++)
			user.orders.get(6 + i).put("State", states[i]);
		BaseActivity host = (BaseActivity) d.foreground();
		UserInfoView panel = new UserInfoView(host);
		host.contentLayout.addView(panel);
		// The panel is added to the host's own content layout so that find() sees it as part of
		// the foreground screen.
		panel.init(host, new UserPanel(new JSONObject("{\"MyNickName\":\"Kim\"}")), "1");
		d.settle();
		String[] stats = { "text_view_first_stat", "text_view_second_stat", "text_view_third_stat",
				"text_view_fourth_stat", "text_view_fifth_stat" };
		String[] titles = { "To pay", "To ship", "To receive", "To review", "Refunds" };
		int[] tiles = { 3, 4, 5, 6, 8 };
		for (int i = 0; i < 5; i++) {
			// Tile i shows i + 1 as its count, and its list must hold exactly that many rows.
			assertEquals(String.valueOf(i + 1), text(stats[i]));
			d.tap("layout_type" + tiles[i]);
			assertEquals(titles[i], text("titlebar_title"));
			assertEquals(i + 1, rows("order_list"));
			d.back();
		}
		run(232, "FilterType=0");
		WeShopMyOrderView orders = owner("order_list", WeShopMyOrderView.class);
		assertEquals(20, rows("order_list"));
		// Rows 16 to 20 shown with 21 items in total reach the end, so the next page loads: 20
		// rows become 23.
		orders.onScroll(null, 16, 5, 21);
		d.settle();
		assertEquals(23, rows("order_list"));
		// At the end again (19 + 5 = 24), but no further page arrives: the index stays at 2 and
		// the rows at 23.
		orders.onScroll(null, 19, 5, 24);
		d.settle();
		assertEquals(2, WeShopMyOrderView.getPageIndex(orders));
		assertEquals(23, rows("order_list"));
		// a next page the server refuses: its message, and the list is no longer loading
		run(232, "FilterType=0");
		orders = owner("order_list", WeShopMyOrderView.class);
		// An unknown login makes the server refuse the next page.
		ApiUrlBuilder.loginStr = "nobody";
		orders.onScroll(null, 16, 5, 21);
		d.settle();
		assertTrue(d.describe().contains("log in"));
		assertFalse(WeShopMyOrderView.isLoading(orders));
		assertFalse(WeShopMyOrderView.getLoadingView(orders).isShown());
	}

	@Test
	public void rowButtonsRunDirectlyOrAfterAConfirm() {
		start();
		// The confirm dialog must be answered before the server sees the cancel; the stored state
		// then becomes 9.
		run(232, "FilterType=3");
		d.tap("Cancel order");
		assertTrue(d.describe().contains("Cancel order?"));
		d.dialog("Yes");
		assertTrue(d.describe().contains("The order was cancelled"));
		assertEquals(9, order("Apple juice").get("State"));
		d.dialog("Close");
		run(232, "FilterType=4");
		d.tap("Contact seller");
		// Contact seller opens a chat whose title bar shows the seller's name.
		assertEquals("City Bakery", text("titlebar_title"));
	}

	@Test
	public void aRowOpensTheOrderDetail() {
		start();
		run(232, "FilterType=3");
		d.tap("Apple juice");
		assertEquals("Awaiting payment", text("order_status"));
		assertEquals("Kim Lee 5550123\n12 Park Road, Springfield", text("order_receiver"));
		assertEquals("1 l $3.50 x 2", text("textview_price"));
		// The detail reads the price, quantity, shipping and total from the seeded order.
		assertEquals("Paid $12.00 (shipping 5.00)", text("order_total"));
	}

	@Test
	public void trackingShowsATabPerParcelAndDayLabelsAroundMidnight() {
		start();
		run(232, "FilterType=5");
		d.tap("Track");
		String screen = d.describe();
		assertTrue(screen, screen.contains("Parcel 2"));
		// 3 days ago at 10:15, yesterday at 23:59, today at 00:01
		assertTrue(screen, screen.matches("(?s).*logistic_note: \\d\\d-\\d\\d\n.*logistic_note: Yesterday\n"
				+ ".*Arrived at the sorting centre\n.*logistic_note: Today\n.*Left the sorting centre.*"));
		// The waiting time counts from the first event, so the days part is expected to be 0.
		assertTrue(text("logistic_waittime").matches("In transit 0 days \\d+ hours"));
		d.tap("Parcel 2");
		// The second tab shows its own parcel's events only, without the first parcel's latest
		// one.
		assertTrue(d.describe().contains("16:40"));
		assertFalse(d.describe().contains("Left the sorting centre"));
	}

	@Test
	public void theFinishedScreenLeadsToTheSellerAndMyOrders() {
		start();
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		// Opens BaseActivity with the paid flag, the seller's id and the action that shows the
		// finished screen.
		d.open(new Intent(d.app, BaseActivity.class).putExtra("buyok", true).putExtra("toUID", 7002L)
				.putExtra("ActionItem", item));
		assertEquals("Your order is paid. The seller will ship it soon.", text("finish_text"));
		d.tap("finish_contact");
		assertEquals("City Bakery", text("titlebar_title"));
		d.back();
		d.tap("finish_orders");
		assertEquals("My orders", text("titlebar_title"));
		d.back();
		// Kept before the last back, since a finished activity leaves the driver's stack and
		// foreground() no longer returns it.
		Activity finished = d.foreground();
		d.back();
		assertEquals(1, org.robolectric.Shadows.shadowOf(finished).getResultCode());
	}

	@Test
	public void reviewCountsCharactersUploadsPhotosAndReloadsTheList() throws Exception {
		start();
		run(232, "FilterType=5");
		d.tap("Confirm receipt");
		d.dialog("Yes");
		d.type("evaluation_input", "x".repeat(150));
		// 150 characters against a limit of 140 leaves 140 - 150 = -10.
		assertEquals("-10 characters left", text("evaluation_counter"));
		d.tap("evaluation_submit");
		assertTrue(d.describe().contains("A review has at most 140 characters"));
		d.dialog("Cancel");
		// a photo picked while the upload server is down, then sent again
		File photo = new File(d.app.getFilesDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A real 40 x 30 JPEG, so the app can decode the file the provider points at.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Photos.path = photo.getPath();
		Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
		ParcelableItem pic = new ParcelableItem(), add = new ParcelableItem();
		pic.type = 1;
		pic.picId = 7;
		add.type = 3;
		ArrayList<ParcelableItem> picked = new ArrayList<>();
		picked.add(pic);
		picked.add(add);
		WeShopEvaluationView review = owner("evaluation_input", WeShopEvaluationView.class);
		// The server is down while the pick is delivered, so the upload fails: the entry is
		// flagged and no result is kept.
		d.server.stop();
		result(d.foreground(), 60234, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		d.settle();
		d.server.start();
		assertEquals(1, WeShopEvaluationView.getAdapter(review).getEntry(0).errorFlag);
		assertTrue(WeShopEvaluationView.getPicResults(review).isEmpty());
		// The retry button of the first picture sends it again now that the server is back, and
		// progress reaches 100.
		WeShopEvaluationView.getPicListView(review).getChildAt(0).findViewById(R.id.upload_retry).performClick();
		d.settle();
		assertEquals(100, WeShopEvaluationView.getAdapter(review).getEntry(0).progress);
		d.type("evaluation_input", "Good tea");
		d.tap("evaluation_submit");
		assertEquals("To receive", text("titlebar_title"));
		assertTrue(d.describe().contains("No orders yet"));
		// Submitting the review returns to the list, which is then empty, and stores state 7.
		assertEquals(7, order("Green tea").get("State"));
	}

	@Test
	public void aDisputeIsRefusedWithoutAMessageAndSentWithOne() {
		start();
		run(232, "FilterType=6");
		d.tap("Dispute");
		d.dialog("Yes");
		d.tap("argue_submit");
		// An empty message is refused with a toast and no request.
		assertEquals("Please describe the problem", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		d.type("argue_input", "The cider is flat");
		// no server: the spinner closes and the error shows
		d.server.stop();
		d.tap("argue_submit");
		d.server.start();
		// With the server down, the progress dialog must be closed and the error dialog shown.
		assertFalse(WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) d.foreground()).isShowing());
		assertTrue(d.dialog().isShowing());
		d.dialog(d.app.getString(R.string.dialog_close));
		d.tap("argue_submit");
		assertEquals("To review", text("titlebar_title"));
		assertTrue(d.describe().contains("No orders yet"));
		// The second submit succeeds: back to an empty list, and the order's state is 8.
		assertEquals(8, order("Pear cider").get("State"));
	}

	@Test
	public void shopCommentsReplyDeleteAndShowPictures() {
		start();
		// 220 opens the shop's comments; two are seeded.
		run(220, "&ShopID=7001");
		assertEquals(2, rows("comment_list"));
		d.tap("html_menu");
		// The menu prefills the reply field with the addressee.
		assertEquals("@Tom:", text("comment_input"));
		d.type("comment_input", "@Tom: thanks");
		d.tap("comment_send");
		assertEquals(3, rows("comment_list"));
		// Deleting the just-sent reply brings the count back to 2 and removes its text.
		d.tap("comment_delete");
		assertEquals(2, rows("comment_list"));
		assertFalse(d.describe().contains("thanks"));
		View row = d.find("Mia");
		// Climbs to the list row holding that name so the row's own photo strip is used.
		while (!(row.getParent() instanceof ListView))
			row = (View) row.getParent();
		((LayoutImageView) row.findViewById(R.id.comment_photos)).getSingleImageView().performClick();
		d.settle();
		// The picture viewer gets the photo's source in its intent.
		assertTrue(d.foreground().getIntent().getStringExtra("SourceID").contains("review-juice"));
	}

	@Test
	public void conversationsPageAndARowOpensItsMessages() {
		start();
		run(234, "");
		assertEquals(20, rows("message_list"));
		assertTrue(d.describe().contains("badge: 2"));
		WeShopMessageLastListView list = owner("message_list", WeShopMessageLastListView.class);
		// Rows 16 to 20 of 21 reach the end and load the 2 remaining conversations, giving 22.
		list.onScroll(null, 16, 5, 21);
		d.settle();
		assertEquals(22, rows("message_list"));
		d.tap("Tea House");
		assertEquals("Tea House", text("titlebar_title"));
		d.back();
		// Opening the conversation marks it read, so its badge is gone after going back.
		assertFalse(d.describe().contains("badge: 2"));
	}

	@Test
	public void aConversationLoadsEarlierMessagesShowsTheItemAndSends() throws Exception {
		start();
		// Twenty notes sent first so the chat has more than one page.
		for (int i = 0; i < 20; i++)
			ApiClient.sendMessage(d.app, "&ToUID=7003", "Note " + i);
		run(240, "&ToUID=7003&ItemId=0");
		assertEquals(21, rows("message_list"));
		top();
		// The earlier page adds 3 rows, from 21 to 24.
		d.tap("Load earlier messages");
		assertEquals(24, rows("message_list"));
		// Scrolled up again, since the loaded rows move the item header out of view.
		top();
		d.tap("item_photo");
		assertEquals("Green tea", text("message_panel_name"));
		assertEquals("$12.00", text("message_panel_price"));
		d.type("message_input", "Hello");
		d.tap("OK");
		// The sent text appears in the list as a row's subtitle.
		assertTrue(d.describe().contains("item_subtitle: Hello"));
	}
}
