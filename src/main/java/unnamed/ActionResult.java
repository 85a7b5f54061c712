/*
 * Parses a response whose payload is one ActionItem built from a string value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionResult {
	public ActionItem actionItem = new ActionItem();                            
	private ResponseStatus statusInfo;
	public ActionResult(JSONObject jobj) throws  JSONException {
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		// A missing StatusInfo counts as success; on failure actionItem keeps the no-arg instance
		// from its initializer, and jobj must not be null.
		if(statusInfo.success) {
			actionItem = new ActionItem(jobj.has("ActionItem") ? jobj.getString("ActionItem") : "");
		}
	}
}
