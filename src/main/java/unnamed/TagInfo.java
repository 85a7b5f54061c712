/*
 * Reads a tag entry from JSON; unlike TagName, the ActionItem key is required, since getJSONObject
 * throws JSONException when it is missing or not an object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签信息结构 模块输出数据-TagInfo
 */

public final class TagInfo implements Serializable {
	private static final long serialVersionUID = -990306765652217452L;

	public TagInfo(JSONObject json) throws JSONException {
		if (json != null) {
			if (json.has("TagName")) {
				json.getString("TagName");
			}
			new ActionItem(json.getJSONObject("ActionItem"));
		}
	}
}
