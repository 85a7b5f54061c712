/*
 * Parses order count totals from JSON: the response status plus counts for orders awaiting
 * payment, shipment and receipt, and counts for comments and refunds.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单数量、待评价数量响应
 */
public final class OrderCounts implements Serializable
{
	private static final long serialVersionUID = -3650952847465541557L;
	
	/** 响应状态信息 */
	public ResponseStatus statusInfo = null;
	
	/** 待付款数量 */
	public int payNumber = 0;
	
	/** 待发货数量 */
	public int deliverNumber = 0;
	
	/** 待收货数量 */
	public int receiveCount = 0;
	
	/** 评价数量	 */
	public int commentCount = 0;
	
	/** 退货数量 */
	public int refundCount = 0;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public OrderCounts(JSONObject val) throws JSONException
	{
		// An absent count stays 0, the same value a null object leaves, so 0 cannot tell a missing
		// field from a real zero.
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
			// getInt throws JSONException if a present value cannot be converted to an int.
			payNumber = (val.has("PayNumber") ? val.getInt("PayNumber") : 0);
			deliverNumber = (val.has("DeliverNumber") ? val.getInt("DeliverNumber") : 0);
			receiveCount = (val.has("ReceiveCount") ? val.getInt("ReceiveCount") : 0);
			commentCount = (val.has("CommentCount") ? val.getInt("CommentCount") : 0);
			refundCount = (val.has("RefundCount") ? val.getInt("RefundCount") : 0);
		}		
	}
}
