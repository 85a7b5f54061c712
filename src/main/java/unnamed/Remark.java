/*
 * Holds one remark parsed from JSON: nickname, time, content and an optional ActionItem.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Remark implements Serializable {
	private static final long serialVersionUID = 244202403611814230L;
	public String nick = "";
	public String remarkTime = "";
	public String content = "";
	/**
	 * This instance is kept only when jobj is null; a non-null jobj without an ActionItem key sets
	 * the field to null.
	 */
	public ActionItem actionItem = new ActionItem();
	public Remark(JSONObject jobj) throws JSONException {
		if(jobj != null) {
			nick = jobj.has("Nick") ? jobj.getString("Nick") : "";
			remarkTime = jobj.has("RemarkTime") ? jobj.getString("RemarkTime") : "";
			content = jobj.has("Content") ? jobj.getString("Content") : "";
			actionItem = jobj.has("ActionItem") ? new ActionItem(jobj.getJSONObject("ActionItem")) : null;
		}
	}

}
