package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetList implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;
	public TweetList() {
		tweets = new ArrayList();
		more = null;
	}
	/**
	 * tweets is never null. more stays null when the More key is absent or the object is null.
	 */
	public TweetList(JSONObject jobj) throws JSONException {
		tweets = new ArrayList();
		more = null;
		if(jobj != null) {
			if(jobj.has("Items")) {
				JSONArray objs = jobj.getJSONArray("Items");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					tweets.add(new WeiboTweet(objs.getJSONObject(i)));
				}
			}
			more = jobj.has("More") ? new ActionItem(jobj.getJSONObject("More")) : null;
		}
	}
	public ArrayList tweets;
	public ActionItem more;
}
