/*
 * Parses one news entry from JSON: id, title, date, summary, two image strings, a numeric ZID, a
 * nested TypedItem and a list of ActionItem. Unlike most classes here it is not final.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem implements Serializable {
	private static final long serialVersionUID = 6909972257064156650L;
	/**
	 * Leaves cObject null, whereas the JSON constructor always creates one.
	 */
	public NewsItem() {
		itemId = "";
		title = "";
		addDate = "";
		summary = "";
		imgUrl = "";
		img = "";
		zid = 0;
		cObject = null;
		actionItems = new ArrayList();
	}
	/**
	 * jobj must not be null; every missing string key gives "" and a missing ZID gives 0.
	 */
	public NewsItem(JSONObject jobj) throws JSONException {
		itemId = "";
		title = "";
		addDate = "";
		summary = "";
		imgUrl = "";
		img = "";
		zid = 0;
		cObject = null;
		actionItems = new ArrayList();
		itemId = jobj.has("ID") ? jobj.getString("ID") : "";
		title = jobj.has("Title") ? jobj.getString("Title") : "";
		addDate = jobj.has("AddDate") ? jobj.getString("AddDate") : "";
		if(jobj.has("SourceName")) {
			jobj.getString("SourceName");
		}
		summary = jobj.has("Summary") ? jobj.getString("Summary") : "";
		imgUrl = jobj.has("ImgUrl") ? jobj.getString("ImgUrl") : "";
		img = jobj.has("IMG") ? jobj.getString("IMG") : "";
		zid = jobj.has("ZID") ? jobj.getInt("ZID") : 0;
		if(jobj.has("ZName")) {
			jobj.getString("ZName");
		}
		// TypedItem is built even without a CObject key, receiving null, so cObject is never null
		// after this constructor.
		cObject = new TypedItem(jobj.has("CObject") ? jobj.getJSONObject("CObject") : null);
		if(jobj.has("ActionItems")) {
			JSONArray objs = jobj.getJSONArray("ActionItems");
			int count = objs.length();
			for(int i = 0; i < count; ++i) {
				// Array elements must be JSON objects; they are added in array order.
				actionItems.add(new ActionItem(objs.getJSONObject(i)));
			}
		}
	}
	public String itemId;
	public String title;
	public String addDate;
	public String summary;
	public String imgUrl;
	public String img;
	public int zid;
	public TypedItem cObject;
	public ArrayList actionItems;
}
