/*
 * Holds an order batch's date and ID as strings, read from the OrderDate and OrderID keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单批次信息
 */
public final class OrderBrief implements Serializable
{

	private static final long serialVersionUID = 2545891699984760488L;
	
	/** 订单时间  */
	public String orderDate = null;
	
	/** 订单批次号  */
	public String orderId = null;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public OrderBrief(JSONObject val) throws JSONException
	{
		// Absent keys give empty strings; a null object keeps both fields null.
		if (val!=null)
		{
			orderDate = (val.has("OrderDate")?val.getString("OrderDate"):"");
			orderId = (val.has("OrderID")?val.getString("OrderID"):"");
		}
	}
}
