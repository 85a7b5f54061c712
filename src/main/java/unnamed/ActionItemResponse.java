package unnamed;

public final class ActionItemResponse {
    public ActionItem actionItem;
    private ResponseStatus statusInfo;

    public ActionItemResponse(JsonObject jsonObject) throws JsonException {
        // On failure actionItem stays a blank ActionItem, never null.
        this.actionItem = new ActionItem();
        this.statusInfo = new ResponseStatus(jsonObject.has("StatusInfo") ? jsonObject.getJsonObject("StatusInfo") : null);
        if (this.statusInfo.success) {
            this.actionItem = new ActionItem(jsonObject.getJsonObject("ActionItem"));
        }
    }
}
