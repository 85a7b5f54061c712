/*
 * Fills a product entry from a JSON object: ids, SKU name, price, stock, picture, default buy
 * count, title and freight info. Each field falls back to 0, an empty string or null when its key
 * is absent, and the nested Price and YunfeiInfo objects are built from their own sub-objects.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品库 模块输出数据-ShopItem
 */

public final class ShopItem implements Serializable {
	private static final long serialVersionUID = 7214855505697097740L;
	
	/**
	 * 系统商品ID
	 */
	public long itemId;
	
	/**
	 * 内部商品ID
	 */
	public long inItemId;
	
	/**
	 * sku ID
	 */
	public long skuId;
	
	/**
	 * sku中文描述
	 */
	public String skuName;
	
	/**
	 * 商品价格
	 */
	public Price price;
	
	/**
	 * 库存
	 */
	public int storeCount;
	
	/**
	 * 商品图片
	 */
	public String pic;
	
	/**
	 * 默认购买数量
	 */
	public int initBuyCount;
	
	/**
	 * 商品标题
	 */
	public String title;
	
	/**
	 * Null unless the JSON has a Yunfei object.
	 */
	public YunfeiInfo yunfei;
	
	/**
	 * With a null json every field keeps its Java default, so strings stay null rather than empty.
	 */
	public ShopItem(JSONObject json) throws JSONException {
		if (json != null) {
			// getLong also accepts numeric strings, but a value that cannot be read as a number
			// throws JSONException and aborts construction.
			itemId = json.has("ItemID") ? json.getLong("ItemID") : 0;
			inItemId = json.has("InItemId") ? json.getLong("InItemId") : 0;
			skuId = json.has("SkuId") ? json.getLong("SkuId") : 0;
			skuName = json.has("SkuName") ? json.getString("SkuName") : "";
			price = json.has("Price") ? new Price(json.getJSONObject("Price")) : null;
			if (json.has("ShippingType")) {
				json.getInt("ShippingType");
			}
			if (json.has("ShippingTypeName")) {
				json.getString("ShippingTypeName");
			}
			if (json.has("PayType")) {
				json.getInt("PayType");
			}
			if (json.has("PayTypeName")) {
				json.getString("PayTypeName");
			}
			storeCount = json.has("StoreCount") ? json.getInt("StoreCount") : 0;
			pic = json.has("Pic") ? json.getString("Pic") : "";
			initBuyCount = json.has("InitBuyCount") ? json.getInt("InitBuyCount") : 0;
			title = json.has("Title") ? json.getString("Title") : "";
			yunfei = json.has("Yunfei") ? new YunfeiInfo(json.getJSONObject("Yunfei")) : null;
		}
	}
}
