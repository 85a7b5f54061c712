/*
 * Represents an object page read from JSON: a status, page info and a TypedItem, each null when
 * its key is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对象页面
 */
public final class ObjectPage implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = 2030016682781373068L;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus status;
	
	/**
	 * 页面信息
	 */
	public PageInfo pageInfo;
	
	/**
	 * 对象项
	 */
	public TypedItem cObject;

	
	/**
	 * Leaves all three fields null.
	 */
	public ObjectPage() {
	}

	
	/**
     * 初始化对象页
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public ObjectPage(final JSONObject json) throws JSONException {
        // Unlike DetailPage, no field depends on the status reporting success; every part that is
        // present is parsed.
        if (json != null) {
            // 初始化基本信息
        	status = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
            pageInfo = json.has("PageInfo") ? new PageInfo(json.getJSONObject("PageInfo")) : null;
            cObject = json.has("CObject") ? new TypedItem(json.getJSONObject("CObject")) : null;
        }
    }
}
