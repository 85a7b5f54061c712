/*
 * Groups one seller's part of the cart: seller id and nickname, a server-given item count, nested
 * shipping-fee and discount objects, and the seller's CartItem entries built from CartItemList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车卖家
 */
public final class CartSeller implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -3336628125659053314L;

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
	 * 运费信息
	 */
	public YunfeiInfo shipping = null;
	
	/**
	 * 优惠信息
	 */
	public DiscountInfo discount = null;
	
	/**
	 * 项目列表
	 */
	public ArrayList items = new ArrayList();
    
    /**
     * 初始化购物车卖家
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public CartSeller(final JSONObject json) throws JSONException {
        if (json != null) {
            // 初始化基本信息
            sellerUid = (json.has("SellerUid") ? json.getInt("SellerUid") : 0);
    		sellerNickName = (json.has("SellerNickName") ? json.getString("SellerNickName") : "");
    		// cartItemCount is copied as the server sends it and is not derived from items, so it
    		// can differ from items.size().
    		cartItemCount = (json.has("CartItemCount") ? json.getInt("CartItemCount") : 0);
    		// Shipping info is read from the Yunfei key. It and the discount stay null when their
    		// keys are absent.
    		shipping = (json.has("Yunfei") ? new YunfeiInfo(json.getJSONObject("Yunfei")) : null);
    		discount = (json.has("DiscountInfo") ? new DiscountInfo(json.getJSONObject("DiscountInfo")) : null);
            if (json.has("CartItemList")) {
                final JSONArray jArray = json.getJSONArray("CartItemList");
                // Each array element becomes a CartItem in array order. An element that is not an
                // object makes getJSONObject throw, which aborts construction of the whole seller.
                for (int i = 0, count = jArray.length(); i < count; i++) {
                    items.add(new CartItem(jArray.getJSONObject(i)));
                }
            }
        }
    }
}
