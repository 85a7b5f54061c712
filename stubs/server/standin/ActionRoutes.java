package standin;

import java.util.Map;

import static standin.Req.fail;
import static standin.Req.ok;
import static standin.Req.okWith;
import static standin.StandInServer.BASE;

/**
 * Part of the stand-in server (not the real platform): the requests of the remaining action
 * types: an action's form (a vote, type 241) and where an action's file is downloaded from (type
 * 231), both from actionforms.json by ActionID.
 */
final class ActionRoutes {
	static void register(StandInServer s) {
		s.route("/action/Form", r -> {
			Object form = data(s, "Forms").get(r.get("ActionID"));
			return form == null ? fail("Form not found") : okWith(s.expand(StandInServer.copy(form)));
		});
		s.route("/action/Download", r -> {
			Object file = data(s, "Downloads").get(r.get("ActionID"));
			return file == null ? fail("Nothing to download here") : ok("URL", BASE + "/download/" + file);
		});
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> data(StandInServer s, String key) {
		return (Map<String, Object>) ((Map<?, ?>) s.data("actionforms")).get(key);
	}
}
