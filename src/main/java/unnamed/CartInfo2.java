/*
 * Parses one cart entry from JSON: a response status, a title and CartSimpleSeller objects built
 * from the CartItemSellerList array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车里某种商品的实例描述
 */
public final class CartInfo2 implements Serializable
{
	
	private static final long serialVersionUID = 8941510340408796093L;
	
	/** 购物车商品实例响应结果 */
	public ResponseStatus statusInfo = null;
	
	/** 购物车商品实例标题 */
	public String title;
	
	/** 该商品的卖家信息 */
	public ArrayList sellerList;
	
	/**
	 * 构造函数
	 * @param val
	 * @throws JSONException
	 */
	public CartInfo2(JSONObject val) throws JSONException
	{
		// sellerList is created before the null check, so it is never null: a null object or a
		// missing array leaves it empty.
		sellerList = new ArrayList();
		if (val != null)
		{
			statusInfo = (val.has("StatusInfo") ? new ResponseStatus(val.getJSONObject("StatusInfo")) : null);
			// An absent Title becomes an empty string, though a null object leaves title null.
			title = (val.has("Title") ? val.getString("Title") : "");
			if (val.has("CartItemSellerList"))
			{
				JSONArray array = val.getJSONArray("CartItemSellerList");
				int count = array.length();
				for (int i = 0; i < count; i++)
				{
					sellerList.add(new CartSimpleSeller(array.getJSONObject(i)));
				}
			}
		}		
	}
}
