/*
 * Reads one SKU entry from JSON, with the two flags choosing which groups of keys are read.
 * haveSku fills the id, item and category names, stock and price, and haveSubSku fills the
 * sub-item and sub-category names. Fields of a group that is not read stay null or 0.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SKU struct
 */
public final class SkuInfo implements Serializable {
	private static final long serialVersionUID = -6572959401668334669L;
	
	public int skuId;
	
	/**
	 * sku类目项名称
	 */
	public String skuItemName;
	
	/**
	 * sku类目名称
	 */
	public String skuCataName;
	
	/**
	 * 库存
	 */
	public int storeCount;
	
	/**
	 * sku价格
	 */
	public String skuPrice;
	
	/**
	 * sku子类目项名称
	 */
	public String skuSubItemName;
	
	/**
	 * sku子类目名称
	 */
	public String skuSubCataName;
	
	public SkuInfo(JSONObject json, boolean haveSku, boolean haveSubSku) throws JSONException {
		if (json != null) {
			if (haveSku) {
				skuId = json.has("SkuId") ? json.getInt("SkuId") : 0;
				if (json.has("SkuItemID")) {
					json.getInt("SkuItemID");
				}
				skuItemName = json.has("SkuItemName") ? json.getString("SkuItemName") : "";
				if (json.has("SkuCataID")) {
					json.getInt("SkuCataID");
				}
				skuCataName = json.has("SkuCataName") ? json.getString("SkuCataName") : "";
				storeCount = json.has("StoreCount") ? json.getInt("StoreCount") : 0;
				// The price is kept as text and defaults to "0" rather than an empty string, so a
				// missing price still reads as zero.
				skuPrice = json.has("SkuPrice") ? json.getString("SkuPrice") : "0";
				if (json.has("SkuName")) {
					json.getString("SkuName");
				}
			}
			
			if (haveSubSku) {
				if (json.has("SkuSubItemID")) {
					json.getInt("SkuSubItemID");
				}
				skuSubItemName = json.has("SkuSubItemName") ? json.getString("SkuSubItemName") : "";
				if (json.has("SkuSubCataID")) {
					json.getInt("SkuSubCataID");
				}
				skuSubCataName = json.has("SkuSubCataName") ? json.getString("SkuSubCataName") : "";
			}
		}
	}
}
