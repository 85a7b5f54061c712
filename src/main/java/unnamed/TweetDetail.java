package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetDetail implements Serializable {
	private static final long serialVersionUID = -555974358547948160L;
	/**
	 * The object must be non-null. Every part is optional and stays null when its key is absent,
	 * including the comment and forward actions.
	 */
	public TweetDetail(JSONObject jobj) throws JSONException  {
		tweet = jobj.has("Tweet") ? new WeiboTweet(jobj.getJSONObject("Tweet")) : null;
		comments = jobj.has("Comments") ? new TweetList(jobj.getJSONObject("Comments")) : null;
		forwards = jobj.has("Forwards") ? new TweetList(jobj.getJSONObject("Forwards")) : null;
		comment = jobj.has("Comment") ? new ActionItem(jobj.getJSONObject("Comment")) : null;
		forward = jobj.has("Forward") ? new ActionItem(jobj.getJSONObject("Forward")) : null;
	}
	public WeiboTweet tweet;
	public TweetList comments;
	public TweetList forwards;
	public ActionItem comment;
	public ActionItem forward;
	
}
