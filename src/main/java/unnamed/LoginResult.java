package unnamed;

public final class LoginResult {
	/**
	 * The object must be non-null. All three strings stay empty unless the status reports success.
	 */
	public LoginResult(JsonObject jobj) throws JsonException {
		loginStr = "";
		userName = "";
		passWord = "";
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJsonObject("StatusInfo") : null);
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
