package standin;

import java.util.HashMap;
import java.util.Map;

import static standin.Req.fail;
import static standin.Req.ok;
import static standin.Req.okWith;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the requests of the pages area: the user
 * panel with its order counters, and the views of web pages.
 */
final class PageRoutes {
	private static final String LOGIN_FIRST = "Please log in first";

	static void register(StandInServer s) {
		// views of each web page URL
		Map<String, Integer> views = new HashMap<>();
		// the user's name and avatar, the menu rows of panel.json
		s.route("/weshop/user/WsUserPanel", r -> {
			if (r.user == null)
				return fail(LOGIN_FIRST);
			Map<String, Object> panel = okWith(s.expand(StandInServer.copy(s.data("panel"))));
			panel.putAll(Json.obj("MyNickName", r.user.name, "MyAvatar", BASE + "/img/avatar-" + r.user.name + ".png"));
			return panel;
		});
		// no orders in this area: every counter of a user is 0
		s.route("/weshop/order/wsordernumber", r -> r.user == null ? fail(LOGIN_FIRST)
				: ok("PayNumber", 0, "DeliverNumber", 0, "ReceiveCount", 0, "CommentCount", 0, "RefundCount", 0));
		s.route("/content/PageView", r -> {
			if (r.get("URL").isEmpty())
				return fail("No page URL");
			return ok("Views", views.merge(r.get("URL"), 1, Integer::sum));
		});
	}
}
