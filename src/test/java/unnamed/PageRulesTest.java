/*
 * Checks rules the page screens rest on by driving the app through AppDriver and the PagesTest
 * helpers under Robolectric. It covers which action a tile tap runs and whether the tap passes the
 * tile along, how MyGallery steps at its ends, and how a failing status is shown when a page opens
 * and when it refreshes.
 */
package unnamed;

import static cn.ralrotra.client2608000.PagesTest.all;
import static cn.ralrotra.client2608000.PagesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client2608000.AppDriver;
import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.PagesTest;
import cn.ralrotra.client2608000.component.ModulePageLayout;
import cn.ralrotra.client2608000.component.MyGallery;
import cn.ralrotra.client2608000.view.ModulePageView;

/** The rules the page jobs rest on: tile taps, gallery steps and failing statuses. */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest {

	/**
	 * The actions text goes straight inside the ActionItems brackets, so it may hold several
	 * comma-joined objects or none.
	 */
	private static GridItem tile(String actions) throws JSONException {
		return new GridItem(new JSONObject("{\"Title\":\"Tile\",\"ActionItems\":[" + actions + "]}"));
	}

	private static BaseActivity home(AppDriver app) {
		app.tap("Home");
		shown(app, "search_keyword");
		return (BaseActivity) app.foreground();
	}

	@Test
	public void tileTapRunsTheDefaultElseTheFirstAndPassesSeveral() throws Exception {
		AppDriver app = PagesTest.start();
		BaseActivity home = home(app);
		ModulePageLayout layout = all(app, ModulePageLayout.class).get(0);
		String news = "{\"ActionID\":201,\"ActionType\":1,\"ZID\":2,\"ActionName\":\"News\"}";
		// all lacks its closing brace, so it can take the DefaultAction key below or be closed by
		// hand.
		String all = "{\"ActionID\":203,\"ActionType\":1,\"ZID\":3,\"ActionName\":\"All items\"";
		ArrayList tiles = new ArrayList();
		tiles.add(tile(""));
		tiles.add(tile(news + "," + all + ",\"DefaultAction\":true}"));
		tiles.add(tile(all + "}," + news));
		ModulePageItemClickListener listener = new ModulePageItemClickListener(layout, tiles);

		// Tile 0 has no actions, so the tap does nothing and the home screen stays in front.
		listener.onItemClick(null, null, 0, 0);
		app.settle();
		assertSame(home, app.foreground());

		// Tile 1 lists News first but marks All items as default, so action 203 runs, with the
		// tile passed as InnerItem.
		listener.onItemClick(null, null, 1, 0);
		shown(app, "Sample item 1");
		Intent opened = app.foreground().getIntent();
		assertEquals(203, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionId);
		assertSame(tiles.get(1), ((ModuleSlot) opened.getSerializableExtra("InnerItem")).tile);
		PagesTest.back(app, "search_keyword");

		// With no default the first action, All items, runs, and two actions still pass InnerItem.
		listener.onItemClick(null, null, 2, 0);
		shown(app, "Sample item 1");
		assertNotNull(app.foreground().getIntent().getSerializableExtra("InnerItem"));
		PagesTest.back(app, "search_keyword");

		tiles.set(2, tile(news));
		// A tile with one action opens that action's page and passes no InnerItem.
		listener.onItemClick(null, null, 2, 0);
		shown(app, "Welcome to Sample Shop");
		assertNull(app.foreground().getIntent().getSerializableExtra("InnerItem"));
	}

	@Test
	public void galleryStepsBackAndForthWithinItsItems() {
		AppDriver app = PagesTest.start();
		BaseActivity home = home(app);
		MyGallery gallery = new MyGallery(home, null);
		gallery.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		home.contentLayout.addView(gallery);
		// From position 0: previous stays at 0, next gives 1 and then 2, next at the last item
		// stays at 2, and previous gives 1.
		int[] steps = { -1, 1, 1, 1, -1 }, expected = { 0, 1, 2, 2, 1 };
		for (int i = 0; i < steps.length; i++) {
			if (steps[i] > 0)
				gallery.moveToNext();
			else
				gallery.moveToPrevious();
			// settle lets the move finish before the selection is read.
			app.settle();
			assertEquals(expected[i], gallery.getSelectedItemPosition());
		}
	}

	@Test
	public void failingStatusShowsItsText() throws Exception {
		AppDriver app = PagesTest.start();
		Activity start = app.foreground();
		ActionItem gone = new ActionItem();
		gone.dynaId = 99;
		gone.actionName = "Gone";
		// The action leads to no page, and running it shows the failing status's text.
		ActionDispatcher.runAction(start, gone, null);
		shown(app, "Page not found");
		app.back();

		// a page whose module page is gone by its refresh: retry or cancel
		ModulePage page = ApiClient.fetchModulePage(app.app, 1, "");
		app.open(new Intent(app.app, BaseActivity.class).putExtra("ModulePage", page).putExtra("ActionItem", gone));
		shown(app, "search_keyword");
		// Tapping the title refreshes the page, which now fails. Retry fails the same way, and
		// Cancel must leave the progress dialog closed.
		app.tap("titlebar_title");
		shown(app, "Request failed:Page not found");
		app.dialog("Retry");
		shown(app, "Request failed:Page not found");
		app.dialog("Cancel");
		assertFalse(ModulePageView.getProgressDialog(all(app, ModulePageView.class).get(0)).isShowing());
	}
}
