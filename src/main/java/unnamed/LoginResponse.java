/*
 * Parses a login reply: the status is always created, and the login string is read only when that
 * status reports success.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录响应
 */
public final class LoginResponse {

    /**
     * 登录字符串
     */
    public String loginStr = "";
    
    /**
     * 状态信息
     */
    public ResponseStatus status;

    
    /**
     * 初始化登录响应
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public LoginResponse(final JSONObject json) throws JSONException {
        // 初始化基本信息
        status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
        // On failure, or when LoginStr is missing, loginStr stays empty rather than null.
        if (status.success) {
            // 如果状态正常（API调用成功），继续初始化基本信息
            loginStr = json.has("LoginStr") ? json.getString("LoginStr") : "";
        }
    }
}
