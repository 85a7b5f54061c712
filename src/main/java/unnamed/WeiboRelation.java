package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboRelation implements Serializable {
	private static final long serialVersionUID = -6044975563506455976L;
	/**
	 * A null object leaves all three fields null, as does each absent key. Present buttons are
	 * parsed as ActionButton.
	 */
	public WeiboRelation(JSONObject jobj) throws JSONException {
		if(jobj != null) {
			user = jobj.has("User") ? new UserInfo(jobj.getJSONObject("User")) : null;
			friendship = jobj.has("Friendship") ? new ActionButton(jobj.getJSONObject("Friendship")) : null;
			directMessage = jobj.has("Direct_Message") ? new ActionButton(jobj.getJSONObject("Direct_Message")) : null;
		}
	}
	public UserInfo user;
	public ActionButton friendship;
	public ActionButton directMessage;
}
