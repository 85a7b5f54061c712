/*
 * Parses a version check response; the version name, comment and download URL are read only when
 * StatusInfo reports success, otherwise they stay "".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionInfo {
	public ResponseStatus statusInfo;
	public VersionInfo(JSONObject json) throws JSONException {
		versionName = "";
		comment = "";
		downUrl = "";
		// json must not be null, and a missing StatusInfo counts as success.
		statusInfo = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		if(statusInfo.success) {
			versionName = json.has("VersionName") ? json.getString("VersionName") : "";
			comment = json.has("Comment") ? json.getString("Comment") : "";
			downUrl = json.has("DownURL") ? json.getString("DownURL") : "";
		}
	}
	public String versionName;
	public String comment;
	public String downUrl;
}
