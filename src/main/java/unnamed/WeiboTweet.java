/*
 * Parses one post from JSON: author, ordered content segments, an image, comment and forward
 * counts, a creation time string, and an optional nested reposted post parsed by this same
 * constructor.
 */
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
	public WeiboTweet(JSONObject json) throws JSONException {
		contents = new ArrayList();
		text = "";
		author = null;
		image = null;
		commentNumber = 0;
		forwardNumber = 0;
		// createAt is null when json is null but "" when json is present without Create_At.
		createAt = null;
		reTweet = null;
		if(json != null) {
			author = json.has("Author") ? new UserInfo(json.getJSONObject("Author")) : null;
			if(json.has("Content")) {
				JSONArray array = json.getJSONArray("Content");
				int count = array.length();
				for(int i = 0; i < count; ++i) {
					// Each Content element must be a JSON object; segments keep array order.
					contents.add(new TweetContent(array.getJSONObject(i)));
				}
			}
			image = json.has("Image") ? new ImageInfo(json.getJSONObject("Image")) : null;
			commentNumber = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
			forwardNumber = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
			createAt = json.has("Create_At") ? json.getString("Create_At") : "";
			// Recursion follows nested ReTweet objects to whatever depth the input has.
			reTweet = json.has("ReTweet") ? new WeiboTweet(json.getJSONObject("ReTweet")) : null;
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
