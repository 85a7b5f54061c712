package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in server (not the real platform): a small working replacement of the
 * platform's server for the tests and the run harness. HTTP on 127.0.0.1:18080, push socket on
 * 18081. State (users, logins, articles, push bindings) lives in memory and survives stop/start;
 * the sample shop is read from stubs/server/data. Routes run one at a time, under this object's
 * lock.
 */
public final class StandInServer {
	public static final int PORT = 18080, PUSH_PORT = 18081;
	public static final String BASE = "http://127.0.0.1:" + PORT;
	/** The Version of every StatusInfo. */
	static final int VERSION = 1;

	/** Answers a request: a Map or List goes out as JSON, a byte[] as PNG, a String as HTML. */
	public interface Route {
		Object answer(Req req) throws Exception;
	}

	public static final class User {
		public String name, password, loginStr;
		/** Cart entries of the shop area. */
		public final List<Map<String, Object>> cart = new ArrayList<>();
		public final List<Map<String, Object>> orders = new ArrayList<>();
	}

	private static StandInServer instance;
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, Object> data = new HashMap<>();
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, User> logins = new HashMap<>();
	/** Bound push tokens with their {SCID, SoftID}. */
	final Map<String, int[]> pushTokens = new HashMap<>();
	/** The articles, oldest first; publish adds to them. */
	final List<Map<String, Object>> articles = new ArrayList<>();
	/** The app version the update check offers: VersionName, Comment, DownURL. */
	final Map<String, Object> update;
	/** The variant of config.json that a start request without Mode gets. */
	String startMode = "module";
	private HttpServer http;
	private Push push;

	private StandInServer() {
		for (Object a : (List<?>) data("articles"))
			articles.add(copy(a));
		for (Object u : (List<?>) data("users")) {
			Map<?, ?> m = (Map<?, ?>) u;
			addUser((String) m.get("UserName"), (String) m.get("PassWord"));
		}
		update = copy(((Map<?, ?>) data("config")).get("Update"));
		CoreRoutes.register(this);
		PageRoutes.register(this);
		ContentRoutes.register(this);
		OrderRoutes.register(this);
		ActionRoutes.register(this);
		// Later areas register here: PageRoutes, ContentRoutes, AccountRoutes, ShopRoutes, OrderRoutes.
		AccountRoutes.register(this);
		ShopRoutes.register(this);
	}

	/** Starts the server once per JVM, or again after stop(); returns the running instance. */
	public static synchronized StandInServer start() {
		if (instance == null)
			instance = new StandInServer();
		instance.listen();
		return instance;
	}

	private synchronized void listen() {
		if (http != null)
			return;
		// right after stop() the ports may not be free yet: try again for up to five seconds
		for (int attempt = 0;; attempt++) {
			try {
				push = new Push();
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
				break;
			} catch (IOException e) {
				if (push != null)
					push.close();
				push = null;
				if (attempt == 50)
					throw new IllegalStateException("Stand-in server cannot start", e);
				try {
					Thread.sleep(100);
				} catch (InterruptedException interrupted) {
					throw new IllegalStateException(interrupted);
				}
			}
		}
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	/** Stops listening (the app then finds no server); the state stays for the next start(). */
	public synchronized void stop() {
		if (http == null)
			return;
		http.stop(0);
		push.close();
		http = null;
	}

	/**
	 * Adds a route: a path without extension, in any case ("/passport/UserLogin"); one ending in "/"
	 * takes the paths below it that have no route of their own.
	 */
	public void route(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	/** The route of a path, to wrap it. */
	Route route(String path) {
		return routes.get(path.toLowerCase());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/'))
				path = path.substring(0, dot);
			String key = path.toLowerCase();
			Route route = routes.get(key);
			for (int slash = key.lastIndexOf('/'); route == null && slash >= 0; slash = key.lastIndexOf('/', slash - 1))
				route = routes.get(key.substring(0, slash + 1));
			Req req = new Req(this, exchange, path);
			Object answer;
			synchronized (this) {
				answer = route == null ? null : route.answer(req);
			}
			if (answer == null)
				req.send(404, "Not found: " + path);
			else
				req.send(200, answer);
		} catch (Exception e) {
			e.printStackTrace();
			byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, text.length);
			exchange.getResponseBody().write(text);
		} finally {
			exchange.close();
		}
	}

	/** The data file stubs/server/data/NAME.json (read once; never change it, copy it). */
	public synchronized Object data(String name) {
		return data.computeIfAbsent(name, n -> {
			try {
				return Json.parse(new String(Files.readAllBytes(Paths.get("stubs/server/data", n + ".json")),
						StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException("No data file " + n, e);
			}
		});
	}

	/** A new user with a loginStr of its own. */
	public synchronized User addUser(String name, String password) {
		User user = new User();
		user.name = name;
		user.password = password;
		users.put(name, user);
		newLogin(user);
		return user;
	}

	public synchronized User user(String name) {
		return users.get(name);
	}

	/** The user of a loginStr, null if none. */
	synchronized User login(String loginStr) {
		return logins.get(loginStr);
	}

	synchronized void rename(User user, String name) {
		users.remove(user.name);
		user.name = name;
		users.put(name, user);
		logins.remove(user.loginStr);
		newLogin(user);
	}

	private void newLogin(User user) {
		user.loginStr = UUID.randomUUID().toString().replace("-", "");
		logins.put(user.loginStr, user);
	}

	/**
	 * Publishes a new article in zone zid and pushes it to the connected, bound push tokens.
	 * Returns its ID (also its LastID and the ActionID that opens it).
	 */
	public synchronized long publish(int zid, String title, String summary) {
		long id = 0;
		for (Map<String, Object> a : articles)
			id = Math.max(id, ((Number) a.get("ID")).longValue());
		id++;
		articles.add(Json.obj("ID", id, "ZID", (long) zid, "Title", title, "Summary", summary, "AddDate",
				new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "Body", "<p>" + summary + "</p>"));
		if (push != null) {
			for (Map.Entry<String, int[]> t : pushTokens.entrySet())
				push.send(t.getKey(), Json.write(Json.obj("SCID", t.getValue()[0], "SoftID", t.getValue()[1],
						"NewLastID", id, "NewContent", title, "ZhuiType", 2, "ZhuiID", id)));
		}
		return id;
	}

	/** Makes versionName (with its change notes) the version the update check offers. */
	public synchronized void setVersion(String versionName, String comment) {
		update.put("DownURL", ((String) update.get("DownURL")).replace((String) update.get("VersionName"), versionName));
		update.put("VersionName", versionName);
		update.put("Comment", comment);
	}

	/** Makes mode (a key of config.json's Modes) the start configuration of requests without Mode. */
	public synchronized void setStartMode(String mode) {
		startMode = mode;
	}

	/** The action item of that ActionID: from actions.json, else the one opening that article; null if none. */
	public synchronized Map<String, Object> action(long id) {
		Object a = ((Map<?, ?>) data("actions")).get(String.valueOf(id));
		if (a != null) {
			Map<String, Object> item = Json.obj("ActionID", id);
			item.putAll(copy(a));
			for (String key : new String[] { "Result", "Message", "Require" })
				item.remove(key);
			return expand(item);
		}
		Map<String, Object> article = article(id);
		return article == null ? null : Json.obj("ActionID", id, "ActionType", 2, "ActionName", article.get("Title"),
				"ZID", article.get("ZID"), "SourceID", String.valueOf(id), "IMG", image(article));
	}

	/** An article's first picture, "" if none. */
	static String image(Map<String, Object> article) {
		List<?> pics = (List<?>) article.getOrDefault("Pictures", List.of());
		return pics.isEmpty() ? "" : BASE + "/img/" + pics.get(0) + ".png";
	}

	public synchronized Map<String, Object> article(long id) {
		for (Map<String, Object> a : articles)
			if (((Number) a.get("ID")).longValue() == id)
				return a;
		return null;
	}

	/**
	 * A copy of a data value where numbers in lists under keys ending in "ActionItems" and numbers
	 * under "ActionItem" or "Action" become those action items.
	 */
	@SuppressWarnings("unchecked")
	public <T> T expand(T value) {
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object o : (List<?>) value)
				list.add(expand(o));
			return (T) list;
		}
		if (!(value instanceof Map))
			return value;
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
			String key = (String) e.getKey();
			Object v = e.getValue();
			if (key.endsWith("ActionItems") && v instanceof List) {
				map.put(key, actions(v));
			} else if ((key.equals("ActionItem") || key.equals("Action")) && v instanceof Number) {
				map.put(key, action(((Number) v).longValue()));
			} else {
				map.put(key, expand(v));
			}
		}
		return (T) map;
	}

	/** A list of action items and ActionIDs (or null) as action items. */
	public List<Object> actions(Object list) {
		List<Object> items = new ArrayList<>();
		for (Object o : list == null ? List.of() : (List<?>) list)
			items.add(o instanceof Number ? action(((Number) o).longValue()) : expand(o));
		return items;
	}

	/** A deep copy of a data map. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> copy(Object map) {
		return (Map<String, Object>) Json.parse(Json.write(map));
	}
}
