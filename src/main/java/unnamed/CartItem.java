/*
 * Represents one cart line parsed from server JSON: cart and seller ids, title, a nested Price,
 * SKU text, quantity, and the chosen shipping and payment options. Each field defaults to 0, "" or
 * null when its key is missing.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车项目
 */
public final class CartItem implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -1100719811952691352L;

	/**
	 * 购物车ID
	 */
	public int cartId = 0;

	/**
	 * 卖家UID
	 */
	public int sellerUid = 0;

	/**
	 * 商品名称
	 */
	public String title;

	/**
	 * 价格
	 */
	public Price price = null;

	/**
	 * 名称与选中项的组合
	 */
	public String skuFullName;

	/**
	 * 购买数量
	 */
	public int num = 0;

	/**
	 * 物流方式
	 */
	public int shippingType = 0;

	/**
	 * 物流方式名称
	 */
	public String shippingTypeName;

	/**
	 * 支付方式
	 */
	public int payType = 0;

	/**
	 * 支付方式名称
	 */
	public String payTypeName;

	/**
	 * 备注信息
	 */
	public String note = null;

	/**
	 * 状态值
	 */
	public int state = 0;

	/**
	 * 项目选中
	 */
	public boolean checked = false;

	/**
	 * 索引
	 */
	public int index = -1;
	
	/**
	 * 重量
	 */
	public double weight = 0;
	
	/**
	 * 初始化购物车项目
	 */
	public CartItem() {
	}

	/**
	 * 初始化购物车项目
	 * 
	 * @param json
	 *            JSON对象
	 * @throws JSONException
	 *             JSON例外
	 */
	public CartItem(final JSONObject json) throws JSONException {
		// A null object leaves every field at its initializer, so title and the name strings stay
		// null. The note, state, checked, index and weight fields are never read from JSON here;
		// they keep their defaults (index -1) until other code sets them.
		if (json != null) {
			// 初始化基本信息
			cartId = json.has("CartId") ? json.getInt("CartId") : 0;
			sellerUid = json.has("SellerUid") ? json.getInt("SellerUid") : 0;
			if (json.has("ItemID")) {
				json.getInt("ItemID");
			}
			if (json.has("StoreCount")) {
				json.getInt("StoreCount");
			}
			// Price is parsed only when present; otherwise price stays null, so check it before
			// use.
			price = json.has("Price") ? new Price(json.getJSONObject("Price")) : null;
			title = json.has("Title") ? json.getString("Title") : "";
			skuFullName = json.has("SkuFullName") ? json.getString("SkuFullName") : "";
			if (json.has("Pic")) {
				json.getString("Pic");
			}
			num = json.has("Num") ? json.getInt("Num") : 0;
			// Shipping and payment each come as a code plus a display name, read independently. A
			// code sent without its name leaves the name empty.
			shippingType = json.has("ShippingType") ? json.getInt("ShippingType") : 0;
			shippingTypeName = json.has("ShippingTypeName") ? json.getString("ShippingTypeName") : "";
			payType = json.has("PayType") ? json.getInt("PayType") : 0;
			payTypeName = json.has("PayTypeName") ? json.getString("PayTypeName") : "";
		}
	}
}
