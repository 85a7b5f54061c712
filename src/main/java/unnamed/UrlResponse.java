package unnamed;

/**
 * 网址响应
 */
public final class UrlResponse {
    
    /**
     * 状态信息
     */
    public ResponseStatus status;
    
    /**
     * The address, e.g. of a download
     */
    public String url;
    
    /**
     * 初始化网址响应
     * @param json JSON对象
     * @throws JsonException JSON例外
     */
    public UrlResponse(final JsonObject json) throws JsonException {
        // json must be non-null. status is always built, even when StatusInfo is absent.
        status = new ResponseStatus(json.has("StatusInfo") ? json.getJsonObject("StatusInfo") : null);
        if (status.success && json.has("URL")) {
            url = json.getString("URL");
        }
    }
}
