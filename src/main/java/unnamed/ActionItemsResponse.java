package unnamed;

import java.util.ArrayList;

public final class ActionItemsResponse {
	public ArrayList actionItems;
	public ResponseStatus status;

	public ActionItemsResponse(JsonObject json) throws JsonException {
		JsonArray array;
		this.actionItems = new ArrayList();
		this.status = new ResponseStatus(json.has("StatusInfo") ? json.getJsonObject("StatusInfo") : null);
		// Items are read only when the status reports success. Otherwise the list stays empty,
		// never null.
		if (this.status.success && json.has("ActionItems")) {
			array = json.getJsonArray("ActionItems");
			int size = array.values.size();
			for (int i = 0; i < size; i++) {
				this.actionItems.add(new ActionItem(array.getJsonObject(i)));
			}
		}
	}
}
