/*
 * Pairs a ButtonInfo with an ActionItem, both read from nested JSON objects.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonPanel implements Serializable {
	private static final long serialVersionUID = -5983041444466761653L;
	public ButtonPanel(JSONObject jobj) throws JSONException {
		// This default survives only a null jobj; a non-null jobj without ActionItem sets it to
		// null, and buttonDetails is null unless ButtonDetails is present.
		actionItem = new ActionItem();
		if(jobj != null) {
			buttonDetails = jobj.has("ButtonDetails") ? new ButtonInfo(jobj.getJSONObject("ButtonDetails")) : null;
			actionItem = jobj.has("ActionItem") ? new ActionItem(jobj.getJSONObject("ActionItem")) : null;
		}
	}
	public ButtonInfo buttonDetails;
	public ActionItem actionItem;
}
