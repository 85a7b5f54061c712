/*
 * Holds one forum post summary parsed from JSON: title, picture, creator, and creation and
 * last-reply times as strings, plus reply and view counts as ints.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ForumPost implements Serializable {
	private static final long serialVersionUID = 8652141950992874491L;
	/**
	 * Gives the same defaults the JSON constructor starts from, so both paths leave no field null.
	 */
	public ForumPost() {
		title = "";
		picture = "";
		createTime = "";
		creator = "";
		replyNumber = 0;
		pageView = 0;
		lastReplyTime = "";
	}
	public ForumPost(JSONObject jobj) throws JSONException {
		title = "";
		picture = "";
		createTime = "";
		creator = "";
		replyNumber = 0;
		pageView = 0;
		lastReplyTime = "";
		// A null jobj keeps those defaults; each missing key falls back to "" or 0, while a
		// present ReplyNumber or PageView that is not numeric makes getInt throw JSONException.
		if(jobj != null) {
			title = jobj.has("Title") ? jobj.getString("Title") : "";
			picture = jobj.has("Picture") ? jobj.getString("Picture") : "";
			createTime = jobj.has("CreateTime") ? jobj.getString("CreateTime") : "";
			creator = jobj.has("Creator") ? jobj.getString("Creator") : "";
			replyNumber = jobj.has("ReplyNumber") ? jobj.getInt("ReplyNumber") : 0;
			pageView = jobj.has("PageView") ? jobj.getInt("PageView") : 0;
			if(jobj.has("LastReplyName")) {
				String lastReplyName = jobj.getString("LastReplyName");
			}
			lastReplyTime = jobj.has("LastReplyTime") ? jobj.getString("LastReplyTime") : "";
		}
	}
	public String title;
	public String picture;
	public String createTime;
	public String creator;
	public int replyNumber;
	public int pageView;
	public String lastReplyTime;
}
