/*
 * Drives the shop's buying path of the running app against StandInServer: the product page, the
 * spec panel, favourites, cart, order confirmation, payment and the shop login by phone code.
 * Setup mixes UI and direct HTTP: start() logs in a new user, can make them a shop user and add
 * receiver addresses by calling server routes with the user's loginStr, and only then launches the
 * app, so the app sees that state. Assertions check both the screen and the server's records of
 * the user, such as cart and orders. Static state changed for a test, such as PayVerifier's
 * result, is reset in a finally block.
 */
package cn.ralrotra.client2608000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2608000.component.MyRange;
import cn.ralrotra.client2608000.view.WeShopDetailPageView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ShopRoutes;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ParcelableItem;
import unnamed.PayVerifier;

/** The shop's buying path: product page, specs, favourites, cart, order, payment, shop login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ShopBuyTest {
	/**
	 * A new driver for every test method, as JUnit 4 makes a new instance each time.
	 */
	private final AppDriver d = new AppDriver();

	/** A request of the user to the stand-in, as the app sends it. */
	private static void call(StandInServer.User user, String request) throws Exception {
		// The request must already hold a '?' since the user's loginStr is appended with '&'; the
		// stream is opened and closed only to make the request, and its body is not read.
		new URL(StandInServer.BASE + request + "&EncryptUserInfo=" + user.loginStr).openStream().close();
	}

	/** A started app of a new user, who is a shop user with the receivers at those addresses if any. */
	private StandInServer.User start(boolean shopUser, String... addresses) throws Exception {
		StandInServer.User user = d.loggedIn();
		if (shopUser) {
			// Makes the user a shop user the way the app does: ask for a code, then log in with
			// the code the server recorded for that phone.
			call(user, "/weshop/login/WsUserLoginSendPhoneCode.json?phone=13900000000");
			call(user, "/weshop/login/WsUserLoginByPhone.json?phone=13900000000&code=" + ShopRoutes.sentCode("13900000000"));
		}
		// Each address is passed form-encoded, with + for spaces, and becomes a receiver named
		// Kim.
		for (String address : addresses)
			call(user, "/weshop/order/WsReceiverAdd.json?ReceiverName=Kim&Mobile=5550123&Addr=" + address);
		d.launch();
		return user;
	}

	/** Opens the product page of the item, as its list row does. */
	private WeShopDetailPageView product(int itemId) {
		// Action type 260 with an ItemID parameter opens the product page; its view is the first
		// child of the activity's contentLayout.
		ActionItem item = new ActionItem();
		item.actionType = 260;
		item.actionParam = "&ItemID=" + itemId;
		ActionDispatcher.runAction(d.foreground(), item, null);
		d.settle();
		return (WeShopDetailPageView) ((BaseActivity) d.foreground()).contentLayout.getChildAt(0);
	}

	/** Taps a button that first opens the spec panel, and waits until its slide is over. */
	private AppDriver openPanel(WeShopDetailPageView page, String button) {
		d.tap(button);
		// Settles until the slide ends, so taps made later land on a panel that is in place.
		while (WeShopDetailPageView.isAnimating(page))
			d.settle();
		return d;
	}

	private String text(String name) {
		return ((TextView) d.find(name)).getText().toString();
	}

	@Test
	public void productPageShowsTheItemAndChecksTheShopLogin() throws Exception {
		StandInServer.User user = start(true);
		// A cart entry written straight into the server's data; SkuID -1 is the value the page
		// reports when no spec is chosen.
		user.cart.add(Map.of("CartId", 1L, "ItemID", 3L, "SkuID", -1L, "Num", 1L));
		WeShopDetailPageView page = product(1);
		assertEquals("Ceramic tea set", text("weshop_detail_title"));
		assertEquals("$59.00", text("weshop_detail_price"));
		assertTrue(text("weshop_detail_promotion").startsWith("Spring sale"));
		assertEquals("Tea House", text("weshop_detail_shop_name"));
		assertEquals(3, WeShopDetailPageView.getGallery(page).getCount());
		assertEquals(2, WeShopDetailPageView.getAdapter(page).getCount());
		// the login check made the shop user known and fetched the cart count
		assertTrue(MyApplication.isWeshopUser);
		assertEquals("1", text("weshop_detail_cart_count"));
		assertEquals(1, MyApplication.cartCount);
		// The second tab shows the comments and removes the description view.
		d.tap("weshop_detail_tab2");
		assertTrue(d.find("weshop_detail_comments").isShown());
		assertNull(d.find("weshop_detail_description"));
	}

	@Test
	public void specsSetStockPriceTotalAndSku() throws Exception {
		start(false);
		WeShopDetailPageView page = product(1);
		// The first add-to-cart tap opens the spec panel; 6 cups is chosen there.
		d.tap("weshop_detail_add_cart").tap("6 cups");
		// no blue set with 6 cups
		assertFalse(d.find("Blue").isEnabled());
		d.tap("White");
		assertEquals("Stock: 3", text("weshop_detail_stock"));
		// White with 6 cups is SKU 102, with 3 in stock.
		assertEquals(102, WeShopDetailPageView.getSkuId(page));
		MyRange count = WeShopDetailPageView.getCountPicker(page);
		// A count above the stock is held at 3.
		MyRange.getInput(count).setText("5");
		assertEquals(3, count.getCount());
		// a pasted number longer than five digits is cut, then kept to the stock
		MyRange.getInput(count).setText("123456789012");
		assertEquals("3", MyRange.getInput(count).getText().toString());
		MyRange.getInput(count).setText("5");
		// The count stays 3, so the total is 3 × $69.00 = $207.00.
		assertEquals("$207.00", text("weshop_detail_total"));
		// Tapping White again deselects it: no SKU, and the total falls back to the item price, 3
		// × $59.00 = $177.00.
		d.tap("White");
		assertEquals(-1, WeShopDetailPageView.getSkuId(page));
		assertEquals("$177.00", text("weshop_detail_total"));
	}

	@Test
	public void favouriteAndUnfavourite() throws Exception {
		start(false);
		WeShopDetailPageView page = product(2);
		// The fav button toggles: on adds the user to the fav users and shows the label, off
		// removes the label.
		d.tap("weshop_detail_fav");
		assertTrue(WeShopDetailPageView.getItemDetail(page).itemInfo.isUserFav);
		assertEquals(1, WeShopDetailPageView.getFavUsersAdapter(page).getCount());
		assertTrue(d.find("weshop_detail_fav_label").isShown());
		d.tap("weshop_detail_fav");
		assertFalse(WeShopDetailPageView.getItemDetail(page).itemInfo.isUserFav);
		assertNull(d.find("weshop_detail_fav_label"));
	}

	@Test
	public void addToCartOpensTheSpecsThenAdds() throws Exception {
		StandInServer.User user = start(true);
		// The first tap only opens the panel, so nothing is in the cart yet.
		openPanel(product(1), "weshop_detail_add_cart");
		assertTrue(d.find("weshop_detail_panel").isShown());
		assertEquals(0, user.cart.size());
		// A second tap with no spec chosen adds nothing and names the missing specs in a toast.
		d.tap("weshop_detail_add_cart");
		assertEquals("Please choose Colour and Cups", ShadowToast.getTextOfLatestToast());
		d.tap("Blue").tap("4 cups").tap("weshop_detail_add_cart");
		assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text("weshop_detail_cart_count"));
		assertEquals(1, MyApplication.cartCount);
		assertEquals(1, user.cart.size());
	}

	@Test
	public void buyNowAddsAnAddressAndSubmitsToPayment() throws Exception {
		StandInServer.User user = start(true);
		// Buy now with the specs chosen opens order confirmation; the user has no address yet.
		openPanel(product(1), "weshop_detail_buy").tap("White").tap("4 cups").tap("weshop_detail_buy");
		assertTrue(d.find("Shipping  Choose a receiver address").isShown());
		// Adds a receiver on the order page; it is then shown as the chosen address.
		d.tap("order_cart_receiver").type("receiver_name", "Kim Lee").type("receiver_mobile", "5550123")
				.type("receiver_address", "12 Park Road, Springfield").tap("Save");
		assertEquals("12 Park Road, Springfield", text("order_cart_receiver_address"));
		assertTrue(d.find("Express to Springfield  $6.00").isShown());
		// $59.00 for the item plus $6.00 express = $65.00.
		assertEquals("$65.00", text("order_cart_total"));
		d.type("weshopordercartview_cartlistitem2_comment_input", "Please wrap it").tap("order_cart_submit");
		// Submitting writes the order on the server and opens the pay page with that order's TID
		// as the TIDs extra.
		Map<String, Object> order = user.orders.get(0);
		assertEquals("Please wrap it", order.get("SellerComment"));
		assertEquals("65.00", ((Map<?, ?>) order.get("RealPay")).get("Price"));
		assertEquals(3, order.get("State"));
		assertTrue(d.foreground() instanceof WeShopPayActivity);
		assertEquals(String.valueOf(order.get("TID")), d.foreground().getIntent().getStringExtra("TIDs"));
	}

	@Test
	public void cashOnDeliveryPicksAnAddressRefusesAChangedCartAndFinishes() throws Exception {
		// Two addresses; the first, in Springfield, is chosen by default.
		StandInServer.User user = start(true, "1+Main+St,+Springfield", "3+Hill+Rd,+Ogdenville");
		call(user, "/weshop/order/WsShopCartAdd.json?ItemID=3&SkuId=-1&Num=2");
		product(3);
		d.tap("weshop_detail_checkout");
		assertTrue(d.find("Post to Springfield  $5.00").isShown());
		// Picking the Ogdenville address changes the shipping and so the total.
		d.tap("order_cart_receiver").tap("Kim  5550123\n3 Hill Rd, Ogdenville");
		assertEquals("$37.00", text("order_cart_total"));
		// the cart changes on another device
		call(user, "/weshop/order/WsShopCartAdd.json?ItemID=3&SkuId=-1&Num=1");
		d.tap("order_cart_submit");
		// Submitting is refused with a message and writes no order.
		assertEquals("Your cart has changed, please confirm again", text("message"));
		assertTrue(user.orders.isEmpty());
		// After OK and back, checkout again reads the new cart, so the order holds all 3 and the
		// cart is emptied.
		d.dialog(getString(R.string.dialog_ok)).back().tap("weshop_detail_checkout").tap("order_cart_submit");
		assertEquals(getString(R.string.finish_paid), text("finish_text"));
		assertEquals(4, user.orders.get(0).get("State"));
		assertEquals(3L, ((Map<?, ?>) ((List<?>) user.orders.get(0).get("OrderItems")).get(0)).get("Num"));
		assertTrue(user.cart.isEmpty());
	}

	/** Starts the app of a shop user with an address, and submits a tea towel to pay online. */
	private WeShopPayActivity payPage() throws Exception {
		// A shop user with one address, so the order can be submitted without adding a receiver.
		start(true, "1+Main+St,+Springfield");
		openPanel(product(2), "weshop_detail_buy").tap("Natural").tap("weshop_detail_buy").tap("order_cart_submit");
		return (WeShopPayActivity) d.foreground();
	}

	@Test
	public void payingIsNotPaidAndGivingUpShowsTheUnpaidFinish() throws Exception {
		payPage();
		// no server: the spinner closes and the ways to pay stay
		d.server.stop();
		d.tap("UnionPay card");
		d.server.start();
		assertNull(d.dialog());
		d.tap("UnionPay card");
		// With the server up the same way leads to the retry prompt, answered with no.
		assertEquals(getString(R.string.pay_retry_prompt), text("message"));
		d.dialog(getString(R.string.dialog_no));
		d.tap("Alipay");
		// Until the pay service package is installed, tapping that way only shows a toast.
		assertEquals(getString(R.string.pay_service_missing), ShadowToast.getTextOfLatestToast());
		PackageInfo service = new PackageInfo();
		service.packageName = getString(R.string.pay_service_package);
		shadowOf(d.app.getPackageManager()).installPackage(service);
		d.tap("Alipay");
		// Installed, the pay call returns PayVerifier's default result, whose error text is shown.
		assertEquals(getString(R.string.alpay_error_6001), text("message"));
		// Giving up after confirming leads to the unpaid finish page.
		d.dialog(getString(R.string.dialog_ok)).tap("pay_give_up").dialog(getString(R.string.dialog_ok));
		assertEquals(getString(R.string.finish_unpaid), text("finish_text"));
	}

	@Test
	public void aPaidResultFinishesThePayment() throws Exception {
		WeShopPayActivity pay = payPage();
		PackageInfo service = new PackageInfo();
		service.packageName = getString(R.string.pay_service_package);
		shadowOf(d.app.getPackageManager()).installPackage(service);
		// A 9000 result status is taken as paid; the finally block puts back the default 6001
		// result so other tests see it.
		PayVerifier.setResult("resultStatus={9000};memo={};result={}");
		try {
			d.tap("Alipay");
		} finally {
			PayVerifier.setResult("resultStatus={6001};memo={};result={}");
		}
		// The pay page reports result code 1 and shows the paid finish page.
		assertEquals(1, shadowOf(pay).getResultCode());
		assertEquals(getString(R.string.finish_paid), text("finish_text"));
	}

	@Test
	public void shopLoginByPhoneCode() throws Exception {
		StandInServer.User user = start(false);
		// not a shop user: adding asks for the shop login and adds nothing
		openPanel(product(3), "weshop_detail_add_cart").tap("weshop_detail_add_cart");
		assertTrue(user.cart.isEmpty());
		// A ten-digit phone number is refused, and no code is sent to it.
		d.type("weshop_login_phone", "1380013800").tap("weshop_login_get_code");
		assertEquals(getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast());
		assertNull(ShopRoutes.sentCode("1380013800"));
		// An eleven-digit number is accepted: the button is disabled and counts down to a resend.
		d.type("weshop_login_phone", "13800138000").tap("weshop_login_get_code");
		assertFalse(d.find("weshop_login_get_code").isEnabled());
		assertTrue(text("weshop_login_get_code").startsWith("Resend in"));
		d.type("weshop_login_code", ShopRoutes.sentCode("13800138000")).tap("weshop_login_ok");
		assertEquals("You are logged in to the shop as 13800138000", text("message"));
		assertTrue(MyApplication.isWeshopUser);
		// buy now goes on at once, while the countdown runs
		d.dialog(getString(R.string.dialog_ok)).tap("weshop_detail_buy");
		assertEquals("Confirm your order", text("titlebar_title"));
	}

	@Test
	public void commodityPageLeadsToTheProduct() throws Exception {
		start(false);
		// The commodity page is reached from the Shop list; its buy button opens the product page.
		d.tap("Shop").tap("Beeswax candle");
		assertEquals("This week only $18.00", text("commodity_price"));
		assertEquals("$22.00", text("commodity_orgprice"));
		assertTrue(text("commodity_info").contains("in stock"));
		assertEquals("Honey Hive  Honey and beeswax from our own bees", text("commodity_shop_name"));
		d.tap("commodity_buy");
		assertEquals("Beeswax candle", text("weshop_detail_title"));
	}

	@Test
	public void aCommentRowShownForAnotherSellerWritesOnlyThatSellersComment() throws Exception {
		StandInServer.User user = start(true, "1+Main+St,+Springfield");
		// Two items from two sellers; the list shows an item row then that seller's comment row
		// for each.
		call(user, "/weshop/order/WsShopCartAdd.json?ItemID=2&SkuId=201&Num=1");
		call(user, "/weshop/order/WsShopCartAdd.json?ItemID=3&SkuId=-1&Num=1");
		product(3);
		d.tap("weshop_detail_checkout");
		// rows: the towel, Tea House's comment, the honey, Honey Hive's comment
		ListView rows = (ListView) d.find("order_cart_list");
		// The comment row for position 1 is reused as the view for position 3; text typed into it
		// must then be kept only for the seller of position 3.
		View comment = rows.getAdapter().getView(1, null, rows);
		rows.getAdapter().getView(3, comment, rows);
		((TextView) comment.findViewById(R.id.weshopordercartview_cartlistitem2_comment_input)).setText("Leave at the door");
		d.tap("order_cart_submit");
		// One order per seller; only the order whose seller is 7008 carries the comment.
		assertEquals(2, user.orders.size());
		for (Map<String, Object> order : user.orders)
			assertEquals(order.get("SellerUid").equals(7008L) ? "Leave at the door" : "", order.get("SellerComment"));
	}

	@Test
	public void aClosedProductPageLeavesNoThreadBehind() throws Exception {
		start(false);
		// Counts pool threads before and after, so pages opened and closed leave no extra pool
		// threads.
		int pools = threads("pool-").size();
		for (int i = 0; i < 2; i++) {
			// Each product page starts one auto-scroll thread for its gallery, found by diffing
			// the threads before and after.
			List<Thread> earlier = threads("AutoScrollRunnable");
			product(1);
			List<Thread> gallery = threads("AutoScrollRunnable");
			gallery.removeAll(earlier);
			assertEquals(1, gallery.size());
			d.back();
			// After back, the thread must end within 5 s.
			gallery.get(0).join(5000);
			assertFalse(gallery.get(0).isAlive());
		}
		assertEquals(pools, threads("pool-").size());
	}

	/** The live threads with that text in their name or stack. */
	private static List<Thread> threads(String text) {
		List<Thread> found = new ArrayList<>();
		// Matches on the thread name or anywhere in its stack, so a thread named by its pool is
		// still found by the code it runs.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			if (thread.getKey().getName().contains(text) || Arrays.toString(thread.getValue()).contains(text))
				found.add(thread.getKey());
		return found;
	}

	/** The device's pictures: a Camera album of two, and pictures in the storage root, outside any album. */
	public static final class Pictures extends ContentProvider {
		/**
		 * Answers two shapes: the images table gives album names, any other URI gives thumbnail
		 * rows.
		 */
		@Override
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// as in SQLite, a null argument can't be bound
			if (args != null && Arrays.asList(args).contains(null))
				throw new IllegalArgumentException("the bind value at index 1 is null");
			MatrixCursor cursor = new MatrixCursor(uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
					? new String[] { "bucket_display_name" } : new String[] { "_id", "kind", "_data", "image_id" });
			// One column means the album query: Camera and a null name for pictures outside any
			// album.
			if (cursor.getColumnCount() == 1) {
				cursor.addRow(new Object[] { "Camera" });
				cursor.addRow(new Object[] { null });
			} else
				for (int id = 41; id <= 42; id++)
					cursor.addRow(new Object[] { id - 40, MediaStore.Images.Thumbnails.MINI_KIND, "/" + id + ".jpg", id });
			return cursor;
		}

		public boolean onCreate() {
			return true;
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

	@Test
	public void albumCoverOpensAnAlbumWhosePicksComeBack() throws Exception {
		// Registers Pictures under the MediaStore authority, so the app's picture queries reach
		// it.
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		ActionItem item = new ActionItem();
		// Action type 200007 opens the album picker, starting with an empty SelectedPics list.
		item.actionType = 200007;
		d.open(new Intent(d.app, BaseActivity.class).putExtra("ActionItem", item)
				.putParcelableArrayListExtra("SelectedPics", new ArrayList<ParcelableItem>()));
		Activity picker = d.foreground();
		// The Camera album label carries its count of two pictures.
		d.tap("Camera(2)");
		GridView grid = (GridView) d.find("weshop_album_grid");
		assertEquals(2, grid.getCount());
		// Picks the second picture, image 42.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		d.tap("weshop_album_done");
		// Done returns result code 50000 with the picks in SelectedPics.
		assertEquals(50000, shadowOf(picker).getResultCode());
		ArrayList<ParcelableItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(2, picked.size());
		assertEquals(42, picked.get(0).picId);
		assertEquals(3, picked.get(1).type);
	}

	private String getString(int id) {
		return d.app.getString(id);
	}
}
