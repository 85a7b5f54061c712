/*
 * Builds the user-center page data from JSON: status info, title, nickname, avatar URL, and a list
 * holding one FeatureItem per element of the Features array. Missing keys give null or empty
 * strings.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心 模块输出数据-UserPanel
 *
 */

public final class UserPanel implements Serializable {
	private static final long serialVersionUID = 5554822071050005646L;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * 页面标题
	 */
	public String title;
	
	/**
	 * 昵称
	 */
	public String myNickName;
	
	/**
	 * 头像URL
	 */
	public String myAvatar;
	
	/**
	 * 功能项列表
	 */
	public ArrayList features = new ArrayList();
	
	public UserPanel(JSONObject json) throws JSONException {
		if (json != null) {
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
			title = json.has("Title") ? json.getString("Title") : "";
			if (json.has("MyUID")) {
				json.getInt("MyUID");
			}
			myNickName = json.has("MyNickName") ? json.getString("MyNickName") : "";
			myAvatar = json.has("MyAvatar") ? json.getString("MyAvatar") : "";
			// features is created when the field is initialized, so it is empty rather than null
			// when Features is absent or json is null.
			if (json.has("Features")) {
				JSONArray array = json.getJSONArray("Features");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					features.add(new FeatureItem(array.getJSONObject(i)));
				}
			}
		}
	}
}
