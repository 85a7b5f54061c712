/*
 * Holds one article's title, summary and add date, each read as a string from a JSON object; any
 * missing key becomes an empty string.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章摘要
 */
public final class ArticleSummary implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = 6529695495804601853L;

	/**
	 * 标题
	 */
	public String title;
    
    /**
     * 摘要
     */
    public String summary;
    
    /**
     * 添加日期
     */
    public String addDate;

    /**
     * 初始化文章摘要
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public ArticleSummary(final JSONObject json) throws JSONException {
        // With a null object nothing is assigned, so all three fields stay null rather than empty,
        // and callers must handle both cases.
        if (json != null) {
            // 初始化基本信息
            title = json.has("Title") ? json.getString("Title") : "";
            summary = json.has("Summary") ? json.getString("Summary") : "";
            addDate = json.has("AddDate") ? json.getString("AddDate") : "";
        }
    }
}
