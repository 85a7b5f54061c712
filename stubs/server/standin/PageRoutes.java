package standin;

import java.util.HashMap;
import java.util.Map;

import static standin.Req.fail;
import static standin.Req.ok;

/**
 * Part of the stand-in server (not the real platform): the requests of the pages area: the views
 * of web pages.
 */
final class PageRoutes {
	static void register(StandInServer s) {
		// views of each web page URL
		Map<String, Integer> views = new HashMap<>();
		s.route("/content/PageView", r -> {
			if (r.get("URL").isEmpty())
				return fail("No page URL");
			return ok("Views", views.merge(r.get("URL"), 1, Integer::sum));
		});
	}
}
