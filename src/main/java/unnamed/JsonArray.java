package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array of a server answer, over Android's org.json; values holds its elements.
 */
public class JsonArray {
	public final List values = new ArrayList();

	JsonArray(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			values.add(array.get(i));
		}
	}

	public JsonObject getJsonObject(int index) throws JsonException {
		Object value = values.get(index);
		if (!(value instanceof org.json.JSONObject)) {
			throw new JsonException(new JSONException("Value at " + index + " is not a JSONObject"));
		}
		return new JsonObject((org.json.JSONObject) value);
	}
}
