package unnamed;

public final class OptionalActionItemResponse {
    public ActionItem actionItem;
    public ResponseStatus statusInfo;

    public OptionalActionItemResponse(JsonObject jsonObject) throws JsonException {
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJsonObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            // actionItem is null on failure or when the key is missing, so check it before use.
            this.actionItem = jsonObject.has("ActionItem") ? new ActionItem(jsonObject.getJsonObject("ActionItem")) : null;
        }
    }
}
