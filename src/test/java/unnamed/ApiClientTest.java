/*
 * Sends the app's requests to a running StandInServer and reads the answers with the same response
 * classes the callers use, such as LoginResult, LoginResponse, AppConfig and ModulePage. get()
 * builds each URL the way callers do: base URL, path, format extension, query and then the common
 * parameters from ApiUrlBuilder.buildParams. Requests carry the static ApiUrlBuilder.loginStr, so
 * setting it through login() or clearing it changes what every later request in the same test
 * sends. Further tests cover the new-content polling, paging to the last page, a stopped server,
 * handleUrl's link schemes, and how the parameters and base URL follow the config strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import cn.ralrotra.client2608000.AppDriver;
import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.CheckAlarmReceiver;
import cn.ralrotra.client2608000.LoginActivity;
import cn.ralrotra.client2608000.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The app's requests against the running stand-in server, read by the parser classes the callers use. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	/**
	 * A server is started per test instance; the stopped-server test starts it again before it
	 * ends.
	 */
	private final StandInServer server = StandInServer.start();
	private final Application app = RuntimeEnvironment.getApplication();

	/** Logs in as a new server user, as a saved login does. */
	private StandInServer.User login() {
		StandInServer.User user = server.addUser("net" + System.nanoTime(), "pw1");
		ApiUrlBuilder.loginStr = user.loginStr;
		return user;
	}

	/** A request in the form its callers build it: base, path, extension, query, common parameters. */
	private JSONObject get(String path, String query) throws Exception {
		// A cache time of 0 sends every call to the server, as the last step of HttpClientTest's
		// cache test shows.
		return HttpClient.request(app, ApiUrlBuilder.resolveBaseUrl(app, "") + path + "." + ApiUrlBuilder.format + "?"
				+ query + ApiUrlBuilder.buildParams(app), 0, false, true);
	}

	@Test
	public void passportRequests() throws Exception {
		// With no login string, UserReg makes a new user and answers with that user's login
		// string.
		ApiUrlBuilder.loginStr = "";
		LoginResult reg = new LoginResult(get("/passport/UserReg", ""));
		assertTrue(reg.statusInfo.success);
		assertFalse(reg.loginStr.isEmpty());
		// Registering the same user name again is refused with the server's message as returnCode.
		LoginResult taken = new LoginResult(get("/passport/UserReg", "u=" + reg.userName + "&p=x"));
		assertEquals("User name already taken", taken.statusInfo.returnCode);

		LoginResponse ok = new LoginResponse(get("/passport/UserLogin", "u=" + reg.userName + "&p=" + reg.passWord));
		assertTrue(ok.status.success);
		assertEquals(reg.loginStr, ok.loginStr);
		LoginResponse wrong = new LoginResponse(get("/passport/UserLogin", "u=" + reg.userName + "&p=bad"));
		assertFalse(wrong.status.success);
		assertEquals("Wrong password", wrong.status.returnCode);
		assertEquals("User not found", new LoginResponse(get("/passport/UserLogin", "u=nobody&p=x")).status.returnCode);

		// the login check refuses a request without a login; with one, a user without the shop's
		// phone login is no shop user
		LoginInfo refused = new LoginInfo(get("/weshop/login/WsUserLoginCheck", ""));
		assertFalse(refused.statusInfo.success);
		assertEquals("Please log in first", refused.statusInfo.returnCode);
		// login() sets the login string, so the same check now succeeds.
		StandInServer.User user = login();
		LoginInfo checked = new LoginInfo(get("/weshop/login/WsUserLoginCheck", ""));
		assertTrue(checked.statusInfo.success);
		assertFalse(checked.isWeshopUser);

		// The password only changes when OldPassWord matches; here it goes from pw1 to pw2.
		StatusResponse badOld = new StatusResponse(get("/passport/UserPswEdit", "OldPassWord=x&NewPassWord=pw2"));
		assertEquals("Wrong old password", badOld.statusInfo.returnCode);
		assertTrue(new StatusResponse(get("/passport/UserPswEdit", "OldPassWord=pw1&NewPassWord=pw2")).statusInfo.success);
		// The rename needs the new password pw2; the server issues a new login string, and parsing
		// the answer does not change ApiUrlBuilder.loginStr.
		LoginResponse renamed = new LoginResponse(get("/passport/UserNameEdit", "PassWord=pw2&NewUserName=" + user.name
				+ "b"));
		assertTrue(renamed.status.success);
		assertNotEquals(ApiUrlBuilder.loginStr, renamed.loginStr);
		assertEquals(renamed.loginStr, server.user(user.name).loginStr);
	}

	@Test
	public void contentRequests() throws Exception {
		login();
		AppConfig config = new AppConfig(get("/app/Config", ""));
		assertTrue(config.statusInfo.success);
		// The config's third item is the Catalog zone.
		assertEquals("Catalog", ((ZoneItem) config.items.get(2)).zName);
		assertFalse(config.menuActionItems.isEmpty());

		ModulePage page = ApiClient.fetchModulePage(app, 1, "");
		assertTrue(page.status.success);
		// Module page 1 has four modules, and an unknown page id 99 gives a failing status instead
		// of an exception.
		assertEquals(4, page.modules.size());
		assertFalse(ApiClient.fetchModulePage(app, 99, "").status.success);
		assertEquals(2, ApiClient.fetchZoneItem(app, 3, true, false).actionItems.size());
		assertEquals("Catalog", ApiClient.fetchActionItem(app, false, 202).actionItem.actionName);

		ActionItem item = new ActionItem();
		// The width argument of 320 reaches the server, which puts W=320 into the page HTML.
		DetailPage article = ApiClient.fetchPage(app, 2, 1002, "1002", "", 1, 0, "", "", 320, item, false);
		assertEquals("Today's offer: two for one", article.title);
		assertTrue(article.orgHtml.contains("W=320"));
		// The extra query picks the social object: PersonID gives a person page with cType 202,
		// and TweetID gives a post with cType 201.
		DetailPage person = ApiClient.fetchSocialPage(app, 4, 0, "", "&PersonID=1", 1, 0, "", "", 320, item, false);
		assertEquals("Anna Baker", person.title);
		assertEquals(202, person.cObject.cType);
		DetailPage post = ApiClient.fetchSocialPage(app, 4, 0, "", "&TweetID=3", 1, 0, "", "", 320, item, false);
		assertEquals(201, post.cObject.cType);

		ActionItemsResponse results = new ActionItemsResponse(get("/action/Result", "ActionID=401&ZID=0"));
		assertEquals(3, results.actionItems.size());
		ActionItem shared = new ActionResult(get("/content/Share2ActionItem", "AIID=1003")).actionItem;
		assertEquals("Store opening hours", shared.actionName);

		// A new token binds; an empty one is refused with "No push token".
		assertTrue(new StatusResponse(get("/apns/Bind", "TOKEN=t" + System.nanoTime())).statusInfo.success);
		assertEquals("No push token", new StatusResponse(get("/apns/Bind", "TOKEN=")).statusInfo.returnCode);
		VersionInfo update = new VersionInfo(get("/utility/Update", ""));
		assertTrue(update.statusInfo.success);
		assertTrue(update.downUrl.endsWith(".apk"));
	}

	/** The polling check notifies of the articles newer than the last one it saw, then of none. */
	@Test
	public void newContentCheckNotifiesOnceAndKeepsTheLastId() {
		// run() is called directly, so the check ends before the assertions; the notification
		// manager is set by hand because no broadcast sets it here.
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(receiver, app).run();
		// The first run records the newest article id it saw and posts one notification for the
		// newer articles.
		String last = app.getSharedPreferences("cn.ralrotra.client2608000_preferences", 0).getString("lastID", "0");
		assertTrue(Long.parseLong(last) >= 1004);
		assertEquals(1, shadowOf(receiver.notificationManager).size());

		receiver.notificationManager.cancelAll();
		// The second run finds nothing newer than lastID, so it posts nothing and leaves lastID as
		// it was.
		new NewContentCheckThread(receiver, app).run();
		assertEquals(0, shadowOf(receiver.notificationManager).size());
		assertEquals(last, app.getSharedPreferences("cn.ralrotra.client2608000_preferences", 0).getString("lastID", ""));
	}

	/** 120 rows at 50 a page: three pages, the last with the rest, and nothing after it. */
	@Test
	public void screenListsPageUpToTheirLastPage() throws Exception {
		// page is incremented before each request, so pages 1, 2 and 3 give 50, 50 and 20 rows,
		// and the loop stops when currentPage reaches totalPages.
		int rows = 0, page = 0;
		ScreenPage screen;
		do {
			screen = ApiClient.fetchPage(app, "ZID=3&ActionID=203&SourceID=", "", ++page, 50, 0);
			rows += screen.cItems.size();
		} while (screen.pageInfo.currentPage < screen.pageInfo.totalPages);
		assertEquals(3, page);
		assertEquals(120, rows);
		assertTrue(ApiClient.fetchPage(app, "ZID=3&ActionID=203&SourceID=", "", 4, 50, 0).cItems.isEmpty());
	}

	@Test
	public void aStoppedServerThrowsTheIOExceptionCallersCatch() throws Exception {
		// Stopping the server makes fetchModulePage throw IOException; the finally block restarts
		// it even when fail() throws, so the last check can reach it.
		server.stop();
		try {
			ApiClient.fetchModulePage(app, 1, "");
			fail();
		} catch (IOException expected) {
		} finally {
			server.start();
		}
		assertTrue(ApiClient.fetchModulePage(app, 1, "").status.success);
	}

	/** The app-scheme links of its web pages run their items; other links load in the WebView. */
	@Test
	public void handleUrlRunsTheAppSchemes() {
		// handleUrl needs an activity to start pages from, and the LoginActivity opened here
		// serves as one.
		AppDriver driver = new AppDriver();
		driver.loggedIn();
		Activity page = driver.open(new Intent(app, LoginActivity.class)).foreground();
		assertTrue(ApiClient.handleUrl(page, StandInServer.BASE + "/web/home.html").status);
		// actiongroup links return status false, with the group id in picture.
		ActionInfo group = ApiClient.handleUrl(page, "actiongroup:5");
		assertFalse(group.status);
		assertEquals("5", group.picture);

		String[] urls = { "actionitem:202", "actionid:1003", "actionitems:5" };
		String[] opened = { "Catalog", "Store opening hours", "Discover" };
		for (int i = 0; i < urls.length; i++) {
			// Each of these schemes opens a BaseActivity for its item; back returns before the
			// next link is tried.
			assertFalse(ApiClient.handleUrl(page, urls[i]).status);
			driver.settle();
			assertEquals(opened[i], ((BaseActivity) driver.foreground()).actionItem.actionName);
			driver.back();
		}
	}

	/** The app with other config strings, as a build with other resources would have. */
	private Context withStrings(final Map<Integer, String> strings) {
		Resources res = app.getResources();
		final Resources other = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public String getString(int id) {
				return strings.containsKey(id) ? strings.get(id) : super.getString(id);
			}
		};
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return other;
			}
		};
	}

	@Test
	public void urlBuilding() {
		// buildParams ends with the first non-empty id in the order corpid, BZID, SCID, and with
		// HasWX=0 when all three are empty, as the four checks trace step by step.
		Map<Integer, String> strings = new HashMap<Integer, String>();
		strings.put(R.string.web_corpid, "C1");
		strings.put(R.string.web_bzid, "B1");
		strings.put(R.string.web_scid, "S1");
		assertTrue(ApiUrlBuilder.buildParams(withStrings(strings)).endsWith("&corpid=C1"));
		strings.put(R.string.web_corpid, "");
		assertTrue(ApiUrlBuilder.buildParams(withStrings(strings)).endsWith("&BZID=B1"));
		strings.put(R.string.web_bzid, "");
		assertTrue(ApiUrlBuilder.buildParams(withStrings(strings)).endsWith("&SCID=S1"));
		strings.put(R.string.web_scid, "");
		assertTrue(ApiUrlBuilder.buildParams(withStrings(strings)).endsWith("&HasWX=0"));

		// An empty argument gives the configured server URL and a non-empty one is returned as it
		// is; with web_serverurl empty, a fixed host written in the code is used.
		assertEquals("http://127.0.0.1:18080", ApiUrlBuilder.resolveBaseUrl(app, ""));
		assertEquals("http://other", ApiUrlBuilder.resolveBaseUrl(app, "http://other"));
		strings.put(R.string.web_serverurl, "");
		assertEquals("http://api.appserver.example", ApiUrlBuilder.resolveBaseUrl(withStrings(strings), ""));
	}
}
