/*
 * Pins the JSON parsing of the data classes with plain JUnit. Each constructor is fed full
 * objects, empty ones or null, and the test checks the fields and defaults that result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** The parsing rules of the data classes that the jobs rest on, with keys present and absent. */
public class ParserTest {

	private static JSONObject json(String text) throws JSONException {
		return new JSONObject(text);
	}

	@Test
	public void responseStatus() throws Exception {
		// A null status reads as a success that may be retried.
		ResponseStatus absent = new ResponseStatus(null);
		assertTrue(absent.success);
		assertFalse(absent.noRetry);

		// Status 0 is a failure, and SuggestActionItems become ActionItems.
		ResponseStatus failed = new ResponseStatus(json("{\"Status\":0,\"ReturnCode\":\"Wrong password\",\"ErrorDetailCode\":\"\",\"Version\":1,"
				+ "\"NoRetry\":true,\"SuggestActionItems\":[{\"ActionType\":10,\"ActionName\":\"Log in\"}]}"));
		assertFalse(failed.success);
		assertEquals("Wrong password", failed.returnCode);
		assertTrue(failed.noRetry);
		assertEquals("Log in", ((ActionItem) failed.suggestActionItems.get(0)).actionName);

		// Status and Version still parse when given as strings. An absent NoRetry gives false, and
		// an absent SuggestActionItems gives an empty list, not null.
		ResponseStatus ok = new ResponseStatus(json("{\"Status\":\"1\",\"ReturnCode\":\"\",\"ErrorDetailCode\":\"\",\"Version\":\"2\"}"));
		assertTrue(ok.success);
		assertFalse(ok.noRetry);
		assertTrue(ok.suggestActionItems.isEmpty());
	}

	@Test(expected = JSONException.class)
	public void responseStatusNeedsItsFourKeys() throws Exception {
		// Status alone is not enough: ReturnCode, ErrorDetailCode and Version must be there too.
		new ResponseStatus(json("{\"Status\":1}"));
	}

	@Test
	public void actionItemDefaultsAndLineFormat() throws Exception {
		// An empty object gives an empty name, uiBack true and dynaId 0.
		ActionItem empty = new ActionItem(json("{}"));
		assertEquals("", empty.actionName);
		assertTrue(empty.uiBack);
		assertEquals(0, empty.dynaId);

		ActionItem item = new ActionItem(json("{\"ActionID\":7,\"ActionType\":2,\"ActionName\":\"News\",\"ZID\":\"3\",\"SourceID\":5,"
				+ "\"ActionParam\":\"&a=1\",\"UIBack\":false,\"DynaID\":9,\"Category\":11,\"APIURL\":\"http://x\","
				+ "\"DefaultAction\":true,\"Description\":\"Daily news\"}"));
		assertEquals(7, item.actionId);
		// ZID given as the string "3" reads as the number 3, while the number SourceID 5 reads as
		// the string "5".
		assertEquals(3, item.zid);
		assertEquals("5", item.sourceId);
		assertFalse(item.uiBack);

		// serialize and the String constructor round-trip: the copy serializes to the same text
		// and keeps defaultAction and description.
		ActionItem copy = new ActionItem(item.serialize());
		assertEquals(item.serialize(), copy.serialize());
		assertTrue(copy.defaultAction);
		assertEquals("Daily news", copy.description);
		// A three-line text still builds an item, with actionType 0.
		assertEquals(0, new ActionItem("1\n2\n3").actionType);
	}

	@Test
	public void modulePage() throws Exception {
		ModulePage page = new ModulePage(json("{\"BGColor\":\"FF0000\",\"BGIMG\":\"bg.png\",\"StatusInfo\":{\"Status\":0,\"ReturnCode\":\"x\",\"ErrorDetailCode\":\"\",\"Version\":1},"
				+ "\"ModuleItems\":[{},{}]}"));
		// The six-digit BGColor FF0000 gains full alpha, giving 0xFFFF0000.
		assertEquals(0xFFFF0000, page.bgColor);
		assertEquals("bg.png", page.bgImg);
		assertFalse(page.status.success);
		assertEquals(2, page.modules.size());

		ModulePage bare = new ModulePage(json("{}"));
		// Without BGColor the colour stays 0, and without StatusInfo the page counts as
		// successful.
		assertEquals(0, bare.bgColor);
		assertEquals("", bare.orgHtml);
		assertTrue(bare.status.success);
		assertTrue(bare.modules.isEmpty());
	}

	@Test
	public void screenPageReadsItsListsOnlyOnSuccess() throws Exception {
		String lists = "\"Title\":\"List\",\"PageInfo\":{\"CurrentPage\":2,\"TotalPages\":3},\"ActionItems\":[{}],\"LItems\":[{}],\"CItems\":[{},{}]";
		ScreenPage page = new ScreenPage(json("{" + lists + "}"));
		assertEquals("List", page.title);
		assertEquals(2, page.pageInfo.currentPage);
		assertEquals(3, page.pageInfo.totalPages);
		assertEquals(1, page.actionItems.size());
		assertEquals(1, page.lItems.size());
		assertEquals(2, page.cItems.size());

		ScreenPage failed = new ScreenPage(json("{\"StatusInfo\":{\"Status\":0,\"ReturnCode\":\"x\",\"ErrorDetailCode\":\"\",\"Version\":1}," + lists + "}"));
		// With a failing StatusInfo the title, PageInfo and lists are not read: the title is "",
		// pageInfo is null and the lists are empty.
		assertEquals("", failed.title);
		assertNull(failed.pageInfo);
		assertTrue(failed.cItems.isEmpty());

		PageInfo defaults = new PageInfo(null);
		// A PageInfo built from null starts at page 1 of 1.
		assertEquals(1, defaults.currentPage);
		assertEquals(1, defaults.totalPages);
	}

	@Test
	public void detailPage() throws Exception {
		DetailPage page = new DetailPage(json("{\"Title\":\"Article\",\"URL\":\"http://a\",\"CanRefresh\":true,\"OrgHTML\":\"<p>x</p>\","
				+ "\"CObject\":{},\"ActionItems\":[{}],\"Items\":[{}]}"));
		assertEquals("Article", page.title);
		assertTrue(page.canRefresh);
		assertEquals("<p>x</p>", page.orgHtml);
		assertEquals(1, page.actionItems.size());
		assertEquals(1, page.items.size());

		DetailPage bare = new DetailPage(json("{}"));
		// A bare detail page cannot refresh, has no CObject and has an empty item list.
		assertFalse(bare.canRefresh);
		assertNull(bare.cObject);
		assertTrue(bare.items.isEmpty());
	}

	@Test
	public void priceFormatsItsAmountAndShowsNothingWithoutOne() throws Exception {
		assertEquals("$3.50", new Price(json("{\"Symbol\":\"$\",\"Price\":\"3.50\"}")).formatPrice());
		// The minus goes ahead of the symbol and the trailing zero is dropped. Without an amount,
		// or with null JSON, formatPrice gives "".
		assertEquals("-$3.5", new Price(json("{\"Symbol\":\"$\",\"Price\":\"-3.50\"}")).formatPrice());
		assertEquals("", new Price(json("{\"Symbol\":\"$\"}")).formatPrice());
		assertEquals("", new Price(null).formatPrice());
	}

	@Test
	public void zoneItemAndAppConfig() throws Exception {
		ZoneItem zone = new ZoneItem(json("{\"ZID\":4,\"ZName\":\"Home\",\"ActionItems\":[{\"ActionType\":2}]}"));
		assertEquals(4, zone.zid);
		assertEquals("Home", zone.zName);
		assertEquals(2, ((ActionItem) zone.actionItems.get(0)).actionType);
		// A zone without ActionItems gets an empty list.
		assertTrue(new ZoneItem(json("{}")).actionItems.isEmpty());

		AppConfig config = new AppConfig(json("{\"Items\":[{\"ZID\":1},{\"ZID\":2}],\"MenuActionItems\":[{}],\"ModulePage\":{}}"));
		assertEquals(2, config.items.size());
		assertEquals(1, config.menuActionItems.size());
		assertTrue(config.modulePage != null);
		// advInfo stays null when its key is absent.
		assertNull(config.advInfo);
	}
}
