package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Json.obj;
import static standin.Req.answer;
import static standin.Req.fail;
import static standin.Req.ok;
import static standin.Req.okWith;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the requests of the app's start and core:
 * configuration, passport, module pages, lists, detail pages, zones, actions, new-content check,
 * push binding, update check, cart badge and images.
 */
final class CoreRoutes {
	private static final String LOGIN_FIRST = "Please log in first";
	private static final Random random = new Random();

	static void register(StandInServer s) {
		s.route("/app/Config", r -> config(s, r));
		s.route("/passport/UserReg", r -> userReg(s, r));
		s.route("/passport/UserLogin", r -> {
			StandInServer.User user = s.user(r.get("u"));
			if (r.get("u").isEmpty() || r.get("p").isEmpty())
				return fail("Please enter the user name and password");
			if (user == null)
				return fail("User not found");
			return user.password.equals(r.get("p")) ? ok("LoginStr", user.loginStr) : fail("Wrong password");
		});
		s.route("/passport/UserNameEdit", r -> {
			String name = r.get("NewUserName");
			if (r.user == null)
				return fail(LOGIN_FIRST);
			if (!r.user.password.equals(r.get("PassWord")))
				return fail("Wrong password");
			if (name.isEmpty())
				return fail("Please enter a new user name");
			if (s.user(name) != null && s.user(name) != r.user)
				return fail("User name already taken");
			s.rename(r.user, name);
			return answer(true, "User name changed", "LoginStr", r.user.loginStr);
		});
		s.route("/passport/UserPswEdit", r -> {
			if (r.user == null)
				return fail(LOGIN_FIRST);
			if (!r.user.password.equals(r.get("OldPassWord")))
				return fail("Wrong old password");
			if (r.get("NewPassWord").isEmpty())
				return fail("Please enter a new password");
			r.user.password = r.get("NewPassWord");
			return answer(true, "Password changed");
		});
		// one entry per cart line; the shop area fills the cart
		s.route("/weshop/order/WsShopCartSummary", r -> r.user == null ? fail(LOGIN_FIRST)
				: ok("InCartCount", r.user.cart.size()));
		s.route("/content/ModulePage", r -> {
			Map<String, Object> page = modulePage(s, r.getLong("DynaID", 0));
			if (page != null)
				return page;
			// a missing page suggests the home page instead
			Map<String, Object> missing = fail("Page not found");
			((Map<String, Object>) missing.get("StatusInfo")).put("SuggestActionItems",
					Arrays.asList(obj("ActionName", "Open the home page", "DynaID", 1)));
			return missing;
		});
		s.route("/content/Zone", r -> {
			Map<String, Object> zone = zone(s, r.getLong("ZID", 0));
			return zone == null ? fail("Zone not found") : okWith(zone);
		});
		s.route("/content/Screen", r -> screen(s, r));
		s.route("/content/Detail", r -> detail(s, r));
		s.route("/sns/Detail", r -> detail(s, r));
		s.route("/action/Item", r -> {
			Map<String, Object> item = s.action(r.getLong("ActionID", 0));
			return item == null ? fail("Action not found") : ok("ActionItem", item);
		});
		s.route("/action/Result", r -> result(s, r));
		s.route("/content/Share2ActionItem", r -> {
			Map<String, Object> item = s.action(r.getLong("AIID", 0));
			return item == null ? fail("Shared item not found") : ok("ActionItem", serialize(item));
		});
		s.route("/content/NewCheck", r -> newCheck(s, r));
		s.route("/apns/Bind", r -> {
			if (r.get("TOKEN").isEmpty())
				return fail("No push token");
			s.pushTokens.put(r.get("TOKEN"), new int[] { r.getInt("SCID", 0), r.getInt("SoftID", 0) });
			return ok();
		});
		s.route("/utility/Update", r -> {
			String mine = r.get("SoftVersion");
			return compare(mine, (String) s.update.get("VersionName")) < 0 ? okWith(s.update)
					: fail("You have the latest version (" + mine + ")");
		});
		// Every image path answers one flat colour, taken from a hash of the path and parameters,
		// rather than the named picture or, for StaticMap, a map of LatLon.
		StandInServer.Route image = r -> {
			int w = Math.min(r.getInt("W", 0), 1024), h = Math.min(r.getInt("H", 0), 1024);
			w = w > 0 ? w : h > 0 ? h : 32;
			return Req.png(w, h > 0 ? h : w, (r.path + r.get("p") + r.get("U") + r.get("LatLon")).hashCode() & 0xFFFFFF);
		};
		s.route("/img/", image);
		s.route("/utility/imagedown", image);
		s.route("/utility/ImageShow", image);
		s.route("/utility/StaticMap", image);
		s.route("/web/", r -> web(s, r));
	}

	/** The start configuration; the Mode parameter (else the server's start mode) picks a variant of config.json. */
	private static Object config(StandInServer s, Req r) {
		Map<String, Object> config = m(s.data("config"));
		String mode = r.get("Mode").isEmpty() ? s.startMode : r.get("Mode");
		Object variant = m(config.get("Modes")).get(mode);
		if (variant == null)
			return fail("Unknown start mode: " + mode);
		Map<String, Object> answer = okWith(s.expand(m(config.get("Start"))));
		answer.putAll(s.expand(m(variant)));
		// bottom items by ZID, the start page by DynaID
		List<Object> zones = new ArrayList<>();
		for (Object zid : l(answer.get("Items")))
			zones.add(zone(s, ((Number) zid).longValue()));
		answer.put("Items", zones);
		if (answer.get("ModulePage") instanceof Number)
			answer.put("ModulePage", modulePage(s, ((Number) answer.get("ModulePage")).longValue()));
		return answer;
	}

	/** With u and p that user, without them a new generated one. */
	private static Object userReg(StandInServer s, Req r) {
		String name = r.get("u"), password = r.get("p");
		if (name.isEmpty() && password.isEmpty()) {
			int n = 1;
			while (s.user("user" + n) != null)
				n++;
			name = "user" + n;
			password = String.valueOf(100000 + random.nextInt(900000));
		} else if (name.isEmpty() || password.isEmpty()) {
			return fail("Please enter the user name and password");
		} else if (s.user(name) != null) {
			return fail("User name already taken");
		}
		return ok("LoginStr", s.addUser(name, password).loginStr, "UserName", name, "PassWord", password);
	}

	private static Map<String, Object> zone(StandInServer s, long zid) {
		for (Object z : l(s.data("zones")))
			if (((Number) m(z).get("ZID")).longValue() == zid)
				return s.expand(m(z));
		return null;
	}

	/** A module page of pages.json; a module with "Articles": n shows the n newest articles. */
	private static Map<String, Object> modulePage(StandInServer s, long dynaId) {
		Object data = m(s.data("pages")).get(String.valueOf(dynaId));
		if (data == null)
			return null;
		Map<String, Object> page = okWith(s.expand(m(data)));
		for (Object module : l(page.get("ModuleItems"))) {
			Object count = m(module).remove("Articles");
			if (count == null)
				continue;
			List<Object> tiles = new ArrayList<>();
			for (Map<String, Object> a : newest(s, 0))
				if (tiles.size() < ((Number) count).intValue())
					tiles.add(row(s, a));
			m(module).put("MItems", tiles);
		}
		return page;
	}

	/** One page of a list of screens.json (by ActionID), filtered by Keyword. */
	private static Object screen(StandInServer s, Req r) {
		Object data = m(s.data("screens")).get(r.get("ActionID"));
		if (data == null)
			return fail("List not found");
		Map<String, Object> screen = s.expand(m(data));
		String kind = screen.containsKey("LItems") ? "LItems" : "CItems";
		List<Object> rows = new ArrayList<>(l(screen.getOrDefault(kind, List.of())));
		if (screen.containsKey("Articles")) {
			for (Map<String, Object> a : newest(s, ((Number) screen.remove("Articles")).longValue()))
				rows.add(row(s, a));
		}
		Object rowCount = screen.remove("Rows"), template = screen.remove("Row");
		for (int n = 1; rowCount != null && n <= ((Number) rowCount).intValue(); n++)
			rows.add(Json.parse(Json.write(template).replace("{n}", String.valueOf(n))));
		String keyword = r.get("Keyword").toLowerCase();
		rows.removeIf(row -> !String.valueOf(m(row).getOrDefault("Title", m(row).get("CataName"))).toLowerCase()
				.contains(keyword));
		int size = Math.max(1, r.getInt("PageSize", 50)), page = Math.max(1, r.getInt("Page", 1));
		screen.put(kind, rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
		screen.put("PageInfo", obj("CurrentPage", page, "TotalPages", Math.max(1, (rows.size() + size - 1) / size),
				"PageSize", size, "TotalCounts", rows.size()));
		return okWith(screen);
	}

	/** A person (PersonID), a post (TweetID), else the article of SourceID or ActionID. */
	private static Object detail(StandInServer s, Req r) {
		if (!r.get("PersonID").isEmpty())
			return person(s, r.get("PersonID"));
		if (!r.get("TweetID").isEmpty())
			return post(s, r.getLong("TweetID", 0));
		Map<String, Object> a = s.article(r.getLong("SourceID", r.getLong("ActionID", 0)));
		if (a == null)
			return fail("Page not found");
		List<Object> links = new ArrayList<>();
		for (Object pic : l(a.getOrDefault("Pictures", List.of())))
			links.add(obj("TYPE", 2, "TXT", a.get("Title"), "IMGURL", img(pic)));
		return ok("PageInfo", onePage(), "Title", a.get("Title"), "URL", BASE + "/web/article"
				+ id(a) + ".html", "CanRefresh", true, "CorpTitle", a.get("Title"), "CorpAddDate", a.get("AddDate"),
				"CorpSource", m(s.data("config")).get("ShopName"), "CObject", info(a), "ActionItems",
				s.actions(a.get("ActionItems")), "Items", links, "OrgHTML", html(a, r.getInt("Width", 0)));
	}

	private static Object person(StandInServer s, String id) {
		Map<String, Object> p = m(m(m(s.data("sns")).get("Persons")).get(id));
		if (p == null)
			return fail("Person not found");
		List<Object> timeline = new ArrayList<>();
		for (Map<String, Object> t : tweets(s))
			if (id.equals(String.valueOf(t.get("Author"))) && !t.containsKey("ReplyTo")) {
				Map<String, Object> tweet = postItem(s, t);
				if (t.containsKey("ReTweet"))
					tweet.put("ReTweet", postItem(s, tweet(s, t.get("ReTweet"))));
				timeline.add(tweet);
			}
		Map<String, Object> profile = obj("User", userInfo(s, id));
		for (String button : new String[] { "Friendship", "Direct_Message" })
			if (p.containsKey(button))
				profile.put(button, s.expand(p.get(button)));
		return ok("PageInfo", onePage(), "Title", p.get("Nick"), "CObject", obj("CType", 202,
				"WeiboPersonal", obj("UserProfile", profile, "Timeline", obj("Tweets", timeline))));
	}

	private static Object post(StandInServer s, long id) {
		Map<String, Object> t = tweet(s, id);
		if (t == null)
			return fail("Post not found");
		List<Object> comments = new ArrayList<>(), forwards = new ArrayList<>();
		for (Map<String, Object> o : tweets(s)) {
			if (o.get("ReplyTo") != null && ((Number) o.get("ReplyTo")).longValue() == id)
				comments.add(weiboTweet(s, o));
			if (o.get("ReTweet") != null && ((Number) o.get("ReTweet")).longValue() == id)
				forwards.add(weiboTweet(s, o));
		}
		Map<String, Object> detail = obj("Tweet", weiboTweet(s, t), "Comments", obj("Items", comments), "Forwards",
				obj("Items", forwards));
		for (Map.Entry<String, Object> e : m(m(s.data("sns")).get("PostActions")).entrySet()) {
			Map<String, Object> item = s.action(((Number) e.getValue()).longValue());
			item.put("ActionParam", "&TweetID=" + id);
			detail.put(e.getKey(), item);
		}
		return ok("PageInfo", onePage(), "Title", "Post", "CObject", obj("CType", 201,
				"WeiboItem", detail, "WeiboTweetSubList", obj("Items", comments)));
	}

	/** The posts of sns.json, newest first. */
	private static List<Map<String, Object>> tweets(StandInServer s) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Object t : l(m(s.data("sns")).get("Tweets")))
			list.add(0, m(t));
		return list;
	}

	private static Map<String, Object> tweet(StandInServer s, Object id) {
		for (Map<String, Object> t : tweets(s))
			if (String.valueOf(t.get("ID")).equals(String.valueOf(id)))
				return t;
		return null;
	}

	private static int count(StandInServer s, String key, Object id) {
		int n = 0;
		for (Map<String, Object> t : tweets(s))
			n += String.valueOf(id).equals(String.valueOf(t.get(key))) ? 1 : 0;
		return n;
	}

	/** A post as a timeline row (Tweet, PostItem), opening its post page. */
	private static Map<String, Object> postItem(StandInServer s, Map<String, Object> t) {
		Map<String, Object> author = m(m(m(s.data("sns")).get("Persons")).get(String.valueOf(t.get("Author"))));
		return obj("Name", author.get("Nick"), "Avatar", img("avatar" + t.get("Author")), "Content", t.get("Text"),
				"Picture", t.containsKey("Pic") ? img(t.get("Pic")) : "", "CreateTime", t.get("At"), "ForwardNumber",
				count(s, "ReTweet", t.get("ID")), "CommentNumber", count(s, "ReplyTo", t.get("ID")), "ActionItem",
				obj("ActionType", 2, "UIControl", 3, "ActionName", "Post", "ActionParam", "&TweetID=" + t.get("ID")));
	}

	/** A post as a WeiboTweet. */
	private static Map<String, Object> weiboTweet(StandInServer s, Map<String, Object> t) {
		Map<String, Object> tweet = obj("Author", userInfo(s, String.valueOf(t.get("Author"))), "Content",
				List.of(obj("Type", 0, "Text", t.get("Text"))), "CommentNumber", count(s, "ReplyTo", t.get("ID")),
				"ForwardNumber", count(s, "ReTweet", t.get("ID")), "Create_At", t.get("At"));
		if (t.containsKey("Pic"))
			tweet.put("Image", obj("Pic", img(t.get("Pic")), "Original_Pic", img(t.get("Pic"))));
		if (t.containsKey("ReTweet"))
			tweet.put("ReTweet", weiboTweet(s, tweet(s, t.get("ReTweet"))));
		return tweet;
	}

	private static Map<String, Object> userInfo(StandInServer s, String id) {
		Map<String, Object> p = m(m(m(s.data("sns")).get("Persons")).get(id));
		int posts = 0;
		for (Map<String, Object> t : tweets(s))
			posts += id.equals(String.valueOf(t.get("Author"))) && !t.containsKey("ReplyTo") ? 1 : 0;
		return obj("Nick", p.get("Nick"), "Profile_Image", img("avatar" + id), "Profile_Image_Big", img("avatar" + id),
				"Gender", p.get("Gender"), "Location", p.get("Location"), "Description", p.get("Description"),
				"TweetItem", obj("Text", "Posts", "Count", posts), "FriendItem", obj("Text", "Following", "Count",
				p.get("Friends")), "FollowerItem", obj("Text", "Followers", "Count", p.get("Followers")), "ActionItem",
				obj("ActionType", 2, "UIControl", 301, "ActionName", p.get("Nick"), "ActionParam", "&PersonID=" + id));
	}

	/**
	 * An action's result: the action items its "Result" names (0, 1 or several) and its "Message"
	 * with {Name} filled from the parameters and {Files} with the number of file parts.
	 */
	private static Object result(StandInServer s, Req r) {
		Map<String, Object> a = m(m(s.data("actions")).get(r.get("ActionID")));
		if (a == null)
			return fail("Action not found");
		for (Object name : l(a.getOrDefault("Require", List.of())))
			if (r.get((String) name).isEmpty())
				return fail("Please fill in " + name);
		StringBuffer text = new StringBuffer();
		Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher((String) a.getOrDefault("Message", ""));
		while (m.find())
			m.appendReplacement(text, Matcher.quoteReplacement(m.group(1).equals("Files") ? String.valueOf(r.files.size())
					: r.get(m.group(1))));
		m.appendTail(text);
		return answer(true, text.toString(), "ActionItems", s.actions(a.get("Result")));
	}

	/** The 18 lines of ActionItem.serialize(). */
	private static String serialize(Map<String, Object> item) {
		String[] keys = { "ZID", "ActionID", "ActionType", "ActionName", "SourceID", "DefaultAction", "Description",
				"ActionParam", "IMG", "UIControl", "CacheTime", "ConfirmTitle", "UIWindows", "UIBack", "APIURL", "DynaID",
				"UnReadCount", "Category" };
		String[] otherwise = "0,0,0,,,false,,,,0,0,,false,true,,0,0,0".split(",", -1);
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < keys.length; i++)
			lines.add(String.valueOf(item.getOrDefault(keys[i], otherwise[i])).replace('\n', ' '));
		return String.join("\n", lines);
	}

	/** Articles newer than LastID (of zone ZID, 0 = all); the newest one is named and opened. */
	private static Object newCheck(StandInServer s, Req r) {
		long last = r.getLong("LastID", 0);
		List<Map<String, Object>> news = newest(s, r.getLong("ZID", 0));
		news.removeIf(a -> id(a) <= last);
		if (news.isEmpty())
			return ok("NewLastID", String.valueOf(last), "NewCount", 0, "NewContent", "", "ZhuiType", 0, "ZhuiID", 0);
		Map<String, Object> a = news.get(0);
		return ok("NewLastID", String.valueOf(id(a)), "NewCount", news.size(), "NewContent", news.size() == 1
				? a.get("Title") : news.size() + " new articles: " + a.get("Title"), "ZhuiType", 2, "ZhuiID", id(a));
	}

	/** Pages for the web-mode app: home.html lists the articles, articleN.html shows one. */
	private static Object web(StandInServer s, Req r) {
		String page = r.path.substring(r.path.lastIndexOf('/') + 1);
		if (page.equals("home")) {
			StringBuilder html = new StringBuilder("<html><body><h1>" + m(s.data("config")).get("ShopName") + "</h1><ul>");
			for (Map<String, Object> a : newest(s, 0))
				html.append("<li><a href=\"actionitem:" + id(a) + "\">" + a.get("Title") + "</a></li>");
			return html + "</ul></body></html>";
		}
		Map<String, Object> a = page.startsWith("article") ? s.article(parse(page.substring(7))) : null;
		return a == null ? null : html(a, 0);
	}

	private static long parse(String n) {
		try {
			return Long.parseLong(n);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** An article as HTML, its pictures width pixels wide (0: as they are). */
	private static String html(Map<String, Object> a, int width) {
		StringBuilder html = new StringBuilder("<html><body><h1>" + a.get("Title") + "</h1><p>" + a.get("AddDate") + "</p>"
				+ a.get("Body"));
		for (Object pic : l(a.getOrDefault("Pictures", List.of())))
			html.append("<p><img src=\"" + img(pic) + (width > 0 ? "?W=" + width : "") + "\"/></p>");
		return html + "</body></html>";
	}

	/** Articles of zone zid (0 = all), newest first. */
	private static List<Map<String, Object>> newest(StandInServer s, long zid) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> a : s.articles)
			if (zid == 0 || ((Number) a.get("ZID")).longValue() == zid)
				list.add(a);
		list.sort((a, b) -> Long.compare(id(b), id(a)));
		return list;
	}

	private static Map<String, Object> info(Map<String, Object> a) {
		return obj("CType", 4, "InfoListItem", obj("Title", a.get("Title"), "Summary", a.get("Summary"), "AddDate",
				a.get("AddDate")));
	}

	/** An article as a list row (NewsItem) or tile (GridItem). */
	private static Map<String, Object> row(StandInServer s, Map<String, Object> a) {
		return obj("ID", String.valueOf(id(a)), "Title", a.get("Title"), "AddDate", a.get("AddDate"), "Summary",
				a.get("Summary"), "IMG", StandInServer.image(a), "ZID", a.get("ZID"), "CObject", info(a), "ActionItems",
				List.of(s.action(id(a))));
	}

	private static Map<String, Object> onePage() {
		return obj("CurrentPage", 1, "TotalPages", 1);
	}

	private static String img(Object name) {
		return BASE + "/img/" + name + ".png";
	}

	private static long id(Map<String, Object> a) {
		return ((Number) a.get("ID")).longValue();
	}

	/** Compares dotted versions ("1.10" > "1.9"). */
	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Long.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
			if (d != 0)
				return d;
		}
		return 0;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> m(Object o) {
		return (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> l(Object o) {
		return o == null ? Collections.emptyList() : (List<Object>) o;
	}
}
