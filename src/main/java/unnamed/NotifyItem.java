package unnamed;

public final class NotifyItem {
    public int notifyId;
    public String notifyText;
    public String downloadUrl;

    public NotifyItem(JsonObject jsonObject) throws JsonException {
        this.notifyId = 0;
        this.notifyText = "";
        this.downloadUrl = "";
        // Each absent key leaves 0 or an empty string.
        this.notifyId = jsonObject.has("NotifyID") ? jsonObject.getInt("NotifyID") : 0;
        this.notifyText = jsonObject.has("NotifyTxt") ? jsonObject.getString("NotifyTxt") : "";
        this.downloadUrl = jsonObject.has("DownURL") ? jsonObject.getString("DownURL") : "";
    }
}
