/*
 * Parses a bundle promotion from JSON. It reads name, prices, fee, volume, title and deadline as
 * strings, plus a ButtonInfo and an ActionItem, and splits a comma-separated picture string into
 * the pictures array.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐优惠（满就送）信息
 */
public final class PromotionInfo implements Serializable {
    
    /**
	 * serial version UID
	 */
	private static final long serialVersionUID = -3189012734435307931L;
	
	/**
	 * 套餐名称
	 */
	public String promotionName = "";
	
	/**
	 * 套餐价格
	 */
	public String promotionPrice = "";
	
	/**
	 * 套餐原价
	 */
	public String originalPrice = "";
	
	/**
	 * 运费信息
	 */
	public String expressFee = "";
	
	/**
	 * 销量
	 */
	public String volume = "";
	
	/**
	 * 标题
	 */
	public String title = "";

	/**
	 * 过期日期
	 */
	public String deadline = "";

	/**
	 * 图片列表（注意：这是用逗号分隔的地址）
	 */
	private String pictureList = "";
	
	/**
	 * 图片列表
	 */
	public String[] pictures = null;
	
	/**
	 * 按钮
	 */
	public ButtonInfo buttonDetails = null;
	
	/**
	 * 动作项（整个套餐作为一个超级链接）
	 */
	public ActionItem actionItem = new ActionItem();
    
    /**
     * 初始化套餐优惠（满就送）信息
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public PromotionInfo(final JSONObject json) throws JSONException {
        // With a null object, pictures stays null and actionItem keeps its default empty
        // ActionItem.
        if (json != null) {
            // 初始化基本信息
            promotionName = json.has("PromotionName") ? json.getString("PromotionName") : "";
            promotionPrice = json.has("PromotionPrice") ? json.getString("PromotionPrice") : "";
            originalPrice = json.has("OriginalPrice") ? json.getString("OriginalPrice") : "";
            expressFee = json.has("ExpressFee") ? json.getString("ExpressFee") : "";
            volume = json.has("Volume") ? json.getString("Volume") : "";
            title = json.has("Title") ? json.getString("Title") : "";
            deadline = json.has("Deadline") ? json.getString("Deadline") : "";
			if (json.has("Stock")) {
				json.getString("Stock");
			}
			if (json.has("Location")) {
				json.getString("Location");
			}
            buttonDetails = json.has("ButtonDetails") ? new ButtonInfo(json.getJSONObject("ButtonDetails")) : null;
            // When ActionItem is absent, this replaces the default instance with null, so after a
            // non-null parse actionItem may be null.
            actionItem = json.has("ActionItem") ? new ActionItem(json.getJSONObject("ActionItem")) : null;
            pictureList = json.has("PictureList") ? json.getString("PictureList") : "";
            // 按逗号拆分图片地址
            int length = 1;
    		// The first pass counts commas to size the array: n commas give n+1 slots, so an empty
    		// string still yields one empty entry.
    		for (int i = 0; i < pictureList.length(); i++) {
    			if (pictureList.charAt(i) == ',') {
    				length++;
    			}
    		}
    		pictures = new String[length];
    		int slot = 0;
    		int head = 0;
    		// The second pass copies each segment that ends at a comma. For example, "a.jpg,b.jpg"
    		// stores "a.jpg" here and leaves "b.jpg" for the tail step; "a.jpg," ends with an
    		// empty last entry.
    		for (int i = 0; i < pictureList.length(); i++) {
    			if (pictureList.charAt(i) == ',') {
    				pictures[slot] = pictureList.substring(head, i);
    				slot++;
    				head = i + 1;
    			}
    		}
    		// The text after the last comma, or the whole string when there is no comma, fills the
    		// final slot. Entries are not trimmed.
    		pictures[slot] = pictureList.substring(head, pictureList.length());
        }
    }
}
