/*
 * Reads a cart summary from a response: a status block, the total in-cart count, and a private
 * list of CartItemFilter entries built from CartSimpleItemList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车概要
 */
public final class CartSummary implements Serializable {

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -6795702251300704486L;

	/*====================================================================
	 * 服务器数据定义
	 *====================================================================*/
	
	/**
	 * 状态信息
	 */
	public ResponseStatus status;
	
	/**
	 * 总计数量
	 */
	public int inCartCount;
	
	/**
	 * 简要信息列表
	 */
	private ArrayList simpleItems = new ArrayList();
	
	/**
	 * 初始化购物车概要
	 * @param json JSON对象
	 * @throws JSONException JSON例外
	 */
	public CartSummary(final JSONObject json) throws JSONException {
		if (json != null) {
			// 初始化基本信息
			status = (json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null);
			inCartCount = (json.has("InCartCount") ? json.getInt("InCartCount") : 0);
			if (json.has("CartSimpleItemList")) {
				final JSONArray jArray = json.getJSONArray("CartSimpleItemList");
				for (int i = 0, count = jArray.length(); i < count; i++) {
					simpleItems.add(new CartItemFilter(jArray.getJSONObject(i)));
				}
			}
		}
	}
}
