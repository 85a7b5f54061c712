package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetContent implements Serializable {
	private static final long serialVersionUID = 4036329920354524397L;
	/**
	 * No defaults are set: a null object leaves type 0 and text and actionItem null.
	 */
	public TweetContent(JSONObject jobj) throws JSONException {
		if(jobj != null) {
			type = jobj.has("Type") ? jobj.getInt("Type") : 0;
			text = jobj.has("Text") ? jobj.getString("Text") : "";
			actionItem = jobj.has("ActionItem") ? new ActionItem(jobj.getJSONObject("ActionItem")) : null;
		}
	}
	public int type;
	public String text;
	public ActionItem actionItem;
}
