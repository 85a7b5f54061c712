/*
 * Represents a lighter cart entry than CartItem. It parses cart id, stock count, a nested Price,
 * title, SKU text, picture, quantity and a nested ActionItem for details from one JSON object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车商品
 */
public final class CartProduct implements Serializable {
    
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 9035392530169669717L;

	/**
	 * 购物车ID
	 */
	public int cartId = 0;
	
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
	 * 库存量
	 */
	public int storeCount = 0;
	
	/**
	 * 图片
	 */
	public String pic;
	
	/**
	 * 备注信息
	 */
	public String note = null;
	
	/**
	 * 项目选中
	 */
	public boolean selected = false;
	
	/**
	 * 详细信息动作项
	 */
	public ActionItem detailItem = null;
	
	/**
	 * 索引
	 */
	public int index;

    
    /**
     * 初始化购物车商品
     */
    public CartProduct() {
    }
    
    
    /**
     * 初始化购物车商品
     * @param json JSON对象
     * @throws JSONException JSON例外
     */
    public CartProduct(final JSONObject json) throws JSONException {
        // A null object leaves the defaults: numbers 0, price and detailItem null, and the strings
        // null. The note, selected and index fields are never set from JSON.
        if (json != null) {
            // 初始化基本信息
            cartId = (json.has("CartId") ? json.getInt("CartId") : 0);
            if (json.has("SellerUid")) {
            	json.getInt("SellerUid");
            }
            if (json.has("ItemID")) {
            	json.getInt("ItemID");
            }
    		// storeCount and num are stored separately; nothing here checks that num stays within
    		// storeCount.
    		storeCount = (json.has("StoreCount") ? json.getInt("StoreCount") : 0);
    		price = (json.has("Price") ? new Price(json.getJSONObject("Price")) : null);
    		title = (json.has("Title") ? json.getString("Title") : "");
    		skuFullName = (json.has("SkuFullName") ? json.getString("SkuFullName") : "");
    		pic = (json.has("Pic") ? json.getString("Pic") : "");
    		num = (json.has("Num") ? json.getInt("Num") : 0);
    		// The detail action comes from the DetailAI key and is null when that key is absent.
    		detailItem = (json.has("DetailAI") ? new ActionItem(json.getJSONObject("DetailAI")) : null);
        }
    }
}
