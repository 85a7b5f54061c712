/*
 * Holds one content segment of a post: a numeric type, text and an optional ActionItem, read from
 * JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetContent implements Serializable {
	private static final long serialVersionUID = 4036329920354524397L;
	public TweetContent(JSONObject json) throws JSONException {
		// A null json leaves type 0, text null and actionItem null.
		if(json != null) {
			type = json.has("Type") ? json.getInt("Type") : 0;
			text = json.has("Text") ? json.getString("Text") : "";
			actionItem = json.has("ActionItem") ? new ActionItem(json.getJSONObject("ActionItem")) : null;
		}
	}
	public int type;
	public String text;
	public ActionItem actionItem;
}
