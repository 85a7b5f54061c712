package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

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
     * @throws JSONException JSON例外
     */
    public UrlResponse(final JSONObject json) throws JSONException {
        // json must be non-null. status is always built, even when StatusInfo is absent.
        status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
        if (status.success && json.has("URL")) {
            url = json.getString("URL");
        }
    }
}
