/*
 * Groups a post with its comment and forward lists and the ActionItem entries for commenting and
 * forwarding, each read from its own JSON key.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetDetail implements Serializable {
	private static final long serialVersionUID = -555974358547948160L;
	public TweetDetail(JSONObject json) throws JSONException  {
		// json must not be null; every part whose key is absent is left null rather than
		// defaulted.
		tweet = json.has("Tweet") ? new WeiboTweet(json.getJSONObject("Tweet")) : null;
		comments = json.has("Comments") ? new TweetList(json.getJSONObject("Comments")) : null;
		forwards = json.has("Forwards") ? new TweetList(json.getJSONObject("Forwards")) : null;
		comment = json.has("Comment") ? new ActionItem(json.getJSONObject("Comment")) : null;
		forward = json.has("Forward") ? new ActionItem(json.getJSONObject("Forward")) : null;
	}
	public WeiboTweet tweet;
	public TweetList comments;
	public TweetList forwards;
	public ActionItem comment;
	public ActionItem forward;
	
}
