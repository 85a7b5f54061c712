package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemListResult implements Serializable {
	private static final long serialVersionUID = 2003448255134073091L;
	/**
	 * The object must be non-null. items is always a list, left empty on failure or when Items is
	 * absent.
	 */
	public ItemListResult(JsonObject jobj) throws JsonException {
		items = new ArrayList();
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJsonObject("StatusInfo") : null);
		if(statusInfo.success) {
			if(jobj.has("Items")) {
				JsonArray objs = jobj.getJsonArray("Items");
				int count = objs.values.size();
				for(int i = 0; i < count; ++i) {
					items.add(new KeyValue(objs.getJsonObject(i)));
				}
			}
		}
	}
	public ArrayList items;
	public ResponseStatus statusInfo;
}
