/*
 * Parses the order-confirm response into public fields: status, guarantee action, texts, flags and
 * two lists built from ReceiverSummary and CartSeller entries. Construction is the only parsing
 * step, and nothing here re-reads or updates the fields later. Being Serializable, writing it
 * succeeds only when every object it holds is serializable too.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * orderConfirm module
 */

public final class CartConfirm implements Serializable {
	private static final long serialVersionUID = -3333525319525735631L;
	
	/**
	 * 缺省收货地址列表
	 */
	public ArrayList<ReceiverSummary> receiverList = new ArrayList<ReceiverSummary>();
	
	/**
	 * 购物车商品列表-包括运费和属性
	 */
	public ArrayList<CartSeller> cartItemSellerList = new ArrayList<CartSeller>();
	
	/**
	 * 状态信息
	 */
	public ResponseStatus statusInfo;
	
	/**
	 * 服务保障
	 */
	public ActionItem guarantee;
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 去结算文本
	 */
	public String confirmText;
	
	/**
	 * 是否显示服务保障
	 */
	public boolean showGuarantee;
	
	/**
	 * 是否有地址列表输出
	 */
	public boolean hasAddrList;
	
	/**
	 * 订单标志
	 */
	public String orderIdentity;
	
	/**
	 * Scalars and nested objects are read first, then the two lists. Both lists are created when
	 * declared, so they are empty, not null, when a key is missing or json is null. hasAddrList
	 * comes from its own key and is not derived from receiverList.
	 */
	public CartConfirm(JSONObject json) throws JSONException {
		// A null json leaves the scalars at their Java defaults, null strings and false flags,
		// unlike the "" and false a missing key gives.
		if (json != null) {
			// A missing key leaves the nested object null; a present value that is not an object
			// makes getJSONObject throw JSONException, which aborts the whole constructor.
			statusInfo = json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null;
			guarantee = json.has("Guarantee") ? new ActionItem(json.getJSONObject("Guarantee")) : null;
			// Missing strings become "" and missing flags false, so callers need no null checks on
			// these when json was given.
			title = json.has("Title") ? json.getString("Title") : "";
			confirmText = json.has("ConfirmText") ? json.getString("ConfirmText") : "";
			showGuarantee = json.has("ShowGuarantee") ? json.getBoolean("ShowGuarantee") : false;
			hasAddrList = json.has("HasAddrList") ? json.getBoolean("HasAddrList") : false;
			orderIdentity = json.has("OrderIdentity") ? json.getString("OrderIdentity") : "";
			
			if (json.has("ReceiverList")) {
				JSONArray array = json.getJSONArray("ReceiverList");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					ReceiverSummary receiver = new ReceiverSummary(array.getJSONObject(i));
					receiverList.add(receiver);
				}
			}
			
			if (json.has("CartItemSellerList")) {
				JSONArray array = json.getJSONArray("CartItemSellerList");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					// Each seller entry becomes a CartSeller, kept in array order.
					CartSeller seller = new CartSeller(array.getJSONObject(i));
					cartItemSellerList.add(seller);
				}
			}
		}
	}
}
