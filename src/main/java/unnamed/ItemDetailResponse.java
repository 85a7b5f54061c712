/*
 * Turns an item detail JSON object into public fields. Each nested object is built by its own
 * class from the matching JSONObject, and each array element is converted in order. A key that is
 * present but holds a value of the wrong type makes the get call throw JSONException, which
 * reaches the caller.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详细描述结构 模块输出数据-ItemDetail
 */

public final class ItemDetailResponse implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable as long as the field layout matches.
	 */
	private static final long serialVersionUID = 5953290776171458005L;
	
	/**
	 * 购买信息
	 */
	public BoughtStatus boughtInfo;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * 店铺信息
	 */
	public OwnerShopInfo ownerShop;
	
	/**
	 * 商品信息
	 */
	public ItemDetail itemInfo;
	
	/**
	 * 商品详细描述
	 */
	public ItemDescription itemDetails;
	
	/**
	 * 属性
	 */
	public ArrayList properties = new ArrayList();
	
	/**
	 * 打折信息列表
	 */
	public ArrayList discountList = new ArrayList();
	
	/**
	 * 评论列表
	 */
	public CommentListResponse comment;
	
	/**
	 * 相关推荐商品列表
	 */
	public ArrayList relatedItems = new ArrayList();
	
	/**
	 * The action behind buying, from BuyActionItem; null when that key is missing.
	 */
	public ActionItem buyActionItem;
	
	/**
	 * 页面标题
	 */
	public String title;
	
	/**
	 * The three lists are created when declared, so they stay empty rather than null when json is
	 * null or their keys are absent. Every nested object field is null when its key is missing,
	 * and title falls back to an empty string.
	 */
	public ItemDetailResponse(JSONObject json) throws JSONException {
		// When json is null nothing is assigned, so every object field and title stay null, and
		// only the three lists exist, empty.
		if (json != null) {
			// has() only checks for the key, so a key holding JSON null still reaches
			// getJSONObject, which throws.
			boughtInfo = json.has("BoughtInfo") ? new BoughtStatus(json.getJSONObject("BoughtInfo")) : null;
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
			ownerShop = json.has("OwnerShop") ? new OwnerShopInfo(json.getJSONObject("OwnerShop")) : null;
			itemInfo = json.has("ItemInfo") ? new ItemDetail(json.getJSONObject("ItemInfo")) : null;
			itemDetails = json.has("ItemDetails") ? new ItemDescription(json.getJSONObject("ItemDetails")) : null;
			if (json.has("Properties")) {
				// Properties become NameValuePair, DiscountList becomes Discount and RelatedItems
				// becomes ProductInfo. Each is appended in array order.
				JSONArray array = json.getJSONArray("Properties");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					properties.add(new NameValuePair(array.getJSONObject(i)));
				}
			}
			if (json.has("DiscountList")) {
				JSONArray array = json.getJSONArray("DiscountList");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					discountList.add(new Discount(array.getJSONObject(i)));
				}
			}
			comment = json.has("Comment") ? new CommentListResponse(json.getJSONObject("Comment")) : null;
			if (json.has("RelatedItems")) {
				JSONArray array = json.getJSONArray("RelatedItems");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					relatedItems.add(new ProductInfo(array.getJSONObject(i)));
				}
			}
			buyActionItem = json.has("BuyActionItem") ? new ActionItem(json.getJSONObject("BuyActionItem")) : null;
			title = json.has("Title") ? json.getString("Title") : "";
		}
	}
}
