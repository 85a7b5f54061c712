package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionInfo {
	public ResponseStatus statusInfo;
	/**
	 * The object must be non-null. A missing StatusInfo counts as success; on failure all three
	 * strings stay empty.
	 */
	public VersionInfo(JSONObject jobj) throws JSONException {
		versionName = "";
		comment = "";
		downUrl = "";
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		if(statusInfo.success) {
			versionName = jobj.has("VersionName") ? jobj.getString("VersionName") : "";
			comment = jobj.has("Comment") ? jobj.getString("Comment") : "";
			downUrl = jobj.has("DownURL") ? jobj.getString("DownURL") : "";
		}
	}
	public String versionName;
	public String comment;
	public String downUrl;
}
