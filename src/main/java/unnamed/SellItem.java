/*
 * Holds a related goods entry from JSON: picture and price strings plus an optional ActionItem.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class SellItem implements Serializable {
	private static final long serialVersionUID = -6976089373959326906L;
	public String picture = "";
	public String sellPrice = "";
	public ActionItem actionItem = new ActionItem();
	public SellItem(JSONObject json) throws JSONException {
		if(json != null) {
			picture = json.has("Picture") ? json.getString("Picture") : "";
			sellPrice = json.has("SellPrice") ? json.getString("SellPrice") : "";
			// A non-null json without ActionItem replaces the default instance with null; only a
			// null json keeps it.
			actionItem = json.has("ActionItem") ? new ActionItem(json.getJSONObject("ActionItem")) : null;
		}
	}

}
