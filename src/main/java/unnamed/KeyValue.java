/*
 * Holds a Text/Value string pair read from JSON, each "" when absent; jobj must not be null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeyValue implements Serializable {
	private static final long serialVersionUID = 1363894075827118115L;
	public KeyValue(JSONObject jobj) throws JSONException {
		text = jobj.has("Text") ? jobj.getString("Text") : "";
		value = jobj.has("Value") ? jobj.getString("Value") : "";
	}
	public String text;
	public String value;
}
