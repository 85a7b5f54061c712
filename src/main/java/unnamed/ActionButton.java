/*
 * Holds a serializable button parsed from JSON: label text, an enabled flag and an optional nested
 * ActionItem.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionButton implements Serializable {
	private static final long serialVersionUID = -2779295468287117584L;
	/**
	 * With a null jobj, text and action stay null and enabled stays false; missing keys yield "",
	 * false and null.
	 */
	public ActionButton(JSONObject jobj) throws JSONException {
		if(jobj != null) {
			text = jobj.has("Text") ? jobj.getString("Text") : "";
			enabled = jobj.has("Enabled") ? jobj.getBoolean("Enabled") : false;
			action = jobj.has("Action") ? new ActionItem(jobj.getJSONObject("Action")) : null;
		}
	}
	public String text;
	public boolean enabled;
	public ActionItem action;
}
