/*
 * Reads the same seller header as CartSeller (id, nickname, item count), but its list holds
 * CartProduct entries and it carries no shipping or discount data.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车简单卖家
 */
public final class CartSimpleSeller implements Serializable {
	
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 3482823109256370055L;

	/**
	 * 卖家UID
	 */
	public int sellerUid = 0;
	
	/**
	 * 卖家昵称
	 */
	public String sellerNickName;
	
	/**
	 * 购物车项目数量
	 */
	public int cartItemCount = 0;
	
	/**
	 * 商品列表
	 */
	public ArrayList products = new ArrayList();
	
	/**
	 * 初始化购物车简单卖家
	 * @param json JSON对象
	 * @throws JSONException JSON例外
	 */
	public CartSimpleSeller(final JSONObject json) throws JSONException {
		// A null object leaves sellerNickName null and products empty.
		if (json != null) {
			// 初始化基本信息
			sellerUid = (json.has("SellerUid") ? json.getInt("SellerUid") : 0);
			sellerNickName = (json.has("SellerNickName") ? json.getString("SellerNickName") : "");
			cartItemCount = (json.has("CartItemCount") ? json.getInt("CartItemCount") : 0);
			if (json.has("CartItemList")) {
				final JSONArray jArray = json.getJSONArray("CartItemList");
				// Elements of CartItemList are converted in order; a malformed element throws
				// JSONException and stops the constructor.
				for (int i = 0, count = jArray.length(); i < count; i++) {
					products.add(new CartProduct(jArray.getJSONObject(i)));
				}
			}
		}
	}
}
