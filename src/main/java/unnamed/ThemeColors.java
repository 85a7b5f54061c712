package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeColors implements Serializable {
	private static final long serialVersionUID = 128739155235852497L;
	/**
	 * Colours arrive as hex without the hash, e.g. "336699" becomes "#336699" and parses to
	 * 0xFF336699. A missing key leaves 0.
	 */
	public ThemeColors(JSONObject jobj) throws JSONException {
		darkBg = 0;
		darkBg2 = 0;
		lightBg = 0;
		lightBg2 = 0;
		darkBorder = 0;
		lightBorder = 0;
		if(jobj != null) {
			// Global background and font colours are parsed but not kept
			if(jobj.has("DarkGlobalBG")) {
				Color.parseColor("#" + jobj.getString("DarkGlobalBG"));
			}
			if(jobj.has("LightGlobalBG")) {
				Color.parseColor("#" + jobj.getString("LightGlobalBG"));
			}
			// A malformed value makes Color.parseColor throw IllegalArgumentException, which
			// aborts the whole constructor.
			darkBg = jobj.has("DarkBG") ? Color.parseColor("#" + jobj.getString("DarkBG")) : 0;
			darkBg2 = jobj.has("DarkBG2") ? Color.parseColor("#" + jobj.getString("DarkBG2")) : 0;
			lightBg = jobj.has("LightBG") ? Color.parseColor("#" + jobj.getString("LightBG")) : 0;
			lightBg2 = jobj.has("LightBG2") ? Color.parseColor("#" + jobj.getString("LightBG2")) : 0;
			if(jobj.has("DarkFont")) {
				Color.parseColor("#" + jobj.getString("DarkFont"));
			}
			if(jobj.has("LightFont")) {
				Color.parseColor("#" + jobj.getString("LightFont"));
			}
			darkBorder = jobj.has("DarkBorder") ? Color.parseColor("#" + jobj.getString("DarkBorder")) : 0;
			lightBorder = jobj.has("LightBorder") ? Color.parseColor("#" + jobj.getString("LightBorder")) : 0;
		}
	}
	public int darkBg;
	public int darkBg2;
	public int lightBg;
	public int lightBg2;
	public int darkBorder;
	public int lightBorder;
}
