package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.Json.obj;
import static standin.Req.answer;
import static standin.Req.fail;
import static standin.Req.ok;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): after a purchase. A user's orders by
 * state, their detail, shipments, the order actions (cancel, confirm receipt, review, dispute),
 * the order counters, photo uploads, conversations with the sellers and the shop comments. The
 * orders are those the buy path put in User.orders; seed() adds the sample ones of orders.json.
 */
public final class OrderRoutes {
	private static final String LOGIN_FIRST = "Please log in first";
	private static long lastId = 100000;
	/** Per user, the conversations by the seller's uid, oldest message first. */
	private static final Map<StandInServer.User, Map<Long, List<Map<String, Object>>>> chats = new HashMap<>();
	/** The shop comments by the shop's (seller's) uid, newest first. */
	private static final Map<Long, List<Map<String, Object>>> comments = new HashMap<>();
	private static final Map<Long, byte[]> pictures = new HashMap<>();

	static void register(StandInServer s) {
		seed(s, s.user("demo"));
		s.route("/weshop/order/WsOrderList", r -> r.user == null ? fail(LOGIN_FIRST) : list(s, r));
		s.route("/weshop/order/WsOrderDetail", r -> r.user == null ? fail(LOGIN_FIRST) : detail(s, r));
		s.route("/weshop/order/WsOrderLogistics", r -> r.user == null ? fail(LOGIN_FIRST) : logistics(s, r));
		s.route("/weshop/order/wsordernumber", r -> {
			if (r.user == null)
				return fail(LOGIN_FIRST);
			int[] n = new int[10];
			for (Map<String, Object> o : r.user.orders)
				n[state(o)]++;
			return ok("PayNumber", n[3], "DeliverNumber", n[4], "ReceiveCount", n[5], "CommentCount", n[6], "RefundCount", n[8]);
		});
		// the order actions of type 4 (their APIURL leads here): cancel, and confirm receipt, which opens the review
		s.route("/weshop/order/action/Result", r -> {
			Map<String, Object> o = order(r);
			int id = r.getInt("ActionID", 0);
			if (o == null)
				return fail("Order not found");
			if (id == 901 && state(o) == 3) {
				o.put("State", 9);
				return answer(true, "The order was cancelled");
			}
			if (id == 902 && state(o) == 5) {
				o.put("State", 6);
				return answer(true, "Receipt confirmed", "ActionItems", List.of(action(s, o, 6, 0, true)));
			}
			return fail("This action is not possible for an order " + stateName(s, state(o)).toLowerCase());
		});
		s.route("/weshop/order/WsOrderFinish", r -> {
			Map<String, Object> o = order(r);
			String msg = r.get("msg");
			if (o == null)
				return fail("Order not found");
			if (state(o) != 5 && state(o) != 6)
				return fail("This order cannot be finished now");
			if (msg.length() > 140)
				return fail("A review has at most 140 characters");
			List<Object> pics = new ArrayList<>();
			for (String id : r.get("PicIds").split(","))
				if (!id.isEmpty())
					pics.add(picUrl(Long.parseLong(id)));
			o.put("State", 7);
			shopComments(s, uid(o, "SellerUid")).add(0, comment(r.user.name, msg, now(), pics, r.user, 0));
			return answer(true, "Thank you for your review");
		});
		s.route("/weshop/order/WsOrderArgue", r -> {
			Map<String, Object> o = order(r);
			if (o == null)
				return fail("Order not found");
			if (state(o) < 4 || state(o) > 6)
				return fail("An order " + stateName(s, state(o)).toLowerCase() + " cannot be disputed");
			if (r.get("msg").trim().isEmpty())
				return fail("Please describe the problem");
			o.put("State", 8);
			o.put("Argue", r.get("msg"));
			return answer(true, "Your request was sent to the seller");
		});
		// photo uploads, each file part a JPEG
		s.route("/api/PicUpload", r -> {
			List<Object> list = new ArrayList<>();
			for (Req.Part part : r.files) {
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.data));
				if (image == null)
					return fail("The picture " + part.fileName + " could not be read");
				pictures.put(++lastId, part.data);
				list.add(obj("H", image.getHeight(), "W", image.getWidth(), "PicUrl", picUrl(lastId), "PicID", lastId));
			}
			return list.isEmpty() ? fail("No picture was sent") : ok("PicInfoList", list);
		});
		s.route("/api/Pic", r -> pictures.get(r.getLong("ID", 0)));
		s.route("/weshop/msg/WsMsgLastList", r -> r.user == null ? fail(LOGIN_FIRST) : conversations(s, r));
		s.route("/weshop/msg/WsMsgList", r -> r.user == null ? fail(LOGIN_FIRST) : messages(s, r));
		s.route("/weshop/msg/WsMsgSend", r -> {
			long uid = r.getLong("ToUID", r.getLong("toUID", 0));
			if (r.user == null)
				return fail(LOGIN_FIRST);
			if (seller(s, uid) == null)
				return fail("User not found");
			if (r.get("Msg").trim().isEmpty())
				return fail("Please enter a message");
			Map<String, Object> msg = message(s, r.user, uid, false, now(), r.get("Msg"),
					r.getLong("ItemId", r.getLong("itemid", 0)));
			return ok("MsgItem", msg);
		});
		// Shop reviews (ShopID) are answered here, the articles' comments by ContentRoutes.
		StandInServer.Route articleList = s.route("/content/CommentList"), articleAdd = s.route("/content/CommentAdd"),
				articleDel = s.route("/content/CommentDel");
		s.route("/content/CommentList", r -> {
			if (r.get("ShopID").isEmpty())
				return articleList.answer(r);
			List<Map<String, Object>> all = shopComments(s, r.getLong("ShopID", 0));
			int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("Page", 1));
			List<Object> rows = new ArrayList<>();
			for (Map<String, Object> c : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))
				rows.add(shown(c, r.user));
			return ok("PageInfo", pageInfo(page, size, all.size()), "Title", "Reviews of " + seller(s, r.getLong("ShopID", 0)),
					"CommentList", rows);
		});
		s.route("/content/CommentAdd", r -> {
			if (r.get("ShopID").isEmpty())
				return articleAdd.answer(r);
			long main = r.getLong("MainCommentId", 0), to = r.getLong("CommentId", 0);
			if (r.user == null)
				return fail(LOGIN_FIRST);
			if (r.get("Comment").trim().isEmpty())
				return fail("Please enter a comment");
			Map<String, Object> c = comment(r.user.name, r.get("Comment"), now(), List.of(), r.user, main > 0 ? main : to);
			shopComments(s, r.getLong("ShopID", 0)).add(0, c);
			return ok("CommentItem", shown(c, r.user));
		});
		s.route("/content/CommentDel", r -> {
			for (List<Map<String, Object>> list : comments.values())
				for (Map<String, Object> c : list)
					if (c.get("CommentId").equals(r.getLong("CommentID", 0))) {
						if (r.user == null || c.get("By") != r.user)
							return fail("You can only delete your own comments");
						list.remove(c);
						return answer(true, "Comment deleted");
					}
			return articleDel.answer(r);
		});
	}

	/** Gives the user the sample orders and conversations of orders.json, as the buy path and the sellers would. */
	public static synchronized void seed(StandInServer s, StandInServer.User user) {
		Map<String, Object> data = m(s.data("orders"));
		for (Object t : l(data.get("Orders")))
			for (int n = ((Number) m(t).getOrDefault("Copies", 1)).intValue(); n > 0; n--)
				user.orders.add(newOrder(s, m(t)));
		for (String uid : m(data.get("Sellers")).keySet())
			message(s, user, Long.parseLong(uid), false, time(30, "08:00"), (String) data.get("Greeting"), 0);
		for (Object c : l(data.get("Chats")))
			for (Object msg : l(m(c).get("Messages")))
				message(s, user, uid(m(c), "UID"), !Boolean.TRUE.equals(m(msg).get("Mine")), time(days(m(msg)),
						(String) m(msg).get("At")), (String) m(msg).get("Msg"), ((Number) m(msg).getOrDefault("ItemID", 0)).longValue());
	}

	/** An order of a template of orders.json, with the keys the buy path gives an order. */
	private static Map<String, Object> newOrder(StandInServer s, Map<String, Object> t) {
		long tid = ++lastId;
		double sum = 0;
		List<Object> items = new ArrayList<>();
		for (Object o : l(t.get("Items"))) {
			Map<String, Object> i = m(o);
			double price = ((Number) i.get("Price")).doubleValue();
			int num = ((Number) i.get("Num")).intValue();
			sum += price * num;
			items.add(obj("TID", tid, "OID", ++lastId, "ItemID", i.get("ItemID"), "Title", i.get("Title"), "Price", price(price),
					"Num", num, "RealPay", price(price * num), "PicPath", BASE + "/img/item" + i.get("ItemID") + ".png",
					"SkuFullName", i.get("Sku")));
		}
		String created = time(days(t), new SimpleDateFormat("HH:mm").format(new java.util.Date()));
		Map<String, Object> order = obj("TID", tid, "OrderCount", items.size(), "RealPay", price(sum
				+ ((Number) t.get("Freight")).doubleValue()), "CreateTime", created, "IsPaid", state(t) != 3, "PaidTime",
				state(t) != 3 ? created : "", "SellerUid", t.get("Seller"), "SellerNickName", seller(s, uid(t, "Seller")),
				"ReceiverId", 1, "OrderItems", items, "State", t.get("State"), "ReceiverInfo", m(s.data("orders")).get("Receiver"));
		if (t.containsKey("Parcels"))
			order.put("Parcels", t.get("Parcels"));
		return order;
	}

	/** One page of the user's orders in the state FilterType names (0: all), the latest first. */
	private static Object list(StandInServer s, Req r) {
		int filter = r.getInt("FilterType", 0);
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> o : r.user.orders)
			if (filter == 0 || state(o) == filter)
				all.add(o);
		all.sort((a, b) -> String.valueOf(b.get("CreateTime")).compareTo(String.valueOf(a.get("CreateTime"))));
		int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("Page", 1));
		List<Object> rows = new ArrayList<>();
		for (Map<String, Object> o : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
			Map<String, Object> row = shown(s, o);
			List<Object> actions = new ArrayList<>();
			for (int i = 0; i < actions(s, o).size(); i++)
				actions.add(action(s, o, state(o), i, false));
			row.put("ActionItems", actions);
			row.put("ShowDetails", obj("ActionType", 10, "UIControl", 501, "ActionName", "Order details", "ActionParam",
					"&TID=" + o.get("TID")));
			rows.add(row);
		}
		Object title = m(m(s.data("orders")).get("Titles")).getOrDefault(String.valueOf(filter), "My orders");
		return ok("PageInfo", pageInfo(page, size, all.size()), "HasOrders", !all.isEmpty(), "Title", title,
				"TidOrderItems", rows);
	}

	private static Object detail(StandInServer s, Req r) {
		Map<String, Object> o = order(r);
		if (o == null)
			return fail("Order not found");
		double items = 0;
		for (Object i : l(o.get("OrderItems")))
			items += amount(m(i).get("RealPay"));
		List<Object> actions = new ArrayList<>();
		for (int i = 0; i < actions(s, o).size(); i++)
			actions.add(action(s, o, state(o), i, true));
		Map<String, Object> detail = shown(s, o);
		return ok("Title", "Order " + o.get("TID"), "HasOrders", true, "StatusName", detail.get("StatusName"), "OrderInfo",
				obj("OrderDate", o.get("CreateTime"), "OrderID", String.valueOf(o.get("TID"))), "ReceiverInfo",
				o.getOrDefault("ReceiverInfo", Map.of()), "OrgPrice", price(items), "RealPay", o.get("RealPay"), "Freight",
				String.format("%.2f", amount(o.get("RealPay")) - items), "ActionItems", actions, "OrderItems",
				detail.get("OrderItems"));
	}

	/** The parcel LID (else the first) of the order: its events, oldest first, and a tab per parcel. */
	private static Object logistics(StandInServer s, Req r) {
		Map<String, Object> o = order(r);
		if (o == null)
			return fail("Order not found");
		List<Object> parcels = l(o.get("Parcels"));
		if (parcels.isEmpty())
			return fail("This order has not been shipped yet");
		Map<String, Object> parcel = m(parcels.get(0));
		List<Object> tabs = new ArrayList<>();
		for (Object p : parcels) {
			if (m(p).get("LID").equals(r.get("LID")))
				parcel = m(p);
			tabs.add(obj("ActionName", "Parcel " + (tabs.size() + 1), "ActionParam", "&TID=" + o.get("TID") + "&LID="
					+ m(p).get("LID")));
		}
		List<Object> events = new ArrayList<>();
		for (Object e : l(parcel.get("Events")))
			events.add(obj("FTime", time(days(m(e)), (String) m(e).get("At")), "Context", m(e).get("Context")));
		return ok("Title", "Tracking " + parcel.get("LID"), "LogisticInfo", obj("ComName", parcel.get("ComName"), "LID",
				parcel.get("LID"), "Status", parcel.get("Status"), "Items", events, "ActionItems", tabs));
	}

	/** The user's conversations, the latest first. */
	private static Object conversations(StandInServer s, Req r) {
		List<Map.Entry<Long, List<Map<String, Object>>>> all = new ArrayList<>(chats(r.user).entrySet());
		all.sort((a, b) -> last(b).get("AddDate").toString().compareTo(last(a).get("AddDate").toString()));
		int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("Page", 1));
		List<Object> rows = new ArrayList<>();
		for (Map.Entry<Long, List<Map<String, Object>>> c : all.subList(Math.min(all.size(), (page - 1) * size),
				Math.min(all.size(), page * size))) {
			int unread = 0;
			for (Map<String, Object> msg : c.getValue())
				unread += Boolean.TRUE.equals(msg.get("IsReceive")) && !msg.containsKey("Read") ? 1 : 0;
			rows.add(obj("UID", c.getKey(), "NickName", seller(s, c.getKey()), "Avatar", avatar(c.getKey()), "LastTime",
					last(c).get("AddDate"), "LastMsg", last(c).get("Msg"), "UnReadMsgCount", unread, "IsReceive",
					last(c).get("IsReceive")));
		}
		return ok("PageInfo", pageInfo(page, size, all.size()), "MyAvatar", avatar(0), "MyNickName", r.user.name, "MyUID", 0,
				"Title", "Messages", "LastMsgItems", rows);
	}

	/** Page Page of a conversation (1: the newest messages), oldest first; they count as read. */
	private static Object messages(StandInServer s, Req r) {
		long uid = r.getLong("ToUID", r.getLong("toUID", 0)), item = r.getLong("ItemId", r.getLong("itemid", 0));
		if (seller(s, uid) == null)
			return fail("User not found");
		List<Map<String, Object>> all = chats(r.user).getOrDefault(uid, List.of());
		int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("Page", 1));
		List<Object> rows = new ArrayList<>(), items = new ArrayList<>();
		for (Map<String, Object> msg : all.subList(Math.max(0, all.size() - page * size), Math.max(0, all.size() - (page - 1) * size))) {
			msg.put("Read", true);
			Map<String, Object> row = new LinkedHashMap<>(msg);
			row.remove("Read");
			rows.add(row);
			item = item != 0 ? item : ((Number) msg.get("ItemID")).longValue();
			addItem(s, r.user, items, ((Number) msg.get("ItemID")).longValue());
		}
		addItem(s, r.user, items, item);
		return ok("PageInfo", pageInfo(page, size, all.size()), "MyNickName", r.user.name, "MyUID", 0, "MyAvatar", avatar(0),
				"Title", seller(s, uid), "ItemInfoList", items, "MsgItems", rows);
	}

	/** Adds the ItemSummary of item (one of the user's or the sample orders' goods) unless there or 0. */
	private static void addItem(StandInServer s, StandInServer.User user, List<Object> items, long item) {
		for (Object i : items)
			if (m(i).get("ItemID").equals(item))
				return;
		List<Object> orders = new ArrayList<>(user.orders);
		orders.addAll(l(m(s.data("orders")).get("Orders")));
		for (Object o : orders)
			for (Object i : l(m(o).getOrDefault("OrderItems", m(o).get("Items"))))
				if (item != 0 && ((Number) m(i).get("ItemID")).longValue() == item) {
					Object price = m(i).get("Price");
					items.add(obj("ItemTitle", m(i).get("Title"), "ItemID", item, "ItemPic", BASE + "/img/item" + item + ".png",
							"Price", price instanceof Map ? price : price(((Number) price).doubleValue())));
					return;
				}
	}

	private static Map<String, Object> message(StandInServer s, StandInServer.User user, long uid, boolean received,
			String at, String text, long item) {
		Map<String, Object> msg = obj("MsgID", ++lastId, "UID", received ? uid : 0, "NickName", received ? seller(s, uid)
				: user.name, "Avatar", avatar(received ? uid : 0), "Msg", text, "IsReceive", received, "AddDate", at, "ItemID", item);
		chats(user).computeIfAbsent(uid, k -> new ArrayList<>()).add(msg);
		return msg;
	}

	private static Map<Long, List<Map<String, Object>>> chats(StandInServer.User user) {
		return chats.computeIfAbsent(user, u -> new LinkedHashMap<>());
	}

	private static Map<String, Object> last(Map.Entry<Long, List<Map<String, Object>>> chat) {
		return chat.getValue().get(chat.getValue().size() - 1);
	}

	/** The comments of a shop, the samples of orders.json first. */
	private static List<Map<String, Object>> shopComments(StandInServer s, long shop) {
		return comments.computeIfAbsent(shop, k -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object c : l(m(m(s.data("orders")).get("ShopComments")).get(String.valueOf(shop)))) {
				List<Object> pics = new ArrayList<>();
				for (Object p : l(m(c).get("Pictures")))
					pics.add(BASE + "/img/" + p + ".png?W=320&H=240");
				list.add(0, comment((String) m(c).get("NickName"), (String) m(c).get("Comment"), time(days(m(c)), "12:00"), pics,
						null, 0));
			}
			return list;
		});
	}

	private static Map<String, Object> comment(String nick, String text, String at, List<Object> pics,
			StandInServer.User by, long main) {
		List<Object> list = new ArrayList<>();
		for (Object p : pics)
			list.add(obj("PicUrl", p, "H", 240, "W", 320));
		long id = ++lastId;
		Map<String, Object> c = obj("MainCommentId", main > 0 ? main : id, "CommentId", id, "Comment", text, "NickName", nick,
				"Avatar", avatar(0), "CommentTime", at, "ImgId", 0, "PictureList", list);
		c.put("By", by);
		return c;
	}

	/** A comment as user sees it: CanDelete on their own. */
	private static Map<String, Object> shown(Map<String, Object> c, StandInServer.User user) {
		Map<String, Object> row = new LinkedHashMap<>(c);
		row.put("CanDelete", user != null && row.remove("By") == user);
		row.remove("By");
		return row;
	}

	/** An order as the app gets it: without the server's own keys, with its status. */
	private static Map<String, Object> shown(StandInServer s, Map<String, Object> o) {
		Map<String, Object> row = StandInServer.copy(o);
		for (String key : new String[] { "State", "ReceiverInfo", "Parcels", "Argue" })
			row.remove(key);
		row.put("StatusName", stateName(s, state(o)));
		return row;
	}

	private static List<Object> actions(StandInServer s, Map<String, Object> o) {
		return l(m(m(s.data("orders")).get("Actions")).get(String.valueOf(state(o))));
	}

	/**
	 * Action i of an order in that state; whole, it carries the item, order line and seller ids the
	 * list's buttons add themselves.
	 */
	private static Map<String, Object> action(StandInServer s, Map<String, Object> o, int state, int i, boolean whole) {
		Map<String, Object> a = StandInServer.copy(l(m(m(s.data("orders")).get("Actions")).get(String.valueOf(state))).get(i));
		Map<String, Object> first = m(l(o.get("OrderItems")).get(0));
		a.put("ActionParam", "&TID=" + o.get("TID") + (whole ? "&itemid=" + first.get("ItemID") + "&OID=" + first.get("OID")
				+ "&toUID=" + o.get("SellerUid") : ""));
		a.put("SourceID", String.valueOf(o.get("TID")));
		a.put("APIURL", BASE + "/weshop/order");
		return a;
	}

	/** The user's order of the TID parameter, null if none. */
	private static Map<String, Object> order(Req r) {
		for (Map<String, Object> o : r.user == null ? List.<Map<String, Object>>of() : r.user.orders)
			if (String.valueOf(o.get("TID")).equals(r.get("TID")))
				return o;
		return null;
	}

	private static String seller(StandInServer s, long uid) {
		return (String) m(m(s.data("orders")).get("Sellers")).get(String.valueOf(uid));
	}

	private static String stateName(StandInServer s, int state) {
		return (String) m(m(s.data("orders")).get("States")).get(String.valueOf(state));
	}

	private static int state(Map<String, Object> o) {
		return ((Number) o.get("State")).intValue();
	}

	private static long uid(Map<String, Object> map, String key) {
		return ((Number) map.get(key)).longValue();
	}

	private static int days(Map<String, Object> map) {
		return ((Number) map.getOrDefault("Days", 0)).intValue();
	}

	/** The time at "HH:mm" that many days ago. */
	private static String time(int days, String at) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -days);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + at;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}

	private static Map<String, Object> price(double amount) {
		return obj("Symbol", "$", "PriceTag", "", "Price", String.format("%.2f", amount), "Currency", 1);
	}

	private static double amount(Object price) {
		return Double.parseDouble((String) m(price).get("Price"));
	}

	private static Map<String, Object> pageInfo(int page, int size, int count) {
		return obj("CurrentPage", page, "TotalPages", Math.max(1, (count + size - 1) / size), "PageSize", size, "TotalCounts",
				count);
	}

	private static String picUrl(long id) {
		return BASE + "/api/Pic.ashx?ID=" + id;
	}

	private static String avatar(long uid) {
		return BASE + "/img/avatar" + uid + ".png";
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
