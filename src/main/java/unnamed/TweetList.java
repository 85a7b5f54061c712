package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TweetList implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;
	public TweetList() {
		tweets = new ArrayList();
		more = null;
	}
	/**
	 * tweets is never null. more stays null when the More key is absent or the object is null.
	 */
	public TweetList(JsonObject jobj) throws JsonException {
		tweets = new ArrayList();
		more = null;
		if(jobj != null) {
			if(jobj.has("Items")) {
				JsonArray objs = jobj.getJsonArray("Items");
				int count = objs.values.size();
				for(int i = 0; i < count; ++i) {
					tweets.add(new WeiboTweet(objs.getJsonObject(i)));
				}
			}
			more = jobj.has("More") ? new ActionItem(jobj.getJsonObject("More")) : null;
		}
	}
	public ArrayList tweets;
	public ActionItem more;
}
