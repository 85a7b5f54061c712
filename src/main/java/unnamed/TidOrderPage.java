/*
 * Parses one page of an order list response: status, paging info, the orders in TidOrderItems as
 * OrderInfo objects, and a list title.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 订单服务响应页面
public final class TidOrderPage implements Serializable
{
	private static final long serialVersionUID = 473045758163909055L;
	
	/** 订单服务响应状态 */
	public ResponseStatus statusInfo = null;
	
	/** 分页信息 */
	public PageInfo pageInfo = null;
	
	/** 订单集合 */
	public ArrayList tidOrderItems = null;
	
	/** 购买列表标题 */
	public String title = null;
	
	/**
	 * 构造函数
	 * @param json
	 */
	public TidOrderPage(JSONObject json) throws JSONException 
	{
		if (json != null)
		{
			statusInfo = (json.has("StatusInfo") ? new ResponseStatus(json.getJSONObject("StatusInfo")) : null);
			pageInfo = (json.has("PageInfo") ? new PageInfo(json.getJSONObject("PageInfo")) : null);
			
			// HasOrders is read but not kept, so callers see orders only through tidOrderItems.
			if (json.has("HasOrders"))
				json.getBoolean("HasOrders");
			
			// tidOrderItems stays null when TidOrderItems is absent, and it is an empty list when
			// the array is empty.
			if (json.has("TidOrderItems"))
			{
				tidOrderItems = new ArrayList();
				JSONArray arr = json.getJSONArray("TidOrderItems");
				
				for (int i = 0; i < arr.length(); i++)
				{
					tidOrderItems.add(new OrderInfo(arr.getJSONObject(i)));
				}
			}
			
			// An absent Title gives an empty string, but a null json leaves it null.
			title = (json.has("Title") ? json.getString("Title") : "");
		}
	}	
}
