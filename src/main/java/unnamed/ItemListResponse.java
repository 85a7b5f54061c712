package unnamed;

import java.util.ArrayList;

public final class ItemListResponse {
    public ArrayList items;
    private ResponseStatus statusInfo;

    public ItemListResponse(JsonObject jsonObject) throws JsonException {
        // items is never null: it stays empty on failure or when "Items" is absent.
        this.items = new ArrayList();
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJsonObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            new PageInfo(jsonObject.has("PageInfo") ? jsonObject.getJsonObject("PageInfo") : null);
            if (jsonObject.has("NewLastID")) {
                jsonObject.getInt("NewLastID");
            }
            if (jsonObject.has("Items")) {
                JsonArray jsonArray = jsonObject.getJsonArray("Items");
                int size = jsonArray.values.size();
                // Each array entry becomes one NotifyItem, in the same order.
                for (int i = 0; i < size; i++) {
                    this.items.add(new NotifyItem(jsonArray.getJsonObject(i)));
                }
            }
        }
    }
}
