/*
 * Parses the cart list response into statusInfo, from the StatusInfo object, and a list of
 * FreightInfo with one entry per element of CartItemSellerList, in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车列表 模块输出数据-CartInfo2 
 */

public final class FreightListResponse implements Serializable {
	private static final long serialVersionUID = 8812608498309329145L;
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * 购物车商品列表-包括运费和属性
	 */
	public ArrayList cartItemSellerList;
	
	/**
	 * cartItemSellerList is null when CartItemSellerList is absent and empty for an empty array.
	 * Each element is parsed as a FreightInfo.
	 */
	public FreightListResponse(JSONObject json) throws JSONException {
		if (json != null) {
			// A missing StatusInfo leaves statusInfo null, and a null json leaves both fields
			// null.
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
			
			if (json.has("CartItemSellerList")) {
				cartItemSellerList = new ArrayList();
				JSONArray array = json.getJSONArray("CartItemSellerList");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					// getJSONObject throws a JSONException when an element is not an object, so
					// one bad element fails the whole parse.
					cartItemSellerList.add(new FreightInfo(array.getJSONObject(i)));
				}
			}
		}
	}
}
