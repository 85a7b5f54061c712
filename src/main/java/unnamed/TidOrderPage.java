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
	 * @param val
	 */
	public TidOrderPage(JSONObject val) throws JSONException 
	{
		if (val != null)
		{
			// statusInfo and pageInfo are null when their keys are absent.
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
			pageInfo = (val.has("PageInfo") ? new PageInfo(val.getJSONObject("PageInfo")) : null);
			
			if (val.has("HasOrders"))
				val.getBoolean("HasOrders");
			
			if (val.has("TidOrderItems"))
			{
				// tidOrderItems stays null unless TidOrderItems is present. Each element becomes
				// an OrderInfo, kept in server order.
				tidOrderItems = new ArrayList();
				JSONArray arr = val.getJSONArray("TidOrderItems");
				
				for (int ixx = 0; ixx < arr.length(); ixx++)
				{
					tidOrderItems.add(new OrderInfo(arr.getJSONObject(ixx)));
				}
			}
			
			title = (val.has("Title") ? val.getString("Title") : "");
		}
	}	
}
