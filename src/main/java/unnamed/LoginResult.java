/*
 * Parses a login response; the login string, user name and password are read only when StatusInfo
 * reports success.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResult {
	public LoginResult(JSONObject jobj) throws JSONException {
		// These stay "" on failure; jobj must not be null, and a missing StatusInfo counts as
		// success.
		loginStr = "";
		userName = "";
		passWord = "";
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		if(statusInfo.success) {
			loginStr = jobj.has("LoginStr") ? jobj.getString("LoginStr") : "";
			userName = jobj.has("UserName") ? jobj.getString("UserName") : "";
			passWord = jobj.has("PassWord") ? jobj.getString("PassWord") : "";
		}	
	}
	public String loginStr;
	public String userName;	
	public String passWord;
	public ResponseStatus statusInfo;
}
