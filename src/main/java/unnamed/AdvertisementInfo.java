/*
 * Reads an advertisement's display settings from JSON. Each optional key falls back to a default,
 * and each entry of ActionItems becomes an ActionItem.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdvertisementInfo implements Serializable {
	public int bgColor;
	public int blockMinutes;
	public int delaySeconds;
	public String img;
	public int advType;
	public ArrayList actionItems;
	public boolean shouldClose;
	private static final long serialVersionUID = -6348804193038577820L;

	public AdvertisementInfo(JSONObject json) throws JSONException {
		// A null object leaves the Java defaults: img and actionItems stay null, the numbers stay
		// 0 and shouldClose stays false, even though a missing key would give true.
		if (json != null) {
			if (json.has("IMG"))
				this.img = json.getString("IMG");
			else
				this.img = "";

			// read but not kept
			if (json.has("IMGPAD"))
				json.getString("IMGPAD");

			// BGColor is expected without the "#", so "FF0000" becomes "#FF0000". Color.parseColor
			// throws IllegalArgumentException, not JSONException, for a form it does not know.
			if (json.has("BGColor"))
				this.bgColor = Color.parseColor("#" + json.getString("BGColor"));
			else
				this.bgColor = 0;

			if (json.has("DelayShow"))
				this.delaySeconds = json.getInt("DelayShow");
			else
				this.delaySeconds = 0;

			if (json.has("BlockMinutes"))
				this.blockMinutes = json.getInt("BlockMinutes");
			else
				this.blockMinutes = 0;

			if (json.has("shouldClose"))
				this.shouldClose = json.getBoolean("shouldClose");
			else
				this.shouldClose = true;

			if (json.has("AdvType"))
				this.advType = json.getInt("AdvType");
			else
				this.advType = 0;

			this.actionItems = new ArrayList();
			if (json.has("ActionItems")) {
				JSONArray array = json.getJSONArray("ActionItems");
				for (int i = 0; i < array.length(); i++) {
					this.actionItems.add(new ActionItem(array.getJSONObject(i)));
				}
			}
		}
	}
}
