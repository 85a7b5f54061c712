/*
 * Holds web page display settings read from JSON: a mode number, a URI and flags for full screen,
 * orientation locks and a toolbar.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebPageConfig implements Serializable {
	private static final long serialVersionUID = -4242559136599930270L;
	public WebPageConfig () {
		webMode = 0;
		uri = "";
		fullScreen = false;
		fixLandscape = false;
		fixPortrait = false;
		showToolBar = false;
	}
	public WebPageConfig (JSONObject json) throws JSONException {
		if(json != null) {
			// Every key, spelled exactly as FixLanscape and ShowTabbar where they appear, is
			// required: a missing or mistyped one makes its getter throw JSONException.
			webMode = json.getInt("WebMode");
			uri = json.getString("URI");
			fullScreen = json.getBoolean("FullScreen");
			fixLandscape = json.getBoolean("FixLanscape");
			fixPortrait = json.getBoolean("FixPortrait");
			showToolBar = json.getBoolean("ShowToolBar");
			json.getBoolean("ShowTabbar");
		} else {
			webMode = 0;
			uri = "";
			fullScreen = false;
			fixLandscape = false;
			// A null json differs from the no-arg constructor by setting fixPortrait and
			// showToolBar true.
			fixPortrait = true;
			showToolBar = true;
		}
	}
	public int webMode;
	public String uri;
	public boolean fullScreen;
	public boolean fixLandscape;
	public boolean fixPortrait;
	public boolean showToolBar;
}
