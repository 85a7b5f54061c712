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
	/**
	 * The zero defaults match the no-arg constructor, and each present key overrides one field.
	 * NewLastID is read as a long; the other numbers are read as int.
	 */
	public ZhuiState(JSONObject jobj) throws JSONException {
		scid = 0;
		softId = 0;
		newLastId = 0;
		newContent = "";
		zhuiType = 0;
		zhuiId = 0;
		if(jobj != null) {
			scid = jobj.has("SCID") ? jobj.getInt("SCID") : 0;
			softId = jobj.has("SoftID") ? jobj.getInt("SoftID") : 0;
			newLastId = jobj.has("NewLastID") ? jobj.getLong("NewLastID") : 0;
			newContent = jobj.has("NewContent") ? jobj.getString("NewContent") : "";
			zhuiType = jobj.has("ZhuiType") ? jobj.getInt("ZhuiType") : 0;
			zhuiId = jobj.has("ZhuiID") ? jobj.getInt("ZhuiID") : 0;
		}
	}

}
