/*
 * Represents one list entry parsed from JSON: catalogue name, action parameter and type, two image
 * fields, and a list of ActionItems. The class is not final, and it has an empty constructor that
 * leaves every field at its default.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表项
 */
public class ListItem implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 2041295023390402073L;

	/**
	 * 目录名称
	 */
	public String cataName = "";

	/**
	 * 操作参数
	 */
	public String actionParam = "";
	
	/**
	 * 操作类型
	 */
	public int actionType = 0;
	
	/**
	 * 图片
	 */
	public String img = "";
	
	/**
	 * 图片地址
	 */
	public String imgUrl = "";
	
	/**
	 * 操作项列表
	 */
	public ArrayList actionItems = new ArrayList();
	
	/**
	 * 初始化空列表项
	 */
	public ListItem() {
	}
	
	/**
	 * 初始化列表项
	 * @param json JSON对象
	 * @throws JSONException JSON例外
	 */
	public ListItem(final JSONObject json) throws JSONException {
		// 初始化基本信息
		actionParam = json.has("ActionParam") ? json.getString("ActionParam") : "";
		// The object must not be null, since has is called on it directly; missing keys give "" or
		// 0.
		cataName = json.has("CataName") ? json.getString("CataName") : "";
		actionType = json.has("ActionType") ? json.getInt("ActionType") : 0;
		// img and imgUrl come from the distinct keys IMG and ImgUrl and are stored separately.
		img = json.has("IMG") ? json.getString("IMG") : "";
		imgUrl = json.has("ImgUrl") ? json.getString("ImgUrl") : "";
		if (json.has("ActionItems")) {
			final JSONArray jArray = json.getJSONArray("ActionItems");
			for (int i = 0, count = jArray.length(); i < count; i++) {
				// Action items are added in array order; a malformed element throws and stops the
				// constructor.
				actionItems.add(new ActionItem(jArray.getJSONObject(i)));
			}
		}
	}
}
