/*
 * Parses a form response by checking StatusInfo first and, only on success, filling the title,
 * form type, URL, description and three lists. ActionItems and CacheActionItems become lists of
 * ActionItem and Items a list of InputField, each element built in order from the matching JSON
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormPage implements Serializable {
	private static final long serialVersionUID = 9051148197411893386L;
	public FormPage(JSONObject jobj) throws JSONException {
		// The lists are created before the status check, so they are empty rather than null when
		// the status fails.
		actionItems = new ArrayList();
		cacheActionItems = new ArrayList();
		items = new ArrayList();
		// jobj must not be null; a missing StatusInfo counts as success, so the payload is still
		// parsed.
		statusInfo = new ResponseStatus(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		if(statusInfo.success) {
			// On failure title, url and description stay null and formType stays 0.
			title = jobj.has("Title") ? jobj.getString("Title") : "";
			formType = jobj.has("FormType") ? jobj.getInt("FormType") : 0;
			String comment = jobj.has("Comment") ? jobj.getString("Comment") : "";
			url = jobj.has("URL") ? jobj.getString("URL") : "";
			description = jobj.has("Description") ? jobj.getString("Description") : "";
			if(jobj.has("ActionItems")) {
				JSONArray objs = jobj.getJSONArray("ActionItems");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					actionItems.add(new ActionItem(objs.getJSONObject(i)));
				}
			}
			if(jobj.has("CacheActionItems")) {
				JSONArray objs = jobj.getJSONArray("CacheActionItems");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					cacheActionItems.add(new ActionItem(objs.getJSONObject(i)));
				}
			}
			if(jobj.has("Items")) {
				JSONArray objs = jobj.getJSONArray("Items");
				int count = objs.length();
				for(int i = 0; i < count; ++i) {
					items.add(new InputField(objs.getJSONObject(i)));
				}
			}
		}
	}
	public String title;
	public ResponseStatus statusInfo;
	public int formType;
	public String url;
	public String description;
	public ArrayList actionItems;
	private ArrayList cacheActionItems;
	public ArrayList items;
}
