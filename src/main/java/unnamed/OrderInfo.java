/*
 * Builds an order record from a JSON object, copying the item count, paid price, seller id and
 * nickname, and status name when their keys are present, and falling back to 0, an empty string or
 * null otherwise. ActionItems and OrderItems each become a list with one ActionItem or OrderItem
 * per array element, and ShowDetails becomes a single ActionItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单信息结构 模块输出数据-OrderInfo
 */

public final class OrderInfo implements Serializable {
	private static final long serialVersionUID = -816673271437654611L;
	
	/**
	 * 订单商品数
	 */
	public int orderCount;
	
	/**
	 * 实付
	 */
	public Price realPay;
	
	/**
	 * 卖家uid
	 */
	public long sellerUid;
	
	/**
	 * 卖家昵称
	 */
	public String sellerNickName;
	
	/**
	 * 状态名称
	 */
	public String statusName;
	
	/**
	 * 活动项列表
	 */
	public List actionItems;
	
	/**
	 * 商品列表项
	 */
	public ArrayList orderItems;
	
	/**
	 * 订单详细信息对应的活动项
	 */
	public ActionItem showDetails;
	
	/**
	 * Leaves both lists and all object fields null and numbers at zero, so callers must fill them
	 * in before use.
	 */
	public OrderInfo() {
		//empty constructor
	}
	
	public OrderInfo(JSONObject json) throws JSONException {
		if (json != null) {
			if (json.has("TID")) {
				json.getLong("TID");
			}
			orderCount = json.has("OrderCount") ? json.getInt("OrderCount") : 0;
			realPay = json.has("RealPay") ? new Price(json.getJSONObject("RealPay")) : null;
			if (json.has("CreateTime")) {
				json.getString("CreateTime");
			}
			if (json.has("IsPaid")) {
				json.getBoolean("IsPaid");
			}
			if (json.has("PaidTime")) {
				json.getString("PaidTime");
			}
			sellerUid = json.has("SellerUid") ? json.getLong("SellerUid") : 0;
			sellerNickName = json.has("SellerNickName") ? json.getString("SellerNickName") : "";
			if (json.has("ReceiverId")) {
				json.getLong("ReceiverId");
			}
			statusName = json.has("StatusName") ? json.getString("StatusName") : "";
			// The list is created only when the key exists, so a missing key leaves actionItems
			// null while an empty array gives an empty list; orderItems below follows the same
			// rule.
			if (json.has("ActionItems")) {
				actionItems = new ArrayList();
				JSONArray array = json.getJSONArray("ActionItems");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					actionItems.add(new ActionItem(array.getJSONObject(i)));
				}
			}
			if (json.has("OrderItems")) {
				orderItems = new ArrayList();
				JSONArray array = json.getJSONArray("OrderItems");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					orderItems.add(new OrderItem(array.getJSONObject(i)));
				}
			}
			showDetails = json.has("ShowDetails") ? new ActionItem(json.getJSONObject("ShowDetails")) : null;
		}
	}
}
