/*
 * Represents one tile parsed from JSON: title, image, width and height, date, summary, hot flag, a
 * TypedItem, and a list of ActionItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宫格项目
 */
public final class GridItem implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 676407609820207985L;

	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 图片
	 */
	public String img;
	
	/**
	 * 宽度
	 */
	public int width = 0;
	
	/**
	 * 高度
	 */
	public int height = 0;
	
	/**
	 * 添加日期
	 */
	public String addDate = "";
	
	/**
	 * 摘要
	 */
	public String summary = "";
	
	/**
	 * 是否热门
	 */
	public boolean isHot = false;
	
	/**
	 * 对象项
	 */
	public TypedItem cObject = null;
	
	/**
	 * 操作项列表
	 */
	public ArrayList actionItems = new ArrayList();
	
    /**
     * 初始化宫格项目
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public GridItem(final JSONObject json) throws JSONException {
        // With a null object, title and img stay null while the other strings stay empty; cObject
        // stays null and the list stays empty.
        if (json != null) {
            title = json.has("Title") ? json.getString("Title") : "";
            img = json.has("IMG") ? json.getString("IMG") : "";
            // Width and height come from the keys W and H and default to 0 when missing.
            width = json.has("W") ? json.getInt("W") : 0;
            height = json.has("H") ? json.getInt("H") : 0;
            addDate = json.has("AddDate") ? json.getString("AddDate") : "";
            summary = json.has("Summary") ? json.getString("Summary") : "";
            isHot = json.has("IsHot") ? json.getBoolean("IsHot") : false;
            // A TypedItem is always built here, even without CObject, by passing null to its
            // constructor. After a non-null parse, cObject is therefore never null.
            cObject = new TypedItem(json.has("CObject") ? json.getJSONObject("CObject") : null);
            if (json.has("ActionItems")) {
                final JSONArray jArray = json.getJSONArray("ActionItems");
                // Action items keep the array order.
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	actionItems.add(new ActionItem(jArray.getJSONObject(i)));
                }
            }
        }
    }
}
