/*
 * Parses a button's display settings from JSON: whether to show it, whether it is disabled, a
 * numeric colour type and its text.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonInfo implements Serializable {
	private static final long serialVersionUID = -8089969175022214985L;
	public ButtonInfo(JSONObject jobj) throws JSONException {
		// Defaults are set before the null check, so a null jobj or any missing key leaves false,
		// false, 0 and "".
		showable = false;
		disable = false;
		colorType = 0;
		buttonText = "";
		if(jobj != null) {
			showable = jobj.has("Showable") ? jobj.getBoolean("Showable") : false;
			disable = jobj.has("Disable") ? jobj.getBoolean("Disable") : false;
			colorType = jobj.has("ColorType") ? jobj.getInt("ColorType") : 0;
			buttonText = jobj.has("ButtonText") ? jobj.getString("ButtonText") : "";
		}
	}
	public boolean showable;
	public boolean disable;
	public int colorType;
	public String buttonText;
}
