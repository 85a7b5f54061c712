/*
 * Represents one line of an order, built either empty or from a JSON object. The JSON constructor
 * stores IDs, title, prices, quantity, picture path, SKU name, status name, and the detail and
 * action links. TID, InItemID, GID, ShopID, SkuID, IsSendGoods, IsReceiver, IsFinished, IsClosed,
 * HasArgue and the matching time strings are read but not kept.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 订单商品
public final class OrderItem implements Serializable
{
	private static final long serialVersionUID = 7556519800338732472L;
	
	/** 订单号 */
	public long oid = 0;
	
	/** 商品ID */
	public long itemId = 0;	
	
	/** 商品标题 */
	public String title = null;
	
	/** 单价 */
	public Price price = null;
	
	/** 购买数量 */
	public int num = 0;	
	
	/** 实际支付 */
	public Price realPay = null;
	
	/** 商品图片地址 */
	public String picPath = null;
			
	/** 商品规格全名 */
	public String skuFullName = null;
	
	/** 子订单状态 */
	public String statusName = null;
	
	/** 用户可以执行的操作链接 */
	public List actionItems = null;
	
	/** 点击跳转此子订单详细信息的链接 */
	public ActionItem detailAction = null;
	
	/**
	 * 构造函数
	 */
	public OrderItem()
	{
		//空的
	}
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public OrderItem(JSONObject val) throws JSONException
	{
		// With a null object, or with the no-argument constructor, every field keeps its default:
		// 0 for numbers and null for references.
		if (val != null)
		{
			// A key that is read but not kept can still make the whole parse throw JSONException
			// if its value has the wrong type.
			if (val.has("TID"))
				val.getLong("TID");
			
			oid = (val.has("OID") ? val.getLong("OID") : 0);
			itemId = (val.has("ItemID") ? val.getLong("ItemID") : 0);
			
			if (val.has("InItemID"))
				val.getLong("InItemID");

			if (val.has("GID"))
				val.getLong("GID");
			
			if (val.has("ShopID"))
				val.getLong("ShopID");
			
			// Absent strings become empty, absent Price and ActionItem objects stay null, and
			// absent numbers stay 0.
			title = (val.has("Title") ? val.getString("Title") : "");
			
			price = (val.has("Price") ? new Price(val.getJSONObject("Price")) : null);
			
			num = (val.has("Num") ? val.getInt("Num") : 0);
			
			realPay = (val.has("RealPay") ? new Price(val.getJSONObject("RealPay")) : null);
			
			picPath = (val.has("PicPath") ? val.getString("PicPath") : "");
			
			if (val.has("SkuID"))
				val.getLong("SkuID");
			
			skuFullName = (val.has("SkuFullName") ? val.getString("SkuFullName") : "");
			
			if (val.has("IsSendGoods"))
				val.getBoolean("IsSendGoods");
			
			if (val.has("SendGoodsTime"))
				val.getString("SendGoodsTime");
			
			if (val.has("IsReceiver"))
				val.getBoolean("IsReceiver");
			
			if (val.has("ReceiverTime"))
				val.getString("ReceiverTime");
			
			if (val.has("IsFinished"))
				val.getBoolean("IsFinished");
			
			if (val.has("FinishedTime"))
				val.getString("FinishedTime");
			
			if (val.has("IsClosed"))
				val.getBoolean("IsClosed");
			
			if (val.has("CloseTime"))
				val.getString("CloseTime");
			
			if (val.has("HasArgue"))
				val.getBoolean("HasArgue");
			
			statusName = (val.has("StatusName") ? val.getString("StatusName") : "");
			
			detailAction = (val.has("DetailAI") ? new ActionItem(val.getJSONObject("DetailAI")) : null);
			
			// 执行动作按钮对象
			if (val.has("ActionItems"))
			{
				// actionItems is created only when ActionItems is present, so it is null when the
				// key is absent but an empty list when the array is empty.
				actionItems = new ArrayList();
				JSONArray arr = val.getJSONArray("ActionItems");
				
				for (int i = 0; i < arr.length(); i++)
				{
					actionItems.add(new ActionItem(arr.getJSONObject(i)));
				}
			}			
		}
	}

}
