package unnamed;

import java.io.Serializable;

public final class TweetDetail implements Serializable {
	private static final long serialVersionUID = -555974358547948160L;
	/**
	 * The object must be non-null. Every part is optional and stays null when its key is absent,
	 * including the comment and forward actions.
	 */
	public TweetDetail(JsonObject jobj) throws JsonException  {
		tweet = jobj.has("Tweet") ? new WeiboTweet(jobj.getJsonObject("Tweet")) : null;
		comments = jobj.has("Comments") ? new TweetList(jobj.getJsonObject("Comments")) : null;
		forwards = jobj.has("Forwards") ? new TweetList(jobj.getJsonObject("Forwards")) : null;
		comment = jobj.has("Comment") ? new ActionItem(jobj.getJsonObject("Comment")) : null;
		forward = jobj.has("Forward") ? new ActionItem(jobj.getJsonObject("Forward")) : null;
	}
	public WeiboTweet tweet;
	public TweetList comments;
	public TweetList forwards;
	public ActionItem comment;
	public ActionItem forward;
	
}
