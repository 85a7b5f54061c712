/*
 * Holds a set of ids and a content string read from JSON; it is not Serializable, unlike most
 * classes here.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZhuiState {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
	public ZhuiState() {
		scid = 0;
		softId = 0;
		newLastId = 0;
		newContent = "";
		zhuiType = 0;
		zhuiId = 0;
	}
	public ZhuiState(JSONObject json) throws JSONException {
		scid = 0;
		softId = 0;
		newLastId = 0;
		newContent = "";
		zhuiType = 0;
		zhuiId = 0;
		// A null json or any missing key leaves 0 or "".
		if(json != null) {
			scid = json.has("SCID") ? json.getInt("SCID") : 0;
			softId = json.has("SoftID") ? json.getInt("SoftID") : 0;
			// NewLastID is read as a long, so it can hold 64-bit values while the other ids are
			// ints.
			newLastId = json.has("NewLastID") ? json.getLong("NewLastID") : 0;
			newContent = json.has("NewContent") ? json.getString("NewContent") : "";
			zhuiType = json.has("ZhuiType") ? json.getInt("ZhuiType") : 0;
			zhuiId = json.has("ZhuiID") ? json.getInt("ZhuiID") : 0;
		}
	}

}
