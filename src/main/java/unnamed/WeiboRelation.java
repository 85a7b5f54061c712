/*
 * Combines a user with two action buttons, one from Friendship and one from Direct_Message, read
 * from JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboRelation implements Serializable {
	private static final long serialVersionUID = -6044975563506455976L;
	public WeiboRelation(JSONObject json) throws JSONException {
		// A null json or an absent key leaves the matching field null.
		if(json != null) {
			user = json.has("User") ? new UserInfo(json.getJSONObject("User")) : null;
			friendship = json.has("Friendship") ? new ActionButton(json.getJSONObject("Friendship")) : null;
			directMessage = json.has("Direct_Message") ? new ActionButton(json.getJSONObject("Direct_Message")) : null;
		}
	}
	public UserInfo user;
	public ActionButton friendship;
	public ActionButton directMessage;
}
