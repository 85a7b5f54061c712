package unnamed;

import java.io.Serializable;

public final class WeiboRelation implements Serializable {
	private static final long serialVersionUID = -6044975563506455976L;
	/**
	 * A null object leaves all three fields null, as does each absent key. Present buttons are
	 * parsed as ActionButton.
	 */
	public WeiboRelation(JsonObject jobj) throws JsonException {
		if(jobj != null) {
			user = jobj.has("User") ? new UserInfo(jobj.getJsonObject("User")) : null;
			friendship = jobj.has("Friendship") ? new ActionButton(jobj.getJsonObject("Friendship")) : null;
			directMessage = jobj.has("Direct_Message") ? new ActionButton(jobj.getJsonObject("Direct_Message")) : null;
		}
	}
	public UserInfo user;
	public ActionButton friendship;
	public ActionButton directMessage;
}
