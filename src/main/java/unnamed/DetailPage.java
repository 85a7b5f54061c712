/*
 * Builds the detail screen model from an API response. The status is parsed first and is always
 * created; the title, URL, refresh flag, column fields, a TypedItem, two ActionItem lists, the
 * LinkItem list and the raw HTML are filled only when that status reports success. On failure
 * every other field keeps its initializer, so strings and lists stay empty and cObject stays null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页面对象
 */
public final class DetailPage implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = 8098408710873924988L;

	/**
	 * 状态信息
	 */
	public ResponseStatus status;

    
    /**
     * 标题
     */
    public String title = "";
    
    
    /**
     * URL
     */
    public String url = "";
    
    
    /**
     * 允许刷新
     */
    public boolean canRefresh = false;
    
    /**
     * 栏目标题
     */
    public String corpTitle = "";
    
    /**
     * 栏目添加日期
     */
    public String corpAddDate = "";
    
    /**
     * 栏目来源
     */
    public String corpSource = "";
    
    /**
     * 对象项
     */
    public TypedItem cObject = null;
    
    /**
     * 操作项列表
     */
    public ArrayList actionItems = new ArrayList();
    
    /**
     * 缓存操作项列表
     */
    private ArrayList cacheActionItems = new ArrayList();
    
    /**
     * 详情链接列表
     */
    public ArrayList items = new ArrayList();
    
    /**
     * 原始HTML代码
     */
    public String orgHtml = "";
    
    
    /**
     * 初始化详情页面
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public DetailPage(final JSONObject json) throws JSONException {
        // 初始化状态信息
        status = new ResponseStatus(json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
        // The JSON object must be non-null, because has is called on it before any check. When the
        // status is not successful, all of the parsing below is skipped.
        if (status.success) {
            // 如果状态正常（API调用成功），继续初始化基本信息
        	new PageInfo(json.has("PageInfo") ? json.getJSONObject("PageInfo") : null);
        	title = json.has("Title") ? json.getString("Title") : "";
        	if (json.has("RedirectURL")) {
        		json.getString("RedirectURL");
        	}
        	url = json.has("URL") ? json.getString("URL") : "";
        	if (json.has("OptimizeMode")) {
        		json.getBoolean("OptimizeMode");
        	}
        	// canRefresh defaults to false when CanRefresh is absent; a value getBoolean cannot
        	// read throws JSONException.
        	canRefresh = json.has("CanRefresh") ? json.getBoolean("CanRefresh") : false;
        	corpTitle = json.has("CorpTitle") ? json.getString("CorpTitle") : "";
        	corpAddDate = json.has("CorpAddDate") ? json.getString("CorpAddDate") : "";
        	corpSource = json.has("CorpSource") ? json.getString("CorpSource") : "";
        	// cObject is null when CObject is missing, unlike GridItem, which always builds a
        	// TypedItem.
        	cObject = json.has("CObject") ? new TypedItem(json.getJSONObject("CObject")) : null;
        	if (json.has("ActionItems")) {
                final JSONArray jArray = json.getJSONArray("ActionItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	actionItems.add(new ActionItem(jArray.getJSONObject(i)));
                }
            }
            // CacheActionItems go into their own private list, separate from actionItems, in array
            // order.
            if (json.has("CacheActionItems")) {
                final JSONArray jArray = json.getJSONArray("CacheActionItems");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	cacheActionItems.add(new ActionItem(jArray.getJSONObject(i)));
                }
            }
            // Each Items entry becomes a LinkItem, in array order.
            if (json.has("Items")) {
                final JSONArray jArray = json.getJSONArray("Items");
                for (int i = 0, count = jArray.length(); i < count; i++) {
                	items.add(new LinkItem(jArray.getJSONObject(i)));
                }
            }
        	// The raw HTML is read last, so an exception in any earlier step aborts the
        	// constructor before it is set.
        	orgHtml = json.has("OrgHTML") ? json.getString("OrgHTML") : "";
        }
    }
}
