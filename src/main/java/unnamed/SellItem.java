package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A null object keeps the defaults. A present object without ActionItem leaves actionItem null,
 * not an empty item.
 */
public final class SellItem implements Serializable {
	private static final long serialVersionUID = -6976089373959326906L;
	public String picture = "";
	public String sellPrice = "";
	public ActionItem actionItem = new ActionItem();
	public SellItem(JSONObject jobj) throws JSONException {
		if(jobj != null) {
			picture = jobj.has("Picture") ? jobj.getString("Picture") : "";
			sellPrice = jobj.has("SellPrice") ? jobj.getString("SellPrice") : "";
			actionItem = jobj.has("ActionItem") ? new ActionItem(jobj.getJSONObject("ActionItem")) : null;
		}
	}

}
