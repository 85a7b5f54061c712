/*
 * Builds a generic screen model from an API response. The status is always built first; only on
 * success are the title, a PageInfo, action items, cached action items, ListItem entries from
 * LItems and NewsItem entries from CItems filled, each list in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏页面
 */
public final class ScreenPage implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = 1742535041899523091L;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus status;
	
	/**
	 * 页面信息
	 */
	public PageInfo pageInfo;
    
    /**
     * 标题
     */
    public String title = "";
    
    /**
     * 操作项列表
     */
    public ArrayList actionItems = new ArrayList();
    
    /**
     * 缓存操作项列表
     */
    private ArrayList cacheActionItems = new ArrayList();
    
    /**
     * 列表项列表
     */
    public ArrayList lItems = new ArrayList();
    
    /**
     * 内容项列表
     */
    public ArrayList cItems = new ArrayList();
    

    
    /**
     * 初始化空屏页面
     */
    public ScreenPage() {
    }

    
    /**
     * 初始化屏页面
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public ScreenPage(final JSONObject json) throws JSONException {
        // 初始化基本信息
        status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
        // The object must be non-null, since has is called on it unguarded. On a failed status,
        // title stays empty, pageInfo stays null and all lists stay empty.
        if (status.success) {
            // 如果状态正常（API调用成功），继续初始化基本信息
            title = json.has("Title") ? json.getString("Title") : "";
            if (json.has("HasBack")) {
            	json.getBoolean("HasBack");
            }
            if (json.has("BackParam")) {
            	json.getString("BackParam");
            }
            if (json.has("Comment")) {
            	json.getString("Comment");
            }
            // On success pageInfo is always constructed, given null JSON when PageInfo is missing,
            // so it is non-null whenever status.success is true.
            pageInfo = new PageInfo(json.has("PageInfo") ? json.getJSONObject("PageInfo") : null);
            if (json.has("ActionItems")) {
                final JSONArray jArray = json.getJSONArray("ActionItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	actionItems.add(new ActionItem(jArray.getJSONObject(i)));
                }
            }
            // Cached action items are stored apart from actionItems, in a private list.
            if (json.has("CacheActionItems")) {
                final JSONArray jArray = json.getJSONArray("CacheActionItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	cacheActionItems.add(new ActionItem(jArray.getJSONObject(i)));
                }
            }
            if (json.has("LItems")) {
                final JSONArray jArray = json.getJSONArray("LItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	lItems.add(new ListItem(jArray.getJSONObject(i)));
                }
            }
            // lItems and cItems come from separate arrays and hold different types, ListItem and
            // NewsItem. An invalid element throws and leaves the later lists unfilled.
            if (json.has("CItems")) {
                final JSONArray jArray = json.getJSONArray("CItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                    cItems.add(new NewsItem(jArray.getJSONObject(i)));
                }
            }
        }
    }
}
