package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Json.obj;
import static standin.Req.answer;
import static standin.Req.fail;
import static standin.Req.ok;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the shop's buying path. The products of
 * shop.json with their stock, favourites, the cart, receiver addresses, shipping fees, the order
 * confirmation, orders made on submit, the pay request, and the shop login by a phone code (the
 * code is "sent" by printing it). A user is a shop user once logged in by phone.
 */
public final class ShopRoutes {
	private static final String LOGIN_FIRST = "Please log in first";

	/** A confirmation waiting for its submit: its user and lines (cart line copies, or buy now's). */
	private static final class Confirm {
		final StandInServer.User user;
		final List<Map<String, Object>> lines;
		final boolean fromCart;

		Confirm(StandInServer.User user, List<Map<String, Object>> lines, boolean fromCart) {
			this.user = user;
			this.lines = lines;
			this.fromCart = fromCart;
		}
	}

	private final StandInServer s;
	/** Stock left by "itemId:skuId" (skuId -1 for an item without specs). */
	private final Map<String, Long> stock = new HashMap<>();
	/** The users who like an item, newest first. */
	private final Map<Long, List<StandInServer.User>> favs = new HashMap<>();
	private final Map<StandInServer.User, List<Map<String, Object>>> receivers = new HashMap<>();
	private final Map<String, Confirm> confirms = new HashMap<>();
	private final Map<StandInServer.User, Long> uids = new HashMap<>();
	/** Codes sent, by phone number; the phone a shop user logged in with. */
	private static final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<StandInServer.User, String> phones = new HashMap<>();
	private final Random random = new Random(2608000);
	private long nextId = 1000;

	private ShopRoutes(StandInServer s) {
		this.s = s;
	}

	static void register(StandInServer s) {
		ShopRoutes shop = new ShopRoutes(s);
		s.route("/weshop/login/WsUserLoginCheck", r -> r.user == null ? answer(false, LOGIN_FIRST, "IsWeshopUser", false)
				: ok("IsWeshopUser", shop.phones.containsKey(r.user), "SnsLoginWeibo", "", "SnsLoginQQT", ""));
		s.route("/weshop/login/WsUserLoginSendPhoneCode", shop::sendCode);
		s.route("/weshop/login/WsUserLoginByPhone", shop::loginByPhone);
		s.route("/weshop/item/WsItemDetail", shop::itemDetail);
		s.route("/weshop/content/Detail", shop::commodity);
		s.route("/weshop/item/WsUserFavAdd", r -> shop.fav(r, true));
		s.route("/weshop/item/WsUserFavDel", r -> shop.fav(r, false));
		s.route("/weshop/order/WsShopCartAdd", shop::cartAdd);
		s.route("/weshop/order/WsReceiverList", r -> r.user == null ? fail(LOGIN_FIRST)
				: ok("HasAddrList", !shop.receivers(r.user).isEmpty(), "ReceiverList", shop.receivers(r.user)));
		s.route("/weshop/order/WsReceiverAdd", shop::receiverAdd);
		s.route("/weshop/order/WsOrderCartConfirm", shop::confirm);
		s.route("/weshop/order/WsOrderCartYunfeiCalculator", shop::fees);
		s.route("/weshop/order/WsOrderCartSubmit", shop::submit);
		s.route("/weshop/order/WsOrderPay", shop::pay);
	}

	/** The last code sent to the phone and not used yet, as the phone shows it; null if none. */
	public static String sentCode(String phone) {
		return codes.get(phone);
	}

	private Object sendCode(Req r) {
		String phone = r.get("phone");
		if (r.user == null)
			return fail(LOGIN_FIRST);
		if (!phone.matches("1\\d{10}"))
			return fail("Please enter an 11-digit mobile number");
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(phone, code);
		System.out.println("[stand-in SMS to " + phone + "] Your Sample Shop code is " + code);
		return answer(true, "The code was sent to " + phone);
	}

	private Object loginByPhone(Req r) {
		String phone = r.get("phone");
		if (r.user == null)
			return fail(LOGIN_FIRST);
		if (!r.get("code").equals(codes.get(phone)))
			return fail("Wrong code, please ask for a new one");
		codes.remove(phone);
		phones.put(r.user, phone);
		return answer(true, "You are logged in to the shop as " + phone, "IsWeshopUser", true, "SnsLoginWeibo", "",
				"SnsLoginQQT", "");
	}

	private Object itemDetail(Req r) {
		Map<String, Object> item = item(r.getLong("ItemID", 0));
		if (item == null)
			return fail("Item not found");
		Map<String, Object> seller = seller(item);
		long id = n(item.get("ItemId"));
		List<StandInServer.User> fans = favs.getOrDefault(id, List.of());
		List<Object> fanList = new ArrayList<>(), skus = new ArrayList<>(), pictures = new ArrayList<>(),
				properties = new ArrayList<>(), comments = new ArrayList<>();
		for (StandInServer.User fan : fans.subList(0, Math.min(6, fans.size())))
			fanList.add(userFav(fan));
		long total = 0;
		for (Map<String, Object> sku : skus(item)) {
			Map<String, Object> row = new LinkedHashMap<>(sku);
			row.put("SkuCataName", item.get("SkuCataName"));
			row.put("SkuSubCataName", item.getOrDefault("SkuSubCataName", ""));
			row.put("StoreCount", stock(item, sku));
			total += stock(item, sku);
			skus.add(row);
		}
		for (Object pic : l(item.get("DescriptionPictures")))
			pictures.add(obj("PicUrl", img(pic), "W", 640, "H", 480));
		for (Map.Entry<String, Object> p : m(item.get("Properties")).entrySet())
			properties.add(obj("Name", p.getKey(), "Value", p.getValue()));
		List<Object> list = l(item.get("Comments"));
		for (int i = 0; i < list.size(); i++) {
			Map<String, Object> c = m(list.get(i));
			List<Object> pics = new ArrayList<>();
			for (Object pic : l(c.get("Pictures")))
				pics.add(obj("PicUrl", img(pic), "W", 320, "H", 240));
			comments.add(obj("MainCommentId", 0, "CommentId", id * 100 + i + 1, "Comment", c.get("Text"), "NickName",
					c.get("Nick"), "Avatar", img(c.get("Avatar")), "CommentTime", c.get("At"), "ImgId", 0, "CanDelete", false,
					"PictureList", pics));
		}
		Map<String, Object> info = obj("ItemId", id, "GID", item.get("GID"), "IsUserFav", fans.contains(r.user),
				"StoreCount", skus.isEmpty() ? stock(item, null) : total, "Title", item.get("Title"), "ActivityInfo",
				item.getOrDefault("ActivityInfo", ""), "HasSku", !skus.isEmpty(), "HasSubSku", item.containsKey("SkuSubCataName"),
				"Source", seller.get("NickName"), "Price", price(item.get("Price")), "PictureList", pictures(item),
				"UserFavCount", fans.size(), "UserFavList", fanList, "SkuList", skus, "Yunfei", obj("Status", 1,
				"Condition", seller.get("Deliver") + " from", "COST", price(minFee(seller))));
		if (item.containsKey("OrgPrice"))
			info.put("OrgPrice", price(item.get("OrgPrice")));
		boolean bought = false, paid = false;
		for (Map<String, Object> order : r.user == null ? List.<Map<String, Object>>of() : r.user.orders)
			for (Object o : l(order.get("OrderItems")))
				if (n(m(o).get("ItemID")) == id) {
					bought = true;
					paid |= (Boolean) order.get("IsPaid");
				}
		return ok("Title", item.get("Title"), "BoughtInfo", obj("IsBought", bought, "IsPaid", paid), "OwnerShop",
				ownerShop(item), "ItemInfo", info, "ItemDetails", obj("Description", item.get("Description"), "PictureList",
				pictures), "Properties", properties, "DiscountList", List.of(obj("DiscountName", freeOver(seller))),
				"BuyActionItem", productAction(item), "Comment", obj("StatusInfo",
				Req.status(true, ""), "PageInfo", obj("CurrentPage", 1, "TotalPages", 1), "Title", "Comments",
				"CommentList", comments));
	}

	/** A product as a commodity page (CObject type 101), for the items opened with UIControl 2. */
	private Object commodity(Req r) {
		Map<String, Object> item = item(r.getLong("ItemID", 0));
		if (item == null)
			return fail("Item not found");
		Map<String, Object> seller = seller(item), product = productAction(item), remark = obj();
		if (!l(item.get("Comments")).isEmpty()) {
			Map<String, Object> c = m(l(item.get("Comments")).get(0));
			remark = obj("Nick", c.get("Nick"), "RemarkTime", c.get("At"), "Content", c.get("Text"), "ActionItem", product);
		}
		List<Object> related = new ArrayList<>();
		for (Object o : l(m(s.data("shop")).get("Items")))
			if (o != item && n(m(o).get("SellerUid")) == n(item.get("SellerUid")))
				related.add(obj("Picture", img(l(m(o).get("Pictures")).get(0)), "SellPrice", symbol() + m(o).get("Price"),
						"ActionItem", productAction(m(o))));
		long left = skus(item).isEmpty() ? stock(item, null) : 0;
		for (Map<String, Object> sku : skus(item))
			left += stock(item, sku);
		Map<String, Object> goods = obj("PromotionName", item.getOrDefault("ActivityInfo", "Price"), "PromotionPrice",
				symbol() + item.get("Price"), "OriginalPrice", item.containsKey("OrgPrice") ? symbol() + item.get("OrgPrice")
				: "", "ExpressFee", seller.get("Deliver") + " from " + symbol() + minFee(seller), "Volume", left
				+ " in stock", "Title", item.get("Title"), "Deadline", "", "ButtonDetails", obj("Showable", true, "Disable",
				left == 0, "ButtonText", "Buy now"), "ActionItem", product, "PictureList", pictures(item));
		return ok("PageInfo", obj("CurrentPage", 1, "TotalPages", 1), "Title", item.get("Title"), "CObject", obj("CType",
				101, "TaobaoItem", obj("GoodsInfo", goods, "RemarkList", remark, "OwnerShop", obj("ShopLogo", img("shop"
				+ item.get("SellerUid")), "ShopName", seller.get("NickName"), "ShopScore", seller.get("Comment"),
				"ActionItem", s.action(n(seller.get("Shop")))), "GoodsDetail", obj("ButtonDetails", obj("Showable", true,
				"ButtonText", "Details"), "ActionItem", product), "RelateGoodList", related)), "ActionItems", List.of());
	}

	private Object fav(Req r, boolean add) {
		Map<String, Object> item = item(r.getLong("ItemId", 0));
		if (r.user == null)
			return fail(LOGIN_FIRST);
		if (item == null)
			return fail("Item not found");
		List<StandInServer.User> fans = favs.computeIfAbsent(n(item.get("ItemId")), k -> new ArrayList<>());
		fans.remove(r.user);
		if (add)
			fans.add(0, r.user);
		return answer(true, add ? "Added to your favourites" : "Removed from your favourites", "UserFav", userFav(r.user));
	}

	private Object cartAdd(Req r) {
		Map<String, Object> item = item(r.getLong("ItemID", 0));
		if (r.user == null)
			return fail(LOGIN_FIRST);
		if (item == null)
			return fail("Item not found");
		long skuId = r.getLong("SkuId", -1), num = r.getLong("Num", 0);
		Map<String, Object> line = null;
		for (Map<String, Object> l : r.user.cart)
			if (n(l.get("ItemID")) == n(item.get("ItemId")) && n(l.get("SkuID")) == skuId)
				line = l;
		String error = check(item, skuId, num + (line == null ? 0 : n(line.get("Num"))));
		if (error != null)
			return fail(error);
		if (line == null)
			r.user.cart.add(line(item, skuId, num));
		else
			line.put("Num", n(line.get("Num")) + num);
		// one entry per cart line, as WsShopCartSummary counts them
		return answer(true, "Added to your cart", "InCartCount", r.user.cart.size());
	}

	private Object receiverAdd(Req r) {
		if (r.user == null)
			return fail(LOGIN_FIRST);
		for (String key : new String[] { "ReceiverName", "Mobile", "Addr" })
			if (r.get(key).trim().isEmpty())
				return fail("Please fill in the receiver's name, mobile phone and address");
		List<Map<String, Object>> list = receivers(r.user);
		boolean isDefault = list.isEmpty() || r.get("IsDefault").equals("true");
		for (Map<String, Object> other : list)
			other.put("IsDefault", other.get("IsDefault") == Boolean.TRUE && !isDefault);
		long id = ++nextId, city = 0;
		for (Map.Entry<String, Object> c : m(m(s.data("shop")).get("Cities")).entrySet())
			if (city == 0 && r.get("Addr").toLowerCase().contains(((String) c.getValue()).toLowerCase()))
				city = Long.parseLong(c.getKey());
		list.add(obj("ReceiverID", id, "IsDefault", isDefault, "ReceiverName", r.get("ReceiverName"), "City", city,
				"Addr", r.get("Addr"), "FullAddr", r.get("Addr"), "Mobile", r.get("Mobile"), "MobilePhone", r.get("Mobile")));
		return answer(true, "Address saved", "ReceiverID", id);
	}

	/** The order confirmation: the item, spec and count to buy now (ItemID), else the whole cart. */
	private Object confirm(Req r) {
		if (r.user == null)
			return fail(LOGIN_FIRST);
		List<Map<String, Object>> lines = new ArrayList<>();
		if (!r.get("ItemID").isEmpty()) {
			Map<String, Object> item = item(r.getLong("ItemID", 0));
			if (item == null)
				return fail("Item not found");
			String error = check(item, r.getLong("SkuID", -1), r.getLong("BuyCount", 0));
			if (error != null)
				return fail(error);
			lines.add(line(item, r.getLong("SkuID", -1), r.getLong("BuyCount", 0)));
		} else {
			for (Map<String, Object> line : r.user.cart)
				lines.add(new LinkedHashMap<>(line));
		}
		if (lines.isEmpty())
			return fail("Your cart is empty");
		String identity = UUID.randomUUID().toString();
		confirms.put(identity, new Confirm(r.user, lines, r.get("ItemID").isEmpty()));
		Map<String, Object> receiver = null;
		List<Object> summaries = new ArrayList<>();
		for (Map<String, Object> a : receivers(r.user)) {
			summaries.add(obj("ReceiverID", a.get("ReceiverID"), "ReceiverName", a.get("ReceiverName"), "FullAddr",
					a.get("FullAddr"), "MobilePhone", a.get("MobilePhone"), "IsDefault", a.get("IsDefault")));
			receiver = receiver == null || a.get("IsDefault") == Boolean.TRUE ? a : receiver;
		}
		List<Object> sellers = new ArrayList<>();
		for (Map.Entry<Long, List<Map<String, Object>>> e : bySeller(lines).entrySet()) {
			Map<String, Object> seller = seller(e.getKey());
			List<Object> rows = new ArrayList<>();
			for (Map<String, Object> line : e.getValue())
				rows.add(cartItem(line));
			sellers.add(obj("SellerUid", e.getKey(), "SellerNickName", seller.get("NickName"), "CartItemCount", rows.size(),
					"Yunfei", yunfei(seller, goods(e.getValue()), receiver), "DiscountInfo", obj("FreeShipping", false,
					"DiscountList", List.of(obj("DiscountName", freeOver(seller)))),
					"CartItemList", rows));
		}
		return ok("Title", "Confirm your order", "ConfirmText", "Submit order", "ShowGuarantee", false, "HasAddrList",
				!summaries.isEmpty(), "OrderIdentity", identity, "ReceiverList", summaries, "CartItemSellerList", sellers);
	}

	/** The shipping fee of each seller of the cart lines cartId for receiverId. */
	private Object fees(Req r) {
		if (r.user == null)
			return fail(LOGIN_FIRST);
		Map<String, Object> receiver = receiver(r.user, r.getLong("receiverId", 0));
		if (receiver == null)
			return fail("Please choose a receiver address");
		List<Map<String, Object>> lines = new ArrayList<>();
		for (String id : r.get("cartId").split(",")) {
			Map<String, Object> line = line(r.user, id);
			if (line == null)
				return fail("Your cart has changed, please confirm again");
			lines.add(line);
		}
		List<Object> sellers = new ArrayList<>();
		for (Map.Entry<Long, List<Map<String, Object>>> e : bySeller(lines).entrySet())
			sellers.add(obj("SellerUid", e.getKey(), "Yunfei", yunfei(seller(e.getKey()), goods(e.getValue()), receiver)));
		return ok("CartItemSellerList", sellers);
	}

	/**
	 * Makes one order per seller of a confirmation. CartID holds the cart ids, then (as the app
	 * encodes them into it) the buy-now query and "&sellerComment_UID=text" per seller.
	 */
	private Object submit(Req r) {
		if (r.user == null)
			return fail(LOGIN_FIRST);
		Confirm confirm = confirms.get(r.get("OrderIdentity"));
		String cartIds = r.get("CartID").split("[?&]", 2)[0];
		if (confirm == null || confirm.user != r.user)
			return fail("This order was submitted already, please confirm again");
		List<String> ids = new ArrayList<>();
		for (Map<String, Object> line : confirm.lines)
			ids.add(String.valueOf(line.get("CartId")));
		if (!String.join(",", ids).equals(cartIds) || confirm.fromCart && !r.user.cart.containsAll(confirm.lines))
			return fail("Your cart has changed, please confirm again");
		Map<String, Object> receiver = receiver(r.user, r.getLong("ReceiverId", 0));
		if (receiver == null)
			return fail("Please choose a receiver address");
		for (Map<String, Object> line : confirm.lines) {
			Map<String, Object> item = item(n(line.get("ItemID")));
			String error = check(item, n(line.get("SkuID")), n(line.get("Num")));
			if (error != null)
				return fail(item.get("Title") + ": " + error);
		}
		for (Map.Entry<Long, List<Map<String, Object>>> e : bySeller(confirm.lines).entrySet())
			if (n(yunfei(seller(e.getKey()), goods(e.getValue()), receiver).get("Status")) != 1)
				return fail(seller(e.getKey()).get("NickName") + " does not deliver to this address");
		Map<String, String> notes = new HashMap<>();
		Matcher note = Pattern.compile("&sellerComment_(\\d+)=([^&]*)").matcher(r.get("CartID"));
		while (note.find())
			notes.put(note.group(1), note.group(2));
		List<String> toPay = new ArrayList<>();
		for (Map.Entry<Long, List<Map<String, Object>>> e : bySeller(confirm.lines).entrySet()) {
			Map<String, Object> seller = seller(e.getKey());
			Map<String, Object> fee = m(yunfei(seller, goods(e.getValue()), receiver).get("COST"));
			long tid = ++nextId;
			boolean online = (Boolean) seller.get("OnlinePay");
			String status = online ? "Waiting for payment" : "Waiting for shipment";
			List<Object> items = new ArrayList<>();
			long count = 0;
			for (Map<String, Object> line : e.getValue()) {
				Map<String, Object> row = cartItem(line), item = item(n(line.get("ItemID")));
				count += n(line.get("Num"));
				items.add(obj("TID", tid, "OID", ++nextId, "ItemID", line.get("ItemID"), "GID", item.get("GID"), "Title",
						row.get("Title"), "Price", row.get("Price"), "Num", line.get("Num"), "RealPay", price(money(unit(line)
						* n(line.get("Num")))), "PicPath", row.get("Pic"), "SkuID", line.get("SkuID"), "SkuFullName",
						row.get("SkuFullName"), "StatusName", status));
				String key = line.get("ItemID") + ":" + line.get("SkuID");
				stock.put(key, stock.get(key) - n(line.get("Num")));
				r.user.cart.remove(line);
			}
			double total = goods(e.getValue()) + Double.parseDouble((String) fee.get("Price"));
			r.user.orders.add(obj("TID", tid, "OrderCount", count, "RealPay", price(money(total)), "CreateTime",
					new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "IsPaid", false, "PaidTime", "",
					"SellerUid", e.getKey(), "SellerNickName", seller.get("NickName"), "ReceiverId",
					receiver.get("ReceiverID"), "StatusName", status,
					"OrderItems", items, "ActionItems", List.of(), "ShowDetails", obj("ActionType", 10, "UIControl", 501,
					"ActionName", "Order details", "ActionParam", "&TID=" + tid), "State", online ? 3 : 4, "SellerComment",
					notes.getOrDefault(String.valueOf(e.getKey()), ""), "ReceiverInfo", obj("ReceiverName",
					receiver.get("ReceiverName"), "Mobile", receiver.get("Mobile"), "TelePhone", "", "Address",
					receiver.get("FullAddr"))));
			if (online)
				toPay.add(String.valueOf(tid));
		}
		confirms.remove(r.get("OrderIdentity"));
		return answer(true, "Order submitted", "OnlinePay", !toPay.isEmpty(), "TIDs", String.join(",", toPay), "Title",
				"Order submitted");
	}

	/** The payment of the orders TIDs (or the one order TID) in the way PayType (1 or 2). */
	private Object pay(Req r) {
		if (r.user == null)
			return fail(LOGIN_FIRST);
		String tids = r.get("TIDs").isEmpty() ? r.get("TID") : r.get("TIDs");
		if (r.getInt("PayType", 0) != 1 && r.getInt("PayType", 0) != 2)
			return fail("Please choose how to pay");
		double fee = 0;
		String subject = "";
		for (String tid : tids.split(",")) {
			Map<String, Object> order = null;
			for (Map<String, Object> o : r.user.orders)
				order = String.valueOf(o.get("TID")).equals(tid) ? o : order;
			if (order == null)
				return fail("Order " + tid + " not found");
			if (n(order.get("State")) != 3)
				return fail("Order " + tid + " is not waiting for payment");
			fee += Double.parseDouble((String) m(order.get("RealPay")).get("Price"));
			for (Object o : l(order.get("OrderItems")))
				subject += (subject.isEmpty() ? "" : ", ") + m(o).get("Title");
		}
		long no = ++nextId;
		return ok("OrderNO", no, "Subject", subject, "Fee", money(fee), "PayType", r.getInt("PayType", 0), "Param1",
				"sample-shop", "Param2", tids, "Param3", "stand-in-key", "OrderInfo", "partner=\"sample-shop\"&out_trade_no=\""
				+ no + "\"&subject=\"" + subject + "\"&total_fee=\"" + money(fee) + "\"");
	}

	/** Why count num of the item's spec skuId can't be bought, or null. */
	private String check(Map<String, Object> item, long skuId, long num) {
		Map<String, Object> sku = null;
		for (Map<String, Object> k : skus(item))
			sku = n(k.get("SkuId")) == skuId ? k : sku;
		if (sku == null && !skus(item).isEmpty())
			return "Please choose " + item.get("SkuCataName") + (item.containsKey("SkuSubCataName") ? " and "
					+ item.get("SkuSubCataName") : "");
		if (num < 1)
			return "Please choose how many";
		long left = stock(item, sku);
		return num <= left ? null : left == 0 ? "Sold out" : "Only " + left + " left";
	}

	private Map<String, Object> line(Map<String, Object> item, long skuId, long num) {
		return obj("CartId", ++nextId, "ItemID", item.get("ItemId"), "SkuID", skus(item).isEmpty() ? -1 : skuId, "Num", num);
	}

	/** A line of the cart or of a confirmation of the user, by its CartId; null if none. */
	private Map<String, Object> line(StandInServer.User user, String cartId) {
		List<Map<String, Object>> all = new ArrayList<>(user.cart);
		for (Confirm c : confirms.values())
			if (c.user == user)
				all.addAll(c.lines);
		for (Map<String, Object> line : all)
			if (String.valueOf(line.get("CartId")).equals(cartId))
				return line;
		return null;
	}

	private Map<String, Object> cartItem(Map<String, Object> line) {
		Map<String, Object> item = item(n(line.get("ItemID"))), seller = seller(item), sku = sku(line);
		String skuName = sku == null ? "" : item.get("SkuCataName") + ": " + sku.get("SkuItemName")
				+ (sku.containsKey("SkuSubItemName") ? ", " + item.get("SkuSubCataName") + ": " + sku.get("SkuSubItemName") : "");
		boolean online = (Boolean) seller.get("OnlinePay");
		return obj("CartId", line.get("CartId"), "SellerUid", item.get("SellerUid"), "ItemID", item.get("ItemId"),
				"StoreCount", stock(item, sku), "Price", price(money(unit(line))), "Title", item.get("Title"), "SkuFullName",
				skuName, "Pic", img(l(item.get("Pictures")).get(0)), "Num", line.get("Num"), "ShippingType", 1,
				"ShippingTypeName", seller.get("Deliver"), "PayType", online ? 1 : 2, "PayTypeName", online ? "Pay online"
				: "Cash on delivery");
	}

	private Map<Long, List<Map<String, Object>>> bySeller(List<Map<String, Object>> lines) {
		Map<Long, List<Map<String, Object>>> map = new LinkedHashMap<>();
		for (Map<String, Object> line : lines)
			map.computeIfAbsent(n(item(n(line.get("ItemID"))).get("SellerUid")), k -> new ArrayList<>()).add(line);
		return map;
	}

	private double goods(List<Map<String, Object>> lines) {
		double total = 0;
		for (Map<String, Object> line : lines)
			total += unit(line) * n(line.get("Num"));
		return total;
	}

	private double unit(Map<String, Object> line) {
		Map<String, Object> sku = sku(line);
		return Double.parseDouble((String) (sku == null ? item(n(line.get("ItemID"))).get("Price") : sku.get("SkuPrice")));
	}

	/** The seller's shipping for goods worth goods to receiver (none chosen: null). */
	private Map<String, Object> yunfei(Map<String, Object> seller, double goods, Map<String, Object> receiver) {
		if (receiver == null)
			return obj("Status", -1, "Condition", "Choose a receiver address", "Deliver", seller.get("Deliver"));
		String city = String.valueOf(receiver.get("City")), fee = (String) m(seller.get("Fees")).get(city);
		if (fee == null)
			return obj("Status", 0, "Condition", "No delivery to this address", "Deliver", seller.get("Deliver"));
		boolean free = goods >= n(seller.get("FreeOver"));
		return obj("Status", 1, "Condition", (free ? "Free shipping" : seller.get("Deliver")) + " to "
				+ m(m(s.data("shop")).get("Cities")).get(city), "Deliver", seller.get("Deliver"), "COST",
				price(free ? "0.00" : fee));
	}

	private String freeOver(Map<String, Object> seller) {
		return "Free shipping over " + symbol() + money(n(seller.get("FreeOver")));
	}

	private String minFee(Map<String, Object> seller) {
		String min = null;
		for (Object fee : m(seller.get("Fees")).values())
			min = min == null || Double.parseDouble((String) fee) < Double.parseDouble(min) ? (String) fee : min;
		return min;
	}

	private List<Map<String, Object>> receivers(StandInServer.User user) {
		return receivers.computeIfAbsent(user, u -> new ArrayList<>());
	}

	private Map<String, Object> receiver(StandInServer.User user, long id) {
		for (Map<String, Object> a : receivers(user))
			if (n(a.get("ReceiverID")) == id)
				return a;
		return null;
	}

	private Map<String, Object> ownerShop(Map<String, Object> item) {
		Map<String, Object> seller = seller(item), shop = obj("ShoperUid", item.get("SellerUid"), "Comment",
				seller.get("Comment"), "NickName", seller.get("NickName"), "Avatar", img("shop" + item.get("SellerUid")),
				"JoinInSale", true, "UseShopCart", true, "OrgNickName", seller.getOrDefault("OrgNickName", ""), "Shop",
				s.action(n(seller.get("Shop"))));
		if (seller.containsKey("OrgShop"))
			shop.put("OrgShop", s.action(n(seller.get("OrgShop"))));
		return shop;
	}

	private Map<String, Object> userFav(StandInServer.User user) {
		long uid = uids.computeIfAbsent(user, u -> 10000L + uids.size() + 1);
		return obj("UID", uid, "Nick", user.name, "HeadUrl", img("avatar-" + uid));
	}

	private Map<String, Object> productAction(Map<String, Object> item) {
		return obj("ActionType", 260, "ActionName", item.get("Title"), "ZID", 3, "ActionParam", "&ItemID="
				+ item.get("ItemId"));
	}

	private Map<String, Object> item(long id) {
		for (Object o : l(m(s.data("shop")).get("Items")))
			if (n(m(o).get("ItemId")) == id)
				return m(o);
		return null;
	}

	private Map<String, Object> seller(Map<String, Object> item) {
		return seller(n(item.get("SellerUid")));
	}

	private Map<String, Object> seller(long uid) {
		return m(m(m(s.data("shop")).get("Sellers")).get(String.valueOf(uid)));
	}

	private List<Map<String, Object>> skus(Map<String, Object> item) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Object o : l(item.get("Skus")))
			list.add(m(o));
		return list;
	}

	private Map<String, Object> sku(Map<String, Object> line) {
		for (Map<String, Object> k : skus(item(n(line.get("ItemID")))))
			if (n(k.get("SkuId")) == n(line.get("SkuID")))
				return k;
		return null;
	}

	private long stock(Map<String, Object> item, Map<String, Object> sku) {
		return stock.computeIfAbsent(item.get("ItemId") + ":" + (sku == null ? -1 : sku.get("SkuId")),
				k -> n((sku == null ? item : sku).get("StoreCount")));
	}

	private String pictures(Map<String, Object> item) {
		List<String> urls = new ArrayList<>();
		for (Object pic : l(item.get("Pictures")))
			urls.add(img(pic));
		return String.join(",", urls);
	}

	private String symbol() {
		return (String) m(s.data("shop")).get("Symbol");
	}

	private Map<String, Object> price(Object amount) {
		return obj("Symbol", symbol(), "PriceTag", "", "Price", amount, "Currency", 1);
	}

	private static String money(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}

	private static String img(Object name) {
		return BASE + "/img/" + name + ".png";
	}

	private static long n(Object number) {
		return ((Number) number).longValue();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> m(Object o) {
		return (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> l(Object o) {
		return o == null ? List.of() : (List<Object>) o;
	}
}
