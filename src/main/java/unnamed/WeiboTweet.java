package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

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
	public WeiboTweet(JsonObject jobj) throws JsonException {
		contents = new ArrayList();
		text = "";
		author = null;
		image = null;
		commentNumber = 0;
		forwardNumber = 0;
		createAt = null;
		reTweet = null;
		if(jobj != null) {
			author = jobj.has("Author") ? new UserInfo(jobj.getJsonObject("Author")) : null;
			// Content entries keep their input order, one TweetContent each.
			if(jobj.has("Content")) {
				JsonArray objs = jobj.getJsonArray("Content");
				int count = objs.values.size();
				for(int i = 0; i < count; ++i) {
					contents.add(new TweetContent(objs.getJsonObject(i)));
				}
			}
			image = jobj.has("Image") ? new ImageInfo(jobj.getJsonObject("Image")) : null;
			commentNumber = jobj.has("CommentNumber") ? jobj.getInt("CommentNumber") : 0;
			forwardNumber = jobj.has("ForwardNumber") ? jobj.getInt("ForwardNumber") : 0;
			createAt = jobj.has("Create_At") ? jobj.getString("Create_At") : "";
			// A nested ReTweet is parsed by this same constructor, so nesting depth follows the
			// input.
			reTweet = jobj.has("ReTweet") ? new WeiboTweet(jobj.getJsonObject("ReTweet")) : null;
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
