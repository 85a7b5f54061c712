/*
 * Decodes the StatusInfo object that other responses check before reading their payload, exposing
 * success, a return code, a noRetry flag and suggested ActionItem entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseStatus implements Serializable {
	private static final long serialVersionUID = -1090175750159272106L;
	public ResponseStatus() {
		success = false;
		returnCode = "";
		noRetry = true;
		suggestActionItems = new ArrayList();
	}
	public ResponseStatus(JSONObject jobj) throws JSONException {
		success = false;
		returnCode = "";
		noRetry = true;
		suggestActionItems = new ArrayList();
		if(jobj != null) {
			// Status, ReturnCode, ErrorDetailCode and Version are read without a has check, so a
			// missing one throws JSONException; success is true only when Status is the string
			// "1".
			success = jobj.getString("Status").equals("1");
			returnCode = jobj.getString("ReturnCode");
			jobj.getString("ErrorDetailCode");
			jobj.getInt("Version");
			// An absent NoRetry gives false here, unlike the no-arg constructor's true.
			noRetry = jobj.has("NoRetry") ? jobj.getBoolean("NoRetry") : false;
			if(jobj.has("SuggestActionItems")) {
				JSONArray objs = jobj.getJSONArray("SuggestActionItems");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					suggestActionItems.add(new ActionItem(objs.getJSONObject(i)));
				}
			}
			if(jobj.has("IsStartUp")) {
				jobj.getBoolean("IsStartUp");
			}
		} else {
			// A null jobj, which other classes pass when StatusInfo is absent, counts as success
			// with noRetry false.
			success = true;
			returnCode = "";
			noRetry = false;
		}
	}
	public boolean success;
	public String returnCode;
	public Boolean noRetry;
	public ArrayList suggestActionItems;
}
