/*
 * Holds a login response read from a JSON object: each field is taken from its key when present,
 * and otherwise set to false, an empty string or null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录_登录信息
 */

public final class LoginInfo implements Serializable {
	private static final long serialVersionUID = -8306001142798679755L;
	
	/**
	 * 是否weshop用户
	 */
	public boolean isWeshopUser;
	
	/**
	 * 微博登录key
	 */
	public String snsLoginWeibo;
	
	/**
	 * qq登录key
	 */
	public String snsLoginQQT;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * With a null json every field keeps its Java default, so the two key strings stay null rather
	 * than empty.
	 */
	public LoginInfo(JSONObject json) throws JSONException {
		if (json != null) {
			isWeshopUser = json.has("IsWeshopUser") ? json.getBoolean("IsWeshopUser") : false;
			snsLoginWeibo = json.has("SnsLoginWeibo") ? json.getString("SnsLoginWeibo") : "";
			snsLoginQQT = json.has("SnsLoginQQT") ? json.getString("SnsLoginQQT") : "";
			// If StatusInfo is present but not an object, getJSONObject throws JSONException and
			// construction fails.
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
		}
	}
}
