/*
 * Parses a reply into its status and, only when that status reports success, one ActionItem for
 * each object in ActionItems. A failed or item-less reply leaves an empty list, never null.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionItemsResponse {
	public ArrayList actionItems;
	public ResponseStatus status;

	public ActionItemsResponse(JSONObject json) throws JSONException {
		JSONArray array;
		this.actionItems = new ArrayList();
		// A reply without StatusInfo passes null to ResponseStatus.
		this.status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		if (this.status.success && json.has("ActionItems")) {
			array = json.getJSONArray("ActionItems");
			int size = array.length();
			for (int i = 0; i < size; i++) {
				this.actionItems.add(new ActionItem(array.getJSONObject(i)));
			}
		}
	}
}
