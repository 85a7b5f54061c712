package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of a server answer, over Android's org.json. A get on a missing key throws;
 * numbers and strings convert into each other as org.json converts them.
 */
public class JsonObject {
	private final JSONObject object;

	public JsonObject(String text) throws JsonException {
		try {
			object = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	JsonObject(JSONObject object) {
		this.object = object;
	}

	public boolean has(String key) {
		return object.has(key);
	}

	public String getString(String key) throws JsonException {
		try {
			return object.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public int getInt(String key) throws JsonException {
		try {
			return object.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public long getLong(String key) throws JsonException {
		try {
			return object.getLong(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public double getDouble(String key) throws JsonException {
		try {
			return object.getDouble(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public boolean getBoolean(String key) throws JsonException {
		try {
			return object.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject getJsonObject(String key) throws JsonException {
		try {
			return new JsonObject(object.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonArray getJsonArray(String key) throws JsonException {
		try {
			return new JsonArray(object.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
