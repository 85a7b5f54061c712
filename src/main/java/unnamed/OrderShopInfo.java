/*
 * Reads one shop's entry of an order response from JSON: the shop name, the two ids and the item
 * list. Each list element is parsed by the ShopItem constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可以购买的商品 模块输出数据-ShopInfo
 */

public final class OrderShopInfo implements Serializable {
	private static final long serialVersionUID = 6172095491054100474L;
	
	/**
	 * 店铺名称
	 */
	public String shopName;
	
	/**
	 * 店铺Id
	 */
	public long shopId;
	
	/**
	 * 店铺UserId
	 */
	public long shopUserId;
	
	/**
	 * 商品项
	 */
	public List inItemsList;
	
	/**
	 * A null json leaves all fields at Java defaults. inItemsList stays null when InItemsList is
	 * absent and is empty for an empty array; each element becomes a ShopItem.
	 */
	public OrderShopInfo(JSONObject json) throws JSONException {
		if (json != null) {
			shopName = json.has("ShopName") ? json.getString("ShopName") : "";
			if (json.has("ShippingPrice")) {
				// The shipping price is read and discarded, so a value that is not a number still
				// throws JSONException.
				json.getDouble("ShippingPrice");
			}
			
			shopId = json.has("ShopID") ? json.getLong("ShopID") : 0;
			shopUserId = json.has("ShopUserId") ? json.getLong("ShopUserId") : 0;
			if (json.has("InItemsList")) {
					inItemsList = new ArrayList();
					// A present InItemsList that is not an array throws, as does any element that
					// is not an object.
					JSONArray array = json.getJSONArray("InItemsList");
					int size = array.length();
					for (int i = 0; i < size; ++i) {
						inItemsList.add(new ShopItem(array.getJSONObject(i)));
					}
					
				}
			}
	}
}
