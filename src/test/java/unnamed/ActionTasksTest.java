/*
 * Runs the remaining action types, each from a new logged-in app's Services page, which services()
 * opens through its tile on the home grid. Results are checked through the screen text from
 * driver.describe(), the open dialog, the foreground activity or the intent an activity started.
 * The driver field is set only by services(), so title() and item() need it to run first. item()
 * builds an ActionItem from the server's own JSON for an action, the way the app parses it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client2608000.AppDriver;
import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopMessageLastListView;
import standin.Json;
import standin.StandInServer;

/** The remaining action types, each run from the Services page of the home grid. */
@RunWith(RobolectricTestRunner.class)
public class ActionTasksTest {
	/**
	 * Null until services() runs.
	 */
	private AppDriver driver;

	/** A new user's start page, then its Services tile. */
	private AppDriver services() {
		driver = new AppDriver();
		driver.loggedIn();
		return driver.launch().tap("Services");
	}

	/**
	 * Works only while a BaseActivity is in front; otherwise the cast throws.
	 */
	private String title() {
		return ((BaseActivity) driver.foreground()).titleText.getText().toString();
	}

	@Test
	public void tagOffersTheServersActionsAndRunsTheChosenOne() {
		services().tap("Spring picks");
		// describe() lists a dialog's choices separated by " | ", so this checks that the server's
		// two actions come in order, followed by Cancel.
		assertTrue(driver.describe().contains("| The new spring catalog | Today's offer: two for one | Cancel"));
		driver.dialog("Today's offer: two for one");
		assertEquals("Today's offer: two for one", title());
	}

	@Test
	public void browseRunsTheServersOneActionAtOnce() {
		// With only one action from the server, browse runs it at once and shows no choice.
		services().tap("Browse the catalog");
		assertEquals("Catalog", title());
		assertTrue(driver.describe().contains("Bakery"));
	}

	@Test
	public void couponShowsTheServersAnswer() {
		services().tap("Spring coupon");
		assertTrue(driver.describe().contains("Coupon SPRING10 is yours"));
	}

	@Test
	public void downloadViewsTheServersAddressOrShowsItsRefusal() throws Exception {
		Activity page = services().foreground();
		// The download address arrives asynchronously, so the loop below idles the main looper and
		// checks for a started activity every 20 ms for up to ten seconds.
		ActionDispatcher.runAction(page, item(802), null);
		// The viewer is another app, which AppDriver does not run: its intent is read here.
		Intent view = null;
		for (long end = System.currentTimeMillis() + 10000; view == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			view = shadowOf(page).getNextStartedActivity();
			Thread.sleep(20);
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(StandInServer.BASE + "/download/spring-catalog.pdf", view.getDataString());
		// The same item with actionId 801 asks for an action the server refuses, so its message is
		// shown and no viewer is started.
		ActionItem none = item(802);
		none.actionId = 801;
		ActionDispatcher.runAction(page, none, null);
		assertTrue(driver.settle().describe().contains("Nothing to download here"));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void searchListsTheMatchingItems() {
		// The keyword field is the first child of the layout that holds the Search button.
		EditText keyword = (EditText) ((ViewGroup) services().find("Search").getParent()).getChildAt(0);
		keyword.setText("item 12");
		String screen = driver.tap("Search").describe();
		// "item 12" matches item 12 and item 120 but not item 13; the trailing newline makes the
		// first check find item 12 itself, not only as the start of item 120.
		assertTrue(screen.contains("Sample item 12\n") && screen.contains("Sample item 120"));
		assertTrue(!screen.contains("Sample item 13"));
	}

	@Test
	public void voteFormSendsTheCheckedChoice() {
		// Sending with no choice checked shows "Please fill in Offer"; after closing that dialog,
		// checking Melons and sending again counts the vote.
		services().tap("Vote for the next offer").tap("Send my vote");
		assertTrue(driver.describe().contains("Please fill in Offer"));
		driver.dialog("Close").tap("Melons").tap("Send my vote");
		assertTrue(driver.describe().contains("Thank you! Your vote for Melons is counted."));
	}

	@Test
	public void checkoutOfAnEmptyCartShowsTheRefusalAndOpensNothing() {
		Activity page = services().foreground();
		// An empty cart makes checkout show a dialog on the same page instead of opening a new
		// one.
		driver.tap("Check out my cart");
		assertSame(page, driver.foreground());
		assertNotNull(driver.dialog());
	}

	@Test
	public void messagesOpenTheConversationList() {
		services().tap("My messages");
		// The conversation list is found by its view type anywhere in the window's view tree.
		assertNotNull(find(driver.foreground().getWindow().getDecorView(), WeShopMessageLastListView.class));
	}

	@Test
	public void unknownActionTypeStartsNothing() {
		Activity page = services().foreground();
		// Type 999 matches no action, so nothing starts and no dialog is shown.
		ActionItem item = new ActionItem();
		item.actionType = 999;
		ActionDispatcher.runAction(page, item, null);
		assertNull(shadowOf(page).getNextStartedActivity());
		driver.settle();
		assertSame(page, driver.foreground());
		assertNull(driver.dialog());
	}

	/** The action of that ActionID as the server sends it. */
	private ActionItem item(long id) throws Exception {
		// The server's action is written out as JSON and parsed back, so the ActionItem goes
		// through the same constructor as a server answer.
		return new ActionItem(new JSONObject(Json.write(driver.server.action(id))));
	}

	/**
	 * Depth-first search that returns the first match in pre-order, or null; the loop condition
	 * stops at views that are not groups.
	 */
	private static View find(View view, Class<?> type) {
		if (type.isInstance(view))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}
}
