/*
 * Converts hex colour strings from JSON into packed ARGB ints with Android's Color.parseColor,
 * keeping two dark and two light backgrounds plus a dark and a light border.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeColors implements Serializable {
	private static final long serialVersionUID = 128739155235852497L;
	public ThemeColors(JSONObject json) throws JSONException {
		// Zero, the fallback for a null json or a missing key, is a fully transparent colour in
		// ARGB.
		darkBg = 0;
		darkBg2 = 0;
		lightBg = 0;
		lightBg2 = 0;
		darkBorder = 0;
		lightBorder = 0;
		if(json != null) {
			// Global background and font colours are parsed but not kept
			if(json.has("DarkGlobalBG")) {
				Color.parseColor("#" + json.getString("DarkGlobalBG"));
			}
			if(json.has("LightGlobalBG")) {
				Color.parseColor("#" + json.getString("LightGlobalBG"));
			}
			// The # is prefixed here, so JSON holds bare hex digits: for example "FF0000" becomes
			// "#FF0000" and parses to 0xFFFF0000, full alpha being added for six digits. A string
			// Color.parseColor cannot read throws the unchecked IllegalArgumentException, which
			// propagates past this constructor.
			darkBg = json.has("DarkBG") ? Color.parseColor("#" + json.getString("DarkBG")) : 0;
			darkBg2 = json.has("DarkBG2") ? Color.parseColor("#" + json.getString("DarkBG2")) : 0;
			lightBg = json.has("LightBG") ? Color.parseColor("#" + json.getString("LightBG")) : 0;
			lightBg2 = json.has("LightBG2") ? Color.parseColor("#" + json.getString("LightBG2")) : 0;
			if(json.has("DarkFont")) {
				Color.parseColor("#" + json.getString("DarkFont"));
			}
			if(json.has("LightFont")) {
				Color.parseColor("#" + json.getString("LightFont"));
			}
			darkBorder = json.has("DarkBorder") ? Color.parseColor("#" + json.getString("DarkBorder")) : 0;
			lightBorder = json.has("LightBorder") ? Color.parseColor("#" + json.getString("LightBorder")) : 0;
		}
	}
	public int darkBg;
	public int darkBg2;
	public int lightBg;
	public int lightBg2;
	public int darkBorder;
	public int lightBorder;
}
