/*
 * Wraps only the StatusInfo part of a reply; a missing key gives ResponseStatus a null object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusResponse {
	public ResponseStatus statusInfo;

	public StatusResponse(JSONObject json) throws JSONException {
		this.statusInfo = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
	}
}
