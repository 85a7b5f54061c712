/*
 * Parses a list of WeiboTweet entries from an Items array, plus an optional More ActionItem.
 */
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
	public TweetList(JSONObject json) throws JSONException {
		// Both constructors leave tweets as a list, empty if nothing is parsed; more is null when
		// json is null or has no More key.
		tweets = new ArrayList();
		more = null;
		if(json != null) {
			if(json.has("Items")) {
				JSONArray array = json.getJSONArray("Items");
				int count = array.length();
				for(int i = 0; i < count; ++i) {
					tweets.add(new WeiboTweet(array.getJSONObject(i)));
				}
			}
			more = json.has("More") ? new ActionItem(json.getJSONObject("More")) : null;
		}
	}
	public ArrayList tweets;
	public ActionItem more;
}
