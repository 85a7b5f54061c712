package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboTweet implements Serializable {
	private static final long serialVersionUID = 6264364247895681070L;
	public WeiboTweet() {
		contents = new ArrayList();
		text = "";
		author = null;
		image = null;
		commentNumber = 0;
		forwardNumber = 0;
		createAt = null;
		reTweet = null;
	}
	/**
	 * createAt ends as "" when its key is absent. It stays null for a null object or the no-arg
	 * constructor.
	 */
	public WeiboTweet(JSONObject jobj) throws JSONException {
		contents = new ArrayList();
		text = "";
		author = null;
		image = null;
		commentNumber = 0;
		forwardNumber = 0;
		createAt = null;
		reTweet = null;
		if(jobj != null) {
			author = jobj.has("Author") ? new UserInfo(jobj.getJSONObject("Author")) : null;
			// Content entries keep their input order, one TweetContent each.
			if(jobj.has("Content")) {
				JSONArray objs = jobj.getJSONArray("Content");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					contents.add(new TweetContent(objs.getJSONObject(i)));
				}
			}
			image = jobj.has("Image") ? new ImageInfo(jobj.getJSONObject("Image")) : null;
			commentNumber = jobj.has("CommentNumber") ? jobj.getInt("CommentNumber") : 0;
			forwardNumber = jobj.has("ForwardNumber") ? jobj.getInt("ForwardNumber") : 0;
			createAt = jobj.has("Create_At") ? jobj.getString("Create_At") : "";
			// A nested ReTweet is parsed by this same constructor, so nesting depth follows the
			// input.
			reTweet = jobj.has("ReTweet") ? new WeiboTweet(jobj.getJSONObject("ReTweet")) : null;
		}
	}
	public ArrayList contents;
	public String text;
	public UserInfo author;
	public ImageInfo image;
	public int commentNumber;
	public int forwardNumber;
	public String createAt;
	public WeiboTweet reTweet;
}
