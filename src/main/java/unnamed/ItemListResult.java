/*
 * Parses a status-checked list of KeyValue pairs from the Items array of a JSON response.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListResult implements Serializable {
	private static final long serialVersionUID = 2003448255134073091L;
	public ItemListResult(JSONObject jobj) throws JSONException {
		// items is empty, not null, when the status fails or Items is absent; a missing StatusInfo
		// counts as success, and jobj must not be null.
		items = new ArrayList();
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		if(statusInfo.success) {
			if(jobj.has("Items")) {
				JSONArray objs = jobj.getJSONArray("Items");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					items.add(new KeyValue(objs.getJSONObject(i)));
				}
			}
		}
	}
	public ArrayList items;
	public ResponseStatus statusInfo;
}
